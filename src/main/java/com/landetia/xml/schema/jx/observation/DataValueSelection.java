/*
 * A contract for choosing one DataValuesType from a list. SelectionType names four choices: first,
 * last, lowest and highest.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.xml.schema.jx.observation.v3.DataValuesType;

import java.util.List;

public interface DataValueSelection {

    enum SelectionType {
        FIRST,
        LAST,
        LOWEST,
        HIGHEST
    }

	DataValuesType getSelectedDataValuesType(List<DataValuesType> dataValuesList);
	
}

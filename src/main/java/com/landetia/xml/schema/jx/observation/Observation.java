/*
 * An observation, made of its Source and that source's list of DataValues.
 */
package com.landetia.xml.schema.jx.observation;

import com.landetia.xml.schema.jx.common.Source;

import java.util.List;

public interface Observation {

	Source getSource();

	List<? extends DataValues> getDataValues();

}

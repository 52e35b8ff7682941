/*
 * Wraps a list of DatatypeType entries that JAXB maps to repeated datatype elements.
 */
package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "datatypesType", propOrder = {
    "datatype"
})
public class DatatypesType implements Serializable {

    protected List<DatatypeType> datatype;

    /*** Gets the value of the datatype property.*/
    public List<DatatypeType> getDatatype() {
        // Created on first call so it is never null; with no setter, callers fill the returned
        // live list.
        if (datatype == null) {
            datatype = new ArrayList<DatatypeType>();
        }
        return this.datatype;
    }

}

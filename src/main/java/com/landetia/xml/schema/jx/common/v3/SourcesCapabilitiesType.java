/*
 * Root wrapper for a list of top-level SourceCapabilitiesType trees;
 * ObjectFactory.createSourcesCapabilities wraps an instance in the sourcesCapabilities JAXBElement
 * for marshalling.
 */
package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sourcesCapabilitiesType", propOrder = {
    "sourceCapabilities"
})
public class SourcesCapabilitiesType implements Serializable
{
    
    protected List<SourceCapabilitiesType> sourceCapabilities;
     
    /**
     * Gets the value of the property sourceCapabilities<SourceCapabilitiesType>.  */
    public List<SourceCapabilitiesType> getSourceCapabilities() {
        // Created on first call so it is never null; with no setter, callers add sources to the
        // returned list.
        if (sourceCapabilities == null) {
            sourceCapabilities = new ArrayList<SourceCapabilitiesType>();
        }
        return this.sourceCapabilities;
    }
    
}

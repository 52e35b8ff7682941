/*
 * Describes one source's capabilities as a tree node: required latestDataTimes and capabilities
 * elements, then any number of nested sourceCapabilities children of this same type, plus optional
 * hierarchyName and sourceId attributes; JAXB binds the fields directly, so nesting goes as deep
 * as the XML does.
 */
package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sourceCapabilitiesType", propOrder = {
    "latestDataTimes",
    "capabilities",
    "sourceCapabilities"
})
public class SourceCapabilitiesType implements Serializable
{
    
    @XmlElement(required = true)
    protected LatestDataTimesType latestDataTimes;
    @XmlElement(required = true)
    protected CapabilitiesType capabilities;
    // Field access maps this without an annotation as repeated sourceCapabilities elements,
    // written after capabilities as propOrder sets.
    protected List<SourceCapabilitiesType> sourceCapabilities;
    // CollapsedStringAdapter trims the ends and collapses inner whitespace runs, so "  north
    // yard " reads as "north yard"; sourceId below has no adapter and keeps its text as given.
    @XmlAttribute(name = "hierarchyName")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String hierarchyName;
    @XmlAttribute(name = "sourceId")
    protected String sourceId;
     
    public LatestDataTimesType getLatestDataTimes() {
        return latestDataTimes;
    }
     
    public void setLatestDataTimes(LatestDataTimesType value) {
        this.latestDataTimes = value;
    }
     
    public CapabilitiesType getCapabilities() {
        return capabilities;
    }
     
    public void setCapabilities(CapabilitiesType value) {
        this.capabilities = value;
    }
     
    public List<SourceCapabilitiesType> getSourceCapabilities() {
        // Created on first call so callers never see null; add children to the returned list, as
        // there is no setter.
        if (sourceCapabilities == null) {
            sourceCapabilities = new ArrayList<SourceCapabilitiesType>();
        }
        return this.sourceCapabilities;
    }
     
    public String getHierarchyName() {
        return hierarchyName;
    }
     
    public void setHierarchyName(String value) {
        this.hierarchyName = value;
    }
     
    public String getSourceId() {
        return sourceId;
    }

    /** Sets the value of the sourceId property. */
    public void setSourceId(String value) {
        this.sourceId = value;
    }
}

package com.landetia.xml.schema.jx.common.v3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The capabilities of a source.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "capabilitiesType", propOrder = {
    "capability"
})
public class CapabilitiesType implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected List<CapabilityType> capability;

    /**
     * Gets the live list of capabilities, created when first asked for.
     */
    public List<CapabilityType> getCapability() {
        if (capability == null) {
            capability = new ArrayList<CapabilityType>();
        }
        return this.capability;
    }
}

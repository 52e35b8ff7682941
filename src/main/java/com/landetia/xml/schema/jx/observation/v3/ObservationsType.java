package com.landetia.xml.schema.jx.observation.v3;

import com.landetia.xml.schema.jx.observation.ObservationCollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for observationsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "observationsType", propOrder = {
    "observation"
})
public class ObservationsType
    implements Serializable, ObservationCollection
{

    // Children of the document root. This is null until first read or unmarshalled. An empty list
    // marshals to an observations element with no child elements.
    protected List<ObservationType> observation;

    /**
     * Gets the value of the observation property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the observation property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getObservation().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ObservationType }
     *
     */
    @Override
    public List<ObservationType> getObservation() {
        // Created on first use, so callers always get a non-null list; edits to it change what is
        // marshalled.
        if (observation == null) {
            observation = new ArrayList<ObservationType>();
        }
        return this.observation;
    }

}

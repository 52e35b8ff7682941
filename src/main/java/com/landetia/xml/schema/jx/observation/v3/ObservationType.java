package com.landetia.xml.schema.jx.observation.v3;

import com.landetia.xml.schema.jx.common.v3.SourceType;
import com.landetia.xml.schema.jx.observation.SourceBasedObservations;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for observationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "observationType", propOrder = {
    "source",
    "dataValues",
    "observation"
})
public class ObservationType
    implements Serializable, SourceBasedObservations
{

    // required shapes the schema only; a missing source is not rejected without schema validation.
    // Elements are written in the order source, dataValues, observation, and these names must
    // match the fields.
    @XmlElement(required = true)
    protected SourceType source;
    // Null until first read or unmarshalled; null and empty both write no dataValues elements.
    protected List<DataValuesType> dataValues;
    // Each entry is itself an ObservationType, so the tree can nest to any depth. A walk over it
    // has to follow this list at every level.
    protected List<ObservationType> observation;

    /**
     * Gets the value of the source property.
     *
     * @return
     *     possible object is
     *     {@link SourceType }
     *
     */
    @Override
    public SourceType getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     *
     * @param value
     *     allowed object is
     *     {@link SourceType }
     *
     */
    public void setSource(SourceType value) {
        this.source = value;
    }

    /**
     * Gets the value of the dataValues property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataValues property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataValues().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataValuesType }
     *
     */
    @Override
    public List<DataValuesType> getDataValues() {
        // Created on first use, so callers always get a non-null list; the same object is returned
        // on later calls and edits to it are marshalled.
        if (dataValues == null) {
            dataValues = new ArrayList<DataValuesType>();
        }
        return this.dataValues;
    }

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
    public List<ObservationType> getObservation() {
        // Lazily created like getDataValues; returns the stored list itself.
        if (observation == null) {
            observation = new ArrayList<ObservationType>();
        }
        return this.observation;
    }

}

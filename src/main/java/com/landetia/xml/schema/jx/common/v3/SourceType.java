/*
 * Identifies a source by an id type and id, with an optional geographic point and a required
 * sourceType attribute; it implements SourceFacade, whose getId and getGeoPositionPoint are
 * answered straight from the bound fields.
 */
package com.landetia.xml.schema.jx.common.v3;

import com.landetia.xml.schema.jx.common.SourceFacade;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sourceType", propOrder = {
    "idType",
    "id",
    "geoPositionPoint"
})
public class SourceType implements Serializable, SourceFacade
{
    
    // Read and written as a SourceIdType constant name, so the XML element must hold an exact name
    // such as SOURCE_NAME.
    @XmlElement(required = true)
    protected SourceIdType idType;
    // Whitespace is collapsed on reading, so an id written over several lines comes back as a
    // single-spaced string.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String id;
    // Has no required flag, so it may be absent and its getter then returns null.
    protected GeoPositionPointType geoPositionPoint;
    @XmlAttribute(name = "sourceType", required = true)
    protected SourceTypeType sourceType;
     
    public SourceIdType getIdType() {
        return idType;
    }
     
    public void setIdType(SourceIdType value) {
        this.idType = value;
    }

    @Override
    public String getId() {
        return id;
    }
    
    public void setId(String value) {
        this.id = value;
    }
     
    @Override
    public GeoPositionPointType getGeoPositionPoint() {
        return geoPositionPoint;
    }

    /* Sets the value of the geoPositionPoint property.*/
    public void setGeoPositionPoint(GeoPositionPointType value) {
        this.geoPositionPoint = value;
    }
     
    public SourceTypeType getSourceType() {
        return sourceType;
    }
     
    public void setSourceType(SourceTypeType value) {
        this.sourceType = value;
    }
    
}

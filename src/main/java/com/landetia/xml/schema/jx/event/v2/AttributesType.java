package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.Attribute;
import com.landetia.jx.dto.event.Attributes;
import com.landetia.jx.xml.event.AttributeListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Collection of attributes.
 *       
 * 
 * <p>Java class for attributesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="attributesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="attribute" type="attributeType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attributesType", propOrder = {
    "attribute"
})
public class AttributesType
    implements Serializable,
               Attributes
{

    // The list is null until first access. Both an absent attributes sequence and an empty one
    // produce no attribute elements when written.
    protected List<AttributeType> attribute;
    // @XmlTransient keeps the adapter out of the XML. Each instance creates its own adapter in its
    // field initializer, including instances built by unmarshalling.
    @XmlTransient
    protected AttributeListAdapter attributeAdapter = new AttributeListAdapter();

    /**
     * Gets the value of the attribute property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttributeType }
     * 
     * 
     */
    public List<AttributeType> getAttribute()
    {
        // The list is created lazily so callers never get null. They always receive the same live
        // list, which they can modify in place.
        if (attribute == null) {
            attribute = new ArrayList<AttributeType>();
        }
        return this.attribute;
    }

    /**
     * Adapted attribute list
     * @return List of attributes cast to interface {@link Attribute}
     */
    @Override
    public List<Attribute> getAttributes()
    {
        // Passing getAttribute() rather than the field means the adapter never receives a null
        // list.
        return attributeAdapter.getAdaptedList( getAttribute());
    }
}

package com.landetia.xml.schema.jx.event.v2;

import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.dto.event.EventsDto;
import com.landetia.jx.xml.event.EventListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for eventsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="eventsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="event" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "eventsType", propOrder = {
    "event"
})
public class EventsType
    implements Serializable, EventsDto
{

    // @XmlElementRef keeps each entry's element name, so the list holds JAXBElement wrappers. The
    // name and namespace must match a global event element, or its substitutes, known to the JAXB
    // context.
    @XmlElementRef(name = "event", namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", type = JAXBElement.class)
    protected List<JAXBElement<? extends AbstractEventType>> event;
    // @XmlTransient keeps the adapter out of the XML. Each instance gets its own adapter,
    // including instances built by unmarshalling.
    @XmlTransient
    protected EventListAdapter eventAdapter = new EventListAdapter();

    /**
     * Gets the value of the event property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the event property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEvent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link SystemEventType }{@code >}
     * {@link JAXBElement }{@code <}{@link CorrectionEventType }{@code >}
     * {@link JAXBElement }{@code <}{@link CrudEventType }{@code >}
     * {@link JAXBElement }{@code <}{@link ProcessingEventType }{@code >}
     * {@link JAXBElement }{@code <}{@link AbstractEventType }{@code >}
     * {@link JAXBElement }{@code <}{@link AckEventType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<? extends AbstractEventType>> getEvent()
    {
        // The list is created lazily so callers never get null. They always receive the same live
        // list, so additions made through it are marshalled.
        if (event == null) {
            event = new ArrayList<JAXBElement<? extends AbstractEventType>>();
        }
        return this.event;
    }

    /**
     * @return Adapted list of events
     */
    @Override
    public List<AbstractEventDto> getEvents()
    {
        // Passing getEvent() rather than the field means the adapter always receives a non-null
        // list of wrapped events.
        return eventAdapter.getAdaptedList( getEvent());
    }
}

/*
 * JAXB list adapter for events. It unwraps each JAXBElement into the AbstractEventType it holds
 * and returns that as an AbstractEventDto.
 */
package com.landetia.jx.xml.event;

import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.xml.XmlListAdapter;
import com.landetia.xml.schema.jx.event.v2.AbstractEventType;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;

/**
 * Adapts the event elements of an events document to event DTOs.
 */
public class EventListAdapter extends XmlListAdapter<AbstractEventDto, JAXBElement<? extends AbstractEventType>>
   implements Serializable
{
   /**
    * Needed because the adapter implements Serializable.
    */
   private static final long serialVersionUID = 1L;

   @Override
   protected AbstractEventDto getValue(JAXBElement<? extends AbstractEventType> element)
   {
      // The element name is lost; the subtype of the value is kept.
      return element.getValue();
   }
}

package com.landetia.jx.xml.event;

import com.landetia.jx.dto.event.Attribute;
import com.landetia.jx.xml.XmlListAdapter;
import com.landetia.xml.schema.jx.event.v2.AttributeType;

import java.io.Serializable;

/**
 * Adapts the attribute elements of an event to attribute DTOs.
 */
public class AttributeListAdapter extends XmlListAdapter<Attribute, AttributeType> implements Serializable
{
   private static final long serialVersionUID = 1L;

   @Override
   protected Attribute getValue(AttributeType element)
   {
      return element;
   }
}

package com.landetia.jx.xml;

import com.landetia.jx.core.time.JxDateTime;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter class that converts JxDateTime -> String marshalling 
 * and String -> JxDateTime unmarshalling.
 */
public class XmlJxDateTimeAdapter extends XmlAdapter<String, JxDateTime>
{
   /**
    * String -> JxDateTime unmarshalling.
    * 
    * @param value string to adapt
    * 
    * @return adapted JxDateTime value
    */
   public JxDateTime unmarshal(String value)
   {
      // Null gives null. Any other string is parsed by JxDateTimeBuilder.fromString through the
      // binder.
      return XmlJxDateTimeBinder.parseDateTime(value);
   }

   /**
    * JxDateTime -> String marshalling.
    * 
    * @param value value to adapt
    * 
    * @return adapted string value
    */
   public String marshal(JxDateTime value)
   {
      // Null gives null; otherwise the value's toString form.
      return XmlJxDateTimeBinder.printDateTime(value);
   }
}

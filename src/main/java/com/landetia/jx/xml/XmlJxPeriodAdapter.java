package com.landetia.jx.xml;

import com.landetia.jx.core.time.JxPeriod;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Adapter class that converts JxPeriod -> String marshalling and String ->
 * JxPeriod unmarshalling.
 */
public class XmlJxPeriodAdapter extends XmlAdapter<String, JxPeriod>
{
   /**
    * String -> JxPeriod unmarshalling.
    * 
    * @param value
    *           string to adapt
    * 
    * @return adapted JxPeriod value
    */
   public JxPeriod unmarshal(String value)
   {
      // Null is not intercepted here; it reaches JxPeriodBuilder.fromString.
      return XmlJxDateTimeBinder.parsePeriod(value);
   }

   /**
    * JxPeriod -> String marshalling.
    * 
    * @param value
    *           to adapt
    * 
    * @return adapted string value
    */
   public String marshal(JxPeriod value)
   {
      // Null gives null; otherwise the period's toString form.
      return XmlJxDateTimeBinder.printPeriod(value);
   }
}

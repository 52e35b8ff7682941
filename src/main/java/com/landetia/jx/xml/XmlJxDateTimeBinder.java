package com.landetia.jx.xml;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.core.time.JxPeriod;
import com.landetia.jx.core.time.JxPeriodBuilder;

/**
 * Provides conversion between JxDateTime and String, and between JxPeriod
 * and String, using {@link JxDateTimeBuilder#fromString(String)},
 * {@link JxPeriodBuilder#fromString(String)} and toString(). For JxDateTime
 * and printing of JxPeriod a null value is converted to null.
 */
public final class XmlJxDateTimeBinder
{
   /**
    * Parse JxDateTime from string
    * 
    * @param s
    *            string to parse from
    * 
    * @return if s was null - null, otherwise parsed JxDateTime
    */
   public static JxDateTime parseDateTime(final String s)
   {
      // Null passes through, so an absent value stays absent instead of failing in the builder.
      if (s == null)
      {
         return null;
      }
      return JxDateTimeBuilder.fromString(s);
   }

   /**
    * Serialize JxDateTime to string.
    * 
    * @param dt get serialized
    * 
    * @return if dt is null - null, otherwise string
    */
   public static String printDateTime(final JxDateTime dt)
   {
      if (dt == null)
      {
         return null;
      }
      // toString output must be accepted by JxDateTimeBuilder.fromString so that values survive a
      // round trip.
      return dt.toString();
   }
   
   /**
    * Parse JxPeriod from string
    * @param s
    * @return parsed JxPeriod
    */
   public static JxPeriod parsePeriod(final String s)
   {
      // Unlike parseDateTime, null is handed to JxPeriodBuilder.fromString unchanged.
      return JxPeriodBuilder.fromString(s);
   }
   
   /**
    * Serialize JxPeriod to string.
    * @param period
    * @return period String or null
    */
   public static String printPeriod(final JxPeriod period)
   {
      // Null gives null, matching printDateTime.
      if (period == null)
      {
         return null;
      }
      return period.toString();
   }

   /**
    * Only static methods; no instances.
    */
   private XmlJxDateTimeBinder()
   {
   }
}

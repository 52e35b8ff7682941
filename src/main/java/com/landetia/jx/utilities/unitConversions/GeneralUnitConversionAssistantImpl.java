/*
 * Keeps one shared registry that maps (from, to) unit pairs to UnitConverter objects, and it
 * starts empty. The add method registers a converter, convert looks one up and applies it, and
 * remove deletes it. The convert and remove methods throw NoConversionFoundException when the pair
 * has no entry.
 */
package com.landetia.jx.utilities.unitConversions;

import com.landetia.jx.utilities.exceptions.NoConversionFoundException;
import com.landetia.jx.utilities.string.StringPair;

import java.util.HashMap;
import java.util.Map;

public final class GeneralUnitConversionAssistantImpl
implements UnitConversionAssistant
{
   private static volatile GeneralUnitConversionAssistantImpl theInstance = null;
   private Map<StringPair, UnitConverter> conversionMap;

   /**
    * The instance is created lazily on the first call, and synchronization keeps concurrent first
    * callers from each building their own instance.
    */
   public static synchronized GeneralUnitConversionAssistantImpl getInstance()
   {
      if (theInstance == null)
      {
         theInstance = new GeneralUnitConversionAssistantImpl();
      }
      return theInstance;
   }

   private GeneralUnitConversionAssistantImpl()
   {
      conversionMap = new HashMap<StringPair, UnitConverter>();
   }

   public double convert(String from, String to, double value)
   {
      UnitConverter converter = conversionMap.get(new StringPair(from, to));
      // An unregistered pair fails loudly instead of returning a default value.
      if (converter == null)
      {
         throw new NoConversionFoundException(
            "Trying to use a non-existing unit conversion from '" + from + "' to '"+to+"'.");
      }

      return converter.convert(value);
   }

   public void add(String from, String to, UnitConverter converter)
   {
      // HashMap.put replaces any converter already stored under an equal key, so a second add for
      // the same pair overrides the first.
      conversionMap.put(new StringPair(from, to), converter);
   }

   public void remove(String from, String to)
   {
      // The entry is looked up first so that removing an absent pair throws instead of doing
      // nothing.
      UnitConverter converter = conversionMap.get(new StringPair(from, to));
      if (converter == null)
      {
         throw new NoConversionFoundException(
            "Trying to remove a non-existing unit conversion from '" + from + "' to '"+to+"'.");
      }
      conversionMap.remove(new StringPair(from, to));
   }
}

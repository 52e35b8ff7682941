package com.landetia.jx.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter helps to build a List of Adapted classes for marshalling.
 */
public abstract class XmlListAdapter<A, T>
{
   /**
    * Implemented by derived adapters, a simple function returning an Adapted
    * value for the given object.
    * 
    * @param element
    *            to adapt.
    * @return an adapted object that provides the same information as the
    *         element
    */
   protected abstract A getValue(T element);

   /**
    * Go through the input list and for each element get an adapted
    * representation.
    * 
    * @param input
    *            list (must be non-null)
    * 
    * @return a list containing an adapted representation of each element from
    *         the input list.
    */
   public List<A> getAdaptedList(List<T> input)
   {
      // Returns a new list of the same size and order. The input is not modified, and an empty
      // input gives an empty list.
      List<A> tempList = new ArrayList<A>();
      // A null input throws NullPointerException here.
      for (T cur : input)
      {
         tempList.add(getValue(cur));
      }
      return tempList;
   }
}

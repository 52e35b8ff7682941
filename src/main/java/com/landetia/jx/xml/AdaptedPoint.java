package com.landetia.jx.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents a two-dimensional Point. It is a data transfer object 
 * that is an adaption of a com.landetia.jx.core.Point, used by XmlPointAdapter.
 * It defines the order of the members in the schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pointType", propOrder = { "x", "y" })
class AdaptedPoint
{
   // Both coordinates are in the common namespace; propOrder puts x before y.
   @XmlElement(namespace = CommonXmlConstants.NAMESPACE_COMMON)
   public final double x;

   @XmlElement(namespace = CommonXmlConstants.NAMESPACE_COMMON)
   public final double y;

   /**Default constructor.*/
   public AdaptedPoint()
   {
      // JAXB needs a no-argument constructor; the point starts at (0, 0).
      x = 0;
      y = 0;
   }

   /**
    * Construct a new Point with given coordinates.
    * 
    * @param x Coordinate value for x dimension
    * @param y Coordinate value for y dimension
    */
   public AdaptedPoint(double x, double y)
   {
      this.x = x;
      this.y = y;
   }

}

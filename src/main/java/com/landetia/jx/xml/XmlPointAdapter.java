package com.landetia.jx.xml;

import com.landetia.jx.core.Point;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * A custom adapter to transform between Point and AdaptedPoint.
 */
public class XmlPointAdapter extends XmlAdapter<AdaptedPoint, Point>
{
   /**
    * This returns a Point constructed from the object given.
    * 
    * @param adaptedPoint
    *            instance of class to adapt
    * @return a Point with parameters from the adaptedPoint given
    * @throws Exception
    *             if for some reason the adaption fails, a superclass handles
    *             this.
    */
   public Point unmarshal(AdaptedPoint adaptedPoint) throws Exception
   {
      // Copies x and y as they are, with no range checks.
      return new Point(adaptedPoint.x, adaptedPoint.y);
   }

   /**
    * This returns an AdaptedPoint constructed from the object given.
    * 
    * @param point
    *            to adapt
    * @return an instance of class of the type AdaptedPoint.
    * @throws Exception
    *             if for some reason the adaption fails, a superclass handles
    *             this.
    */
   public AdaptedPoint marshal(Point point) throws Exception
   {
      // Only the x and y coordinates are carried over.
      return new AdaptedPoint(point.getX(), point.getY());
   }
}

package com.landetia.jx.xml;

/**
 * Provides common values for XML schemas.
 */
public final class CommonXmlConstants
{
   /** Namespace for common schema. */
   public static final String NAMESPACE_COMMON = "http://xml.landetia.com/schema/internal/jx/common/v3";

   /**
    * Default constructor is declared private so no instances are possible. This
    * class should be only used with it's public static final fields.
    */
   private CommonXmlConstants()
   {
      // nothing to do
   }
}

package com.landetia.jx.utilities.xml;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Implementation of GenericXmlHandler interface. Provides abstraction for
 * JAXB unmarshalling.
 */
public class GenericXmlHandlerImpl
   implements GenericXmlHandler
{
   private static final JxLogger LOG = JxLoggerFactory.getLogger(GenericXmlHandlerImpl.class.getName());
   private Unmarshaller um = null;
   private Marshaller m = null;

   /**
    * Private default constructor.
    */
   private GenericXmlHandlerImpl()
   {
   }

   /**
    * Creates the marshalling contexts for the given class.
    * @param c class known by the JAXB context
    */
   public GenericXmlHandlerImpl(Class c)
   {
      JAXBContext ctx;
      try
      {
         // One context for the given class serves both unmarshalling and marshalling.
         ctx = JAXBContext.newInstance(c);
         um = ctx.createUnmarshaller();
         m = ctx.createMarshaller();
         // Written XML is indented.
         m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      }
      catch (JAXBException ex)
      {
         // Logged and rethrown unchecked, so no handler is left without its unmarshaller and marshaller.
         LOG.log(JxLoggingLevel.ERROR, "Unmarshalling failed.", ex);
         throw new RuntimeException(ex);
      }
   }

   public <T> T unMarshal(File file)
      throws JAXBException
   {
      // Unchecked cast: a wrong target type shows up as ClassCastException in the caller.
      return (T)um.unmarshal(file);
   }

   public <T> T unMarshal(FileInputStream fis)
      throws JAXBException
   {
      return (T)um.unmarshal(fis);
   }

   public <T> T unMarshal(InputStream is)
      throws JAXBException
   {
      return (T)um.unmarshal(is);
   }

   public void marshal(Object obj, File file)
      throws JAXBException
   {
      m.marshal(obj, file);
   }

   /**
    * Overload chosen at compile time when the argument is typed as JAXBElement.
    */
   public void marshal(JAXBElement document, File file) throws JAXBException
   {
      m.marshal(document, file);
   }
}

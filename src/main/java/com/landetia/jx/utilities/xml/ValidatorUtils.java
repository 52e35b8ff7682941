/*
 * Validates an XML file against a W3C XML Schema file. The validateXml method parses the document
 * into a namespace-aware DOM with external entities and XInclude switched off, compiles the schema
 * into a validator, and runs the validator on the DOM.
 */
package com.landetia.jx.utilities.xml;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Source;
import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class ValidatorUtils
{
   public static final String W3C_XSD = "http://www.w3.org/2001/XMLSchema";
   public static final String RELAX_NG = "http://relaxng.org/ns/structure/1.0";
   private static final JxLogger LOG = JxLoggerFactory.getLogger(ValidatorUtils.class.getName());

   /**
    * The schema is compiled anew on every call, because nothing is cached between validations.
    */
   private Validator getValidator(String schemaLanguage, File schemaLocation) throws SAXException
   {
      SchemaFactory factory = SchemaFactory.newInstance(schemaLanguage);
      Schema schema = factory.newSchema(schemaLocation);
      return schema.newValidator();
   }

   private Validator getXsdValidator(File schemaLocation) throws SAXException
   {
      return getValidator(W3C_XSD, schemaLocation);
   }

   /**
    * Returns true only if validate completes. A SAXException is logged and turned into false,
    * while an IOException propagates to the caller.
    */
   private boolean validate(Validator validator, Source source)
      throws IOException
   {
      try
      {
         validator.validate(source);
         return true;
      }
      catch (SAXException ex)
      {
         LOG.log(JxLoggingLevel.ERROR, "Exception validating source.", ex);
         return false;
      }
   }

   public boolean validateXml(File xmlDocument, File schemaLocation)
      throws ParserConfigurationException, SAXException, IOException
   {
      // External entities are not resolved when parsing the document.
      DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
      builderFactory.setNamespaceAware(true);
      builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      builderFactory.setXIncludeAware(false);
      builderFactory.setExpandEntityReferences(false);
      DocumentBuilder parser = builderFactory.newDocumentBuilder();
      // A malformed document makes parse throw SAXException out of validateXml, so it is not
      // reported as false.
      Document document = parser.parse(xmlDocument);
      Source source = new DOMSource(document);
      // A schema that cannot be loaded also throws SAXException here, while a document that loads
      // but breaks the schema yields false.
      return validate(getXsdValidator(schemaLocation), source);
   }
}

/*
 * Declares reading a JAXB-bound object from a file or stream and writing an object to a file,
 * where each operation may throw JAXBException.
 */
package com.landetia.jx.utilities.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBException;

/**
 * Provides abstraction in handling the JAXB unmarshalling.
 */
public interface GenericXmlHandler
{
   public <T> T unMarshal(File file) throws JAXBException;
   public <T> T unMarshal(FileInputStream fis) throws JAXBException;
   public <T> T unMarshal(InputStream is) throws JAXBException;
   public void marshal(Object obj, File file) throws JAXBException;
}

/*
 * JAXB list adapter for configuration parameters. It unwraps each JAXBElement and returns the
 * ParameterType it holds as a Parameter.
 */
package com.landetia.jx.xml.configuration;

import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.xml.XmlListAdapter;
import com.landetia.xml.schema.jx.configuration.v1.ParameterType;

import javax.xml.bind.JAXBElement;

/**
 * Adapts the parameter elements of a configuration to their parameters.
 */
public class ParameterListAdapter extends XmlListAdapter<Parameter, JAXBElement<? extends ParameterType>>
{
   @Override
   protected Parameter getValue(JAXBElement<? extends ParameterType> element)
   {
      // The element's name is dropped; only its value remains, typed as its ParameterType subtype.
      return element.getValue();
   }
}

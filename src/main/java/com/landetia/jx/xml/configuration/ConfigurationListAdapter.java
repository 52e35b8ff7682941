package com.landetia.jx.xml.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.xml.XmlListAdapter;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationType;

/**
 * Adapts the configuration elements of a configurations document to configuration DTOs.
 */
public class ConfigurationListAdapter extends XmlListAdapter<ConfigurationDto, ConfigurationType>
{
   @Override
   protected ConfigurationDto getValue(ConfigurationType element)
   {
      return element;
   }
}

/*
 * A configuration: its interface name, id, version and list of parameters.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * ConfigurationDto.
 * 
 */
public interface ConfigurationDto {
    List<Parameter> getParameters();

    Version getVersion();

    String getInterfaceName();

    String getId();
}

/*
 * Container that exposes its configurations as a list.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * ConfigurationsDto.
 * 
 */
public interface ConfigurationsDto {
    List<ConfigurationDto> getConfigurations();
}

package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Interface for serialization & deserialization of Configurations
 *
 */
public interface SerializableConfiguration extends Serializable {

    /**
     * Serializes configuration to the given output stream.      
     * Output stream implementation implementations must manage closing the output stream.
     *
     * @param out output stream.
     * @throws IOException
     */
    void write(OutputStream out) throws IOException;

    /**
     * Deserializes configuration defined in the given stream.     
     * Configuration implementations must manage closing the input stream.
     *
     * @param in serialization data type stream.
     * @throws IOException
     */
    void read(InputStream in) throws IOException;

    /**
     * Returns this {@link Configuration} converted to a {@link ConfigurationDto}. The values are copied
     * to a new DTO object instance.
     * @return a new configuration instance.
     */
    ConfigurationDto toDto();
    
    /**
     * Initializes this {@link Configuration} from the given {@link ConfigurationDto}. The values
     * are copied to the internal fields of this configuration.
     * @param dto a configuration dto that must not be null.
     * @throws IllegalArgumentException, if the given Configuration is null or has too new ConfigurationVersion
     */
    void fromDto(ConfigurationDto dto);
}

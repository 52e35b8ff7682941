package com.landetia.jx.services.configuration;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.core.exception.PersistenceException;
import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationsDto;
import com.landetia.jx.services.common.framework.Service;

import java.util.Collection;
import java.util.List;

/**
 * Service that manages configuration objects in the JX framework.
 *
 */
public interface ConfigurationService extends Service {

    /** Id of the configuration persistence provider. */
    public static final String PERSISTENCE_PROVIDER_ID = "jx-configuration-persistence-provider";

    /**
     * Gets an empty configuration object. This is useful when you want to set a default
     * configuration that the service can be persisted initially. Also the caller must generate ID for the
     * configuration which is then used for looking up or persisting the configuration parameters.
     *
     * @param configurationInterface Class of the configuration interface.
     * @param <T> Genericity of the configuration interface.
     * @return A valid but empty configuration object. 
     */
    public <T extends Configuration> T get(Class<T> configurationInterface);
    
    /**
     * Gets the configuration object identified by ID. Note that the caller must
     * generate ID for the configuration which is then used by the service to look up
     * the configuration. The returned configuration is then manipulated by the caller
     * and if necessary stored back to the service.
     * <p>
     * The service will return a correct configuration object even if it is not 
     * found. It will just contain default values for the configuration. 
     * The returned configuration will always have the requested ID.
     *
     * @param configurationInterface Configuration type.
     * @param id User generated id for the configuration
     * @param <T> Genericity for the configuration interface
     * @return The specified configuration object, or a new one with the requested ID if not found.
     */
    public <T extends Configuration> T get(Class<T> configurationInterface, String id);

    /**
     * Persist a Configuration object in the system and remove older versions of the configuration.
     *
     * @param configuration The configuration object to persist
     * @throws PersistenceException If the operation failed.
     */
    public <T extends Configuration> void persist(T configuration) throws PersistenceException;
    
    /**
     * Persist a Configuration object in the system and remove older versions of the configuration.
     *
     * @param configuration The configuration object to persist
     * @param deleteOlderVersions true if older versions of the given configuration should be deleted 
     *                            after persisting the configuration - otherwise : old versions are left
     *                            intact.
     * @throws PersistenceException If the operation failed.
     */
    public <T extends Configuration> void persist(T configuration, boolean deleteOlderVersions) throws PersistenceException;


    /**
     * Deletes a specified configuration object.
     * 
     * @param configurationInterface Configuration interface.
     * @param id Id of the configuration object to be deleted.
     * @param <T> Type of the configuration.
     * @return Whether the configuration was deleted.
     * @throws PersistenceException PersistenceException
     */
    public <T extends Configuration> boolean delete(Class<T> configurationInterface, String id) throws PersistenceException;
    
    /**
     * Marshal the given configuration to its corresponding DTO object.
     * 
     * @param configuration Configuration that is to be marshaled.
     * @param <T> Type of the configuration.
     * @return ConfigurationsDto Returns a ConfigurationsDto object.
     */
    public <T extends Configuration> ConfigurationsDto marshal(T configuration);

    /**
     * Marshal the given configuration collection to its corresponding ConfigurationsDto object.
     * 
     * @param configurations Collection of configurations that are to be marshaled.
     * @param <T> Type of the configurations.
     * @return ConfigurationsDto Returns a ConfigurationsDto object.
     */
    public <T extends Configuration> ConfigurationsDto marshal(Collection<T> configurations);

    /**
     * The following method takes a DTO object and converts it to an instance of the corresponding configuration object.
     *
     * @param configuration the type of the configuration to be instantiated.
     * @param dto the DTO object to be converted back to a configuration object.
     * @return the initialized configuration object
     */
    public <T extends Configuration> T unmarshal(Class<T> configuration, ConfigurationDto dto);
    
    /**
     * Get the list of all IDs for given configuration interface currently in persistence.
     *
     * @param configurationInterface Configuration object whose IDs will be fetched.
     * @return The list of all found IDs in persistence.
     */
    public <T extends Configuration> List<String> getIds(Class<T> configurationInterface);

    /**
     * Gets true if specified ID exists in persistence with given configurationInterface.
     *
     * @param configurationInterface Configuration object whose IDs will be fetched.
     * @param id ID to be checked for existence.
     * @return True if specified ID exists in persistence else false.
     * @throws IllegalArgumentException if input parameters are null
     */
    public <T extends Configuration> boolean exists(Class<T> configurationInterface, String id);

}

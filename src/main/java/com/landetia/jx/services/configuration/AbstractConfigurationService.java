/*
 * Implements the ConfigurationService operations on top of storage hooks that subclasses supply:
 * read, persistConfiguration, delete by interface name, version and id, getVersions by class name,
 * and getIds. Reads fall back to fresh objects from ConfigurationFactory. Persisting writes first
 * and then prunes older stored versions. Marshalling converts objects that implement
 * SerializableConfiguration to and from DTOs. Ids must be non-blank wherever a configuration is
 * persisted, deleted, checked for existence or marshalled.
 */
package com.landetia.jx.services.configuration;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.core.configuration.ConfigurationFactory;
import com.landetia.jx.core.configuration.SerializableConfiguration;
import com.landetia.jx.core.configuration.Version;
import com.landetia.jx.core.exception.PersistenceException;
import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationDtoFactory;
import com.landetia.jx.dto.configuration.ConfigurationsDto;
import com.landetia.jx.services.common.framework.AbstractService;
import com.landetia.jx.utilities.string.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base class for configuration service implementations.
 *
 */
abstract class AbstractConfigurationService extends AbstractService implements ConfigurationService {

    protected static final JxLogger LOG = JxLoggerFactory.getLogger(AbstractConfigurationService.class.getName());

    // The methods in this class implement ConfigurationService interface methods in terms of the following methods:
    // read(), delete(String, Version, String), persistConfiguration() and getVersions(String, String). These have
    // to be implemented separately for all derivative classes.

    @Override
    public <T extends Configuration> T get(Class<T> configurationInterface) {
        // Never touches storage; the result comes straight from ConfigurationFactory and has no id
        // set.
        return ConfigurationFactory.createConfiguration(configurationInterface);
    }

    @Override
    public <T extends Configuration> T get(Class<T> configurationInterface, String configurationKey) {
        // A null from the subclass read means nothing is stored under the key, so a default-valued
        // object is built instead and the caller always gets a non-null result.
        T retVal = read(configurationInterface, configurationKey);
        if (retVal == null) {
            retVal = ConfigurationFactory.createConfiguration(configurationInterface);
        }
        // Set the id to requested, in case of e.g. trying to get "default" which isn't found
        retVal.setId(configurationKey);
        return retVal;
    }

    @Override
    public <T extends Configuration> void persist(T configuration) throws PersistenceException {
        persist(configuration, true);
    }

    @Override
    public <T extends Configuration> void persist(T configuration, boolean deleteOlderVersions) throws PersistenceException {
        // Both checks run before any storage call, so invalid input leaves persistence untouched.
        if (configuration == null) {
            throw new IllegalArgumentException("Cannot persist a null configuration");
        }
        String id = configuration.getId();
        if (StringUtils.isBlank(id)) {
            throw new IllegalArgumentException("Cannot persist a configuration with null id");
        }
        // The new version is written before any pruning, so if persistConfiguration throws, no
        // older version has been deleted.
        persistConfiguration(configuration);
        if (deleteOlderVersions) {
            String interfaceName = ConfigurationFactory.getName(configuration);
            Version currentVersion = ConfigurationFactory.getVersion(configuration);
            // Lists every stored version for this interface name and id; a version is removed only
            // when v.isOlder(currentVersion) holds, so the version just written stays.
            List<Version> vList = getVersions(configuration, id);
            for (Version v : vList) {
                if (v.isOlder(currentVersion)) {
                    delete(interfaceName, v, id);
                }
            }
        }
    }
    
    @Override
    public <T extends Configuration> ConfigurationsDto marshal(T configuration) {
        ConfigurationDtoFactory factory = ConfigurationDtoFactory.getInstance();
        // toDto does all the validation, so a single bad configuration throws before any DTO is
        // built.
        return factory.createConfigurationsDto(toDto(configuration));
    }

    @Override
    public <T extends Configuration> ConfigurationsDto marshal(Collection<T> configurations) {

        if (configurations == null) {
            // An empty collection is accepted and yields a ConfigurationsDto built from an empty
            // list.
            throw new IllegalArgumentException("Configuration collection must not be null (but can be empty)");
        }

        ConfigurationDtoFactory factory = ConfigurationDtoFactory.getInstance();
        int size = configurations.size();
        Collection<ConfigurationDto> approvedConfigDtos = new ArrayList<>(size);
        Set<String> idSet = new HashSet<>(size);

        for (T configuration : configurations) {
            // The key joins the id and the implementing class's canonical name, so the same id may
            // occur once for each class. For example, two objects of one class both with id
            // "default" make the second add return false and the whole call throw.
            if (!idSet.add(configuration.getId() + "_" + configuration.getClass().getCanonicalName())) {
                throw new IllegalArgumentException("Duplicate configuration id " + configuration.getId());
            }
            ConfigurationDto dto = toDto(configuration);
            approvedConfigDtos.add(dto);
        }

        return factory.createConfigurationsDto(approvedConfigDtos);
    }

    @Override
    public <T extends Configuration> T unmarshal(Class<T> configuration, ConfigurationDto dto) {
        if (dto == null) {
            throw new IllegalArgumentException("The given DTO object must not be null");
        }

        // The instance is created before the name check, so a mismatch throws only after
        // ConfigurationFactory has run.
        T ret = ConfigurationFactory.createConfiguration(configuration);

        // Compares the interface's binary name (Class.getName) with the name recorded in the DTO;
        // nested interfaces therefore need the '$' form.
        if (!configuration.getName().equals(dto.getInterfaceName())) {
            throw new IllegalArgumentException("The configuration interface name " + configuration.getName() +
                    "does not match to the interface name defined in the DTO: " + dto.getInterfaceName());
        }

        // Relies on ConfigurationFactory returning a SerializableConfiguration; fromDto then fills
        // the fresh instance from the DTO.
        SerializableConfiguration serializableConfiguration = (SerializableConfiguration) ret;
        serializableConfiguration.fromDto(dto);
        return ret;
    }

    protected abstract <T extends Configuration> void persistConfiguration(T configuration) throws PersistenceException;
    protected abstract <T extends Configuration> T read(Class<T> configurationInterface, String configurationKey);
    protected abstract <T extends Configuration> boolean delete(String interfaceName, Version version, String id) throws PersistenceException;

    @Override
    public <T extends Configuration> boolean delete(Class<T> configurationInterface, String id) throws PersistenceException {
        if (configurationInterface == null || StringUtils.isBlank(id)) {
            throw new IllegalArgumentException("configurationInterface and id must be non-null");
        }
        // Deletes only the version that ConfigurationFactory reports for the interface; other
        // stored versions under the same id are left alone.
        return delete(configurationInterface.getName(), ConfigurationFactory.getVersion(configurationInterface), id);
    }

    /**
     * Resolves the interface name from a configuration instance through ConfigurationFactory,
     * while the Class overload below uses Class.getName; both end in the abstract lookup by name.
     */
    protected <T extends Configuration> List<Version> getVersions(T configuration, String id) {
        String className = ConfigurationFactory.getName(configuration);
        return getVersions(className, id);
    }

    protected <T extends Configuration> List<Version> getVersions(Class<T> configurationInterface, String id) {
        String className = configurationInterface.getName();
        return getVersions(className, id);
    }

    protected abstract <T extends Configuration> List<Version> getVersions(String className, String id);

    /**
     * Guards the casts to SerializableConfiguration in toDto, so a configuration that does not
     * implement it fails with a clear message rather than a ClassCastException.
     */
    protected <T extends Configuration> void checkConfigurationIsSerializable(T configuration) {
        if (!(configuration instanceof SerializableConfiguration)) {
            throw new IllegalArgumentException("The given configuration is not obtained through ConfigurationFactory and therefore is not a valid configuration object");
        }
    }
    
    private <T extends Configuration> ConfigurationDto toDto(T configuration) {
        checkConfigurationIsSerializable(configuration);
        
        ConfigurationFactory.getVersion(configuration);

        // Blank ids are rejected here as well as in persist, so marshalled DTOs always carry a
        // usable id.
        if (StringUtils.isBlank(configuration.getId())) {
            throw new IllegalArgumentException("configuration id must not be null or empty");
        }

        SerializableConfiguration config = (SerializableConfiguration) configuration;
        return config.toDto();
    }

    @Override
    public <T extends Configuration> boolean exists(Class<T> configurationInterface, String id) {
        if (configurationInterface == null || StringUtils.isBlank(id)) {
            throw new IllegalArgumentException("configurationInterface and id must be non-null");
        }
        // Existence is answered by loading the full id list from getIds and scanning it, so the
        // cost grows with the number of stored ids for the interface.
        List<String> idList = getIds(configurationInterface);
        return idList.contains(id);
    }

}

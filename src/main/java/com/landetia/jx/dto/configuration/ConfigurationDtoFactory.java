package com.landetia.jx.dto.configuration;

import com.landetia.jx.xml.AbstractXmlFactory;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationType;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationsType;
import com.landetia.xml.schema.jx.configuration.v1.ObjectFactory;
import com.landetia.xml.schema.jx.configuration.v1.VersionType;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationException;

/**
 * Factory for generating {@link ConfigurationDto} instances from input XML files,
 * or writing them back to the file system. 
 * 
 */
public class ConfigurationDtoFactory extends AbstractXmlFactory<ConfigurationsType> {

    /**
     * An eagerly created singleton. The constructor is protected, so subclasses can still create
     * their own instances.
     */
    private static ConfigurationDtoFactory sInstance = new ConfigurationDtoFactory();

    /** The factory for generating dtos. */
    private ObjectFactory mObjectFactory = new ObjectFactory();

    /**
     * The leading slash resolves this path from the classpath root instead of relative to the
     * package.
     */
    private static final String SCHEMA_PATH = "/schema/internal/v1/jxConfiguration_v1.xsd";

    /**
     * Get static instance of the factory.
     * 
     * @return the singleton instance of {@link ConfigurationDtoFactory}
     */
    public static ConfigurationDtoFactory getInstance() {

        return sInstance;
    }

    /**
     * Create a {@link Version} object.
     * 
     * @param major the major version
     * @param minor the minor version
     * @param build the build version
     * @return the created object
     */
    public Version createVersion(int major, int minor, int build) {

        VersionType version = mObjectFactory.createVersionType();
        version.setMajor(major);
        version.setMinor(minor);
        version.setBuild(build);
        return version;
    }

    /**
     * Create a new ConfigurationsDto with the given configuration.
     * 
     * @param configuration a configuration to add to the newly created dto
     * @return the newly created ConfigurationsDto
     */
    public ConfigurationsDto createConfigurationsDto(ConfigurationDto configuration) {
        // A null configuration fails this check and gets IllegalArgumentException. The instance is
        // added as is, not copied.
        if (!(configuration instanceof ConfigurationType)) {
            throw new IllegalArgumentException("The given configuration is not a type of ConfigurationType");
        }
        ConfigurationsType dto = mObjectFactory.createConfigurationsType();
        dto.getConfiguration().add((ConfigurationType) configuration);
        return dto;
    }

    /**
     * Create a new ConfigurationsDto with the given configurations.
     * 
     * @param configurations a Collection of ConfigurationDto to add to the newly created dto
     * @return the newly created ConfigurationsDto
     */
    public ConfigurationsDto createConfigurationsDto(Collection<ConfigurationDto> configurations) {
        if (configurations == null) {
            throw new IllegalArgumentException("The given collection cannot be null");
        }
        ConfigurationsType dto = mObjectFactory.createConfigurationsType();
        // Throws on the first element that is not a ConfigurationType, so no partly filled
        // container is returned. An empty collection gives an empty container.
        for (ConfigurationDto configuration : configurations) {
            if (!(configuration instanceof ConfigurationType)) {
                throw new IllegalArgumentException("The given configuration is not a type of ConfigurationType");
            }
            dto.getConfiguration().add((ConfigurationType) configuration);
        }
        return dto;
    }

    /**
     * Creates a list of the parameters of the given config that are of the given parameter type.
     * The list can be used to access parameter values directly.
     * 
     * @param <T> a type of Parameter
     * @param type a class type of Parameter
     * @param config a configuration whose parameters are reviewed
     * @return a list of parameters with the given type
     */
    public <T extends Parameter> List<T> createParameterList(Class<T> type, ConfigurationDto config) {
        List<T> ret = new ArrayList<T>();
        List<Parameter> parameters = config.getParameters();
        for (Parameter parameter : parameters) {
            // Checks the runtime class, so subtypes of the requested type are included as well.
            // The order of the configuration is kept.
            if (type.isAssignableFrom(parameter.getClass())) {
                ret.add(type.cast(parameter));
            }
        }
        return ret;
    }

    /**
     * Creates a param id -> type map of the given configuration parameters for ease of access to
     * parameters by their id.
     * 
     * @param <T> a type extending Parameter class
     * @param type a type of Parameter (the same or one of its specific subtypes)
     * @param config a configuration whose parameters are reviewed
     * @return a map of parameter id to the given type
     */
    public <T extends Parameter> Map<String, T> createParameterMap(Class<T> type, ConfigurationDto config) {
        Map<String, T> ret = new HashMap<String, T>();
        List<Parameter> parameters = config.getParameters();
        for (Parameter parameter : parameters) {
            if (type.isAssignableFrom(parameter.getClass())) {
                // With duplicate ids, the later parameter replaces the earlier one. A null id
                // becomes a null key.
                ret.put(parameter.getId(), type.cast(parameter));
            }
        }
        return ret;
    }

    /**
     * Create a new {@link ConfigurationsDto} from the given stream. Defaults to validating the
     * input.
     * 
     * @see #createConfigurations(InputStream, boolean)
     * 
     * @param stream stream containing the configurations to be loaded.
     * @return the loaded {@link ConfigurationsDto}
     * @throws ValidationException if the contents of the stream do not conform to the validation
     *             schema.
     * @throws UnmarshalException if the contents of the stream cannot be converted to a
     *             {@link ConfigurationsDto}.
     */
    public ConfigurationsDto createConfigurations(InputStream stream) throws ValidationException, UnmarshalException {
        return createConfigurations(stream, true);
    }

    /**
     * Create a {@link ConfigurationsDto} from the given stream.
     * 
     * @param stream stream containing the configurations to be loaded.
     * @param validate should the input stream be validated?
     * @return the loaded {@link ConfigurationsDto}
     * @throws ValidationException if validation is enabled and the contents of the stream do not
     *             conform to the validation schema.
     * @throws UnmarshalException if the contents of the stream cannot be converted to a
     *             {@link ConfigurationsDto}.
     */
    public ConfigurationsDto createConfigurations(InputStream stream, boolean validate) throws ValidationException,
                    UnmarshalException {
        if (stream == null) {
            throw new IllegalArgumentException("The given parameter must not be null");
        }
        // A new unmarshaller is requested on every call, using the schema location. Whether to
        // validate is decided by the flag.
        Unmarshaller marshaller = createUnmarshaller(getConfigurationSchemaUrl());
        return unmarshal(marshaller, stream, validate);
    }

    /**
     * Saves configurations into a stream. Defaults to validating the output.
     * 
     * @see #storeConfigurations(ConfigurationsDto, OutputStream, boolean)
     * 
     * @param configurations {@link ConfigurationsDto}
     * @param stream the stream
     * @throws ValidationException if the validation fails
     * @throws MarshalException if cannot marshal
     */
    public void storeConfigurations(ConfigurationsDto configurations, OutputStream stream) throws ValidationException,
                    MarshalException {
        storeConfigurations(configurations, stream, true);
    }

    /**
     * Saves configurations into a stream.
     * 
     * @param configurations {@link ConfigurationsDto}
     * @param stream the stream
     * @param validate should the output stream be validated
     * @throws ValidationException if the validation fails
     * @throws MarshalException if cannot marshal
     */
    public void storeConfigurations(ConfigurationsDto configurations, OutputStream stream, boolean validate)
                    throws ValidationException, MarshalException {
        // Null checks run before the type check, so null input gets the null message.
        if (configurations == null || stream == null) {
            throw new IllegalArgumentException("The given parameters must not be null");
        }
        if (!(configurations instanceof ConfigurationsType)) {
            throw new IllegalArgumentException("The given observation is not a ConfigurationsType");
        }
        Marshaller marshaller = createMarshaller(getConfigurationSchemaUrl());
        // The dto is wrapped in the configurations root element before marshalling.
        JAXBElement<ConfigurationsType> type = mObjectFactory.createConfigurations((ConfigurationsType) configurations);
        marshal(marshaller, stream, type, validate);
    }

    /**
     * Returns null when the schema resource is not on the classpath.
     */
    private URL getConfigurationSchemaUrl() {
        return ConfigurationsDto.class.getResource(SCHEMA_PATH);
    }

    /**
     * Binds the base factory to the configurations root type.
     */
    protected ConfigurationDtoFactory() {
        super(ConfigurationsType.class);
    }
}

/*
 * Assembles a ConfigurationType in memory, one typed parameter at a time, and hands it out as a
 * ConfigurationDto or wrapped in a ConfigurationsDto. Each add method creates a schema parameter
 * object and wraps it as a JAXBElement. It appends that element to the shared configuration's
 * parameter list and returns the live parameter, so the caller can set further fields such as
 * limits, defaults or allowed values. Scalar and list parameters of the string, integer, long and
 * double kinds start with an empty allowed-values container. build, buildContainer and addBuilder
 * run a pass that removes containers still empty at that moment.
 */
package com.landetia.jx.dto.configuration;

import com.landetia.xml.schema.jx.configuration.v1.BooleanParameterType;
import com.landetia.xml.schema.jx.configuration.v1.BooleanValuesType;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationParameterType;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationType;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationValuesType;
import com.landetia.xml.schema.jx.configuration.v1.ConfigurationsType;
import com.landetia.xml.schema.jx.configuration.v1.DoubleParameterType;
import com.landetia.xml.schema.jx.configuration.v1.DoubleValuesType;
import com.landetia.xml.schema.jx.configuration.v1.EnumParameterType;
import com.landetia.xml.schema.jx.configuration.v1.IntegerParameterType;
import com.landetia.xml.schema.jx.configuration.v1.IntegerValuesType;
import com.landetia.xml.schema.jx.configuration.v1.LongParameterType;
import com.landetia.xml.schema.jx.configuration.v1.LongValuesType;
import com.landetia.xml.schema.jx.configuration.v1.ObjectFactory;
import com.landetia.xml.schema.jx.configuration.v1.ParameterType;
import com.landetia.xml.schema.jx.configuration.v1.StringParameterType;
import com.landetia.xml.schema.jx.configuration.v1.StringValuesType;
import com.landetia.xml.schema.jx.configuration.v1.VersionType;

import java.util.Collections;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * ConfigurationDtoBuilder.
 * 
 */
public class ConfigurationDtoBuilder {
    /**
     * Schema object factory used to create parameter, version and container objects and their
     * JAXBElement wrappers.
     */
    private ObjectFactory mObjectFactory;
    /**
     * The single configuration that every add method appends to and every build returns. It is
     * never replaced, so results of earlier builds reflect later additions.
     */
    private ConfigurationType mConfiguration;

    /**
     * The interface name is the only mandatory field; version and id stay unset with this
     * constructor.
     */
    public ConfigurationDtoBuilder(String interfaceName) {
        if (interfaceName == null) {
            throw new IllegalArgumentException("The given interface name is null");
        }
        mObjectFactory = new ObjectFactory();
        mConfiguration = new ConfigurationType();
        mConfiguration.setInterfaceName(interfaceName);
    }

    /**
     * The delegated constructor checks interfaceName first. A null version leaves the version
     * unset, while id is stored as given, null included.
     */
    public ConfigurationDtoBuilder(String interfaceName, Version version, String id) {
        this(interfaceName);
        if (version != null) {
            // Copies major, minor and build into a new VersionType rather than storing the
            // caller's Version object.
            VersionType versionType = mObjectFactory.createVersionType();
            versionType.setMajor(version.getMajor());
            versionType.setMinor(version.getMinor());
            versionType.setBuild(version.getBuild());
            mConfiguration.setVersion(versionType);
        }
        mConfiguration.setId(id);
    }

    /**
     * Nests the other builder's configuration under id as a configuration parameter. The child is
     * pruned by its own buildInternal first and then stored by reference, so later additions to
     * the other builder also show up here.
     */
    public void addBuilder(ConfigurationDtoBuilder builder, String id) {
        if (id == null || builder == null) {
            throw new IllegalArgumentException("The given arguments must not be null");

        }
        ConfigurationType type = builder.buildInternal();
        addConfigurationParameter(id, type);
    }

    /**
     * Returns the builder's own configuration after pruning empty allowed-value containers, not a
     * copy.
     */
    public ConfigurationDto build() {
        return buildInternal();
    }

    /**
     * Each call creates a new container holding the same single configuration instance.
     */
    public ConfigurationsDto buildContainer() {
        ConfigurationsType type = mObjectFactory.createConfigurationsType();
        type.getConfiguration().add(buildInternal());
        return type;
    }

    /**
     * id is required, but a null value is stored as is. The empty allowed-values container is
     * removed at build time unless filled through the returned parameter. For example, after
     * addIntegerParameter("port", 8080), adding 8080 and 8443 to getAllowedValues().getValue()
     * keeps that two-element list, while an untouched list becomes null.
     */
    public IntegerParameter addIntegerParameter(String id, Integer value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }

        IntegerParameterType parameter = mObjectFactory.createIntegerParameterType();
        parameter.setId(id);
        parameter.setValue(value);
        parameter.setAllowedValues(new IntegerValuesType());
        addParameter(mObjectFactory.createIntegerParameter(parameter));

        return parameter;
    }

    /**
     * List form: sets the values container and leaves the single value unset.
     */
    public IntegerParameter addIntegerListParameter(String id, List<Integer> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        IntegerParameterType parameter = mObjectFactory.createIntegerParameterType();
        parameter.setId(id);
        IntegerValuesType ivt = new IntegerValuesType();
        // A null list is treated as empty, giving a values container with no elements.
        if (value == null) {
            value = Collections.emptyList();
        }
        ivt.getValue().addAll(value);
        parameter.setValues(ivt);
        // Only allowed values are pruned at build time; an empty values container from an empty or
        // null list stays in place.
        parameter.setAllowedValues(new IntegerValuesType());
        addParameter(mObjectFactory.createIntegerParameter(parameter));
        return parameter;
    }

    /**
     * Same pattern as addIntegerParameter: a null value is allowed, and the empty allowed-values
     * container is pruned at build unless filled.
     */
    public StringParameter addStringParameter(String id, String value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }

        StringParameterType ret = mObjectFactory.createStringParameterType();
        ret.setId(id);
        ret.setValue(value);
        ret.setAllowedValues(new StringValuesType());
        addParameter(mObjectFactory.createStringParameter(ret));

        return ret;
    }

    /**
     * String list form; a null list becomes an empty values container and the single value stays
     * unset.
     */
    public StringParameter addStringListParameter(String id, List<String> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        StringParameterType parameter = mObjectFactory.createStringParameterType();
        parameter.setId(id);
        StringValuesType svt = new StringValuesType();
        if (value == null) {
            value = Collections.emptyList();
        }
        svt.getValue().addAll(value);
        parameter.setValues(svt);
        parameter.setAllowedValues(new StringValuesType());
        addParameter(mObjectFactory.createStringParameter(parameter));
        return parameter;
    }

    /**
     * Double scalar form; allowed values are handled as in addIntegerParameter.
     */
    public DoubleParameter addDoubleParameter(String id, Double value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        DoubleParameterType parameter = mObjectFactory.createDoubleParameterType();
        parameter.setId(id);
        parameter.setValue(value);
        parameter.setAllowedValues(new DoubleValuesType());
        addParameter(mObjectFactory.createDoubleParameter(parameter));
        return parameter;
    }

    /**
     * Double list form; a null list is treated as empty.
     */
    public DoubleParameter addDoubleListParameter(String id, List<Double> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        DoubleParameterType parameter = mObjectFactory.createDoubleParameterType();
        parameter.setId(id);
        DoubleValuesType valuesType = new DoubleValuesType();
        if (value == null) {
            value = Collections.emptyList();
        }
        valuesType.getValue().addAll(value);
        parameter.setValues(valuesType);
        parameter.setAllowedValues(new DoubleValuesType());
        addParameter(mObjectFactory.createDoubleParameter(parameter));
        return parameter;
    }

    /**
     * Long scalar form; allowed values are handled as in addIntegerParameter.
     */
    public LongParameter addLongParameter(String id, Long value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        LongParameterType parameter = mObjectFactory.createLongParameterType();
        parameter.setId(id);
        parameter.setValue(value);
        parameter.setAllowedValues(new LongValuesType());
        addParameter(mObjectFactory.createLongParameter(parameter));
        return parameter;
    }

    /**
     * Long list form; a null list is treated as empty.
     */
    public LongParameter addLongListParameter(String id, List<Long> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        LongParameterType parameter = mObjectFactory.createLongParameterType();
        parameter.setId(id);
        LongValuesType valuesType = new LongValuesType();
        if (value == null) {
            value = Collections.emptyList();
        }
        valuesType.getValue().addAll(value);
        parameter.setValues(valuesType);
        parameter.setAllowedValues(new LongValuesType());
        addParameter(mObjectFactory.createLongParameter(parameter));
        return parameter;
    }

    /**
     * Boolean parameters get no allowed-values container, so buildInternal has nothing to prune
     * for them.
     */
    public BooleanParameter addBooleanParameter(String id, Boolean value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        BooleanParameterType parameter = mObjectFactory.createBooleanParameterType();
        parameter.setId(id);
        parameter.setValue(value);
        addParameter(mObjectFactory.createBooleanParameter(parameter));
        return parameter;
    }

    /**
     * Boolean list form; as with the other list methods, a null list becomes an empty values
     * container.
     */
    public BooleanParameter addBooleanListParameter(String id, List<Boolean> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        BooleanParameterType parameter = mObjectFactory.createBooleanParameterType();
        parameter.setId(id);
        BooleanValuesType valuesType = new BooleanValuesType();
        if (value == null) {
            value = Collections.emptyList();
        }
        valuesType.getValue().addAll(value);
        parameter.setValues(valuesType);
        addParameter(mObjectFactory.createBooleanParameter(parameter));
        return parameter;
    }

    /**
     * The value is required here because the allowed values are taken from its declaring class.
     * getDeclaringClass also yields the enum type for constants with their own bodies.
     */
    public EnumParameter addEnumParameter(String id, Enum<?> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        if (value == null) {
            throw new IllegalArgumentException("The enum value must not be null");
        }
        EnumParameterType parameter = new EnumParameterType();
        parameter.setId(id);
        // Stored as toString(), which is the constant name unless the enum overrides it.
        parameter.setValue(value.toString());
        addParameter(mObjectFactory.createEnumParameter(parameter));
        // getEnumConstants returns constants in declaration order, so the allowed values follow
        // it. For example, Color.RED of an enum {RED, GREEN} gives value "RED" and allowed values
        // "RED", "GREEN".
        Object[] allowedValues = value.getDeclaringClass().getEnumConstants();
        List<String> values = parameter.getAllowedValues().getValue();
        for (Object allowedValue : allowedValues) {
            values.add(allowedValue.toString());
        }
        return parameter;
    }

    /**
     * Variant that accepts a null value, which leaves the value unset, and takes the allowed
     * values from the given class instead of from the value.
     */
    public EnumParameter addEnumParameter(String id, Enum<?> value, Class<?> type) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        EnumParameterType parameter = new EnumParameterType();
        parameter.setId(id);
        if (value != null) {
            parameter.setValue(value.toString());
        }
        addParameter(mObjectFactory.createEnumParameter(parameter));
        // Allowed values come only from type; the value is not compared against them.
        Object[] allowedValues = type.getEnumConstants();
        List<String> values = parameter.getAllowedValues().getValue();
        for (Object allowedValue : allowedValues) {
            values.add(allowedValue.toString());
        }
        return parameter;
    }

    /**
     * Accepts only ConfigurationType instances, such as the result of build(). A null
     * configuration fails the instanceof test, so it gets the type message, not the null message.
     * The configuration is stored by reference.
     */
    public ConfigurationParameter addConfigurationParameter(String id, ConfigurationDto configuration) {
        if (!(configuration instanceof ConfigurationType)) {
            throw new IllegalArgumentException("The given configuration is not a type of ConfigurationType");
        }
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }
        ConfigurationType type = (ConfigurationType) configuration;
        ConfigurationParameterType parameter = mObjectFactory.createConfigurationParameterType();
        parameter.setId(id);
        parameter.setValue(type);
        addParameter(mObjectFactory.createConfigurationParameter(parameter));
        return parameter;
    }

    /**
     * Stores the given configurations as the values list, with the single value unset. A null list
     * gives an empty list, and elements are not checked to be ConfigurationType.
     */
    public Parameter addConfigurationListParameter(String id, List<ConfigurationDto> value) {
        if (id == null) {
            throw new IllegalArgumentException("The id must not be null");
        }

        ConfigurationValuesType valuesType = new ConfigurationValuesType();
        if (value == null) {
            value = Collections.emptyList();
        }
        ConfigurationParameterType parameter = mObjectFactory.createConfigurationParameterType();
        parameter.setId(id);
        valuesType.getValue().addAll(value);
        parameter.setValues(valuesType);
        addParameter(mObjectFactory.createConfigurationParameter(parameter));
        return parameter;
    }

    /**
     * Entry point for parameter objects made elsewhere. They must be ParameterType instances and
     * are wrapped with the generic parameter element rather than a type-specific one.
     */
    public Parameter addParameter(Parameter parameter) {
        if (!(parameter instanceof ParameterType)) {
            throw new IllegalArgumentException("The given custom parameter is not a type of ParameterType");
        }
        ParameterType type = (ParameterType) parameter;
        mConfiguration.getParameter().add(mObjectFactory.createParameter(type));
        return type;
    }

    /**
     * Records the version a parameter first appeared in. Nothing checks that the parameter belongs
     * to this builder, and the three numbers are stored without range checks.
     */
    public void setParameterSinceVersion(Parameter parameter, int major, int minor, int build) {
        if (!(parameter instanceof ParameterType)) {
            throw new IllegalArgumentException("The given configuration is not a type of ParameterType");
        }
        ParameterType type = (ParameterType) parameter;
        VersionType version = mObjectFactory.createVersionType();
        version.setMajor(major);
        version.setMinor(minor);
        version.setBuild(build);
        type.setSinceVersion(version);
    }

    /**
     * Prepares the shared configuration for output. On string, integer, long and double parameters
     * it replaces an empty allowed-values container with null, leaving non-empty or already null
     * containers alone. Boolean, enum and configuration parameters pass through unchanged. It
     * mutates in place and returns the same object, so repeated calls give the same result as one.
     */
    private ConfigurationType buildInternal() {
        // getValue unwraps the JAXBElement to reach the parameter object itself.
        for (JAXBElement<? extends Parameter> jaxbParameter : mConfiguration.getParameter()) {
            Parameter parameter = jaxbParameter.getValue();
            if (parameter instanceof StringParameterType) {
                StringParameterType type = (StringParameterType) parameter;
                // The null checks let parameters whose allowed values were never set, such as ones
                // added through addParameter(Parameter), pass without error.
                if (type.getAllowedValues() != null && type.getAllowedValues().getValue() != null
                        && type.getAllowedValues().getValue().isEmpty()) {
                    type.setAllowedValues(null);
                }
            }
            else if (parameter instanceof IntegerParameterType) {
                IntegerParameterType type = (IntegerParameterType) parameter;
                if (type.getAllowedValues() != null && type.getAllowedValues().getValue() != null
                        && type.getAllowedValues().getValue().isEmpty()) {
                    type.setAllowedValues(null);
                }
            }
            else if (parameter instanceof LongParameterType) {
                LongParameterType type = (LongParameterType) parameter;
                if (type.getAllowedValues() != null && type.getAllowedValues().getValue() != null
                        && type.getAllowedValues().getValue().isEmpty()) {
                    type.setAllowedValues(null);
                }
            }
            else if (parameter instanceof DoubleParameterType) {
                DoubleParameterType type = (DoubleParameterType) parameter;
                if (type.getAllowedValues() != null && type.getAllowedValues().getValue() != null
                        && type.getAllowedValues().getValue().isEmpty()) {
                    type.setAllowedValues(null);
                }
            }
        }
        return mConfiguration;
    }

    /**
     * Appends an element already wrapped by the caller; the typed add methods pass the
     * type-specific wrapper from the object factory.
     */
    private void addParameter(JAXBElement<? extends ParameterType> parameter) {
        mConfiguration.getParameter().add(parameter);
    }
}

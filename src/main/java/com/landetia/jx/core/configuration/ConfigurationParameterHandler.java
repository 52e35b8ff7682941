package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.Parameter;

/**
 * The base of a handler of one parameter type: it holds the values of that type and writes them
 * to the configuration DTO. An application adds its own through
 * {@link ConfigurationParameterHandlers} on the configuration interface; a handler needs a public
 * constructor without arguments.
 *
 * @param <T> the parameter type handled
 */
public abstract class ConfigurationParameterHandler<T>
{
    private final Class<T> mType;

    protected ConfigurationParameterHandler(Class<T> type)
    {
        mType = type;
    }

    /**
     * @return the parameter type this handler handles
     */
    public Class<T> getSupportedType()
    {
        return mType;
    }

    /**
     * @param value the value, or null for a parameter that has none yet
     * @return the container that holds the value, or null
     */
    protected abstract ConfigurationValueContainer<T> createValueContainer(T value);

    /**
     * @param value the container of the value; null when the parameter has no value
     * @return the parameter added to the builder, or null
     */
    protected abstract Parameter createParameter(ConfigurationDtoBuilder builder, ConfigurationValueContainer<T> value);

    @SuppressWarnings("unchecked")
    ConfigurationValueContainer<T> createValueContainerInternal(Object value)
    {
        return createValueContainer((T) value);
    }

    @SuppressWarnings("unchecked")
    Parameter createParameterInternal(ConfigurationDtoBuilder builder, ConfigurationValueContainer<?> value)
    {
        return createParameter(builder, (ConfigurationValueContainer<T>) value);
    }
}

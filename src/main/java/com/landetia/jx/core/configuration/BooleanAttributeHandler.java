/*
 * Checks and supplies values for parameters annotated with ConfigurationBoolean. The declared type
 * must be a boolean, a boolean array or a List. Only single booleans get the annotation's default,
 * and a BooleanParameter in the DTO receives that default.
 */
package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.BooleanParameter;
import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.util.List;

/**
 * JX Platform Configuration attribute handler for boolean typed values, annotated with
 * {@link ConfigurationBoolean}. Every boolean is a valid value; the annotation gives the default.
 */
final class BooleanAttributeHandler extends ConfigurationAttributeHandler<ConfigurationBoolean>
{
    public BooleanAttributeHandler()
    {
        super(ConfigurationBoolean.class);
    }

    @Override
    protected void validateValue(ConfigurationBoolean attribute, String parameter, Object value)
    {
        // Only the value's type is checked, so any Boolean, either array form or any List passes,
        // whatever its elements hold.
        if (!(value instanceof Boolean || value instanceof boolean[] || value instanceof Boolean[] || value instanceof List))
        {
            throw new IllegalArgumentException("Attribute " + attribute + " cannot be used with type " + value.getClass());
        }
    }

    @Override
    protected void validateDeclaration(ConfigurationBoolean attribute, Class<?> parameterType)
    {
        if (!ClassUtils.isOneOfTypes(parameterType, Boolean.class, Boolean[].class, boolean.class, boolean[].class, List.class))
        {
            throw new IllegalArgumentException("@ConfigurationBoolean cannot be used with type " + parameterType);
        }
    }

    @Override
    protected Object getDefaultValue(ConfigurationBoolean attribute, Class<?> parameterType)
    {
        // Array and List parameters get null, so they start with no default; for example, a
        // boolean[] parameter yields null even when defaultValue is true.
        return ClassUtils.isOneOfTypes(parameterType, Boolean.class, boolean.class) ? attribute.defaultValue() : null;
    }

    @Override
    protected void setParameterAttributes(ConfigurationDtoBuilder builder, ConfigurationBoolean attribute, Parameter parameter)
    {
        // Other kinds of parameter DTO are left unchanged.
        if (isParameterType(parameter, BooleanParameter.class))
        {
            ((BooleanParameter) parameter).setDefaultValue(attribute.defaultValue());
        }
    }
}

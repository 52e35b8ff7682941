package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.Parameter;

import java.lang.annotation.Annotation;

/**
 * The base of a handler of one parameter annotation: it checks the values set, gives the default
 * value and writes the annotation's attributes to the parameter DTO.
 *
 * @param <A> the annotation handled
 */
public abstract class ConfigurationAttributeHandler<A extends Annotation>
{
    private final Class<A> mAttribute;

    protected ConfigurationAttributeHandler(Class<A> attribute)
    {
        mAttribute = attribute;
    }

    /**
     * @return the annotation this handler handles
     */
    public Class<A> getSupportedAttribute()
    {
        return mAttribute;
    }

    /**
     * @throws IllegalArgumentException if the value does not meet the annotation
     */
    protected abstract void validateValue(A attribute, String parameter, Object value);

    /**
     * @throws IllegalArgumentException if the annotation cannot be used with the parameter type
     */
    protected abstract void validateDeclaration(A attribute, Class<?> parameterType);

    /**
     * @return the default value of the parameter, or null when the annotation gives none
     */
    protected abstract Object getDefaultValue(A attribute, Class<?> parameterType);

    protected abstract void setParameterAttributes(ConfigurationDtoBuilder builder, A attribute, Parameter parameter);

    protected boolean isParameterType(Parameter parameter, Class<? extends Parameter> type)
    {
        return type.isInstance(parameter);
    }

    void validateValueInternal(Annotation attribute, String parameter, Object value)
    {
        validateValue(mAttribute.cast(attribute), parameter, value);
    }

    Object getDefaultValueInternal(Annotation attribute, Class<?> parameterType)
    {
        return getDefaultValue(mAttribute.cast(attribute), parameterType);
    }

    void setParameterAttributesInternal(ConfigurationDtoBuilder builder, Annotation attribute, Parameter parameter)
    {
        setParameterAttributes(builder, mAttribute.cast(attribute), parameter);
    }
}

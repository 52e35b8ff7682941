/*
 * Generic handler typed to the base Annotation class, so any annotation can be passed to it; it
 * performs no validation and only reads metadata. getDefaultValue yields a default only for enum
 * parameters whose annotation type carries a ConfigurationEnum marker, picking the defaultValue or
 * customerDefaultValue member by that marker's preferredDefault. setParameterAttributes copies
 * Optional, Description, SinceConfigurationVersion and Domain onto a Parameter, and for enum
 * parameters records the preference and both default strings. Annotation members are read
 * reflectively by name, and any failure is wrapped in a RuntimeException.
 */
package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.EnumParameter;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.dto.configuration.ParameterDomain;
import com.landetia.jx.dto.configuration.ValuePreferenceType;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public class DefaultAttributeHandler extends ConfigurationAttributeHandler<Annotation>
{
    /**
     * Names of the annotation members read reflectively; an annotation type such as
     * ConfigurationString declares members with exactly these names.
     */
    private static final String METHOD_FACTORY_DEFAULT = "defaultValue";
    private static final String METHOD_CUSTOMER_DEFAULT = "customerDefaultValue";

    protected DefaultAttributeHandler()
    {
        super(Annotation.class);
    }

    /**
     * Accepts any value: this handler enforces no range, length or pattern rule.
     */
    @Override
    protected void validateValue(Annotation attribute,
            String parameter,
            Object value)
    {
    }

    @Override
    protected void validateDeclaration(Annotation attribute,
            Class<?> parameterType)
    {
    }

    /**
     * Returns null unless the parameter type is an enum. Example: a marker preferring
     * CUSTOMER_DEFAULT yields the result of invoking the annotation's customerDefaultValue member,
     * while a marker set to NONE, or no marker at all, yields null.
     */
    @Override
    protected Object getDefaultValue(Annotation attribute,
            Class<?> parameterType)
    {
        // Special handling only for enum classes.
        Object ret = null;
        if (Enum.class.isAssignableFrom(parameterType))
        {
            // See if there is enum attribute in the annotation that contains
            // preference information.
            Class<?> annotationType = attribute.annotationType();
            // The marker is looked up on the annotation's own type, not on the annotated method,
            // so it works as a meta-annotation.
            ConfigurationEnum enumAttribute = annotationType.getAnnotation(ConfigurationEnum.class);
            if (enumAttribute != null)
            {
                ValuePreference preferredValue = enumAttribute.preferredDefault();
                String methodName = null;
                switch (preferredValue)
                {
                case DEFAULT:
                    methodName = METHOD_FACTORY_DEFAULT;
                    break;
                case CUSTOMER_DEFAULT:
                    methodName = METHOD_CUSTOMER_DEFAULT;
                    break;
                default:
                    break;
                }
                // NONE skips the reflective call, leaving null as the result.
                if (preferredValue != ValuePreference.NONE)
                {
                    try
                    {
                        // getMethod throws when the annotation type lacks the named member; that
                        // and any invocation failure become a RuntimeException.
                        Method method = annotationType.getMethod(methodName);
                        ret = method.invoke(attribute);
                    }
                    catch (Exception e)
                    {
                        throw new RuntimeException("Cannot get default value for an enum type",
                                e);
                    }
                }
            }
        }
        return ret;
    }

    @Override
    protected void setParameterAttributes(ConfigurationDtoBuilder builder,
            Annotation attribute,
            Parameter parameter)
    {
        // The branches are exclusive in this order, so the enum handling below is reached only for
        // annotations that are none of the four listed types.
        Class<?> type = attribute.annotationType();
        if (type.equals(Optional.class))
        {
            parameter.setOptional(true);
        }
        else if (type.equals(Description.class))
        {
            Description description = (Description) attribute;
            parameter.setDescription(description.value());
        }
        else if (type.equals(SinceConfigurationVersion.class))
        {
            SinceConfigurationVersion since = (SinceConfigurationVersion) attribute;
            builder.setParameterSinceVersion(parameter,
                    since.major(),
                    since.minor(),
                    since.build());
        }
        else if (type.equals(Domain.class))
        {
            Domain domain = (Domain) attribute;
            // Only PLATFORM maps to the platform domain; every other Domain value is recorded as
            // APPLICATION.
            switch (domain.value())
            {
            case PLATFORM:
                parameter.setDomain(ParameterDomain.PLATFORM);
                break;
            default:
                parameter.setDomain(ParameterDomain.APPLICATION);
                break;
            }
        }
        else if (parameter instanceof EnumParameter)
        {
            // The same marker that getDefaultValue reads also decides the preference stored on the
            // enum parameter.
            ConfigurationEnum enumAttribute = type.getAnnotation(ConfigurationEnum.class);
            if (enumAttribute != null)
            {
                EnumParameter enumParameter = (EnumParameter) parameter;
                ValuePreferenceType preferenceType;
                // Translates the annotation-side preference into the DTO enum; any value other
                // than the two defaults becomes NONE.
                switch (enumAttribute.preferredDefault())
                {
                case DEFAULT:
                    preferenceType = ValuePreferenceType.DEFAULT;
                    break;
                case CUSTOMER_DEFAULT:
                    preferenceType = ValuePreferenceType.CUSTOMER_DEFAULT;
                    break;
                default:
                    preferenceType = ValuePreferenceType.NONE;
                    break;
                }
                enumParameter.setPreferredDefault(preferenceType);
                try
                {
                    // Both defaults are recorded as strings whatever the preference, so the
                    // parameter carries factory and customer defaults side by side; a null method
                    // result skips that value.
                    Method defaultMethod = ClassUtils.getMethod(type,
                            METHOD_FACTORY_DEFAULT);
                    if (defaultMethod != null)
                    {
                        enumParameter.setDefaultValue(defaultMethod.invoke(attribute)
                                .toString());
                    }
                    Method customerDefaultMethod = ClassUtils.getMethod(type,
                            METHOD_CUSTOMER_DEFAULT);
                    if (customerDefaultMethod != null)
                    {
                        enumParameter.setCustomerDefaultValue(customerDefaultMethod.invoke(attribute)
                                .toString());
                    }
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Cannot get default value for an enum type",
                            e);
                }
            }
        }
    }
}

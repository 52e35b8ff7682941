/*
 * Validates and describes long-valued configuration parameters marked with ConfigurationLong.
 * validateDeclaration checks the declared type and any nonzero defaults. validateValue checks a
 * single value, an array or a list element by element. getDefaultValue picks the customer default
 * before the default, and setParameterAttributes copies the annotation's limits into a
 * LongParameter. Every value check goes through checkValue, which applies the min/max range and
 * then the allowed-values list.
 */
package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.LongParameter;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LongAttributeHandler extends ConfigurationAttributeHandler<ConfigurationLong> {
 
    public LongAttributeHandler() {
        super(ConfigurationLong.class);        
    }

    @Override
    protected void validateValue(ConfigurationLong attribute, String parameter, Object value) {
        // Dispatches on the runtime class; a long always arrives here as a boxed Long, since a
        // primitive passed as Object is boxed.
        Class<?> type = value.getClass();
        
        if(ClassUtils.isOneOfTypes(type, Long.class, long.class)) {
            checkValue(attribute, (Long)value);
        }
        else if(type == Long[].class) {
            // Each element is unboxed into the long loop variable before it is checked.
            Long array[] = (Long[])value;
            for(long temp: array) {
                checkValue(attribute, temp);
            }
        }
        else if(type == long[].class) {
            long array[] = (long[])value;
            for(long temp: array) {
                checkValue(attribute, temp);
            }
        }
        else if(List.class.isAssignableFrom(type)) { //List 
            List<?> list = (List<?>)value;
                
            // An empty list passes without checks, and only the first element's class decides
            // whether the list is treated as holding Long values.
            if(!list.isEmpty()) {
                if(list.get(0).getClass() == Long.class) {
                    
                    for(Object element: list) {
                        checkValue(attribute, (Long)element);
                    }
                }
                else {
                    throw new IllegalArgumentException("@ConfigurationLong does not support List of type " + type);
                }
            }
        }
        else {
            throw new IllegalArgumentException("Attribute " + attribute + " cannot be used with type " + type);
        }
    }

    @Override
    protected void validateDeclaration(ConfigurationLong attribute, Class<?> parameterType) {
        // List is accepted raw here, so element types are looked at only when a value arrives.
        boolean isLong = ClassUtils.isOneOfTypes(parameterType, Long.class, Long[].class, long.class, long[].class, List.class);
        
        if(!isLong) {
            throw new IllegalArgumentException("@ConfigurationLong cannot be used with type " + parameterType);
        }
        // A default of 0 is unset, as in getDefaultValue, and is not checked.
        if(attribute.customerDefaultValue() != 0L) {
            checkValue(attribute, attribute.customerDefaultValue());
        }
        if(attribute.defaultValue() != 0L) {
            checkValue(attribute, attribute.defaultValue());
        }
    }

    @Override
    protected Object getDefaultValue(ConfigurationLong attribute, Class<?> parameterType) {
        // Example: customerDefaultValue 0 and defaultValue 5 gives 5, while both 0 gives null; the
        // parameter type plays no part.
        long defaultValue = attribute.defaultValue();
        long customerDefaultValue = attribute.customerDefaultValue();
     
        Object ret = null;  //a value of 0L is treated as unset
        if(customerDefaultValue != 0L) {
            ret = customerDefaultValue;
        } 
        else if(defaultValue != 0L) {
            ret = defaultValue;
        }
        return ret;
    }

    @Override
    protected void setParameterAttributes(ConfigurationDtoBuilder builder, ConfigurationLong attribute,
            Parameter parameter) {
        // Parameters that isParameterType does not accept as a LongParameter are left untouched.
        if(!isParameterType(parameter, LongParameter.class)) {            
            return; 
        }
        
        LongParameter longParameter = (LongParameter)parameter;
        long[] allowedValues = attribute.allowedValues();
        // Allowed values are boxed one by one and appended to whatever the parameter's
        // allowed-values list already holds.
        if(allowedValues.length > 0) {
            List<Long> arrayValues = new ArrayList<>(allowedValues.length);
            
            for(long allwedValue: allowedValues) {
                arrayValues.add(allwedValue);
            }
            longParameter.getAllowedValues().getValue().addAll(arrayValues);
        }
        
        // Unlike getDefaultValue, these copies are unconditional, so a zero default is written to
        // the parameter as 0.
        longParameter.setMinValue(attribute.minValue());
        longParameter.setMaxValue(attribute.maxValue());
        longParameter.setDefaultValue(attribute.defaultValue());
        longParameter.setCustomerDefaultValue(attribute.customerDefaultValue());
    }

    private void checkValue(ConfigurationLong attribute, long value) {
        long min = attribute.minValue();
        long max = attribute.maxValue();
        long[] allowedValues = attribute.allowedValues();
        
        // Range comes first, then membership. Example: with min 1, max 10 and allowed {2, 4}, the
        // value 4 passes, 5 fails the allowed-values check, and 11 fails the range check before
        // the list is consulted.
        if(value >= min && value <= max) {
            if(allowedValues.length > 0) {
                boolean found = false;
                
                // The loop keeps scanning after a match; the result is the same either way.
                for(long temp: allowedValues) {
                    if(temp == value) {
                        found = true;
                    }
                }
                if(!found) {                    
                    String message = String.format("The given long value %d is not in in the list allowed values %s", value, Arrays.toString(allowedValues));
                    throw new IllegalArgumentException(message);
                }
            }
        }
        else {
            String message = String.format("The given long value %d is not within the range of %d - %d", value, min, max);
            throw new IllegalArgumentException(message);
        }        
    }
}

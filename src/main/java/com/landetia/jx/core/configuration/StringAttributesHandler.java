/*
 * Validates and describes String-valued configuration parameters marked with ConfigurationString.
 * validateDeclaration rejects unsupported declared types, inverted length bounds and uncompilable
 * patterns, then checks nonempty defaults. validateValue checks a String, each array element or
 * each list element. Every check goes through validate, which applies length, allowed values and
 * pattern in that order and throws IllegalArgumentException on the first failure.
 */
package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.dto.configuration.StringParameter;
import com.landetia.jx.utilities.string.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/* package */ class StringAttributesHandler extends ConfigurationAttributeHandler<ConfigurationString> {    
    public StringAttributesHandler() {
        super(ConfigurationString.class);
    }

    @Override
    public void validateValue(ConfigurationString attribute, String parameter, Object value) {
        // instanceof is false for null, so a null value falls through to the unsupported-type
        // error.
        if(value instanceof String) {
            validate(String.class.cast(value), attribute);
        }
        else if (value instanceof String[]) {
            String[] strings = String[].class.cast(value);
            
            // An empty array passes, and the first failing element stops the loop.
            for(String string : strings) {
                validate(string, attribute);
            }            
        } else if(value instanceof List) {
            List<?> list = List.class.cast(value);
            // Every element must be a String; an empty list passes with no checks.
            for(Object object : list) {
                if(object instanceof String) {
                    validate(String.class.cast(object), attribute);
                }
                else {
                    throw new IllegalArgumentException("@ConfigurationString must be only used with a List containg String objects");
                }
            }
        }
        else {
            throw new IllegalArgumentException("@ConfigurationString does not support the given argument type");
        }
    }

    @Override
    public void validateDeclaration(ConfigurationString attribute, Class<?> parameterType) {
        
        // Types are compared by identity, so only String, String[] and the List interface itself
        // are accepted; a parameter declared as a concrete list class is rejected.
        if(parameterType != String.class && parameterType != String[].class && parameterType != List.class) {
            throw new IllegalArgumentException("@ConfigurationString cannot be used with type " + parameterType);
        }
        int minLength = attribute.minLength();
        int maxLength = attribute.maxLength();
        
        // Equal bounds are allowed and require an exact length.
        if(minLength > maxLength) {
            throw new IllegalArgumentException("Minimun lenght must be greater than maximum length");
        }
        String pattern = attribute.pattern();
        // Compiling here makes a bad pattern fail at declaration time rather than inside
        // checkPattern on the first value.
        if(pattern.length() > 0) {
            try {
                Pattern.compile(attribute.pattern());
            }catch(PatternSyntaxException e) {
                throw new IllegalArgumentException("The given pattern " + pattern + " is not valid", e);
            }
        }
        String defaultValue = attribute.defaultValue();
        // An empty default means none is set; a nonempty one must meet the same length,
        // allowed-values and pattern rules as any value.
        if(defaultValue.length() > 0) {
                validate(defaultValue, attribute);
        }
        String customerDefaultValue = attribute.customerDefaultValue();
        if(customerDefaultValue.length() > 0) {
            validate(customerDefaultValue, attribute);
        }
        
    }
    
    @Override   
    public Object getDefaultValue(ConfigurationString attribute, Class<?> parameterType) {
        String ret = null;
        
        // Only a plain String parameter gets a default, while arrays and lists get null. Example:
        // an empty customer default and a default of "abc" gives "abc"; both empty gives an empty
        // string, not null.
        if(parameterType == String.class) {
            ret = attribute.customerDefaultValue();
            if(ret.length() == 0) {
                ret = attribute.defaultValue();
            }
        }
                 
        return ret;
    }
    
    @Override
    public void setParameterAttributes(ConfigurationDtoBuilder builder, ConfigurationString attribute, Parameter parameter) {
        if(!isParameterType(parameter, StringParameter.class)) {
            return;
        }
        StringParameter stringParameter = (StringParameter)parameter;
        String defaultValue = attribute.defaultValue();
        // Blank defaults and patterns are not copied, which leaves the parameter's existing values
        // in place; lengths are always copied.
        if(!StringUtils.isBlank(defaultValue)) {
            stringParameter.setDefaultValue(defaultValue);
        }
        String customerDefaultValue = attribute.customerDefaultValue();
        if(!StringUtils.isBlank(customerDefaultValue)) {
            stringParameter.setCustomerDefaultValue(customerDefaultValue);
        }
        String pattern = attribute.pattern();
        if(!StringUtils.isBlank(pattern)) {
            stringParameter.setPattern(pattern);
        }
        String[] allowedValues = attribute.allowedValues();
        if(allowedValues.length > 0) {
            // The annotation's values are appended to the parameter's existing allowed-values
            // list.
            List<String> arrayValues = Arrays.asList(allowedValues);
            stringParameter.getAllowedValues().getValue().addAll(arrayValues);
        }
        stringParameter.setMaxLength(attribute.maxLength());
        stringParameter.setMinLength(attribute.minLength());
    }

    private void checkAllowedValues(ConfigurationString attribute, String value) {
        String[] allowedValues = attribute.allowedValues();
        
        // With no allowed values declared, any string passes this check.
        if(allowedValues.length > 0) {
            boolean found = false;
            
            for(String allowedValue : allowedValues) {
                if (value.equals(allowedValue)) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                throw new IllegalArgumentException("The given value is not in the list of allowed values");
            }
        }
    }
    
    private void checkPattern(ConfigurationString attribute, String value) {
        String pattern = attribute.pattern();
        
        // Pattern.matches must match the whole string: with pattern [a-z]+, "abc" passes but
        // "abc1" fails.
        if((pattern.length() > 0) && !Pattern.matches(pattern, value)) {
            
            throw new IllegalArgumentException("The given value " + value + " does not match the regexp pattern: " + pattern);            
        }
    }
    
    private void checkMinMax(ConfigurationString attribute, String value) {
        int maxLength = attribute.maxLength();
        int minLength = attribute.minLength();
        int valueLength = value.length();
        
        // Example: with minLength 2 and maxLength 5, "a" is too short, "abcdef" is too long and
        // "abc" passes.
        if(valueLength < minLength) {
            throw new IllegalArgumentException("The given values is too short. Expected " + minLength + ", got " + valueLength);            
        }
        else if(valueLength > maxLength) {
            throw new IllegalArgumentException("The given values is too long. Expected " + maxLength + ", got " + valueLength);                        
        }            
    }

    private void validate(String value, ConfigurationString attribute) {
        // Length runs first, so an over-long value is reported as too long even if it is also not
        // allowed.
        checkMinMax(attribute, value);
        checkAllowedValues(attribute, value);
        checkPattern(attribute, value);        
    }    
}

package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.IntegerParameter;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JX Platform Configuration attribute handler for integer typed values. An
 * integer value or integer array may have {@link ConfigurationInt} 
 * annotations. An exception is thrown if the given (setter) method parameter
 * is has other type. Simple range and array values can be used to limit the 
 * range of the value. The ranges and arrays handled as natural integer
 * data types.
 * 
 * @see ConfigurationLong
 *
 */
final class IntegerAttributeHandler 
    extends ConfigurationAttributeHandler<ConfigurationInt>
{

    public IntegerAttributeHandler()
    {
        super(ConfigurationInt.class);
    }

    @Override
    protected void validateValue(ConfigurationInt attribute, String parameter, Object value)
    {
        // value must be non-null, or getClass throws NullPointerException.
        Class<?> type = value.getClass();
        //seek non-inheritance match. Choices : Integer, int , Integer[] int[], List
        if (ClassUtils.isOneOfTypes(type, Integer.class, int.class))
        {
            checkValue(attribute, (Integer)value);
        }
        else if (type == Integer[].class)
        {
            Integer[] array = (Integer[])value;
            // Unboxing into int makes a null element throw NullPointerException.
            for (int temp : array)
            {
                checkValue(attribute, temp);
            }
        }
        else if (type == int[].class)
        {
            int[] array = (int[])value;
            for (int temp : array)
            {
                checkValue(attribute, temp);
            }
        }
        //Note : we can rely on the fact that if there exists list it's of
        //       valid type. At least it compiles.
        else if (List.class.isAssignableFrom(type))
        {
            List<?> list = (List<?>)value;
            //check only non-empty list (we don't want to go type diving)
            //TODO : check for null elements, but it doesn't seem to be easy
            if (!list.isEmpty())
            {
                // Only the first element's class is checked. A later non-Integer element fails
                // with ClassCastException in the loop, and a null first element fails with
                // NullPointerException.
                if (list.get(0).getClass() != Integer.class)
                {
                    throw new IllegalArgumentException("@ConfigurationInt does not support List of type " + type);
                }
                // we know it is safe to cast
                for (Object element : list)
                {
                    checkValue(attribute, ((Integer)element).intValue()); //unbox
                }
            }
        }
        else            
            throw new IllegalArgumentException("Attribute " + attribute + " cannot be used with type " + type);
    }

    @Override
    protected void validateDeclaration(ConfigurationInt attribute, Class<?> parameterType)
    {
        //We need to know if Integer is valid or not
        boolean isInteger = ClassUtils.isOneOfTypes(parameterType, 
                                                    Integer.class, 
                                                    Integer[].class,
                                                    int.class,
                                                    int[].class,
                                                    List.class);
        
        
        if (!isInteger)
            throw new IllegalArgumentException("@ConfigurationInt cannot be used with type " + parameterType);
    
        //validate only those values we are using
        // A default left at zero is unset, as in getDefaultValue, and is not checked.
        if (attribute.customerDefaultValue() != 0)
            checkValue(attribute, attribute.customerDefaultValue());
        if (attribute.defaultValue() != 0)
            checkValue(attribute, attribute.defaultValue());
    }

    /**
     * Converts Integer value to a compatible type. The default value must be
     * non-zero m otherwise it is ignored
     */
    @Override
    protected Object getDefaultValue(ConfigurationInt  attribute, 
                                     Class<?> parameterType)
    {
        int defaultValue = attribute.defaultValue();
        int customerDefaultValue = attribute.customerDefaultValue();
        // Zero means unset. The customer default wins, then the default, otherwise null. For
        // example, a customer default of 0 with a default of 5 gives 5, so a real default of 0
        // cannot be expressed.
        Object ret = null;
        
        //value was set and it's different from default
        if (customerDefaultValue != 0)
        {
            ret = customerDefaultValue; //auto-box
        }
        else if (defaultValue != 0)
        {
            ret = defaultValue; //auto-box
        }
        
        return ret;
    }

    @Override
    protected void setParameterAttributes(ConfigurationDtoBuilder builder, 
                                          ConfigurationInt attribute, 
                                          Parameter parameter)
    {
        //check if we have unknown parameter type (safeguard)
        if (!isParameterType(parameter, IntegerParameter.class))
            return;
        
        IntegerParameter integerParameter = (IntegerParameter)parameter;

        int[] allowedValues = attribute.allowedValues();
        if (allowedValues.length > 0)
        {
            List<Integer> arrayValues = new ArrayList<Integer>(allowedValues.length);
            
            //auto-box
            for (int allwedValue : allowedValues)
            {
                arrayValues.add(allwedValue);
            }
            // Allowed values are appended to what the parameter already holds, so a second call
            // duplicates them.
            integerParameter.getAllowedValues().getValue().addAll(arrayValues);
        }
        integerParameter.setMinValue(attribute.minValue());
        integerParameter.setMaxValue(attribute.maxValue());
        integerParameter.setDefaultValue(attribute.defaultValue());
        integerParameter.setCustomerDefaultValue(attribute.customerDefaultValue());
    }

    
    
    /**
     * Checks the value and throws an exception if invalid
     * @param value
     */
    private void checkValue(ConfigurationInt attribute,int value)
    {
        int min = attribute.minValue();
        int max = attribute.maxValue();
        int[] allowedValues = attribute.allowedValues();                        
        // Bounds are inclusive and are checked before the allowed list. For example, with min 0,
        // max 10 and allowed {2, 4}, 4 passes, 5 fails membership and 11 fails the range.
        if (value < min || value > max)
        {
            String message = String.format("The given integer value %d is not within the range of %d - %d", 
                                            value,
                                            min,
                                            max);
            throw new IllegalArgumentException(message);
        }
        else if (allowedValues.length > 0)
        {
            boolean found = false;
            for (int temp : allowedValues)
            {
                // The loop has no break and scans every entry, so duplicates in allowedValues do
                // not change the result.
                if (temp == value)
                    found = true;
            }
            if (!found)
            {
                String message = String.format("The given integer value %d is not in in the list allowed values %s",
                                                value,
                                                Arrays.toString(allowedValues));
                throw new IllegalArgumentException(message);
            }
        }
    }
}

package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.DoubleParameter;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JX Platform Configuration attribute handler for double typed values. A
 * double value or double array may have {@link ConfigurationDouble} 
 * annotations. An exception is thrown if the given (setter) method parameter
 * is has other type. Same as with integers, range and array values can be 
 * used to limit the range of the value. Double and double array limits are
 * compared by using {@link BigDecimal} values. 
 *
 */
public class DoubleAttributeHandler 
    extends ConfigurationAttributeHandler<ConfigurationDouble>
{

    
    /**
     * Reference zero for detecting an unset default. BigDecimal comparison also treats -0.0 as
     * zero.
     */
    private static final BigDecimal DEFAULT_DOUBLE_VALUE = BigDecimal.valueOf(0.0);
    
    public DoubleAttributeHandler()
    {
        super(ConfigurationDouble.class);
    }

    @Override
    protected void validateValue(ConfigurationDouble attribute, String parameter, Object value)
    {
        // value must be non-null, or getClass throws NullPointerException.
        Class<?> type = value.getClass();
        //seek non-inheritance match. Choices : Double, double , Double[] double[], List
        if (ClassUtils.isOneOfTypes(type, Double.class, double.class))
        {
            checkValue(attribute, (Double)value);
        }
        else if (type == Double[].class)
        {
            Double[] array = (Double[])value;
            for (Double temp : array)
            {
                // Unboxing makes a null element throw NullPointerException.
                checkValue(attribute, temp);  //unbox
            }
        }
        else if (type == double[].class)
        {
            double[] array = (double[])value;
            for (double temp : array)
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
                // Only the first element's class is checked. A later non-Double element fails with
                // ClassCastException in the loop, and a null first element fails with
                // NullPointerException.
                if (list.get(0).getClass() != Double.class)
                {
                    throw new IllegalArgumentException("@ConfigurationDouble does not support List of type " + type);
                }
                // we know it is safe to cast
                for (Object element : list)
                {
                    checkValue(attribute, ((Double)element).doubleValue()); //unbox
                }
            }
        }
        else            
            throw new IllegalArgumentException("Attribute " + attribute + " cannot be used with type " + type);
    }

    @Override
    protected void validateDeclaration(ConfigurationDouble attribute, 
                                       Class<?> parameterType)
    {
        //We need to know if Double is valid or not
        boolean isDouble = ClassUtils.isOneOfTypes(parameterType, 
                                                   Double.class, 
                                                   Double[].class,
                                                   double.class,
                                                   double[].class,
                                                   List.class);
        
        if (!isDouble)
            throw new IllegalArgumentException("@ConfigurationDouble cannot be used with type " + parameterType);
    
        //validate only those values we are using
        // A default left at zero is unset, as in getDefaultValue, and is not checked.
        if (attribute.customerDefaultValue() != 0)
            checkValue(attribute, attribute.customerDefaultValue());
        if (attribute.defaultValue() != 0)
            checkValue(attribute, attribute.defaultValue());
    }

    /**
     * Converts double value to a compatible value. The default value must be
     * non-zero m otherwise it is ignored
     */
    @Override
    protected Object getDefaultValue(ConfigurationDouble attribute,
                                     Class<?> parameterType)
    {
        BigDecimal defaultValue = BigDecimal.valueOf(attribute.defaultValue());
        BigDecimal customerDefaultValue = BigDecimal.valueOf(attribute.customerDefaultValue());
        Object ret = null;
        
        //value was set and it's different from default
        if (DEFAULT_DOUBLE_VALUE.compareTo(customerDefaultValue) != 0)
        {
            ret = customerDefaultValue.doubleValue(); 
        }
        else if (DEFAULT_DOUBLE_VALUE.compareTo(defaultValue) != 0)
        {
            ret = defaultValue.doubleValue();
        }
        
        return ret;
    }

    @Override
    protected void setParameterAttributes(ConfigurationDtoBuilder builder,
                                          ConfigurationDouble attribute,
                                          Parameter parameter)
    {
        //check if we have unknown parameter type (safeguard)
        if (!isParameterType(parameter, DoubleParameter.class))
            return;
        
        DoubleParameter doubleParameter = (DoubleParameter)parameter;

        double[] allowedValues = attribute.allowedValues();
        if (allowedValues.length > 0)
        {
            List<Double> arrayValues = new ArrayList<Double>(allowedValues.length);
            
            //auto-box
            for (double allwedValue : allowedValues)
            {
                arrayValues.add(allwedValue);
            }
            // Allowed values are appended to what the parameter already holds, so a second call
            // duplicates them.
            doubleParameter.getAllowedValues().getValue().addAll(arrayValues);
        }
        doubleParameter.setMinValue(attribute.minValue());
        doubleParameter.setMaxValue(attribute.maxValue());
        doubleParameter.setDefaultValue(attribute.defaultValue());
        doubleParameter.setCustomerDefaultValue(attribute.customerDefaultValue());
    }

    
    
    /**
     * Checks the value and throws an exception if invalid
     * @param value
     */
    private void checkValue(ConfigurationDouble attribute, double value)
    {
        //user BigDecimal for proper decimal comparison
        BigDecimal min = BigDecimal.valueOf(attribute.minValue());
        BigDecimal max = BigDecimal.valueOf(attribute.maxValue());
        // BigDecimal.valueOf goes through Double.toString, so 0.1 compares as exactly 0.1 rather
        // than its binary expansion. For example, a max of 0.3 accepts 0.3.
        BigDecimal valueBigDecimal = BigDecimal.valueOf(value);
        
        
        double[] allowedValues = attribute.allowedValues();                        
        // Bounds are inclusive and are checked before the allowed values, so a value must pass
        // both. For example, with range 0-10 and allowed {2.5}, 11.0 fails the range and 3.0 fails
        // membership.
        if (valueBigDecimal.compareTo(min) == -1 || 
            valueBigDecimal.compareTo(max) == 1)
        {
            String message = String.format("The given double value %f is not within the range of %f - %f", 
                                            value,
                                            min,
                                            max);
            throw new IllegalArgumentException(message);
        }
        else if (allowedValues.length > 0)
        {
            boolean found = false;
            for (double temp : allowedValues)
            {
                // equals also compares scale, but both sides come from valueOf on a double, so
                // equal doubles have equal scales (2.0 is 2.0 on both sides).
                if (BigDecimal.valueOf(temp).equals(valueBigDecimal))
                    found = true;
            }
            if (!found)
            {
                String message = String.format("The given double value %f is not in in the list allowed values %s",
                                                value,
                                                Arrays.toString(allowedValues));
                throw new IllegalArgumentException(message);
            }
        }
    }
}

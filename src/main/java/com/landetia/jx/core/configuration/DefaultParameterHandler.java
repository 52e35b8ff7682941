/*
 * Converts configuration values to DTO parameters and back for types that the other handlers do
 * not cover. createParameter checks the container's declared type and makes the matching typed
 * builder call. On that path, primitive and wrapper arrays become lists, and sub configurations
 * become nested DTOs. getParameterValue goes the other way: it rebuilds arrays, enum constants and
 * sub configuration instances from a parameter's single value or its value list. List-typed values
 * go through createListParameter, which uses the assigned list first and otherwise takes the
 * element type from annotations. The class declares no fields, so each call works only on its
 * arguments.
 */
package com.landetia.jx.core.configuration;

import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.dto.configuration.Values;
import com.landetia.jx.utilities.lang.ArrayUtils;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * JX Platform Configuration parameter handler for other types or complex container
 * types. The class is used to handle all other types not handled by other {@link ConfigurationParameterHandler}
 * implementations
 */
class DefaultParameterHandler extends ConfigurationParameterHandler<Object>
{
    public DefaultParameterHandler()
    {
        // Passes Object.class to the superclass as the handled type; the actual choice of
        // parameter kind is made by the type checks in createParameter.
        super(Object.class);
    }

    
    @Override
    protected ConfigurationValueContainer<Object> createValueContainer(Object value)
    {
        // Only the value is stored here; the type and parameter name that createParameter later
        // reads from the container are not set by this method.
        ConfigurationValueContainer<Object> objectContainer = new ConfigurationValueContainer<Object>();
        objectContainer.setValue(value);
        return objectContainer;
    }

    @Override
    protected Parameter createParameter(ConfigurationDtoBuilder builder,
                                        ConfigurationValueContainer<Object> value)
    {
        // With null attributes, a List-typed container whose value is null gets no parameter,
        // because createListParameter has nothing to fall back on and returns null.
        return createParameter(builder, value, null);
    }
    
    
    /**
     * Creates parameter with the given attributes to given
     * {@link ConfigurationDtoBuilder}. A parameter is created from the given
     * value container class type and value.
     *
     * @param   builder         DTO builder
     * @param   container       Value container
     * @param   attributes      Attributes list for the value (can be null)
     * @return  Returns created parameter.
     */
    protected Parameter createParameter(ConfigurationDtoBuilder builder,
                                        ConfigurationValueContainer<?> container,
                                        List<Annotation> attributes)
    {
        // Stays null when the type matches no branch, for example a Map or a plain class that is
        // not a Configuration or enum, so the caller receives null instead of an exception.
        Parameter ret = null;
        
        Class<?> type = container.getType();
        String parameter = container.getParameterName();
        Object value = container.getValue();
        
        if (type.equals(String.class))
        {
            // Type checks use exact class equality, so the order of the branches matters only for
            // the subtype checks at the end (Configuration, then Enum).
            ret = builder.addStringParameter(parameter, ((String)value));
        }
        else if (type.equals(String[].class))
        {
            List<String> list = null;
            if (value != null)
                list = Arrays.asList((String[])value);
            // A null array gives a null list, not an empty one; Arrays.asList returns a fixed-size
            // view backed by the array.
            ret = builder.addStringListParameter(parameter, list);
            
        }
        else if (ClassUtils.isOneOfTypes(type, 
                                         int.class, 
                                         Integer.class))
        {
            // The value is held as Object, so a primitive int arrives already boxed and the
            // Integer cast covers both int and Integer; a null value is passed on as null.
            ret = builder.addIntegerParameter(parameter, 
                                         (Integer)value);
                
        }
        else if (ClassUtils.isOneOfTypes(type, 
                                         int[].class, 
                                         Integer[].class))
        {
           
            // The helper looks at the runtime class of the value, not the declared type, to decide
            // between int[] and Integer[].
            ret = builder.addIntegerListParameter(parameter, 
                                         createIntegerList(value));
            
        }
        else if (ClassUtils.isOneOfTypes(type, 
                                         double.class, 
                                         Double.class))
        {
            ret = builder.addDoubleParameter(parameter, 
                                         (Double)value);
        }
        else if (ClassUtils.isOneOfTypes(type, 
                                         double[].class, 
                                         Double[].class))
        {
            ret = builder.addDoubleListParameter(parameter, 
                                         createDoubleList(value));
            
        }
        else if (ClassUtils.isOneOfTypes(type, 
                                            long.class, 
                                            Long.class))
        {
            ret = builder.addLongParameter(parameter, (Long)value);
        }
        else if (ClassUtils.isOneOfTypes(type, 
                                               long[].class, 
                                               Long[].class))
        {

            ret = builder.addLongListParameter(parameter, 
                                         createLongList(value));

        }
        else if (ClassUtils.isOneOfTypes(type, 
                                               boolean.class, 
                                               Boolean.class))
        {
            ret = builder.addBooleanParameter(parameter, (Boolean)value);
        }
        else if (ClassUtils.isOneOfTypes(type,
                                               boolean[].class, 
                                               Boolean[].class))
        {

            ret = builder.addBooleanListParameter(parameter, 
                                         createBooleanList(value));

        }
        
        else if (type.equals(List.class))
        {
            // Only a declared type of exactly List reaches this branch; a container typed as
            // ArrayList matches no branch and yields null.
            ret = createListParameter(builder, container, attributes);
        }
        // Note : special handling for sub configurations
        else if (Configuration.class.isAssignableFrom(type))
        {
            // The value must be non-null and implement SerializableConfiguration, since toDto is
            // called on it directly to nest the sub configuration.
            SerializableConfiguration config = (SerializableConfiguration)value;
            ConfigurationDto configDto = config.toDto();
            ret = builder.addConfigurationParameter(parameter, 
                                                    configDto);
        }
        else if (Enum.class.isAssignableFrom(type))
        {
            // The declared enum class is passed along with the constant itself.
            ret = builder.addEnumParameter(parameter, (Enum) value, type);
        } 
        return ret;
    }

    
    protected Object getParameterValue(Parameter parameter,
                                       Class<?> type)
    {
        
        // A scalar comes from getValue and a list from getValues; the list is consulted only when
        // the scalar is null.
        Object value = parameter.getValue();
        Values<?> values = parameter.getValues();
        
        // we need special handling for enum and sub configurations 
        if (value == null && values != null)
        {
                List<?> listValue = values.getValue();
                // An empty stored list leaves value null, so it reads back as null rather than as
                // an empty array or list.
                if (!listValue.isEmpty())
                {
                    if(type.isArray())
                    {
                        // The list is converted using the array's component type, e.g. String for
                        // a String[] setter, so the result can be assigned to the array-typed
                        // parameter.
                        value = ArrayUtils.toTypedArray(listValue, 
                                                        type.getComponentType());
                    }
                    else if (ClassUtils.isGenericList(listValue, ConfigurationDto.class))
                    {
                        @SuppressWarnings("unchecked")
                        List<ConfigurationDto> configurations = (List<ConfigurationDto>)listValue;
                        // Each ConfigurationDto element becomes a Configuration instance, and the
                        // list keeps the original element order.
                        value = convertSubConfigurations(configurations);
                    }
                    else
                        value = listValue;
                }
        }
        // Note : special handling for sub configurations and enums
        else if (value != null && value instanceof ConfigurationDto)
        {
           // A single nested DTO is turned into a live configuration instance through
           // convertConfiguration.
           value = convertConfiguration((ConfigurationDto)value);   
        }
        else if ((value != null) && (type.isEnum()))
        {
            // Enums are stored by constant name; e.g. "APPLICATION" with DomainType.class becomes
            // DomainType.APPLICATION.
            value =  convertEnum(type, value);
        }
        
        return value;
    }
    
    
    /**
     * Converts given string value to a constant of the given enum type
     */
    private Enum<?> convertEnum(Class<?> enumType, Object value)
    {
        if (!enumType.isEnum())
            throw new IllegalArgumentException("The given type is not an enum");
        if (!(value instanceof String))
            throw new IllegalArgumentException("The given value is not a string and cannot be converted to enum");
        // asSubclass makes the raw Class fit Enum.valueOf's generic signature. The lookup is
        // case-sensitive, and an unknown name makes Enum.valueOf throw IllegalArgumentException.
        return Enum.valueOf(enumType.asSubclass(Enum.class), (String)value);
    }
    
    
    /**
     * Converts given list of {@link ConfigurationDto} to actual Configurations
     */
    private Object convertSubConfigurations(List<ConfigurationDto> configurations)
    {
        // Presized to the input, with one converted configuration per DTO, in the same order.
        List<Object> convertedConfigurations = new ArrayList<Object>(configurations.size());
        for (ConfigurationDto dto :  configurations)
        {
            convertedConfigurations.add(convertConfiguration(dto));
        }
        return convertedConfigurations;
    }
    
    private Configuration convertConfiguration(ConfigurationDto configuration)
    {
        Class<?> clazz;
        try
        {
            // The DTO's interface name chooses the class to instantiate. LinkageError is caught as
            // well, so a class that fails to link or initialise is reported as the same
            // IllegalArgumentException, with the cause attached.
            clazz = Class.forName(configuration.getInterfaceName());
        }
        catch (ClassNotFoundException | LinkageError e)
        {
            throw new IllegalArgumentException("The given " +
                    "interface " + configuration.getInterfaceName() +
                    " is not a valid interface",e);
        }
        
        // A name that loads but is not a Configuration subtype is rejected before any instance is
        // created.
        if(!Configuration.class.isAssignableFrom(clazz))
            throw new IllegalArgumentException("The given " +
                    "interface " + configuration.getInterfaceName() +
                    " does not extend Configuration");
        
        
        // The factory creates an empty instance of the interface. The cast assumes that instance
        // implements SerializableConfiguration, so that fromDto can fill it from the DTO.
        Configuration ret  = (Configuration)
                ConfigurationFactory.newConfigurationInstance(clazz);
        SerializableConfiguration serializableConfig = 
                (SerializableConfiguration)ret;
        serializableConfig.fromDto(configuration);
        
        return ret;
    }
    

    private Parameter createListParameter(ConfigurationDtoBuilder builder,
                                          ConfigurationValueContainer<?> container,
                                          List<Annotation> attributes)
    {
        Parameter ret = null;

        String parameter = container.getParameterName();
        Object value = container.getValue();
        
        // The assigned value wins over the attributes. A list built from an attribute carries only
        // the element type with a null value, and is used only when the assigned value gave no
        // parameter.
        if (value != null) //list assigned
        {
            ret = createListFromValue(builder, parameter, value); 
        }
        if (ret == null && attributes != null) //attached value
        {
            // Also reached when a non-null list has an unsupported element type
            // (createListFromValue returns null). In that case, for example, an attached
            // @ConfigurationInt still yields an integer list parameter, with a null value.
            ret = createListFromAttribute(builder, parameter,attributes);
        }
        return ret;
    }


    /**
     * Creates a list parameter from a non-null list. The parameter type is
     * chosen from the element type of the list.
     */
    private Parameter createListFromValue(ConfigurationDtoBuilder builder, String parameterName, Object value)
    {
        Parameter ret = null;
        // A raw List is used because each builder method needs its own element type; the element
        // type is known only from the isGenericList checks. The first matching check wins, in the
        // order String, Integer, Long, Double, Boolean, Configuration.
        List listValue =((List) value);
        if (ClassUtils.isGenericList(value, String.class))
        {
            ret = builder.addStringListParameter(parameterName, listValue);
        }
        else if(ClassUtils.isGenericList(value, Integer.class))
        {
            ret = builder.addIntegerListParameter(parameterName, listValue);
        }
        else if(ClassUtils.isGenericList(value, Long.class))
        {
            ret = builder.addLongListParameter(parameterName, listValue);
        }
        else if(ClassUtils.isGenericList(value, Double.class))
        {
            ret = builder.addDoubleListParameter(parameterName, listValue);
        }
        else if(ClassUtils.isGenericList(value, Boolean.class))
        {
            ret = builder.addBooleanListParameter(parameterName, listValue);
        }
        else if (ClassUtils.isGenericList(value, Configuration.class))
        {
            List<ConfigurationDto> dtos = new ArrayList<ConfigurationDto>(listValue.size());
            
            for (Object config : listValue)
            {
                // Each element is cast to SerializableConfiguration and turned into a DTO in list
                // order, so the nested DTO list lines up with the original list.
                SerializableConfiguration serializableConfig = (SerializableConfiguration)config;
                dtos.add(serializableConfig.toDto());
            }
            ret = builder.addConfigurationListParameter(parameterName, dtos);
        }
        
        return ret;
    }

    
    /**
     * Creates List of {@link Double} values from a double or Double array
     */
    private List<Double> createDoubleList(Object array)
    {
        List<Double> ret = null;
        if ( array != null)
        {
            // The runtime class decides: a double[] is copied with boxing, e.g. {1.5, 2.0} gives
            // [1.5, 2.0]. A Double[] is wrapped without copying, so later changes to the array
            // show in the list.
            if (array.getClass().equals(double[].class)) //primitive
            {
                double[]doubleArray = (double[])array;
                ret = new ArrayList<Double>(doubleArray.length);
                for (double value : doubleArray)  //auto-box
                    ret.add(value);
            }
            else //wrapper class
            {
                ret = Arrays.asList((Double[])array);
            }
        }
        
        return ret;
    }
    
    /**
     * Creates List of {@link Integer} values from an int or Integer array
     */
    private List<Integer> createIntegerList(Object array)
    {
        List<Integer> ret = null;
        if ( array != null)
        {
            // Same split as createDoubleList: an int[] is copied into a new ArrayList, while an
            // Integer[] becomes a fixed-size view backed by the array.
            if (array.getClass().equals(int[].class)) //primitive
            {
                int[]intArray = (int[])array;
                ret = new ArrayList<Integer>(intArray.length);
                for (int value : intArray)  //auto-box
                    ret.add(value);
            }
            else //wrapper class
            {
                ret = Arrays.asList((Integer[])array);
            }
        }
        
        return ret;
    }
    
    /**
     * Creates List of {@link Long} values from a long or Long array
     */
    private List<Long> createLongList(Object array)
    {
        List<Long> ret = null;
        if ( array != null)
        {
            // A long[] is boxed element by element into a new list; a Long[] is wrapped by
            // Arrays.asList without copying.
            if (array.getClass().equals(long[].class)) //primitive
            {
                long[]longArray = (long[])array;
                ret = new ArrayList<Long>(longArray.length);
                for (long value : longArray)  //auto-box
                    ret.add(value);
            }
            else //wrapper class
            {
                ret = Arrays.asList((Long[])array);
            }
        }
        
        return ret;
    }
    
    /**
     * Creates List of {@link Boolean} values from a boolean or Boolean array
     */
    private List<Boolean> createBooleanList(Object array)
    {
        List<Boolean> ret = null;
        if ( array != null)
        {
            // A boolean[] is copied with boxing into a new list; a Boolean[] is wrapped as a
            // fixed-size view of the array.
            if (array.getClass().equals(boolean[].class)) //primitive
            {
                boolean[]booleanArray = (boolean[])array;
                ret = new ArrayList<Boolean>(booleanArray.length);
                for (boolean value : booleanArray)  //auto-box
                    ret.add(value);
            }
            else //wrapper class
            {
                ret = Arrays.asList((Boolean[])array);
            }
        }
        
        return ret;
    }
    

    
    /**
     * Creates list of the given type (assumes that there only one type is allowed) 
     */
    private Parameter createListFromAttribute(ConfigurationDtoBuilder builder, String parameterName, List<Annotation> attributes)
    {
        // Stays null when no attribute names a supported element type.
        Parameter ret = null;
        
        // The first recognised attribute wins because each match breaks out of the loop. Unrelated
        // annotations such as Description are skipped, and every parameter made here gets a null
        // value, so only its element type is recorded.
        for(Annotation attribute : attributes)
        {
            Class<? extends Annotation> attributeType = attribute.annotationType();

            if (attributeType.equals(ConfigurationString.class))
            {
                ret = builder.addStringListParameter(parameterName, null);
                break;
            }
            else if (attributeType.equals(ConfigurationInt.class))
            {
                ret = builder.addIntegerListParameter(parameterName, null);
                break;
            }
            else if (attributeType.equals(ConfigurationLong.class))
            {
                ret = builder.addLongListParameter(parameterName, null);
                break;
            }
            else if (attributeType.equals(ConfigurationDouble.class))
            {
                ret = builder.addDoubleListParameter(parameterName, null);
                break;
            }
            else if (attributeType.equals(ConfigurationBoolean.class))
            {
                ret = builder.addBooleanListParameter(parameterName, null);
                break;
            }
        }
        
        return ret;
    }
}

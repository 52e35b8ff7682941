package com.landetia.jx.core.configuration;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.ConfigurationDtoFactory;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The invocation handler used for all JX configurations
 */
class DefaultInvocationHandler implements InvocationHandler, Externalizable
{
    private static final JxLogger sLogger = JxLoggerFactory.getLogger(DefaultInvocationHandler.class);

    private static final long SERIALIZATION_CONFIGURATION_ID = 6415588153030195914L;
    private static final short SERIALIZATION_FORMAT_VERSION = 1;
    private static final short SERIALIZATION_FORMAT = 1;
    private static final int SERIALIZATION_EMPTY_BYTES = 116;
    private static final byte[] SERIALIZATION_EMPTY_BYTE_ARRAY = new byte[SERIALIZATION_EMPTY_BYTES];

    private static final String METHOD_WRITE = "write";
    private static final String METHOD_READ = "read";
    private static final String METHOD_TO_DTO = "toDto";
    private static final String METHOD_FROM_DTO = "fromDto";
    private static final String METHOD_EQUALS = "equals";
    private static final String METHOD_SET_IMMUTABLE = "setImmutable";
    private static final String METHOD_IS_MUTABLE = "isMutable";

    private static final String FIELD_ID = "id";
    private static final String PARAM_IMMUTABLE = "immutable";

    private final Map<Class<?>, ConfigurationAttributeHandler<?>> mAttributeHandlers = new HashMap<>();
    private final Map<Class<?>, ConfigurationParameterHandler<?>> mParameterHandlers = new HashMap<>();
    private final DefaultParameterHandler mDefaultParameterHandler;
    private final DefaultAttributeHandler mDefaultAttributeHandler;

    private ConfigurationValuesContainer mValues = new ConfigurationValuesContainer();
    private Class<?> mProxyInterface;
    private Boolean mImmutable;

    /** Creates a new instance of the invocation handler class. */
    public DefaultInvocationHandler()
    {
        mDefaultParameterHandler = new DefaultParameterHandler();
        mDefaultAttributeHandler = new DefaultAttributeHandler();
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(final Object proxy,
                         final Method method,
                         final Object[] args)
        throws Throwable
    {
        // The return value
        Object ret = null;

        // The method name
        String methodName = method.getName();

        if (methodName.startsWith("set"))
        {
            ret = handleInvokeSet(proxy, method, args);
        }
        else if (methodName.startsWith("get"))
        {
            ret = handleInvokeGet(proxy, method, args);
        }
        else if (methodName.equals(METHOD_IS_MUTABLE))
        {
            ret = isMutable();
        }
        else if (methodName.equals(METHOD_WRITE))
        {
            handleInvokeWrite(proxy, method, args);
        }
        else if (methodName.equals(METHOD_READ))
        {
            handleInvokeRead(proxy, method, args);
        }
        else if (methodName.equals(METHOD_TO_DTO))
        {
            ret = handleInvokeToDto(proxy, method, args);
        }
        else if (methodName.equals(METHOD_FROM_DTO))
        {
            handleInvokeFromDto(proxy, method, args);
        }
        else
        {
            /*
             * The method does not have compile time information
             */
            if (sLogger.isDebugEnabled())
            {
                Class<?> configInterface = getProxyConfigurationInterface(proxy);
                sLogger.debug("Invoking method {} which is not defined in the configuration interface {}",
                              method.toString(),
                              configInterface.getName());
            }

            /*
             * Check if the method belongs to Object and try to invoke it in
             * this class
             */
            for (Method objectMethod : Object.class.getMethods())
            {
                if (objectMethod.equals(method))
                {
                    if (methodName.equals(METHOD_EQUALS))
                    {
                        Object arg = args[0];
                        ret = (proxy.getClass().isInstance(arg) &&
                               super.equals(Proxy.getInvocationHandler(arg)));
                    }
                    else
                    {
                        ret = method.invoke(this, args);
                    }

                    break;
                }
            }
        }

        // If the return value is still null and the return type is primitive
        // the invocation will fail => Create a return value of the correct type
        if (ret == null)
        {
            Class<?> returnType = method.getReturnType();
            if (returnType != void.class && returnType.isPrimitive())
            {
                ret = ClassUtils.primitiveToWrapperObject(returnType);
            }
        }

        return ret;
    }

    /** Adds a new configuration attribute handler */
    public void addConfigurationAttributeHandler(ConfigurationAttributeHandler<?> handler)
    {
        mAttributeHandlers.put(handler.getSupportedAttribute(), handler);
    }

    /** Adds a new configuration parameter handler */
    public void addConfigurationParameterHandler(ConfigurationParameterHandler<?> handler)
    {
        mParameterHandlers.put(handler.getSupportedType(), handler);
    }

    /**
     * Sets the proxy interface
     * 
     * @param clazz - the interface class of the configuration
     */
    public void setProxyInterface(Class<?> clazz)
    {
        mProxyInterface = clazz;
    }

    /** {@inheritDoc} */
    @Override
    public void writeExternal(ObjectOutput output)
        throws IOException
    {
        // The container that is written to stream
        ConfigurationValuesContainer ctr = new ConfigurationValuesContainer();

        // The mValues container is locked everywhere where it is modified
        // so locking it here assures that the new container will be consistent
        synchronized (mValues)
        {
            // Process all parameters
            for (String parameter : mValues.getKeys())
            {
                // Get the parameter attributes
                List<Annotation> attributes = getParameterAttributes(mProxyInterface, parameter);

                // Add the parameter only if it is not transient
                if (!isTransient(attributes, TransienceType.PERSISTENCE))
                {
                    ctr.put(parameter, mValues.get(parameter));
                }
            }
        }

        // Write the data and the interface class to output
        output.writeObject(ctr);
        output.writeObject(mProxyInterface);
    }

    /** {@inheritDoc} */
    @SuppressWarnings({
            "unchecked",
            "javadoc"
    })
    @Override
    public void readExternal(ObjectInput input)
        throws IOException, ClassNotFoundException
    {
        mValues = ConfigurationValuesContainer.class.cast(input.readObject());
        mProxyInterface = (Class<?>)input.readObject();

        // Add the configuration handlers to the configuration instance
        try
        {
            ConfigurationFactory.addConfigurationHandlers(mProxyInterface, this);
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            throw new IOException("Error intialising handlers", e);
        }
    }

    /** Handles the getter method */
    private Object handleInvokeGet(final Object proxy,
                                   final Method method,
                                   final Object[] args)
        throws Throwable
    {
        // Get the parameter name
        String parameter = getConfigurationParameter("get", method);

        // The return value
        Object ret;

        // Try to get the value
        ConfigurationValueContainer<?> container = mValues.get(parameter);
        if (container != null)
        {
            ret = container.getValue();
            sLogger.debug("Returning value {} for parameter {}", ret, parameter);
        }
        else
        {
            // Value for the parameter has not been set, try to get it from the
            // default attribute
            ret = getDefaultValue(method);
            if (ret == null)
            {
                // Check other methods as the current method might not have default
                // attributes
                Method[] methods = getProxyConfigurationInterface(proxy).getMethods();

                // Process all methods (but not method) to find the default value
                for (Method mtd : methods)
                {
                    if (!mtd.equals(method) && ConfigurationFactory.isParameterMethod(mtd, parameter))
                    {
                        ret = getDefaultValue(mtd);
                        if (ret != null)
                        {
                            sLogger.debug("Returning default value {} for parameter {}", ret, parameter);
                            break;
                        }
                    }
                }
            }

            // Get the return type of the method
            Class<?> returnType = method.getReturnType();

            if (Configuration.class.isAssignableFrom(returnType))
            {
                // Create a new InvocationHandler. The instance is stored
                // to values and also used as the return value.
                ret = createChildHandler(returnType);
            }

            if (ret == null && returnType.equals(List.class))
            {
                ret = ArrayList.class.newInstance();
            }

            if (ret != null)
            {
                // In cases where the value was returned from the getter, the
                // value should be stored as the user might otherwise get
                // different values depending on if the value has been set or not

                // Store the new value
                storeValue(parameter, ret);
            }
            else
            {
                // The value was not found => check if a value can be created for the
                // parameter
                ConfigurationParameterHandler<?> handler = mParameterHandlers.get(returnType);
                if (handler != null)
                {
                    // Create a value for the parameter
                    ConfigurationValueContainer<?> returnValue = handler.createValueContainer(null);
                    if (returnValue != null)
                    {
                        ret = returnValue.getValue();
                        mValues.put(parameter, returnValue);
                    }
                }

                sLogger.debug("Returning value {} for parameter {}", ret, parameter);
            }
        }

        return ret;
    }

    /** Handles the setter method */
    private Object handleInvokeSet(final Object proxy,
                                   final Method method,
                                   final Object[] args)
        throws Throwable
    {
        // Get the parameter name
        String parameter = getConfigurationParameter("set", method);

        // Check whether this instance can be changed at all.
        // The 'id' value can be set even when the instance has been
        // set to immutable
        if (!isMutable() && !parameter.equals(FIELD_ID))
        {
            sLogger.warn("Invoking a set method on immutable configuration instance");
            throw new IllegalStateException("This configuration is immutable and cannot be changed");
        }

        // Check if setImmutable() is called
        if (method.getName().equals(METHOD_SET_IMMUTABLE))
        {
            setImmutable(proxy);
        }
        else
        {
            handleInvokeSet(parameter, method.getAnnotations(), args[0]);
            sLogger.debug("Stored value {} for parameter {}", args[0], parameter);
        }

        return null;
    }

    private void setImmutable(final Object proxy)
    {
        // Get the interface classes of the configuration
        Class<?> configurationInterface = getProxyConfigurationInterface(proxy);

        // Get the parameter infos
        Map<String, ParameterInfo> parameters = getParameterInfos(configurationInterface);

        // Check for sub configurations
        for (Map.Entry<String, ParameterInfo> entry : parameters.entrySet())
        {
            ParameterInfo info = entry.getValue();

            if (Configuration.class.isAssignableFrom(info.type))
            {
                // The parameter is a sub configuration => needs to be set to immutable too
                // Get the value for the parameter
                ConfigurationValueContainer<?> container = mValues.get(info.parameterName);
                Configuration subConfig;
                if (container != null)
                {
                    subConfig = (Configuration)container.getValue();
                }
                else
                {
                    // Value is not set, create a new instance and set it as immutable
                    subConfig = (Configuration)createChildHandler(info.type);
                    storeValue(info.parameterName, subConfig);
                }

                subConfig.setImmutable();
            }
        }

        // Set the immutable flag
        storeValue(PARAM_IMMUTABLE, true);
        mImmutable = true;
    }

    private void handleInvokeSet(String parameter, Annotation[] attributes, Object value)
    {
        // Process all attributes in the method
        for (Annotation annotation : attributes)
        {
            // Get handler for the annotation
            ConfigurationAttributeHandler<?> handler = mAttributeHandlers.get(annotation.annotationType());
            if (handler != null)
            {
                try
                {
                    // Handler found => let it validate the value
                    handler.validateValueInternal(annotation, parameter, value);
                }
                catch (IllegalArgumentException e)
                {
                    // Validation failed => throw the exception
                    throw e;
                }
                catch (Exception e)
                {
                    // Invoking the validateValue method failed
                    String message = String.format("Validator for annotation %s failed", annotation);
                    sLogger.error(message, e);
                }
            }
        }

        // Store the new value
        storeValue(parameter, value);
    }

    private Object getDefaultValue(Method method)
    {
        // The return value
        Object ret = null;

        // The attributes in the method
        Annotation[] annotations = method.getAnnotations();

        // Try to get the value from any of the annotations
        for (Annotation annotation : annotations)
        {
            // Get attribute handler for the annotation
            ConfigurationAttributeHandler<?> handler = mAttributeHandlers.get(annotation.annotationType());

            // Find the (return) type of the value
            Class<?> type = method.getReturnType();
            if (type.equals(Void.TYPE))
            {
                // The return type is void => use the parameter type
                type = method.getParameterTypes()[0];
            }

            if (handler != null)
            {
                // There is a handler for the annotation => get the default
                // value
                ret = handler.getDefaultValueInternal(annotation, type);
            }
            else
            {
                // There is no handler for the attribute => try default handler
                ret = mDefaultAttributeHandler.getDefaultValueInternal(annotation, type);
            }

            if (ret != null)
            {
                // Value found => break the loop
                break;
            }
        }

        return ret;
    }

    @SuppressWarnings({
            "rawtypes",
            "unchecked"
    })
    private void storeValue(String parameter, Object object)
    {
        // Find the value type; a null value has none and is kept by the default handler
        Class<?> valueType = (object != null) ? object.getClass() : null;

        // The value container
        ConfigurationValueContainer<?> container;

        // Find a handler for the value type
        ConfigurationParameterHandler<?> parameterHandler = mParameterHandlers.get(valueType);
        if (parameterHandler != null)
        {
            // Handler for the value type => store the value
            container = parameterHandler.createValueContainerInternal(object);
        }
        else
        {
            // Use the default handler to create the container
            container = mDefaultParameterHandler.createValueContainer(object);
        }

        // Store the new value container
        mValues.put(parameter, container);
    }

    /**
     * Returns the configuration parameter from the method.
     * 
     * @param prefix - the method name prefix
     * @param method - the method to process
     * 
     * @return the configuration parameter name
     */
    private String getConfigurationParameter(String prefix, Method method)
    {
        // Get the parameter name
        String parameter = method.getName().substring(prefix.length());

        // Set the parameter name starts to be lower case
        parameter = Character.toLowerCase(parameter.charAt(0)) + parameter.substring(1);

        return parameter;
    }

    /** Handles the read method */
    private void handleInvokeRead(final Object proxy,
                                  final Method method,
                                  final Object[] args)
        throws IOException
    {
        if (args.length == 0 || !(args[0] instanceof InputStream))
        {
            throw new IllegalArgumentException("The read method does not contain a type of InputStream");
        }

        InputStream stream = (InputStream)args[0];

        try (ObjectInputStream objectStream = new ObjectInputStream(stream))
        {
            // Read the header information
            readHeader(objectStream);

            // Read the configuration itself
            readExternal(objectStream);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrow as IOException to maintain consistency in method signature
            throw new IOException(e);
        }
    }

    private void readHeader(ObjectInputStream objectStream)
        throws IOException
    {
        // Start reading the header
        long id = objectStream.readLong();
        short formatVersion = objectStream.readShort();
        short format = objectStream.readShort();

        sLogger.debug("Deserialised configuration header. Id: {}, format version: {}, format: {}",
                      id,
                      formatVersion,
                      format);

        // Check that the header is not corrupted
        if (id != SERIALIZATION_CONFIGURATION_ID ||
            formatVersion != SERIALIZATION_FORMAT_VERSION ||
            format != SERIALIZATION_FORMAT)
        {
            throw new IOException("The stream does not contain valid JX configuration data. Id: " + id);
        }

        // Read the empty bytes
        objectStream.skipBytes(SERIALIZATION_EMPTY_BYTES);
    }

    @SuppressWarnings("resource")
    private void handleInvokeWrite(final Object proxy,
                                   final Method method,
                                   final Object[] args)
        throws IOException
    {
        // Validate the parameter
        if (args.length == 0 || !(args[0] instanceof OutputStream))
        {
            throw new IllegalArgumentException("The write method does not contain a type of OutputStream");
        }

        try (ObjectOutputStream objectStream = new ObjectOutputStream((OutputStream)args[0]))
        {
            writeHeader(objectStream);

            // Start writing the configuration
            writeExternal(objectStream);

            // make sure all the data is written to stream before the stream is closed
            objectStream.flush();
        }
    }

    private void writeHeader(ObjectOutputStream objectStream)
        throws IOException
    {
        // Write header information
        sLogger.debug("Serialising configuration header. Id: {}, format version: {}, format: {}",
                      SERIALIZATION_CONFIGURATION_ID,
                      SERIALIZATION_FORMAT_VERSION,
                      SERIALIZATION_FORMAT);

        objectStream.writeLong(SERIALIZATION_CONFIGURATION_ID);
        objectStream.writeShort(SERIALIZATION_FORMAT_VERSION);
        objectStream.writeShort(SERIALIZATION_FORMAT);

        // A number of empty bytes are added for the header. Here the header
        // is filled to reach the buffer size of 128 bytes.
        objectStream.write(SERIALIZATION_EMPTY_BYTE_ARRAY);
    }

    private Object handleInvokeToDto(final Object proxy,
                                     final Method method,
                                     final Object[] args)
    {
        // Get the configuration interface class from the proxy object
        Class<?> configurationInterface = getProxyConfigurationInterface(proxy);

        // Create a dto builder
        ConfigurationDtoFactory factory = ConfigurationDtoFactory.getInstance();
        Configuration config = asConfigurationObject(proxy);

        String interfaceName = configurationInterface.getName();
        ConfigurationDtoBuilder builder;

        if (configurationInterface.getAnnotation(ConfigurationVersion.class) != null)
        {
            Version version = ConfigurationFactory.getVersion(config);

            // The configuration dto is serialised with the version
            builder = new ConfigurationDtoBuilder(interfaceName,
                                                  factory.createVersion(version.getMajor(),
                                                                        version.getMinor(),
                                                                        version.getBuild()),
                                                  config.getId());
        }
        else
        {
            // The interface is not versioned => version is not included
            // into the DTO
            builder = new ConfigurationDtoBuilder(interfaceName, null, config.getId());
        }

        // Process all parameters
        Map<String, ParameterInfo> parameters = getParameterInfos(configurationInterface);
        for (Map.Entry<String, ParameterInfo> entry : parameters.entrySet())
        {
            String parameterName = entry.getKey();
            ParameterInfo info = entry.getValue();

            // Check if the parameter is transient
            if (isTransient(info.attributes, TransienceType.SERIALIZATION))
            {
                // The parameter is transient for serialisation
                continue;
            }

            // Get the current value for the parameter
            ConfigurationValueContainer<?> container = mValues.get(parameterName);
            if (container != null)
            {
                container.setParameterName(parameterName);
                container.setType(info.type);
            }

            Parameter parameter;

            // Get the parameter handler
            @SuppressWarnings("rawtypes")
            ConfigurationParameterHandler serializer = mParameterHandlers.get(info.type);
            if (serializer == null && container == null)
            {
                // There is no serializer for the type and a value is
                // not created. Use the default serialisation
                container = new ConfigurationValueContainer<Object>();
                container.setParameterName(parameterName);
                container.setType(info.type);

                // Check if the value is a sub configuration object
                if (Configuration.class.isAssignableFrom(info.type))
                {
                    // The value is a sub configuration. Create sub configuration
                    // object for the method and serialise the object as the
                    // value
                    ConfigurationValueContainer<Object> subContainer = new ConfigurationValueContainer<Object>();
                    Object subConfig = createChildHandler(info.type);
                    subContainer.setValue(subConfig);
                    subContainer.setParameterName(parameterName);
                    parameter = mDefaultParameterHandler.createParameter(builder, subContainer);
                }
                else
                {
                    // The value is not serialised but the parameter needs
                    // to be added to the dto
                    parameter = mDefaultParameterHandler.createParameter(builder, container, info.attributes);
                }
            }
            else if (serializer == null)
            {
                parameter = mDefaultParameterHandler.createParameterInternal(builder, container);
            }
            else
            {
                // Create parameter using the handler
                parameter = serializer.createParameterInternal(builder, container);
            }

            if (parameter != null)
            {
                // Try to set the parameter attributes
                for (Annotation attribute : info.attributes)
                {
                    // Get attribute serializer for the attribute
                    @SuppressWarnings("rawtypes")
                    ConfigurationAttributeHandler attributeSerializer = mAttributeHandlers.get(attribute.annotationType());
                    if (attributeSerializer != null)
                    {
                        // The attribute has a serializer => use it
                        attributeSerializer.setParameterAttributesInternal(builder, attribute, parameter);
                    }
                    else
                    {
                        // There is no serialiser => use default
                        mDefaultAttributeHandler.setParameterAttributes(builder, attribute, parameter);
                    }
                }
            }
        }

        // Return the constructed DTO
        return builder.build();
    }

    private void handleInvokeFromDto(final Object proxy,
                                     final Method method,
                                     final Object[] args)
    {
        // Get the configuration interface class from the proxy object
        Class<?> configurationInterface = getProxyConfigurationInterface(proxy);

        // The dto to deserialise into the object
        ConfigurationDto dto = (ConfigurationDto)args[0];
        if (dto == null)
        {
            throw new IllegalArgumentException("The dto object given for deserialisation must not be null");
        }

        // As for the setters, an immutable instance cannot be changed
        if (!isMutable())
        {
            throw new IllegalStateException("This configuration is immutable and cannot be changed");
        }

        // Get parameters from the interface
        Map<String, ParameterInfo> infos = getParameterInfos(configurationInterface);

        // Iterate all parameters from the DTO
        List<Parameter> parameters = dto.getParameters();

        String configId = dto.getId();
        if (configId != null)
        {
            storeValue(FIELD_ID, configId);
        }

        for (Parameter parameter : parameters)
        {
            // Get parameter id
            String id = parameter.getId();

            // Check that the parameter can be found from the interface
            ParameterInfo info = infos.get(id);
            if (info != null)
            {
                // Get the parameter value
                Object value = mDefaultParameterHandler.getParameterValue(parameter, info.type);
                if (value != null)
                {
                    // Get the attributes
                    Annotation[] attributes = new Annotation[info.attributes.size()];

                    // Validate value and store it
                    handleInvokeSet(id, info.attributes.toArray(attributes), value);
                }
            }
            else
            {
                // The parameter cannot be found from the interface => the DTO
                // is not compatible
                throw new IllegalArgumentException("The parameter " + id +
                                                   " in the given DTO is not part of the given interface " +
                                                   dto.getInterfaceName());
            }
        }
    }

    private boolean isMutable()
    {
        // The instance is mutable by default.
        // The mImmutable value is never reset once the instance has been
        // set to immutable

        if (mImmutable == null)
        {
            // Try to read the value from parameters
            ConfigurationValueContainer<?> container = mValues.get(PARAM_IMMUTABLE);
            mImmutable = (container != null) ? (Boolean)container.getValue() : false;
        }

        return !mImmutable;
    }

    private Class<?> getProxyConfigurationInterface(final Object proxy)
    {
        Class<?> ret = ClassUtils.getObjectInterface(Configuration.class, proxy);
        if (ret == null)
        {
            throw new RuntimeException("Proxy implementation has changed in JDK and it is " +
                                       "not possible to get the correct interface. See " +
                                       getClass() +
                                       ".getProxyInterface().");
        }
        return ret;
    }

    private Object createChildHandler(Class<?> clazz)
    {
        // TODO: Check if using ConfigurationFactory doesn't cause "infinite"
        // recursion
        return ConfigurationFactory.newConfigurationInstance(clazz);
    }

    private Map<String, ParameterInfo> getParameterInfos(final Class<?> configuration)
    {
        // The return value
        Map<String, ParameterInfo> infos = new HashMap<String, ParameterInfo>();

        // Get the methods of the configuration
        Method[] methods = configuration.getMethods();
        for (Method method : methods)
        {
            // Get the method parameter name
            String methodName = method.getName();
            String parameter = getParameterName(method);

            // Consider only getter and setter methods
            if (methodName.startsWith("get") ||
                methodName.startsWith("set"))
            {
                // Get the type of the parameter
                Class<?> type = method.getReturnType();
                if (type == Void.TYPE)
                {
                    // The method returns void => the method is a setter => get
                    // the type of the parameter

                    // Get the parameter types
                    Class<?>[] parameterTypes = method.getParameterTypes();

                    // There should be exactly one parameter for setters
                    if (parameterTypes.length > 0)
                    {
                        // Get the type of the parameter
                        type = parameterTypes[0];
                    }
                    else
                    {
                        // There are no parameters for the setter => the method
                        // is not valid
                        continue;
                    }
                }

                // Check if parameter has already been cached
                if (infos.containsKey(parameter))
                {
                    ParameterInfo info = infos.get(parameter);

                    Annotation[] attributes = method.getAnnotations();

                    // Add attributes to the list
                    info.attributes.addAll(Arrays.asList(attributes));
                }
                else
                {
                    // Create a new list for attributes
                    Annotation[] attributes = method.getAnnotations();
                    ParameterInfo info = new ParameterInfo(parameter,
                                                           type,
                                                           new ArrayList<Annotation>(Arrays.asList(attributes)));

                    // Cache the information
                    infos.put(parameter, info);
                }
            }
        }

        return infos;
    }

    private String getParameterName(Method method)
    {
        // The value to return
        String ret;

        // The method name
        String methodName = method.getName();

        // Get the parameter name based on the method prefix
        if (methodName.startsWith("get"))
        {
            ret = getConfigurationParameter("get", method);
        }
        else
        {
            ret = getConfigurationParameter("set", method);
        }

        return ret;
    }

    private Configuration asConfigurationObject(final Object proxy)
    {
        return Configuration.class.cast(proxy);
    }

    private boolean isTransient(List<Annotation> attributes, TransienceType type)
    {
        // The return value
        boolean ret = false;

        for (Annotation attribute : attributes)
        {
            // Check annotation class
            if (!attribute.annotationType().equals(Transient.class))
            {
                // The attribute is not transient => skip to next
                continue;
            }

            Transient transientAttribute = (Transient)attribute;
            TransienceType transienceType = transientAttribute.value();
            if (transienceType == TransienceType.ALL || transienceType == type)
            {
                // The attribute has the given transience type
                ret = true;
                break;
            }
        }

        return ret;
    }

    private List<Annotation> getParameterAttributes(Class<?> configuration, String parameter)
    {
        // The return value
        List<Annotation> ret = new ArrayList<Annotation>();

        // Get the methods of the configuration
        Method[] methods = configuration.getMethods();
        for (Method method : methods)
        {
            // Get the method parameter name
            String methodParameter = getParameterName(method);

            if (methodParameter.equals(parameter))
            {
                Annotation[] annotations = method.getAnnotations();
                for (Annotation annotation : annotations)
                {
                    ret.add(annotation);
                }
            }
        }

        return ret;
    }

    /**
     * Class containing information about a single parameter in a configuration interface
     */
    private static final class ParameterInfo
    {
        public Class<?> type;
        public String parameterName;
        public List<Annotation> attributes;

        /**
         * Creates a new instance of the ParameterInfo class
         */
        public ParameterInfo(String parameter, Class<?> type, List<Annotation> attributes)
        {
            this.type = type;
            this.parameterName = parameter;
            this.attributes = attributes;
        }
    }
}

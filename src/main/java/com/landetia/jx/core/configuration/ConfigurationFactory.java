package com.landetia.jx.core.configuration;

import com.landetia.jx.utilities.lang.ClassUtils;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates the configuration objects: a proxy over the configuration interface and
 * {@link SerializableConfiguration}, run by a {@link DefaultInvocationHandler}.
 */
public final class ConfigurationFactory
{
    private static final Version NO_VERSION = new Version(0, 0, 0);

    /**
     * Creates a configuration that holds the defaults of the interface.
     *
     * @param configurationInterface the configuration interface
     * @return a new configuration, which also implements {@link SerializableConfiguration}
     */
    public static <T extends Configuration> T createConfiguration(Class<T> configurationInterface)
    {
        return configurationInterface.cast(newConfigurationInstance(configurationInterface));
    }

    /**
     * Creates a configuration of the given interface, as {@link #createConfiguration(Class)}.
     */
    public static Object newConfigurationInstance(Class<?> configurationInterface)
    {
        DefaultInvocationHandler handler = new DefaultInvocationHandler();
        handler.setProxyInterface(configurationInterface);
        try
        {
            addConfigurationHandlers(configurationInterface, handler);
        }
        catch (InstantiationException | IllegalAccessException e)
        {
            throw new IllegalArgumentException("The parameter handlers of " + configurationInterface.getName() + " cannot be created", e);
        }
        return Proxy.newProxyInstance(configurationInterface.getClassLoader(),
                                      new Class<?>[] {configurationInterface, SerializableConfiguration.class},
                                      handler);
    }

    /**
     * Registers the attribute handlers and the parameter handlers that the interface names in its
     * {@link ConfigurationParameterHandlers}.
     */
    @SuppressWarnings("deprecation")
    static void addConfigurationHandlers(Class<?> configurationInterface, DefaultInvocationHandler handler)
        throws InstantiationException, IllegalAccessException
    {
        handler.addConfigurationAttributeHandler(new IntegerAttributeHandler());
        handler.addConfigurationAttributeHandler(new LongAttributeHandler());
        handler.addConfigurationAttributeHandler(new DoubleAttributeHandler());
        handler.addConfigurationAttributeHandler(new StringAttributesHandler());
        handler.addConfigurationAttributeHandler(new BooleanAttributeHandler());

        ConfigurationParameterHandlers parameterHandlers = configurationInterface.getAnnotation(ConfigurationParameterHandlers.class);
        if (parameterHandlers != null)
        {
            for (Class<? extends ConfigurationParameterHandler<?>> parameterHandler : parameterHandlers.value())
            {
                handler.addConfigurationParameterHandler(parameterHandler.newInstance());
            }
        }
    }

    /**
     * @return true when the method is the getter or setter of the parameter
     */
    public static boolean isParameterMethod(Method method, String parameter)
    {
        String name = method.getName();
        return (name.startsWith("get") || name.startsWith("set")) && name.length() > 3
               && (Character.toLowerCase(name.charAt(3)) + name.substring(4)).equals(parameter);
    }

    /**
     * @return the version of the configuration's interface; 0.0.0 when it declares none
     */
    public static Version getVersion(Configuration configuration)
    {
        return getVersion(getInterface(configuration));
    }

    /**
     * @return the version of the configuration interface; 0.0.0 when it declares none
     */
    public static Version getVersion(Class<?> configurationInterface)
    {
        ConfigurationVersion version = configurationInterface.getAnnotation(ConfigurationVersion.class);
        return version == null ? NO_VERSION : new Version(version.major(), version.minor(), version.build());
    }

    /**
     * @return the full name of the configuration's interface
     */
    public static String getName(Configuration configuration)
    {
        return getInterface(configuration).getName();
    }

    private static Class<?> getInterface(Configuration configuration)
    {
        Class<?> ret = ClassUtils.getObjectInterface(Configuration.class, configuration);
        if (ret == null)
        {
            throw new IllegalArgumentException("The configuration implements no configuration interface");
        }
        return ret;
    }

    private ConfigurationFactory()
    {
    }
}

/*
 * Hands out a ConfigurationInstance for each parameterized injection point and keeps it in a map
 * keyed by the configuration class taken from the type argument. Created and updated events look
 * up that class from the new configuration's interface. They then replace the content of every
 * tracked instance whose current id equals the event's id, which notifies that instance's
 * observers. The disposer removes instances from the map. All access to the map is synchronized on
 * the map itself, and the provider is reached only through getProvider.
 */
package com.landetia.jx.core.configuration.inject;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.services.configuration.ConfigurationCreatedEvent;
import com.landetia.jx.services.configuration.ConfigurationUpdatedEvent;
import com.landetia.jx.utilities.lang.ClassUtils;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.InjectionException;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.inject.Inject;

/**
 * Produces one ConfigurationInstance per injection point and keeps them by configuration class, so
 * create and update events can replace their content, until the bean that holds one is destroyed.
 */
@ApplicationScoped
public class ConfigurationProducerFactory {       
    /**
     * Looked up through Instance, so a missing provider surfaces as the error in getProvider at
     * first use rather than as an unsatisfied injection.
     */
    @Inject
    private Instance<ConfigurationProvider> mProviderInstance;
    /**
     * Each list keeps every live instance produced for a class, in production order; an instance
     * leaves only through releaseConfigurationInstance.
     */
    private final Map<Class<?>, List<ConfigurationInstance<?>>> configurations = new HashMap<>();

    private static final JxLogger LOG = JxLoggerFactory.getLogger(MethodHandles.lookup().lookupClass().getName());

    /**
     * Produces a tracked configuration instance for the type parameter of the injection point.
     *
     * @param point injection point of a parameterized ConfigurationInstance
     * @return a new configuration instance
     */
    @Produces
    public <T extends Configuration> ConfigurationInstance<T> getConfigurationInstance(InjectionPoint point) {
        Class<?> clazz = null;
        Type type = point.getType();

        if (type instanceof ParameterizedType) { //Else error!!
            ParameterizedType pType = (ParameterizedType) type;
            // Class.cast throws ClassCastException when the type argument is not a plain class,
            // such as a wildcard; asSubclass below rejects classes that are not Configuration
            // subtypes.
            clazz = Class.class.cast(pType.getActualTypeArguments()[0]);            
            
            Configuration configuration = getProvider().getConfiguration(clazz.asSubclass(Configuration.class));
            
            if (configuration == null) {
                throw new InjectionException("Cannot inject the given ConfigurationInstance because it's configuration is null");
            }
            // The id is required because updateConfigurations matches instances to events by it.
            if (configuration.getId() == null) {
                throw new InjectionException("Cannot inject the given ConfigurationInstance because it's configuration id is null");
            }            
            ConfigurationInstance<?> ret = new ConfigurationInstance<>(configuration);
            
            synchronized(configurations) {                
                List<ConfigurationInstance<?>> configurationList = configurations.get(clazz);
                
                if(configurationList == null) {
                    configurationList = new ArrayList<ConfigurationInstance<?>>();
                    configurations.put(clazz, configurationList);                
                }
                configurationList.add(ret);
            }            
            // Unchecked cast, where T is the same type argument the configuration was fetched for.
            return (ConfigurationInstance<T>) ret;
        }
        throw new InjectionException("Cannot inject the given injection point as ConfigurationInstance was not parameterized");
    }

    /**
     * Releases an instance when the bean it was injected into is destroyed, so it is no longer kept
     * or updated.
     *
     * @param instance a configuration instance this factory produced
     */
    public void releaseConfigurationInstance(@Disposes ConfigurationInstance<?> instance) {
        synchronized (configurations) {
            // The instance's class key is not stored, so every list is searched. Removal relies on
            // equality, which ConfigurationInstance does not override, so it matches this exact
            // object.
            for (List<ConfigurationInstance<?>> configurationList : configurations.values()) {
                configurationList.remove(instance);
            }
        }
    }

    public void onConfigurationUpdated(@Observes ConfigurationUpdatedEvent event) {
        String eventConfigId = event.getConfigurationId();
        Configuration newConfiguration = event.getConfiguration();

        LOG.debug("Received ConfigurationUpdatedEvent: {} {}", eventConfigId, newConfiguration);
        updateConfigurations(eventConfigId, newConfiguration);
    }

    public void onConfigurationCreated(@Observes ConfigurationCreatedEvent event) {
        String eventConfigId = event.getConfigurationId();
        Configuration newConfiguration = event.getConfiguration();
        LOG.debug("Received ConfigurationCreatedEvent: {} {}", eventConfigId, newConfiguration);
        updateConfigurations(eventConfigId, newConfiguration);
    }

    private void updateConfigurations(String eventConfigId, Configuration newConfiguration) {
        // The key is the new object's Configuration interface, so only instances produced with
        // that interface as their type argument are updated.
        Class<?> clazz = ClassUtils.getObjectInterface(Configuration.class, newConfiguration);

        synchronized (configurations) {
            if (configurations.containsKey(clazz)) {
                
                for (ConfigurationInstance configurationInstance : configurations.get(clazz)) {
                    Configuration config = configurationInstance.get();
                    
                    // Matching uses the id of the configuration the instance holds now; set
                    // notifies observers while this map's lock is still held.
                    if (config.getId().equals(eventConfigId)) {
                        configurationInstance.set(newConfiguration);
                    }
                }
            }
        }
    }
    
    protected ConfigurationProvider getProvider() {
        // Fails with IllegalStateException when no ConfigurationProvider bean can be resolved.
        if(mProviderInstance.isUnsatisfied()) {
            throw new IllegalStateException("There is no dependency in classpath to satisfy a ConfigurationProvider. Check your project configuration");
        }        
        return mProviderInstance.get();
    }           
}

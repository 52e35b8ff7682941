/*
 * Specializes ConfigurationProducerFactory, so it takes its place, and adds producers for two
 * fixed configuration types fetched straight from the provider.
 */
package com.landetia.jx.core.configuration.inject;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.database.PersistenceConfiguration;
import com.landetia.jx.services.observation.ObservationServiceConfiguration;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.enterprise.inject.Specializes;
import javax.enterprise.inject.spi.InjectionPoint;

@ApplicationScoped
@Specializes
public class PlatformProducerFactory extends ConfigurationProducerFactory {    
    
    @Produces
    public ObservationServiceConfiguration getObservationServiceConfiguration() {
        // Returns whatever the provider gives for this class, without the wrapping and update
        // tracking that a ConfigurationInstance gets.
        return getProvider().getConfiguration(ObservationServiceConfiguration.class);
    }
    
    @Produces
    public PersistenceConfiguration getPersistenceConfiguration() {
        return getProvider().getConfiguration(PersistenceConfiguration.class);
    }
    
    /**
     * Re-declared with Produces, and the disposer below with Disposes, because CDI does not
     * inherit producer or disposer methods from the superclass.
     */
    @Override
    @Produces
    public <T extends Configuration> ConfigurationInstance<T> getConfigurationInstance(InjectionPoint point) {
        return super.getConfigurationInstance(point);
    }    

    @Override
    public void releaseConfigurationInstance(@Disposes ConfigurationInstance<?> instance) {
        super.releaseConfigurationInstance(instance);
    }
}

package com.landetia.jx.services.configuration;

import com.landetia.jx.services.common.framework.annotation.ServiceImplementation;

import javax.enterprise.inject.Produces;

/**
 * Producer of the ConfigurationService interface.
 * 
 */
final class ConfigurationServiceFactory {
    
    /**
     * Exposes the service implementation as the ConfigurationService.
     * 
     * @param service service implementation injected with correct qualifier
     * @return Returns the service according to service type.
     */
    @Produces
    public ConfigurationService getConfigurationService(@ServiceImplementation ConfigurationService service) {
        // Returns the implementation unchanged. This exposes the @ServiceImplementation bean as
        // the ConfigurationService type for injection.
        return service;
    }
}

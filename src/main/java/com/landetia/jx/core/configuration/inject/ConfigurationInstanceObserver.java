package com.landetia.jx.core.configuration.inject;

import com.landetia.jx.core.configuration.Configuration;

/**
 * An observer for configuration instances. ConfigurationInstances are updated
 * when the underlying configuration is updated.
 * 
 * <p>
 * This observer will not be notified if the configuration of the same
 * configuration instance is changed.
 * </p>
 *
 */
public interface ConfigurationInstanceObserver<T extends Configuration> {
    /**
     * Runs on the thread that called ConfigurationInstance.set, while that instance's lock is
     * held.
     */
    void onConfigurationUpdated(T configuration);    
}

package com.landetia.jx.core.configuration.inject;

import com.landetia.jx.core.configuration.Configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.enterprise.inject.Alternative;

/**
 * An instance of a specific configuration.
 *
 * <p>
 * A configuration provider will create new instances of this class when asked.
 * The instances will be synchronized as the configuration bean is updated. The
 * instance will have the first version of the configuration as given by the
 * configuration provider.
 * </p>
 *
 *
 * @see ConfigurationInstanceObserver
 */
@Alternative
public class ConfigurationInstance<T extends Configuration> {

    private T mConfiguration;
    /**
     * Set by set() and cleared by isUpdated(), so only one caller sees each update.
     */
    private final AtomicBoolean updated; //was configuration updated since last get
    private final List<ConfigurationInstanceObserver<T>> observers;

    ConfigurationInstance(T configuration) {
        mConfiguration = configuration;
        updated = new AtomicBoolean(false);
        observers = new ArrayList<>();
    }

    void set(T configuration) {
        // Observers are notified on the setter's thread while this instance's lock is held.
        synchronized (this) {
            mConfiguration = configuration;
            updated.set(true);
            notifyObservers();
        }
    }

    public T get() {
        T ret;
        synchronized (this) {
            ret = mConfiguration;
        }
        return ret;
    }        

    public boolean isUpdated() {
        // getAndSet reports and clears the flag atomically. A second call returns false until the
        // next set.
        return updated.getAndSet(false);
    }
    
    public void registerObserver(ConfigurationInstanceObserver<T> observer) {
        synchronized (observers) {
            // Duplicates are detected with equals, so an observer is registered at most once.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unregisterObserver(ConfigurationInstanceObserver<T> observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public List<ConfigurationInstanceObserver<T>> getObservers() {
        // This is a read-only view of the live list, not a snapshot, so it reflects later
        // registrations.
        return Collections.unmodifiableList(observers);
    }

    private void notifyObservers() {
        // Called only from set with the instance lock held, so each observer receives the value
        // just stored. The observers' lock makes registrations wait until all are notified.
        synchronized (observers) {
            for (ConfigurationInstanceObserver<T> observer : observers) {
                observer.onConfigurationUpdated(mConfiguration);
            }
        }
    }
}

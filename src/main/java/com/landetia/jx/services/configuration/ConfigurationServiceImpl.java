/*
 * Stores each configuration as bytes that the configuration writes itself, in one row per
 * interface name, version and id. Every public path opens its own EntityManager, works through it
 * and closes it in close, which rolls back any transaction still open. The EntityManagerFactory is
 * built lazily and shared under the instance lock until the PreDestroy hook closes it. Events fire
 * only after a commit has succeeded, so a failed store or delete fires none.
 */
package com.landetia.jx.services.configuration;

import com.landetia.jx.core.configuration.Configuration;
import com.landetia.jx.core.configuration.ConfigurationFactory;
import com.landetia.jx.core.configuration.SerializableConfiguration;
import com.landetia.jx.core.configuration.Version;
import com.landetia.jx.core.exception.PersistenceException;
import com.landetia.jx.database.DbConstants;
import com.landetia.jx.services.common.framework.annotation.ServiceImplementation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.TypedQuery;

/**
 * The configuration service: it stores configurations in the configuration database through the
 * persistence unit {@link DbConstants#PERSISTENCE_UNIT_SE_CONFIGURATION}, keyed by interface
 * name, version and id, and fires {@link ConfigurationCreatedEvent},
 * {@link ConfigurationUpdatedEvent} and {@link ConfigurationDeletedEvent}. The connection
 * settings of the unit can be overridden with system properties of the same names, such as
 * javax.persistence.jdbc.url.
 */
@ApplicationScoped
@ServiceImplementation
public class ConfigurationServiceImpl extends AbstractConfigurationService {

    /**
     * Shared key filter; WHERE_VERSION starts with AND, so it only makes sense appended after this
     * one.
     */
    private static final String WHERE_KEY = " WHERE c.interfaceName = :interfaceName AND c.configurationId = :id";
    private static final String WHERE_VERSION = " AND c.major = :major AND c.minor = :minor AND c.build = :build";

    /**
     * CDI event source for create, update and delete notifications.
     */
    @Inject
    private Event<ConfigurationEvent> events;

    /**
     * Null until the first use and again after closeEntityManagerFactory.
     */
    private EntityManagerFactory entityManagerFactory;

    @Override
    protected <T extends Configuration> void persistConfiguration(T configuration) throws PersistenceException {
        // Runs before anything is written, because the cast to SerializableConfiguration below
        // depends on it.
        checkConfigurationIsSerializable(configuration);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            ((SerializableConfiguration) configuration).write(data);
        } catch (IOException e) {
            throw new PersistenceException("Cannot write the configuration " + configuration.getId(), e);
        }
        String interfaceName = ConfigurationFactory.getName(configuration);
        Version version = ConfigurationFactory.getVersion(configuration);
        String id = configuration.getId();
        // Set inside the transaction and read after it to choose the event type.
        boolean created;
        EntityManager entityManager = getEntityManagerFactory().createEntityManager();
        try {
            entityManager.getTransaction().begin();
            // Created means no version at all existed under this interface and id. This runs
            // through getVersions' own EntityManager, before this transaction writes anything.
            created = getVersions(interfaceName, id).isEmpty();
            List<ConfigurationEntity> stored = find(entityManager, interfaceName, version, id);
            // Reuses the row of the same version when one exists, so storing again overwrites its
            // bytes instead of adding a second row.
            ConfigurationEntity entity = stored.isEmpty()
                    ? new ConfigurationEntity(interfaceName, version.getMajor(), version.getMinor(), version.getBuild(), id)
                    : stored.get(0);
            entity.setData(data.toByteArray());
            entityManager.persist(entity);
            entityManager.getTransaction().commit();
        } catch (RuntimeException e) {
            throw new PersistenceException("Cannot store the configuration " + id, e);
        } finally {
            close(entityManager);
        }
        // Reached only after the commit succeeds. For example, storing version 1.0.0 and then
        // 1.1.0 under the same id fires Created and then Updated.
        events.fire(created ? new ConfigurationCreatedEvent(configuration) : new ConfigurationUpdatedEvent(configuration));
    }

    /**
     * Returns null when no row matches the version that the interface itself declares; rows of
     * other versions are ignored.
     */
    @Override
    protected <T extends Configuration> T read(Class<T> configurationInterface, String configurationKey) {
        EntityManager entityManager = getEntityManagerFactory().createEntityManager();
        try {
            List<ConfigurationEntity> stored = find(entityManager, configurationInterface.getName(),
                    ConfigurationFactory.getVersion(configurationInterface), configurationKey);
            if (stored.isEmpty()) {
                return null;
            }
            // A fresh instance reads the stored bytes; this mirrors the write in
            // persistConfiguration.
            T ret = ConfigurationFactory.createConfiguration(configurationInterface);
            ((SerializableConfiguration) ret).read(new ByteArrayInputStream(stored.get(0).getData()));
            return ret;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the stored configuration " + configurationKey, e);
        } finally {
            close(entityManager);
        }
    }

    /**
     * Removes only the rows of the given version, leaving other versions under the same id in
     * place.
     */
    @Override
    protected <T extends Configuration> boolean delete(String interfaceName, Version version, String id) throws PersistenceException {
        int deleted;
        EntityManager entityManager = getEntityManagerFactory().createEntityManager();
        try {
            entityManager.getTransaction().begin();
            deleted = entityManager.createQuery("DELETE FROM ConfigurationEntity c" + WHERE_KEY + WHERE_VERSION)
                    .setParameter("interfaceName", interfaceName)
                    .setParameter("id", id)
                    .setParameter("major", version.getMajor())
                    .setParameter("minor", version.getMinor())
                    .setParameter("build", version.getBuild())
                    .executeUpdate();
            entityManager.getTransaction().commit();
        } catch (RuntimeException e) {
            throw new PersistenceException("Cannot delete the configuration " + id, e);
        } finally {
            close(entityManager);
        }
        // The event fires only when a row was actually removed, so deleting an unknown key returns
        // false silently.
        if (deleted > 0) {
            events.fire(new ConfigurationDeletedEvent(id));
        }
        return deleted > 0;
    }

    /**
     * Returns an empty list when nothing is stored under the name and id. There is no transaction
     * because it only reads.
     */
    @Override
    protected <T extends Configuration> List<Version> getVersions(String className, String id) {
        EntityManager entityManager = getEntityManagerFactory().createEntityManager();
        try {
            List<Version> ret = new ArrayList<>();
            for (Object[] row : entityManager.createQuery("SELECT c.major, c.minor, c.build FROM ConfigurationEntity c" + WHERE_KEY, Object[].class)
                    .setParameter("interfaceName", className)
                    .setParameter("id", id)
                    .getResultList()) {
                // The columns come back in select order: major, minor, build.
                ret.add(new Version((Integer) row[0], (Integer) row[1], (Integer) row[2]));
            }
            return ret;
        } finally {
            close(entityManager);
        }
    }

    /**
     * DISTINCT collapses an id that is stored under several versions into one entry.
     */
    @Override
    public <T extends Configuration> List<String> getIds(Class<T> configurationInterface) {
        EntityManager entityManager = getEntityManagerFactory().createEntityManager();
        try {
            return entityManager.createQuery("SELECT DISTINCT c.configurationId FROM ConfigurationEntity c WHERE c.interfaceName = :interfaceName", String.class)
                    .setParameter("interfaceName", configurationInterface.getName())
                    .getResultList();
        } finally {
            close(entityManager);
        }
    }

    /**
     * Synchronized with getEntityManagerFactory; setting the field to null lets a later call build
     * a new factory.
     */
    @PreDestroy
    synchronized void closeEntityManagerFactory() {
        if (entityManagerFactory != null) {
            entityManagerFactory.close();
            entityManagerFactory = null;
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single factory; the system properties
     * override the unit's settings.
     */
    private synchronized EntityManagerFactory getEntityManagerFactory() {
        if (entityManagerFactory == null) {
            entityManagerFactory = Persistence.createEntityManagerFactory(DbConstants.PERSISTENCE_UNIT_SE_CONFIGURATION, System.getProperties());
        }
        return entityManagerFactory;
    }

    /**
     * Used by both store and read; the list holds zero rows or the matching ones, and callers take
     * the first.
     */
    private static List<ConfigurationEntity> find(EntityManager entityManager, String interfaceName, Version version, String id) {
        TypedQuery<ConfigurationEntity> query = entityManager.createQuery("SELECT c FROM ConfigurationEntity c" + WHERE_KEY + WHERE_VERSION, ConfigurationEntity.class);
        return query.setParameter("interfaceName", interfaceName)
                .setParameter("id", id)
                .setParameter("major", version.getMajor())
                .setParameter("minor", version.getMinor())
                .setParameter("build", version.getBuild())
                .getResultList();
    }

    /**
     * Rolls back a transaction that a failure left open before commit, then closes the manager.
     */
    private static void close(EntityManager entityManager) {
        if (entityManager.getTransaction().isActive()) {
            entityManager.getTransaction().rollback();
        }
        entityManager.close();
    }
}

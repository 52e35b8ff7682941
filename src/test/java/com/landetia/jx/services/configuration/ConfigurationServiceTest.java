/*
 * Integration tests of ConfigurationService against a real PostgreSQL database that is created
 * once for the class with Cli and dropped at the end. Each test boots its own Weld container
 * holding only the bean classes it needs. A separate EntityManagerFactory, built from the JDBC
 * system properties set in createDatabase, reads and seeds the jx_configuration table directly
 * with native SQL. This lets the tests check stored version rows beside what the service reports.
 * Some tests delete the rows they create, so later tests that read the platform configuration can
 * still see its defaults.
 */
package com.landetia.jx.services.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.configuration.ConfigurationFactory;
import com.landetia.jx.core.configuration.Version;
import com.landetia.jx.core.configuration.inject.ConfigurationInstance;
import com.landetia.jx.database.DbConstants;
import com.landetia.jx.database.PersistenceConfiguration;
import com.landetia.jx.database.common.DatabaseTesterImplQuery;
import com.landetia.jx.dto.configuration.ConfigurationsDto;
import com.landetia.jx.services.observation.ObservationServiceConfiguration;
import com.landetia.test.Cli;
import com.landetia.test.Postgres;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigurationServiceTest
{
    /**
     * One database helper serves all tests in the class and is dropped in dropDatabase.
     */
    private static final Postgres PG = new Postgres();
    /**
     * Opened once before all tests and closed after them. Only the helper methods and the query
     * tester use it.
     */
    private static EntityManagerFactory entityManagerFactory;

    /** A bean that uses the service. */
    public static class ServiceClient
    {
        @Inject
        ConfigurationService service;
    }

    /** A bean that follows the live persistence configuration and the events. */
    @ApplicationScoped
    public static class InstanceClient
    {
        @Inject
        ConfigurationInstance<PersistenceConfiguration> instance;

        /**
         * Events are kept in arrival order. Because the bean is application scoped, each select on
         * the container reaches the same instance that observed them.
         */
        final List<ConfigurationEvent> events = new ArrayList<>();

        void onEvent(@Observes ConfigurationEvent event)
        {
            events.add(event);
        }

        /**
         * The container hands out a client proxy for an application-scoped bean, so its state is
         * read through methods; reading fields would give the proxy's own fields.
         */
        ConfigurationInstance<PersistenceConfiguration> instance()
        {
            return instance;
        }

        List<ConfigurationEvent> events()
        {
            return events;
        }
    }

    /** A bean of a short life that holds the live persistence configuration. */
    public static class ShortLivedClient
    {
        @Inject
        ConfigurationInstance<PersistenceConfiguration> instance;
    }

    /** A bean that takes the platform configurations directly. */
    public static class PlatformClient
    {
        @Inject
        PersistenceConfiguration persistence;

        @Inject
        ObservationServiceConfiguration observation;
    }

    /** A bean with a ConfigurationInstance that does not say what it holds. */
    public static class RawClient
    {
        /**
         * The raw type is what container start must refuse (see
         * rawConfigurationInstanceIsRefusedAtStart).
         */
        @SuppressWarnings("rawtypes")
        @Inject
        ConfigurationInstance instance;
    }

    @BeforeAll
    static void createDatabase() throws Exception
    {
        String database = PG.database();
        String role = PG.role();
        // Cli sets up the database for this role with password "pw", and its output is shown if it
        // exits with a nonzero code.
        Cli created = Cli.run("-dbname", database, "-dbuser", role, "-dbpass", "pw");
        assertEquals(0, created.exitCode, created.output);
        // These properties are set before any container starts and are passed to the entity
        // manager factory below.
        System.setProperty("javax.persistence.jdbc.url", "jdbc:postgresql://" + Postgres.HOST + ":" + Postgres.PORT + "/" + database);
        System.setProperty("javax.persistence.jdbc.user", role);
        System.setProperty("javax.persistence.jdbc.password", "pw");
        entityManagerFactory = Persistence.createEntityManagerFactory(DbConstants.PERSISTENCE_UNIT_SE_CONFIGURATION, System.getProperties());
    }

    @AfterAll
    static void dropDatabase() throws Exception
    {
        // The factory is closed first so its connections are released before PG.dropAll runs.
        entityManagerFactory.close();
        System.clearProperty("javax.persistence.jdbc.url");
        System.clearProperty("javax.persistence.jdbc.user");
        System.clearProperty("javax.persistence.jdbc.password");
        PG.dropAll();
    }

    private static WeldContainer start(Class<?>... beans)
    {
        // Each call starts a new container that knows only the given bean classes. The tests close
        // it with try-with-resources.
        return new Weld().addBeanClasses(beans).initialize();
    }

    @Test
    void serviceGetsPersistsAndDeletesConfigurationsThatOutliveTheContainer() throws Exception
    {
        try (WeldContainer container = start(ServiceClient.class))
        {
            ConfigurationService service = container.select(ServiceClient.class).get().service;
            // With nothing stored, the platform configuration carries the default maximum string
            // length of 2000.
            assertEquals(2000, service.get(PersistenceConfiguration.class).getMaxStringLength());
            // Asking for an id that is not stored returns defaults under that id without storing
            // anything, so exists stays false.
            PersistenceConfiguration missing = service.get(PersistenceConfiguration.class, "service-test");
            assertEquals("service-test", missing.getId());
            assertEquals(2000, missing.getMaxStringLength());
            assertFalse(service.exists(PersistenceConfiguration.class, "service-test"));

            missing.setMaxStringLength(123);
            service.persist(missing);
            assertTrue(service.exists(PersistenceConfiguration.class, "service-test"));
            assertTrue(service.getIds(PersistenceConfiguration.class).contains("service-test"));

            // A configuration marshals to a DTO that unmarshals only into its own interface. A
            // list with two configurations under the same id ("service-test" twice) is refused
            // until one id changes.
            ConfigurationsDto dto = service.marshal(missing);
            PersistenceConfiguration copy = service.unmarshal(PersistenceConfiguration.class, dto.getConfigurations().get(0));
            assertEquals(123, copy.getMaxStringLength());
            assertThrows(IllegalArgumentException.class, () -> service.unmarshal(ObservationServiceConfiguration.class, dto.getConfigurations().get(0)));
            assertThrows(IllegalArgumentException.class, () -> service.marshal(List.of(missing, copy)));
            copy.setId("other");
            assertEquals(2, service.marshal(List.of(missing, copy)).getConfigurations().size());
        }
        // A second container reads back 123, so stored values outlive the container that wrote
        // them.
        try (WeldContainer container = start(ServiceClient.class))
        {
            ConfigurationService service = container.select(ServiceClient.class).get().service;
            assertEquals(123, service.get(PersistenceConfiguration.class, "service-test").getMaxStringLength());
            // The first delete removes the row and returns true; a second finds nothing and
            // returns false.
            assertTrue(service.delete(PersistenceConfiguration.class, "service-test"));
            assertFalse(service.delete(PersistenceConfiguration.class, "service-test"));
            assertFalse(service.exists(PersistenceConfiguration.class, "service-test"));
            // After deletion, get falls back to defaults again.
            assertEquals(2000, service.get(PersistenceConfiguration.class, "service-test").getMaxStringLength());
        }
    }

    @Test
    void persistingDeletesOlderVersionsUnlessAskedNotToAndDeleteTakesTheCurrentOnly() throws Exception
    {
        try (WeldContainer container = start(ServiceClient.class))
        {
            ConfigurationService service = container.select(ServiceClient.class).get().service;
            PersistenceConfiguration config = service.get(PersistenceConfiguration.class, "versions");
            Version version = ConfigurationFactory.getVersion(PersistenceConfiguration.class);
            // Built as major.minor.build to match the strings that versions() produces with
            // concat_ws.
            String current = version.getMajor() + "." + version.getMinor() + "." + version.getBuild();
            // Persisting with false stores the current version without removing any other version.
            service.persist(config, false);
            // Copies the stored row under major versions 1 and 9 with minor and build 0. The
            // expected order assumes the current version sorts between 1.0.0 and 9.0.0.
            execute("INSERT INTO jx_configuration (interface_name, version_major, version_minor, version_build, configuration_id, data) "
                    + "SELECT interface_name, v.major, 0, 0, configuration_id, data FROM jx_configuration, (VALUES (1), (9)) AS v(major) WHERE configuration_id = 'versions'");
            assertEquals(List.of("1.0.0", current, "9.0.0"), versions("versions"));

            // Persisting again with false keeps all three rows and adds no second row for the
            // current version.
            service.persist(config, false);
            assertEquals(List.of("1.0.0", current, "9.0.0"), versions("versions"));
            // The default persist removes the older 1.0.0 row but keeps the newer 9.0.0 row.
            service.persist(config);
            assertEquals(List.of(current, "9.0.0"), versions("versions"));

            // Delete removes only the current version's row, so the 9.0.0 row remains and exists
            // still reports true.
            assertTrue(service.delete(PersistenceConfiguration.class, "versions"));
            assertEquals(List.of("9.0.0"), versions("versions"));
            assertTrue(service.exists(PersistenceConfiguration.class, "versions"));
            // The remaining row is removed directly, since the service delete leaves it.
            execute("DELETE FROM jx_configuration WHERE configuration_id = 'versions'");
        }
    }

    private static void execute(String aSql)
    {
        // Each statement gets its own entity manager and its own committed transaction.
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        entityManager.getTransaction().begin();
        entityManager.createNativeQuery(aSql).executeUpdate();
        entityManager.getTransaction().commit();
        entityManager.close();
    }

    /** The stored versions of a configuration id, in order. */
    private static List<String> versions(String aId)
    {
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        try
        {
            List<String> ret = new ArrayList<>();
            // Each row yields one dotted string, sorted by major, then minor, then build.
            for (Object version : entityManager.createNativeQuery("SELECT concat_ws('.', version_major, version_minor, version_build) FROM jx_configuration "
                    + "WHERE configuration_id = ? ORDER BY version_major, version_minor, version_build").setParameter(1, aId).getResultList())
            {
                ret.add((String) version);
            }
            return ret;
        }
        finally
        {
            entityManager.close();
        }
    }

    @Test
    void liveConfigurationFollowsWhatTheServicePersists() throws Exception
    {
        try (WeldContainer container = start(InstanceClient.class, ServiceClient.class, ShortLivedClient.class))
        {
            ConfigurationService service = container.select(ServiceClient.class).get().service;
            InstanceClient client = container.select(InstanceClient.class).get();
            ConfigurationInstance<PersistenceConfiguration> instance = client.instance();
            List<ConfigurationEvent> events = client.events();
            // The live instance starts on the platform configuration's id and is not marked as
            // updated.
            assertEquals(PersistenceConfiguration.ID, instance.get().getId());
            assertFalse(instance.isUpdated());
            List<PersistenceConfiguration> observed = new ArrayList<>();
            // The observer collects every configuration it is told about, in order.
            instance.registerObserver(observed::add);
            // A destroyed bean's instance is released and follows no more.
            Instance<ShortLivedClient> shortLived = container.select(ShortLivedClient.class);
            ShortLivedClient gone = shortLived.get();
            // Destroyed before the update, so its instance should take no part in it.
            shortLived.destroy(gone);

            PersistenceConfiguration changed = service.get(PersistenceConfiguration.class, PersistenceConfiguration.ID);
            changed.setMaxStringLength(500);
            // Persisting the platform id updates the live instance and notifies its observers.
            service.persist(changed);
            assertTrue(instance.isUpdated());
            // The flag reads true once and false on the next call, so isUpdated resets it.
            assertFalse(instance.isUpdated());
            // The instance holds the very object that was persisted, not a copy.
            assertSame(changed, instance.get());
            assertEquals(List.of(changed), observed);
            assertFalse(gone.instance.isUpdated());

            // An observer registered while the others hear of an update waits until all have heard.
            instance.registerObserver(configuration ->
            {
                // Registering from another thread during notification has to wait, so join gives
                // up after 500 ms. The late observer misses this update, which is why observed
                // reaches only 2.
                Thread registering = new Thread(() -> instance.registerObserver(observed::add));
                registering.start();
                try
                {
                    registering.join(500);
                }
                catch (InterruptedException e)
                {
                    throw new IllegalStateException(e);
                }
            });
            changed.setHousekeepingDefaultInterval(30);
            service.persist(changed);
            assertEquals(2, observed.size());
            // Still true, because nothing has read the flag since this update.
            assertTrue(instance.isUpdated());

            // A configuration stored under another id leaves the live instance alone.
            PersistenceConfiguration other = service.get(PersistenceConfiguration.class, "not-the-platform-one");
            service.persist(other);
            assertFalse(instance.isUpdated());
            service.delete(PersistenceConfiguration.class, "not-the-platform-one");

            // The first persist of the platform id is a creation and the second an update; the
            // other id is created and then deleted, giving four events.
            assertEquals(4, events.size());
            assertTrue(events.get(0) instanceof ConfigurationCreatedEvent);
            assertTrue(events.get(1) instanceof ConfigurationUpdatedEvent);
            assertTrue(events.get(2) instanceof ConfigurationCreatedEvent);
            assertTrue(events.get(3) instanceof ConfigurationDeletedEvent);
            assertEquals("not-the-platform-one", events.get(3).getConfigurationId());
            // Events from this service cannot be converted to event DTOs.
            assertThrows(UnsupportedOperationException.class, () -> events.get(0).convert(new com.landetia.jx.dto.event.EventsDtoBuilder()));
        }
    }

    @Test
    void platformConfigurationsAreInjectedWithTheirDefaultsOrStoredValues() throws Exception
    {
        try (WeldContainer container = start(PlatformClient.class, ServiceClient.class))
        {
            PlatformClient defaults = container.select(PlatformClient.class).get();
            // Nothing is stored yet, so the injected configuration carries its defaults, such as
            // schema validation enabled.
            assertTrue(defaults.observation.getObservationSchemaValidationEnabled());
            assertEquals(ObservationServiceConfiguration.ID, defaults.observation.getId());

            ConfigurationService service = container.select(ServiceClient.class).get().service;
            ObservationServiceConfiguration stored = service.get(ObservationServiceConfiguration.class, ObservationServiceConfiguration.ID);
            stored.setHousekeepingSourceCount(42);
            service.persist(stored);
            // The dependent bean is created anew on each select and is injected with the stored
            // value 42.
            PlatformClient after = container.select(PlatformClient.class).get();
            assertNotSame(defaults, after);
            assertEquals(42, after.observation.getHousekeepingSourceCount());
            assertEquals(PersistenceConfiguration.ID, after.persistence.getId());
            // Removing the stored row lets later tests see the defaults again.
            service.delete(ObservationServiceConfiguration.class, ObservationServiceConfiguration.ID);
        }
    }

    @Test
    void rawConfigurationInstanceIsRefusedAtStart()
    {
        // The refusal may come while starting or while closing, and its text may sit on the
        // exception or on its cause, so both are checked.
        Exception refused = assertThrows(Exception.class, () -> start(RawClient.class).close());
        assertTrue(String.valueOf(refused.getMessage()).contains("must have a type parameter")
                || String.valueOf(refused.getCause()).contains("must have a type parameter"), String.valueOf(refused));
    }

    @Test
    void providerFallsBackToTheClassNameForAnId()
    {
        // The provider uses the interface's ID field when one is present and the class name
        // otherwise. The class name is used both for an interface with no ID and for one whose ID
        // is an int.
        DefaultConfigurationProvider provider = new DefaultConfigurationProvider();
        assertEquals(PersistenceConfiguration.ID, provider.getId(PersistenceConfiguration.class));
        assertEquals(NoIdConfiguration.class.getName(), provider.getId(NoIdConfiguration.class));
        assertEquals(NumberIdConfiguration.class.getName(), provider.getId(NumberIdConfiguration.class));
    }

    public interface NoIdConfiguration extends com.landetia.jx.core.configuration.Configuration
    {
    }

    public interface NumberIdConfiguration extends com.landetia.jx.core.configuration.Configuration
    {
        int ID = 5;
    }

    @Test
    void queryTesterTellsWhetherTheConfigurationDatabaseAnswers()
    {
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        try
        {
            // The tester reports success for a query that runs, and a failure starting with this
            // message for a query on a table that does not exist.
            assertTrue(new DatabaseTesterImplQuery(entityManager.createQuery("SELECT c FROM ConfigurationEntity c")).checkDatabase().isSuccess());
            var failed = new DatabaseTesterImplQuery(entityManager.createNativeQuery("SELECT * FROM no_such_table")).checkDatabase();
            assertFalse(failed.isSuccess());
            assertTrue(failed.getMessage().startsWith("Database is not ready or working properly: "), failed.getMessage());
        }
        finally
        {
            entityManager.close();
        }
    }
}

package com.landetia.jx.database;

import com.landetia.jx.services.observation.ObservationValueHistoryPolicyType;

/**
 * Database related constants. Database constants cover both concrete declarations
 * of the literals (names of persistence units, resource names etc.) that
 * are need by various Jx Platform components to use the backend database.
 * @see PersistenceConfiguration
 */
public class DbConstants
{
    // The database value history policy to use by default.
    public static final ObservationValueHistoryPolicyType
                DEFAULT_OBSERVATION_VALUE_HISTORY_POLICY = ObservationValueHistoryPolicyType.UPDATE_VALUES;

    // Database persistence unit name to use when initializing the database.
    public static final String PERSISTENCE_UNIT_GDM_INIT = "jx-gdm-init-pu";
    /**
     * Persistence unit name for the admin reset; like the init unit above, it must match a unit
     * declared in the persistence configuration.
     */
    public static final String PERSISTENCE_UNIT_ADMIN_RESET = "jx-admin-reset-pu";

    // Persistence unit name of the GDM database for use by Java EE applications.
    public static final String PERSISTENCE_UNIT_EE_GDM = "JX_EE_GDM_PU";

    // Persistence unit name of the configuration database for use by Java EE applications.
    public static final String PERSISTENCE_UNIT_EE_CONFIGURATION = "JX_EE_CONFIGURATION_PU";

    // Persistence unit name of the configuration database for use by Java SE applications.
    public static final String PERSISTENCE_UNIT_SE_CONFIGURATION = "JX_SE_CONFIGURATION_PU";

    // JNDI names of the data source resources.
    public static final String DATASOURCE_JX_TEMPLATE_ADMIN = "jdbc/jxTemplateAdmin";
    /**
     * The admin data sources are separate JNDI resources from the regular GDM source below; each
     * literal must match the server's resource name exactly.
     */
    public static final String DATASOURCE_JX_GDM_ADMIN = "jdbc/jxGdmAdmin";
    /**
     * The regular GDM data source is looked up exactly as written, so renaming it here alone
     * breaks the lookup.
     */
    public static final String DATASOURCE_JX_GDM = "jdbc/jxGdmV2";

    // Delay for initial startup of database purge is 0 seconds (i.e. immediately).
    public static final long DEFAULT_PURGE_DELAY_ON_STARTUP = 0L;

    // Interval for database purge task is 1 hour.
    public static final long DEFAULT_PURGE_INTERVAL = 1 * 60 * 60 * 1000L;
}

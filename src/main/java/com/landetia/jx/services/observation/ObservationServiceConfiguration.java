package com.landetia.jx.services.observation;

import com.landetia.jx.core.configuration.ConfigurationBoolean;
import com.landetia.jx.core.configuration.ConfigurationInt;
import com.landetia.jx.core.configuration.ConfigurationVersion;
import com.landetia.jx.core.configuration.Description;
import com.landetia.jx.core.configuration.JxPlatformConfiguration;
import com.landetia.jx.core.configuration.SinceConfigurationVersion;
import com.landetia.jx.core.time.JxPeriod;

/**
 * ObservationServiceConfiguration is responsible for providing the necessary configuration
 * setting for observation service implementation.
 *
 */
@ConfigurationVersion(major = 1, minor = 2, build = 0)
public interface ObservationServiceConfiguration extends JxPlatformConfiguration {

    /**
     * Identifier string for this configuration, kept as a constant so every reference uses the
     * same value.
     */
    String ID =  "jx-observation-service-configuration-id";
    
    /**
     * The maximum number of minutes a scheduled observation source's
     * observations are tolerated to arrive late.
     * 
     * @param minutes in the past
     */
    @ConfigurationInt(minValue = 1, defaultValue = 180)
    @Description("Scheduled observations with a timestamp later than this number of minutes in the past will be rejected")
    @SinceConfigurationVersion(major = 1,minor = 0,build = 0)
    void setScheduledObservationLateArrivalTolerance(int minutes);

    /**
     * Minutes into the past: at least 1, default 180, so by default observations stamped more than
     * three hours ago are rejected.
     */
    int getScheduledObservationLateArrivalTolerance();

    /**
     * The maximum number of minutes a scheduled observation source's
     * observations are tolerated to arrive in the future ( early ).
     * 
     * @param minutes in the future
     */
    @ConfigurationInt(minValue = 1, defaultValue = 15)
    @Description("Scheduled observations with a timestamp later than this number of minutes in the future will be rejected")
    @SinceConfigurationVersion(major = 1,minor = 0,build = 0)
    void setScheduledObservationEarlyArrivalTolerance(int minutes);

    /**
     * Minutes into the future: at least 1, default 15. With both defaults the accepted window runs
     * from 180 minutes before now to 15 minutes after.
     */
    int getScheduledObservationEarlyArrivalTolerance();


    /**
     * The type of mode to used to log observation value ( update ) history.
     * 
     * @param policy the history logging mode
     */
    @ObservationValueHistoryPolicyConfigurationEnum(defaultValue = ObservationValueHistoryPolicyType.NONE)
    @Description("Defines the mode to be used for history logging for observation values")
    @SinceConfigurationVersion(major = 1,minor = 0,build = 0)
    void setObservationValueHistoryPolicy(ObservationValueHistoryPolicyType policy);

    /**
     * Defaults to NONE, set through the runtime annotation on the setter rather than
     * ConfigurationInt.
     */
    ObservationValueHistoryPolicyType getObservationValueHistoryPolicy();

    /**
     * The interval used to perform observation database cleaning
     *
     * @param period to use between cleaning procedure calls
     */
    @Description("Defines the interval used to perform observation database cleaning")
    @SinceConfigurationVersion(major = 1,minor = 1,build = 0)
    void setHousekeepingInterval(JxPeriod period);

    /**
     * Unlike the integer settings, this has no range or default annotation. Added in 1.1.
     */
    JxPeriod getHousekeepingInterval();

    /**
     * Defines the number of sources to handle in each cleaning iteration
     *
     * @param sourceCount the number of sources to handle in a single cleaning iteration
     */
    @Description("Defines the number of sources to handle in each cleaning iteration")
    @SinceConfigurationVersion(major = 1,minor = 1,build = 0)
    @ConfigurationInt(minValue=1, maxValue=50, defaultValue=10)
    void setHousekeepingSourceCount(int sourceCount);

    /**
     * Allowed range is 1 to 50, default 10, so each cleaning iteration handles at least one
     * source.
     */
    int getHousekeepingSourceCount();

    /**
     * Defines the maximum number of capabilties to handle in each deletion during housekeeping ordinary data type observation values
     *
     * @param deleteCount the maximum number of capabilities deleted at a time
     */
    @Description("Defines the maximum number of capabilities to handle in each deletion during clean-up of ordinary data types")
    @SinceConfigurationVersion(major = 1,minor = 1,build = 0)
    @ConfigurationInt(minValue=0, maxValue=1000, defaultValue=10)
    void setMaxHouskeepingNormalObjectCapabilityIdCount(int  deleteCount);

    /**
     * Range 0 to 1000, default 10. Unlike the source count, 0 is allowed here.
     */
    int getMaxHouskeepingNormalObjectCapabilityIdCount();

    /**
     * Defines the maximum number of capabilties to handle in each deletion during housekeeping large data type observation values
     *
     * @param deleteCount the maximum number of capabilities deleted at a time
     */
    @Description("Defines the maximum number of capabilities to handle in each deletion during clean-up of large data types")
    @SinceConfigurationVersion(major = 1,minor = 1,build = 0)
    @ConfigurationInt(minValue=0, maxValue=1000, defaultValue=10)
    void setMaxHouskeepingLargeObjectCapabilityIdCount(int deleteCount);

    /**
     * Same range and default as the normal-object count, but set on its own, so large data types
     * can be tuned separately.
     */
    int getMaxHouskeepingLargeObjectCapabilityIdCount();

    /**
     * Defines default lifetime for Observations
     * Observations older than (now - lifetime) will be deleted by Housekeeping
     * Note that individual timesToLive can be set for individual sources by making entries into the DataLifetime table
     *
     * @param lifetime default time to live for all observation values when requested
     */
    @Description("Defines the default lifetime for Observations. Observations older than (now - lifetime) will be deleted by Housekeeping."
            + " Note that individual timesToLive can be set for individual sources by making entries into the DataLifetime table.")
    @SinceConfigurationVersion(major = 1,minor = 1,build = 0)
    void setDefaultObservationValueLifetime(JxPeriod lifetime);

    /**
     * Cutoff is now minus lifetime. For example, with a 30-day lifetime, a cleaning run on day 100
     * removes values older than day 70. DataLifetime entries give individual sources their own
     * time to live.
     */
    JxPeriod getDefaultObservationValueLifetime();

    /**
     * Defines whether schema validation is applied in the persistence service layer.
     * 
     * @param enabled true to enable schema validation
     */
    @Description("Used to enable or disable schema validation from the persistence service layer. "
            + "You may wish to disable validation if, for example, validation has already been done at some higher layer. "
            + "By default validation is enabled.")
    @SinceConfigurationVersion(major = 1,minor = 2,build = 0)
    @ConfigurationBoolean(defaultValue=true)
    void setObservationSchemaValidationEnabled(boolean enabled);

    /**
     * Defaults to true. Added in 1.2, which matches the interface's ConfigurationVersion of 1.2.0.
     */
    boolean getObservationSchemaValidationEnabled();


}

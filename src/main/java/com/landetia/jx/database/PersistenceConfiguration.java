package com.landetia.jx.database;

import com.landetia.jx.core.configuration.ConfigurationInt;
import com.landetia.jx.core.configuration.ConfigurationLong;
import com.landetia.jx.core.configuration.ConfigurationVersion;
import com.landetia.jx.core.configuration.Description;
import com.landetia.jx.core.configuration.JxPlatformConfiguration;
import com.landetia.jx.core.configuration.SinceConfigurationVersion;

@ConfigurationVersion(major = 1, minor = 1, build = 0)
public interface PersistenceConfiguration extends JxPlatformConfiguration
{
    // Note that the ID has nothing to do with the persistence unit names.
    public static final String ID = "jx-persistence-configuration-id";

    /**
     * Sets the maximum string length to use when persisting a string value.
     *
     * @param maxStringLength The new maximum string length for storing a string
     * observation value in the data store. Cannot be negative.
     */
    @ConfigurationInt(minValue = 0, defaultValue = 2000)
    @Description("Defines a configuration parameter for setting the maximum string length of "
            + "a value entry in database varchar column")
    @SinceConfigurationVersion(major = 1, minor = 0, build = 0)
    public void setMaxStringLength(int maxStringLength);

    /**
     * Returns the maximum string length to use when persisting a string value.
     *
     * The default value is 2000 characters.
     *
     * @return The current maximum string length.
     */
	public int getMaxStringLength();

	/**
	 * Sets the startup delay for housekeeping tasks.
	 */
	@ConfigurationLong(minValue = 0, defaultValue = 1 * 60 * 1000)
	@Description("Defines a configuration parameter for setting the startup delay of housekeeping tasks")
	@SinceConfigurationVersion(major = 1, minor = 1, build = 0)
	public void setHousekeepingStartupDelay(long startupDelay);

	/**
	 * Returns the housekeeping startup delay, at least 0, default 1 * 60 * 1000 = 60000.
	 */
	public long getHousekeepingStartupDelay();

	/**
	 * Sets the interval between housekeeping batch executions.
	 */
	@ConfigurationLong(minValue = 0, defaultValue = 100)
	@Description("Defines a configuration parameter for setting the interval between housekeeping batch executions")
	@SinceConfigurationVersion(major = 1, minor = 1, build = 0)
	public void setHousekeepingBatchInterval(long batchInterval);

	/**
	 * Returns the pause between housekeeping batches, default 100; the minimum is 0, so zero is
	 * accepted.
	 */
	public long getHousekeepingBatchInterval();

	/**
	 * Default interval for housekeepers that are not reporting their interval.
	 */
	@ConfigurationInt(minValue = 0, defaultValue = 60)
	@Description("Defines a configuration parameter for default interval for housekeepers that are not reporting their interval")
	@SinceConfigurationVersion(major = 1, minor = 1, build = 0)
	public void setHousekeepingDefaultInterval(int interval);

	/**
	 * Returns the fallback interval for housekeepers that report none, default 60, minimum 0.
	 * Unlike the other two housekeeping settings, this is an int.
	 */
	public int getHousekeepingDefaultInterval();
}

package com.landetia.jx.qualitycontrol.configuration;

import com.landetia.jx.core.configuration.ConfigurationBoolean;
import com.landetia.jx.core.configuration.ConfigurationInt;
import com.landetia.jx.core.configuration.ConfigurationLong;
import com.landetia.jx.core.configuration.ConfigurationString;
import com.landetia.jx.core.configuration.ConfigurationVersion;
import com.landetia.jx.core.configuration.Description;
import com.landetia.jx.core.configuration.JxPlatformConfiguration;

import java.util.List;

/**
 * Configuration properties for Quality Control service.
 * 
 */
@ConfigurationVersion(major = 1, minor = 0, build = 1)
public interface QualityControlConfiguration extends JxPlatformConfiguration {

    /** The id of this configuration. */
    String ID = "SPATIAL_QUALITY_CONTROL_CONFIGURATION";

    /**
     * Sets the separator between the components of a source id.
     * 
     * @param sourceIdSeparator the source id separator to set
     */
    @ConfigurationString(defaultValue = "\\", maxLength = 4)
    @Description("The separator between the components of a source id")
    void setSourceIdSeparator(String sourceIdSeparator);

    /**
     * Gets the separator between the components of a source id.
     * 
     * @return the source id separator
     */
    String getSourceIdSeparator();

    /**
     * Sets the separator between variable name components.
     * 
     * @param variableSeparator the variable separator to set
     */
    @ConfigurationString(defaultValue = "\\", maxLength = 4)
    @Description("The separator between variable name components")
    void setVariableSeparator(String variableSeparator);

    /**
     * Gets the separator between variable name components.
     * 
     * @return the variable separator
     */
    String getVariableSeparator();

    /**
     * Sets the list of variables.
     * 
     * @param variables the variables to set
     */
    @Description("List of variables")
    void setVariables(List<QualityControlVariableConfiguration> variables);

    /**
     * Gets the list of variables.
     * 
     * @return list of variables
     */
    List<QualityControlVariableConfiguration> getVariables();

    /**
     * Sets the list of source groups.
     * 
     * @param sourceGroups the source groups to set
     */
    @Description("List of source groups")
    void setSourceGroups(List<QualityControlSourceGroupConfiguration> sourceGroups);

    /**
     * Gets the list of source groups.
     * 
     * @return list of source groups
     */
    List<QualityControlSourceGroupConfiguration> getSourceGroups();

    /**
     * Sets the delay [ms] that is waited to pass from starting the Quality Control service before starting to clean
     * expired configurations.
     * 
     * @param checkExpiredDelay the delay to set
     */
    @ConfigurationLong(defaultValue = 10 * 60 * 1000, minValue = 10 * 1000)
    @Description("The delay before checking expired configurations, unit [ms]")
    void setCheckExpiredDelay(long checkExpiredDelay);

    /**
     * Gets the delay [ms] that is waited to pass from starting the Quality Control service before starting to clean
     * expired configurations.
     * 
     * @return the check expired delay
     */
    long getCheckExpiredDelay();

    /**
     * Sets the time interval [ms] between checking expired configurations.
     * 
     * @param checkExpiredInterval the interval to set
     */
    @ConfigurationLong(defaultValue = 10 * 60 * 1000, minValue = 10 * 1000)
    @Description("The time interval between checking expired configurations, unit [ms]")
    void setCheckExpiredInterval(long checkExpiredInterval);

    /**
     * Gets the time interval [ms] between checking expired configurations.
     * 
     * @return the check expired interval
     */
    long getCheckExpiredInterval();

    /**
     * Sets the number of adds allowed before calling Quality Control algorithm.
     * 
     * @param addsInExecution number of adds before Quality Control algorithm is executed
     */
    @ConfigurationInt(defaultValue = 0, minValue = 0)
    @Description("Number of adds before Quality Control algorithm is executed")
    void setAddsInExecution(int addsInExecution);

    /**
     * Gets the number of adds allowed before calling Quality Control algorithm.
     * 
     * @return number of adds before Quality Control algorithm is executed
     */
    int getAddsInExecution();

    /**
     * Sets Quality Control service's locking mechanism timeout [ms].
     * 
     * @param qualityControlLockTimeout the quality control timeout to set
     */
    @ConfigurationLong(defaultValue = 10 * 60 * 1000, minValue = 10 * 1000)
    @Description("The Quality Control communication locking mechanism timeout, unit [ms]")
    void setQualityControlLockTimeout(long qualityControlLockTimeout);

    /**
     * Gets Quality Control service's locking mechanism timeout [ms].
     * 
     * @return the timeout
     */
    long getQualityControlLockTimeout();

    /**
     * Set the QC value replacement feature enabled or disabled.
     * 
     * @param areReplacementValuesEnabled is the feature that replaces erroneous values with corrected values enabled
     */
    @ConfigurationBoolean(defaultValue = true)
    @Description("The Quality Control value replacement enabled")
    void setAreReplacementValuesEnabled(boolean areReplacementValuesEnabled);

    /**
     * Gets whether the feature that replaces erroneous values with corrected values enabled.
     * 
     * @return true, if the feature is enabled; false otherwise
     */
    boolean getAreReplacementValuesEnabled();

}

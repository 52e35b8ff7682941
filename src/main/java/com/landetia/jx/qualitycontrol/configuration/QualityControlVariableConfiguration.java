package com.landetia.jx.qualitycontrol.configuration;

import com.landetia.jx.core.configuration.ConfigurationDouble;
import com.landetia.jx.core.configuration.ConfigurationInt;
import com.landetia.jx.core.configuration.ConfigurationLong;
import com.landetia.jx.core.configuration.ConfigurationString;
import com.landetia.jx.core.configuration.ConfigurationVersion;
import com.landetia.jx.core.configuration.Description;
import com.landetia.jx.core.configuration.JxPlatformConfiguration;

/**
 * Configuration properties for Quality Control service variables.
 * 
 */
@ConfigurationVersion(major = 1, minor = 0, build = 1)
public interface QualityControlVariableConfiguration extends JxPlatformConfiguration {

    /**
     * Sets the name of the variable.
     * 
     * @param name the name to set
     */
    @Description("The name of the variable.")
    @ConfigurationString(minLength = 1, maxLength = 2000, defaultValue = "Variable")
    void setName(String name);

    /**
     * Gets name of the variable.
     * 
     * @return the name
     */
    String getName();

    /**
     * Sets the expiration age limit [ms]. Data is expired when current time minus data time is above the expiration age
     * limit.
     * 
     * @param expirationAgeLimit the expiration age limit to set
     */
    @ConfigurationLong
    @Description("The expiration age limit, unit [ms]")
    void setExpirationAgeLimit(long expirationAgeLimit);

    /**
     * Gets the expiration age limit [ms].
     * 
     * @return the expiration age limit
     */
    long getExpirationAgeLimit();

    /**
     * Sets the number of standard deviations indication the value is suspicious.
     * 
     * @param numberOfStandardDeviationsSuspicious the number of standard deviations to set
     */
    @ConfigurationDouble(defaultValue = 8, minValue = 1, maxValue = 9999)
    @Description("The number of standard deviations indication the value is suspicious")
    void setNumberOfStandardDeviationsSuspicious(double numberOfStandardDeviationsSuspicious);

    /**
     * Gets the number of standard deviations indication the value is suspicious.
     * 
     * @return number of standard deviations
     */
    double getNumberOfStandardDeviationsSuspicious();

    /**
     * Sets the number of standard deviations indication the value is considered wrong.
     * 
     * @param numberOfStandardDeviationsWarning the number of standard deviations to set
     */
    @ConfigurationDouble(defaultValue = 11, minValue = 1, maxValue = 9999)
    @Description("The number of standard deviations indication the value is considered wrong")
    void setNumberOfStandardDeviationsWarning(double numberOfStandardDeviationsWarning);

    /**
     * Gets the number of standard deviations indication the value is considered wrong.
     * 
     * @return number of standard deviations
     */
    double getNumberOfStandardDeviationsWarning();

    /**
     * Sets the minimum allowed value for standard deviation, i.e. if the standard deviation value is lower, the value
     * is set to be the min std.
     * 
     * @param minStandardDeviation the min std to set
     */
    @ConfigurationDouble(defaultValue = 0, minValue = 0)
    @Description("The minimum value of standard deviation")
    void setMinStandardDeviation(double minStandardDeviation);

    /**
     * Gets the minimum allowed value for standard deviation.
     * 
     * @return the min std
     */
    double getMinStandardDeviation();

    /**
     * Sets the minimum percentage of reporting paired sites on time step.
     * 
     * @param minPercentageReportingPairedSitesPerTimeStep the minimum percentage of reporting paired sites on time step
     *            to set
     */
    @ConfigurationDouble(defaultValue = 0, minValue = 0, maxValue = 99.99)
    @Description("The minimum percentage of reporting paired sites on time step")
    void setMinPercentageReportingPairedSitesPerTimeStep(double minPercentageReportingPairedSitesPerTimeStep);

    /**
     * Gets the minimum percentage of reporting paired sites on time step.
     * 
     * @return the minimum percentage of reporting paired sites on time step
     */
    double getMinPercentageReportingPairedSitesPerTimeStep();

    /**
     * Sets the minimum number of reporting paired sites on time step.
     * 
     * @param minReportingPairedSitesPerTimeStep the minimum number of reporting paired sites on time step to set
     */
    @ConfigurationInt(defaultValue = 3, minValue = 1)
    @Description("The minimum number of reporting paired sites on time step")
    void setMinReportingPairedSitesPerTimeStep(int minReportingPairedSitesPerTimeStep);

    /**
     * Gets the minimum number of reporting paired sites on time step.
     * 
     * @return the minimum number of reporting paired sites on time step
     */
    int getMinReportingPairedSitesPerTimeStep();

    /**
     * Sets the time data is waited to arrive from neighbors [ms].
     * 
     * @param waitingTimeForNeighbors the default time to set
     */
    @Description("The time data is waited to arrive from neighbors, unit [ms]")
    @ConfigurationLong(defaultValue = 0, minValue = 0)
    void setWaitingTimeForNeighbors(long waitingTimeForNeighbors);

    /**
     * Gets the time data is waited to arrive from neighbors [ms].
     * 
     * @return the default time
     */
    long getWaitingTimeForNeighbors();

    /**
     * Sets the number of learning time steps. The number of complete time steps required before starting the actual
     * quality control.
     * 
     * @param numberOfLearningTimeSteps the number of learning time steps to set
     */
    @Description("The number of learning time steps")
    @ConfigurationInt(defaultValue = 0, minValue = 0)
    void setNumberOfLearningTimeSteps(int numberOfLearningTimeSteps);

    /**
     * Gets the number of learning time steps.
     * 
     * @return the number of learning time steps
     */
    int getNumberOfLearningTimeSteps();

    /**
     * Sets minimum number of complete time steps. This setting is used together with setting
     * {@link #setMaxNumberOfCompleteTimeSteps(int)} to set the number of complete time steps per status.
     * 
     * @param minNumberOfCompleteTimeSteps the minimum number of complete time steps to set
     */
    @Description("The minimum number of complete time steps")
    @ConfigurationInt(defaultValue = 60, minValue = 1)
    void setMinNumberOfCompleteTimeSteps(int minNumberOfCompleteTimeSteps);

    /**
     * Gets minimum number of complete time steps.
     * 
     * @return minimum number of complete time steps
     */
    int getMinNumberOfCompleteTimeSteps();

    /**
     * Sets maximum number of complete time steps. This setting is used together with setting
     * {@link #setMinNumberOfCompleteTimeSteps(int)} to set the number of complete time steps per status.
     * 
     * @param maxNumberOfCompleteTimeSteps the maximum number of complete time steps to set
     */
    @ConfigurationInt(defaultValue = 1440, minValue = 1)
    void setMaxNumberOfCompleteTimeSteps(int maxNumberOfCompleteTimeSteps);

    /**
     * Gets maximum number of complete time steps.
     * 
     * @return maximum number of complete time steps
     */
    int getMaxNumberOfCompleteTimeSteps();

    /**
     * Sets maximum time series length.
     * 
     * @param maxSeriesLength the maximum time series length
     */
    @Description("The maximum time series length")
    @ConfigurationInt(defaultValue = 2000, minValue = 2)
    void setMaxSeriesLength(int maxSeriesLength);

    /**
     * Gets maximum time series length.
     * 
     * @return maximum time series length
     */
    int getMaxSeriesLength();

    /**
     * Sets the time resolution of data [ms], e.g. one minute = 60000 ms.
     * 
     * @param dataTimeResolution the data time resolution to set
     */
    @Description("The time resolution , unit [ms]")
    @ConfigurationLong(defaultValue = 30 * 1000, minValue = 1)
    void setTimeResolution(long dataTimeResolution);

    /**
     * Gets the time resolution of data [ms], e.g. one minute = 60000 ms.
     * 
     * @return data time resolution
     */
    long getTimeResolution();

    /**
     * Sets the number of referable time steps in the past.
     * 
     * @param numberOfReferableTimeSteps number of referable time steps
     */
    @Description("The number of referable time steps in the past")
    @ConfigurationInt(defaultValue = 1, minValue = 1)
    void setNumberOfReferableTimeSteps(int numberOfReferableTimeSteps);

    /**
     * Gets the number of referable time steps in the past.
     * 
     * @return number of referable time steps
     */
    int getNumberOfReferableTimeSteps();
}

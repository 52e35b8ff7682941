package com.landetia.jx.qualitycontrol.configuration;

import com.landetia.jx.core.configuration.ConfigurationString;
import com.landetia.jx.core.configuration.ConfigurationVersion;
import com.landetia.jx.core.configuration.Description;
import com.landetia.jx.core.configuration.JxPlatformConfiguration;

import java.util.List;

/**
 * Configuration properties for Quality Control service station groups.
 * 
 */
@ConfigurationVersion(major = 1, minor = 0, build = 1)
public interface QualityControlSourceGroupConfiguration extends JxPlatformConfiguration {

    /**
     * Sets the station group.
     * 
     * @param sourceGroup the source group to set
     */
    @Description("Station group as a list of station names.")
    @ConfigurationString(maxLength = 2000)
    void setSourceGroup(List<String> sourceGroup);

    /**
     * Gets the station group.
     * 
     * @return the source group
     */
    List<String> getSourceGroup();
}

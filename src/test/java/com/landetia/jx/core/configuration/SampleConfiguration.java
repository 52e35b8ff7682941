/*
 * Declares one configuration parameter of each supported kind, with the annotations an application
 * would use, for ConfigurationFactory to implement. Each setter carries the rules and the default,
 * and the getter with the same name reads the value. The interface-level version is what
 * ConfigurationFactory.getVersion reports.
 */
package com.landetia.jx.core.configuration;

import com.landetia.jx.core.time.JxPeriod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

/**
 * A configuration interface with a parameter of each kind, as an application writes one.
 */
@ConfigurationVersion(major = 2, minor = 1, build = 0)
public interface SampleConfiguration extends Configuration
{
    enum Level { LOW, HIGH }

    /**
     * A custom enum annotation: the ConfigurationEnum on it marks it for the factory. RUNTIME
     * retention and the METHOD target let it be found on setLevel by reflection, where its
     * defaultValue sets HIGH.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @ConfigurationEnum(preferredDefault = ValuePreference.DEFAULT)
    @interface LevelEnum
    {
        Level defaultValue();
    }

    /** A sub configuration. */
    interface Child extends Configuration
    {
        /**
         * Child has no version annotation, so its version reads 0.0.0.
         */
        @ConfigurationInt(defaultValue = 7)
        void setSize(int size);

        int getSize();
    }

    /**
     * The range 1 to 100 is inclusive at both ends, and the count starts at 10.
     */
    @ConfigurationInt(minValue = 1, maxValue = 100, defaultValue = 10)
    @Description("A count")
    @SinceConfigurationVersion(major = 1, minor = 0, build = 0)
    void setCount(int count);

    int getCount();

    @ConfigurationLong(allowedValues = {5, 10}, defaultValue = 5)
    void setLimit(long limit);

    long getLimit();

    @ConfigurationDouble(minValue = 0, maxValue = 1, defaultValue = 0.5)
    void setRatio(double ratio);

    double getRatio();

    @ConfigurationString(minLength = 2, maxLength = 8, pattern = "[a-z]+", defaultValue = "abc")
    @Optional
    @Domain(DomainType.PLATFORM)
    void setName(String name);

    String getName();

    @ConfigurationBoolean(defaultValue = true)
    void setEnabled(boolean enabled);

    boolean getEnabled();

    @LevelEnum(defaultValue = Level.HIGH)
    void setLevel(Level level);

    Level getLevel();

    /**
     * On a list parameter, allowedValues apply to each element. With no default, the getter starts
     * with an empty list.
     */
    @ConfigurationInt(allowedValues = {1, 2, 3})
    void setNumbers(List<Integer> numbers);

    List<Integer> getNumbers();

    /**
     * Left out of the binary form, so a copy that is read back holds an empty string instead of
     * the written value.
     */
    @ConfigurationString
    @Transient(TransienceType.PERSISTENCE)
    void setSecret(String secret);

    String getSecret();

    /**
     * Has no configuration annotation, so it starts null and stores null like any other value.
     */
    void setPeriod(JxPeriod period);

    JxPeriod getPeriod();

    /**
     * A fresh configuration already holds a child with its defaults.
     */
    void setChild(Child child);

    Child getChild();
}

/*
 * Checks the configuration objects that ConfigurationFactory builds from annotated interfaces such
 * as SampleConfiguration. It tests the defaults taken from the annotations, the value checks done
 * by each attribute handler, the freeze by setImmutable that reaches sub-configurations, the
 * binary write and read round trip, and the version lookup. It also shows an application
 * registering its own handler for a custom parameter type. Each test builds its own instance
 * through sample(), so no state passes between tests.
 */
package com.landetia.jx.core.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.time.JxPeriod;
import com.landetia.jx.core.time.JxPeriodBuilder;
import com.landetia.jx.dto.configuration.ConfigurationDto;
import com.landetia.jx.dto.configuration.ConfigurationDtoBuilder;
import com.landetia.jx.dto.configuration.ConfigurationDtoFactory;
import com.landetia.jx.dto.configuration.Parameter;
import com.landetia.jx.dto.configuration.StringParameter;
import com.landetia.jx.qualitycontrol.configuration.QualityControlVariableConfiguration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigurationFactoryTest
{
    /**
     * Creates a new implementation on each call, so each caller starts from the declared defaults.
     */
    private static SampleConfiguration sample()
    {
        return ConfigurationFactory.createConfiguration(SampleConfiguration.class);
    }

    @Test
    void gettersGiveDefaultsAndSettersCheckValues()
    {
        SampleConfiguration config = sample();
        // Each default comes from the annotation on the matching setter. numbers has no default
        // and starts as an empty list. period has no annotation and reads null. The child
        // sub-configuration takes its own default of 7.
        assertEquals(10, config.getCount());
        assertEquals(5L, config.getLimit());
        assertEquals(0.5, config.getRatio());
        assertEquals("abc", config.getName());
        assertTrue(config.getEnabled());
        assertEquals(SampleConfiguration.Level.HIGH, config.getLevel());
        assertEquals(List.of(), config.getNumbers());
        assertNull(config.getPeriod());
        assertNull(config.getId());
        assertEquals(7, config.getChild().getSize());

        config.setCount(100);
        config.setName("xyz");
        config.setLevel(SampleConfiguration.Level.LOW);
        config.setEnabled(false);
        config.setNumbers(List.of(1, 3));
        assertEquals(100, config.getCount());
        assertEquals("xyz", config.getName());
        assertEquals(SampleConfiguration.Level.LOW, config.getLevel());
        assertFalse(config.getEnabled());
        assertEquals(List.of(1, 3), config.getNumbers());

        // 101 is above maxValue 100, so the setter throws and the stored value stays at 100.
        assertThrows(IllegalArgumentException.class, () -> config.setCount(101));
        assertEquals(100, config.getCount());

        // A null is stored as a value is.
        config.setPeriod(JxPeriodBuilder.fromString("P1D"));
        config.setPeriod(null);
        assertNull(config.getPeriod());
    }

    @Test
    void shippedDeclarationsWithCustomerDefaultsLeftUnsetAreValid() throws Exception
    {
        // A customer default left at zero is unset, so it need not lie in a range that starts at one.
        Class<?> qc = QualityControlVariableConfiguration.class;
        // Each handler gets the annotation read reflectively from the shipped setter together with
        // its parameter type, and the test passes only if no check throws.
        new DoubleAttributeHandler().validateDeclaration(qc.getMethod("setNumberOfStandardDeviationsSuspicious", double.class).getAnnotation(ConfigurationDouble.class), double.class);
        new IntegerAttributeHandler().validateDeclaration(qc.getMethod("setMinReportingPairedSitesPerTimeStep", int.class).getAnnotation(ConfigurationInt.class), int.class);
        new LongAttributeHandler().validateDeclaration(qc.getMethod("setTimeResolution", long.class).getAnnotation(ConfigurationLong.class), long.class);
    }

    @Test
    void eachHandlerRefusesValuesOutsideItsRules()
    {
        SampleConfiguration config = sample();
        // Integer: inclusive range and allowed values of a list.
        config.setCount(1);
        // 1 is accepted and 0 is not, so minValue 1 is inclusive.
        assertThrows(IllegalArgumentException.class, () -> config.setCount(0));
        // The allowed values are checked for each element of a list: 1 passes, but 4 is not in {1,
        // 2, 3}, so the whole list is refused.
        assertThrows(IllegalArgumentException.class, () -> config.setNumbers(List.of(1, 4)));
        // Long: allowed values.
        config.setLimit(10);
        assertThrows(IllegalArgumentException.class, () -> config.setLimit(7));
        // Double: inclusive range.
        config.setRatio(1.0);
        // maxValue 1 is inclusive, so 1.0 passes while 1.0001 and -0.1 fall outside [0, 1].
        assertThrows(IllegalArgumentException.class, () -> config.setRatio(1.0001));
        assertThrows(IllegalArgumentException.class, () -> config.setRatio(-0.1));
        // String: lengths and pattern.
        config.setName("ab");
        // "a" has 1 character, below minLength 2. "abcdefghi" has 9, above maxLength 8. "Abc" has
        // the right length but its capital fails the pattern [a-z]+.
        assertThrows(IllegalArgumentException.class, () -> config.setName("a"));
        assertThrows(IllegalArgumentException.class, () -> config.setName("abcdefghi"));
        assertThrows(IllegalArgumentException.class, () -> config.setName("Abc"));
        // Every refused call left the last accepted value in place.
        assertEquals(1, config.getCount());
        assertEquals(10L, config.getLimit());
        assertEquals(1.0, config.getRatio());
        assertEquals("ab", config.getName());
    }

    @Test
    void immutableConfigurationRefusesSettersButTheIdEvenInSubConfigurations()
    {
        SampleConfiguration config = sample();
        assertTrue(config.isMutable());
        config.setImmutable();
        assertFalse(config.isMutable());
        // After setImmutable, setters throw IllegalStateException, and so does the child reached
        // through getChild. setId is the one setter still allowed.
        assertThrows(IllegalStateException.class, () -> config.setCount(20));
        assertThrows(IllegalStateException.class, () -> config.getChild().setSize(1));
        assertFalse(config.getChild().isMutable());
        config.setId("still-allowed");
        assertEquals("still-allowed", config.getId());
        assertEquals(10, config.getCount());
    }

    @Test
    void binaryFormGivesTheSameValuesBackButPersistenceTransientOnes() throws Exception
    {
        // Sets one value of each kind and then freezes the instance, so the copy shows whether the
        // frozen state also survives the round trip.
        SampleConfiguration config = sample();
        config.setId("main");
        config.setCount(42);
        config.setRatio(0.25);
        config.setName("hello");
        config.setNumbers(List.of(2));
        config.setSecret("hidden");
        config.setPeriod(JxPeriodBuilder.fromString("P1Y2M3DT4H"));
        config.getChild().setSize(9);
        config.setImmutable();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((SerializableConfiguration) config).write(out);

        // The copy is a fresh instance with defaults, so every matching value below must have come
        // from the stream.
        SampleConfiguration copy = sample();
        ((SerializableConfiguration) copy).read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals("main", copy.getId());
        assertEquals(42, copy.getCount());
        assertEquals(0.25, copy.getRatio());
        assertEquals("hello", copy.getName());
        assertEquals(List.of(2), copy.getNumbers());
        assertEquals(JxPeriodBuilder.fromString("P1Y2M3DT4H"), copy.getPeriod());
        assertEquals(9, copy.getChild().getSize());
        // secret is marked transient for persistence, so "hidden" is not carried over and the copy
        // holds an empty string.
        assertEquals("", copy.getSecret());
        // The frozen state is carried in the stream, so the copy comes back immutable.
        assertFalse(copy.isMutable());

        byte[] corrupt = out.toByteArray();
        // Flipping the bits of one byte must make read fail with an IOException rather than return
        // altered values.
        corrupt[10] ^= 0x55;
        assertThrows(IOException.class, () -> ((SerializableConfiguration) sample()).read(new ByteArrayInputStream(corrupt)));
    }

    @Test
    void versionsComeFromTheInterfaceAndCompareInOrder()
    {
        // The version comes from @ConfigurationVersion(2, 1, 0) on the interface. Child has no
        // such annotation and gets 0.0.0.
        Version version = ConfigurationFactory.getVersion(sample());
        assertEquals(List.of(2, 1, 0), List.of(version.getMajor(), version.getMinor(), version.getBuild()));
        Version none = ConfigurationFactory.getVersion(SampleConfiguration.Child.class);
        assertEquals(List.of(0, 0, 0), List.of(none.getMajor(), none.getMinor(), none.getBuild()));
        assertEquals(SampleConfiguration.class.getName(), ConfigurationFactory.getName(sample()));
        // isOlder compares major first, then minor, then build. 1.9.9 is older than 2.0.0 because
        // the major decides, and equal versions are not older.
        assertTrue(new Version(1, 9, 9).isOlder(new Version(2, 0, 0)));
        assertTrue(new Version(2, 0, 9).isOlder(new Version(2, 1, 0)));
        assertTrue(new Version(2, 1, 0).isOlder(new Version(2, 1, 1)));
        assertFalse(new Version(2, 1, 0).isOlder(new Version(2, 1, 0)));
        assertFalse(new Version(3, 0, 0).isOlder(new Version(2, 9, 9)));
    }

    /** An application's own parameter type, written to the DTO as text. */
    public static class PeriodParameterHandler extends ConfigurationParameterHandler<JxPeriod>
    {
        public PeriodParameterHandler()
        {
            super(JxPeriod.class);
        }

        @Override
        protected ConfigurationValueContainer<JxPeriod> createValueContainer(JxPeriod value)
        {
            ConfigurationValueContainer<JxPeriod> ret = new ConfigurationValueContainer<>();
            // A null initial value is replaced by PT1H, which is why a new ScheduleConfiguration
            // reads one hour.
            ret.setValue(value != null ? value : JxPeriodBuilder.fromString("PT1H"));
            return ret;
        }

        @Override
        protected Parameter createParameter(ConfigurationDtoBuilder builder, ConfigurationValueContainer<JxPeriod> value)
        {
            // The period is stored as a string parameter through its toString, so P2D is written
            // as "P2D". A null container adds no parameter.
            return value == null ? null : builder.addStringParameter(value.getParameterName(), value.getValue().toString());
        }
    }

    /**
     * Registers the handler on the interface, so its JxPeriod getter and setter are served by
     * PeriodParameterHandler.
     */
    @ConfigurationParameterHandlers(PeriodParameterHandler.class)
    public interface ScheduleConfiguration extends Configuration
    {
        void setInterval(JxPeriod interval);

        JxPeriod getInterval();
    }

    @Test
    void applicationParameterTypesGoThroughTheirHandlers()
    {
        ScheduleConfiguration config = ConfigurationFactory.createConfiguration(ScheduleConfiguration.class);
        assertEquals(JxPeriodBuilder.fromString("PT1H"), config.getInterval());
        config.setInterval(JxPeriodBuilder.fromString("P2D"));
        ConfigurationDto dto = ((SerializableConfiguration) config).toDto();
        // The string parameter map is keyed by parameter name, which is "interval" for setInterval
        // and getInterval.
        assertEquals("P2D", ConfigurationDtoFactory.getInstance().createParameterMap(StringParameter.class, dto).get("interval").getValue());
    }
}

/*
 * Checks that configurations pass through their DTOs and the XML documents made by
 * ConfigurationDtoFactory without loss. Data goes from a configuration to a DTO with toDto, is
 * wrapped in a container and written as XML, then read back with or without validation, and turned
 * into a fresh configuration with fromDto. Further cases check the default values of shipped
 * configurations, a DTO built by hand with every kind of parameter, and the rejection of broken or
 * unknown input.
 */
package com.landetia.jx.dto.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.configuration.ConfigurationFactory;
import com.landetia.jx.core.configuration.SampleConfiguration;
import com.landetia.jx.core.configuration.SerializableConfiguration;
import com.landetia.jx.database.PersistenceConfiguration;
import com.landetia.jx.qualitycontrol.configuration.QualityControlConfiguration;
import com.landetia.jx.qualitycontrol.configuration.QualityControlSourceGroupConfiguration;
import com.landetia.jx.qualitycontrol.configuration.QualityControlVariableConfiguration;
import com.landetia.jx.services.observation.ObservationServiceConfiguration;
import com.landetia.jx.services.observation.ObservationValueHistoryPolicyType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.xml.bind.ValidationException;

import org.junit.jupiter.api.Test;

class ConfigurationDtoXmlTest
{
    /**
     * A single factory instance serves every test.
     */
    private static final ConfigurationDtoFactory FACTORY = ConfigurationDtoFactory.getInstance();

    private static String store(ConfigurationsDto dto) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes the container to memory and decodes it as UTF-8, the charset read uses.
        FACTORY.storeConfigurations(dto, out, true);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static ConfigurationsDto read(String xml, boolean validate) throws Exception
    {
        // The flag chooses whether the document is checked against the schema while it is read.
        return FACTORY.createConfigurations(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), validate);
    }

    /** The configuration through its DTO to a validated document, and back into a new configuration. */
    private static <T> T throughXml(Object config, Class<T> type) throws Exception
    {
        // Takes the first configuration of the read container, because the stored container holds
        // just this one DTO.
        ConfigurationDto dto = read(store(FACTORY.createConfigurationsDto(((SerializableConfiguration) config).toDto())), true).getConfigurations().get(0);
        // A fresh instance of the same type is filled from the DTO, so every checked value must
        // have come through the XML.
        Object copy = ConfigurationFactory.newConfigurationInstance(type);
        ((SerializableConfiguration) copy).fromDto(dto);
        return type.cast(copy);
    }

    @Test
    void configurationGoesToXmlAndBack() throws Exception
    {
        // One of each value kind is set: id, integer, long, double, string, boolean, enum, integer
        // list and a nested child.
        SampleConfiguration config = ConfigurationFactory.createConfiguration(SampleConfiguration.class);
        config.setId("main");
        config.setCount(42);
        config.setLimit(10);
        config.setRatio(0.25);
        config.setName("hello");
        config.setEnabled(false);
        config.setLevel(SampleConfiguration.Level.LOW);
        config.setNumbers(List.of(2, 3));
        config.getChild().setSize(9);

        SampleConfiguration copy = throughXml(config, SampleConfiguration.class);
        assertEquals("main", copy.getId());
        assertEquals(42, copy.getCount());
        assertEquals(10L, copy.getLimit());
        assertEquals(0.25, copy.getRatio());
        assertEquals("hello", copy.getName());
        assertFalse(copy.getEnabled());
        assertEquals(SampleConfiguration.Level.LOW, copy.getLevel());
        assertEquals(List.of(2, 3), copy.getNumbers());
        assertEquals(9, copy.getChild().getSize());
    }

    @Test
    void qualityControlKeepsItsVariablesAndSourceGroups() throws Exception
    {
        QualityControlConfiguration config = ConfigurationFactory.createConfiguration(QualityControlConfiguration.class);
        config.setId(QualityControlConfiguration.ID);
        QualityControlVariableConfiguration temperature = ConfigurationFactory.createConfiguration(QualityControlVariableConfiguration.class);
        temperature.setName("temperature");
        temperature.setExpirationAgeLimit(3600000L);
        temperature.setNumberOfStandardDeviationsSuspicious(4.5);
        QualityControlVariableConfiguration pressure = ConfigurationFactory.createConfiguration(QualityControlVariableConfiguration.class);
        pressure.setName("pressure");
        config.setVariables(List.of(temperature, pressure));
        QualityControlSourceGroupConfiguration group = ConfigurationFactory.createConfiguration(QualityControlSourceGroupConfiguration.class);
        group.setSourceGroup(List.of("station-1", "station-2"));
        config.setSourceGroups(List.of(group));
        // A warning threshold of 0.5 is refused, and pressure keeps the default that is checked as
        // 11.0 after the round trip.
        assertThrows(IllegalArgumentException.class, () -> pressure.setNumberOfStandardDeviationsWarning(0.5));

        QualityControlConfiguration copy = throughXml(config, QualityControlConfiguration.class);
        // The order of the variables is kept, so index 0 is temperature and index 1 is pressure.
        assertEquals(2, copy.getVariables().size());
        assertEquals("temperature", copy.getVariables().get(0).getName());
        assertEquals(3600000L, copy.getVariables().get(0).getExpirationAgeLimit());
        assertEquals(4.5, copy.getVariables().get(0).getNumberOfStandardDeviationsSuspicious());
        assertEquals("pressure", copy.getVariables().get(1).getName());
        assertEquals(11.0, copy.getVariables().get(1).getNumberOfStandardDeviationsWarning());
        assertEquals(List.of("station-1", "station-2"), copy.getSourceGroups().get(0).getSourceGroup());
    }

    @Test
    void shippedConfigurationsHaveTheirDefaultsAndValidate() throws Exception
    {
        PersistenceConfiguration persistence = ConfigurationFactory.createConfiguration(PersistenceConfiguration.class);
        assertEquals(2000, persistence.getMaxStringLength());
        assertEquals(60000L, persistence.getHousekeepingStartupDelay());
        assertEquals(100L, persistence.getHousekeepingBatchInterval());
        assertEquals(60, persistence.getHousekeepingDefaultInterval());

        ObservationServiceConfiguration observation = ConfigurationFactory.createConfiguration(ObservationServiceConfiguration.class);
        assertTrue(observation.getObservationSchemaValidationEnabled());
        assertEquals(ObservationValueHistoryPolicyType.NONE, observation.getObservationValueHistoryPolicy());
        assertEquals(180, observation.getScheduledObservationLateArrivalTolerance());
        assertEquals(15, observation.getScheduledObservationEarlyArrivalTolerance());
        assertEquals(10, observation.getHousekeepingSourceCount());
        assertNull(observation.getHousekeepingInterval());
        // A source count of 51 is outside the allowed range and is refused.
        assertThrows(IllegalArgumentException.class, () -> observation.setHousekeepingSourceCount(51));

        QualityControlConfiguration qualityControl = ConfigurationFactory.createConfiguration(QualityControlConfiguration.class);
        assertEquals("\\", qualityControl.getSourceIdSeparator());
        assertEquals(600000L, qualityControl.getCheckExpiredDelay());
        assertEquals(0, qualityControl.getAddsInExecution());
        assertTrue(qualityControl.getAreReplacementValuesEnabled());
        QualityControlVariableConfiguration variable = ConfigurationFactory.createConfiguration(QualityControlVariableConfiguration.class);
        assertEquals("Variable", variable.getName());
        assertEquals(0L, variable.getExpirationAgeLimit());
        assertEquals(8.0, variable.getNumberOfStandardDeviationsSuspicious());
        assertEquals(1440, variable.getMaxNumberOfCompleteTimeSteps());

        // The ids are set to each type's ID constant before the three are stored together in one
        // document.
        persistence.setId(PersistenceConfiguration.ID);
        observation.setId(ObservationServiceConfiguration.ID);
        observation.setObservationSchemaValidationEnabled(false);
        qualityControl.setId(QualityControlConfiguration.ID);
        // Three DTOs go into one container and come back in the same order, so index 1 is the
        // observation configuration.
        ConfigurationsDto all = read(store(FACTORY.createConfigurationsDto(List.of(((SerializableConfiguration) persistence).toDto(),
                ((SerializableConfiguration) observation).toDto(), ((SerializableConfiguration) qualityControl).toDto()))), true);
        assertEquals(3, all.getConfigurations().size());
        ObservationServiceConfiguration copy = ConfigurationFactory.createConfiguration(ObservationServiceConfiguration.class);
        ((SerializableConfiguration) copy).fromDto(all.getConfigurations().get(1));
        // A non-default value set before storing must survive, while the default policy is still
        // NONE.
        assertFalse(copy.getObservationSchemaValidationEnabled());
        assertEquals(ObservationValueHistoryPolicyType.NONE, copy.getObservationValueHistoryPolicy());
    }

    @Test
    void handBuiltDtoReadsBackEachParameterKind() throws Exception
    {
        // A child with no version, used as a nested configuration parameter below.
        ConfigurationDtoBuilder child = new ConfigurationDtoBuilder("example.Child", null, "c");
        child.addIntegerParameter("size", 3);
        ConfigurationDtoBuilder builder = new ConfigurationDtoBuilder("example.Config", FACTORY.createVersion(1, 2, 3), "main");
        IntegerParameter count = builder.addIntegerParameter("count", 5);
        // A list of allowed values and a minimum travel with the value and are checked after
        // reading.
        count.getAllowedValues().getValue().add(5);
        count.setMinValue(1);
        builder.addIntegerListParameter("counts", List.of(1, 2));
        builder.addLongParameter("limit", 7L);
        builder.addLongListParameter("limits", List.of(8L));
        builder.addDoubleParameter("ratio", 0.5);
        builder.addDoubleListParameter("ratios", List.of(0.1, 0.2));
        StringParameter name = builder.addStringParameter("name", "n");
        name.setMaxLength(10);
        name.setDescription("The name");
        name.setOptional(true);
        name.setDomain(ParameterDomain.APPLICATION);
        // Marks the name parameter as present since version 1.1.0; minor 1 is checked below.
        builder.setParameterSinceVersion(name, 1, 1, 0);
        builder.addStringListParameter("names", List.of("a", "b"));
        builder.addBooleanParameter("enabled", true);
        builder.addBooleanListParameter("flags", List.of(true, false));
        builder.addEnumParameter("domain", ParameterDomain.PLATFORM);
        builder.addBuilder(child, "child");
        // The children list holds one empty child configuration.
        builder.addConfigurationListParameter("children", List.of(new ConfigurationDtoBuilder("example.Child").build()));

        ConfigurationDto dto = read(store(builder.buildContainer()), true).getConfigurations().get(0);
        assertEquals("example.Config", dto.getInterfaceName());
        assertEquals(2, dto.getVersion().getMinor());
        // Thirteen parameters: the twelve added directly to the builder plus the child added
        // through addBuilder.
        assertEquals(13, dto.getParameters().size());
        // Parameters are keyed by name, so each kind can be looked up and cast to its own type.
        Map<String, Parameter> parameters = FACTORY.createParameterMap(Parameter.class, dto);
        assertEquals(5, parameters.get("count").getValue());
        assertEquals(List.of(5), ((IntegerParameter) parameters.get("count")).getAllowedValues().getValue());
        assertEquals(1, ((IntegerParameter) parameters.get("count")).getMinValue());
        assertEquals(List.of(1, 2), parameters.get("counts").getValues().getValue());
        assertEquals(7L, parameters.get("limit").getValue());
        assertEquals(List.of(8L), parameters.get("limits").getValues().getValue());
        assertEquals(0.5, parameters.get("ratio").getValue());
        assertEquals(List.of(0.1, 0.2), parameters.get("ratios").getValues().getValue());
        Parameter readName = parameters.get("name");
        assertEquals("n", readName.getValue());
        assertEquals("The name", readName.getDescription());
        assertTrue(readName.isOptional());
        assertEquals(ParameterDomain.APPLICATION, readName.getDomain());
        assertEquals(1, readName.getSinceVersion().getMinor());
        assertEquals(List.of("a", "b"), parameters.get("names").getValues().getValue());
        assertEquals(true, parameters.get("enabled").getValue());
        assertEquals(List.of(true, false), parameters.get("flags").getValues().getValue());
        // An enum value is stored as the constant's name, and its allowed values list each
        // constant of ParameterDomain.
        assertEquals("PLATFORM", parameters.get("domain").getValue());
        assertEquals(List.of("APPLICATION", "PLATFORM"), ((EnumParameter) parameters.get("domain")).getAllowedValues().getValue());
        // The nested child keeps its one parameter, size, whose value is 3.
        assertEquals(3, ((ConfigurationParameter) parameters.get("child")).getValue().getParameters().get(0).getValue());
        assertEquals(1, ((ConfigurationParameter) parameters.get("children")).getValues().getValue().size());
        // Filtering by ConfigurationParameter finds exactly child and children.
        assertEquals(2, FACTORY.createParameterList(ConfigurationParameter.class, dto).size());
    }

    @Test
    void brokenDocumentIsRejectedWhenValidating() throws Exception
    {
        String xml = store(new ConfigurationDtoBuilder("example.Config", null, "main").buildContainer());
        // Removing the interfaceName attribute breaks the schema, so a validating read fails with
        // ValidationException.
        String broken = xml.replace(" interfaceName=\"example.Config\"", "");
        assertThrows(ValidationException.class, () -> read(broken, true));
        // Without validation the same document is read, and the missing attribute becomes null.
        assertNull(read(broken, false).getConfigurations().get(0).getInterfaceName());

        ConfigurationDtoBuilder unknown = new ConfigurationDtoBuilder(SampleConfiguration.class.getName());
        unknown.addIntegerParameter("noSuchParameter", 1);
        SerializableConfiguration config = (SerializableConfiguration) ConfigurationFactory.createConfiguration(SampleConfiguration.class);
        // A parameter name the configuration does not know makes fromDto throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> config.fromDto(unknown.build()));
    }
}

/*
 * Checks that the JAXB bindings of the command, response and capability schemas survive a marshal
 * and unmarshal round trip. For each schema it builds one document through that package's
 * ObjectFactory, writes it to an XML string and reads it back through the same context, then
 * compares selected fields of the single nested entry. Shared helpers build the source, used as
 * both command target and response source, and the parameters, which come from the commandcommon
 * package and go into both instructions and response values.
 */
package com.landetia.xml.schema.jx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.core.time.JxPeriodBuilder;
import com.landetia.xml.schema.jx.command.v3.CommandType;
import com.landetia.xml.schema.jx.command.v3.CommandsType;
import com.landetia.xml.schema.jx.command.v3.InstructionType;
import com.landetia.xml.schema.jx.commandcommon.v3.CommandCodeSpaceType;
import com.landetia.xml.schema.jx.commandcommon.v3.ParameterType;
import com.landetia.xml.schema.jx.common.v3.CapabilityType;
import com.landetia.xml.schema.jx.common.v3.LatestDataTimesType;
import com.landetia.xml.schema.jx.common.v3.ParameterNameType;
import com.landetia.xml.schema.jx.common.v3.SourceCapabilitiesType;
import com.landetia.xml.schema.jx.common.v3.SourceIdType;
import com.landetia.xml.schema.jx.common.v3.SourceType;
import com.landetia.xml.schema.jx.common.v3.SourceTypeType;
import com.landetia.xml.schema.jx.common.v3.SourcesCapabilitiesType;
import com.landetia.xml.schema.jx.common.v3.StatisticNameType;
import com.landetia.xml.schema.jx.common.v3.UnitNameType;
import com.landetia.xml.schema.jx.response.v3.ResponseType;
import com.landetia.xml.schema.jx.response.v3.ResponseValueType;
import com.landetia.xml.schema.jx.response.v3.ResponsesType;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;

class CommandResponseCapabilityBindingsTest
{
    /**
     * The cast assumes unmarshal hands back a JAXBElement, as it does for roots declared only
     * through factory create methods; T is not checked at runtime, so a wrong T fails only where
     * the caller uses the value.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Object objectFactory, JAXBElement<T> element) throws Exception
    {
        // The context is built from the factory class, so it knows every type that this factory
        // can create.
        JAXBContext context = JAXBContext.newInstance(objectFactory.getClass());
        StringWriter xml = new StringWriter();
        // Marshalling needs a root element name, which is why callers wrap the value with the
        // factory's createCommands, createResponses or createSourcesCapabilities.
        context.createMarshaller().marshal(element, xml);
        // Everything asserted afterwards must have been written to the XML, because the read-back
        // objects come only from this string.
        return ((JAXBElement<T>) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()))).getValue();
    }

    private static SourceType source()
    {
        SourceType source = new SourceType();
        source.setId("station-1");
        source.setIdType(SourceIdType.SOURCE_NAME);
        source.setSourceType(SourceTypeType.FIXED_WEATHER_STATION);
        return source;
    }

    private static ParameterType parameter(String name, String value)
    {
        // One ParameterType from the commandcommon factory fits both InstructionType and
        // ResponseValueType parameter lists.
        ParameterType parameter = new com.landetia.xml.schema.jx.commandcommon.v3.ObjectFactory().createParameterType();
        parameter.setName(name);
        parameter.setValue(value);
        return parameter;
    }

    @Test
    void commandsResponsesAndCapabilitiesMarshalAndUnmarshal() throws Exception
    {
        com.landetia.xml.schema.jx.command.v3.ObjectFactory commandFactory = new com.landetia.xml.schema.jx.command.v3.ObjectFactory();
        CommandsType commands = commandFactory.createCommandsType();
        CommandType command = commandFactory.createCommandType();
        command.setTarget(source());
        InstructionType instruction = commandFactory.createInstructionType();
        instruction.setName("reset");
        instruction.setId(5);
        instruction.setCodeSpace(CommandCodeSpaceType.LANDETIA_DSC);
        // The instruction timestamp is written but not asserted; only the response timestamp is
        // compared after reading.
        instruction.setTimestamp(JxDateTimeBuilder.fromString("2026-12-17T10:00:00Z"));
        instruction.getParameter().add(parameter("delay", "10"));
        command.getInstruction().add(instruction);
        commands.getCommand().add(command);
        // Each list holds one entry, so get(0) at every level reaches the only instruction.
        InstructionType readInstruction = roundTrip(commandFactory, commandFactory.createCommands(commands)).getCommand().get(0).getInstruction().get(0);
        assertEquals("reset", readInstruction.getName());
        assertEquals(5, readInstruction.getId());
        assertEquals(CommandCodeSpaceType.LANDETIA_DSC, readInstruction.getCodeSpace());
        assertEquals("delay", readInstruction.getParameter().get(0).getName());
        assertEquals("10", readInstruction.getParameter().get(0).getValue());

        com.landetia.xml.schema.jx.response.v3.ObjectFactory responseFactory = new com.landetia.xml.schema.jx.response.v3.ObjectFactory();
        ResponsesType responses = responseFactory.createResponsesType();
        ResponseType response = responseFactory.createResponseType();
        response.setSource(source());
        ResponseValueType value = responseFactory.createResponseValueType();
        value.setId(5);
        // The cast is required because the setter takes a short type, and an int literal is not
        // narrowed in a method call.
        value.setResultCode((short) 0);
        value.setCodeSpace(CommandCodeSpaceType.LANDETIA_QML);
        value.setTimestamp(JxDateTimeBuilder.fromString("2026-12-17T10:00:01Z"));
        value.getParameter().add(parameter("state", "done"));
        response.getResponseValue().add(value);
        responses.getResponse().add(response);
        ResponseValueType readValue = roundTrip(responseFactory, responseFactory.createResponses(responses)).getResponse().get(0).getResponseValue().get(0);
        assertEquals(CommandCodeSpaceType.LANDETIA_QML, readValue.getCodeSpace());
        assertEquals("done", readValue.getParameter().get(0).getValue());
        // Compares the text form, so it passes only if the read timestamp prints back in the same
        // ISO form ending in Z.
        assertEquals("2026-12-17T10:00:01Z", readValue.getTimestamp().toString());

        com.landetia.xml.schema.jx.common.v3.ObjectFactory commonFactory = new com.landetia.xml.schema.jx.common.v3.ObjectFactory();
        SourcesCapabilitiesType sources = commonFactory.createSourcesCapabilitiesType();
        SourceCapabilitiesType capabilities = commonFactory.createSourceCapabilitiesType();
        capabilities.setSourceId("station-1");
        LatestDataTimesType latest = commonFactory.createLatestDataTimesType();
        latest.setLatestObservation(JxDateTimeBuilder.fromString("2026-12-17T10:00:00Z"));
        latest.setLatestWebCam(JxDateTimeBuilder.fromString("2026-12-17T10:00:00Z"));
        latest.setLatestForecastGraph(JxDateTimeBuilder.fromString("2026-12-17T10:00:00Z"));
        latest.setLatestForecastText(JxDateTimeBuilder.fromString("2026-12-17T10:00:00Z"));
        capabilities.setLatestDataTimes(latest);
        // The capabilities container must be set here, because the later
        // getCapabilities().getCapability() call chains into it.
        capabilities.setCapabilities(commonFactory.createCapabilitiesType());
        CapabilityType capability = commonFactory.createCapabilityType();
        capability.setCapabilityId("c1");
        capability.setParameterName(ParameterNameType.AIR_TEMPERATURE);
        capability.setStatisticName(StatisticNameType.MEAN);
        capability.setStatisticPeriod(JxPeriodBuilder.fromString("PT1M"));
        capability.setUnitName(UnitNameType.DEGREES_CELSIUS);
        capabilities.getCapabilities().getCapability().add(capability);
        sources.getSourceCapabilities().add(capabilities);
        SourceCapabilitiesType read = roundTrip(commonFactory, commonFactory.createSourcesCapabilities(sources)).getSourceCapabilities().get(0);
        assertEquals("station-1", read.getSourceId());
        CapabilityType readCapability = read.getCapabilities().getCapability().get(0);
        assertEquals("c1", readCapability.getCapabilityId());
        assertEquals(ParameterNameType.AIR_TEMPERATURE, readCapability.getParameterName());
        // The read period is a new object, so this passes only if JxPeriod equality compares by
        // value.
        assertEquals(JxPeriodBuilder.fromString("PT1M"), readCapability.getStatisticPeriod());
    }
}

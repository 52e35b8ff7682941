/*
 * Checks the event model in two ways. Platform events (SystemEvent, ProcessingEvent) are converted
 * into DTOs through an EventsDtoBuilder, and factory-made DTOs are stored as XML by
 * EventsDtoFactory and parsed back, with schema validation on or off. The store and read helpers
 * hold the XML path that most tests go through. Other tests check how events hold messages,
 * sources and typed attributes, and how equality, hashing and toString treat them.
 */
package com.landetia.jx.core.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.dto.event.AckEventDto;
import com.landetia.jx.dto.event.AlertEventDto;
import com.landetia.jx.dto.event.AttributeValue;
import com.landetia.jx.dto.event.CorrectionEventDto;
import com.landetia.jx.dto.event.CrudEventDto;
import com.landetia.jx.dto.event.EventsDto;
import com.landetia.jx.dto.event.EventsDtoBuilder;
import com.landetia.jx.dto.event.EventsDtoFactory;
import com.landetia.jx.dto.event.Identifier;
import com.landetia.jx.dto.event.Operation;
import com.landetia.jx.dto.event.ProcessingEventDto;
import com.landetia.jx.dto.event.Severity;
import com.landetia.jx.dto.event.SystemEventDto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.bind.ValidationException;

import org.junit.jupiter.api.Test;

class EventsTest
{
    /**
     * One shared factory instance; the tests use it both to make DTOs and to store and read
     * documents.
     */
    private static final EventsDtoFactory FACTORY = EventsDtoFactory.getInstance();
    /**
     * A fixed instant with a fractional second; equality after the round trip shows that the
     * fraction survives storing.
     */
    private static final JxDateTime TIME = JxDateTimeBuilder.fromString("2026-12-17T10:00:00.25Z");

    private static String store(EventsDto events) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FACTORY.storeEvents(events, out, true);
        // Decodes the bytes as UTF-8, so the XML text can be edited before it is read back.
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * With validate true, a document that breaks the schema raises ValidationException. With
     * false, it is parsed as it stands.
     */
    private static List<AbstractEventDto> read(String xml, boolean validate) throws Exception
    {
        return FACTORY.createEvents(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), validate).getEvents();
    }

    @Test
    void platformEventsGoToADocumentAndBack() throws Exception
    {
        SystemEvent system = new SystemEvent(new Identity("disk-full", "storage"), Severity.WARNING);
        system.setId(11);
        // A source given as a plain string becomes an identity with that id and no category.
        system.setSource("node-1");
        system.setTimestamp(TIME);
        // The attributes are of three value types, and their order is kept through conversion and
        // storing, as checked with path, free, ratio.
        system.addAttribute(new Attribute<>("path", "/var"));
        system.addAttribute(new Attribute<>("free", 12L));
        system.addAttribute(new Attribute<>("ratio", 0.01));
        system.setReferenceId("ref-1");
        // The constructor argument becomes the target topology id, 42 after reading. setTaskId
        // becomes the source task id, and the message text becomes the message identity id.
        ProcessingEvent processing = new ProcessingEvent(42L);
        processing.setId(12);
        processing.setTaskId(7L);
        processing.setMessage("task done");
        processing.setSource(new Identity("scheduler"));
        processing.addAttribute(new Attribute<>("rows", 5));

        EventsDtoBuilder builder = new EventsDtoBuilder();
        // Both events go into one builder, and the document keeps them in conversion order: system
        // first, then processing.
        system.convert(builder);
        processing.convert(builder);
        String xml = store(builder.build());
        List<AbstractEventDto> events = read(xml, true);

        assertEquals(2, events.size());
        SystemEventDto readSystem = (SystemEventDto) events.get(0);
        assertEquals(11L, readSystem.getId());
        assertEquals("disk-full", readSystem.getMessage().getId());
        assertEquals("storage", readSystem.getMessage().getCategory());
        assertEquals("node-1", readSystem.getSource().getId());
        assertEquals(TIME, readSystem.getTimestamp());
        assertEquals(Severity.WARNING, readSystem.getSeverity());
        ProcessingEventDto readProcessing = (ProcessingEventDto) events.get(1);
        assertEquals(12L, readProcessing.getId());
        assertEquals("task done", readProcessing.getMessage().getId());
        assertEquals("scheduler", readProcessing.getSource().getId());
        // The processing event's timestamp was never set, so this checks the one the constructor
        // filled in.
        assertEquals(processing.getTimestamp(), readProcessing.getTimestamp());
        assertEquals(42L, readProcessing.getTargetTopologyId());
        assertEquals(7L, readProcessing.getSourceTaskId());
        List<? extends com.landetia.jx.dto.event.Attribute> attributes = readSystem.getAttributes().getAttributes();
        assertEquals(List.of("path", "free", "ratio"), attributes.stream().map(a -> a.getKey()).toList());
        assertEquals("/var", attributes.get(0).getValue().getStringValue());
        assertEquals(12L, attributes.get(1).getValue().getLongValue());
        // Only the slot matching the value's type is filled: a Long goes to the long value and
        // leaves the string value null.
        assertNull(attributes.get(1).getValue().getStringValue());
        assertEquals(0.01, attributes.get(2).getValue().getDoubleValue());
        // The Integer 5 comes back in the long slot as 5L, so int attributes widen to long.
        assertEquals(5L, readProcessing.getAttributes().getAttributes().get(0).getValue().getLongValue());

        EventsDtoBuilder again = new EventsDtoBuilder();
        // The system event never had its code set, and the stored document holds <code>0</code>.
        // Changing it to 7001 shows that a parsed DTO can be added to a new builder and stored
        // again with its code and attributes kept.
        again.addEvent((SystemEventDto) read(xml.replaceFirst("<code>0</code>", "<code>7001</code>"), true).get(0));
        SystemEventDto copied = (SystemEventDto) read(store(again.build()), true).get(0);
        assertEquals(7001L, copied.getCode());
        assertEquals(0.01, copied.getAttributes().getAttributes().get(2).getValue().getDoubleValue());
    }

    @Test
    void eventDtosMadeByTheFactoryAreStoredAndReadBack() throws Exception
    {
        Identifier message = FACTORY.createIdentity("msg", "cat");
        // A null category is accepted for an identity.
        Identifier source = FACTORY.createIdentity("src", null);
        List<com.landetia.jx.dto.event.Attribute> attributes = List.of(FACTORY.createAttribute("s", "text"),
                FACTORY.createAttribute("d", 1.5), FACTORY.createAttribute("l", 3L));
        // Builds one DTO of each of the six event kinds with ids 1 to 6, all sharing message,
        // source and time. The loop below checks that order and those shared fields after reading.
        AlertEventDto alert = FACTORY.createAlertEventDto(1, message, source, TIME, Severity.CRITICAL, attributes, "ref-a");
        assertEquals(3, alert.getAttributes().getAttributes().size());
        assertEquals(1.5, alert.getAttributes().getAttributes().get(1).getValue().getDoubleValue());
        EventsDtoBuilder builder = new EventsDtoBuilder();
        builder.addEvent(alert);
        builder.addEvent(FACTORY.createSystemEventDto(2, message, source, TIME, Severity.INFO, attributes));
        builder.addEvent(FACTORY.createCorrectionEventDto(3, message, source, TIME, attributes, "ref-c"));
        // An ack event with null attributes still stores and validates.
        builder.addEvent(FACTORY.createAckEventDto(4, message, source, TIME, null, "ref-k"));
        // A CRUD event also carries a subject identity and an operation.
        builder.addEvent(FACTORY.createCrudEventDto(5, message, source, FACTORY.createIdentity("row-9", "table"), TIME, Operation.UPDATE, attributes));
        builder.addEvent(FACTORY.createProcessingEventDto(6, message, source, TIME, 8L, 9L, attributes));

        List<AbstractEventDto> events = read(store(builder.build()), true);
        assertEquals(6, events.size());
        assertEquals(Severity.CRITICAL, ((AlertEventDto) events.get(0)).getSeverity());
        assertEquals("ref-a", events.get(0).getReferenceId());
        assertEquals(Severity.INFO, ((SystemEventDto) events.get(1)).getSeverity());
        assertTrue(events.get(2) instanceof CorrectionEventDto);
        assertEquals("ref-c", events.get(2).getReferenceId());
        assertTrue(events.get(3) instanceof AckEventDto);
        assertEquals("ref-k", events.get(3).getReferenceId());
        CrudEventDto crud = (CrudEventDto) events.get(4);
        assertEquals("row-9", crud.getSubject().getId());
        assertEquals(Operation.UPDATE, crud.getOperation());
        assertEquals(9L, ((ProcessingEventDto) events.get(5)).getSourceTaskId());
        for (int i = 0; i < 6; i++)
        {
            assertEquals(i + 1L, events.get(i).getId());
            assertEquals("cat", events.get(i).getMessage().getCategory());
            assertEquals("src", events.get(i).getSource().getId());
            assertEquals(TIME, events.get(i).getTimestamp());
        }
    }

    @Test
    void documentBreakingTheSchemaIsRejected() throws Exception
    {
        EventsDtoBuilder builder = new EventsDtoBuilder();
        builder.addEvent(FACTORY.createSystemEventDto(1, FACTORY.createIdentity("m", null), FACTORY.createIdentity("s", null), TIME, Severity.INFO, null));
        String xml = store(builder.build());
        // The severity element is removed, so the validated read must throw. The unvalidated read
        // accepts the document and gives a null severity.
        String noSeverity = xml.replaceAll("<severity>INFO</severity>", "");
        assertThrows(ValidationException.class, () -> read(noSeverity, true));
        assertNull(((SystemEventDto) read(noSeverity, false).get(0)).getSeverity());
        // replace changes every INFO, and LOUD is not a Severity value that the schema allows.
        assertThrows(ValidationException.class, () -> read(xml.replace("INFO", "LOUD"), true));

        EventsDtoBuilder missingTime = new EventsDtoBuilder();
        missingTime.addEvent(FACTORY.createSystemEventDto(1, FACTORY.createIdentity("m", null), FACTORY.createIdentity("s", null), null, Severity.INFO, null));
        // Storing is checked too: an event with no timestamp is refused with ValidationException
        // before any reading.
        assertThrows(ValidationException.class, () -> store(missingTime.build()));
    }

    @Test
    void eventsHoldMessagesSourcesAndAttributes()
    {
        // The string constructor makes a message identity with that id and no category. It
        // defaults the severity to INFO, sets the timestamp at construction, and leaves the source
        // null.
        SystemEvent event = new SystemEvent("started");
        assertEquals("started", event.getMessageAsString());
        assertEquals(new Identity("started"), event.getMessage());
        assertEquals(Severity.INFO, event.getSeverity());
        assertNotNull(event.getTimestamp());
        assertNull(event.getSourceAsString());
        event.setSource(new Identity("node-1", "hosts"));
        // The source prints as category, colon, id: node-1 in hosts gives "hosts:node-1".
        assertEquals("hosts:node-1", event.getSourceAsString());

        event.addAttribute(new Attribute<>("user", "alice"));
        event.addAttribute(new Attribute<>("count", 3L));
        assertEquals("alice", event.getStringAttribute("user").getValue());
        // getStringAttribute returns null when the value under that key is not a String.
        // getAttribute is generic, so the caller's declared type decides the cast.
        assertNull(event.getStringAttribute("count"));
        Attribute<Long> count = event.getAttribute("count");
        assertEquals(3L, count.getValue());
        assertNull(event.getAttribute("missing"));
        event.removeAttribute("user");
        assertNull(event.getAttribute("user"));
        assertEquals(1, event.getAttributes().size());

        SystemEvent same = new SystemEvent("started");
        // Equality includes the timestamp, so the copy needs the same instant; a new event would
        // carry its own construction time.
        same.setTimestamp(event.getTimestamp());
        same.setSource(new Identity("node-1", "hosts"));
        same.addAttribute(new Attribute<>("count", 3L));
        assertEquals(event, same);
        assertEquals(event.hashCode(), same.hashCode());
        assertEquals(event.toString(), same.toString());
        // toString includes the source text and ends with the severity after a comma.
        assertTrue(event.toString().contains("hosts:node-1") && event.toString().endsWith(",INFO"), event.toString());
        same.setSeverity(Severity.ERROR);
        // Severity, reference id and attributes each take part in equals, so changing any one of
        // them breaks equality.
        assertNotEquals(event, same);
        same.setSeverity(Severity.INFO);
        same.setReferenceId("other");
        assertNotEquals(event, same);
        same.setReferenceId(null);
        same.removeAllAttributes();
        assertNotEquals(event, same);
        // An anonymous subclass with the same state is not equal, so equals also compares the
        // runtime class.
        assertNotEquals(new ProcessingEvent(1), new ProcessingEvent(1) {
            private static final long serialVersionUID = 1L;
        });

        // A null severity is refused both by the setter and by the constructor.
        assertThrows(IllegalArgumentException.class, () -> event.setSeverity(null));
        assertThrows(IllegalArgumentException.class, () -> new SystemEvent("x", null));
    }

    @Test
    void identitiesAndAttributesAreConvertedByType()
    {
        SystemEvent event = new SystemEvent(new Identity("m", "c"), Severity.ERROR);
        // A source set as a plain string converts with a null category.
        event.setSource("s");
        event.addAttribute(new Attribute<>("text", "v"));
        event.addAttribute(new Attribute<>("long", 5L));
        event.addAttribute(new Attribute<>("int", 6));
        event.addAttribute(new Attribute<>("double", 2.5));
        SystemEventDto dto = (SystemEventDto) event.convert(new EventsDtoBuilder());
        assertEquals("m", dto.getMessage().getId());
        assertEquals("c", dto.getMessage().getCategory());
        assertNull(dto.getSource().getCategory());
        List<? extends com.landetia.jx.dto.event.Attribute> attributes = dto.getAttributes().getAttributes();
        AttributeValue text = attributes.get(0).getValue();
        assertEquals("v", text.getStringValue());
        assertNull(text.getLongValue());
        assertEquals(5L, attributes.get(1).getValue().getLongValue());
        // The Integer 6 becomes the long value 6, as every int attribute does.
        assertEquals(6L, attributes.get(2).getValue().getLongValue());
        assertEquals(2.5, attributes.get(3).getValue().getDoubleValue());
        assertNull(attributes.get(3).getValue().getStringValue());
        assertEquals("double", attributes.get(3).getKey());

        // Converting a null identity gives null rather than an empty identity.
        assertNull(event.convert((Identity) null));
    }
}

/*
 * Collects event DTOs into one EventsType by turning each one into its generated XML counterpart.
 * Each addEvent overload creates that type from the shared ObjectFactory and copies the common
 * fields through addAbstractEventAttributes. It then sets the fields of its own kind, wraps the
 * result in a JAXBElement and appends it to the events list. The package-private create helpers
 * reject null ids, keys and values, and EventsDtoFactory also calls them on short-lived builders
 * of its own.
 */
package com.landetia.jx.dto.event;

import com.landetia.xml.schema.jx.event.v2.AbstractEventType;
import com.landetia.xml.schema.jx.event.v2.AckEventType;
import com.landetia.xml.schema.jx.event.v2.AlertEventType;
import com.landetia.xml.schema.jx.event.v2.AttributeType;
import com.landetia.xml.schema.jx.event.v2.AttributeValueType;
import com.landetia.xml.schema.jx.event.v2.AttributesType;
import com.landetia.xml.schema.jx.event.v2.CorrectionEventType;
import com.landetia.xml.schema.jx.event.v2.CrudEventType;
import com.landetia.xml.schema.jx.event.v2.EventsType;
import com.landetia.xml.schema.jx.event.v2.IdentityType;
import com.landetia.xml.schema.jx.event.v2.ObjectFactory;
import com.landetia.xml.schema.jx.event.v2.ProcessingEventType;
import com.landetia.xml.schema.jx.event.v2.SystemEventType;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

/**
 * Builder for EventsDto.
 * 
 *
 */
public class EventsDtoBuilder {

  /**
   * Both fields are set once in the constructor; events is the single object that every addEvent
   * appends to and that build returns.
   */
  private final ObjectFactory objectFactory;
  private final EventsType events;

  public EventsDtoBuilder() {
    objectFactory = new ObjectFactory();
    events = objectFactory.createEventsType();
  }

  /**
   * Add AlertEventDto to builders events.
   * @param eventDto
   * @throws IOException 
   */
  public void addEvent(AlertEventDto eventDto) throws IOException {
    // The overload is picked by the argument's compile-time type, so an alert held in a
    // SystemEventDto variable goes to the system overload and is written as a system event.
    AlertEventType event = objectFactory.createAlertEventType();
    addAbstractEventAttributes(event, eventDto);
    event.setSeverity(eventDto.getSeverity());
    // The wrapper carries the element name that marks the event kind; the list holds these wrapped
    // elements, not bare types.
    JAXBElement<AlertEventType> element = objectFactory.createAlertEvent(event);
    events.getEvent().add(element);
  }

  /**
   * Add SystemEventDto to builders events.
   * @param eventDto 
   * @throws IOException 
   */
  public void addEvent(SystemEventDto eventDto) throws IOException {
    SystemEventType event = objectFactory.createSystemEventType();
    addAbstractEventAttributes(event, eventDto);
    event.setSeverity(eventDto.getSeverity());
    JAXBElement<SystemEventType> element = objectFactory.createSystemEvent(event);
    events.getEvent().add(element);
  }

  /**
   * Add CorrectionEventDto to builders events.
   * @param eventDto
   * @throws IOException 
   */
  public void addEvent(CorrectionEventDto eventDto) throws IOException {
    CorrectionEventType event = objectFactory.createCorrectionEventType();
    addAbstractEventAttributes(event, eventDto);
    JAXBElement<CorrectionEventType> element =
      objectFactory.createCorrectionEvent(event);
    events.getEvent().add(element);
  }

  /**
   * Add AckEventDto to builders events.
   * @param eventDto
   * @throws IOException 
   */
  public void addEvent(AckEventDto eventDto) throws IOException {
    AckEventType event = objectFactory.createAckEventType();
    addAbstractEventAttributes(event, eventDto);
    JAXBElement<AckEventType> element = objectFactory.createAckEvent(event);
    events.getEvent().add(element);
  }

  /**
   * Add CrudEventDto to builders events.
   * @param eventDto
   * @throws IOException 
   */
  public void addEvent(CrudEventDto eventDto) throws IOException {
    CrudEventType event = objectFactory.createCrudEventType();
    addAbstractEventAttributes(event, eventDto);
    // A null subject throws NullPointerException and a subject with a null id throws
    // IllegalArgumentException; either way the half-filled event is never added to the list.
    event.setSubject(createIdentityType(eventDto.getSubject()));
    event.setOperation(eventDto.getOperation());
    JAXBElement<CrudEventType> element = objectFactory.createCrudEvent(event);
    events.getEvent().add(element);
  }

  /**
   * Add ProcessingEventDto to builders events.
   * @param eventDto
   * @throws IOException 
   */
  public void addEvent(ProcessingEventDto eventDto) throws IOException {
    ProcessingEventType event = objectFactory.createProcessingEventType();
    addAbstractEventAttributes(event, eventDto);
    event.setTargetTopologyId(eventDto.getTargetTopologyId());
    event.setSourceTaskId(eventDto.getSourceTaskId());
    JAXBElement<ProcessingEventType> element = objectFactory.createProcessingEvent(event);
    events.getEvent().add(element);
  }

  /**
   * Builds EventsDto from the event objects that are added
   * by using addEvent method.
   * @return Built objects in EventsDto collection.
   */
  public EventsDto build() {
    // Returns the live accumulator, not a copy: events added later also appear in an earlier
    // result, and repeated calls return the same object.
    return events;
  }

  /**
   * Message and source must be non-null and have non-null ids, whereas the factory skips a null
   * message or source; a failure here stops before the event reaches the list.
   */
  private void addAbstractEventAttributes(AbstractEventType event, AbstractEventDto eventDto)
      throws IOException {
    event.setId(eventDto.getId());
    event.setCode(eventDto.getCode());
    event.setMessage(createIdentityType(eventDto.getMessage()));
    event.setSource(createIdentityType(eventDto.getSource().getId(), eventDto.getSource().
        getCategory()));
    event.setTimestamp(eventDto.getTimestamp());
    // A null collection leaves attributes unset, while an empty one writes an empty attributes
    // group.
    if (eventDto.getAttributes() != null) {
      AttributesType attributes = createAttributesType();
      for (Attribute attribute : eventDto.getAttributes().getAttributes()) {
        // The factory singleton keeps only the first non-null value part, in the order double,
        // long, string; for example, an attribute with long 5 and string "x" is written with only
        // 5. An attribute with no value part becomes a null value and fails the check in
        // createAttributeType.
        attributes.getAttribute().add(EventsDtoFactory.getInstance().createAttributeType(attribute));
      }
      event.setAttributes(attributes);
    }
    event.setReferenceId(eventDto.getReferenceId());
  }

  private IdentityType createIdentityType(Identifier identity) {
    return createIdentityType(identity.getId(), identity.getCategory());
  }

  /**
   * Rejects a null id but accepts a null category.
   */
  IdentityType createIdentityType(String id, String category) {
    if (id == null) {
      throw new IllegalArgumentException("The given id must not be null");
    }
    IdentityType identity = objectFactory.createIdentityType();
    identity.setId(id);
    identity.setCategory(category);
    return identity;
  }

  /**
   * Each of these overloads fills exactly one value part, so a value type built here never holds
   * two.
   */
  AttributeValueType createAttributeValueType(Double value) {
    AttributeValueType valueType = objectFactory.createAttributeValueType();
    valueType.setDoubleValue(value);
    return valueType;
  }

  AttributeValueType createAttributeValueType(String value) {
    AttributeValueType valueType = objectFactory.createAttributeValueType();
    valueType.setStringValue(value);
    return valueType;
  }

  AttributeValueType createAttributeValueType(Long value) {
    AttributeValueType valueType = objectFactory.createAttributeValueType();
    valueType.setLongValue(value);
    return valueType;
  }

  AttributeType createAttributeType(String key, AttributeValueType value) {
    if (key == null) {
      throw new IllegalArgumentException("The given attribute key must not be null");
    }
    if (value == null) {
      throw new IllegalArgumentException("The given attribute value must not be null");
    }
    AttributeType attribute = objectFactory.createAttributeType();
    attribute.setKey(key);
    attribute.setValue(value);
    return attribute;
  }

  AttributesType createAttributesType() {
    return objectFactory.createAttributesType();
  }
}

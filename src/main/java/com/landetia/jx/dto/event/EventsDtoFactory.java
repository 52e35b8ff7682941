package com.landetia.jx.dto.event;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.xml.AbstractXmlFactory;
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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationException;

/**
 * Singleton that reads and writes event XML against the v2 event schema. The event objects it
 * creates are the XML types themselves, returned through the DTO interfaces.
 */
public class EventsDtoFactory extends AbstractXmlFactory<EventsType> {

  /**
   * Created eagerly when the class loads.
   */
  private static final EventsDtoFactory instance = new EventsDtoFactory();

  private final ObjectFactory objectFactory;

  /**
   * The leading slash makes this an absolute classpath path, independent of the package of the
   * class used for the lookup.
   */
  private static final String SCHEMA_PATH = "/schema/internal/v2/jxEvent_v2.xsd";

  /**
   * Protected so that subclasses can exist; each instance builds its own object factory.
   */
  protected EventsDtoFactory() {
    super(EventsType.class);
    objectFactory = new ObjectFactory();
  }

  /**
   * Returns singleton instance of factory.
   *
   * @return Singleton instance of factory.
   */
  public static EventsDtoFactory getInstance() {
    return instance;
  }
  
  /**
   * Throws IllegalArgumentException for a null id. A new builder is created per call only to reach
   * its helpers.
   */
  public Identifier createIdentity(String id, String category){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    return builder.createIdentityType(id, category);
  } 
  
  /**
   * The key must be non-null, but a null value is not rejected here.
   */
  public Attribute createAttribute(String key, String value){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    return builder.createAttributeType(key, builder.createAttributeValueType(value));
  } 
  
  public Attribute createAttribute(String key, Double value){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    return builder.createAttributeType(key, builder.createAttributeValueType(value));
  } 
  
  public Attribute createAttribute(String key, Long value){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    return builder.createAttributeType(key, builder.createAttributeValueType(value));
  } 
  
  /**
   * Only alert, correction and ack events take a reference ID; the other creators always set it to
   * null.
   */
  public AlertEventDto createAlertEventDto(long id, Identifier message, Identifier source,
      JxDateTime timestamp, Severity severity, List<Attribute> attributes, String referenceId) 
      throws IOException{
    AlertEventType event = objectFactory.createAlertEventType();
    prepareAbstractEvent(event, id, message, source, timestamp, attributes, referenceId);
    event.setSeverity(severity);
    return event;
  } 
      
  public SystemEventDto createSystemEventDto(long id, Identifier message, Identifier source,
      JxDateTime timestamp, Severity severity, List<Attribute> attributes) throws IOException{
    SystemEventType event = objectFactory.createSystemEventType();
    prepareAbstractEvent(event, id, message, source, timestamp, attributes, null);
    event.setSeverity(severity);
    return event;
  } 
  
  public CorrectionEventDto createCorrectionEventDto(long id, Identifier message, Identifier source,
      JxDateTime timestamp, List<Attribute> attributes, String referenceId) throws IOException{
    CorrectionEventType event = objectFactory.createCorrectionEventType();
    prepareAbstractEvent(event, id, message, source, timestamp, attributes, referenceId);
    return event;
  } 
  
  public AckEventDto createAckEventDto(long id, Identifier message, Identifier source,
      JxDateTime timestamp, List<Attribute> attributes, String referenceId) throws IOException{
    AckEventType event = objectFactory.createAckEventType();
    prepareAbstractEvent(event, id, message, source, timestamp, attributes, referenceId);
    return event;
  } 
  
  public CrudEventDto createCrudEventDto(long id, Identifier message, Identifier source,
      Identifier subject, JxDateTime timestamp, Operation operation, List<Attribute> attributes) 
      throws IOException{
    CrudEventType event = objectFactory.createCrudEventType();
    prepareAbstractEvent(event, id, message, source, timestamp, attributes, null);
    event.setSubject(createIdentityType(subject));
    event.setOperation(operation);
    return event;
  } 
  
  /**
   * Primitive IDs here cannot be null, unlike the boxed values in ProcessingEventDto.
   */
  public ProcessingEventDto createProcessingEventDto(long id, Identifier message, Identifier source
      ,JxDateTime timestamp, long targetTopologyId, long sourceTaskId, List<Attribute> attributes)
      throws IOException{
    ProcessingEventType event = objectFactory.createProcessingEventType();
    prepareAbstractEvent(event, id, message, source, timestamp, attributes, null);
    event.setTargetTopologyId(targetTopologyId);
    event.setSourceTaskId(sourceTaskId);
    return event;
  } 
  
  /**
   * Returns an empty EventsType, so storeEvents accepts it.
   */
  public EventsDto createEventsDto(){
    return objectFactory.createEventsType();
  }

  /**
   * Reads EventsDto from input stream.
   *
   * @param stream {@link InputStream} with content of dto.<br>
   * NOTE: The stream is not closed by this factory; the caller is
   * responsible for closing the stream (if desired).
   * @return The resulting dto.
   * @throws ValidationException XML document did not validate, or it has
   * another issue.
   * @throws UnmarshalException Error occurred during unmarshalling of file.
   */
  public EventsDto createEvents(InputStream stream)
      throws ValidationException, UnmarshalException {
    // Validation against the schema is on by default.
    return createEvents(stream, true);
  }

  /**
   * Reads EventsDto from input stream.
   *
   * @param stream {@link InputStream} with content of dto.<br>
   * NOTE: The stream is not closed by this factory; the caller is always
   * responsible for closing the streams (if desired).
   * @param validate Validate XML with schema.
   * @return The resulting dto.
   * @throws ValidationException XML document did not validate, or it has
   * another issue.
   * @throws UnmarshalException Error occurred during unmarshalling of file.
   */
  public EventsDto createEvents(InputStream stream, boolean validate)
      throws ValidationException, UnmarshalException {
    if (stream == null) {
      throw new IllegalArgumentException("The given parameter must not be null");
    }
    // A new unmarshaller is created for each call. A missing schema resource throws
    // RuntimeException here.
    Unmarshaller marshaller = createUnmarshaller(getEventSchemaUrl());
    return unmarshal(marshaller, stream, validate);
  }

  /**
   * Stores EventsDto to output stream.
   *
   * @param events {@link EventsDto} to store.
   * @param stream {@link OutputStream} to store.<br>
   * NOTE: The stream is not closed by this factory; the caller is
   * responsible for closing the stream (if desired).
   * @throws ValidationException XML content did not validate.
   * @throws MarshalException Error occurred during marshalling of XML.
   */
  public void storeEvents(EventsDto events, OutputStream stream)
      throws ValidationException, MarshalException {
    storeEvents(events, stream, true);
  }

  /**
   * Stores EventsDto to output stream.
   *
   * @param events {@link EventsDto} to store.
   * @param stream {@link OutputStream} to store.<br>
   * NOTE: The stream is not closed by this factory; the caller is
   * responsible for closing the stream (if desired).
   * @param validate Validate XML with schema.
   * @throws ValidationException XML content did not validate.
   * @throws MarshalException Error occurred during marshalling of XML.
   */
  public void storeEvents(EventsDto events, OutputStream stream,
      boolean validate) throws ValidationException, MarshalException {
    if ((events == null) || (stream == null)) {
      throw new IllegalArgumentException("The given parameters must not be null");
    }
    // Only EventsType instances pass, such as those from createEventsDto, createEvents or
    // EventsDtoBuilder.build.
    if (events instanceof EventsType == false) {
      throw new IllegalArgumentException("The given event is not an EventsType");
    }
    Marshaller marshaller = createMarshaller(getEventSchemaUrl());
    // Wrapped in the events element from the object factory so that the marshaller writes it under
    // a root element.
    JAXBElement<EventsType> type = objectFactory.createEvents((EventsType)events);
    marshal(marshaller, stream, type, validate);
  }

  private URL getEventSchemaUrl() {
    // Looked up on every call, so a missing schema shows up at the first read or write, not at
    // construction.
    URL ret = EventsDto.class.getResource(SCHEMA_PATH);
    if (ret == null) {
      throw new RuntimeException("Schema not found in path: " + SCHEMA_PATH);
    }
    return ret;
  }
  
  /**
   * A null identity throws NullPointerException; a null id throws IllegalArgumentException.
   */
  private IdentityType createIdentityType(Identifier identity) {
    EventsDtoBuilder builder = new EventsDtoBuilder();
    return builder.createIdentityType(identity.getId(), identity.getCategory());
  }
  
  AttributeType createAttributeType(Attribute attribute){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    // A null key, or a value with no slot set, throws IllegalArgumentException.
    return builder.createAttributeType(attribute.getKey(), createAttributeValueType(attribute.getValue()));
  }
  
  private AttributeValueType createAttributeValueType(AttributeValue value){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    AttributeValueType valueType = null;
    // Precedence is double, then long, then string. With double 2.5 and string "x" both set, only
    // 2.5 is kept. With none set, null is returned.
    if(value.getDoubleValue() != null){
      valueType = builder.createAttributeValueType(value.getDoubleValue());
    }else if(value.getLongValue() != null){
      valueType = builder.createAttributeValueType(value.getLongValue());
    }else if (value.getStringValue() != null){
      valueType = builder.createAttributeValueType(value.getStringValue());
    }
    return valueType;
  }
  
  private AttributesType createAttributesType(){
    EventsDtoBuilder builder = new EventsDtoBuilder();
    return builder.createAttributesType();
  }
  
  /**
   * Unlike the builder, this skips a null message or source instead of failing. A null attribute
   * list leaves attributes unset, while an empty list writes an empty group.
   */
  private void prepareAbstractEvent(AbstractEventType event, long id, Identifier message, 
      Identifier source ,JxDateTime timestamp, List<Attribute> attributes, String referenceId) {
    event.setId(id);
    if(message != null){
      event.setMessage(createIdentityType(message));
    }
    if(source != null){
      event.setSource(createIdentityType(source));
    }
    event.setTimestamp(timestamp);
    if(attributes != null){
      AttributesType dtoAttributes = createAttributesType();
      List<AttributeType> list = dtoAttributes.getAttribute();
      for (Attribute attribute: attributes) {
        // One invalid attribute throws before the event is returned, so the caller never receives
        // a partly filled event.
        list.add(createAttributeType(attribute));
      }
      event.setAttributes(dtoAttributes);
    }
    event.setReferenceId(referenceId);
  }
}

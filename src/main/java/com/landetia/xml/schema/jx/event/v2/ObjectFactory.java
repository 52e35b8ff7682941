/*
 * Tells JAXB how to create every class of the event v2 schema and which XML element names wrap
 * them. Plain create methods return a new empty bean, and the element factories wrap a bean in a
 * JAXBElement carrying one of the QName constants. The element declarations form one substitution
 * group. Its head is event, typed as AbstractEventType, and six concrete event elements may stand
 * in for it. events stays a separate root element, so a consumer of event can receive any of the
 * six concrete event elements.
 */
package com.landetia.xml.schema.jx.event.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry when it builds a context for the package, so a class or element missing
 * here is unknown to that context.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _AlertEvent_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "alertEvent");
    private static final QName _SystemEvent_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "systemEvent");
    private static final QName _CorrectionEvent_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "correctionEvent");
    private static final QName _Events_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "events");
    private static final QName _Event_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "event");
    private static final QName _AckEvent_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "ackEvent");
    private static final QName _CrudEvent_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "crudEvent");
    private static final QName _ProcessingEvent_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/event/v2", "processingEvent");

    /**
     * Each create method calls the no-argument constructor and sets nothing, so every field starts
     * at its Java default, null for object fields.
     */
    public ProcessingEventType createProcessingEventType() {
        return new ProcessingEventType();
    }

    public EventsType createEventsType() {
        return new EventsType();
    }

    public CrudEventType createCrudEventType() {
        return new CrudEventType();
    }

    public AckEventType createAckEventType() {
        return new AckEventType();
    }

    public CorrectionEventType createCorrectionEventType() {
        return new CorrectionEventType();
    }

    public SystemEventType createSystemEventType() {
        return new SystemEventType();
    }

    public AlertEventType createAlertEventType() {
        return new AlertEventType();
    }

    public IdentityType createIdentityType() {
        return new IdentityType();
    }

    public AttributeType createAttributeType() {
        return new AttributeType();
    }

    public AttributeValueType createAttributeValueType() {
        return new AttributeValueType();
    }

    public AttributesType createAttributesType() {
        return new AttributesType();
    }

    /**
     * The substitution head lets alertEvent appear wherever event is allowed. Unmarshalling such
     * an element gives a JAXBElement named alertEvent whose value is an AlertEventType.
     */
    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "alertEvent", substitutionHeadNamespace = "http://xml.landetia.com/schema/internal/jx/event/v2", substitutionHeadName = "event")
    public JAXBElement<AlertEventType> createAlertEvent(AlertEventType value) {
        // A null scope marks the element as global rather than local to one enclosing type.
        return new JAXBElement<AlertEventType>(_AlertEvent_QNAME, AlertEventType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "systemEvent", substitutionHeadNamespace = "http://xml.landetia.com/schema/internal/jx/event/v2", substitutionHeadName = "event")
    public JAXBElement<SystemEventType> createSystemEvent(SystemEventType value) {
        return new JAXBElement<SystemEventType>(_SystemEvent_QNAME, SystemEventType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "correctionEvent", substitutionHeadNamespace = "http://xml.landetia.com/schema/internal/jx/event/v2", substitutionHeadName = "event")
    public JAXBElement<CorrectionEventType> createCorrectionEvent(CorrectionEventType value) {
        return new JAXBElement<CorrectionEventType>(_CorrectionEvent_QNAME, CorrectionEventType.class, null, value);
    }

    /**
     * events has no substitution head, so it cannot replace event inside a document. It only
     * serves as its own element.
     */
    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "events")
    public JAXBElement<EventsType> createEvents(EventsType value) {
        return new JAXBElement<EventsType>(_Events_QNAME, EventsType.class, null, value);
    }

    /**
     * The declared type is the abstract base, so any subclass instance can be wrapped here, but it
     * is written under the generic name event. To get a specific element name such as crudEvent,
     * use the matching create method.
     */
    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "event")
    public JAXBElement<AbstractEventType> createEvent(AbstractEventType value) {
        return new JAXBElement<AbstractEventType>(_Event_QNAME, AbstractEventType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "ackEvent", substitutionHeadNamespace = "http://xml.landetia.com/schema/internal/jx/event/v2", substitutionHeadName = "event")
    public JAXBElement<AckEventType> createAckEvent(AckEventType value) {
        return new JAXBElement<AckEventType>(_AckEvent_QNAME, AckEventType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "crudEvent", substitutionHeadNamespace = "http://xml.landetia.com/schema/internal/jx/event/v2", substitutionHeadName = "event")
    public JAXBElement<CrudEventType> createCrudEvent(CrudEventType value) {
        return new JAXBElement<CrudEventType>(_CrudEvent_QNAME, CrudEventType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", name = "processingEvent", substitutionHeadNamespace = "http://xml.landetia.com/schema/internal/jx/event/v2", substitutionHeadName = "event")
    public JAXBElement<ProcessingEventType> createProcessingEvent(ProcessingEventType value) {
        return new JAXBElement<ProcessingEventType>(_ProcessingEvent_QNAME, ProcessingEventType.class, null, value);
    }

}

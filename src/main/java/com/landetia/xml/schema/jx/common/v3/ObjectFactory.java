package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * JAXB reads this registry to find the factory methods and the global element declaration for this
 * package.
 */
@XmlRegistry
public class ObjectFactory {

    private static final QName _SourcesCapabilities_QNAME = new QName("http://xml.landetia.com/schema/internal/jx/common/v3", "sourcesCapabilities");

    /**
     * A public no-argument constructor is needed so JAXB can instantiate the registry.
     */
    public ObjectFactory() {
    }

    /*** Create a new SourcesCapabilitiesType object.*/
    public SourcesCapabilitiesType createSourcesCapabilitiesType() {
        // Each create method returns a new, empty instance. Its list properties stay null until
        // their getter is first called.
        return new SourcesCapabilitiesType();
    }

    /*** Create a new DataBlobType object.*/
    public DataBlobType createDataBlobType() {
        return new DataBlobType();
    }

    /*** Create a new CapabilityType object.*/
    public CapabilityType createCapabilityType() {
        return new CapabilityType();
    }

    /** Create a new GeoPositionPointType object.*/
    public GeoPositionPointType createGeoPositionPointType() {
        return new GeoPositionPointType();
    }

    /** Create a new DatatypeType object.*/
    public DatatypeType createDatatypeType() {
        return new DatatypeType();
    }

    /** Create a new ExtendedSourceType object.*/
    public ExtendedSourceType createExtendedSourceType() {
        return new ExtendedSourceType();
    }

    /** Create a new SourceType object.*/
    public SourceType createSourceType() {
        return new SourceType();
    }

    /** Create a new LatestDataTimesType object.*/
    public LatestDataTimesType createLatestDataTimesType() {
        return new LatestDataTimesType();
    }

    /** Create a new CapabilitiesType object.*/
    public CapabilitiesType createCapabilitiesType() {
        return new CapabilitiesType();
    }

    /*** Create a new DatatypesType object.*/
    public DatatypesType createDatatypesType() {
        return new DatatypesType();
    }

    /*** Create a new SourceCapabilitiesType object.*/
    public SourceCapabilitiesType createSourceCapabilitiesType() {
        return new SourceCapabilitiesType();
    }

    /*** Create a new PointType object.*/
    public PointType createPointType() {
        return new PointType();
    }

    /** Create a new DataValueType object. */
    public DataValueType createDataValueType() {
        return new DataValueType();
    }

    /**
     * Create an instance of JAXBElement
     * <SourcesCapabilitiesType>}.
     *
     * @param value Java instance representing xml element's value.
     * @return the new instance of JAXBElement<SourcesCapabilitiesType>}
     */
    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/common/v3", name = "sourcesCapabilities")
    public JAXBElement<SourcesCapabilitiesType> createSourcesCapabilities(SourcesCapabilitiesType value) {
        // SourcesCapabilitiesType has no @XmlRootElement, so it must be wrapped here to marshal as
        // a root "sourcesCapabilities" element. A null scope makes it a global declaration.
        return new JAXBElement<SourcesCapabilitiesType>(_SourcesCapabilities_QNAME, SourcesCapabilitiesType.class, null, value);
    }

}

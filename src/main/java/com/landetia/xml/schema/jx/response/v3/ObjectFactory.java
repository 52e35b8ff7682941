package com.landetia.xml.schema.jx.response.v3;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.landetia.xml.schema.jx.response.v3 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Uses the same namespace and name as the XmlElementDecl below and the namespace in
     * package-info; all three must agree. With XmlRegistry, a JAXBContext built from this package
     * name finds the types through these create methods.
     */
    private final static QName _Responses_QNAME = new QName(
            "http://xml.landetia.com/schema/internal/jx/response/v3",
            "responses");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.landetia.xml.schema.jx.response.v3
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ResponsesType }
     * 
     */
    public ResponsesType createResponsesType() {
        return new ResponsesType();
    }

    /**
     * Create an instance of {@link ResponseType }
     * 
     */
    public ResponseType createResponseType() {
        return new ResponseType();
    }

    /**
     * Create an instance of {@link ResponseValueType }
     * 
     */
    public ResponseValueType createResponseValueType() {
        return new ResponseValueType();
    }

    /**
     * Create an instance of {@link javax.xml.bind.JAXBElement
     * }{@code <}{@link ResponsesType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.landetia.com/schema/internal/jx/response/v3", name = "responses")
    public JAXBElement<ResponsesType> createResponses(ResponsesType value) {
        // ResponsesType has no XmlRootElement, so it must be wrapped in this JAXBElement to be
        // marshalled as the document root. The null scope marks a global element.
        return new JAXBElement<ResponsesType>(_Responses_QNAME,
                ResponsesType.class, null, value);
    }

}

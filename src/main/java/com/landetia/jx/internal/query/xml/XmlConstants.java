package com.landetia.jx.internal.query.xml;

/**
 * Constants for XML schema validation.
 * 
 */
public final class XmlConstants {

    /** Resource path to the schema url. */
    public static final String QUERY_SCHEMA_PATH = "/schema/v1/jxQuery_v1.xsd";

    /** Namespace for Query. */
    public static final String QUERY_NAMESPACE = "http://xml.example/schema/internal/jx/query/v1";

    /** Private constructor for the constants. */
    private XmlConstants() {
    }
}

package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "faultCodeType")
@XmlEnum
public enum FaultCodeType
{

    OK,
    /**
     * One or more internal server errors occurred
     */
    SERVER_ERROR,
    /**
     * Request was not understood
     */
    INCOMPREHENSIBLE_MESSAGE,
    /**
     * A critical resource is not available
     */
    RESOURCE_NOT_AVAILABLE,
    /**
     * Database needed by the operation is not available
     */
    DATABASE_NOT_AVAILABLE,
    /**
     * Received an empty payload - unable to process request
     */
    EMPTY_PAYLOAD,
    /**
     * Received an invalid command version - unable to process request
     */
    VERSION_NOT_SET,
    /**
     * Received an invalid command version - unable to process request
     */
    WRONG_VERSION,
    /**
     * An invalid source has been used as part of the command
     */
    INVALID_SOURCE,
    /**
     * An invalid timestamp has been used as part of the command
     */
    INVALID_TIMESTAMP,
    /**
     * Provided sessionId was invalid
     */
    INVALID_SESSION_ID,
    /**
     * Always returned if use wrong "simple" username or password.
     */
    INVALID_USERNAME_OR_PASSWORD,
    /**
     * The application is not available for this user
     */
    APPLICATION_NOT_AVAILABLE_FOR_THIS_USER,
    /**
     * The codeSpaceName provided by the client does not exist
     */
    INVALID_CODESPACE;

    /**
     * Use {link {@link #fromValue(String)}  #fromValue(String)
     * to convert types into {link FaultCodeType.
     */
    public String value() {
        // Returns the constant name, which is the XML literal.
        return name();
    }

    /**
     * Maps a structure code to {link {@link com.landetia.xml.schema.jx.common.v3.FaultCodeType.
     * This can be used to e.g. map a structure string field by a client into a structure code
     * that maybe used by the server.
     */
    public static FaultCodeType fromValue(String v) {
        // valueOf is exact and case-sensitive. It throws IllegalArgumentException for an unknown
        // string and NullPointerException for null, and there is no fallback constant.
        return valueOf(v);
    }

}

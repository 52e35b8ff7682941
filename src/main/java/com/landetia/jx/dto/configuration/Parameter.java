/*
 * Common contract for all parameter kinds: id, description, optional flag, domain, the version it
 * first appeared in, and its value or values.
 */
package com.landetia.jx.dto.configuration;

/**
 * Parameter description.
 * 
 */
public interface Parameter {
    String getDescription();

    void setDescription(String value);

    String getId();

    void setId(String value);

    Boolean isOptional();

    void setOptional(Boolean value);

    ParameterDomain getDomain();

    void setDomain(ParameterDomain value);

    Version getSinceVersion();

    Object getValue();

    Values<?> getValues();
}

/*
 * Narrows the generic values list to a list of String values.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * StringValues.
 * 
 */
public interface StringValues extends Values<String> {
    @Override
    List<String> getValue();
}

/*
 * Narrows the generic values list to a list of Integer values.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * IntegerValues.
 * 
 */
public interface IntegerValues extends Values<Integer> {
    @Override
    List<Integer> getValue();
}

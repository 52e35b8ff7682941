/*
 * Narrows the generic values list to a list of Boolean values.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * BooleanValues.
 * 
 */
public interface BooleanValues extends Values<Boolean> {
    @Override
    List<Boolean> getValue();
}

/*
 * Narrows the generic values list to a list of Double values.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * DoubleValues.
 * 
 */
public interface DoubleValues extends Values<Double> {
    @Override
    List<Double> getValue();
}

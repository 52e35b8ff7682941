/*
 * Narrows the generic values list to a list of Long values.
 */
package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * LongValues.
 * 
 */
public interface LongValues extends Values<Long> {
    @Override
    List<Long> getValue();
}

package com.landetia.jx.services.common.framework;

/**
 * Base interface for all services.
 */
public interface Service {
}

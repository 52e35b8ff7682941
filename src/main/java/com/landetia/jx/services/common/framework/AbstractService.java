package com.landetia.jx.services.common.framework;

/**
 * Base class for service implementations.
 *
 */
public abstract class AbstractService implements Service {
}

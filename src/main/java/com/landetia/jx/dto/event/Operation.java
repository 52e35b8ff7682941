package com.landetia.jx.dto.event;

/**
 * Enumeration for operations that can occur to an entity.
 *
 */
public enum Operation {
    UNDEFINED,
    CREATE,
    DELETE,
    UPDATE;

    public String value() {
      return name();
    }

  /**
   * Matching is case-sensitive: unknown names throw IllegalArgumentException and null throws
   * NullPointerException.
   */
  public static Operation fromValue(String v) {
    return valueOf(v);
  }
}

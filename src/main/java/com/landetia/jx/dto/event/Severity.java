package com.landetia.jx.dto.event;

/**
 * Severity levels of system and alert events.
 *
 */
public enum Severity {
    INFO,
    WARNING,
    ERROR,
    CRITICAL;

    public String value() {
      return name();
    }

  /**
   * Matching is case-sensitive: unknown names throw IllegalArgumentException and null throws
   * NullPointerException.
   */
  public static Severity fromValue(String v) {
    return valueOf(v);
  }
}

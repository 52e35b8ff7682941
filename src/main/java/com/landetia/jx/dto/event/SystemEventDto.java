package com.landetia.jx.dto.event;

/**
 * Severity is copied by both the builder and the factory without a null check.
 */
public interface SystemEventDto extends AbstractEventDto {

	/**
	 * Returns event severity level.
	 * 
	 * @return Event severity level.
	 */
	public Severity getSeverity();

	/**
	 * Sets event severity level.
	 * 
	 * @param value
	 *            Event severity level.
	 */

	public void setSeverity(Severity value);
}

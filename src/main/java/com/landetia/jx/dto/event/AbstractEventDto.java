package com.landetia.jx.dto.event;

import com.landetia.jx.core.time.JxDateTime;

/**
 * Common fields of every event type. The builder copies id, code, message, source, timestamp,
 * attributes and reference ID from it, and every event the factory creates implements it.
 */
public interface AbstractEventDto {

	/**
	 * Returns event internal ID.
	 *
	 * @return Event internal ID.
	 */
	public Long getId();

	/**
	 * Returns code indicating the content and type of the event.
	 *
	 * @return Event code.
	 */
	public long getCode();

	/**
	 * Returns entity defining more detailed information of the event.
	 *
	 * @return Event detailed information.
	 */
	public Identifier getMessage();

	/**
	 * Returns entity creating the event.
	 *
	 * @return Event entity creating the event.
	 */
	public Identifier getSource();

	/**
	 * Returns event time.
	 *
	 * @return Event time.
	 */
	public JxDateTime getTimestamp();

	/**
	 * Returns attributes collection.
	 *
	 * @return Collection of event attributes.
	 */
	public Attributes getAttributes();

	/**
	 * Returns event reference ID.
	 * 
	 * @return Event reference ID.
	 */
	public String getReferenceId();

}

package com.landetia.jx.core.event;

import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.dto.event.EventsDtoBuilder;
import com.landetia.jx.dto.event.EventsDtoFactory;
import com.landetia.jx.dto.event.Severity;
import com.landetia.jx.dto.event.SystemEventDto;

import java.io.IOException;
import java.util.Objects;

/**
 * System event describes an event with a severity level.
 * 
 */
public class SystemEvent extends AbstractEvent {

	/** The serial version UID. */
	private final static long serialVersionUID = 783279589172L;

	/** The severity level of the event. */
	private Severity severity;

	/**
	 * Gets the value of severity
	 * @return the severity
	 */
	public final Severity getSeverity() {
		return severity;
	}

	/**
	 * Sets the value of severity
	 * @param severity the severity to set
	 */
	public final void setSeverity(Severity severity) {
		// Rejecting null keeps severity non-null for the object's whole life, which toString
		// relies on.
		if (severity == null) {
			throw new IllegalArgumentException("A severity must be defined in system events");
		}
		this.severity = severity;
	}

	/**
	 * Constructs a system event.
	 */
	public SystemEvent() {
		// The cast picks the Identity overload; a bare null would be ambiguous between the
		// Identity and String constructors.
		this((Identity)null, Severity.INFO);
	}

	/**
	 * Constructs a system event.
	 * 
	 * @param message
	 *            The message (identity).
	 */
	public SystemEvent(Identity message) {
		this(message, Severity.INFO);
	}

	/**
	 * Constructs a system event.
	 * 
	 * @param message
	 *            The message string.
	 */
	public SystemEvent(String message) {
		this(message, Severity.INFO);
	}
	
	
	/**
	 * Constructs a system event.
	 * 
	 * @param message
	 *            The message (identity).
	 * @param severity
	 *            The severity.
	 */
	public SystemEvent(Identity message, Severity severity) {
		super(message);
		// Severity is set through the setter so constructors also reject null. The setter is
		// final, so no subclass override runs from the constructor.
		setSeverity(severity);
	}

	/**
	 * Constructs a system event.
	 * 
	 * @param message
	 *            The message string.
	 * @param severity
	 *            The severity.
	 */
	public SystemEvent(String message, Severity severity) {
		super(message);
		setSeverity(severity);
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int hash = 7;
		// Combines the inherited hash with severity, the same fields equals compares, so equal
		// events hash alike.
		hash = 19 * hash + super.hashCode();
		hash = 19 * hash + Objects.hashCode(this.severity);
		return hash;
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Comparing exact classes means a SystemEvent never equals a subclass instance, keeping
		// equals symmetric.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		final SystemEvent other = (SystemEvent) obj;
		if (!super.equals(obj) || !Objects.equals(this.severity, other.severity)) {
			return false;
		}
		return true;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(",");
		// Cannot be null here, because the setter rejects null severities.
		sb.append(this.severity.toString());
		return sb.toString();
	}
	
	@Override
	public AbstractEventDto convert(EventsDtoBuilder eventBuilder) {
		// The cast holds because convert() always builds a SystemEventDto.
		SystemEventDto convertedEvent = (SystemEventDto) convert();
		try {
			eventBuilder.addEvent(convertedEvent);
			return convertedEvent;
		} catch (IOException e) {
			throw new RuntimeException("Cannot convert this event into a DTO", e);
		}
	}
	
	/*
	 * Returns the SystemEventDto
	 */
	@Override
	protected AbstractEventDto convert() {
		EventsDtoFactory dtoFactory = EventsDtoFactory.getInstance();
		SystemEventDto event = null;
		try {
			event = dtoFactory.createSystemEventDto(this.getId(),
					this.convert(this.getMessage()),
					this.convert(this.getSource()),
					this.getTimestamp(),
					this.getSeverity(),
					this.convert(this.getAttributes()));
		} catch (IOException e) {
			throw new RuntimeException("Cannot convert this event into a DTO", e);
		}
		
		return event;
	}
	
}

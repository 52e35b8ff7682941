package com.landetia.jx.core.event;

import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.dto.event.EventsDtoBuilder;
import com.landetia.jx.dto.event.EventsDtoFactory;
import com.landetia.jx.dto.event.ProcessingEventDto;

import java.io.IOException;

/**
 * Represents a processing event.
 * 
 */
public class ProcessingEvent extends AbstractEvent {

	/**
	 * Topology id.
	 */
	@PersistentField
	private long topologyId;

	/**
	 * Task id.
	 */
	@PersistentField
	private long taskId;

	/** The serial version UID. */
	private static final long serialVersionUID = 387907793651L;

	/** Name of the configuration attribute. */
	public static final String CONFIGURATION_ATTRIBUTE = "configuration";

	/**
	 * Creates a Processing event.
	 */
	public ProcessingEvent() {
		// A default-constructed event has topology id 0, and task id stays at its field default of
		// 0 until setTaskId is called.
		this(0L);
	}

	/**
	 * Creates a Processing event.
	 * @param topologyId The topology id.
	 */
	public ProcessingEvent(long topologyId) {
		this.topologyId = topologyId;
	}

	/**
	 * Gets the topology id.
	 * @return The id.
	 */
	public long getTopologyId() {
		return topologyId;
	}

	/**
	 * Sets the topology id.
	 * @param id The id.
	 */
	public void setTopologyId(long id) {
		topologyId = id;
	}

	/** 
	 * Gets the Task id.
	 * @return The id.
	 */
	public long getTaskId() {
		return taskId;
	}

	/** 
	 * Sets the Task id.
	 * @param id The id.
	 */
	public void setTaskId(long id) {
		taskId = id;
	}
	
	@Override
	public AbstractEventDto convert(EventsDtoBuilder eventBuilder) {
		// The DTO is built before it is handed to the builder, so a factory failure surfaces
		// before the builder is touched.
		ProcessingEventDto convertedEvent = convert();
		try {
			eventBuilder.addEvent(convertedEvent);
			return convertedEvent;
		} catch (IOException e) {
			// The builder's checked IOException is rethrown unchecked, so callers need no checked
			// handling.
			throw new RuntimeException("Cannot convert this event into a DTO", e);
		}
	}
	
	/*
	 * Returns the ProcessingEventDto
	 */
	@Override
	protected ProcessingEventDto convert() {
		EventsDtoFactory dtoFactory = EventsDtoFactory.getInstance();
		ProcessingEventDto event = null;
		try {
			// A factory IOException is rethrown here, so a failed creation never returns the
			// initial null.
			event = dtoFactory.createProcessingEventDto(this.getId(), this.convert(this.getMessage()),
					this.convert(this.getSource()),
					this.getTimestamp(),
					this.getTopologyId(), 
					this.getTaskId(),
					this.convert(this.getAttributes()));
		} catch (IOException e) {
			throw new RuntimeException("Cannot convert this event into a DTO", e);
		}
		
		return event;
	}
}

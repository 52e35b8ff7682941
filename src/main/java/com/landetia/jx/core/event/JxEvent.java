package com.landetia.jx.core.event;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.dto.event.EventsDtoBuilder;

import java.util.List;

/**
 * Represents an event
 * 
 */
public interface JxEvent {

	/**
	 * Gets id of this event.
	 * 
	 * @return The id.
	 */
	public long getId();

	/**
	 * Sets id for this event.
	 * 
	 * @param id
	 *            The id.
	 */
	public void setId(long id);

	/**
	 * Gets code of this event.
	 * 
	 * @return The code.
	 */
	public long getCode();

	/**
	 * Sets code for this event.
	 * 
	 * @param code
	 *            The code.
	 */
	public void setCode(long code);

	/**
	 * Gets the message of this event.
	 * 
	 * @return The message.
	 */
	public Identity getMessage();

	/**
	 * Gets the message of this event as a string. The string representation for
	 * the message is returned.
	 * 
	 * @return The message as string.
	 */
	public String getMessageAsString();

	/**
	 * Sets the message of this event.
	 * 
	 * @param message
	 *            The message.
	 */
	public void setMessage(Identity message);

	/**
	 * Sets the message of this event.
	 * 
	 * @param message
	 *            The message.
	 */
	public void setMessage(String message);

	/**
	 * Gets the source of this event.
	 * 
	 * @return The source.
	 */
	public Identity getSource();

	/**
	 * Gets the source of this event as string. The string representation
	 * of the source is returned.
	 * 
	 * @return The source as string.
	 */
	public String getSourceAsString();

	/**
	 * Sets the source of this event.
	 * 
	 * @param source
	 *            The source.
	 */
	public void setSource(Identity source);

	/**
	 * Sets the source of this event.
	 * 
	 * @param source
	 *            The source.
	 */
	public void setSource(String source);

	/**
	 * Gets the time stamp of this event.
	 * 
	 * @return The time stamp.
	 */
	public JxDateTime getTimestamp();

	/**
	 * Sets the time stamp of this event.
	 * 
	 * @param timeStamp
	 *            The time stamp.
	 */
	public void setTimestamp(JxDateTime timeStamp);

	/**
	 * Add an attribute to this event.
	 * 
	 * @param attribute
	 *            The attribute.
	 */
	public void addAttribute(Attribute<?> attribute);

	/**
	 * Removes an attribute from this event.
	 * 
	 * @param name
	 *            The name of the attribute.
	 */
	public void removeAttribute(String name);

	/**
	 * Removes all attributes from this event.
	 * 
	 */
	public void removeAllAttributes();

	/**
	 * Gets all attribute of this event.
	 * 
	 * @return The list of attributes.
	 */
	public List<Attribute<?>> getAttributes();

	/**
	 * Gets a specific attribute.
	 * 
	 * @param <T>
	 *            Generic object type.
	 * @param name
	 *            The name of the attribute.
	 * @return The attribute, or null is not found.
	 * 
	 */
	public <T> Attribute<T> getAttribute(String name);

	/**
	 * Gets a specific attribute.
	 * 
	 * @param name
	 *            The name of the attribute.
	 * @return The attribute, or null is not found.
	 * 
	 */
	public Attribute<String> getStringAttribute(String name);
	/**
	 * Gets the reference ID.
	 * @return The reference ID.
	 */
	public String getReferenceId();
	
	/**
	 * Sets the reference ID.
	 * @param refId The reference ID.
	 */
	public void setReferenceId(String refId);
	
	/**
	 * Converts this event to a DTO and adds it to the given builder.
	 * @param eventBuilder The builder the DTO is added to.
	 * @return The DTO representation.
	 */
	public AbstractEventDto convert(EventsDtoBuilder eventBuilder);
}

package com.landetia.jx.core.event;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;
import com.landetia.jx.dto.event.AbstractEventDto;
import com.landetia.jx.dto.event.EventsDtoBuilder;
import com.landetia.jx.dto.event.EventsDtoFactory;
import com.landetia.jx.dto.event.Identifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The base of the platform events: it holds the state every event has. An event without a given
 * time stamp is stamped with the time it was created.
 * 
 */
public abstract class AbstractEvent implements JxEvent, Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private long code;
	private Identity message;
	private Identity source;
	private JxDateTime timestamp = JxDateTimeBuilder.fromNow();
	private final List<Attribute<?>> attributes = new ArrayList<>();
	private String referenceId;

	protected AbstractEvent() {
	}

	protected AbstractEvent(Identity message) {
		this.message = message;
	}

	protected AbstractEvent(String message) {
		setMessage(message);
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	public long getCode() {
		return code;
	}

	@Override
	public void setCode(long code) {
		this.code = code;
	}

	@Override
	public Identity getMessage() {
		return message;
	}

	@Override
	public String getMessageAsString() {
		return message == null ? null : message.toString();
	}

	@Override
	public void setMessage(Identity message) {
		this.message = message;
	}

	@Override
	public void setMessage(String message) {
		this.message = message == null ? null : new Identity(message);
	}

	@Override
	public Identity getSource() {
		return source;
	}

	@Override
	public String getSourceAsString() {
		return source == null ? null : source.toString();
	}

	@Override
	public void setSource(Identity source) {
		this.source = source;
	}

	@Override
	public void setSource(String source) {
		this.source = source == null ? null : new Identity(source);
	}

	@Override
	public JxDateTime getTimestamp() {
		return timestamp;
	}

	@Override
	public void setTimestamp(JxDateTime timeStamp) {
		this.timestamp = timeStamp;
	}

	@Override
	public void addAttribute(Attribute<?> attribute) {
		attributes.add(attribute);
	}

	@Override
	public void removeAttribute(String name) {
		for (Iterator<Attribute<?>> i = attributes.iterator(); i.hasNext();) {
			if (Objects.equals(i.next().getName(), name)) {
				i.remove();
			}
		}
	}

	@Override
	public void removeAllAttributes() {
		attributes.clear();
	}

	@Override
	public List<Attribute<?>> getAttributes() {
		return attributes;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> Attribute<T> getAttribute(String name) {
		for (Attribute<?> attribute : attributes) {
			if (Objects.equals(attribute.getName(), name)) {
				return (Attribute<T>) attribute;
			}
		}
		return null;
	}

	/**
	 * @return the attribute of that name when its value is a string, otherwise null
	 */
	@Override
	public Attribute<String> getStringAttribute(String name) {
		Attribute<?> attribute = getAttribute(name);
		return attribute != null && attribute.getValue() instanceof String ? getAttribute(name) : null;
	}

	@Override
	public String getReferenceId() {
		return referenceId;
	}

	@Override
	public void setReferenceId(String refId) {
		this.referenceId = refId;
	}

	/**
	 * Events that are not converted to DTOs, such as the configuration events, do not support
	 * this.
	 */
	@Override
	public AbstractEventDto convert(EventsDtoBuilder eventBuilder) {
		throw new UnsupportedOperationException(getClass().getName() + " is not converted into a DTO");
	}

	/**
	 * @return this event as a DTO; events that are not converted do not support this
	 */
	protected AbstractEventDto convert() {
		throw new UnsupportedOperationException(getClass().getName() + " is not converted into a DTO");
	}

	/**
	 * @return the identity as a DTO identifier, or null for null
	 */
	protected Identifier convert(Identity identity) {
		return identity == null ? null : EventsDtoFactory.getInstance().createIdentity(identity.getId(), identity.getCategory());
	}

	/**
	 * Converts the attributes to DTO attributes by the type of their values: Double and Float
	 * values become double values, other numbers long values and anything else string values.
	 */
	protected List<com.landetia.jx.dto.event.Attribute> convert(List<Attribute<?>> attributes) {
		EventsDtoFactory factory = EventsDtoFactory.getInstance();
		List<com.landetia.jx.dto.event.Attribute> ret = new ArrayList<>(attributes.size());
		for (Attribute<?> attribute : attributes) {
			Object value = attribute.getValue();
			if (value instanceof Double || value instanceof Float) {
				ret.add(factory.createAttribute(attribute.getName(), ((Number) value).doubleValue()));
			} else if (value instanceof Number) {
				ret.add(factory.createAttribute(attribute.getName(), ((Number) value).longValue()));
			} else {
				ret.add(factory.createAttribute(attribute.getName(), value == null ? null : value.toString()));
			}
		}
		return ret;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, code, message, source, timestamp, attributes, referenceId);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		AbstractEvent other = (AbstractEvent) obj;
		return id == other.id && code == other.code && Objects.equals(message, other.message)
				&& Objects.equals(source, other.source) && Objects.equals(timestamp, other.timestamp)
				&& attributes.equals(other.attributes) && Objects.equals(referenceId, other.referenceId);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + ":" + id + "," + code + "," + getMessageAsString() + "," + getSourceAsString()
				+ "," + timestamp + "," + attributes + "," + referenceId;
	}
}

/*
 * Pairs a name with a value of any type. Both may be null, and equality and hashing compare both
 * with null-safe checks.
 */
package com.landetia.jx.core.event;

import java.io.Serializable;
import java.util.Objects;

/**
 * A named value attached to an event.
 *
 * @param <T> the type of the value
 */
public class Attribute<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final T value;

	public Attribute(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public T getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, value);
	}

	@Override
	public boolean equals(Object obj) {
		// The exact class must match, so an instance of a subclass never equals a plain Attribute
		// with the same name and value.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Attribute<?> other = (Attribute<?>) obj;
		return Objects.equals(name, other.name) && Objects.equals(value, other.value);
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}

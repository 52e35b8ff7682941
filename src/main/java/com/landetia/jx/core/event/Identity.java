package com.landetia.jx.core.event;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies the message or the source of an event: an id within an optional category.
 *
 */
public class Identity implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String id;
	private final String category;

	public Identity(String id) {
		this(id, null);
	}

	public Identity(String id, String category) {
		this.id = id;
		this.category = category;
	}

	public String getId() {
		return id;
	}

	public String getCategory() {
		return category;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, category);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		Identity other = (Identity) obj;
		return Objects.equals(id, other.id) && Objects.equals(category, other.category);
	}

	/**
	 * @return the id, preceded by "category:" when there is a category
	 */
	@Override
	public String toString() {
		return category == null ? id : category + ":" + id;
	}
}

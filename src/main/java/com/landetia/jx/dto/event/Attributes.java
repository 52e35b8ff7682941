package com.landetia.jx.dto.event;

import java.util.List;

/**
 * The factory builds this group only when the attribute list it is given is non-null.
 */
public interface Attributes {
    /**
     * Returns collection of attributes.
     * @return Attributes as live list.
     * Changes to the list will change the object.
     *
     */
    public List<? extends Attribute> getAttributes();
}

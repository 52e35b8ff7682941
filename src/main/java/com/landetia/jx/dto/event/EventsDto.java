package com.landetia.jx.dto.event;

import java.util.List;

/**
 * The factory can store only EventsType instances and rejects other implementations.
 */
public interface EventsDto {
    /**
     * Returns events as live list.
     *
     * @return Events as live list.
     */
    public List<AbstractEventDto> getEvents();
}

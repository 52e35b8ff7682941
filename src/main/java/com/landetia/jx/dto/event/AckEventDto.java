/*
 * Adds no members to the common event fields; the builder writes it as an ack event element.
 */
package com.landetia.jx.dto.event;

public interface AckEventDto extends AbstractEventDto {
}

/*
 * Adds nothing to the system event, so it carries severity too; the builder writes it as a
 * separate alert element.
 */
package com.landetia.jx.dto.event;

public interface AlertEventDto extends SystemEventDto {
}

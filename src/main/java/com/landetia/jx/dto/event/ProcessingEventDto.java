/*
 * Adds nullable target topology and source task IDs to the common event fields.
 */
package com.landetia.jx.dto.event;

public interface ProcessingEventDto extends AbstractEventDto {
  public Long getTargetTopologyId();

  
  public void setTargetTopologyId(Long value);

  public Long getSourceTaskId();

  
  public void setSourceTaskId(Long value);
}

package com.landetia.jx.dto.event;

/**
 * The subject must be non-null and have a non-null id, or building and creating fail with an
 * exception.
 */
public interface CrudEventDto extends AbstractEventDto {
  
  /**
   * Entity that was observed for giving the event.
   *
   * @return Event subject.
   */
  public Identifier getSubject();

  /**
   * Type of perform operation to entity.
   *
   * @return Event operation type.
   */
  public Operation getOperation();

  /**
   * Sets type of perform operation to entity.
   *
   * @param value Event operation type.
   */  
  public void setOperation(Operation value);
}

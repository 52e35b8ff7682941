package com.landetia.jx.dto.configuration;

import java.util.List;

/**
 * This is template interface for producing Values-elements of different value types.
 *
 * @param <T> Type of the values held by this element.
 *
 */
public interface Values<T> {

  /**
   * Returns Values-element as type specific list.
   *
   * @return  Values as a live list.
   * 		Changes to the list will change the object.
   */
  public List<T> getValue();

}

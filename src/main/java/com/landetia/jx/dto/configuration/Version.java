package com.landetia.jx.dto.configuration;

/**
 * This is superinterface for all different version number objects.
 * Different versions number is defined by XML Schemas with
 * own-defined Version objects that all share the same structure.
 *
 */
public interface Version {

  /**
   * Returns the major version number.
   *
   * @return Major version number
   */
  public int getMajor();

  /**
   * Sets the major version number.
   *
   * @param major	Major version number
   */
  public void setMajor(int major);

  /**
   * Returns the minor version number.
   *
   * @return Minor version number
   */
  public int getMinor();

  /**
   * Sets the minor version number.
   *
   * @param minor	Minor version number
   */
  public void setMinor(int minor);

  /**
   * Returns the build number.
   *
   * @return Build number.
   */
  public int getBuild();

  /**
   * Sets the build number.
   *
   * @param build Build number.
   */
  public void setBuild(int build);

}

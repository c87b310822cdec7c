package com.ralnoro.mkt.mobile.sdk.id;

/**
 * Interface to be implemented to provide IDs
 */
public interface IDProvider {

  /**
   * Get an ID
   *
   * @return An ID String
   */
  String getId();

}

package com.ralnoro.mkt.mobile.sdk.id;

import java.util.UUID;

/**
 * Utility class for generating IDs
 */
public class UUIDProvider implements IDProvider {

  /**
   * Generate a String containing a UUID
   *
   * @return A String containing a UUID
   */
  @Override
  public String getId() {
    // Each call returns a new random UUID in its standard 36-character hyphenated text form.
    return UUID.randomUUID().toString();
  }

}

/*
 * Holds a hide request's reason and optional message, both fixed at construction; the static
 * factory builds the user-initiated case with a null message.
 */
package com.ralderel.sdk.core.model;

import com.ralderel.sdk.core.ui.RalderelUiHideRequestReason;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UiHideRequestModel {
  private RalderelUiHideRequestReason reason;
  private String message;

  public UiHideRequestModel(RalderelUiHideRequestReason reason, String message) {
    this.reason = reason;
    this.message = message;
  }

  /**
   * Create Hide-Request with reason {@linkplain RalderelUiHideRequestReason#REQUESTED_BY_USER} and no
   * message.
   */
  public static UiHideRequestModel ofUserRequest() {
    return new UiHideRequestModel(RalderelUiHideRequestReason.REQUESTED_BY_USER, null);
  }
}

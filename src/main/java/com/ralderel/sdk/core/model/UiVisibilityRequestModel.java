/*
 * Carries a UI visibility request: a reason, an optional message and whether the UI should be
 * shown, all set by the public constructor.
 */
package com.ralderel.sdk.core.model;

import com.ralderel.sdk.core.ui.RalderelUiRequestReason;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UiVisibilityRequestModel {
  private RalderelUiRequestReason reason;
  private String message;
  private boolean visible;

  // The private no-argument constructor leaves reason and message null and visible false.
  private UiVisibilityRequestModel() {}

  public UiVisibilityRequestModel(RalderelUiRequestReason reason, String message, boolean visible) {
    this.reason = reason;
    this.message = message;
    this.visible = visible;
  }
}

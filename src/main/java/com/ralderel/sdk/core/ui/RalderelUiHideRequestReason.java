/*
 * Lists three reasons a UI hide can be requested, ending with OTHER.
 */
package com.ralderel.sdk.core.ui;

public enum RalderelUiHideRequestReason {
  MOBILE_COBROWSING_STARTING,
  REQUESTED_BY_USER,
  OTHER,
}

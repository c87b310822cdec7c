/*
 * A no-op callback, usable wherever a () -> Unit action is required.
 */
package com.ralderel.sdk.core.internal.call.ui

private object PreviewVideoElementStatusIndicatorEmptyAction : () -> Unit {
  override fun invoke() {
  }
}

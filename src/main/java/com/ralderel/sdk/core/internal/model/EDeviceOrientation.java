/*
 * Four screen orientations: portrait and landscape, each upright or inverse.
 */
package com.ralderel.sdk.core.internal.model;

public enum EDeviceOrientation {
  PORTRAIT,
  PORTRAIT_INVERSE,
  LANDSCAPE,
  LANDSCAPE_INVERSE
}

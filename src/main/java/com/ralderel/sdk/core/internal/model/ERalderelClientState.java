/*
 * Three client states: initializing, ready, or in error.
 */
package com.ralderel.sdk.core.internal.model;

public enum ERalderelClientState {
  INIT,
  READY,
  ERROR
}

/*
 * Enumerates two constants, UP and DOWN, with no fields or behavior.
 */
package com.ralderel.sdk.core.model;

public enum BackButtonPressTriggerEvent {
  UP,
  DOWN,
}

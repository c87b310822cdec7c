/*
 * Lists conversation states in declared order, from NONE and CREATED through queueing and activity
 * to ENDED.
 */
package com.ralderel.sdk.core.model;

public enum EConversationState {
  NONE,
  CREATED,
  ONBOARDING,
  REBOARDING,
  QUEUED,
  ACTIVE,
  UNASSIGNED,
  OFFBOARDING,
  ENDED;
}

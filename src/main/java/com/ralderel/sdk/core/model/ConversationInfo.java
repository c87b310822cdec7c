/*
 * Declares an empty interface with no methods to implement.
 */
package com.ralderel.sdk.core.model;

public interface ConversationInfo {}

/*
 * Declares an interface with no methods, so any class can implement it.
 */
package com.ralderel.sdk.core.internal.model;

public interface IRalderelIncomingCallUiConfigurationStub {
}

/*
 * Declares a callback type with no methods for implementers to supply.
 */
package com.ralderel.sdk.core.callback;

public interface GetPersonInfoAsyncErrorCallback {}

/*
 * Adds no methods, so implementers supply only the inherited onNotInitialized.
 */
package com.ralderel.sdk.core.callback;

public interface ShowUiExceptionCallback extends NotInitializedExceptionCallback {

}

/*
 * Declares the call-state and UI-visibility queries, as streams and as a one-off check.
 */
package com.ralderel.sdk.core.internal.bridge

import io.reactivex.rxjava3.core.Observable

internal interface CallModuleBridge {
    fun observeCallActive(): Observable<Boolean>
    fun observeUiVisibility(): Observable<Boolean>
    fun isCallActive(): Boolean
}

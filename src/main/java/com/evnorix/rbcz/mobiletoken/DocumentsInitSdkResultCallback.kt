/*
 * Bridges an SDK-initialisation callback to a coroutine by handing its String result to the
 * suspended continuation.
 */
package com.evnorix.rbcz.mobiletoken

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DocumentsInitSdkResultCallback(
    private val continuation: Continuation<Result<String>>
) : (Result<String>) -> Unit {
    /**
     * Failures stay wrapped in the Result and are not thrown.
     */
    override fun invoke(result: Result<String>) {
        continuation.resume(result)
    }
}

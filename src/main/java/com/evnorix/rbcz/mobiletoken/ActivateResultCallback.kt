/*
 * Bridges a callback-style activation API to a coroutine by handing the CreateActivationResult
 * outcome straight to the suspended continuation.
 */
package com.evnorix.rbcz.mobiletoken

import io.getlime.security.powerauth.networking.response.CreateActivationResult
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ActivateResultCallback(
    private val continuation: Continuation<Result<CreateActivationResult>>
) : (Result<CreateActivationResult>) -> Unit {
    /**
     * resume passes the Result as a value, so a failed activation arrives as a failed Result and
     * does not throw.
     */
    override fun invoke(result: Result<CreateActivationResult>) {
        continuation.resume(result)
    }
}

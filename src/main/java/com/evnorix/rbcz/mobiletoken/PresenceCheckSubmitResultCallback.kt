/*
 * Bridges a presence-check submission callback to a coroutine by handing its
 * VerificationService.Success outcome to the suspended continuation.
 */
package com.evnorix.rbcz.mobiletoken

import com.braladex.android.digitalonboarding.VerificationService
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PresenceCheckSubmitResultCallback(
    private val continuation: Continuation<Result<VerificationService.Success>>
) : (Result<VerificationService.Success>) -> Unit {
    /**
     * resume passes the Result unchanged, so failures surface as a failed Result and are not
     * thrown.
     */
    override fun invoke(result: Result<VerificationService.Success>) {
        continuation.resume(result)
    }
}

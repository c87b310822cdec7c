/*
 * Bridges a callback-style consent-approval call to a coroutine by handing its
 * VerificationService.Success outcome to the suspended continuation.
 */
package com.evnorix.rbcz.mobiletoken

import com.braladex.android.digitalonboarding.VerificationService
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ConsentApproveResultCallback(
    private val continuation: Continuation<Result<VerificationService.Success>>
) : (Result<VerificationService.Success>) -> Unit {
    /**
     * The Result goes through untouched, so the awaiting caller must check isSuccess itself,
     * because a failure is not thrown.
     */
    override fun invoke(result: Result<VerificationService.Success>) {
        continuation.resume(result)
    }
}

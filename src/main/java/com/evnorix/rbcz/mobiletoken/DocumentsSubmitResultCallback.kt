/*
 * Bridges a document-submission callback to a coroutine by handing its VerificationService.Success
 * outcome to the suspended continuation.
 */
package com.evnorix.rbcz.mobiletoken

import com.braladex.android.digitalonboarding.VerificationService
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DocumentsSubmitResultCallback(
    private val continuation: Continuation<Result<VerificationService.Success>>
) : (Result<VerificationService.Success>) -> Unit {
    /**
     * The Result is delivered as a value, so a failed submission reaches the coroutine as data and
     * is not thrown.
     */
    override fun invoke(result: Result<VerificationService.Success>) {
        continuation.resume(result)
    }
}

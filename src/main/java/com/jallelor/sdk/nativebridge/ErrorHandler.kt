package com.jallelor.sdk.nativebridge

import com.jallelor.sdk.core.exception.UnexpectedErrorException

/**
 * Used as a plain function, it wraps each exception with the failure's context and sends it to the
 * failure's listener.
 */
internal class ErrorHandler(private val failure: Failure) : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        val listener = failure.listener
        val error = UnexpectedErrorException(failure.context, exception)
        listener.onError(error)
    }
}

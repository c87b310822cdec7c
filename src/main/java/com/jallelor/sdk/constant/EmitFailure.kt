/*
 * Emits an exception as an Outcome.Failure on the session scope's camera events flow, wrapping any
 * non-CameraException first.
 */
package com.jallelor.sdk.constant

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.outcome.Outcome

/**
 * Emit a failure event to the camera events flow.
 */
private suspend fun emitFailure(failure: Exception, holder: CameraSessionScope) = with(holder) {
    // Other exceptions are wrapped with the scope's appContext, so each failure emitted here
    // carries a CameraException.
    cameraEvents.emit(
        Outcome.Failure(
            when (failure) {
                is CameraException -> failure
                else -> CameraException(appContext, failure)
            }
        )
    )
}

package com.evnorix.rbcz.api.repository.appointments

import com.evnorix.rbcz.data.aws.exception.RequestExceptionWithCreateAppointmentResults
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.network.ApiResponse

/**
 * A failed booking (appointment or withdrawal) carrying a server answer is turned into
 * RequestExceptionWithCreateAppointmentResults, whose error message the booking view models match
 * against their error codes. Successes, failures without a request exception and answers that are
 * not JSON pass unchanged.
 */
internal fun <T> ApiResponse<T>.mapCreateAppointmentFailure(): ApiResponse<T> {
    if (this !is ApiResponse.Failure) return this
    val requestException = exception as? RequestException ?: return this
    return try {
        ApiResponse.Failure(
            RequestExceptionWithCreateAppointmentResults(
                requestException.statusCode,
                requestException.serverResponse,
            )
        )
    } catch (ignored: Exception) {
        this
    }
}

/*
 * Parses an error response body with Gson when constructed and exposes its nested message, or an
 * empty string when any level is missing.
 */
package com.evnorix.rbcz.data.aws.exception

import com.google.gson.Gson

class RequestExceptionWithCreateAppointmentResults(private val statusCode: Int, body: String?) :
    Exception() {
    /**
     * Parsed eagerly, and a null body gives a null response, so the getter below reads every level
     * null-safely.
     */
    private val errorResponse: RestNegativeResponse? = Gson().fromJson(
        body,
        RestNegativeResponse::class.java
    )

    fun getErrorMessage(): String {
        return errorResponse?.errorDetails?.message ?: "".intern()
    }

    inner class RestNegativeResponse {
        var errorDetails: ErrorDetails? = null
            private set

        inner class ErrorDetails {
            var message: String? = null
                private set
        }
    }
}

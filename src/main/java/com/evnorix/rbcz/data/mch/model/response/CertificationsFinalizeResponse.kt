package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CertificationsFinalizeResponse(
    val response: String? = null,
    val transactionIds: List<String>? = null,
    val errorCodes: Map<String, String>? = null
) : Serializable {
    /** The server's error code for the given package; null when it reported none. */
    fun getErrorCode(packageId: String): String? = errorCodes?.get(packageId)

    /** Whether the server confirmed the given package. */
    fun wasSuccessful(packageId: String): Boolean = transactionIds?.contains(packageId) == true
}

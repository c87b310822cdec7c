package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CertificationsFinalizeResponse(
    val response: String? = null,
    val transactionIds: List<String>? = null
) : Serializable {
    /** Whether the server confirmed the given package. */
    fun wasSuccessful(packageId: String): Boolean = transactionIds?.contains(packageId) == true

    /** Whether the given package was not carried out yet and still waits for further signatures. */
    fun isWaitingForSignatures(packageId: String): Boolean = !wasSuccessful(packageId)
}

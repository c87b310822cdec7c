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

    /** The code the server answered for the given package (a voucher code), once it is confirmed. */
    fun getVoucherCode(packageId: String): String? = response.takeIf { wasSuccessful(packageId) }
}

package com.evnorix.rbcz.data.mch.model.response

import java.io.Serializable

/**
 * Server model; the fields are the ones the app reads or sends.
 */
data class CertificationsFinalizeResponse(
    val response: String? = null,
    val transactionIds: List<String>? = null,
    val errorCodes: Map<String, String>? = null,
    val cvvpanBlocks: Map<String, String>? = null,
    val pinBlocks: Map<String, String>? = null,
    val duplicityPaymentIds: List<String>? = null,
    val statusIds: Map<String, Long>? = null,
    val paymentStatuses: Map<String, String>? = null,
    val instantPaymentMessageCodes: Map<String, String>? = null
) : Serializable {
    /** The encrypted PIN block the server returned for the given package; null when none. */
    fun getPinBlock(packageId: String): String? = pinBlocks?.get(packageId)

    /** The encrypted CVV/PAN block the server returned for the given package; null when none. */
    fun getCvvpanBlock(packageId: String): String? = cvvpanBlocks?.get(packageId)

    /** The server's error code for the given package; null when it reported none. */
    fun getErrorCode(packageId: String): String? = errorCodes?.get(packageId)

    /** Whether the server confirmed the given package. */
    fun wasSuccessful(packageId: String): Boolean = transactionIds?.contains(packageId) == true

    /** Whether the given package was not carried out yet and still waits for further signatures. */
    fun isWaitingForSignatures(packageId: String): Boolean = !wasSuccessful(packageId) && getStatusId(packageId) == 32L
    /** The code the server answered for the given package (a voucher code), once it is confirmed. */
    fun getVoucherCode(packageId: String): String? = response.takeIf { wasSuccessful(packageId) }
    /** Whether the server refused the given payment package as a duplicate of an earlier one. */
    fun wasDuplicityPayment(packageId: String): Boolean = duplicityPaymentIds?.contains(packageId) == true

    /** The status id of the given package (32: waiting for further signatures); null when none. */
    fun getStatusId(packageId: String): Long? = statusIds?.get(packageId)

    /** The message code of the given payment's status; null when the server sent none. */
    fun getPaymentStatus(packageId: String): String? = paymentStatuses?.get(packageId)

    /** The message code about the instant payment of the given package; null when none. */
    fun getInstantPaymentMessageCode(packageId: String): String? = instantPaymentMessageCodes?.get(packageId)
}

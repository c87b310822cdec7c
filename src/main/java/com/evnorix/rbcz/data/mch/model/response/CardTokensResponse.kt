/*
 * Models one card token record from a response; all sixteen fields are nullable strings, so any of
 * them may be null.
 */
package com.evnorix.rbcz.data.mch.model.response

/**
 * Being a data class, it compares by value and offers copy; the status and date fields stay raw
 * strings and are never parsed here.
 */
data class CardTokensResponse(
    val tokenId: String?,
    val transactionId: String?,
    val tspTokenReference: String?,
    val tokenType: String?,
    val tokenAlias: String?,
    val walletProviderId: String?,
    val tokenStatus: String?,
    val tokenStatusDate: String?,
    val tokenStatusActivationDate: String?,
    val deviceType: String?,
    val deviceName: String?,
    val secureElementId: String?,
    val paymentAppInstanceId: String?,
    val deviceId: String?,
    val merchantImgUrl: String?,
    val merchantName: String?,
)

/*
 * Client id and wallet are required; hardware and wallet-account ids default to null.
 */
package com.evnorix.rbcz.data.mch.model.request

data class CardEnrollmentRequestBody(
    val clientId: Long,
    val wallet:String,
    val hardwareId: String? = null,
    val walletAccountId: String? = null,
)

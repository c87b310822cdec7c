/*
 * Holds the activation data, encrypted data and user address returned for a card enrollment.
 */
package com.evnorix.rbcz.data.mch.model.response

data class CardEnrollmentResponse(
    val activationData: String,
    val encryptedData: String,
    val userAddress: UserAddress
)

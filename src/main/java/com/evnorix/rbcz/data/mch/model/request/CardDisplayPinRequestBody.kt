/*
 * Same fields as the detail body, but a data class, so equality compares values.
 */
package com.evnorix.rbcz.data.mch.model.request

data class CardDisplayPinRequestBody(
    val clientId: Long,
    val cardId: String?,
    val publicKeyId: String?,
    val cryptogram: String?,
    val keyCheckValue: String?
)

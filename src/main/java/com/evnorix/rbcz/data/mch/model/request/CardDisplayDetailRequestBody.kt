/*
 * Holds a client id and nullable card, key, cryptogram and check-value strings.
 */
package com.evnorix.rbcz.data.mch.model.request

class CardDisplayDetailRequestBody(
    val clientId: Long,
    val cardId: String?,
    val publicKeyId: String?,
    val cryptogram: String?,
    val keyCheckValue: String?,
)

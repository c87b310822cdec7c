/*
 * Holds a replacement card's identification code and type, both nullable.
 */
package com.evnorix.rbcz.data.mch.model.response

data class ReplacementCardIdentifierResponse(
    val replacementCardIdentificationCode: String?,
    val replacementCardIdentificationType: String?
)

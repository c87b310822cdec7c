/*
 * Defines six constants, and their declaration order sets each ordinal.
 */
package com.evnorix.rbcz.data.mch.model.response

enum class WhisperDocumentType {
    PARTNER,
    PARTNER_COUPON,
    BRANCH,
    CITY,
    STREET,
    SHOPPING_CENTRE
}

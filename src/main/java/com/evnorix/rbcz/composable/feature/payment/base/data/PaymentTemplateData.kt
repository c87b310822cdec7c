package com.evnorix.rbcz.composable.feature.payment.base.data

/**
 * Whether a payment is saved as a template (primaryFlag) under which name (reference), and whether
 * saving it was cancelled (secondaryFlag).
 */
class PaymentTemplateData(
    val primaryFlag: Boolean,
    val reference: String?,
    val note: String? = null,
    cancelled: Boolean = false,
) {
    val secondaryFlag: Boolean = cancelled
}

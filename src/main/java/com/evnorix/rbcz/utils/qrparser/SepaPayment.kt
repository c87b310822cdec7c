package com.evnorix.rbcz.utils.qrparser

import java.math.BigDecimal

/**
 * A SEPA credit transfer read from an EPC QR code ("BCD" payload).
 */
data class SepaPayment(
    val bic: String?,
    val name: String?,
    val iban: String,
    val amount: BigDecimal?,
    val currency: String?,
    val purpose: String?,
    val reference: String?,
    val endToEndId: String?,
)

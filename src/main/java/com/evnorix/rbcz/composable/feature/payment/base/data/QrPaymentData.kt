package com.evnorix.rbcz.composable.feature.payment.base.data

/**
 * What a scanned Czech payment QR code said beyond the payment itself: its currency (label) and
 * specific symbol (payload).
 */
data class QrPaymentData(val label: String?, val payload: String?)

/**
 * The reference a scanned SEPA payment QR code carried.
 */
data class QrSepaPaymentData(val payload: String?)

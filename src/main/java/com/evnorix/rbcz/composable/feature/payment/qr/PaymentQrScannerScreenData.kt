/*
 * Holds the QR payment type chosen on the scanner screen, as process-wide mutable state.
 */
package com.evnorix.rbcz.composable.feature.payment.qr

object PaymentQrScannerScreenData {

    var selectedType: QrPaymentType? = null
}

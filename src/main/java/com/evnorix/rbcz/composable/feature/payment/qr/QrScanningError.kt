/*
 * Lists the alerts the QR scanner can raise, each paired with its message resource. SpaydIsSepa
 * and SepaIsSpayd mark a code of the other format.
 */
package com.evnorix.rbcz.composable.feature.payment.qr

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

enum class QrScanningError(@StringRes val text: Int) {
    QrCodeNotFound(R.string.payment_QR_alert_qr_not_found),
    SpaydNotValid(R.string.payment_QR_alert_qr_not_valid),
    SpaydExpired(R.string.payment_QR_alert_date_not_valid),
    SpaydIsSepa(R.string.payment_QR_dpo_alert_SEPA),
    SepaIsSpayd(R.string.payment_QR_sepa_alert_DPO)
}

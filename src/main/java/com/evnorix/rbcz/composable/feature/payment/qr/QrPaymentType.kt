/*
 * Lists the payment kinds a scanned code can be applied as, each with its chip label resource.
 */
package com.evnorix.rbcz.composable.feature.payment.qr

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

enum class QrPaymentType(
    @StringRes val title: Int
) {
    Domestic(R.string.payment_QR_button_dpo),
    StandingOrder(R.string.payment_QR_button_sdpo),
    Sepa(R.string.payment_QR_button_sepa)
}

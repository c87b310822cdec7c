package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/** The two payment list tabs: domestic payments and SEPA (foreign) payments. */
enum class PaymentTypeTab(@StringRes val title: Int) {
    DOMESTIC(R.string.payment_templates_list_tab_domestic),
    SEPA(R.string.payment_templates_list_tab_foreign),
}

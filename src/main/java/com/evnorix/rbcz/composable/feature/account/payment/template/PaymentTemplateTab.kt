package com.evnorix.rbcz.composable.feature.account.payment.template

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * The tabs of the template list: domestic payment templates and foreign (and SEPA) ones.
 */
enum class PaymentTemplateTab(@StringRes val title: Int) {
    DPO(R.string.payment_templates_list_tab_domestic),
    FPO(R.string.payment_templates_list_tab_foreign),
}

package com.evnorix.rbcz.api.model.currentrates

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * The two kinds of the bank's basic rates: for transfers (non-cash) and for cash exchange.
 */
enum class CurrentRatesType(@StringRes val title: Int) {
    NON_CASH(R.string.currency_rates_type_non_cash),
    CASH(R.string.currency_rates_type_cash),
}

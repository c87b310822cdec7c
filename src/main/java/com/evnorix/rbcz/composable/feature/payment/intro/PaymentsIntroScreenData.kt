package com.evnorix.rbcz.composable.feature.payment.intro

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/**
 * Process-wide mutable state that outlives any screen; reset it explicitly when needed.
 */
object PaymentsIntroScreenData {
    var selectedAccount : BankAccountWithCurrency? = null

    var accountVisible: Boolean = false
}

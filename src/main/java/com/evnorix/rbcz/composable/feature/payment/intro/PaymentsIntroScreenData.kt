package com.evnorix.rbcz.composable.feature.payment.intro

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

/**
 * Process-wide mutable state that outlives any screen; reset it explicitly when needed.
 */
object PaymentsIntroScreenData {
    var selectedAccount : BankAccountWithCurrency? = null

    var accountVisible: Boolean = false

    /** Set when a payment flow ended so that the payments intro reloads its data when shown again. */
    var shouldRefresh: Boolean = false
}

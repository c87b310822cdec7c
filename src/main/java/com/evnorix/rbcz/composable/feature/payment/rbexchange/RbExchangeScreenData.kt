package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import java.util.Date

// Process-wide holder for values shared between the exchange screens.
object RbExchangeScreenData {
    /**
     * Reading date before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var date: Date
    var bankAccount: BankAccountWithCurrency? = null
    var formData: RbExchangeFormData? = null
}

/*
 * Gives the initial value for the bottom sheet's account: each invoke creates a new MutableState
 * that holds null, meaning no account is chosen.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

object CurrencyBottomSheetAccountInitializer
    : Function0<MutableState<BankAccountWithCurrency?>> {

    override fun invoke(): MutableState<BankAccountWithCurrency?> {
        return mutableStateOf(null)
    }
}

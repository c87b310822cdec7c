/*
 * Each invoke creates a new nullable MutableState that starts at null, meaning no bank account is
 * selected until a caller sets one.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency

internal object SelectedBankAccountState : () -> MutableState<BankAccountWithCurrency?> {

    override fun invoke(): MutableState<BankAccountWithCurrency?> {
        return mutableStateOf(null)
    }
}

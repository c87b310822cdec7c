/*
 * Drives the currency bottom sheet for an account. One action stores the account in shared state,
 * marks the sheet as the currency type and expands it. The other action, built for a fixed
 * account, forwards a chosen currency folder together with that account to onCurrencyChanged.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

class CurrencySelectedAction(
    private val onCurrencyChanged: (BankAccountWithCurrency, BankAccountCurrencyFolder) -> Unit,
    private val bankAccountWithCurrency: BankAccountWithCurrency
) : (BankAccountCurrencyFolder) -> Unit {
    override fun invoke(folder: BankAccountCurrencyFolder) {
        onCurrencyChanged.invoke(bankAccountWithCurrency, folder)
    }
}

internal class CurrencySheetOpenAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val currencyBottomSheetAccount: MutableState<BankAccountWithCurrency?>,
    private val bottomSheetType: MutableState<BottomSheetType>
) : (BankAccountWithCurrency) -> Unit {
    override fun invoke(account: BankAccountWithCurrency) {
        // The account is stored before expanding, so the sheet content already has it when the
        // sheet opens.
        currencyBottomSheetAccount.value = account
        bottomSheetType.value = BottomSheetType.Currency
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}

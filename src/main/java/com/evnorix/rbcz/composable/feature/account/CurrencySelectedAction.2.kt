package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.utils.expandBottomSheet
import kotlinx.coroutines.CoroutineScope

internal class CurrencySelectedAction(
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope,
    private val currencyBottomSheetAccount: MutableState<BankAccountWithCurrency?>,
    private val bottomSheetType: MutableState<BottomSheetType>
) : (BankAccountWithCurrency) -> Unit {
    override fun invoke(account: BankAccountWithCurrency) {
        // The nullable account is written before the type becomes Currency, so the Currency sheet
        // expands with this account set, never null.
        currencyBottomSheetAccount.writeSelectedBankAccount(account)
        bottomSheetType.writeBottomSheetType(BottomSheetType.Currency)
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}

/*
 * Backs the current rates screen: it loads exchange rates into a state flow and looks for a bank
 * account to hand to the exchange screen. refresh() starts both loads in independent coroutines on
 * viewModelScope, so neither waits for the other. The chosen rate type and picker index live in
 * separate flows that the screen sets directly.
 */
package com.evnorix.rbcz.composable.feature.currentrates

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesType
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeScreenData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.hasMultipleNonActiveCurrencyFolders
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CurrentRatesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountsRepository: AccountsRepository,
    private val mchClientContext: MchClientContext,
    private val getCurrentRatesUseCase: GetCurrentRatesUseCase,
) : ViewModel() {

    companion object

    val uiState = MutableStateFlow<CurrentRatesUiState>(CurrentRatesUiState.Loading)
    val currencyType = MutableStateFlow(CurrentRatesType.NON_CASH)
    /**
     * Starts at 0, the NON_CASH entry of items, matching currencyType's default; the two setters
     * below do not update each other.
     */
    val selectedIndex = MutableStateFlow(0)
    /**
     * Built once at construction, in the fixed order NON_CASH then CASH, with titles resolved from
     * the application context.
     */
    val items: List<GenericCatalogsBottomSheetItem<CurrentRatesType>> =
        listOf(
            GenericCatalogsBottomSheetItem(
                context.getString(CurrentRatesType.NON_CASH.title),
                CurrentRatesType.NON_CASH,
            ),
            GenericCatalogsBottomSheetItem(
                context.getString(CurrentRatesType.CASH.title),
                CurrentRatesType.CASH,
            ),
        )

    /**
     * Becomes true only when loadAccounts finds a match; nothing here sets it back to false.
     */
    val accountFoundLiveData = MutableLiveData(false)

    private fun fetchCurrentRates() {
        uiState.value = CurrentRatesUiState.Loading
        viewModelScope.launch {
            // A null result means there are no rates to show and maps to Empty; anything else is
            // wrapped in Data.
            getCurrentRatesUseCase.fetchCurrentRates(PageId.APP_CURRENT_RATES).let {
                uiState.value = if (it == null) {
                    CurrentRatesUiState.Empty
                } else {
                    CurrentRatesUiState.Data(it)
                }
            }
        }
    }

    private fun loadAccounts() {
        lateinit var account: BankAccount
        viewModelScope.launch {
            // Reads the repository's current value once rather than observing it. The first
            // account passing hasMultipleNonActiveCurrencyFolders that also has more than one
            // folder with the built status is chosen; with a null value, null data or no match,
            // nothing changes.
            accountsRepository.observeBankAccounts(mchClientContext.clientId2, true, PageId.APP_CURRENT_RATES)
                .value?.let { bankAccountsResource ->
                    bankAccountsResource.data?.find { bankAccount ->
                        hasMultipleNonActiveCurrencyFolders(bankAccount) && bankAccount.currencyFolders.filter { currencyFolder ->
                            currencyFolder.status == String(folderStatusChars((0x58329169 xor 0x5dffb613) - 61)).intern()
                        }.size > 1
                    }?.let { bankAccount ->
                        account = bankAccount
                        // Stores the account in a shared object so the exchange screen can read
                        // it.
                        RbExchangeScreenData.bankAccount = BankAccountWithCurrency.createFromAccount(account)
                        accountFoundLiveData.value = true
                    }
                }
        }
    }

    // Builds the currency folder status value that loadAccounts counts.
    private fun folderStatusChars(key: Int): CharArray {
        val cs = CharArray(6)
        // cs[2] must be set first because cs[3], cs[0], cs[1] and cs[4] are derived from it, and
        // cs[5] from cs[1].
        cs[2] = (0x2769 xor key).toChar()
        cs[3] = (cs[2].code xor 0x1d).toChar()
        cs[0] = (cs[2].code xor 0x15).toChar()
        cs[1] = (cs[2].code xor 0x17).toChar()
        cs[5] = (cs[1].code xor 6).toChar()
        cs[4] = (cs[2].code xor 2).toChar()
        return cs
    }

    /**
     * Shows Loading at once, while the account search can finish before or after the rates.
     */
    fun refresh() {
        loadAccounts()
        fetchCurrentRates()
    }

    fun setSelectedIndex(i: Int) {
        selectedIndex.value = i
    }

    fun setCurrencyType(type: CurrentRatesType) {
        currencyType.value = type
    }
}

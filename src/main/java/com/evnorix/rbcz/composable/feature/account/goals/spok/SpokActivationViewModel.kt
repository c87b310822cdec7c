/*
 * A view model drives the screen for setting up a savings rule. initAccounts loads the client's
 * bank accounts and then asks the Spok repository which accounts are suggested for the current
 * account. It preselects the suggested account that matches the existing rule, or else the first
 * suggestion, and then loads the estimated monthly amounts for it. Each time an amount is chosen,
 * updateSubmitEnabled recomputes whether submitting is allowed. submitNewRule stores the choice in
 * the shared SavingsGoalScreenData.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.NewSpokRule
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.data.awsproxy.model.SpokRuleAmount
import com.evnorix.rbcz.data.awsproxy.model.response.SpokAccount
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpokActivationViewModel @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val spokRepository: SpokRepository,
) : ViewModel() {

    /**
     * Starts true and is cleared only when the initAccounts coroutine ends, whether or not
     * accounts were returned.
     */
    val accountsLoading = MutableLiveData(true)
    val ruleAmountsLoading = MutableLiveData(false)

    val selectedAccountWithCurrency = MutableLiveData<BankAccountWithCurrency?>()
    val selectedAccount = MutableLiveData<BankAccount?>()
    val bankAccounts = MutableLiveData<List<BankAccount>>()
    val ruleAmounts = MutableLiveData<List<SpokRuleAmount>?>()

    val selectedRuleAmountLiveData = MutableLiveData<SpokRuleAmount?>()
    val submitEnabled = MutableLiveData(false)

    /**
     * The suggested account whose numberPart2 equals the existing rule's resource account, or
     * null; updateSubmitEnabled compares against it.
     */
    private var selectedSpokAccount: SpokAccount? = null
    /**
     * The existing rule's amount as found in the loaded list; set only on the first load.
     */
    private var selectedRuleAmount: SpokRuleAmount? = null

    private fun getRuleAmounts(
        firstLoad: Boolean,
        currency: BankAccountWithCurrency
    ) {
        // Reset to false after the request in every case, including when it yields no response.
        ruleAmountsLoading.value = true

        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                spokRepository.getEstimatedMonthlyAmount(
                    account = SpokAccount(
                        currency.account.accountPrefix,
                        currency.account.accountNumber,
                        currency.account.bankClearingCode
                    ),
                    pageId = PageId.EMPTY
                )
            }?.let { response ->
                ruleAmounts.value = response.data

                // Example: amounts are 100 and 200 and the rule's fixAmount is 200, so 200 is
                // selected; with fixAmount 300 nothing matches and the live value becomes null.
                if (firstLoad) {
                    val resource = SavingsGoalScreenData.spokRule

                    selectedRuleAmount = response.data
                        .find { it.ruleAmount == resource?.fixAmount }

                    updateSubmitEnabled(selectedRuleAmount)
                }

                // Falls back to the first amount when nothing is selected, for example after
                // selectAccount cleared it or when the first load found no match.
                if (selectedRuleAmountLiveData.value == null)
                    updateSubmitEnabled(response.data.firstOrNull())
            }

            ruleAmountsLoading.value = false
        }
    }

    private suspend fun loadSuggestedAccounts(accounts: Array<BankAccount>) {
        // Throws IllegalArgumentException inside the coroutine when the current screen account is
        // not among the loaded accounts.
        val account = requireNotNull(accounts
            .find { it.id == AccountScreenData.accountId })
        selectedAccount.value = account

        repositoryRequestSuccessResponse {
            spokRepository.getSuggestedAccounts(
                SavingsGoalScreenData.selectedGoal?.id ?: -1,
                account.accountPrefix,
                account.accountNumber,
                account.bankClearingCode,
                PageId.EMPTY,
            )
        }?.let { response ->
            val suggestedAccounts = response.accounts

            // Cleared so that a match can be detected below.
            selectedAccountWithCurrency.value = null

            // Matches on account number only; prefix and bank code are not compared.
            bankAccounts.value = accounts
                .filter { suggestedAccounts.asSequence().map { it.numberPart2 }
                    .contains(it.accountNumber) }

            selectedSpokAccount = suggestedAccounts
                .find { it.numberPart2 == SavingsGoalScreenData.spokRule?.resourceAccount?.numberPart2 }

            // Prefers the account of the existing rule; otherwise the first suggestion is used, if
            // it is among the loaded accounts.
            if (selectedSpokAccount != null)
                selectedAccountWithCurrency.value = accounts.find {
                    it.accountNumber == selectedSpokAccount?.numberPart2 }
                    ?.let(BankAccountWithCurrency::createFromAccount)

            if (selectedAccountWithCurrency.value == null)
                selectedAccountWithCurrency.value = accounts.find {
                    it.accountNumber == suggestedAccounts.firstOrNull()?.numberPart2 }
                    ?.let(BankAccountWithCurrency::createFromAccount)

            // When neither account is found, no amounts are loaded and submit stays disabled.
            selectedAccountWithCurrency.value?.let {
                getRuleAmounts(true, it)
            }
        }
    }


    fun submitNewRule() {
        // Missing selections become a zero amount or empty strings. The first SpokAccount comes
        // from the chosen account and the second from the current screen account.
        SavingsGoalScreenData.newSpokRule = NewSpokRule(
            selectedRuleAmountLiveData.value?.ruleAmount ?: BigDecimal.ZERO,
            SpokAccount(
                selectedAccountWithCurrency.value?.account?.accountPrefix ?: "",
                selectedAccountWithCurrency.value?.account?.accountNumber ?: "",
                selectedAccountWithCurrency.value?.account?.bankClearingCode ?: ""
            ),
            SpokAccount(
                selectedAccount.value?.accountPrefix ?: "",
                selectedAccount.value?.accountNumber ?: "",
                selectedAccount.value?.bankClearingCode ?: ""
            )
        )
    }

    fun initAccounts() {
        viewModelScope.launch {
            apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(mchClientContext.clientId2, false, PageId.EMPTY)
            }?.let { response ->
                loadSuggestedAccounts(response.data ?: return@let)
            }

            accountsLoading.value = false
        }
    }

    /**
     * Example: the existing rule has account "123" and amount 500. Choosing 500 on account "123"
     * disables submit, while choosing 600 enables it.
     */
    fun updateSubmitEnabled(resource: SpokRuleAmount?) {
        selectedRuleAmountLiveData.value = resource

        // Submitting is allowed only when the account or the amount differs from the existing rule
        val isChanged = selectedSpokAccount == null
                || selectedSpokAccount?.numberPart2 != selectedAccountWithCurrency.value?.accountNumber
                || selectedRuleAmount == null
                || selectedRuleAmount?.ruleAmount != selectedRuleAmountLiveData.value?.ruleAmount

        submitEnabled.value = selectedRuleAmountLiveData.value != null && isChanged
    }

    fun selectAccount(selectedAccount: BankAccountWithCurrency) {
        // Clears the old amounts and the selection, so submit stays disabled until the new amounts
        // arrive and the first one is auto-selected.
        ruleAmounts.value = null
        selectedAccountWithCurrency.value = selectedAccount
        updateSubmitEnabled(null)
        getRuleAmounts(
            firstLoad = false,
            selectedAccount
        )
    }
}

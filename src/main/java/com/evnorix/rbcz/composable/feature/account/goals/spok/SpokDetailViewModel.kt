/*
 * Backs a detail screen for one saving rule, read from SavingsGoalScreenData.spokRule when the
 * view model is created. It resolves the rule's source and destination accounts, the active debit
 * cards of the source account, the rule's cumulative transaction history, and whether suggested
 * accounts exist. Each public method launches a coroutine in viewModelScope and publishes its
 * results through LiveData or a snapshot list that the UI observes. Debit cards are loaded only
 * after the accounts, because they are filtered by the resolved source account id. accountsFound
 * and noAccounts act as one-shot signals that the UI resets through the clear methods.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SpokDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val spokRepository: SpokRepository
) : ViewModel() {

    /**
     * requireNotNull throws at construction if the shared rule was not set before this view model
     * is created.
     */
    val rule: SpokRule = requireNotNull(SavingsGoalScreenData.spokRule)
    val resourceAccountData = MutableLiveData<BankAccount?>()
    val destinationAccountData = MutableLiveData<BankAccount?>()
    val loading = MutableLiveData<Boolean?>(true)
    /**
     * A Compose snapshot list, so addAll triggers recomposition; the private setter means only
     * this class can replace it.
     */
    var debitCards: SnapshotStateList<DebitCard> = mutableStateListOf<DebitCard>()
        private set
    val accountsFound = MutableLiveData<Boolean?>(false)
    val noAccounts = MutableLiveData<Boolean?>(false)
    val history = MutableLiveData<CumulativeTransactionHistoryResponse?>()


    private suspend fun loadDebitCards(resourceAccountId: Long) {
        // This check acts as a cache: once any cards are stored, later calls skip the request. If
        // the filter kept no cards, the request runs again next time.
        if (debitCards.isNotEmpty())
            return

        val cards = repositoryRequestSuccessResponse {
            debitCardsRepository.getDebitCards(
                mchClientContext.clientId2,
                false,
                1,
                PageId.EMPTY,
                false
            )
        }

        // only active cards bound to the resource account
        cards?.let {
            // For example, three cards where one is inactive and one is bound to another account
            // leave a single card in the list.
            debitCards.addAll(cards.filter { it.isAnyActive() && it.accountId == resourceAccountId })
        }
    }

    fun clearAccountsFound() {
        accountsFound.value = false
    }

    fun checkAccountsNotEmpty(){
        viewModelScope.launch {
            loading.value = true

            val response = repositoryRequestSuccessResponse {
                // The selected account supplies the prefix, number and clearing code for the
                // request; requireNotNull throws if no account is selected.
                val currency = requireNotNull(AccountScreenData.selectedAccountWithCurrency?.account)
                // The goal id falls back to -1 when no goal is selected.
                spokRepository.getSuggestedAccounts(
                    SavingsGoalScreenData.selectedGoal?.id ?: -1,
                    currency.accountPrefix,
                    currency.accountNumber,
                    currency.bankClearingCode,
                    PageId.EMPTY
                )
            }

            // A null response and an empty account list both count as no accounts, so each call
            // raises exactly one of the two signals.
            if (!response?.accounts.isNullOrEmpty()) {
                accountsFound.value = true
            } else {
                noAccounts.value = true
            }

            loading.value = false
        }
    }

    fun clearNoAccounts() {
        noAccounts.value = false
    }


    fun initAccountsAndDebitCards(){
        viewModelScope.launch {
            apiRequestSuccessResponse {
                accountsRepository.loadBankAccounts(
                    mchClientContext.clientId2,
                    false,
                    PageId.EMPTY
                )
            }?.let {response ->
                destinationAccountData.value = response.data?.firstOrNull { it.accountNumber == rule.destinationAccount.numberPart2 }
                // Accounts are matched by comparing accountNumber with the rule's numberPart2.
                // firstOrNull leaves a value null when nothing matches, and a failed request
                // leaves both values unchanged.
                resourceAccountData.value = response.data?.firstOrNull { it.accountNumber == rule.resourceAccount.numberPart2 }
                // Cards are fetched only when the source account was found and has an id;
                // loadDebitCards suspends within this same coroutine.
                resourceAccountData.value?.id?.let {
                    loadDebitCards(it)
                }
            }
        }
    }

    fun initHistory() {
        viewModelScope.launch {
            val result = repositoryRequestSuccessResponse {
                spokRepository.getCumulativeTransactionHistory(
                    rule.ruleId,
                    null,
                    null,
                    PageId.EMPTY
                )
            }
            // A failed request keeps the previous history, but loading is still cleared below, so
            // the spinner stops either way.
            result?.let {
                history.value = result
            }
            loading.value = false
        }
    }

    companion object
}

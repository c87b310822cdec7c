/*
 * Lets the user pick a new spending category for one transaction, either a card transaction or an
 * account movement, depending on the mode read once at construction. On creation it loads the
 * categories for the client's account and orders them for display. Its screen value, transaction
 * id and starting category all come from that same mode. A later changeCategory call sends the
 * choice and, on success, writes it back into the shared transaction state. The LiveData fields
 * report loading, success and error to the view.
 */
package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.api.RepositoryResponse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.MchRepository
import com.evnorix.rbcz.composable.feature.account.AccountSelectionState
import com.evnorix.rbcz.composable.feature.card.CardState
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCardTransaction
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryType
import com.evnorix.rbcz.utils.ApiCalls
import kotlinx.coroutines.launch
import screens.Screen
import session.ClientContext

class CategoryChangeViewModel(
    private val account: ClientContext,
    private val repository: MchRepository,
) : ViewModel() {

    /**
     * Read as a nullable flag: true means card mode, false means account mode, and null matches
     * neither, so there is no screen, id or starting category.
     */
    private val cardMode = ModeState.cardMode()

    /**
     * A card transaction that is not a CreditCardTransaction is treated as debit.
     */
    private val screen: Screen = when {
        cardMode == true -> {
            when (CardState.currentTransaction()) {
                is CreditCardTransaction -> Screen.APP_CARDS_CREDIT_TRANSACTIONS_DETAIL
                else -> Screen.APP_CARDS_DEBIT_TRANSACTIONS_DETAIL
            }
        }
        cardMode == false -> Screen.APP_ACCOUNTS_TRANSACTION_DETAIL
        else -> Screen.EMPTY
    }

    /**
     * Re-read on every call instead of cached, so it reflects the selection at the time of the
     * change request.
     */
    private fun transactionId(): String? = when {
        cardMode == true -> CardState.currentTransaction()?.transactionId
        cardMode == false -> AccountSelectionState.selectedAccount()?.transaction()?.movementId
        else -> null
    }

    /**
     * Filled in place by loadCategories; the list object is never replaced.
     */
    val categories = MutableLiveData<MutableList<TransactionCategory>>(mutableListOf())
    val loading = MutableLiveData(true)
    val categoryChanged = MutableLiveData(false)
    val showError = MutableLiveData(false)

    /**
     * Fixed at construction and not updated after a successful change.
     */
    val currentCategoryType: TransactionCategoryType? = when {
        cardMode == true -> CardState.currentTransaction()?.categoryType
        cardMode == false -> AccountSelectionState.selectedAccount()?.transaction()?.categoryType
        else -> null
    }

    init {
        loadCategories()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            val result = ApiCalls.call(
                apiCall = { repository.loadCategories(account.accountId(), screen) }
            )
            // A null result leaves the list empty, and loading is still cleared below.
            if (result != null) {
                // Regular categories first, then the forbidden and unsorted ones at the end
                (categories.value)?.addAll(
                    result.filter {
                        // For example, [Food, UNSORTED, Travel, FORBIDDEN] becomes [Food, Travel,
                        // FORBIDDEN, UNSORTED]; only the first FORBIDDEN and first UNSORTED
                        // entries are kept.
                        !it.isCategoryType(TransactionCategoryType.UNSORTED)
                                && !it.isCategoryType(TransactionCategoryType.FORBIDDEN)
                    }
                )
                result
                    .firstOrNull { it.isCategoryType(TransactionCategoryType.FORBIDDEN) }
                    ?.let { (categories.value)?.add(it) }

                result
                    .firstOrNull { it.isCategoryType(TransactionCategoryType.UNSORTED) }
                    ?.let { (categories.value)?.add(it) }
            }
            loading.value = false
        }
    }

    fun changeCategory(categoryId: String) {
        loading.value = true
        clearError()

        // Without a transaction id or a known mode, no request is sent, and loading stays true.
        val txId = transactionId() ?: return
        val mode = cardMode ?: return
        // Only debit card transactions send an accounting currency; credit cards and account
        // movements send null.
        val accountingCurrency = if (mode) {
            (CardState.currentTransaction() as? DebitCardTransaction)?.accountingCurrency
        } else null

        viewModelScope.launch {
            val result = ApiCalls.callWithResult(
                apiCall = {
                    repository.changeCategory(
                        accountId = account.accountId(),
                        categoryId = categoryId,
                        movementId = txId,
                        cardId = if (mode) CardState.cardId() else null,
                        accountingCurrency = accountingCurrency,
                        screen = screen
                    )
                },
                false
            )

            if (result is ApiResult.Success) {
                // The mode is already known to be non-null here, so the else branch is account
                // mode.
                if (cardMode == true) {
                    CardState.currentTransaction()?.setCategoryType(categoryId)
                } else {
                    AccountSelectionState.selectedAccount()?.transaction()?.setCategoryType(categoryId)
                    // Account mode also flags the selection as changed; card mode does not.
                    AccountSelectionState.markChanged(true)
                }
                categoryChanged.value = true
            } else {
                // On failure, loading is cleared and the error shown; on success, loading stays
                // true.
                loading.value = false
                showError.value = true
            }
        }
    }

    fun clearError() {
        showError.value = false
    }
}

/*
 * Backs a card transaction detail screen: it shows and changes the transaction's spending category
 * and decides whether amount splitting is offered. Category state and operations live in a
 * CustomCategoryHelper built with PageId.EMPTY, and this view model exposes the helper's LiveData
 * and forwards calls to it. The transaction is read from the shared CardScreenData.cardTransaction
 * during construction, so it must be set before this view model is created. Construction also
 * starts the category load and the split check as coroutines in viewModelScope.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.isNegative
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CardTransactionDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    sessionManager: ISessionManager,
    pfmRepository: PfmRepository,
    mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository
) : ViewModel() {

    private val categoryHelper = CustomCategoryHelper(
        context,
        sessionManager,
        mchClientContext,
        pfmRepository,
        PageId.EMPTY
    )

    val categoryCount = categoryHelper.maxCustomCategories
    var categories = categoryHelper.categories
        private set
    val selectedCategoryId = categoryHelper.changeMessage
    /**
     * Reassigned from the helper once categories load, so read it through this property instead of
     * keeping an earlier reference.
     */
    var categoryTypeData = categoryHelper.customCategoryCount
    val changeInProgress = MutableLiveData(false)

    /**
     * Holds 1 for a custom category and 0 otherwise, matching the filter mode passed to the
     * helper.
     */
    private var selectedCategoryType = 0
    val mchClientContext = mchClientContext
    val canSplitAmount = MutableLiveData(false)
    /**
     * Evaluated once at construction: false when no transaction is set or the client is business
     * banking.
     */
    val canAssignCategory =
        CardScreenData.cardTransaction?.canAssignCategory() == true && !mchClientContext.client.isBussinesBanking()

    init {
        fetchTransactionCategories()
        initCanSplitAmount()
    }

    /**
     * An unknown id changes nothing; a custom category sets type 1 and switches the helper's
     * filter mode to 1.
     */
    fun selectCategory(categoryId: String) {
        val category = findCategory(categoryId)

        if (category != null) {
            selectedCategoryType = if (category.isCategoryCustom()) 1 else 0
            setCategoryType(selectedCategoryType)
        }
    }

    fun setCategoryType(type: Int) {
        categoryTypeData.value = type
        categoryHelper.setFilterMode(type)
    }

    fun changeCategory(categoryId: String, continuous: Boolean) {
        viewModelScope.launch {
            // The lambda passed here marks the change as in progress; clearing the flag is left to
            // callers through setChangeInProgress(false).
            categoryHelper.changeCategory(
                categoryId,
                continuous,
            ) { setChangeInProgress(true) }
        }
    }

    fun applyCategory(categoryId: String) {
        categoryHelper.updateChangeMessage(categoryId)
    }

    fun findCategory(categoryId: String): TransactionCategory? {
        return categoryHelper.findCategory(categoryId)
    }

    fun setChangeInProgress(value: Boolean) {
        changeInProgress.value = value
    }

    fun reloadCategories() {
        viewModelScope.launch {
            categoryHelper.reloadCategories()
        }
    }

    private fun fetchTransactionCategories() {
        // When this check fails, categories stay at whatever the helper holds initially.
        if (CardScreenData.cardTransaction != null && canAssignCategory) {
            viewModelScope.launch {
                categoryHelper.loadCategories(null) {
                    categoryHelper.updateCategoryList(it)
                }

                // Runs only after loadCategories returns, so the type reflects the loaded state.
                categoryTypeData = categoryHelper.customCategoryCount
                selectedCategoryType = categoryTypeData.value ?: 0
            }
        }
    }

    private fun initCanSplitAmount() {
        val transaction = CardScreenData.cardTransaction
        // Splitting is considered only for credit card transactions with a negative amount.
        if (transaction is CreditCardTransaction && transaction.transactionAmount?.isNegative() == true) {
            viewModelScope.launch {
                // A failed request or missing data yields null instead of false; otherwise true
                // when any account is neither protected nor saving and has a CZK currency folder.
                canSplitAmount.value = apiRequestSuccessResponse {
                    accountsRepository.loadBankAccounts(
                        mchClientContext.clientId2,
                        false,
                        PageId.APP_CARDS_CREDIT_TRANSACTIONS_DETAIL
                    )
                }?.data?.any { account -> !account.isProtectedAccount() && !account.isSavingAccount() && account.hasCzkCurrencyFolder() }
            }
        }
    }
}

/*
 * Lets the user pick a spending category for one transaction: a card transaction when
 * PfmScreenData.enabled is true, an account transaction when it is false, and neither when it is
 * null. Categories are fetched from PfmRepository into allCategories, and a filtered copy is
 * published through categories for the screens. The chosen category is sent back, and the result
 * is written into the shared CardScreenData and AccountScreenData objects. loadCategories or
 * reloadCategories must succeed first, or the list, findCategory and updateChangeMessage all work
 * on an empty list.
 */
package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.AccountScreenData.ChangeCategoryResultType
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.utils.isReady
import com.evnorix.rbcz.data.mch.model.DebitCardTransaction
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.qualifiers.ApplicationContext

class CustomCategoryHelper(
    @ApplicationContext private val context: Context,
    manager: ISessionManager,
    private val clientContext: MchClientContext,
    private val repository: PfmRepository,
    private val pageId: PageId
) {
    /**
     * Taken from the session's system params, falling back to 10 when the params or the field are
     * null.
     */
    val maxCustomCategories: Int

    /**
     * updateCategoryList replaces this with a new list each time. updateChangeMessage searches
     * only this list, so it finds only categories in the current filter.
     */
    val categories = MutableLiveData(mutableListOf<TransactionCategory>())

    // All categories
    private val allCategories = mutableListOf<TransactionCategory>()

    // Selected category id
    val selectedCategoryId: MutableLiveData<String?>

    // Selected filter mode (1 = custom categories)
    val customCategoryCount = MutableLiveData(0)

    // Category change message
    val changeMessage = MutableLiveData<String?>()

    init {
        maxCustomCategories = manager.getSystemParams()?.customCategoriesMax ?: 10

        // Starts at the current transaction's category in the active mode, or null when the mode
        // is unset.
        selectedCategoryId = MutableLiveData(
            if (PfmScreenData.enabled == true) {
                CardScreenData.cardTransaction?.categoryId
            } else if (PfmScreenData.enabled == false) {
                AccountScreenData.transactionDetail?.transaction?.categoryId
            } else {
                null
            }
        )
    }

    /**
     * Card mode uses transactionId and account mode uses movementId, so the id sent to the
     * repository depends on the mode.
     */
    private fun getCurrentTransactionId() =
        if (PfmScreenData.enabled == true) {
            CardScreenData.cardTransaction?.transactionId
        } else if (PfmScreenData.enabled == false) {
            AccountScreenData.transactionDetail?.transaction?.movementId
        } else {
            null
        }

    suspend fun changeCategory(categoryId: String, continuous: Boolean, onDone: () -> Unit) {
        // Both early returns skip onDone, so callers waiting on it get no callback when there is
        // no transaction or no mode.
        val transactionId = getCurrentTransactionId() ?: return
        if (PfmScreenData.enabled == null) {
            return
        }

        // Set only for a DebitCardTransaction in card mode; other card transactions and account
        // mode send null.
        val debitCardCurrency = if (PfmScreenData.enabled == true && CardScreenData.cardTransaction is DebitCardTransaction) {
            (CardScreenData.cardTransaction as DebitCardTransaction).accountingCurrency
        } else {
            null
        }

        val response = repositoryRequest {
            repository.setTransactionCategory(
                clientId = clientContext.clientId2,
                category = categoryId,
                transactionId = transactionId,
                cardRequestId = if (PfmScreenData.enabled == true) {
                    CardScreenData.requestId
                } else {
                    null
                },
                debitCardCurrency = debitCardCurrency,
                continuously = continuous,
                pageId = pageId
            )
        }

        // Update category ID in transaction
        if (response.isBaseSuccess) {
            // On success the new category is copied into the cached transaction, so screens
            // reading the shared objects show it without reloading.
            if (PfmScreenData.enabled == true) {
                CardScreenData.cardTransaction?.setCategoryType(categoryId)
            } else {
                val account = AccountScreenData

                // Update category ID in transaction detail
                account.transactionDetail?.transaction?.setCategoryType(categoryId)

                // Mark category as changed
                account.setCategoryChanged(true)
            }

            val data = (response as? RepositoryResponse.BaseSuccess)?.response
            // A missing response body counts as both flags true. For example, a continuous change
            // with no body gives SuccessContinuous.
            val categoryAssigned = data?.categoryAssigned ?: true
            val ruleCreated = data?.ruleCreated ?: true

            // Set change category on continuous mode result
            AccountScreenData.setChangeCategoryResult(
                if (continuous && categoryAssigned && ruleCreated) {
                    ChangeCategoryResultType.SuccessContinuous
                } else if (continuous && categoryAssigned && !ruleCreated) {
                    ChangeCategoryResultType.FailedContinuous
                } else if (continuous && !categoryAssigned && ruleCreated) {
                    ChangeCategoryResultType.FailedSingle
                } else if (continuous && !categoryAssigned && !ruleCreated) {
                    ChangeCategoryResultType.FailedEverything
                } else {
                    ChangeCategoryResultType.Unknown
                }
            )
        } else {
            // Set change category error result
            AccountScreenData.setChangeCategoryResult(ChangeCategoryResultType.FailedEverything)
        }

        // Reached after both success and failure, but not after the early returns above.
        onDone()
    }

    fun updateChangeMessage(categoryId: String) {
        // Cleared first so an old message does not stay when the category is missing from the
        // current list or the mode is null.
        changeMessage.value = null

        val cat = categories.value?.firstOrNull { it.id == categoryId } ?: return
        if (PfmScreenData.enabled == true) {
            val transaction = CardScreenData.cardTransaction
            val merchantName = transaction?.merchantName
            changeMessage.value = if (merchantName != null) {
                // Card transaction with merchant name
                context.getString(
                    R.string.pfm_transaction_category_change_modal_card_transaction_merchant_android,
                    cat.name,
                    merchantName
                )
            } else {
                // Card transaction without merchant name
                context.getString(
                    R.string.pfm_transaction_category_change_modal_card_transaction_android,
                    cat.name
                )
            }
        } else if (PfmScreenData.enabled == false) {
            val transaction = AccountScreenData.transactionDetail
            val merchantName = transaction?.transaction?.merchantName
            changeMessage.value = if (merchantName != null) {
                // Account transaction with merchant name
                context.getString(
                    R.string.pfm_transaction_category_change_modal_account_transaction_merchant_android,
                    cat.name,
                    merchantName
                )
            } else {
                // Account transaction without merchant name
                context.getString(
                    R.string.pfm_transaction_category_change_modal_account_transaction_account_android,
                    cat.name,
                    AccountScreenData.transactionDetail?.transaction?.formattedAccountNumber.orEmpty()
                )
            }
        }
    }

    /**
     * Searches the full list, so it also finds categories hidden by the current filter, including
     * the blocked and unknown entries.
     */
    fun findCategory(categoryId: String): TransactionCategory? = allCategories.firstOrNull { it.id == categoryId }

    fun setFilterMode(modePosition: Int) {
        // Only position 1 selects custom categories; any other position, including negative ones,
        // selects standard ones.
        val isCustom = modePosition == 1
        updateCategoryList(isCustom)
    }

    fun updateCategoryList(isCustom: Boolean) {
        // A new list, so that observers of categories (the screens) see the loaded categories.
        categories.value = when {
            // While isReady() is false the standard list is shown even if custom is asked for.
            // Deleted entries are dropped only in the custom branch.
            !isReady() -> allCategories.filter { !it.isCategoryCustom() }
            isCustom -> allCategories.filter { it.isCategoryCustom() && !it.deleted }
            else -> allCategories.filter { !it.isCategoryCustom() }
        }.toMutableList()
    }

    /**
     * On a failed request this returns without calling function and keeps the old lists. It never
     * sets categories itself, so the visible list changes only when updateCategoryList runs.
     */
    suspend fun loadCategories(categoryId: String?, function: (Boolean) -> Unit) {
        val data = repositoryRequestSuccessResponse {
            repository.getTransactionCategories(
                customerId = clientContext.clientId2,
                isIncome = false,
                pageId = pageId
            )
        } ?: return

        allCategories.clear()
        // Regular entries keep the server's order, then only the first blocked and the first
        // unknown entry are appended. For example, [A, Unknown1, B, Blocked1, Blocked2] becomes
        // [A, B, Blocked1, Unknown1].
        allCategories.addAll(data.filter { !it.isUnknown() && !it.isBlocked() })
        data.firstOrNull { it.isBlocked() }?.let { allCategories.add(it) }
        data.firstOrNull { it.isUnknown() }?.let { allCategories.add(it) }

        if (isReady()) {
            // True, with the count set to 1, only when categoryId matches a loaded custom
            // category; a null or unknown id gives false.
            if (allCategories.firstOrNull { it.id == categoryId }?.isCategoryCustom() == true) {
                function(true)
                customCategoryCount.value = 1
            } else {
                function(false)
                customCategoryCount.value = 0
            }
        } else {
            function(false)
            customCategoryCount.value = 0
        }
    }

    /**
     * Loads the same way as loadCategories, then reapplies the filter chosen through
     * customCategoryCount instead of reporting it.
     */
    suspend fun reloadCategories() {
        val data = repositoryRequestSuccessResponse {
            repository.getTransactionCategories(
                customerId = clientContext.clientId2,
                isIncome = false,
                pageId = pageId
            )
        } ?: return

        allCategories.clear()
        allCategories.addAll(data.filter { !it.isUnknown() && !it.isBlocked() })
        data.firstOrNull { it.isBlocked() }?.let { allCategories.add(it) }
        data.firstOrNull { it.isUnknown() }?.let { allCategories.add(it) }

        // While not ready the fresh data is stored but categories is left unchanged.
        if (!isReady()) {
            return
        }
        if (customCategoryCount.value == 1) {
            updateCategoryList(true)
        } else {
            updateCategoryList(false)
        }
    }
}

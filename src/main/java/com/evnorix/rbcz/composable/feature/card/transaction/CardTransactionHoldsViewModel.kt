/*
 * Pages the pending holds of a debit card and keeps the state for choosing and changing
 * transaction categories. The pager builds a DebitCardTransactionHoldsSource from values in
 * CardScreenData, so timestamp and requestId there must be set before the flow is collected, or an
 * IllegalArgumentException is thrown. Category data and actions go through one
 * CustomCategoryHelper, whose LiveData objects are exposed here directly, so writes from either
 * side reach the same holders. Categories start loading as soon as the view model is created.
 */
package com.evnorix.rbcz.composable.feature.card.transaction

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import strings.StringLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CardTransactionHoldsViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    sessionManager: ISessionManager,
    private val mchClientContext: MchClientContext,
    private val debitCardsRepository: DebitCardsRepository,
    private val catalogsRepository: CatalogsRepository,
    pfmRepository: PfmRepository,
    languagePreferencesProvider: LanguagePreferencesProvider,
) : ViewModel() {

    // Loads 30 items at first and per page, and asks for the next page 15 items before the end.
    // The factory runs again on each refresh, so CardScreenData is read anew each time; the
    // timestamp, parsed to Long, goes in as productId and requestId as cardId. cachedIn keeps
    // loaded pages in viewModelScope, so collecting the flow again reuses them rather than
    // starting over.
    val transactions: Flow<PagingData<TransactionWrapper>> =
        Pager(
            config =
                PagingConfig(
                    pageSize = 30,
                    initialLoadSize = 30,
                    prefetchDistance = 15,
                ),
            pagingSourceFactory = {
                val date =
                    (CardScreenData.timestamp ?: throw IllegalArgumentException(StringLookup.get(2826)))
                        .toLong()
                val beforeId =
                    CardScreenData.requestId ?: throw IllegalArgumentException(StringLookup.get(2826))
                DebitCardTransactionHoldsSource(
                    debitCardsRepository = debitCardsRepository,
                    catalogsRepository = catalogsRepository,
                    userId = mchClientContext.clientId2,
                    productId = date,
                    cardId = beforeId,
                    pageId = pageId,
                    locale = languagePreferencesProvider.locale,
                )
            },
        )
            .flow
            .cachedIn(viewModelScope)
    // endregion

    // region Categories
    private var categoryCustomState = 0
    // pageId is declared further down but is a getter with no backing field, so it already returns
    // its value while this initializer runs.
    private val categoryHelper =
        CustomCategoryHelper(
            context = context,
            manager = sessionManager,
            clientContext = mchClientContext,
            repository = pfmRepository,
            pageId = pageId,
        )
    val categoryCount: Int = categoryHelper.maxCustomCategories
    var categories: MutableLiveData<MutableList<TransactionCategory>> = categoryHelper.categories
        private set
    val selectedCategoryId: MutableLiveData<String?> = categoryHelper.selectedCategoryId
    val categoryTitle: MutableLiveData<String?> = categoryHelper.changeMessage
    // The init block reassigns this to the helper's customCategoryCount once categories have
    // loaded.
    var categoryTypeState: MutableLiveData<Int> = categoryHelper.customCategoryCount
    // endregion

    // region State
    val busy = MutableLiveData(false)

    private val pageId
        get() = PageId.APP_CARDS_DEBIT_BLOCK
    // endregion

    // region Ops
    fun refreshCategoryCustomState(categoryId: String) {
        // An unknown id returns null and leaves the current type state as it is.
        val category = findCategory(categoryId)
        if (category != null) {
            // A custom category maps to 1 and any other to 0, the same values setCategoryType
            // passes to the helper as filter mode.
            categoryCustomState = if (category.isCategoryCustom()) 1 else 0
            setCategoryType(categoryCustomState)
        }
    }

    fun setCategoryType(categoryState: Int) {
        // Sets the observed value and the helper's filter mode together so the two stay in step.
        categoryTypeState.value = categoryState
        categoryHelper.setFilterMode(categoryState)
    }

    fun setSelectedCategoryId(categoryId: String) {
        selectedCategoryId.value = categoryId
    }

    fun changeCategory(categoryId: String, continuous: Boolean) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the work is dropped when the view model is cleared; the
            // callback only marks the screen busy.
            categoryHelper.changeCategory(categoryId, continuous) {
                setBusy(true)
            }
        }
    }

    fun selectCategory(categoryId: String) {
        categoryHelper.updateChangeMessage(categoryId)
    }

    fun findCategory(categoryId: String): TransactionCategory? = categoryHelper.findCategory(categoryId)

    fun setBusy(state: Boolean) {
        busy.value = state
    }
    // endregion

    init {
        viewModelScope.launch {
            // Runs after all property initializers, so categoryHelper and its LiveData already
            // exist; the loaded list is handed back to the helper to store.
            categoryHelper.loadCategories(null) {
                categoryHelper.updateCategoryList(it)
            }
            categoryTypeState = categoryHelper.customCategoryCount
            // Seeds the local state from the helper's count, falling back to 0 when it holds no
            // value.
            categoryCustomState = categoryTypeState.value ?: 0
        }
    }

    fun reloadCategories() {
        viewModelScope.launch { categoryHelper.reloadCategories() }
    }
}

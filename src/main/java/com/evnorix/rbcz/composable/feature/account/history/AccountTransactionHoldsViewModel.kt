/*
 * Exposes a paged list of holds on the selected account and lets the screen choose, change and
 * filter transaction categories through a CustomCategoryHelper. Each time paging needs a new
 * source, the pager builds one from the account and currency held in AccountScreenData at that
 * moment, and caches the pages in viewModelScope. The category LiveData fields are the helper's
 * own objects, so the helper's updates reach this ViewModel's observers directly. init loads the
 * categories once, and later calls change the selection, the filter mode or the loading flag.
 */
package com.evnorix.rbcz.composable.feature.account.history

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
import com.evnorix.rbcz.api.repository.HoldsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AccountTransactionHoldsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    sessionManager: ISessionManager,
    private val mchClientContext: MchClientContext,
    private val holdsRepository: HoldsRepository,
    private val catalogsRepository: CatalogsRepository,
    pfmRepository: PfmRepository,
    languagePreferencesProvider: LanguagePreferencesProvider
) : ViewModel() {

    /**
     * Pages hold 30 items, and the next page is requested once the list is within 15 items of the
     * loaded end; if no account is selected when a source is built, the !! throws
     * NullPointerException.
     */
    val transactions: Flow<PagingData<TransactionWrapper>> = Pager(
        config = PagingConfig(
            pageSize = 30,
            prefetchDistance = 15,
            initialLoadSize = 30
        ),
        pagingSourceFactory = {
            AccountTransactionHoldsSource(
                holdsRepository,
                catalogsRepository,
                mchClientContext.clientId2,
                AccountScreenData.selectedAccount?.accountId!!,
                AccountScreenData.selectedAccount?.selectedCurrency!!,
                PageId.APP_ACCOUNTS_BLOCKINGS,
                languagePreferencesProvider.getLocale()
            )
        }
    ).flow.cachedIn(viewModelScope)


    private val helper = CustomCategoryHelper(
        context = context,
        manager = sessionManager,
        clientContext = mchClientContext,
        repository = pfmRepository,
        pageId = PageId.APP_ACCOUNTS_BLOCKINGS
    )

    /**
     * Read once at construction, so later changes inside the helper are not reflected here.
     */
    val categoryLimit: Int = helper.maxCustomCategories
    val categories: MutableLiveData<MutableList<TransactionCategory>> = helper.categories
    val selectedCategoryId: MutableLiveData<String?> = helper.selectedCategoryId
    val selectedCategoryName: MutableLiveData<String?> = helper.changeMessage
    /**
     * A var so that init can point it at the helper's count LiveData again after loading.
     */
    var categoryTypeState: MutableLiveData<Int> = helper.customCategoryCount
    private var kind = 0
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        viewModelScope.launch {
            helper.loadCategories(null) { result ->
                helper.updateCategoryList(result)
            }
            categoryTypeState = helper.customCategoryCount
            // Seeds kind from the custom category count, falling back to 0 while the LiveData is
            // still empty.
            kind = categoryTypeState.value ?: 0
        }
    }

    fun updateCategoryType(type: Int) {
        // Uses setValue, so it must run on the main thread, and the helper then filters with the
        // same number.
        categoryTypeState.value = type
        helper.setFilterMode(type)
    }

    fun setSelectedCategoryId(categoryId: String) {
        selectedCategoryId.value = categoryId
    }

    /**
     * The onDone callback sets loading to true, and only a call to setLoading clears it again.
     */
    fun changeCategory(categoryId: String, continuous: Boolean) {
        viewModelScope.launch {
            helper.changeCategory(
                categoryId = categoryId,
                continuous = continuous,
                onDone = { setLoading(true) })
        }
    }

    fun selectCategory(categoryId: String) {
        helper.updateChangeMessage(categoryId)
    }

    fun findCategory(categoryId: String) = helper.findCategory(categoryId)

    fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    fun reloadCategories() {
        viewModelScope.launch {
            helper.reloadCategories()
        }
    }

    /**
     * An unknown id leaves kind and the filter untouched; a custom category gives kind 1 and so
     * calls updateCategoryType(1).
     */
    fun updateCategoryKind(categoryId: String) {
        val cat = findCategory(categoryId)
        cat?.let {
            // 1 marks a custom category, 0 a built-in one
            kind = if (it.isCategoryCustom()) 1 else 0
            updateCategoryType(kind)
        }
    }
}

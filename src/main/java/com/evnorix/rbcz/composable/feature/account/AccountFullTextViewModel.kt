/*
 * Backs an account transaction list screen by merging a searchable, filterable paged transaction
 * stream with banner handling, deep-link navigation and catalog lookups. The selected account and
 * business-banking flag are read once at construction, and the flag decides which of two paging
 * sources backs transactionsFlow. Each paging source is built from the current searchQuery, filter
 * and initialLoad values when Paging calls its factory. Every change to those values is followed
 * by invalidateSources(), so Paging rebuilds the source with the new inputs. Navigation requests
 * arrive through navigationScreen and are reset by clearNavigation().
 */
package com.evnorix.rbcz.composable.feature.account

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.deeplink.DeepLinkHandler
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkDataManager
import com.evnorix.rbcz.composable.feature.pfm.AccountTransactionsCategorySource
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import gnodelntl.ak
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountFullTextViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val deeplinkDataManager: DeeplinkDataManager,
    sessionManager: ISessionManager,
    languagePreferencesProvider: LanguagePreferencesProvider,
    private val mchClientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val movementsRepository: MovementsRepository,
    private val bannersRepository: BannersRepository,
    private val catalogsRepository: CatalogsRepository,
    private val trtManager: TrtManager,
    pfmRepository: PfmRepository
) : ViewModel() {

    /**
     * Seeded in init from AccountScreenData; the non-business paging source reads its account id,
     * currency and saving-account flag from here on every rebuild.
     */
    val selectedAccount = MutableStateFlow<BankAccountWithCurrency?>(null)

    /**
     * Set once in init from the client context; later changes to the client are not picked up.
     */
    val businessBankingState = MutableLiveData(false)

    /**
     * Never null; setSearchQuery maps a null query to the empty string before storing it.
     */
    val searchQuery = MutableStateFlow("")
    val filter = MutableStateFlow(TransactionFilter())

    private val pageId = PageId.APP_ACCOUNTS_DETAIL

    /**
     * Written by the deep-link handler's onNavigate callback; null means no pending navigation.
     */
    val navigationScreen = MutableLiveData<NavigationScreen?>()

    /**
     * Built with this screen's pageId so banner-driven navigation is attributed to the account
     * detail page.
     */
    private val deepLinkHandler = DeepLinkHandler(
        context = context,
        sessionManager = sessionManager,
        deeplinkDataManager = deeplinkDataManager,
        languagePreferencesProvider = languagePreferencesProvider,
        pageId = pageId,
        onNavigate = { navigationScreen.value = it }
    )

    /**
     * Passed as showBanners to each newly built source, so banners appear until the user closes
     * one; after that, rebuilt sources omit them.
     */
    private var initialLoad = true

    /**
     * Owns category loading and lookup; categories and findCategory only pass calls through to it.
     */
    private val customCategoryHelper = CustomCategoryHelper(
        context = context,
        manager = sessionManager,
        clientContext = mchClientContext,
        repository = pfmRepository,
        pageId = pageId
    )

    val categories = customCategoryHelper.categories

    /**
     * Stays null until loadMovementsGroups completes, so observers must handle the not-yet-loaded
     * state.
     */
    val movementsGroups = MutableLiveData<Map<Long, CatalogStringTypeTexts>?>()

    /**
     * Clearing the flag alone would not hide banners already on screen; the invalidation rebuilds
     * the source with showBanners false.
     */
    private fun markInitialLoadDone() {
        initialLoad = false
        invalidateSources()
    }

    /**
     * Runs before transactionsFlow is initialised because it comes first in declaration order, so
     * selectedAccount is set before any paging source reads it.
     */
    init {
        selectedAccount.value = AccountScreenData.getAccount()
        businessBankingState.value = mchClientContext.client.isBussinesBanking()

        loadMovementsGroups()
    }

    /**
     * viewModelScope runs on the main thread, so assigning LiveData.value after the suspend call
     * is allowed.
     */
    private fun loadMovementsGroups() {
        viewModelScope.launch {
            val resp = repositoryRequestSuccessResponse {
                catalogsRepository.fetchLongKeyStringTexts(pageId)
            }

            movementsGroups.value = resp
        }
    }

    /**
     * Each holds the latest source returned by its Pager factory; only the branch chosen for
     * transactionsFlow ever assigns one, so the other stays null.
     */
    private var transactionsSource: AccountTransactionsSource? = null
    private var transactionsCategorySource: AccountTransactionsCategorySource? = null

    /**
     * Invalidating the current PagingSource makes Paging call the factory again, which reads fresh
     * query, filter and banner values.
     */
    private fun invalidateSources() {
        transactionsSource?.invalidate()
        transactionsCategorySource?.invalidate()
    }

    fun onBannerAction(item: BannerItem) {
        viewModelScope.launch {
            deepLinkHandler.navigateFromBanner(item)
        }
    }

    /**
     * Dismisses remotely, hides locally for this page, then reloads the list without banners, in
     * that order within one coroutine.
     */
    fun onBannerClosed(item: BannerItem) {
        viewModelScope.launch {
            bannersRepository.dismissBanner(item.banner?.placeholder ?: "")

            deeplinkDataManager.hideBanner(item, pageId)

            markInitialLoadDone()
        }
    }

    /**
     * Synchronous tracking call; it does not change list or banner state.
     */
    fun trackBanner(item: BannerItem) {
        trtManager.trackBannerItem(item, pageId)
    }

    /**
     * Restores a default TransactionFilter and reloads so the list shows unfiltered results.
     */
    fun clearFilter() {
        filter.value = TransactionFilter()
        invalidateSources()
    }

    /**
     * The parameter shadows the property, hence the explicit this.filter.
     */
    fun setFilter(filter: TransactionFilter) {
        this.filter.value = filter
        invalidateSources()
    }

    /**
     * Each call reloads the list, even when the query is unchanged.
     */
    fun setSearchQuery(query: String?) {
        this.searchQuery.value = query ?: ""
        invalidateSources()
    }

    /**
     * Call after handling a navigation event so observers do not act on it again.
     */
    fun clearNavigation() {
        navigationScreen.value = null
    }

    fun findCategory(categoryId: String): TransactionCategory? {
        return customCategoryHelper.findCategory(categoryId)
    }

    /* Transactions flow: category source for business banking, plain source otherwise */
    val transactionsFlow: Flow<PagingData<TransactionWrapper>> =
        if (mchClientContext.client.isBussinesBanking()) {
            // The first load fetches 30 items, and the next page of 30 is requested once the user
            // reaches within 15 items of the end, e.g. at item 15 of the first 30. This branch
            // reads the account directly from AccountScreenData instead of selectedAccount.
            Pager(
                config = PagingConfig(
                    pageSize = 30,
                    prefetchDistance = 15,
                    initialLoadSize = 30
                ), pagingSourceFactory = {
                    AccountTransactionsCategorySource(
                        movementsRepository = movementsRepository,
                        bannersRepository = bannersRepository,
                        accountsRepository = accountsRepository,
                        accountId = AccountScreenData.getAccount()?.accountId ?: 0,
                        contractId = mchClientContext.clientId2,
                        currencyCode = AccountScreenData.getAccount()?.selectedCurrency ?: ak.a(2240),
                        interval = AccountDetailViewModel.getFrequency(),
                        query = searchQuery.value,
                        filter = filter.value,
                        pageId = pageId,
                        noBanners = AccountScreenData.getAccount()?.isSavingAccount() == true,
                        skipSummary = true,
                        showSummary = true,
                        showBanners = initialLoad,
                        locale = languagePreferencesProvider.getLocale()
                    ).also {
                        // Keeps a handle so invalidateSources can reach the source Paging is
                        // currently using.
                        transactionsCategorySource = it
                    }
                }
            ).flow.cachedIn(viewModelScope)
        } else {
            // Same paging sizes as the business branch; this source is built with showSummary
            // false and reads account data from selectedAccount.
            Pager(
                config = PagingConfig(
                    pageSize = 30,
                    prefetchDistance = 15,
                    initialLoadSize = 30
                ),
                pagingSourceFactory = {
                    AccountTransactionsSource(
                        movementsRepository = movementsRepository,
                        bannersRepository = bannersRepository,
                        accountsRepository = accountsRepository,
                        accountId = selectedAccount.value?.accountId ?: 0,
                        contractId = mchClientContext.clientId2,
                        currencyCode = selectedAccount.value?.selectedCurrency ?: ak.a(2237),
                        interval = AccountDetailViewModel.getFrequency(),
                        query = searchQuery.value,
                        filter = filter.value,
                        skipSummary = true,
                        pageId = pageId,
                        noBanners = selectedAccount.value?.isSavingAccount() == true,
                        showBanners = initialLoad,
                        showSummary = false,
                        locale = languagePreferencesProvider.getLocale()
                    ).also {
                        // Overwritten on every rebuild, so only the newest source is invalidated.
                        transactionsSource = it
                    }
                }
            ).flow.cachedIn(viewModelScope)
        }
}

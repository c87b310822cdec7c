/*
 * Backs the detail screen for one building saving taken from the shared RstsScreenData holder. It
 * loads the saving's detail, widget data, role text, account-linking options and a paged
 * transaction list. Construction reads the item, starts the detail and category loads and builds
 * the pager; it throws IllegalArgumentException when the item, its id or its proposal flag is
 * missing. Category state lives in a CustomCategoryHelper whose LiveData objects are exposed
 * directly, so writes through this class and through the helper reach the same objects. Filter
 * changes reach the list by invalidating the current paging source, after which the pager builds a
 * new one that reads the latest filter.
 */
package com.evnorix.rbcz.composable.feature.rsts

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
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryHelper
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class RstsDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    manager: ISessionManager,
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val rstsRepository: RstsRepository,
    private val catalogsRepository: CatalogsRepository,
    repository: PfmRepository,
    private val languagePreferences: LanguagePreferencesProvider
) : ViewModel() {

    /**
     * Passed with every repository call and to the category helper and paging source, so all
     * requests from this screen carry the same page identifier.
     */
    private val pageId = PageId.APP_RSTS_DETAIL
    private val buildingSavingId: String
    /**
     * Holds the last detail load; while it is still active, further load requests do not start
     * another request.
     */
    private var loadJob: Job? = null

    private val categoryHelper: CustomCategoryHelper
    val categoryLimit: Int
    /**
     * Holds 1 when the chosen category is custom and 0 otherwise; it is set from the helper's
     * count after the first category load and from selectCategory.
     */
    private var categoryCustomFlag = 0
    /**
     * Starts true so the screen shows loading before the first detail response arrives.
     */
    val loadingLiveData = MutableLiveData(true)
    val detailLiveData = MutableLiveData<BuildingSavingDetail?>()
    val roleTextLiveData = MutableLiveData<String?>()
    val widgetDataLiveData = MutableLiveData<RstsWidgetData?>()
    val canLinkAccountLiveData = MutableLiveData(false)
    val preferredAccountLiveData = MutableLiveData<BankAccountWithCurrency?>()

    /**
     * Read only when a paging source is created, so a new value affects the list only after
     * invalidateTransactions.
     */
    private val transactionFilterLiveData = MutableLiveData<TransactionFilter?>(null)
    private val categoriesLiveData: MutableLiveData<MutableList<TransactionCategory>>
    private val searchTextLiveData: MutableLiveData<String?>
    private val selectedCategoryNameLiveData: MutableLiveData<String?>
    private var categoryTypeLiveData: MutableLiveData<Int>
    private val categoryLoadingLiveData = MutableLiveData(false)

    /**
     * Holds the most recent source produced by the pager factory, so invalidate targets the one
     * currently feeding the list.
     */
    private var transactionsSource: RstsTransactionsSource? = null
    /**
     * Null for proposals, so callers must handle a missing transaction list.
     */
    val transactions: Flow<PagingData<TransactionWrapper>>?

    init {
        val buildingSavingItem = RstsScreenData.instance.buildingSavingItem
        // Built once and reused as the message of both missing-data exceptions below.
        val requireMessage = String(messageChars(1143482545 - 823311359 + 125)).intern()
        val buildingSavingId =
            buildingSavingItem?.buildingSavingId?.toString() ?: throw IllegalArgumentException(
                requireMessage
            )
        this.buildingSavingId = buildingSavingId
        categoryHelper = CustomCategoryHelper(
            context,
            manager,
            clientContext,
            repository,
            pageId
        )
        // These fields take the helper's own LiveData objects by reference, so the getters below
        // expose the helper's state itself.
        categoryLimit = categoryHelper.maxCustomCategories
        categoriesLiveData = categoryHelper.categories
        searchTextLiveData = categoryHelper.selectedCategoryId
        selectedCategoryNameLiveData = categoryHelper.changeMessage
        categoryTypeLiveData = categoryHelper.customCategoryCount
        // Starts before the category coroutine is launched, so detail and categories load
        // concurrently in viewModelScope.
        loadRstsDetail(buildingSavingId)
        viewModelScope.launch {
            categoryHelper.loadCategories(null) {
                categoryHelper.updateCategoryList(
                    it
                )
            }
            // After categories load, the type LiveData points at the helper's count and the flag
            // takes its current value, falling back to 0 when it has none.
            setCategoryTypeLiveData(categoryHelper.customCategoryCount)
            val id = categoryTypeLiveData.value
            categoryCustomFlag = id ?: 0
        }
        // Reads the item from the holder again; a missing flag fails construction the same way as
        // a missing id.
        val isProposal =
            RstsScreenData.instance.buildingSavingItem?.isProposal ?: throw IllegalArgumentException(
                requireMessage
            )
        // The factory runs again each time the current source is invalidated, and each new source
        // captures the filter and locale current at that moment; cachedIn keeps loaded pages
        // across collectors for the life of the view model.
        transactions = if (!isProposal) Pager(PagingConfig(pageSize = 30)) {
            RstsTransactionsSource(
                rstsRepository, clientContext.clientId2, buildingSavingId, pageId,
                transactionFilterLiveData.value, languagePreferences.locale
            ).also {
                transactionsSource = it
            }
        }.flow.cachedIn(viewModelScope)
        else null
    }

    /**
     * Returns true at the first account that is not a saving account; a null resource, null data
     * or an empty list yields false.
     */
    private fun hasNonSavingAccount(): Boolean {
        val accountsResource = accountsRepository.getBankAccountsResource()
        val accounts = accountsResource?.data
        var hasOtherAccount = false
        if (accounts != null) {
            val size = accounts.size
            for (index in 0 until size) {
                val account = accounts[index]
                if (!account.isSavingAccount) {
                    hasOtherAccount = true
                    break
                }
            }
        }
        return hasOtherAccount
    }

    private fun loadRstsDetail(rstsId: String) {
        // A second call while a load is running only re-raises the loading flag and relies on the
        // running job to clear it.
        if (loadJob?.isActive == true) {
            loadingLiveData.value = true
            return
        }
        loadingLiveData.value = true
        loadJob = viewModelScope.launch {
            val detail = repositoryRequestSuccessResponse {
                rstsRepository.fetchRstsDetail(
                    clientContext.clientId2,
                    rstsId,
                    pageId
                )
            }
            // Cleared before results are published, so a failed request (null detail) also ends
            // loading and publishes null detail and null widget data.
            loadingLiveData.value = false
            // Also stored in the shared holder so other screens reading RstsScreenData see the
            // latest detail.
            RstsScreenData.instance.buildingSavingDetail = detail
            detailLiveData.value = detail
            if (detail != null) {
                loadRstsProductRolesAccessesCatalog(detail)
            }
            widgetDataLiveData.value = detail?.let { buildWidgetData(it) }
            // Linking is offered only for a non-proposal saving when the client has a non-saving
            // account; for example, isSaving true, one current account and isProposal false give
            // true.
            canLinkAccountLiveData.value = detail != null && detail.isSaving && this@RstsDetailViewModel.hasNonSavingAccount() && !detail.isProposal
            val canLink = canLinkAccountLiveData.value
            // When linking is not allowed, the preferred account LiveData keeps whatever value it
            // already had.
            if (canLink == true) {
                preferredAccountLiveData.value = this@RstsDetailViewModel.findPreferredBankAccount()
            }
        }
    }

    private fun loadRstsProductRolesAccessesCatalog(detail: BuildingSavingDetail) {
        // Role text applies only to non-saving products, so saving details skip the catalog
        // request.
        if (detail.isSaving) {
            return
        }
        viewModelScope.launch {
            val errorTexts = repositoryRequestSuccessResponse {
                catalogsRepository.fetchErrorTexts(pageId)
            }
            // On a failed request the role text is left unchanged; otherwise it is the localized
            // text stored under the detail's role type, or null when that key has no entry.
            if (errorTexts != null) {
                val accessibility = detail.accessibility
                roleTextLiveData.value = errorTexts[accessibility?.roleType]?.texts?.localizedText
            }
        }
    }

    private fun invalidateTransactions() {
        transactionsSource?.invalidate()
    }

    /**
     * Copies the detail into the list-item shape the widget expects; a null nickname becomes an
     * empty string and isProposal is left null.
     */
    private fun buildWidgetData(detail: BuildingSavingDetail): RstsWidgetData {
        return RstsWidgetData(
            BuildingSavingResponse.BuildingSavingResponseItem(
                accountNumber = detail.accountNumber,
                actualBalance = detail.actualBalance,
                buildingSavingId = detail.buildingSavingId,
                clientIsOwner = detail.clientIsOwner,
                contractType = detail.contractType,
                defaultNickname = detail.defaultNickname,
                nickname = detail.nickname ?: "",
                preferred = detail.preferred,
                productType = detail.productType,
                signatureDate = detail.signatureDate,
                targetAmount = detail.targetAmount,
                loanAmount = detail.loanAmount,
                participant = detail.participant,
                isProposal = null
            )
        )
    }

    private fun findPreferredBankAccount(): BankAccountWithCurrency? {
        val accountsResource = accountsRepository.getBankAccountsResource()
        val accounts = accountsResource?.data
        var preferredAccount: BankAccount? = null
        if (accounts != null) {
            val size = accounts.size
            for (index in 0 until size) {
                val account = accounts[index]
                // Picks the first account that is both non-saving and marked preferred, and pairs
                // it with its main currency code; the result is null when none matches.
                if (!account.isSavingAccount && account.preferred) {
                    preferredAccount = account
                    break
                }
            }
        }
        return preferredAccount?.let { bankAccount -> BankAccountWithCurrency.create(
            bankAccount,
            bankAccount.accountMainCurrencyCode
        ) }
    }

    fun findCategoryById(id: String): TransactionCategory? = categoryHelper.findCategory(id)

    fun getTransactionFilter(): MutableLiveData<TransactionFilter?> {
        return transactionFilterLiveData
    }

    fun getSelectedCategoryName(): MutableLiveData<String?> = selectedCategoryNameLiveData

    fun getCategories(): MutableLiveData<MutableList<TransactionCategory>> = categoriesLiveData

    fun getCategoryLoading(): MutableLiveData<Boolean> = categoryLoadingLiveData

    fun getSearchText(): MutableLiveData<String?> = searchTextLiveData

    fun getCategoryTypeLiveData(): MutableLiveData<Int> {
        return categoryTypeLiveData
    }

    fun setCategoryLoading(loading: Boolean) {
        categoryLoadingLiveData.value = loading
    }

    /**
     * Runs in viewModelScope because the helper's reload suspends.
     */
    fun reloadCategories() {
        viewModelScope.launch {
            categoryHelper.reloadCategories()
        }
    }

    fun clearTransactionFilter() {
        // Resets to a fresh default filter rather than null, then rebuilds the list so the new
        // source picks it up.
        transactionFilterLiveData.value = TransactionFilter()
        invalidateTransactions()
    }

    /**
     * Keeps the exposed type and the helper's filter mode in step; callers should use this rather
     * than writing the LiveData directly.
     */
    fun setCategoryType(type: Int) {
        categoryTypeLiveData.value = type
        categoryHelper.setFilterMode(type)
    }

    /**
     * Replaces the reference, so observers attached to the previous LiveData stop receiving type
     * updates.
     */
    fun setCategoryTypeLiveData(liveData: MutableLiveData<Int>) {
        categoryTypeLiveData = liveData
    }

    fun setActiveCategory(name: String) {
        categoryHelper.updateChangeMessage(name)
    }

    /**
     * Writes into the helper's selectedCategoryId LiveData, the same object getSearchText returns.
     */
    fun setSearchText(text: String) {
        searchTextLiveData.value = text
    }

    fun setTransactionFilter(filter: TransactionFilter) {
        transactionFilterLiveData.value = filter
        invalidateTransactions()
    }

    /**
     * An unknown id is ignored; otherwise a custom category sets type 1 and any other sets 0, so a
     * custom category switches the helper to filter mode 1.
     */
    fun selectCategory(categoryId: String) {
        val category = findCategoryById(categoryId)
        if (category != null) {
            val customFlag = if (category.isCategoryCustom()) 1 else 0
            categoryCustomFlag = customFlag
            setCategoryType(categoryCustomFlag)
        }
    }

    fun changeCategory(categoryId: String, continuous: Boolean) {
        viewModelScope.launch {
            // The helper receives a callback that turns category loading on; this class does not
            // turn it off here.
            categoryHelper.changeCategory(categoryId, continuous) { setCategoryLoading(true) }
        }
    }

    /**
     * Skips the reload when the repository reports it unavailable; a reload is also dropped while
     * a previous load is still running.
     */
    fun reloadDetailIfAllowed() {
        if (rstsRepository.isAvailable()) {
            loadRstsDetail(buildingSavingId)
        }
    }

    // Builds the message thrown when the screen data has no building saving item.
    private fun messageChars(seed: Int): CharArray {
        // Every slot is derived by xor from cs[10], directly or through slots set earlier, and
        // cs[10] depends on the seed, so all 24 characters follow from the seed value.
        val cs = CharArray(24)
        cs[10] = (0x6d4e xor seed).toChar()
        cs[7] = (cs[10].code xor 5).toChar()
        cs[6] = (cs[10].code xor 4).toChar()
        cs[15] = (cs[6].code xor 0x12).toChar()
        cs[20] = (cs[6].code xor 0x10).toChar()
        cs[0] = (cs[6].code xor 0x37).toChar()
        cs[13] = (cs[20].code xor 0x10).toChar()
        cs[16] = (cs[15].code xor 0x16).toChar()
        cs[5] = (cs[15].code xor 5).toChar()
        cs[8] = (cs[13].code xor 0x45).toChar()
        cs[11] = (cs[5].code xor 0x1e).toChar()
        cs[18] = (cs[6].code xor 0x45).toChar()
        cs[12] = (cs[18].code xor 0x55).toChar()
        cs[19] = (cs[20].code xor 0x1b).toChar()
        cs[4] = (cs[10].code xor 8).toChar()
        cs[9] = (cs[18].code xor 0x56).toChar()
        cs[3] = (cs[16].code xor 0x14).toChar()
        cs[21] = (cs[15].code xor 0x1b).toChar()
        cs[22] = (cs[11].code xor 0).toChar()
        cs[2] = (cs[7].code xor 0x15).toChar()
        cs[17] = (cs[12].code xor 6).toChar()
        cs[23] = (cs[6].code xor 0x4b).toChar()
        cs[1] = (cs[3].code xor 0x10).toChar()
        cs[14] = (cs[0].code xor 0x72).toChar()
        return cs
    }

}

/*
 * Backs a screen that lists one month of transactions, either for a card or for an account, and
 * manages the transaction categories shown with them. It reads its inputs from the shared
 * PfmScreenData, AccountScreenData and CardScreenData holders and throws IllegalArgumentException
 * when a required value is absent. Property initializers run in declaration order before init: the
 * paged transaction flow is built first, then a CustomCategoryHelper, whose LiveData objects this
 * class exposes directly. Category loading, filtering and change messages are delegated to that
 * helper, while this class tracks the selected index and summary visibility.
 */
package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.common.components.TransactionDirection
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.card.CardTransactionsSource
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.util.localDateToDate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * Each Pager source factory reads selectedAccount, PfmScreenData.searchText and the locale only
 * when paging creates a source, so in account mode selectedAccount must be set before the
 * transactions flow is first collected.
 */
@HiltViewModel
class TransactionStatisticsHistoryViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    iSessionManager: ISessionManager,
    private val clientContext: MchClientContext,
    private val movementsRepository: MovementsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val creditCardsRepository: CreditCardsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val bannersRepository: BannersRepository,
    private val accountsRepository: AccountsRepository,
    private val preferencesProvider: PreferencesProvider,
    pfmRepository: PfmRepository,
    private val languagePreferencesProvider: LanguagePreferencesProvider
) : ViewModel() {
    /**
     * A true value selects card mode and a false value selects account mode; a null value fails
     * construction. The mode is read once and drives the page id, which flow is built and whether
     * an account is required.
     */
    private var cardMode: Boolean = PfmScreenData.enabled
        ?: throw IllegalArgumentException(String(missingScreenDataMessage(1424962619 - 216287487 - 95)))

    /**
     * Captured once at construction; the account flow passes it as noBanners.
     */
    private val businessBanking = clientContext.client.isBussinesBanking
    /**
     * Stays null in card mode; in account mode init fills it, and the account source factory
     * dereferences its currency with !!.
     */
    internal var selectedAccount: BankAccountWithCurrency? = null
    /**
     * Built during construction and never rebuilt, so the start date and card or account data must
     * already be in the screen-data holders when the ViewModel is created.
     */
    internal val transactions = createTransactionFlow()
    /**
     * Must be declared after cardMode because its page id depends on it; it uses the same rule as
     * resolvePageId.
     */
    private val customCategoryHelper = CustomCategoryHelper(
        context,
        iSessionManager,
        clientContext,
        pfmRepository,
        if (this.cardMode) PageId.PFM_CHART_CARDS else PageId.PFM_CHART_ACCOUNT
    )
    /**
     * Each of the following refers to the helper's own LiveData instance rather than a copy, so
     * values the helper posts show up here without forwarding.
     */
    internal val categoriesCount: Int = customCategoryHelper.maxCustomCategories
    internal var categories: MutableLiveData<MutableList<TransactionCategory>> = customCategoryHelper.categories
    internal var categoryName: MutableLiveData<String?> = customCategoryHelper.selectedCategoryId
    internal val title: MutableLiveData<String?> = customCategoryHelper.changeMessage
    /**
     * Declared var because setSortOrder can swap in a different LiveData object.
     */
    internal var sortOrder: MutableLiveData<Int> = customCategoryHelper.customCategoryCount
    internal val summaryVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds 0 or 1 after selectCategory, or the sortOrder value once categories have loaded.
     */
    private var selectedIndex = 0


    /**
     * Runs after every property initializer, so the transaction flow and helper already exist when
     * the account check and category load happen.
     */
    init {
        if (!this.cardMode) {
            selectedAccount = AccountScreenData.getAccount()
                ?: throw IllegalArgumentException(String(missingScreenDataMessage(1424962619 - 216287487 - 95)))
        }
        // Launched asynchronously, so categories stay at the helper's initial value until loading
        // finishes.
        fetchTransactionCategories()
    }

    /**
     * Produces outgoing-only account transactions between the two dates, inclusive per the filter,
     * paged 30 at a time with a prefetch distance of 15.
     */
    private fun createAccountTransactionFlow(
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): Flow<PagingData<TransactionWrapper>> {
        // Resolved once when the flow is built; a missing account throws here rather than when
        // paging starts.
        val accountId = AccountScreenData.getAccount()?.accountId ?: throw IllegalArgumentException(
            String(missingAccountIdMessage((-40 - 1049308739) xor 0xf18337b6.toInt()))
        )
        // Local LiveData read once from preferences and never updated, so every source created by
        // this pager gets the same showSummary value.
        val isTransactionsSummaryVisible = MutableLiveData(preferencesProvider.isClientActive(accountId))
        // The factory lambda runs for each new PagingSource, including after a refresh, so
        // currencyCode, categoryId and locale are re-read then; a null selectedAccount at that
        // moment throws a NullPointerException.
        return Pager(PagingConfig(30, 15, initialLoadSize = 30), null) { 
            AccountTransactionsCategorySource(
                movementsRepository = movementsRepository,
                bannersRepository = bannersRepository,
                accountsRepository = accountsRepository,
                accountId = accountId,
                contractId = clientContext.clientId2,
                currencyCode = selectedAccount?.selectedCurrency!!,
                filter = TransactionFilter(
                    direction = TransactionDirection.OUT,
                    fromDate = dateFrom.localDateToDate(),
                    toDate = dateTo.localDateToDate()
                ),
                categoryId = PfmScreenData.searchText,
                pageId = resolvePageId(),
                noBanners = businessBanking,
                skipSummary = false,
                showSummary = isTransactionsSummaryVisible.value == true,
                locale = languagePreferencesProvider.getLocale()
            )
        }.flow
    }

    private fun createCardTransactionFlow(
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): Flow<PagingData<TransactionWrapper>> {
        // One message array is built and reused for all three card checks below.
        val message = String(missingCardDataMessage((-41 - 1159363707) xor 0xcd3ea21c.toInt()))
        // cardId, accountId and the debit flag are resolved once when the flow is built, so a
        // later change to CardScreenData.card is not seen by this pager.
        val cardId = CardScreenData.card?.cardId ?: throw IllegalArgumentException(message)
        val accountId = CardScreenData.card?.accountId ?: throw IllegalArgumentException(message)
        val isDebitCard = CardScreenData.card?.isDebit() ?: throw IllegalArgumentException(message)
        // Unlike the account flow, the card filter sets no direction, and banner visibility is
        // passed straight from the client's business-banking flag.
        return Pager(PagingConfig(30, 15, initialLoadSize = 30), null) { 
            CardTransactionsSource(
                debitCardsRepository = debitCardsRepository,
                creditCardsRepository = creditCardsRepository,
                catalogsRepository = catalogsRepository,
                bannersRepository = bannersRepository,
                isDebit = isDebitCard,
                clientId = accountId,
                contractId = clientContext.clientId2,
                cardId = cardId,
                searchText = PfmScreenData.searchText,
                transactionFilter = TransactionFilter(
                    fromDate = dateFrom.localDateToDate(),
                    toDate = dateTo.localDateToDate()
                ),
                pageId = resolvePageId(),
                showBanners = clientContext.client.isBussinesBanking,
                includeDetails = false,
                locale = languagePreferencesProvider.getLocale()
            )
        }.flow
    }

    private fun resolvePageId() = if (cardMode) PageId.PFM_CHART_CARDS else PageId.PFM_CHART_ACCOUNT

    /**
     * Requires PfmScreenData.startDate; the window starts on that date and ends one day before the
     * same day of the next month.
     */
    private fun createTransactionFlow(): Flow<PagingData<TransactionWrapper>> {
        val startDate = PfmScreenData.startDate
            ?: throw IllegalArgumentException(String(missingStartDateMessage()))
        // For a start on the 15th, the end is the 14th of the next month. For a start on the 31st
        // followed by a 30-day month, plusMonths clamps to the 30th, and the end becomes the 29th.
        val endDate = startDate.plusMonths(1L).minusDays(1L)
        return if (this.cardMode) {
            createCardTransactionFlow(startDate, endDate)
        } else {
            createAccountTransactionFlow(startDate, endDate)
        }
    }

    /**
     * Loads categories with no preselected id and hands each result to updateCategoryList. The
     * remaining steps run only after loadCategories returns.
     */
    private fun fetchTransactionCategories() {
        viewModelScope.launch {
            this@TransactionStatisticsHistoryViewModel.customCategoryHelper.loadCategories(
                categoryId = null,
                function = {
                    this@TransactionStatisticsHistoryViewModel.customCategoryHelper.updateCategoryList(it)
                }
            )
            // Points sortOrder at the helper's customCategoryCount LiveData, which is the object
            // the field was initialized with, and then seeds selectedIndex from its current value,
            // defaulting to 0 when null.
            setSortOrder(this@TransactionStatisticsHistoryViewModel.customCategoryHelper.customCategoryCount)
            selectedIndex = this@TransactionStatisticsHistoryViewModel.sortOrder.value ?: 0
        }
    }

    fun getSelectedAccount(): BankAccountWithCurrency? {
        return this.selectedAccount
    }

    fun getCategories(): MutableLiveData<MutableList<TransactionCategory>> {
        return this.categories
    }

    /**
     * Delegates to the helper, so an unknown id yields whatever the helper returns for it.
     */
    fun findCategory(categoryId: String): TransactionCategory? {
        return this.customCategoryHelper.findCategory(categoryId)
    }

    fun getSummaryVisible(): MutableLiveData<Boolean> {
        return this.summaryVisible
    }

    fun getCategoryName(): MutableLiveData<String?> {
        return this.categoryName
    }

    fun getCategoriesCount(): Int {
        return this.categoriesCount
    }

    fun getSortOrder(): MutableLiveData<Int> {
        return this.sortOrder
    }

    /**
     * Returns the single flow built at construction on every call.
     */
    fun getTransactions(): Flow<PagingData<TransactionWrapper>> {
        return this.transactions
    }

    fun isBusinessBanking(): Boolean {
        return this.businessBanking
    }

    /**
     * Uses LiveData.setValue, so it must be called on the main thread; the same holds for
     * applySortOrder and setCategoryName.
     */
    fun setSummaryVisible(visible: Boolean) {
        this.summaryVisible.value = visible
    }

    /**
     * Reloading is asynchronous and reports results through the helper's categories LiveData.
     */
    fun reloadCategories() {
        viewModelScope.launch {
            this@TransactionStatisticsHistoryViewModel.customCategoryHelper.reloadCategories()
        }
    }

    /**
     * An id the helper cannot resolve leaves the selection unchanged. A custom category maps to
     * index 1 and any other category to index 0.
     */
    fun selectCategory(categoryId: String) {
        val category = findCategory(categoryId)
        category?.let {
            selectedIndex = if (category.isCategoryCustom()) 1 else 0
            applySortOrder(selectedIndex)
        }
    }

    /**
     * Writes to whichever LiveData sortOrder refers to at call time, then passes the same index to
     * the helper as its filter mode.
     */
    fun applySortOrder(index: Int) {
        this.sortOrder.value = index
        this.customCategoryHelper.setFilterMode(index)
    }

    fun setCategoryName(name: String) {
        this.categoryName.value = name
    }

    /**
     * Replaces the reference only: observers that were attached to the previous LiveData through
     * getSortOrder receive no later updates.
     */
    fun setSortOrder(mutableLiveData: MutableLiveData<Int>) {
        this.sortOrder = mutableLiveData
    }

    /**
     * The helper receives the continuous flag unchanged; the callback makes the summary visible
     * once the helper invokes it.
     */
    fun changeCategory(categoryId: String, continuous: Boolean) {
        viewModelScope.launch {
            this@TransactionStatisticsHistoryViewModel.customCategoryHelper.changeCategory(
                categoryId, continuous
            ) {
                setSummaryVisible(true)
            }
        }
    }

    /**
     * Passes the transaction id to the helper's updateChangeMessage, whose changeMessage LiveData
     * is what getTitle exposes.
     */
    fun removeCategory(transactionId: String) {
        this.customCategoryHelper.updateChangeMessage(transactionId)
    }

    fun getTitle(): MutableLiveData<String?> {
        return this.title
    }

    // The following helpers rebuild encoded message strings at runtime.
    private fun missingStartDateMessage(): CharArray {
        // Fills a 24-slot array in a fixed order. The first slot comes from two constants, and
        // each later slot XORs an already-filled slot with a small constant, so moving any
        // assignment changes the characters that depend on it.
        val cs = CharArray(24)
        cs[17] = (0xffff9920.toInt() xor 0xffff9953.toInt()).toChar()
        cs[9] = (cs[17].code xor 5).toChar()
        cs[19] = (cs[9].code xor 0x18).toChar()
        cs[2] = (cs[9].code xor 7).toChar()
        cs[13] = (cs[19].code xor 0xb).toChar()
        cs[7] = (cs[19].code xor 0xa).toChar()
        cs[20] = (cs[7].code xor 0x11).toChar()
        cs[18] = (cs[7].code xor 0x44).toChar()
        cs[22] = (cs[7].code xor 8).toChar()
        cs[15] = (cs[20].code xor 2).toChar()
        cs[8] = (cs[7].code xor 0x44).toChar()
        cs[0] = (cs[7].code xor 0x36).toChar()
        cs[21] = (cs[15].code xor 0x1b).toChar()
        cs[10] = (cs[17].code xor 0x12).toChar()
        cs[16] = (cs[21].code xor 0xd).toChar()
        cs[11] = (cs[20].code xor 0x19).toChar()
        cs[1] = (cs[7].code xor 1).toChar()
        cs[23] = (cs[21].code xor 0x42).toChar()
        cs[14] = (cs[23].code xor 0xe).toChar()
        cs[6] = (cs[2].code xor 0x14).toChar()
        cs[3] = (cs[23].code xor 0x5b).toChar()
        cs[5] = (cs[3].code xor 7).toChar()
        cs[4] = (cs[8].code xor 0x49).toChar()
        cs[12] = (cs[15].code xor 2).toChar()
        return cs
    }

    /**
     * The seed is XORed into the first filled slot, and every other slot derives from it, so a
     * different seed changes all 24 characters.
     */
    private fun missingAccountIdMessage(seed: Int): CharArray {
        val cs = CharArray(24)
        cs[21] = (0xffffe64f.toInt() xor seed).toChar()
        cs[13] = (cs[21].code xor 9).toChar()
        cs[12] = (cs[13].code xor 0x10).toChar()
        cs[20] = (cs[13].code xor 0x10).toChar()
        cs[17] = (cs[20].code xor 6).toChar()
        cs[9] = (cs[20].code xor 3).toChar()
        cs[1] = (cs[17].code xor 0x16).toChar()
        cs[16] = (cs[13].code xor 4).toChar()
        cs[15] = (cs[16].code xor 0x16).toChar()
        cs[6] = (cs[9].code xor 0x13).toChar()
        cs[11] = (cs[9].code xor 0x1a).toChar()
        cs[10] = (cs[20].code xor 0x14).toChar()
        cs[22] = (cs[20].code xor 0x19).toChar()
        cs[5] = (cs[20].code xor 7).toChar()
        cs[8] = (cs[16].code xor 0x41).toChar()
        cs[7] = (cs[20].code xor 0x11).toChar()
        cs[19] = (cs[12].code xor 0x1b).toChar()
        cs[23] = (cs[16].code xor 0x4f).toChar()
        cs[0] = (cs[5].code xor 0x20).toChar()
        cs[3] = (cs[8].code xor 0x55).toChar()
        cs[18] = (cs[21].code xor 0x4c).toChar()
        cs[2] = (cs[18].code xor 0x51).toChar()
        cs[4] = (cs[17].code xor 0x1a).toChar()
        cs[14] = (cs[15].code xor 0x57).toChar()
        return cs
    }

    /**
     * Follows the same chained scheme. Both the constructor and init pass the same seed
     * expression, so their failures share one message.
     */
    private fun missingScreenDataMessage(seed: Int): CharArray {
        val cs = CharArray(24)
        cs[5] = (0xffffeaaf.toInt() xor seed).toChar()
        cs[13] = (cs[5].code xor 0x17).toChar()
        cs[17] = (cs[5].code xor 1).toChar()
        cs[11] = (cs[17].code xor 0x1f).toChar()
        cs[22] = (cs[5].code xor 0x1e).toChar()
        cs[12] = (cs[22].code xor 0x19).toChar()
        cs[15] = (cs[13].code xor 0x12).toChar()
        cs[20] = (cs[5].code xor 7).toChar()
        cs[16] = (cs[20].code xor 0x14).toChar()
        cs[23] = (cs[17].code xor 0x5d).toChar()
        cs[1] = (cs[12].code xor 0x10).toChar()
        cs[6] = (cs[22].code xor 9).toChar()
        cs[19] = (cs[20].code xor 0x1b).toChar()
        cs[10] = (cs[15].code xor 0x16).toChar()
        cs[21] = (cs[1].code xor 9).toChar()
        cs[2] = (cs[13].code xor 0x14).toChar()
        cs[8] = (cs[5].code xor 0x52).toChar()
        cs[18] = (cs[17].code xor 0x53).toChar()
        cs[7] = (cs[2].code xor 0x15).toChar()
        cs[4] = (cs[16].code xor 8).toChar()
        cs[9] = (cs[19].code xor 0x18).toChar()
        cs[14] = (cs[10].code xor 0x41).toChar()
        cs[0] = (cs[7].code xor 0x36).toChar()
        // XOR with 0 copies cs[12] unchanged.
        cs[3] = (cs[12].code xor 0).toChar()
        return cs
    }

    private fun missingCardDataMessage(seed: Int): CharArray {
        val cs = CharArray(24)
        cs[7] = (0x2124 xor seed).toChar()
        cs[4] = (cs[7].code xor 0xd).toChar()
        cs[3] = (cs[7].code xor 0x11).toChar()
        cs[22] = (cs[7].code xor 8).toChar()
        cs[10] = (cs[7].code xor 5).toChar()
        cs[5] = (cs[4].code xor 0x1b).toChar()
        cs[13] = (cs[3].code xor 0x10).toChar()
        cs[21] = (cs[13].code xor 9).toChar()
        cs[11] = (cs[21].code xor 0).toChar()
        cs[12] = (cs[5].code xor 7).toChar()
        cs[0] = (cs[22].code xor 0x3e).toChar()
        cs[15] = (cs[5].code xor 5).toChar()
        cs[19] = (cs[15].code xor 0x19).toChar()
        cs[18] = (cs[15].code xor 0x57).toChar()
        cs[9] = (cs[7].code xor 0x12).toChar()
        cs[14] = (cs[4].code xor 0x49).toChar()
        cs[23] = (cs[4].code xor 0x47).toChar()
        cs[20] = (cs[9].code xor 3).toChar()
        cs[16] = (cs[21].code xor 0xd).toChar()
        cs[2] = (cs[16].code xor 0x10).toChar()
        cs[17] = (cs[0].code xor 0x21).toChar()
        cs[8] = (cs[10].code xor 0x41).toChar()
        cs[1] = (cs[21].code xor 9).toChar()
        cs[6] = (cs[15].code xor 0x12).toChar()
        return cs
    }
}

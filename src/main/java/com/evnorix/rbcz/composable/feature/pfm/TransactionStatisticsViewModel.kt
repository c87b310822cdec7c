/*
 * Drives a personal-finance statistics screen for either a card or a bank account, with the mode
 * chosen at construction from PfmScreenData. loadData fetches transaction categories, then a
 * one-year transaction summary, then builds twelve month chips. selectMonth later loads
 * per-category statistics for that month and, in account mode only, a month summary compared with
 * the month before. Results go out through LiveData, and category statistics are cached per month
 * until the category selection changes or clearSelection drops the selected month. Both loading
 * paths write their own flag into one shared LoadingState.
 */
package com.evnorix.rbcz.composable.feature.pfm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TransactionsSummary
import com.evnorix.rbcz.data.mch.model.response.StatisticsCategoriesData
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.composable.feature.esg.ForbiddenCategoryTypeFilter
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.Formatter
import com.evnorix.rbcz.util.dateToLocalDate
import com.evnorix.rbcz.util.isZero
import com.evnorix.rbcz.util.longOrZero
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import eu.inmite.lib.spayd.model.Frequency
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Construction fails with IllegalArgumentException when PfmScreenData.enabled is null, or in
 * account mode when the account id or selected currency is missing; in card mode a missing card
 * only leaves cardId and accountId null.
 */
@HiltViewModel
class TransactionStatisticsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val clientContext: MchClientContext,
    private val pfmRepository: PfmRepository,
    private val accountsRepository: AccountsRepository,
    private val preferences: PreferencesProvider,
) : ViewModel() {

    val isLoading = MutableLiveData(true)
    val loadingState = MutableLiveData(LoadingState(loading = false, refreshing = false))
    val monthChips = MutableLiveData<MutableList<MonthChip>>(arrayListOf())

    val categoriesStatistics = MutableLiveData<List<StatisticCategoriesModel>>()
    /**
     * Starts at the first day of the current month; cache lookups and summary period matching
     * compare it by exact date, so matching works only for first-of-month dates like the ones the
     * chips carry.
     */
    var selectedMonth: LocalDate = LocalDate.now().withDayOfMonth(1)
        private set

    /**
     * Holds the full category list from the last successful load, after forbidden types are
     * removed; loadCategoryStatistics compares the current selection against it and looks up
     * category details in it.
     */
    var categoryFilter: List<TransactionCategory>? = null
    val categories = MutableLiveData<List<TransactionCategory>>(emptyList())

    val summaryItem = MutableLiveData<TransactionsSummaryItemData?>()
    private var summary: TransactionsSummary? = null
    private var transactionsLoading = false
    val statisticsEnabled = MutableLiveData<Boolean>()
    /**
     * Keyed by month; an entry is written only after a successful fetch, and a missing or null
     * entry makes the next load for that month fetch again.
     */
    private val categoriesCache = mutableMapOf<LocalDate, StatisticsCategoriesData?>()

    /**
     * Evaluated before init, so a null PfmScreenData.enabled aborts construction with the text
     * from requirementMessage.
     */
    private val isCardMode = requireNotNull(PfmScreenData.enabled) { requirementMessage() }
    private var cardId: String? = null
    private var accountId: Long? = null
    lateinit var currency: String
        private set

    init {
        if (isCardMode) {
            with(CardScreenData) {
                cardId = card?.cardId
                accountId = card?.accountId
            }
            // Builds a fixed three-character currency string in which each character is
            // XOR-derived from the one assigned before it, so the order of the assignments
            // matters.
            currency = CharArray(3).let { cs ->
                cs[2] = (0xffffcbb5 xor 0xffffcbfe).toInt().toChar()
                cs[1] = (cs[2].code xor 0x11).toChar()
                cs[0] = (cs[1].code xor 0x19).toChar()
                String(cs).intern()
            }
        } else {
            accountId = requireNotNull(AccountScreenData.bankAccountWithCurrency?.accountId) { requirementMessage() }
            currency = requireNotNull(AccountScreenData.bankAccountWithCurrency?.selectedCurrency) { requirementMessage() }
        }
        // The initial value comes from the stored per-client flag that enableStatistics and
        // disableStatistics write.
        statisticsEnabled.value = preferences.isClientActive(clientContext.clientId2)
    }

    /**
     * Both operands are set to scale 4 first, so the division result keeps scale 4 before it
     * becomes a percentage: current 150 and previous 100 give 50.0000 / 100 = 0.5000, times 100 =
     * 50.0000. Callers must pass a non-zero previous value, which updateTransactionsSummary
     * checks.
     */
    private fun calculateChangePercent(currentMonth: BigDecimal, previousMonth: BigDecimal): BigDecimal =
        currentMonth.setScale(4)
            .subtract(previousMonth.setScale(4))
            .divide(previousMonth, RoundingMode.HALF_EVEN)
            .multiply(BigDecimal(100))

    /**
     * Rebuilds twelve chips, oldest first, by mutating the existing list in place; the LiveData
     * value itself is never reassigned here.
     */
    private fun updateMonthChips() {
        monthChips.value?.clear()

        // Going back eleven months and then taking twelve one-month steps ends on the current
        // month.
        var currentMonth = LocalDate.now().withDayOfMonth(1).minusMonths(11)

        repeat(12) {
            val monthName = FormattingUtils.capitalizeFirst(DateUtils.formatLocalDate(currentMonth))
            monthChips.value?.let { chips ->
                val monthKey = monthName + String(charArrayOf((0x47dd xor 0x47fd).toChar())).intern() + currentMonth.year
                chips.add(MonthChip(monthName, name = monthKey, month = currentMonth))
                // A pending end date handed over through PfmScreenData preselects the matching
                // month and is then cleared, so it applies only once.
                PfmScreenData.endDate?.let {
                    if (currentMonth == it) {
                        selectedMonth = currentMonth
                        PfmScreenData.endDate = null
                    }
                }
            }
            currentMonth = currentMonth.plusMonths(1)
        }
    }

    /**
     * The summary and the chips are built only when the category request succeeds, and isLoading
     * goes back to false either way.
     */
    private fun loadData() {
        isLoading.value = true

        viewModelScope.launch {
            repositoryRequestSuccessResponse { pfmRepository.getTransactionCategories(clientContext.clientId2, false, pageId()) }?.toMutableList()?.let {
                removeForbiddenCategoryType(categories = it)
                categoryFilter = it
                categories.value = it
                loadTransactionsSummaries()
                updateMonthChips()
            }
            isLoading.value = false
        }
    }

    /**
     * The transactionsLoading flag skips a call made while a fetch is already running; on failure
     * the previous summary is kept, because only a non-null response replaces it.
     */
    private suspend fun loadTransactionsSummaries() {
        if (transactionsLoading) return
        transactionsLoading = true
        setSummaryLoading(true)
        repositoryRequestSuccessResponse {
            accountsRepository.fetchTransactionsSummary(
                clientContext.clientId2,
                accountId.longOrZero(),
                currency,
                Frequency.FRQ_1Y,
                pageId()
            )
        }?.let {
            summary = it
        }
        setSummaryLoading(false)
        transactionsLoading = false
    }

    /**
     * When every loaded category is still selected, null is sent as the filter to ask for
     * unfiltered statistics; otherwise the current selection is sent.
     */
    private fun loadCategoryStatistics() {
        val filteredCategories = if (categories.value?.containsAll(categoryFilter.orEmpty()) == true)
            null else categories.value

        // The month is captured before launching, so a later selectMonth cannot change which month
        // this request fetches or caches.
        val month = selectedMonth
        viewModelScope.launch {
            var filteredStatistics: StatisticsCategoriesData? = categoriesCache[month]

            if (filteredStatistics == null) {
                setDataLoading(true)

                repositoryRequestSuccessResponse {
                    pfmRepository.getStatisticsCategories(
                        clientContext.clientId2,
                        accountId.longOrZero(),
                        currency,
                        cardId,
                        Formatter.formatLocalDate(month),
                        filteredCategories,
                        pageId()
                    )
                }?.let {
                    filteredStatistics = it
                    categoriesCache[month] = it
                }

                setDataLoading(false)
            }

            // The result is shown only if the selected month has not changed in the meantime. Rows
            // are ordered by amount descending and rows with zero count are dropped. The index
            // wraps modulo categoryCount, so positions past categoryCount reuse earlier index
            // values.
            filteredStatistics?.takeIf { month == selectedMonth }?.let { data ->
                categoriesStatistics.value = data.categories
                    .sortedByDescending { it.summary }
                    .filter { it.count != BigInteger.ZERO }
                    .mapIndexed { index, statistics ->
                        val category = categoryFilter?.find { it.id == statistics.categoryId }

                        StatisticCategoriesModel(
                            category = category,
                            amount = statistics.summary,
                            percentage = statistics.percentage,
                            index = index % categoryCount,
                        )
                    }
            }
        }
    }

    /**
     * The unknown-icon category is found before filtering and appended afterwards, so when it is
     * present it ends up last even if the filter matched it.
     */
    private fun removeForbiddenCategoryType(categories: MutableList<TransactionCategory>) {
        val unknownCategory = categories.find {
            it.iconName == TransactionCategoryIcon.ICON_UNKNOWN.iconName
        }
        categories.removeAll(ForbiddenCategoryTypeFilter)
        unknownCategory?.let { categories.add(it) }
    }

    /**
     * Clears every cached month, because those statistics were fetched for the previous category
     * selection.
     */
    fun updateCategories(categories: List<TransactionCategory>) {
        categoriesCache.clear()
        this.categories.value = categories
        loadCategoryStatistics()
    }

    fun enableStatistics() {
        preferences.setClientAllowed(clientContext.clientId2, true)
        statisticsEnabled.value = true
    }

    fun disableStatistics() {
        preferences.setClientAllowed(clientContext.clientId2, false)
        statisticsEnabled.value = false
    }

    /**
     * Loads both the category statistics and the account summary for the new month; the summary
     * part returns at once in card mode.
     */
    fun selectMonth(month: LocalDate) {
        selectedMonth = month
        loadCategoryStatistics()
        updateTransactionsSummary()
    }

    fun refreshData() = loadData()

    /**
     * Forgets the selected month's statistics and the whole summary, so the next selectMonth
     * fetches both again.
     */
    fun clearSelection() {
        categoriesCache[selectedMonth] = null
        summary = null
    }

    private fun updateTransactionsSummary() {
        if (isCardMode) return
        viewModelScope.launch {
            // An absent or empty summary is fetched on demand before the selected month's period
            // is matched.
            if (summary?.periods.isNullOrEmpty()) {
                loadTransactionsSummaries()
            }
            summaryItem.value = null
            summary?.periods?.firstOrNull { it.from.dateToLocalDate() == selectedMonth }?.let { selectedMonthSummary ->
                var percentIncome: BigDecimal? = null
                var percentLoss: BigDecimal? = null
                // The previous month is the period whose start date is exactly one month before
                // the selected period's start.
                val previousMonthSummary = summary?.periods?.find {
                    it.from.dateToLocalDate() == selectedMonthSummary.from.dateToLocalDate().minusMonths(1)
                }
                if (previousMonthSummary != null) {
                    // A percentage is computed only when both months are non-zero; a zero previous
                    // value would divide by zero, and in either case the percentage stays null.
                    if (!selectedMonthSummary.credit.isZero() && !previousMonthSummary.credit.isZero()) {
                        percentIncome = calculateChangePercent(
                            selectedMonthSummary.credit,
                            previousMonthSummary.credit
                        )
                    }
                    if (!selectedMonthSummary.debit.isZero() && !previousMonthSummary.debit.isZero()) {
                        percentLoss = calculateChangePercent(selectedMonthSummary.debit, previousMonthSummary.debit)
                    }
                }

                // A month whose totals are all zero yields no summary item even when its period
                // exists.
                if (selectedMonthSummary.isZero()) {
                    summaryItem.value = null
                } else {
                    summaryItem.value = TransactionsSummaryItemData(
                        id = String(),
                        month = selectedMonthSummary.from.dateToLocalDate(),
                        credit = selectedMonthSummary.credit,
                        debit = selectedMonthSummary.debit,
                        sumDifference = selectedMonthSummary.sumDifference,
                        currency = currency,
                        creditPercentage = percentIncome,
                        debitPercentage = percentLoss,
                    )
                }
            }
        }
    }

    /**
     * The refreshing flag tracks the category statistics fetch and the loading flag tracks the
     * summary fetch; copy leaves the other flag unchanged.
     */
    private fun setDataLoading(refreshing: Boolean) {
        loadingState.value = loadingState.value?.copy(refreshing = refreshing)
    }

    private fun setSummaryLoading(loading: Boolean) {
        loadingState.value = loadingState.value?.copy(loading = loading)
    }

    private fun pageId(): PageId {
        return if (isCardMode) PageId.PFM_CHART_CARDS else PageId.PFM_CHART_ACCOUNT
    }

    private fun requirementMessage(): String {
        val cs = CharArray(24)
        cs[15] = (0x2d1d xor 0x2d6a).toChar()
        cs[6] = (cs[15].code xor 0x12).toChar()
        cs[7] = (cs[6].code xor 1).toChar()
        cs[23] = (cs[7].code xor 0x4a).toChar()
        cs[8] = (cs[23].code xor 0xe).toChar()
        cs[4] = (cs[23].code xor 0x47).toChar()
        cs[13] = (cs[6].code xor 0).toChar()
        cs[14] = (cs[15].code xor 0x57).toChar()
        cs[16] = (cs[14].code xor 0x41).toChar()
        cs[17] = (cs[7].code xor 0x17).toChar()
        cs[20] = (cs[6].code xor 0x10).toChar()
        cs[2] = (cs[23].code xor 0x5f).toChar()
        cs[18] = (cs[2].code xor 0x51).toChar()
        cs[1] = (cs[16].code xor 4).toChar()
        cs[11] = (cs[14].code xor 0x4c).toChar()
        cs[19] = (cs[7].code xor 0xa).toChar()
        cs[3] = (cs[16].code xor 0x14).toChar()
        cs[22] = (cs[1].code xor 9).toChar()
        cs[5] = (cs[2].code xor 3).toChar()
        cs[0] = (cs[5].code xor 0x20).toChar()
        cs[21] = (cs[20].code xor 0x19).toChar()
        cs[9] = (cs[22].code xor 0x1a).toChar()
        cs[10] = (cs[13].code xor 4).toChar()
        cs[12] = (cs[14].code xor 0x55).toChar()
        return String(cs).intern()
    }

}

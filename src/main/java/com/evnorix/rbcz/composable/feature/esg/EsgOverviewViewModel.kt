/*
 * Backs a carbon footprint screen. Construction builds twelve month chips, starts loading the eco
 * tip and transaction categories, and fills the product list from EsgScreenData accounts and
 * cards, selecting the first one. loadEsg runs LoadEsgProductCoroutine for the selected product.
 * handleCarbonFootprintResponse stores the monthly footprints and redraws the bar chart, which
 * then rebuilds the doughnut data for selectedDate. A synchronized counter shared by all loading
 * steps keeps loading true while any of them is still running.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.charts.doughnutchart.DoughnutEntry
import com.garmeren.mobrix.charts.doughnutchart.DoughnutEntryType
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.EsgRepository
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.composable.feature.pfm.MonthChip
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

@HiltViewModel
class EsgOverviewViewModel @Inject constructor(
    val clientContext: MchClientContext,
    internal val esgRepository: EsgRepository,
    internal val pfmRepository: PfmRepository,
    internal val catalogsRepository: CatalogsRepository,
) : ViewModel() {

    /**
     * Used only to look up category icons; stays null until loadCategories succeeds, so footprints
     * shown before then have null icons.
     */
    private var transactionCategories: List<TransactionCategory>? = null
    /**
     * Number of loading steps begun but not yet ended; loading mirrors whether it is above zero.
     */
    private var loadingCounter = 0

    /**
     * Starts true, before init has begun any request.
     */
    val loading = MutableLiveData(true)
    val selectedProduct = MutableLiveData<EsgProduct?>()
    val products = MutableLiveData<ArrayList<EsgProduct>?>(arrayListOf())
    private val carbonFootprints = MutableLiveData<List<MonthlyCarbonFootprint>?>()
    val barChartData = MutableLiveData<List<BarChartMonthsData>>()
    val doughnutEntries = MutableLiveData<List<DoughnutEntry>>()
    val carbonFootprintCategories = MutableLiveData<List<CarbonFootprintCategory>>()
    val ecoTip = MutableLiveData("")
    val monthChips = MutableLiveData<ArrayList<MonthChip>?>(arrayListOf())
    val totalFootprint = MutableLiveData<Double?>()

    /**
     * Fixed when the ViewModel is created; it is not recomputed if the month changes while the
     * screen stays alive.
     */
    internal val currentMonthStart = LocalDate.now().withDayOfMonth(1)
    var selectedDate: LocalDate = currentMonthStart
        private set

    /**
     * Start of the current month and the three before it, newest first; updateBarChart reverses
     * them so bars run oldest to newest.
     */
    private val monthDates = List(4) { currentMonthStart.minusMonths(it.toLong()) }

    init {
        buildMonthChips()
        loadEcoTip()
        loadCategories()
        buildProductList()
    }

    internal fun handleCarbonFootprintResponse(response: RepositoryResponse<CarbonFootprintModel>) {
        // A success with null monthlyFootprints, and any failure, both clear the stored footprints
        // and draw four zero bars.
        if (response is RepositoryResponse.Success) {
            carbonFootprints.value = response.response.monthlyFootprints
            response.response.monthlyFootprints?.let { updateBarChart(it) } ?: run {
                carbonFootprints.value = null
                updateBarChart(emptyList())
            }
        } else {
            carbonFootprints.value = null
            updateBarChart(emptyList())
        }
    }

    @Synchronized
    private fun beginLoading() {
        // Prefix increment, so the first call makes the counter 1 and sets loading to true.
        loading.value = ++loadingCounter > 0
    }

    @Synchronized
    internal fun endLoading() {
        // Loading turns false only once every beginLoading has been matched by an endLoading.
        loading.value = --loadingCounter > 0
    }

    private fun buildMonthChips() {
        val list = monthChips.value ?: return
        // Starts eleven months back and steps forward once per pass, so the twelve chips run
        // oldest first and end at the current month.
        var month = LocalDate.now().withDayOfMonth(1).minusMonths(11)
        for (i in 11 downTo 0) {
            val date = month
            month = month.plusMonths(1)

            val label = FormattingUtils.capitalizeFirst(DateUtils.formatLocalDate(date))
            val year = date.year
            // The chip shows the formatted month name, and the description adds the year.
            val description = "$label $year"
            list.add(MonthChip(label, description, date))
        }
    }

    private fun loadCategories(forceRefresh: Boolean = false) {
        beginLoading()
        viewModelScope.launch {
            // A failed request yields null, which leaves transactionCategories as it was;
            // endLoading runs either way.
            repositoryRequestSuccessResponse { loadCategoriesLambda(this@EsgOverviewViewModel, forceRefresh) }
                ?.toMutableList()
                ?.also(::removeForbiddenCategoryType)
                ?.also { transactionCategories = it }
            endLoading()
        }
    }

    private fun loadEcoTip() {
        beginLoading()
        viewModelScope.launch {
            esgRepository.getEcoTips(accountId = clientContext.clientId2, partnerId = EsgScreenData.reportTitle?.toInt(), pageId = PageId.APP_ESG_CO2)
                .onSuccess { loadEcoTipLambda(this@EsgOverviewViewModel, it) }
            endLoading()
        }
    }

    /**
     * Adds to the list already held in products rather than replacing it; accounts are marked true
     * and cards false.
     */
    private fun buildProductList() = products.value?.also { productList ->
        EsgScreenData.accounts?.forEach { account ->
            productList.add(
                EsgProduct(
                    account.accountId.toString(),
                    account.account.friendlyName,
                    account.account.formattedAccountNumber,
                    true,
                ),
            )
        }
        EsgScreenData.cards?.forEach { card ->
            productList.add(
                EsgProduct(
                    card.cardId ?: "",
                    card.nickName?.ifEmpty { card.defaultNickName } ?: "",
                    FormattingUtils.formatInGroupsOfFour(card.number ?: "", true),
                    false,
                ),
            )
        }

        // With no accounts or cards the selection stays null, and loadEsg then does nothing.
        if (productList.isNotEmpty()) {
            selectedProduct.value = productList.first()
        }
    }

    fun loadEsg() {
        selectedProduct.value?.let { product ->
            beginLoading()
            viewModelScope.launch {
                LoadEsgProductCoroutine(product, this@EsgOverviewViewModel)()
            }
        }
    }

    fun selectProduct(position: Int) {
        // A null product list clears the selection.
        selectedProduct.value = products.value?.get(position)
        loadEsg()
    }

    fun selectDate(selectedMonth: LocalDate) {
        // Only regroups the footprints already loaded; no new request is made.
        selectedDate = selectedMonth
        filterDoughnutData()
    }

    // Moves the first "unknown" category to the end of the list
    private fun removeForbiddenCategoryType(list: MutableList<TransactionCategory>) {
        // Every unknown category is removed; if one was found, its first occurrence is added back
        // as the last item.
        list.firstOrNull { it.iconName == TransactionCategoryIcon.ICON_UNKNOWN.iconName }?.let { firstCategory ->
            list.removeAll { it.iconName == TransactionCategoryIcon.ICON_UNKNOWN.iconName }
            list.add(firstCategory)
        } ?: run {
            list.removeAll { it.iconName == TransactionCategoryIcon.ICON_UNKNOWN.iconName }
        }
    }

    private fun updateBarChart(barChartMonths: List<MonthlyCarbonFootprint>) {
        beginLoading()

        val mappedList = monthDates.reversed().map { monthDate ->
            val carbonFootprint = barChartMonths.firstOrNull { monthDate.toString() == it.month }
            BarChartMonthsData(monthDate, carbonFootprint?.co2Amount?.toFloat() ?: 0F)
        }

        barChartData.value = mappedList
        filterDoughnutData()

        endLoading()
    }

    private fun filterDoughnutData() {
        beginLoading()
        // Same ISO-string match as the bar chart, against the chosen month start.
        val footprint = carbonFootprints.value?.firstOrNull { it.month == selectedDate.toString() }
        if (footprint != null) {
            val entries = mutableListOf<DoughnutEntry>()
            var otherSum = BigDecimal.ZERO
            // Sorting largest first puts the big segments in descending order and leaves the
            // merged segment last.
            for (category in footprint.categories.sortedByDescending { it.factor }) {
                // Small shares are merged into a single segment
                if (category.factor <= 5.0) {
                    // The threshold is inclusive: factors 40, 5 and 3 give two segments, 40 and 8.
                    otherSum += BigDecimal(category.factor)
                    continue
                }
                entries.add(DoughnutEntry(category.factor.toFloat(), DoughnutEntryType.ActiveWithoutText))
            }
            // The merged segment is added only when at least one small share was found.
            if (otherSum != BigDecimal.ZERO) {
                entries.add(DoughnutEntry(otherSum.toFloat(), DoughnutEntryType.ActiveWithoutText))
            }
            doughnutEntries.value = entries

            // The legend list is sorted the same way but drops categories whose sortOrder is not
            // positive, even though they still count in the doughnut; icons are found by matching
            // the category code, as a string, to a transaction category id.
            carbonFootprintCategories.value = footprint.categories
                .sortedByDescending { it.factor }
                .mapIndexed { _, category ->
                    CarbonFootprintCategory(
                        category.code,
                        category.name,
                        category.weight,
                        category.sortOrder,
                        category.factor,
                        transactionCategories?.firstOrNull { it.id == category.code.toString() }?.iconName,
                    )
                }
                .filter { it.sortOrder > 0 }
            totalFootprint.value = footprint.co2Amount
        } else {
            // No footprint for the selected month clears both lists and shows a total of zero.
            doughnutEntries.value = emptyList()
            carbonFootprintCategories.value = emptyList()
            totalFootprint.value = 0.0
        }
        endLoading()
    }
}

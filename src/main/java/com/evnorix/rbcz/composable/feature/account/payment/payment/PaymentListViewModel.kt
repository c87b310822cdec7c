/*
 * Backs a screen that lists one account's payment orders for a given status, pages them from the
 * payments repository and shows detail sheets and a sum of future payments. The account and status
 * are read once from AccountPaymentsScreenData at construction. Currency, tab, search text and
 * filter are held in LiveData. Each setter writes its LiveData and then calls refreshPayments,
 * which invalidates the current PaymentSource so the Pager builds a new one from the latest
 * values. loadPayments and toListItem are top-level helpers for fetching a page and turning each
 * order into a list row.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.TransactionFilter
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.DateUtils
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import gnodelntl.ak
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.evnorix.rbcz.api.getPaymentOrderTypeLabel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import gnodelntl.StringLookup

/**
 * Throws at construction when AccountPaymentsScreenData.paymentList is null, so that holder must
 * be filled before the view model is created.
 */
@HiltViewModel
internal class PaymentListViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
    private val transactionsRepository: TransactionsRepository
) : ViewModel() {

    /**
     * Status string that selects the server query, the sort direction in loadPayments and whether
     * the future-payment sum is loaded.
     */
    val status =
        AccountPaymentsScreenData.paymentList?.status ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Shared account object from the screen data; selectCurrency writes its selectedCurrency back,
     * so the change is seen outside this view model.
     */
    val bankAccount: BankAccountWithCurrency = AccountPaymentsScreenData.paymentList?.accountWithCurrency
        ?: throw IllegalArgumentException("Required value was null.")
    /**
     * Starts from the account's selected currency; the pager reads it with !!, so it must stay
     * non-null.
     */
    val selectedCurrencyLiveData: MutableLiveData<String> = MutableLiveData(bankAccount.selectedCurrency)
    val selectedTabLiveData: MutableLiveData<PaymentTypeTab> = MutableLiveData(PaymentTypeTab.DOMESTIC)
    /**
     * Starts empty; clearSearchQuery sets null instead, and loadPayments sends both empty and null
     * as no search.
     */
    val searchQueryLiveData: MutableLiveData<String?> = MutableLiveData("")

    // Failed and waiting payments start with a recent date range preselected
    val filterLiveData: MutableLiveData<TransactionFilter> = MutableLiveData(
        when (status) {
            "FAILED" -> TransactionFilter(
                fromDate = DateUtils.plusDays(DateUtils.atMidnight(Date()), -14),
                toDate = null
            )
            "WAITING" -> TransactionFilter(
                fromDate = DateUtils.plusDays(DateUtils.atMidnight(Date()), -31),
                toDate = null
            )
            else -> TransactionFilter()
        }
    )

    /**
     * True while a detail request runs; each load method clears it in its result callback.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val refreshLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val sepaPaymentOrderDetailLiveData: MutableLiveData<SepaPaymentOrderDetailResponse> = MutableLiveData()
    val fpoPaymentOrderDetailLiveData: MutableLiveData<FpoPaymentOrderDetailResponse> = MutableLiveData()
    val sheetVisibilityLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Formatted sum of future payments, or null when there is nothing to show.
     */
    val sumLabelLiveData: MutableLiveData<String?> = MutableLiveData()

    /**
     * Set only when the pager's factory runs, on first collection of paymentsFlow; calling
     * refreshPayments earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var paymentSource: PaymentSource
    private var transactionsOverviews: List<TransactionsOverview>? = null

    /**
     * Pages of 30 rows, loading the next when 15 rows remain; cachedIn keeps loaded pages across
     * collectors for the view model's lifetime.
     */
    val paymentsFlow: Flow<PagingData<PaymentListItem<PaymentOrder>>> = Pager(
        PagingConfig(
            pageSize = 30,
            prefetchDistance = 15,
            initialLoadSize = 30
        ),
        pagingSourceFactory = {
            paymentSource = PaymentSource(
                clientId = clientContext.clientId2,
                order = status,
                accountId = bankAccount.accountId!!,
                currency = selectedCurrencyLiveData.value!!,
                tab = selectedTabLiveData.value ?: PaymentTypeTab.DOMESTIC,
                fullText = searchQueryLiveData.value.takeIf { status != ak.a(584) },
                filter = filterLiveData.value,
                paymentsRepository = paymentsRepository
            )
            paymentSource
        }).flow.cachedIn(viewModelScope)

    fun hideSheet() {
        sheetVisibilityLiveData.value = false
    }

    fun showSheet() {
        sheetVisibilityLiveData.value = true
    }

    /**
     * Invalidation makes the Pager call the factory again, which reads the LiveData values set
     * just before, so setters must write their value before calling this.
     */
    fun refreshPayments() {
        paymentSource.invalidate()
        loadWaitingTransactionsOverview()
        setRefreshing(false)
    }

    /**
     * Replaces the filter with an empty one, which also drops the date range preselected for
     * FAILED or WAITING.
     */
    fun resetFilter() {
        val filter = TransactionFilter()
        filterLiveData.value = filter
        refreshPayments()
    }

    fun clearSearchQuery() {
        searchQueryLiveData.value = null
        refreshPayments()
    }

    /**
     * The sum label is not recomputed here directly; refreshPayments reloads the overview, which
     * updates it for the new currency.
     */
    fun selectCurrency(currency: String) {
        selectedCurrencyLiveData.value = currency
        bankAccount.selectedCurrency = currency
        refreshPayments()
    }

    fun applyFilter(filter: TransactionFilter) {
        filterLiveData.value = filter
        refreshPayments()
    }

    fun setSearchQuery(value: String?) {
        searchQueryLiveData.value = value
        refreshPayments()
    }

    fun setRefreshing(value: Boolean) {
        refreshLiveData.value = value
    }

    /**
     * With doRefresh false only the tab value changes and the list keeps its current source until
     * the next refresh.
     */
    fun selectTab(tab: PaymentTypeTab, doRefresh: Boolean = true) {
        selectedTabLiveData.setValue(tab)
        if (doRefresh) refreshPayments()
    }


    /**
     * Raises the loading flag first; the callback publishes the SEPA detail and lowers it again.
     */
    fun loadSepaDetail(paymentOrder: PaymentOrder) {
        loadingLiveData.value = true
        getSepaPaymentDetail(
            accountId = bankAccount.accountId,
            currency = selectedCurrencyLiveData.value,
            paymentOrder = paymentOrder,
            paymentsRepository = paymentsRepository,
            mchClientContext = clientContext
        ) { sepaPaymentOrderDetailLiveData.value = it; loadingLiveData.value = false }
    }

    /**
     * Same flow as loadSepaDetail, but the fetch also receives this view model.
     */
    fun loadFpoDetail(paymentOrder: PaymentOrder) {
        loadingLiveData.value = true
        getFpoPaymentDetail(
            model = this,
            accountId = bankAccount.accountId,
            currency = selectedCurrencyLiveData.value,
            paymentOrder = paymentOrder,
            paymentsRepository = paymentsRepository,
            mchClientContext = clientContext
        ) {
            fpoPaymentOrderDetailLiveData.value = it
            loadingLiveData.value = false
        }
    }

    // Sums of future payments are only loaded for waiting payments on the single payment tab
    fun loadWaitingTransactionsOverview() {
        // Cleared first so a sum from an earlier currency or tab is not shown while loading, or
        // when the condition below does not hold.
        sumLabelLiveData.value = null
        if (status == "WAITING" && selectedTabLiveData.value == PaymentTypeTab.DOMESTIC) {
            viewModelScope.launch {
                // A null response leaves transactionsOverviews null, so updateSumLabel then sets
                // the label to null.
                transactionsOverviews = repositoryRequestSuccessResponse {
                    // The overview is asked for by client id.
                    transactionsRepository.getTransactionsOverview(
                        clientContext.clientId2,
                        appAccountsPaymentsPage
                    )
                }?.filter {
                    // Keeps only entries for this account in state FUTURE whose type matches the
                    // tab read at the time the filter runs.
                    bankAccount.accountId != null
                            && it.account.id == bankAccount.accountId
                            && it.state == "FUTURE"
                            && it.type == if (selectedTabLiveData.value == PaymentTypeTab.DOMESTIC) "SINGLE_PAYMENT" else "FOREIGN_PAYMENT"
                }

                // Uses the currency selected when the response arrives, not when the request
                // started.
                selectedCurrencyLiveData.value?.let { updateSumLabel(it) }
            }
        }
    }

    /**
     * Takes the first overview whose account currency matches, then that overview's sum in the
     * same currency; a miss at any step yields null and hides the label.
     */
    private fun updateSumLabel(currency: String) {
        sumLabelLiveData.value = transactionsOverviews?.find {
            it.account.currencyId == currency
        }?.transactionSumInfoList?.find { sumInfo -> sumInfo.currencyId == currency }?.let { sumInfo ->
            FormattingUtils.formatWithSuffix(sumInfo.amount, currency)
        }
    }

    /**
     * Builds a new list on each read and is empty when the account has no currency folders.
     */
    val currencyFolders: List<BankAccountCurrencyFolder>
        get() {
            return bankAccount.account.currencyFolders?.toList() ?: emptyList()
        }
}

/**
 * Page id sent with the transactions overview request.
 */
internal val appAccountsPaymentsPage = PageId.APP_ACCOUNTS_PAYMENTS

// Loads one page of payments for the given tab and unwraps the repository response.
internal suspend fun loadPayments(
    paymentsRepository: PaymentsRepository,
    clientId: Long,
    status: String,
    accountId: Long,
    currency: String,
    tab: PaymentTypeTab,
    fullText: String? = null,
    filter: TransactionFilter? = null,
    page: Long,
    pageSize: Long,
    pageId: PageId,
): RepositoryResponse<PaymentsDpoListResponse> {
    // Status equal to StringLookup.a(1774) sorts ascending; every other status sorts descending.
    val order = when (status) {
        StringLookup.a(1774) -> "asc"
        else -> "desc"
    }
    // The SEPA tab queries by due date and every other tab by value date. The filter's from/to
    // dates bound whichever date the tab uses. An empty search string is sent as null.
    return if (tab == PaymentTypeTab.SEPA) {
        // The foreign payments (payments/fpo). Positional: client, account, account currency,
        // page, page size, sort column and direction, status, type, date from/to, currency,
        // full text.
        paymentsRepository.getDpoList(
            clientId,
            accountId,
            currency,
            page,
            pageSize,
            "dueDate",
            order,
            status,
            null,
            filter?.fromDate,
            filter?.toDate,
            null,
            fullText?.takeIf { it.isNotEmpty() },
            pageId = pageId,
        )
    } else {
        // The domestic payments (payments/dpo). Positional: client, account, account currency,
        // page, page size, sort column and direction, status; the dates and the full text by
        // their slots (10, 11 and 20).
        paymentsRepository.searchDpoList(
            clientId,
            accountId,
            currency,
            page,
            pageSize,
            "valueDate",
            order,
            status,
            null,
            filter?.fromDate,
            filter?.toDate,
            message = fullText?.takeIf { it.isNotEmpty() },
            pageId = pageId,
        )
    }
}

/**
 * Builds a list row from one order; fields that the tab's layout needs are forced with !!, so an
 * order missing them throws while the page is mapped.
 */
internal fun toListItem(order: PaymentOrder, tab: PaymentTypeTab): PaymentListItem<PaymentOrder> {
    // SEPA rows use paymentId, falling back to transactionId, as the row id, are always clickable
    // and carry the credit phone number as the tag.
    return if (tab == PaymentTypeTab.SEPA) {
        PaymentListItem(
            rowId = (order.paymentId ?: order.transactionId)!!,
            title = order.messageForPayer,
            subtitle = order.formattedAccountNumber,
            bottomLeft = order.variableSymbol?.let { "vs: $it" },
            amount = order.displayedAmount,
            currencyId = order.currencyId,
            date = order.dueDate,
            infoBadgeText = order.getPaymentOrderTypeLabel(),
            rawData = order,
            clickable = true,
            enabled = order.canSwipeToCreateTemplate(),
            selectable = order.canRepeat(),
            withEdit = order.canEdit(),
            withDelete = order.canCancelOrder(),
            expandable = order.canSignOrder(),
            tag = order.creditPhoneNumber,
        )
    } else {
        // Other tabs need both paymentId and creditor; clicking depends on canShowDetail, and
        // orders of type FPO are pinned.
        PaymentListItem(
            rowId = order.paymentId!!,
            title = order.paymentReason,
            subtitle = order.creditor!!.accountNumber,
            bottomLeft = order.creditor!!.name,
            amount = order.displayedAmount,
            currencyId = order.currencyId,
            date = order.valueDate,
            infoBadgeText = order.getPaymentOrderTypeLabel(),
            rawData = order,
            clickable = order.canShowDetail(),
            enabled = order.canSwipeToCreateTemplate(),
            selectable = order.canRepeat(),
            withEdit = order.canEdit(),
            withDelete = order.canCancelOrder(),
            expandable = order.canSignOrder(),
            pinned = order.type == "FPO",
        )
    }
}

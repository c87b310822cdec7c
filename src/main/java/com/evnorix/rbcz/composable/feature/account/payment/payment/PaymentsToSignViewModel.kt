/*
 * Holds the state of a screen listing one account's payments that await signature, split into
 * those the user can sign and those they cannot. The account is read from shared screen data when
 * the view model is created. Changing the currency or the tab calls refresh, which cancels any
 * running refresh and fetches every TO_SIGN page before publishing both lists. Detail loads and
 * deletion run alongside it. A shared counter of work in progress drives the loading flag.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.data.mch.model.PageId
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentsToSignViewModel @Inject constructor(
    private val clientContext: MchClientContext,
    private val paymentsRepository: PaymentsRepository,
) : ViewModel() {

    /**
     * requireNotNull throws during construction when no payment list or account was stored in the
     * screen data beforehand.
     */
    val account: BankAccountWithCurrency =
        requireNotNull(AccountPaymentsScreenData.paymentList?.accountWithCurrency)

    val selectedCurrency = MutableLiveData<String?>(account.selectedCurrency)
    val selectedTab = MutableLiveData(PaymentTypeTab.DOMESTIC)
    private val searchQuery = MutableLiveData("")

    val toSignItems = MutableLiveData<List<PaymentListItem<PaymentOrder>>>(listOf())

    val notToSignItems = MutableLiveData<List<PaymentListItem<PaymentOrder>>>(listOf())

    val loading = MutableLiveData(true)

    /**
     * Each started request raises this count and each finished one lowers it, and the setter
     * republishes loading as count above zero. For example, a refresh plus a detail load gives 2,
     * and loading stays true until both end.
     */
    private var loadingCount = 0
        @Synchronized
        set(value) {
            field = value
            loading.value = field > 0
        }

    val successState = mutableStateOf(false)
    val errorState = mutableStateOf(false)

    val detailsVisible = MutableLiveData(false)

    // The alert that FPO payments cannot be signed here
    val showFpoAlertBox = MutableLiveData(false)

    fun getCurrencyFolders(): List<BankAccountCurrencyFolder> {
        return account.account.currencyFolders?.toList() ?: emptyList()
    }

    private var refreshJob: Job? = null

    val sepaDetail = MutableLiveData<SepaPaymentOrderDetailResponse>()
    val fpoDetail = MutableLiveData<FpoPaymentOrderDetailResponse>()
    val deletedPayment = MutableLiveData<PaymentOrder>()

    /**
     * The count is raised before the request and lowered in the callback once the detail has been
     * stored.
     */
    fun loadFpoDetail(paymentOrder: PaymentOrder) {
        loadingCount++
        getFpoPaymentDetail(
            this,
            account.accountId,
            selectedCurrency.value,
            paymentOrder,
            paymentsRepository,
            clientContext
        ) {
            fpoDetail.value = it
            loadingCount--
        }
    }

    /**
     * Works like loadFpoDetail, but stores the SEPA detail.
     */
    fun loadSepaDetail(paymentOrder: PaymentOrder) {
        loadingCount++
        getSepaPaymentDetail(
            account.accountId,
            selectedCurrency.value,
            paymentOrder,
            paymentsRepository,
            clientContext,
        ) {
            sepaDetail.value = it
            loadingCount--
        }
    }

    fun onShowFpoAlertBox() {
        showFpoAlertBox.value = true
    }

    fun onHideFpoAlertBox() {
        showFpoAlertBox.value = false
    }

    fun hideDetails() {
        detailsVisible.value = false
    }

    fun showDetails() {
        detailsVisible.value = true
    }

    fun refresh() {
        // The tab and currency are read once, so the launched job keeps using these values even if
        // the selection changes while it runs.
        val tab = selectedTab.value!!
        val currency = selectedCurrency.value

        // Cancelling the previous job means only the latest selection can publish lists; the
        // cancelled job's completion handler still lowers the count.
        refreshJob?.cancel("refresh")

        // Without an account id or a currency, nothing is loaded, the count is not raised, and
        // both lists keep their previous contents.
        if (account.accountId != null && currency != null) {
            loadingCount++
            refreshJob = viewModelScope.launch {
                val pageSize = 30L
                var page = 1L

                // The local function reads the page variable from the enclosing scope, so each
                // call requests whatever page the loop has reached; a null result ends the loop
                // below.
                suspend fun loadNextPage(): PaymentsDpoListResponse? {
                    return repositoryRequestSuccessResponse {
                        loadPayments(
                            paymentsRepository = paymentsRepository,
                            clientId = clientContext.clientId2,
                            status = "TO_SIGN",
                            accountId = account.accountId!!,
                            currency = currency,
                            tab = tab,
                            page = page,
                            pageSize = pageSize,
                            pageId = appAccountsPaymentsPage
                        )
                    }
                }

                val payments = mutableListOf<PaymentOrder>()
                var paymentOrders = loadNextPage()

                // Collect pages until a request fails or the last page is reached
                while (paymentOrders != null) {
                    payments += paymentOrders.data
                    page++

                    if (paymentOrders.isLast) break
                    paymentOrders = loadNextPage()
                }

                // Both lists come from the same collected orders, split by isAvailableToSign, so
                // each order lands in exactly one of them.
                toSignItems.value =
                    payments.filter { it.isAvailableToSign() }.map { toListItem(it, tab) }
                notToSignItems.value =
                    payments.filter { !it.isAvailableToSign() }.map { toListItem(it, tab) }
            }
                .apply {
                    // The completion handler runs on normal end, failure or cancellation, so each
                    // launched job lowers the count exactly once.
                    invokeOnCompletion {
                        loadingCount--
                    }
                }
        }
    }

    fun selectCurrency(currency: String) {
        selectedCurrency.value = currency
        // The choice is also written to the shared account object, not only to the observable
        // value.
        account.selectedCurrency = currency
        refresh()
    }

    fun selectTab(tab: PaymentTypeTab) {
        selectedTab.value = tab
        refresh()
    }

    fun deletePayment(payment: PaymentOrder) {
        viewModelScope.launch {
            loadingCount++

            val transactionId =
                if (payment.isForeign()) payment.paymentId else payment.transactionId
            repositoryRequest {
                paymentsRepository.deleteRecipient(
                    requireNotNull(transactionId),
                    appAccountsPaymentsPage
                )
            }
                .onAnySuccess {
                    successState.value = true
                }
                .onFailure {
                    errorState.value = true
                }

            // The deleted payment is published after either outcome, and then the lists are
            // reloaded.
            deletedPayment.value = payment

            refresh()

            // refresh has already raised the count for its own job before this decrement, so the
            // loading flag stays true across the handover from delete to reload.
            loadingCount--
        }
    }
}

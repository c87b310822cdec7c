/*
 * Backs a screen that shows one payment order, taken from the shared AccountPaymentsScreenData or
 * loaded from a deep link, and lets the user cancel it. On init, a deep link with no order in
 * screen data loads the account and order online; otherwise refreshPaymentDetail works on the
 * existing order. That refresh fetches a status label, then SEPA or FPO detail plus countries, or
 * the authorisation history plus domestic conversion info. Conversion info is only requested for
 * orders to sign whose currency differs from the account's. Every asynchronous step raises a
 * shared loading counter before it starts and lowers it when done, and loading is true while that
 * counter is above zero.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.DomesticPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.utils.apiRequestSuccessResponse
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context and the repositories, and most state is exposed as LiveData
 * for the screen to observe.
 */
@HiltViewModel
class PaymentDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    internal val mchClientContext: MchClientContext,
    internal val paymentsRepository: PaymentsRepository,
    internal val catalogsRepository: CatalogsRepository,
    internal val transactionsRepository: TransactionsRepository,
    internal val accountsRepository: AccountsRepository
) : ViewModel() {
    /**
     * Counts requests that are still running; each incrementLoading must be matched by exactly one
     * decrementLoading, or loading stays true or turns false too early.
     */
    private var loadingCount: Int = 0
    /**
     * Starts as true so the screen shows progress before the first request has even been counted.
     */
    val loading: MutableLiveData<Boolean?> = MutableLiveData(true)

    /**
     * Seeded once from screen data; it stays null on the deep-link path, and no shown code writes
     * it later.
     */
    val paymentOrder: MutableLiveData<PaymentOrder?> =
        MutableLiveData(AccountPaymentsScreenData.paymentDetail?.paymentOrder)
    val sepaPaymentOrderDetail: MutableLiveData<SepaPaymentOrderDetailResponse?> = MutableLiveData()
    val fpoPaymentOrderDetail: MutableLiveData<FpoPaymentOrderDetailResponse?> = MutableLiveData()
    var bankAccount: BankAccountWithCurrency? = AccountPaymentsScreenData.paymentDetail?.accountWithCurrency
    val historyText: MutableLiveData<String?> = MutableLiveData()
    val statusLabel: MutableLiveData<String?> = MutableLiveData()
    var countries: MutableLiveData<List<GenericCatalogsBottomSheetItem<Country>>?> = MutableLiveData()
        private set
    val actionsVisible: MutableLiveData<Boolean?> = MutableLiveData()
    val editable: MutableLiveData<Boolean?> = MutableLiveData()
    val cancelError: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Worked out once at construction: an explicit returnScreen wins; otherwise an order with
     * status "TO_SIGN" returns to PaymentsToSign and any other status, including a null order,
     * returns to PaymentList.
     */
    val navigationScreen: NavigationScreen =
        AccountPaymentsScreenData.paymentDetail?.returnScreen
            ?: if (paymentOrder.value?.status == "TO_SIGN")
                NavigationScreen.PaymentsToSign
            else NavigationScreen.PaymentList
    val conversionInfo: MutableLiveData<PaymentConversionInfoResponse?> = MutableLiveData()
    /**
     * accountId and currencyId start from screen data, and loadFromDeeplink overwrites both before
     * any detail request reads them.
     */
    private var accountId: Long? = AccountPaymentsScreenData.paymentDetail?.accountWithCurrency?.accountId
    private var currencyId: String? = AccountPaymentsScreenData.paymentDetail?.accountWithCurrency?.selectedCurrency

    init {
        // The deep-link path is taken only when screen data supplied no order, so an order passed
        // in directly always wins over a pending deep link.
        if (paymentOrder.value == null && DeeplinkScreenData.deepLink != null) {
            loadFromDeeplink()
        } else {
            refreshPaymentDetail()
        }
    }

    private fun loadAuthInfo() {
        incrementLoading()
        viewModelScope.launch {
            paymentOrder.value?.transactionId?.also { transactionId ->
                val history = repositoryRequestSuccessResponse {
                    fetchPaymentHistories(transactionId)
                }
                if (!history.isNullOrEmpty()) {
                    // Names of status 40 entries are collected; a status 33 entry discards the names collected so far
                    var authInfo = ""
                    // Example: entries with statuses 40 "A", 40 "B", 33, 40 "C" give "A B ", then
                    // "", then "C ", which is trimmed to "C".
                    for (item in history) {
                        if (item.statusId == 40L)
                            authInfo += item.name + " "
                        else if (item.statusId == 33L)
                            authInfo = ""
                    }
                    // If the history is null or empty, historyText keeps its previous value.
                    historyText.value = authInfo.trim()
                }
            }
            // Runs even when the order has no transactionId, which balances the increment made
            // before the launch.
            decrementLoading()
        }
    }

    private fun loadCountries() {
        incrementLoading()
        viewModelScope.launch {
            val countriesResult = repositoryRequestSuccessResponse {
                fetchCountriesResponse()
            }
            // A failed or empty request sets countries to null rather than leaving an older list
            // in place.
            countries.value =
                countriesResult?.values?.map { GenericCatalogsBottomSheetItem(it.getLocalizedName(), it) }
            decrementLoading()
        }
    }

    private fun loadFromDeeplink() {
        // The non-null assertion relies on init having checked deepLink before calling this.
        val deepLinkData = DeeplinkScreenData.deepLink!!
        currencyId = deepLinkData.currencyId
        accountId = deepLinkData.accountId
        // Both loads run at the same time, and bankAccount is replaced asynchronously, so currency
        // checks see whatever account value exists when they run.
        loadBankAccount(accountId)
        loadPaymentOrderOnline(deepLinkData.paymentId)
    }

    /**
     * Returns null unless both the account id and the order are present; a missing amount is sent
     * as zero.
     */
    private fun buildDomesticConversionRequest(): DomesticPaymentConversionInfoRequest? {
        if (bankAccount?.accountId != null && paymentOrder.value != null) {
            return DomesticPaymentConversionInfoRequest(
                mchClientContext.clientId2,
                bankAccount!!.accountId!!,
                paymentOrder.value!!.amount ?: BigDecimal.ZERO,
                paymentOrder.value!!.currencyId,
                bankAccount?.selectedCurrency,
                paymentOrder.value!!.accountPrefix,
                paymentOrder.value!!.accountNumber,
                paymentOrder.value!!.bankCode,
                paymentOrder.value!!.expressPayment,
                null,
                null
            )
        }
        return null
    }

    private fun buildForeignConversionRequest(): ForeignPaymentConversionInfoRequest? {
        if (bankAccount?.accountId != null) {
            // SEPA detail takes precedence over FPO detail, and the result is null when neither
            // has loaded.
            return if (sepaPaymentOrderDetail.value != null) {
                ForeignPaymentConversionInfoRequest(
                    mchClientContext.clientId2,
                    bankAccount!!.accountId!!,
                    sepaPaymentOrderDetail.value!!.amount ?: BigDecimal.ZERO,
                    sepaPaymentOrderDetail.value!!.currencyId,
                    bankAccount?.selectedCurrency,
                    null,
                    sepaPaymentOrderDetail.value!!.creditAccountNumber,
                    null,
                    sepaPaymentOrderDetail.value!!.creditBank.bankCode,
                    sepaPaymentOrderDetail.value!!.creditBank.address?.country,
                    sepaPaymentOrderDetail.value!!.currencyId,
                    "SEPA",
                    null,
                    null,
                    null
                )
            } else if (fpoPaymentOrderDetail.value != null)
                // For FPO, the IBAN is preferred over the plain account number, and the SWIFT
                // bank's code and country over the non-SWIFT bank's.
                ForeignPaymentConversionInfoRequest(
                    mchClientContext.clientId2,
                    bankAccount!!.accountId!!,
                    fpoPaymentOrderDetail.value!!.amount ?: BigDecimal.ZERO,
                    fpoPaymentOrderDetail.value!!.currencyId ?: "",
                    bankAccount?.selectedCurrency,
                    null,
                    fpoPaymentOrderDetail.value!!.creditAccountNumberIBAN
                        ?: fpoPaymentOrderDetail.value!!.creditAccountNumber,
                    null,
                    fpoPaymentOrderDetail.value!!.creditSwiftBank?.bankCode
                        ?: fpoPaymentOrderDetail.value!!.creditNonSwiftBank?.bankCode,
                    fpoPaymentOrderDetail.value!!.creditSwiftBank?.address?.country
                        ?: fpoPaymentOrderDetail.value!!.creditNonSwiftBank?.country,
                    fpoPaymentOrderDetail.value!!.currencyId,
                    "FPO",
                    null,
                    null,
                    null
                )
            else null
        }
        return null
    }

    private fun fetchFpoPaymentDetail(order: PaymentOrder) {
        incrementLoading()
        // The callback stores the result, even a null one, and only asks for conversion info when
        // detail arrived and the currencies call for it.
        getFpoPaymentDetail(this, accountId, currencyId, order, paymentsRepository, mchClientContext) {
            fpoPaymentOrderDetail.value = it
            if (it !== null) {
                if (isCurrencyChangeRequired()) fetchForeignConversionInfo()
            }
            decrementLoading()
        }
    }

    /**
     * The outer increment and decrement wrap the synchronous launching of the nested requests, so
     * the counter never dips to zero in between. Example: with the count at 0, it goes to 1, a
     * status fetch makes it 2, and the closing decrement leaves 1 until that fetch ends. With no
     * order, it goes 0 to 1 to 0, and loading becomes false.
     */
    internal fun refreshPaymentDetail() {
        incrementLoading()
        paymentOrder.value?.also { order ->
            val isForeign = order.isSepa || order.isFpo
            // An external status takes precedence; the internal status is used only when it is
            // positive.
            if (order.externalStatus != null) {
                fetchPaymentStatus(order.externalStatus, isForeign)
            } else if (order.internalStatus > 0) {
                showInternalStatus(order.internalStatus)
            }

            if (order.isSepa) {
                fetchSepaPaymentDetail(order)
                loadCountries()
            } else if (order.isFpo) {
                fetchFpoPaymentDetail(order)
                loadCountries()
            } else {
                // Domestic orders fetch the authorisation history unless requiresAuthInfo excludes
                // their type.
                if (requiresAuthInfo(order))
                    loadAuthInfo()
                if (isCurrencyChangeRequired())
                    fetchPaymentConversionInfo()
            }
        }
        decrementLoading()
    }

    /**
     * No decrement happens here, so loading stays true until decrementLoading is called for this
     * request.
     */
    private fun loadPaymentOrderOnline(paymentId: String?) {
        incrementLoading()
        getPaymentOrderOnline(paymentId)
    }

    private fun showInternalStatus(status: Int) {
        // Only codes 31 and 32 set a label; any other code leaves statusLabel unchanged.
        when (status) {
            31 -> statusLabel.value = context.getString(R.string.payment_detail_label_status_signature)
            32 -> statusLabel.value = context.getString(R.string.payment_detail_label_status_other_signature)
        }
    }

    private fun fetchPaymentStatus(status: String, isForeign: Boolean) {
        incrementLoading()
        viewModelScope.launch {
            val result: CatalogStringTypeTexts? = repositoryRequestSuccessResponse {
                fetchPaymentStatusTexts(
                    isFpo = isForeign,
                    status = status
                )
            }
            result?.also {
                // The label is the string form of the returned catalog text object.
                statusLabel.value = "$it"
            }
            decrementLoading()
        }
    }

    private fun fetchSepaPaymentDetail(order: PaymentOrder) {
        incrementLoading()
        // Mirrors fetchFpoPaymentDetail but without passing the ViewModel itself.
        getSepaPaymentDetail(accountId, currencyId, order, paymentsRepository, mchClientContext) {
            sepaPaymentOrderDetail.value = it
            if (it !== null) {
                if (isCurrencyChangeRequired()) fetchForeignConversionInfo()
            }
            decrementLoading()
        }
    }

    /**
     * Both counter methods synchronise on this instance; setting loading.value still has to happen
     * on the main thread.
     */
    @Synchronized
    private fun incrementLoading() {
        // Example: counts of 0 then 1 give true; the matching decrement from 2 to 1 keeps it true,
        // and from 1 to 0 makes it false.
        loading.value = ++loadingCount > 0
    }

    /**
     * Example: an order to sign in EUR on an account whose selected currency is CZK needs
     * conversion; a null selected currency also counts as different.
     */
    private fun isCurrencyChangeRequired(): Boolean =
        paymentOrder.value?.status == "TO_SIGN" &&
                paymentOrder.value?.currencyId != bankAccount?.selectedCurrency

    /**
     * Types "DD", "SDPO" and "SIPO" skip the history lookup; every other type, including null,
     * loads it.
     */
    private fun requiresAuthInfo(order: PaymentOrder) =
        when (order.type) {
            "DD", "SDPO", "SIPO" -> false
            else -> true
        }

    fun cancelPayment() {
        paymentOrder.value?.also {
            // Orders that cannot be cancelled without certification only raise cancelError;
            // nothing is deleted.
            if (it.canCancelWithoutCertification()) {
                deletePayment()
            } else {
                cancelError.value = true
            }
        }
    }

    private fun deletePayment() {
        incrementLoading()
        viewModelScope.launch {
            // SEPA and FPO orders are deleted by the payment id from their loaded detail; other
            // orders use transactionId, which is asserted non-null.
            val paymentId = when {
                paymentOrder.value?.isSepa == true -> sepaPaymentOrderDetail.value?.paymentId ?: run {
                    // Without loaded detail there is no id to delete, so the screen is made
                    // editable again, the counter is balanced and the coroutine exits before
                    // firstFlag is set.
                    editable.value = true
                    decrementLoading()
                    return@launch
                }
                paymentOrder.value?.isFpo == true -> fpoPaymentOrderDetail.value?.paymentId ?: run {
                    editable.value = true
                    decrementLoading()
                    return@launch
                }
                else -> paymentOrder.value!!.transactionId
            }
            repositoryRequest { deletePaymentRequest(paymentId) }
                .onAnySuccess {
                    actionsVisible.value = true
                }
                .onFailure {
                    editable.value = true
                }
            // Set after both success and failure, so the flag is raised whenever a delete request
            // was actually sent.
            AccountPaymentsScreenData.firstFlag = true
            decrementLoading()
        }
    }

    private fun fetchForeignConversionInfo() {
        // The counter is raised only when a request could be built, so a null request leaves
        // loading untouched.
        buildForeignConversionRequest()?.also { request ->
            incrementLoading()
            viewModelScope.launch {
                repositoryRequestSuccessResponse {
                    fetchForeignConversionInfo(request)
                }
                    ?.also {
                        // The response is accepted only when all four rate fields are present;
                        // otherwise conversionInfo keeps its previous value.
                        if (it.usedRate?.leftValue != null
                            && it.usedRate?.leftCurrency != null
                            && it.usedRate?.rightValue != null
                            && it.usedRate?.rightCurrency != null
                        )
                            conversionInfo.value = it
                    }
                decrementLoading()
            }
        }
    }

    private fun fetchPaymentConversionInfo() {
        // Same flow as fetchForeignConversionInfo, but with the domestic request built from the
        // order itself.
        buildDomesticConversionRequest()?.also { request ->
            incrementLoading()
            viewModelScope.launch {
                repositoryRequestSuccessResponse {
                    fetchDomesticConversionInfo(request)
                }
                    ?.also {
                        if (it.usedRate?.leftValue != null
                            && it.usedRate?.leftCurrency != null
                            && it.usedRate?.rightValue != null
                            && it.usedRate?.rightCurrency != null
                        )
                            conversionInfo.value = it
                    }
                decrementLoading()
            }
        }
    }

    private fun loadBankAccount(accountId: Long?) {
        // A null id skips the request, and no counter change happens.
        if (accountId != null) {
            incrementLoading()
            viewModelScope.launch {
                apiRequestSuccessResponse { fetchBankAccounts() }
                    ?.also { item ->
                        val account =
                            item.data?.firstOrNull { it.id == accountId }
                        if (account != null) {
                            // The account is matched by id and combined with the current
                            // currencyId; if no account matches, bankAccount keeps its value from
                            // screen data.
                            bankAccount = BankAccountWithCurrency.create(account, currencyId)
                        }
                    }
                decrementLoading()
            }
        }
    }

    @Synchronized
    internal fun decrementLoading() {
        loading.value = --loadingCount > 0
    }
}

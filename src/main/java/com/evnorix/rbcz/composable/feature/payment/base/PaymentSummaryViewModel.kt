/*
 * Backs a payment summary screen, answering from the shared PaymentScreenData.paymentData which
 * optional fields are filled in. When a subclass turns on isFetchEnabled, onPageEntered leads to
 * fetchRecipientName, which asks PaymentsRepository for the recipient by account number and bank
 * code. A returned name is written back to the shared data and to recipientName. A counter drives
 * loadingState so it stays true while any request is pending.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.RecipientData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.utils.repositoryRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
open class PaymentSummaryViewModel @Inject constructor(
    protected val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    protected val paymentsRepository: PaymentsRepository,
    private val catalogsRepository: CatalogsRepository,
    private val transactionsRepository: TransactionsRepository
) : ViewModel() {

    val loadingState = MutableLiveData(false)
    /**
     * Requests in flight; two starts and one finish leave 1, so loading stays true.
     */
    private var pendingCount = 0
    val conversionInfo = MutableLiveData<PaymentConversionInfoResponse>()
    /**
     * Taken from the shared payment data, or a new RecipientData when there is none.
     */
    var recipient =
        PaymentScreenData.paymentData?.recipient ?: RecipientData("")
    /**
     * Blank names become null, so onPageEntered treats them as missing and may fetch.
     */
    val recipientName =
        MutableLiveData<String?>(recipient.name?.takeIf { it.isNotBlank() })
    open val errorCode : Int? = null

    // Subclasses may supply extra text; there is none by default.
    open fun getAdditionalInfo(): String? = null

    private fun fetchRecipientName(id: PageId) {
        // With no account number in addressLine2 there is nothing to look up, so loading is never
        // started.
        if (PaymentScreenData.paymentData?.addressLine2.isNullOrBlank()) return
        startLoading()
        viewModelScope.launch {
            repositoryRequest {
                paymentsRepository.getPaymentRecipient(
                    companyId = clientContext.clientId2,
                    name = null,
                    accountNumber = PaymentScreenData.paymentData?.addressLine2,
                    bankCode = PaymentScreenData.paymentData?.addressLine3,
                    pageId = id
                )
            }.onAnySuccess { model ->
                model?.nameOrDefault?.let {
                    // The name is stored both here and in the shared data, so other readers of
                    // PaymentScreenData see it too.
                    recipient = recipient.copy(name = it)
                    PaymentScreenData.paymentData?.recipient = recipient
                    recipientName.value = it
                }
            }
            // Reached once the request has returned, successful or not, balancing the startLoading
            // above.
            finishLoading()
        }
    }

    fun hasPaymentReference(): Boolean {
        // run on a nullable receiver makes a missing paymentData count as absent; the other has
        // methods work the same way.
        return PaymentScreenData.paymentData?.description.run { !isNullOrBlank() }
    }

    fun hasPaymentNote(): Boolean {
        return PaymentScreenData.paymentData?.bankCode.run { !isNullOrBlank() }
    }

    fun hasDocumentNumber(): Boolean {
        return PaymentScreenData.paymentData?.branchCode.run { !isNullOrBlank() }
    }

    fun hasTransferPurpose(): Boolean {
        return PaymentScreenData.paymentData?.sortCode.run { !isNullOrBlank() }
    }

    fun hasPayeeAccount(): Boolean {
        return PaymentScreenData.paymentData?.accountNumber.run { !isNullOrBlank() }
    }

    @Synchronized
    protected fun startLoading() {
        pendingCount += 1
        loadingState.value = pendingCount > 0
    }

    @Synchronized
    protected fun finishLoading() {
        pendingCount -= 1
        loadingState.value = pendingCount > 0
    }

    /**
     * Both default to false, so the base class never fetches.
     */
    open val isSubmitEnabled: Boolean = false
    open val isFetchEnabled: Boolean = false

    fun onPageEntered(id: PageId) {
        // After a successful fetch the name is set, so entering the page again does not fetch.
        if (isFetchEnabled && recipientName.value.isNullOrEmpty()) {
            fetchRecipientName(id)
        }
    }
}

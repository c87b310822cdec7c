/*
 * Drives the summary screen of a payment whose details live in the shared PaymentScreenData and
 * FpoPaymentScreenData objects, which this class reads and partly writes. On construction it
 * checks balance and currency, then asks the payments repository for conversion details and for
 * bank branch details, wrapping each fetch in the base class's startLoading and finishLoading.
 * Results are published through its LiveData fields and the inherited conversionInfo, and the
 * branch response is also written back into the shared payment data. Order in init matters: the
 * conversion request is built before the branch fetch starts, so it carries whatever branchInfo
 * the shared data already held.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoBankCodeFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.util.isZero
import com.evnorix.rbcz.utils.repositoryRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FpoPaymentSummaryViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    context: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository
) : PaymentSummaryViewModel(context, accountsRepository, paymentsRepository, catalogsRepository, transactionsRepository) {

    /**
     * Holds the validation message; null means no problem was found.
     */
    internal val errorMessage : MutableLiveData<String> = MutableLiveData()
    /**
     * Mirrors the branch info saved into the shared payment data once the lookup succeeds; stays
     * null otherwise.
     */
    internal val bankBranchInfo : MutableLiveData<BankBranchInfoResponse?> = MutableLiveData(null)
    internal val bankBranchFailed : MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Runs in the constructor; the two fetches launch coroutines and return at once.
     */
    init {
        validateBalance()
        fetchPaymentConversionInfo()
        fetchBankBranchInfo()
    }

    private val confirmEnabled = true
    private val editEnabled = true

    /**
     * Sets at most one message, checked in priority order. For example a limitAmount of -5 gives
     * ERR_PAY_004, exactly 0 gives ERR_PAY_093, and 100 with an account currency different from
     * memo gives ERR_PAY_092. A null limitAmount skips both balance checks.
     */
    private fun validateBalance() {
        errorMessage.value = null

        val instance = PaymentScreenData
        if (instance.paymentData?.limitAmount?.let { it < BigDecimal.ZERO } == true) {
            errorMessage.value = appContext.getString(R.string.ERR_PAY_004_payment_validation_insufficient_balance)
        }
        else if (instance.paymentData?.limitAmount?.isZero() == true) {
            errorMessage.value = appContext.getString(R.string.ERR_PAY_093_payment_validation_insufficient_balance_for_fee)
        }

        if (errorMessage.value == null) {
            // memo is treated as the payment currency here and in the conversion request.
            val paymentCurrency = instance.paymentData?.memo
            if (instance.selectedAccount?.selectedCurrency != paymentCurrency) {
                errorMessage.value = appContext.getString(R.string.ERR_PAY_092_SEPA_payment_validation_conversion_fee)
            }
        }
    }

    private fun fetchBankBranchInfo() {
        // The lookup runs only for codes not marked NonSwift; in that case no loading is started.
        if (FpoPaymentScreenData.bankCodeFormat == FpoBankCodeFormatType.NonSwift) {
            return
        }

        startLoading()

        viewModelScope.launch {
            // The value in notes, or an empty string, is sent as the lookup key, with the page id
            // chosen by resolvePageId.
            repositoryRequest { paymentsRepository.getBankBranchInfo(PaymentScreenData.paymentData?.notes ?: "", clientContext.clientId2, resolvePageId()) }.apply {

                onSuccess { response ->

                    PaymentScreenData.apply {
                        paymentData?.apply {
                            branchInfo = response
                            branchInfo?.apply {
                                // Fills the display country name from the catalog; it stays null
                                // when the catalog lacks the code.
                                localizedCountry = findCountry(response.country)?.data?.localizedName
                            }
                        }
                        bankBranchInfo.value = paymentData?.branchInfo
                    }

                    finishLoading()
                }

                onFailure {
                    // A failed lookup still lets the user submit, and the flag lets the screen
                    // react to the missing branch data.
                    FpoPaymentScreenData.submitEnabled = true
                    bankBranchFailed.value = true
                    finishLoading()
                }
            }
        }
    }

    private fun fetchPaymentConversionInfo() {

        // Cleared first so an earlier result is not shown while the new one loads.
        conversionInfo.value = null

        // An account already in the payment currency needs no conversion, so nothing is fetched.
        if (PaymentScreenData.selectedAccount?.selectedCurrency
                == PaymentScreenData.paymentData?.memo)
            return

        // A null request (no selected account id or no payment data) skips both the call and the
        // loading state.
        buildConversionRequest(clientContext.clientId2)?.let { request ->
            startLoading()
            viewModelScope.launch {
                repositoryRequestSuccessResponse {
                    paymentsRepository.getForeignConversionInfo(request, PaymentScreenData.pageId ?: PageId.EMPTY)
                }?.apply {
                    usedRate?.let {
                        // A rate is published only when all four sides are present; otherwise
                        // conversionInfo stays null.
                        if (it.leftValue != null && it.leftCurrency != null && it.rightValue != null && it.rightCurrency != null) {
                            conversionInfo.value = this
                        }
                    }
                }
                // Reached whether or not a usable rate arrived, so the loading started above is
                // ended.
                finishLoading()
            }
        }
    }

    fun getErrorMessage2() : MutableLiveData<String> {
        return this.errorMessage
    }

    fun getBankBranchInfo() : MutableLiveData<BankBranchInfoResponse?> {
        return this.bankBranchInfo
    }

    /**
     * Set to true when fetching the bank branch info fails
     */
    fun getBankBranchFailed() : MutableLiveData<Boolean> {
        return this.bankBranchFailed
    }

    /**
     * Gives callers the copy() of the shared payment data, or a default PaymentData when there is
     * none.
     */
    fun copyPaymentData() : PaymentData {
        return PaymentScreenData.paymentData?.copy() ?: PaymentData()
    }

    override fun getAdditionalInfo(): String? {
        return PaymentScreenData.paymentData?.getFormattedNarrative()
    }

    /**
     * Both flags return fixed true values.
     */
    override val isFetchEnabled: Boolean
        get() = editEnabled

    override val isSubmitEnabled: Boolean
        get() {
        return confirmEnabled
    }

    /**
     * Returns null when the selected account has no id or there is no payment data. A missing
     * amount becomes zero and a missing memo an empty string; one argument is a four-character
     * string built by seededChars from a computed seed.
     */
    private fun buildConversionRequest(clientId: Long): ForeignPaymentConversionInfoRequest? {
        PaymentScreenData.apply {
            val accountId = selectedAccount?.accountId ?: return null
            val data = paymentData ?: return null
            return ForeignPaymentConversionInfoRequest(
                clientId,
                accountId,
                data.amount ?: BigDecimal.ZERO,
                data.memo ?: "",
                selectedAccount?.selectedCurrency,
                null,
                data.narrative,
                null,
                data.branchInfo?.bic,
                data.branchInfo?.country,
                data.memo,
                String(seededChars((0x7948fab8 xor 0x45b8b34f) - 101)).intern(),
                false,
                null,
                null
            )
        }
    }

    /**
     * True only when branchName equals a fixed four-character string assembled from xor'd
     * constants; a null branchName gives false.
     */
    private fun isSepaPayment(): Boolean {
        val branchName = PaymentScreenData.paymentData?.branchName
        val cs = CharArray(4)
        cs[3] = (0x721b xor 0x725a).toChar()
        cs[1] = (cs[3].code xor 4).toChar()
        cs[0] = (cs[3].code xor 0x12).toChar()
        cs[2] = (cs[3].code xor 0x11).toChar()
        return branchName == String(cs).intern()
    }

    /**
     * Returns the first catalog item whose code equals countryCode, or null when the catalog is
     * null or nothing matches.
     */
    private fun findCountry(countryCode: String?): GenericCatalogsBottomSheetItem<Country>? = PaymentScreenData.catalogItems?.find { it.data.code == countryCode }

    private fun resolvePageId() = when (isSepaPayment()) {
        true -> PageId.APP_ACCOUNTS_FPO_SEPA_NEWPAYMENT_SUMMARY
        false -> PageId.APP_ACCOUNTS_FPO_NEWPAYMENT_SUMMARY
    }

    /**
     * Position 1 comes from the seed and the other three chain from it by fixed xor steps, so the
     * same seed always yields the same characters.
     */
    private fun seededChars(seed: Int): CharArray {
        val cs = CharArray(4)
        cs[1] = (0x49d7 xor seed).toChar()
        cs[3] = (cs[1].code xor 4).toChar()
        cs[0] = (cs[1].code xor 0x16).toChar()
        cs[2] = (cs[0].code xor 3).toChar()
        return cs
    }
}

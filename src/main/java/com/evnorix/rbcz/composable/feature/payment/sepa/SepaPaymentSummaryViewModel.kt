/*
 * Checks the session's selected account when the summary is built and, when the payment and
 * account currencies differ, asks for conversion information in the background. Validation runs
 * before the fetch and sets at most one error message, which the screen reads through a LiveData.
 * The fetch publishes the conversion result only when all four parts of its rate are present, and
 * then refreshes the summary. Both steps read shared values from AppSession at the moment they
 * run.
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.ConversionRepository
import com.evnorix.rbcz.api.repository.TransferRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryViewModel
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.util.AmountUtils
import com.evnorix.rbcz.utils.ApiCalls
import cz.rb.app.smartphonebanking.R
import hd.ResponseCallback
import java.math.BigDecimal
import kotlinx.coroutines.launch
import nd.AppSession

open class SepaPaymentSummaryViewModel(
    private val context: Context,
    accountsRepository: AccountsRepository,
    conversionRepository: ConversionRepository,
    catalogsRepository: CatalogsRepository,
    transferRepository: TransferRepository,
) : PaymentSummaryViewModel(
    accountsRepository,
    conversionRepository,
    catalogsRepository,
    transferRepository
) {

    /**
     * Null means the payment passed validation; otherwise it holds the first failing check's
     * message.
     */
    private val errorMessage = MutableLiveData<String?>()

    init {
        validatePayment()
        fetchPaymentConversionInfo()
    }

    /**
     * Kotlin runs initializers in declaration order, so this is assigned after the init block, and
     * isInitialized() returns false while that block runs.
     */
    private val initialized = true

    /**
     * Checks run in priority order and only the first failure is kept. For example, a balance of
     * -5 sets ERR_PAY_004, and the currency check is then skipped because the message is no longer
     * null.
     */
    private fun validatePayment() {
        errorMessage.value = null

        val balance = AppSession.selectedAccount?.balance
        if (balance != null) {
            if (balance < BigDecimal.ZERO) {
                errorMessage.value = context.getString(
                    R.string.ERR_PAY_004_payment_validation_insufficient_balance
                )
            } else if (AmountUtils.isInsufficientForFee(balance)) {
                errorMessage.value = context.getString(
                    R.string.ERR_PAY_093_payment_validation_insufficient_balance_for_fee
                )
            }
        }

        // Nullable values compare equal only when both are null, so a missing currency on just one
        // side counts as a mismatch.
        if (
            errorMessage.value == null &&
            AppSession.selectedCurrencyAccount?.selectedCurrency != AppSession.selectedAccount?.currency
        ) {
            errorMessage.value = context.getString(
                R.string.ERR_PAY_092_SEPA_payment_validation_conversion_fee
            )
        }
    }

    private fun fetchPaymentConversionInfo() {
        // Cleared before the early return so a same-currency payment never shows an older
        // conversion.
        conversionInfoLiveData.value = null
        if (AppSession.selectedCurrencyAccount?.selectedCurrency == AppSession.selectedAccount?.currency) {
            return
        }

        clearConversion()

        // A null request returns here without calling refreshSummary.
        val request = buildConversionRequest(paymentInput.amount) ?: return

        viewModelScope.launch {
            ApiCalls.callApi({
                conversionRepository.fetchConversionInfo(
                    request,
                    AppSession.responseCallback ?: ResponseCallback.EMPTY
                )
            })?.let {
                // If any part of the rate is missing, the LiveData stays null.
                if (
                    it.usedRate?.leftValue != null &&
                    it.usedRate?.leftCurrency != null &&
                    it.usedRate?.rightValue != null &&
                    it.usedRate?.rightCurrency != null
                ) {
                    conversionInfoLiveData.value = it
                }
            }
            // This runs even when the call yields null or the rate is incomplete.
            refreshSummary()
        }
    }

    /**
     * Returns null if there is no currency-account id or no selected account. A missing target
     * amount becomes zero, and a missing currency becomes an empty string.
     */
    private fun buildConversionRequest(amount: Long): ForeignPaymentConversionInfoRequest? {
        val sourceCurrencyAccount = AppSession.selectedCurrencyAccount?.accountId ?: return null
        val targetAccount = AppSession.selectedAccount ?: return null

        return ForeignPaymentConversionInfoRequest(
            amount,
            sourceCurrencyAccount,
            targetAccount.amount ?: BigDecimal.ZERO,
            targetAccount.currency ?: "",
            AppSession.selectedCurrencyAccount?.selectedCurrency,
            null,
            targetAccount.accountName,
            null,
            targetAccount.bankBranchInfo?.bic,
            targetAccount.bankBranchInfo?.country,
            targetAccount.currency,
            String(buildChars(1863160659 - 634740280 - 1)).intern(),
            false,
            null,
            null
        )
    }

    /**
     * Read from the session each time it is called, so it reflects the current selection.
     */
    override fun getAccountNumber(): String? = AppSession.selectedAccount?.number

    override fun isInitialized(): Boolean = initialized

    fun getErrorMessage(): MutableLiveData<String?> = errorMessage

    // Builds the characters of an encoded string constant from the given seed.
    private fun buildChars(seed: Int): CharArray {
        val chars = CharArray(4)
        // Computed first because the other three characters are derived from it with fixed XOR
        // masks.
        chars[1] = (0x355f xor seed).toChar()
        chars[3] = (chars[1].code xor 4).toChar()
        chars[0] = (chars[1].code xor 0x16).toChar()
        chars[2] = (chars[1].code xor 0x15).toChar()
        return chars
    }
}

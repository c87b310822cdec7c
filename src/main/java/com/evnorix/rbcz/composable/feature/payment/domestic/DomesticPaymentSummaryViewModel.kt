/*
 * Builds the state of the domestic payment summary screen from the shared PaymentScreenData. At
 * construction, the init block compares the account's selected currency with the payment's memo
 * and with the recipient account to pick a conversion alert. For recurring payments it then
 * replaces that alert with an instant-payment alert. When the currencies differ, it asks the
 * payments repository for conversion info. A complete rate is stored in conversionInfo and also
 * writes a limit amount and tag back into the shared payment data.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.composable.common.utils.stripHtml
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.DomesticPaymentConversionInfoRequest
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
open class DomesticPaymentSummaryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    accountsRepository: AccountsRepository,
    paymentsRepository: PaymentsRepository,
    catalogsRepository: CatalogsRepository,
    transactionsRepository: TransactionsRepository,
) : PaymentSummaryViewModel(
    clientContext = clientContext,
    accountsRepository = accountsRepository,
    paymentsRepository = paymentsRepository,
    catalogsRepository = catalogsRepository,
    transactionsRepository = transactionsRepository,
) {

    /**
     * These LiveData fields are declared above the init block so they are already initialised when
     * init writes to them; Kotlin runs property initialisers and init blocks in declaration order.
     */
    val alertMessage = MutableLiveData<String>(null)
    val alertVisible = MutableLiveData(false)

    init {
        // Warn when the payment currency differs from the currency selected on the account
        val selectedCurrency = PaymentScreenData.selectedAccount?.selectedCurrency
        // The payment's memo is treated as the payment currency code, and it is only read when the
        // account has a selected currency.
        val currencyCode = if (selectedCurrency != null) PaymentScreenData.paymentData?.memo else null
        if (selectedCurrency != null && currencyCode != null) {
            if (selectedCurrency != currencyCode) {
                fetchPaymentConversionInfo()
                // Both conversion branches set a message but leave the alert hidden; only the
                // recurring branch below can make it visible.
                alertVisible.value = false
                alertMessage.value = context.getString(R.string.payment_validation_alert_currency_conversion)
            } else {
                // In this branch the selected currency equals currencyCode, so the alert fires
                // only when the recipient's main currency differs and the recipient has no active
                // folder in that currency.
                val isDifferentCurrency = recipient.account?.accountMainCurrencyCode != selectedCurrency
                val isSameCurrencyAccount = recipient.account?.isActiveCurrencyFolder(currencyCode) == true
                if (recipient.hasAccount && isDifferentCurrency && !isSameCurrencyAccount) {
                    alertVisible.value = false
                    alertMessage.value = context.getString(R.string.payment_validation_alert_currency_conversion_own_accounts)
                }
            }
        }
        // This branch runs last, so for recurring payments it overwrites any currency message set
        // above. The alert is shown only when the payment is immediate.
        PaymentScreenData.paymentData?.takeIf { it.isRecurring }?.let {
            alertVisible.value = it.isImmediate
            alertMessage.value = stripHtml(context.getString(
                if (it.isImmediate) R.string.instant_payment_summary_alert_allow_instant_as_standard
                else R.string.instant_payment_summary_alert_allow_instant_only
            ))
        }
    }

    val conversionAllowed: Boolean = true
    val instantPaymentAllowed: Boolean = true

    private fun fetchPaymentConversionInfo() {
        // Clears any earlier result first, so a failed or skipped fetch leaves no stale rate.
        conversionInfo.value = null
        // With no selected account or payment data, there is no request, and loading is never
        // started.
        val request = buildConversionInfoRequest(clientContext.clientId2) ?: return
        startLoading()
        viewModelScope.launch {
            repositoryRequestSuccessResponse {
                paymentsRepository.getDomesticConversionInfo(request, PaymentScreenData.pageId ?: PageId.EMPTY)
            }?.takeIf {
                val usedRate = it.usedRate
                // A response is accepted only when all four sides of usedRate are present;
                // otherwise conversionInfo stays null.
                usedRate?.leftValue != null &&
                        usedRate.leftCurrency != null &&
                        usedRate.rightValue != null &&
                        usedRate.rightCurrency != null
            }?.also { payment ->
                conversionInfo.value = payment
                // The limit is the selected balance minus the converted amount; for example, a
                // balance of 1000 and an amount of 250 give a limitAmount of 750. It is null when
                // there is no balance.
                PaymentScreenData.paymentData?.also { payment2 ->
                    payment2.limitAmount = PaymentScreenData.getSelectedBalance()?.subtract(payment.amount)
                    payment2.tag = PaymentScreenData.selectedAccount?.selectedCurrency
                }
            }
            // Runs whether or not the response was accepted, which ends the loading that
            // startLoading began.
            finishLoading()
        }
    }

    /**
     * Returns null if there is no account id or payment data. A missing amount becomes zero, a
     * missing memo becomes an empty currency, and addressLine1–3 supply the credit prefix, account
     * number and bank code.
     */
    open fun buildConversionInfoRequest(clientId: Long): DomesticPaymentConversionInfoRequest? {
        return PaymentScreenData.selectedAccount?.accountId?.let { accountId ->
            PaymentScreenData.paymentData?.let { paymentData ->
                DomesticPaymentConversionInfoRequest(
                    clientId = clientId,
                    accountId = accountId,
                    amount = paymentData.amount ?: BigDecimal.ZERO,
                    currencyId = paymentData.memo.orEmpty(),
                    debitCurrencyId = PaymentScreenData.selectedAccount?.selectedCurrency,
                    creditAccountNumberPrefix = paymentData.addressLine1,
                    creditAccountNumber = paymentData.addressLine2,
                    creditBankCode = paymentData.addressLine3,
                    expressPayment = false,
                    advantageousFxRate = null,
                    noCharges = null,
                )
            }
        }
    }

    fun isPaymentFlagged(): Boolean = PaymentScreenData.qrFlag

    fun resetInstantPayment() {
        // Does nothing when there is no payment data.
        PaymentScreenData.paymentData?.isActive = false
    }
}

/*
 * Builds a domestic payment template request from the shared PaymentScreenData state and sends it
 * through the payments repository. It goes either to saveDpoTemplate or to createDpoTemplate with
 * a session id. Both use the template-create page id, so screen data, including a selected
 * account, must be set first.
 */
package com.evnorix.rbcz.composable.feature.payment.domestic

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.composable.feature.payment.base.PaymentTemplateStoreViewModel
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody
import com.evnorix.rbcz.util.Utils
import com.evnorix.rbcz.util.nullIfZero

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class DomesticPaymentTemplateStoreViewModel @Inject constructor(
    context: MchClientContext,
    repository: PaymentsRepository
) : PaymentTemplateStoreViewModel(context, repository) {

    override suspend fun fetchLocalTemplate(): RepositoryResponse<out PaymentTemplate> {
        return paymentsRepository.saveDpoTemplate(
            body = buildRequestBody(),
            pageId = PageId.APP_ACCOUNTS_TEMPLATE_CREATE,
        )
    }

    override suspend fun fetchRemoteTemplate(): RepositoryResponse<out PaymentTemplate> {

        val sourceData = PaymentScreenData.sourceData
        // Forced with !! below, so a missing source data, editing data or value throws a
        // NullPointerException instead of sending the request.
        val challengeToken = sourceData?.editingData?.value
        return paymentsRepository.createDpoTemplate(
            sessionId = challengeToken!!,
            body = buildRequestBody(),
            pageId = PageId.APP_ACCOUNTS_TEMPLATE_CREATE,
        )
    }

    /**
     * Reads PaymentScreenData at each call, so the body reflects the current screen state.
     */
    private fun buildRequestBody(): PaymentsDpoTemplatesRequestBody {
        val paymentData = PaymentScreenData.paymentData
        val sourceData = PaymentScreenData.sourceData
        val templateData = sourceData?.templateData

        return PaymentsDpoTemplatesRequestBody().apply {
            clientId = clientContext.clientId2

            paymentTemplateName = templateData?.reference
            // Forced non-null, so with no selected account or no account id the body throws before
            // any repository call.
            debitAccountId = PaymentScreenData.selectedAccount?.accountId!!
            debitAccountCurrencyId = PaymentScreenData.selectedAccount?.selectedCurrency
            creditAccountNumber = Utils.emptyIfNull(paymentData?.addressLine2)
            creditAccountNumberPrefix = Utils.emptyIfNull(paymentData?.addressLine1)
            creditBankCode = paymentData?.addressLine3
            // Null amount stays null, and a null from nullIfZero also leaves amount null;
            // otherwise the value is sent as its string.
            amount = paymentData?.amount?.nullIfZero()?.toString()
            currencyId = paymentData?.memo
            myNote = paymentData?.branchCode
            messageForPayee = paymentData?.sortCode
            variableSymbol = paymentData?.description
            specificSymbol = paymentData?.accountNumber
            constantSymbol = paymentData?.bankCode
        }
    }
}

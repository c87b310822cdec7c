/*
 * Creates and updates SEPA payment templates by turning the payment state held in AppSession into
 * a PaymentsSepaTemplatesRequestBody for the repository. createTemplate and updateTemplate both
 * build the body at call time, so each sends whatever selected account, template and debit account
 * AppSession holds at that moment. An update also needs an id from AppSession.templateReference().
 */
package com.evnorix.rbcz.composable.feature.payment.sepa

import com.evnorix.rbcz.composable.feature.payment.base.BasePaymentViewModel
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreditBank
import com.evnorix.rbcz.data.mch.model.response.Creditor
import com.evnorix.rbcz.data.mch.model.response.CreditorAddress
import com.evnorix.rbcz.util.AmountUtils
import callback.ResponseCallback
import session.AppSession

class SepaPaymentTemplateStoreViewModel : BasePaymentViewModel() {

    private fun buildRequestBody(): PaymentsSepaTemplatesRequestBody {
        val selectedAccount = AppSession.selectedAccount()
        val selectedTemplate = AppSession.selectedTemplate()
        return PaymentsSepaTemplatesRequestBody().apply {
            clientId = repository.clientId
            paymentTemplateName = selectedTemplate?.name()
            // A debit account with a non-null id is required here. Without one, the !! throws a
            // NullPointerException before any request is sent.
            debitAccountId = AppSession.debitAccount()?.accountId!!
            debitAccountCurrencyId = AppSession.debitAccount()?.selectedCurrency
            creditAccountNumber = selectedAccount?.creditAccountNumber()
            // The amount goes through AmountUtils.normalize only when present, and a null amount
            // stays null.
            amount = selectedAccount?.amount()?.let { AmountUtils.normalize(it) }
            currencyId = selectedAccount?.currencyId()
            payerReference = selectedAccount?.payerReference()
            messageForPayee = selectedAccount?.messageForPayee()
            // A creditor is always attached. With no selected account, its name and address fields
            // are all null, and the country is sent as its code.
            creditor = Creditor(
                name = selectedAccount?.creditorName(),
                address = CreditorAddress(
                    street = selectedAccount?.creditorStreet(),
                    city = selectedAccount?.creditorCity(),
                    country = selectedAccount?.creditorCountry()?.code
                )
            )
            // creditBank is set only when bank info exists. Otherwise it keeps the request body's
            // default.
            selectedAccount?.creditBankInfo()?.let { creditBankResponse ->
                creditBank = CreditBank(
                    bic = creditBankResponse.bic,
                    name = creditBankResponse.name,
                    address = CreditorAddress(
                        street = creditBankResponse.street,
                        city = creditBankResponse.city,
                        country = creditBankResponse.country
                    )
                )
            }
        }
    }

    override suspend fun createTemplate(): PaymentTemplate? {
        return repository.createSepaTemplate(
            body = buildRequestBody(), responseCallback = ResponseCallback.APP_ACCOUNTS_TEMPLATE_CREATE
        )
    }

    override suspend fun updateTemplate(): PaymentTemplate? {
        val templateId = AppSession.templateReference()?.id()
        // Without a template id, no request is sent and null is returned.
        if (templateId != null) {
            return repository.updateSepaTemplate(
                templateId = templateId,
                body = buildRequestBody(),
                responseCallback = ResponseCallback.APP_ACCOUNTS_TEMPLATE_CREATE
            )
        }
        return null
    }
}

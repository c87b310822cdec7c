/*
 * Loads the detail of one ordinary payment template for the recipient picker through
 * paymentsRepository.getPaymentTemplateDetail.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesDetailResponse

internal suspend fun PaymentRecipientPickerViewModel.fetchTemplateDetail(template: PaymentOrderTemplate): RepositoryResponse<PaymentsTemplatesDetailResponse> {
    // Uses the same client id and accountsTemplatesPage arguments as fetchFpoTemplateDetail but
    // yields PaymentsTemplatesDetailResponse; the result of the suspending call goes straight back
    // to the caller.
    return paymentsRepository.getPaymentTemplateDetail(clientContext.clientId2,  template.templateId, accountsTemplatesPage)
}

/*
 * Loads the detail of one FPO template for the recipient picker by handing the request to the view
 * model's paymentsRepository.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.response.PaymentsFpoTemplateDetailResponse

internal suspend fun PaymentRecipientPickerViewModel.fetchFpoTemplateDetail(template: PaymentOrderTemplate): RepositoryResponse<PaymentsFpoTemplateDetailResponse> {
    // Sends the template's templateId together with clientContext.clientId2 and
    // accountsTemplatesPage, and returns the repository's RepositoryResponse as is, so the caller
    // handles success or failure.
    return paymentsRepository.getFpoTemplateDetail(clientContext.clientId2,  template.templateId, accountsTemplatesPage)
}

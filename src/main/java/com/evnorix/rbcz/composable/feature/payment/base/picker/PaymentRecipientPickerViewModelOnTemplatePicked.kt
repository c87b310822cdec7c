package com.evnorix.rbcz.composable.feature.payment.base.picker

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PaymentOrderTemplate
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaTemplatesDetailResponse

/**
 * Fetches full detail for a selected SEPA payment template.
 */
internal suspend fun PaymentRecipientPickerViewModel.submitTemplateDetail(
    template: PaymentOrderTemplate
): RepositoryResponse<PaymentsSepaTemplatesDetailResponse> = paymentsRepository.getSepaTemplateDetail(
    clientContext.clientId2,
    template.templateId,
    accountsTemplatesPage
)

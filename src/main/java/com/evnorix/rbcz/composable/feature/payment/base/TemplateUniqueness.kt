/*
 * Calls the payments repository's getUniqueTemplate with the customer id, the given template name
 * and the page id, and returns its response directly.
 */
package com.evnorix.rbcz.composable.feature.payment.base

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse

suspend fun PaymentViewModel.fetchTemplateUniqueness(name: String): RepositoryResponse<PaymentTemplateUniqueResponse> {
    return paymentsRepository
        .getUniqueTemplate(
            getCustomerId(),
            name,
            getPageId(),
        )
}

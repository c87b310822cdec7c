package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse

/**
 * Passes the client id together with this screen's page id.
 */
internal suspend fun FpoPaymentDetailsViewModel.checkSwiftBic(swift: String): RepositoryResponse<CheckBicResponse> =
    paymentsRepository.checkBic(
        companyId = getCustomerId(),
        bic = swift,
        pageId = getPageId(),
    )

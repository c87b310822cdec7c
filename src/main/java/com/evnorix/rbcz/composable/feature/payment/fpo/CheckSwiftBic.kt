package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse

/**
 * Passes getTimestamp() as the token together with this screen's pageId.
 */
private suspend fun FpoPaymentDetailsViewModel.checkSwiftBic(swift: String): RepositoryResponse<CheckBicResponse> =
    paymentsRepository.checkBic(
        token = getTimestamp(),
        swift = swift,
        pageId = pageId,
    )

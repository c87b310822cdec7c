/*
 * Asks the payments repository for conversion info on a foreign payment and returns its
 * RepositoryResponse unchanged.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ForeignPaymentConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse

suspend fun PaymentDetailViewModel.fetchForeignConversionInfo(
    request: ForeignPaymentConversionInfoRequest
) : RepositoryResponse<PaymentConversionInfoResponse> {
    // The caller builds the request; this function only adds the payment detail page id.
    return paymentsRepository.getForeignConversionInfo(
        request = request,
        pageId = PageId.APP_ACCOUNTS_PAYMENTS_DETAIL
    )
}

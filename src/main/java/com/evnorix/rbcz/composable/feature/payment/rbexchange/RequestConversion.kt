/*
 * Fetches conversion info for a prepared request through the view model's payments repository and
 * returns the repository response.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.conversionInfo.ConversionConversionInfoRequest
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse

/**
 * Passes the request on unchanged with the APP_ACCOUNTS_NEWPAYMENT page id and returns the
 * RepositoryResponse without unwrapping it.
 */
internal suspend fun RbExchangeFormViewModel.requestConversion(
    request: ConversionConversionInfoRequest
): RepositoryResponse<PaymentConversionInfoResponse> =
    paymentsRepository.getConversionInfo(request, PageId.APP_ACCOUNTS_NEWPAYMENT)

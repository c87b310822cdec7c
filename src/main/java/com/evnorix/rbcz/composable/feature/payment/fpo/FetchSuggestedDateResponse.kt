/*
 * Asks the payments repository for a suggested value date for the given date, sending the customer
 * id, the page id and the current payment memo.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.util.FormattingUtils

import java.util.Date

internal suspend fun fetchSuggestedDateResponse(
    viewModel: FpoPaymentDetailsViewModel,
    date: Date
): RepositoryResponse<SuggestValueDateResponse> {
    // If the payment data or its memo is null, an empty string is sent, and the date is sent as
    // text in the app's date-time format.
    return viewModel.paymentsRepository.suggestValueDate(
        viewModel.getCustomerId(),
        305,
        PaymentScreenData.paymentData?.memo
            .orEmpty(),
        0,
        FormattingUtils.getDateTimeFormat().format(date),
        viewModel.getPageId(),
    )
}

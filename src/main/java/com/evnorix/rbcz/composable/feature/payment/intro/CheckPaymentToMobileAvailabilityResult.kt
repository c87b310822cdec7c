/*
 * Checks payment counters through paymentsPnmRepository for the client's clientId2, scoped to the
 * APP_PNM_STEP1_PHONE page.
 */
package com.evnorix.rbcz.composable.feature.payment.intro

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PnmCheckPaymentsCountersResponse

/**
 * The repository response is returned as is, so callers must handle both success and failure
 * themselves.
 */
internal suspend fun PaymentsIntroViewModel.checkPaymentToMobileAvailabilityResult(): RepositoryResponse<PnmCheckPaymentsCountersResponse> =
    paymentsPnmRepository.checkPaymentsCounters(clientContext.clientId2, PageId.APP_PNM_STEP1_PHONE)

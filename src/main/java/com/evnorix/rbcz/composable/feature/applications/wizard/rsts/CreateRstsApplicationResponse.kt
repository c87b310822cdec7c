/*
 * Sends the summary step's request body to rstsRepository, either updating or creating an
 * application depending on the shared ApplicationStepScreenData.applicationId, and passes the view
 * model's pageId with the call.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.data.mch.model.request.CreateRstsApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse

internal suspend fun RstsStepSummaryViewModel.createRstsApplicationResponse(
    requestBody: CreateRstsApplicationRequestBody,
): RepositoryResponse<CreateLoanApplicationResponse> = if (ApplicationStepScreenData.applicationId?.toInt() == 40) {
    rstsRepository.updateRstsApplication(
        requestBody = requestBody,
        pageId = pageId,
    )
} else {
    rstsRepository.createRstsApplication(
        requestBody = requestBody,
        pageId = pageId,
    )
}

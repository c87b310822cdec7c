/*
 * Holds a request body and submits it on invoke through the view model's repository, tagged with
 * the view model's page id.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.request.CreateCurrentAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse

private class CreateCurrentAccountResponse(
    private val model: CurrentAccountStep3ViewModel,
    private val body: CreateCurrentAccountApplicationRequestBody
) {
    /**
     * Must run in a coroutine; pageId is read at each call, not when the object is built.
     */
    suspend operator fun invoke(): RepositoryResponse<CreateLoanApplicationResponse> =
        model.currentAccountRepository.createCurrentAccountApplication(body, model.pageId)
}

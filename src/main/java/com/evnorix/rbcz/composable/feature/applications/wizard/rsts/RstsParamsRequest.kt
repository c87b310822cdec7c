/*
 * Requests the RSTS offer parameters from the view model's repository using the application id,
 * minor-product flag and page id; unlike the documents request, it needs no offer data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.RstsOfferParams

internal class RstsParamsRequest(private val viewModel: RstsStepSummaryViewModel) {
    suspend operator fun invoke(): RepositoryResponse<RstsOfferParams> {
        val repository = viewModel.rstsRepository
        val applicationId = viewModel.wizardInfo.applicationId
        return repository.getRstsOfferParams(
            applicationId,
            viewModel.isMinorProduct,
            viewModel.pageId,
        )
    }
}

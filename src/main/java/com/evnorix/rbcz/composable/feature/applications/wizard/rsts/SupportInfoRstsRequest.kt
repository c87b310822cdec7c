/*
 * Suspend helper that fetches RSTS support info from the view model's repository, wrapped in a
 * RepositoryResponse.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.SupportInfoRsts

private class SupportInfoRstsRequest(
    private val viewModel: RstsStepPersonalViewModel,
) {
    /**
     * Reads clientContext.id, isLegacyFlow and pageId on each call, passing pageId as rnp.
     */
    suspend operator fun invoke(): RepositoryResponse<SupportInfoRsts> =
        viewModel.rstsRepository.getSupportInfoRsts(
            clientContext = viewModel.clientContext.id,
            isLegacyFlow = viewModel.isLegacyFlow,
            rnp = viewModel.pageId,
        )
}

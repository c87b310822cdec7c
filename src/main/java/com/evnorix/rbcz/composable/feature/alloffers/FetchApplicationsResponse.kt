package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.ApplicationsResponse

/**
 * Sends the current client id together with the applications list page id.
 */
internal suspend fun AllOffersViewModel.fetchApplicationsResponse(): RepositoryResponse<ApplicationsResponse?> {
    return applicationsRepository.getApplicationsResponse(clientContext.clientId2, AllOffersViewModel.getPageId())
}

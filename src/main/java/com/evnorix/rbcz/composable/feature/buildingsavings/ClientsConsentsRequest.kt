/*
 * Requests the client's consents list for the fixed consents-settings page and returns the
 * repository's response directly, without the repositoryRequest wrapper.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.RstsConsent

internal suspend fun BuildingSavingsScreenViewModel.requestClientsConsents(): RepositoryResponse<List<RstsConsent>> =
    repository.getConsents(
        clientContext.clientId,
        PageId.APP_RSTS_CONSENTS_SETTINGS
    )

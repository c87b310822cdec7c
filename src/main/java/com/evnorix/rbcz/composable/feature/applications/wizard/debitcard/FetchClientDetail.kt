/*
 * Loads client detail with addresses and ids only, taking the selected holder from the step data.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.ClientDetail

/**
 * Both the selected account and the existing holder come from data, so both are passed as null
 * when data is null.
 */
private suspend fun DebitCardStep5ViewModel.fetchClientDetail(): RepositoryResponse<ClientDetail> =
    clientsRepository.getClientDetailFiltered(
        clientId = clientContext.clientId(),
        addresses = true,
        ids = true,
        roles = false,
        accounts = false,
        pca = false,
        selectedAccount = data?.selectedAccount,
        selectedHolder = data?.selectedExistingHolder,
        pageId = pageId,
    )

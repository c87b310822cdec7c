/*
 * Loads client detail for the step 5 view model, asking for addresses and ids but not roles,
 * accounts or pca.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.ClientDetail

/**
 * The holder comes from clientContext.holderId(), not the step data, and selectedAccount is null
 * when data is null.
 */
private suspend fun DebitCardStep5ViewModel.fetchBusinessClientDetail(): RepositoryResponse<ClientDetail> =
    clientsRepository.getClientDetailFiltered(
        clientId = clientContext.clientId(),
        addresses = true,
        ids = true,
        roles = false,
        accounts = false,
        pca = false,
        selectedAccount = data?.selectedAccount,
        selectedHolder = clientContext.holderId(),
        pageId = pageId,
    )

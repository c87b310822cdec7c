/*
 * Fetches the branch map for the current client from the branch repository, scoped to the view
 * model's pageId.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Branch

private suspend fun DebitCardStep5ViewModel.fetchSelectedBranchMap(): RepositoryResponse<Map<String, Branch>> =
    branchRepository.getBranchMap(clientContext.clientId, pageId)

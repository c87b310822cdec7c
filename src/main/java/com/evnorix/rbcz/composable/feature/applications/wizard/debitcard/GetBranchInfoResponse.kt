/*
 * Loads branch data for the selected bank account as a string-keyed map.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Branch

/**
 * Uses whichever account is selected when called.
 */
internal suspend fun DebitCardStep6ViewModel.getBranchInfoResponse(): RepositoryResponse<Map<String, Branch>> =
    branchRepository.getBranchMap(selectedBankAccount.id, pageId)

/*
 * Fetches consents for the selected bank account from consentsRepository, tagged with the page id.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse

/**
 * The map's keys are ignored; its values pass through l0() and are collected into the list of
 * requested ids.
 */
internal suspend fun DebitCardStep6ViewModel.getConsentsResponse(
    consentCodes: Map<String, String>,
): RepositoryResponse<GetConsentResponse> = consentsRepository.getConsentsByIds(
    selectedBankAccount.id,
    consentCodes.values.l0().toList(),
    pageId
)

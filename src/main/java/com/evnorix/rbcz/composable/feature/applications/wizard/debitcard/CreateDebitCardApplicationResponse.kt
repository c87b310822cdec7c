/*
 * Extension on DebitCardStep6ViewModel that hands a debit card application request body to
 * debitCardsRepository and returns the resulting contract document response.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.request.CreateDebitCardApplicationRequestBody

/**
 * Sends the body unchanged, together with the view model's pageId.
 */
internal suspend fun DebitCardStep6ViewModel.createDebitCardApplicationResponse(
    requestBody: CreateDebitCardApplicationRequestBody,
): RepositoryResponse<AccountTerminationContractDocument> = debitCardsRepository.getDebitCardContractDocument(
    requestBody,
    pageId
)

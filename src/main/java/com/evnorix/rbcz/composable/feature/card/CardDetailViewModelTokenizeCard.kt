/*
 * Enrolls the given card through the debit cards repository with the session client id and the
 * view model's enrollment device id and channel.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse

suspend fun CardDetailViewModel.tokenizeCardEnrollment(card: Card): RepositoryResponse<CardEnrollmentResponse> {
	// A card with no cardId is sent with an empty id.
	return debitCardsRepository.enrollDebitCard(
		clientId = sessionManager.getClientId(),
		cardId = card.cardId.orEmpty(),
		isVisa = card.isVisa(),
		deviceId = enrollmentDeviceId,
		channel = enrollmentChannel,
		testCode = pageId
	)
}

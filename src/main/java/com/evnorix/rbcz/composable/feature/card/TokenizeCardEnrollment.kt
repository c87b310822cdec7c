/*
 * Asks the view model's credit cards repository to enroll the card, using the client context id,
 * Visa flag, keys and page id; a null card id is sent as empty.
 */
package com.evnorix.rbcz.composable.feature.card

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse

internal suspend fun tokenizeCardEnrollment(
    model: CardDetailViewModel,
    card: Card
): RepositoryResponse<CardEnrollmentResponse> = model.creditCardsRepository.enrollCard(
    model.getClientContext().getId(),
    card.cardId ?: "",
    card.isVisa(),
    model.getCardNumberKey(),
    model.getDeviceKey(),
    model.getPageId()
)

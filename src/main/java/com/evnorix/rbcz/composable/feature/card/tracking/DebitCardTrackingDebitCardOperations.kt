package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.data.mch.model.DebitCard

// Only the most recent operation of the card is requested.
suspend fun DebitCardTrackingViewModel.loadDebitCardOperations(
    debitCard: DebitCard
) = loadAllDebitCardsOperations(debitCard.cardId.orEmpty(), 1)

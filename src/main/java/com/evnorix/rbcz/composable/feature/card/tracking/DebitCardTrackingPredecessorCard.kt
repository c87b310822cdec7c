/*
 * Fetches the card by predecessor id; the safe cast yields null unless it is a DebitCard.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import com.evnorix.rbcz.data.mch.model.DebitCard

suspend fun DebitCardTrackingViewModel.loadPredecessorCard(
    predecessorId: String
) = fetchCard(predecessorId) as? DebitCard

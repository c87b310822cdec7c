/*
 * Represents the in-app verification screen as loading, no cards, one card with its enrollment id,
 * or several cards grouped by a Long key.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo

sealed class InAppVerificationState {

    object LoadingState : InAppVerificationState()

    object NoCardState : InAppVerificationState()

    class OneCardState(
        val enrollmentId: Long,
        val card: CardWithEnrollmentInfo
    ) : InAppVerificationState()

    class MoreCardsState(
        val cards: Map<Long, List<CardWithEnrollmentInfo>>
    ) : InAppVerificationState()
}

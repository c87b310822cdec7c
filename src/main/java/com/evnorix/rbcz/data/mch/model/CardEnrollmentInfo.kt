/*
 * Serializable holder of a card's technical ID, wallet strings and enrollment tokens; the tokens
 * are exposed only as a new list sorted by each token's status priority.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable

class CardEnrollmentInfo(
    val technicalCardId: String?,
    val wallets: Array<String?>,
    private val tokens: Array<CardEnrollmentInfoToken>
) : Serializable {

    fun getTokensSortedByStatus(): List<CardEnrollmentInfoToken> {
        // sortedWith is stable, so tokens with equal priority keep their array order.
        return tokens.sortedWith(tokenStatusComparator)
    }

    companion object {
        // Orders tokens by ascending status priority
        private val tokenStatusComparator: Comparator<CardEnrollmentInfoToken> =
            Comparator<CardEnrollmentInfoToken> { first: CardEnrollmentInfoToken, second: CardEnrollmentInfoToken ->
                return@Comparator (first.getStatusPriority() - second.getStatusPriority())
            }
    }
}

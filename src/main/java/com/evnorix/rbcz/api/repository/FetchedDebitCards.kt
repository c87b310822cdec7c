/*
 * Applies a fetched debit card result to the repository by stamping the sync time and then storing
 * the cards in its local source.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.DebitCard
import org.threeten.bp.LocalDateTime

fun DebitCardsRepositoryImpl.applyFetchedDebitCards(debitCards: RepositoryResponse<List<DebitCard>>) {
    lastSyncTime = LocalDateTime.now()
    localSource.setDebitCards((debitCards as RepositoryResponse.Success<List<DebitCard>>).response)
}

package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Loads card lists for deeplink handling, one page at a time for the current client. A failed
 * request and a client with no cards both give an empty list, so callers cannot tell them apart.
 */
class DeeplinkDataManager(
    private val sessionManager: ISessionManager,
    private val debitCardsRepository: DebitCardsRepository,
    private val opportunitiesRepository: OpportunitiesRepository,
    private val gaasRepository: GaasRepository
) {

    // An unsuccessful request yields an empty list.
    suspend fun getCreditCards(id: PageId): List<CreditCard> =
        repositoryRequestSuccessResponse { creditCardsRepository.getCreditCardList(mchClientContext.clientId, false, false, id) } ?: emptyList()

    // An unsuccessful request yields an empty list.
    suspend fun getDebitCards(id: PageId): List<DebitCard> =
        repositoryRequestSuccessResponse { debitCardsRepository.getDebitCardsByStatus(mchClientContext.clientId, mchClientContext.client.isBussinesBanking(), 1, id) } ?: emptyList()
}

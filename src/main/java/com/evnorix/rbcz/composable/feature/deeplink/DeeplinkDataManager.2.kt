package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Every request made here identifies the client by clientContext.clientId2.
 */
class DeeplinkDataManager(
    private val clientContext: MchClientContext,
    private val accountsRepository: AccountsRepository,
    private val movementsRepository: MovementsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val gaasRepository: GaasRepository,
    private val loansRepository: LoansRepository,
    private val spbRepository: SpbRepository,
) {

    /**
     * offerId and refresh are passed on as given, including null.
     */
    suspend fun getOfferInfo(offerId: String?, refresh: String?, pageId: PageId): OfferInfoResponse? {
        return repositoryRequestSuccessResponse {
            spbRepository.getOfferInfo(
                clientId = clientContext.clientId2,
                offerId = offerId,
                refresh = refresh,
                pageId = pageId
            )
        }
    }

    // Returns the account marked as preferred, otherwise the first one
    @Throws(RequestException::class)
    suspend fun getPreferredOrFirstAccount(id: PageId): BankAccount? {
        // A null data list gives null. If several accounts are preferred, the first in list order
        // is used. The exception this method declares comes from the repository call; unlike the
        // other methods here, the call is not wrapped in repositoryRequestSuccessResponse.
        return accountsRepository.loadBankAccounts(
            clientId = clientContext.clientId2,
            useMockedData = false,
            pageId = id
        ).data?.let { data ->
            data.firstOrNull { it.preferred }
                ?: data.first()
        }
    }

    suspend fun getTransaction(movementId: String, pageId: PageId): Transaction? {
        return repositoryRequestSuccessResponse {
            // The movement id is sent as the request's reqId.
            movementsRepository.getTransaction(
                reqId = movementId,
                clientId = clientContext.clientId2,
                pageId = pageId
            )
        }
    }

}

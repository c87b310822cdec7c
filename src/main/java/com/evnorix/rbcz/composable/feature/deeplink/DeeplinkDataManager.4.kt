package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.OpportunityOfferCreateResponse
import com.evnorix.rbcz.exc.RequestException
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Loads data for deeplink targets. Every request is scoped to the client id taken from
 * clientContext.
 */
class DeeplinkDataManager(
    private val clientContext: MchClientContext,
    private val sessionManager: ISessionManager,
    private val debitCardsRepository: DebitCardsRepository,
    private val gaasRepository: GaasRepository,
    private val loansRepository: LoansRepository,
    private val accountsRepository: AccountsRepository,
) {

    /**
     * The offer fields are passed on unchanged, nulls included, together with the client id.
     */
    suspend fun createOpportunity(
        offerId: String?, offerCategory: String?,
        offerProductCode: String?,
        opportunityName: String?,
        salesTeam: String?,
        pageId: PageId,
    ): OpportunityOfferCreateResponse {
        val response = repositoryRequestSuccessResponse {
            opportunitiesRepository.createOpportunityOffer(
                clientContext.clientId,
                offerId,
                offerCategory,
                offerProductCode,
                opportunityName,
                salesTeam,
                pageId
            )
        }
        return response
    }

    /**
     * Declared so that Java callers see RequestException as a checked exception.
     */
    @Throws(RequestException::class)
    suspend fun getAccount(id: Long, pageId: PageId): BankAccount? {
        val clientId = clientContext.clientId
        val accountsResource = accountsRepository.loadBankAccounts(clientId, false, pageId)
        // Returns null when the resource carries no data and also when no account has this id. If
        // ids repeat, the first one in list order wins.
        return accountsResource.data?.firstOrNull { it.id == id }
    }

    /**
     * Insurances are requested per account, keyed by client id and accountId.
     */
    suspend fun getAccountInsurances(accountId: Long, pageId: PageId): AccountInsurancesResponse {
        val accountInsurances = repositoryRequestSuccessResponse {
            accountsRepository.fetchAccountInsurances(clientContext.clientId, accountId, pageId)
        }
        return accountInsurances
    }

}

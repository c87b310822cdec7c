package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.composable.feature.tracking.TrtManager
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.LoanInsuranceOfferResponse
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class DeeplinkDataManager(
    private val clientContext: MchClientContext,
    private val sessionManager: ISessionManager,
    private val creditCardsRepository: CreditCardsRepository,
    private val debitCardsRepository: DebitCardsRepository,
    private val opportunitiesRepository: OpportunitiesRepository,
    private val spbRepository: SpbRepository,
    private val catalogsRepository: CatalogsRepository,
    private val gaasRepository: GaasRepository,
    private val loansRepository: LoansRepository,
    private val accountsRepository: AccountsRepository,
    private val bannersRepository: BannersRepository,
    private val movementsRepository: MovementsRepository,
    private val trtManager: TrtManager,
) {

    /**
     * The repository call runs inside repositoryRequestSuccessResponse, so what a failed request
     * yields is decided by that helper.
     */
    suspend fun getLoanInsuranceOffer(
        loanId: String,
        loanCategory: String,
        occupationType: String?,
        id: PageId
    ): LoanInsuranceOfferResponse = repositoryRequestSuccessResponse {
        // The client id always comes from clientContext.clientId2, so callers pick only the loan
        // and page, never the client. occupationType is passed on as given, null included.
        loansRepository.getLoanInsuranceOffer(
            clientContext.clientId2,
            loanId,
            loanCategory,
            occupationType,
            id
        )
    }

    suspend fun getLoanInsurances(
        id: PageId,
    ): Map<String, CatalogStringTypeTexts> = repositoryRequestSuccessResponse {
        // These texts come from the catalogs repository for the given page id, not from the loans
        // repository.
        catalogsRepository.fetchNotificationTexts(id)
    }
}

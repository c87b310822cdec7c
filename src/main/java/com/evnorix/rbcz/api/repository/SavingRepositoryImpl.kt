package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CreateSavingAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNoticePeriodRequestBody
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOption
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import com.evnorix.rbcz.data.mch.model.response.SavingOfferParamsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Saving accounts: offers, notice periods and the application document. The notice periods are
 * those of the account selected in accountsRepository.
 */
class SavingRepositoryImpl(
    private val api: MchApi,
    private val accountsRepository: AccountsRepository
) : SavingRepository {

    override suspend fun getSavingOfferParams(savingId: Long, offerId: Long, pageId: PageId): RepositoryResponse<SavingOfferParamsResponse> =
        api.getSavingOfferParams(savingId, offerId, pageId).toRepositoryResponse()

    override suspend fun getNoticePeriodOptions(savingId: Long, pageId: PageId): RepositoryResponse<ArrayList<NoticePeriodOption>> {
        val accountId = accountsRepository.getSelectedBankAccount()?.accountId
            ?: return RepositoryResponse.Failure(IllegalStateException("No account selected"))
        return api.getNoticePeriods(accountId, savingId, pageId).toRepositoryResponse()
    }

    override suspend fun submitNoticePeriodOption(
        savingId: Long,
        offerId: Long,
        option: NoticePeriodOptionModel,
        pageId: PageId
    ): RepositoryResponse<TransactionIdResponse> =
        api.setNoticePeriod(
            SetNoticePeriodRequestBody(savingId, offerId, option.noticePeriodId, option.noticePeriodBankCode, option.validFrom),
            pageId
        ).toRepositoryResponse()

    override suspend fun getAccountTerminationDocument(
        applicationId: Long,
        productId: Long,
        accountId: Long,
        productCode: String,
        currencyId: String,
        noticePeriod: String,
        bonusRateRequested: Boolean,
        pageId: PageId
    ): RepositoryResponse<AccountTerminationContractDocument> =
        api.postSavingApplications(
            CreateSavingAccountApplicationRequestBody(
                applicationId, productId, accountId, productCode, currencyId, noticePeriod, bonusRateRequested
            ),
            pageId
        ).toRepositoryResponse()
}

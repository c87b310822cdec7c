/*
 * Declares the suspending contract for saving products: reading offer parameters and notice period
 * options, submitting a chosen notice period option, and fetching an account termination document.
 * Every call takes a PageId and wraps its result in RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOption
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOptionModel
import com.evnorix.rbcz.data.mch.model.response.SavingOfferParamsResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.exc.RequestException

interface SavingRepository {

    @Throws(RequestException::class)
    suspend fun getSavingOfferParams(savingId: Long, offerId: Long, pageId: PageId): RepositoryResponse<SavingOfferParamsResponse>

    @Throws(RequestException::class)
    suspend fun getNoticePeriodOptions(savingId: Long, pageId: PageId): RepositoryResponse<ArrayList<NoticePeriodOption>>

    /**
     * Takes the same savingId and offerId pair as getSavingOfferParams and returns a
     * TransactionIdResponse rather than the submitted option.
     */
    @Throws(RequestException::class)
    suspend fun submitNoticePeriodOption(
        savingId: Long,
        offerId: Long,
        option: NoticePeriodOptionModel,
        pageId: PageId): RepositoryResponse<TransactionIdResponse>

    /**
     * Notice period and currency arrive as plain strings here, unlike the typed option in
     * submitNoticePeriodOption.
     */
    @Throws(RequestException::class)
    suspend fun getAccountTerminationDocument(applicationId: Long,
                                              productId: Long,
                                              accountId: Long,
                                              productCode: String,
                                              currencyId: String,
                                              noticePeriod: String,
                                              bonusRateRequested: Boolean,
                                              pageId: PageId): RepositoryResponse<AccountTerminationContractDocument>
}

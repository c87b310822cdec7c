/*
 * Declares the suspend contract for submitting a mobility application and fetching the bank list
 * for it. Both calls take a PageId and return a RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.MobilityApplicationRequest
import com.evnorix.rbcz.data.mch.model.response.MobilityApplicationResponse
import com.evnorix.rbcz.exc.RequestException

interface MobilityRepository {

    /**
     * body is nullable, so a caller may submit without a request payload.
     */
    @Throws(RequestException::class)
    suspend fun postMobilityApplications(
        body: MobilityApplicationRequest?,
        pageId: PageId
    ): RepositoryResponse<MobilityApplicationResponse>

    @Throws(RequestException::class)
    suspend fun getMobilityBankCodes(
        pageId: PageId
    ): RepositoryResponse<Array<BankInfo>>

}

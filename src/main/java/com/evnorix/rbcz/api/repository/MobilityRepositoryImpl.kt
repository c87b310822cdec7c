/*
 * Implements MobilityRepository over MchApi and turns each API result into a RepositoryResponse.
 * Applications always go to the network. Bank codes come from the local source when it has them;
 * otherwise they come from MchApi and are then saved there.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.MobilityLocalSource
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.MobilityApplicationRequest
import com.evnorix.rbcz.data.mch.model.response.MobilityApplicationResponse
import com.evnorix.rbcz.network.MchApi

internal class MobilityRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: MobilityLocalSource,
) : MobilityRepository {

    override suspend fun postMobilityApplications(
        body: MobilityApplicationRequest?,
        pageId: PageId
    ): RepositoryResponse<MobilityApplicationResponse> {

        return mchApi.createMobilityApplication(
            body = body,
            pageId = pageId
        ).toRepositoryResponse()
    }

    override suspend fun getMobilityBankCodes(
        pageId: PageId
    ): RepositoryResponse<Array<BankInfo>> {
        // Cached bank codes are served without a network call
        localSource.getBankInfo()?.let {
            // pageId goes unused on this path, since no request is made.
            return RepositoryResponse.Success(it)
        }

        // The array handed to onSuccess is saved, so the check above can answer later calls.
        return mchApi.getMobilityBanks(
            pageId = pageId,
        ).toRepositoryResponse().onSuccess { response ->
            localSource.setBankInfo(response)
        }
    }
}

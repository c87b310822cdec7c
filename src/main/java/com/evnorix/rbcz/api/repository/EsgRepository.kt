/*
 * Suspend calls for carbon-footprint data and eco tips; each wraps its payload in a
 * RepositoryResponse and takes a PageId.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.composable.feature.esg.CarbonFootprintModel
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.EcoTipResponse

interface EsgRepository {
    suspend fun getCarbonFootprint(
        accountId: Long,
        type: Int,
        mchAuth: String,
        flowId: Int,
        traceId: String,
        pageId: PageId
    ): RepositoryResponse<CarbonFootprintModel>

    suspend fun getEcoTips(
        accountId: Long,
        partnerId: Int?,
        pageId: PageId
    ): RepositoryResponse<EcoTipResponse>

    /**
     * Besides accountId, this takes accountUid, and a fromDate/toDate range as plain strings that
     * are not checked here.
     */
    suspend fun getCarbonFootprintForPeriod(
        accountId: Long,
        accountUid: Long,
        mchAuth: String,
        fromDate: String,
        type: Int,
        toDate: String,
        pageId: PageId
    ): RepositoryResponse<CarbonFootprintModel>
}

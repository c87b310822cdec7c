/*
 * Implements RaiPay activation by passing the request and page id to MchApi.activateRaiPay and
 * converting its result with toRepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.RaiPayActivationRequest
import com.evnorix.rbcz.network.MchApi

class RaiPayRepositoryImpl(private val api: MchApi) : RaiPayRepository {

    /**
     * The return type is inferred and must fit the interface's RepositoryResponse<out
     * TransactionIdResponse>.
     */
    override suspend fun activateRaiPay(
        request: RaiPayActivationRequest,
        id: PageId
    ) = api.activateRaiPay(
        request = request,
        pageId = id,
    )
        .toRepositoryResponse()
}

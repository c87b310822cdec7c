package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.PaymentsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentsFpoTemplatesRequestBody
import com.evnorix.rbcz.network.MchApi

/**
 * Every call maps its MchApi result through toRepositoryResponse. Only bank codes use the local
 * source.
 */
class PaymentsRepositoryImpl(
    private val api: MchApi,
    private val localSource: PaymentsLocalSource
) : PaymentsRepository {


    override suspend fun getSepaPayment(
        orderId: Long,
        accountKey: Long,
        sessionId: String,
        branchId: String,
        orderType: String,
        pageId: PageId
    ) = api.getSepaPaymentOrderDetail(
        sessionId = sessionId,
        orderId = orderId,
        accountKey = accountKey,
        branchId = branchId,
        orderType = orderType,
        pageId = pageId
    ).toRepositoryResponse()

    override suspend fun createFpoTemplate(
        body: PaymentsFpoTemplatesRequestBody,
        pageId: PageId
    ) = api.createForeignPaymentTemplate(
        body = body,
        pageId = pageId
    ).toRepositoryResponse()

    /**
     * Bank codes come from the local source unless skipCache is set. A null from the local source
     * also falls through to the network call.
     */
    override suspend fun getBankCodes(pageId: PageId, skipCache: Boolean): RepositoryResponse<Array<BankInfo>> {
        val cached = if (skipCache) null else localSource.getBankInfos()
        if (cached != null) {
            return RepositoryResponse.Success(cached)
        }
        val response = api.getBanksSuggestion(String(charArrayOf((0x55a2 xor 0x5593).toChar())).intern(), pageId)
            .toRepositoryResponse()
        // A successful response refreshes the local cache
        if (response is RepositoryResponse.Success) {
            localSource.setBankInfos(response.data)
        }
        // Failures are returned unchanged and never touch the cache, so earlier cached bank infos
        // survive a failed refresh.
        return response
    }

    override suspend fun deleteSepaPaymentTemplate(
        orderId: Long,
        term: String,
        pageId: PageId
    ) = api.deleteSepaTemplate(
        term = term,
        orderId = orderId,
        pageId = pageId
    ).toRepositoryResponse()

}

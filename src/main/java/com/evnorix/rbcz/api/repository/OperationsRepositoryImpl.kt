/*
 * Deletes payments of one account through MchApi: the account id and payment ids are packed into a
 * request body and sent with the page id. The call's result is then converted to a
 * RepositoryResponse.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PaymentsDeleteRequestBody
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.network.MchApi

/**
 * @see OperationsRepository
 *
 * @param api [MchApi] implementation to access network requests
 */
class OperationsRepositoryImpl(private val api: MchApi) : OperationsRepository {

    override suspend fun deletePayments(
        accountId: Long,
        paymentIds: LongArray,
        pageId: PageId
    ): RepositoryResponse<PaymentsDeleteResponse> {
        // No check is made on paymentIds, so an empty array is still sent.
        val body = PaymentsDeleteRequestBody(accountId, paymentIds)
        return api.requestOperationDeletion(body, pageId).toRepositoryResponse()
    }
}

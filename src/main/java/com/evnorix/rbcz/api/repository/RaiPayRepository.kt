/*
 * Declares the RaiPay activation contract that RaiPayRepositoryImpl fulfils.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.RaiPayActivationRequest
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse

interface RaiPayRepository {

    /**
     * The out projection lets an implementation return a response typed with any
     * TransactionIdResponse subtype.
     */
    suspend fun activateRaiPay(
        request: RaiPayActivationRequest,
        id: PageId
    ): RepositoryResponse<out TransactionIdResponse>
}

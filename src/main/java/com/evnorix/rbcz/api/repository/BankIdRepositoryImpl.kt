/*
 * Each BankIdRepository operation is forwarded to MchApi, and the API result is converted with
 * toRepositoryResponse, so callers receive a RepositoryResponse. The class keeps no state besides
 * the injected MchApi, and its calls need no particular order.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.BankIdActivationRequest
import com.evnorix.rbcz.data.mch.model.request.BankIdDeactivationRequest
import com.evnorix.rbcz.data.mch.model.response.BankIdActivationStatusResponse
import com.evnorix.rbcz.network.MchApi

class BankIdRepositoryImpl(
    private val mchApi: MchApi
) : BankIdRepository {
    override suspend fun getActivationStatus(
        clientId: Long,
        id: PageId
    ): RepositoryResponse<BankIdActivationStatusResponse> {
        // clientId and the PageId are passed to the API unchanged, and toRepositoryResponse alone
        // shapes the returned status.
        return mchApi.getBankIdActivationStatus(clientId, id)
            .toRepositoryResponse()
    }

    override suspend fun activate(
        request: BankIdActivationRequest,
        id: PageId
    ): RepositoryResponse<Unit> {
        // The Unit payload means callers learn only whether activation succeeded.
        return mchApi.activateBankId(request, id)
            .toRepositoryResponse()
    }

    override suspend fun deactivate(
        request: BankIdDeactivationRequest,
        id: PageId
    ): RepositoryResponse<Unit> {
        // This call is the same as activate except for the deactivation request type.
        return mchApi.deactivateBankId(request, id)
            .toRepositoryResponse()
    }
}

package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.BankIdActivationRequest
import com.evnorix.rbcz.data.mch.model.request.BankIdDeactivationRequest
import com.evnorix.rbcz.data.mch.model.response.BankIdActivationStatusResponse

/**
 * Repository for bank id operations: get activation status, activate and deactivate.
 */
interface BankIdRepository {
    /**
     * Fetch current bank id activation status.
     */
    suspend fun getActivationStatus(clientId: Long, id: PageId): RepositoryResponse<BankIdActivationStatusResponse>

    /**
     * Activate bank id.
     */
    suspend fun activate(request: BankIdActivationRequest, id: PageId): RepositoryResponse<Unit>

    /**
     * Deactivate bank id.
     */
    suspend fun deactivate(request: BankIdDeactivationRequest, id: PageId): RepositoryResponse<Unit>
}

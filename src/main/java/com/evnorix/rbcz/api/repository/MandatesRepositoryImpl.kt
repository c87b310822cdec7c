/*
 * Forwards each mandate call to MchApi with the caller's arguments and converts the raw result
 * with toRepositoryResponse. Create, update and cancel return a TransactionIdResponse. The SIPO
 * lookup also supplies a fixed type argument, built in the companion object rather than taken from
 * the caller.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.CancelMandateRequest
import com.evnorix.rbcz.data.mch.model.request.CreateMandateRequest
import com.evnorix.rbcz.data.mch.model.request.UpdateMandateRequest
import com.evnorix.rbcz.data.mch.model.response.MandateSipoResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi

class MandatesRepositoryImpl(private val api: MchApi) : MandatesRepository {
    override suspend fun createMandate(
        request: CreateMandateRequest,
        id: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        api.createMandate(request, id).toRepositoryResponse()

    override suspend fun updateMandate(
        request: UpdateMandateRequest,
        id: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        api.updateMandate(request, id).toRepositoryResponse()

    override suspend fun cancelMandate(
        request: CancelMandateRequest,
        id: PageId,
    ): RepositoryResponse<TransactionIdResponse> =
        api.cancelMandate(request, id).toRepositoryResponse()

    /**
     * Maps mandateId onto the API's mandate_id parameter and passes state through unchanged; type
     * is not a parameter, so every call here queries the same type, rebuilt and interned on each
     * call from the constant seed.
     */
    override suspend fun getSipoMandates(
        accountId: Long,
        mandateId: Long,
        state: String,
        id: PageId,
    ): RepositoryResponse<List<MandateSipoResponse>> =
        api.getMandates(
            accountId = accountId,
            mandate_id = mandateId,
            state = state,
            type = String(typeChars((0x2b944fe3 xor 0xca41dea) - 34)).intern(),
            id = id
        ).toRepositoryResponse()

    private companion object {
        // Builds the characters of the type argument passed to getMandates.
        fun typeChars(seed: Int): CharArray {
            // Each slot is filled from seed or from a slot set earlier, so the assignment order
            // below matters: for instance cs[4] reads cs[13], which reads cs[7], which reads
            // cs[0].
            val cs = CharArray(17)
            cs[0] = (0x51a6 xor seed).toChar()
            // XOR with 0 leaves the code unchanged, so cs[7] always equals cs[0], and every other
            // slot depends on seed alone.
            cs[7] = (cs[0].code xor 0).toChar()
            cs[13] = (cs[7].code xor 0x15).toChar()
            cs[16] = (cs[13].code xor 0x11).toChar()
            cs[4] = (cs[13].code xor 2).toChar()
            cs[2] = (cs[7].code xor 0x15).toChar()
            cs[9] = (cs[7].code xor 5).toChar()
            cs[3] = (cs[4].code xor 0x1f).toChar()
            cs[12] = (cs[0].code xor 0x14).toChar()
            cs[8] = (cs[4].code xor 0x18).toChar()
            cs[6] = (cs[4].code xor 9).toChar()
            cs[5] = (cs[9].code xor 1).toChar()
            cs[15] = (cs[6].code xor 0xd).toChar()
            cs[10] = (cs[9].code xor 0x1b).toChar()
            cs[1] = (cs[7].code xor 2).toChar()
            cs[14] = (cs[9].code xor 0x11).toChar()
            cs[11] = (cs[3].code xor 0xf).toChar()
            return cs
        }
    }
}

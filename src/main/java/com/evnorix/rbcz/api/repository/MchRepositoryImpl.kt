/*
 * Implements MchRepository by forwarding every call to MchApi and wrapping the result with
 * toRepositoryResponse. No state beyond the API is held, and two methods build extra arguments
 * locally first.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.ClientsResponse
import com.evnorix.rbcz.network.MchApi

class MchRepositoryImpl(
    private val api: MchApi,
) : MchRepository {

    override suspend fun loadClients(id: PageId): RepositoryResponse<ClientsResponse> =
        api.getClients(id).toRepositoryResponse()

    override suspend fun loadDebitCards(clientId: Long, id: PageId): RepositoryResponse<List<DebitCard>> =
        api.getDebitCards(clientId, id).toRepositoryResponse()

    /**
     * productId arrives before contractNumber but getLoan receives contractNumber first, so keep
     * this order when editing.
     */
    override suspend fun getLoanDetail(
        productId: String,
        contractNumber: String,
        loanId: Long,
        id: PageId,
    ): RepositoryResponse<Loan> =
        api.getLoan(contractNumber, productId, loanId, id).toRepositoryResponse()

    override suspend fun loadMinimalAlertAmount(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Builds a four-character key in a fixed order (index 2, then 1, 0, 3), each char XORed
        // from the previous one, then interns the String.
        val key = CharArray(4).also { chars ->
            chars[2] = (0xffffa0bc.toInt() xor 0xffffa0c9.toInt()).toChar()
            chars[1] = (chars[2].code xor 7).toChar()
            chars[0] = (chars[1].code xor 6).toChar()
            chars[3] = (chars[0].code xor 0x11).toChar()
        }.concatToString().intern()

        return api.getMinimalAlertAmountCatalog(key, id).toRepositoryResponse()
    }

    override suspend fun getSuggestMandateAccounts(
        clientId: Long,
        isAlternate: Boolean,
        id: PageId,
    ): RepositoryResponse<Array<Account>> {
        // isAlternate only chooses between partner type codes 355 and 333.
        val partnerTypeEnumCode = if (isAlternate) 355 else 333
        // The loan purpose is fixed for every call.
        val purposeOfLoan = 4L

        // Client, partner type code, loan purpose, then the absent user location (latitude,
        // longitude).
        return api.suggestAccounts(clientId, partnerTypeEnumCode, purposeOfLoan, null, null, id)
            .toRepositoryResponse()
    }
}

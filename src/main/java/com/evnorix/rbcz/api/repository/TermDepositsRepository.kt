/*
 * Declares term-deposit operations: listing deposits for an account, reading one deposit's detail,
 * creating a deposit and fetching offer parameters for an amount and term. Every suspending method
 * takes a PageId, returns a RepositoryResponse and is marked @Throws(RequestException::class) for
 * Java callers.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.TermDepositDetail
import com.evnorix.rbcz.data.mch.model.TermDepositOfferParams
import com.evnorix.rbcz.data.mch.model.request.CreateTermDepositRequestBody
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.exc.RequestException

interface TermDepositsRepository {

    @Throws(RequestException::class)
    suspend fun getTermDeposits(
        accountId: Long,
        filterActive: Boolean,
        pageId: PageId
    ): RepositoryResponse<List<TermDeposit>>

    /**
     * These two are plain, non-suspending functions with no return value, so they can be called
     * outside a coroutine and report nothing back.
     */
    fun refreshTermDeposits()
    fun clearCachedDeposits()

    @Throws(RequestException::class)
    suspend fun getTermDepositDetail(
        accountId: Long,
        reference: String,
        pageId: PageId
    ): RepositoryResponse<TermDepositDetail>

    /**
     * Same parameters and result type as getTermDepositDetail.
     */
    @Throws(RequestException::class)
    suspend fun getTermDepositDetailByReference(
        accountId: Long,
        reference: String,
        pageId: PageId
    ): RepositoryResponse<TermDepositDetail>

    /**
     * Returns a CreateLoanApplicationResponse rather than a deposit type.
     */
    @Throws(RequestException::class)
    suspend fun createTermDeposit(
        body: CreateTermDepositRequestBody,
        pageId: PageId
    ): RepositoryResponse<CreateLoanApplicationResponse>

    /**
     * Same parameters and result type as getTermDeposits.
     */
    @Throws(RequestException::class)
    suspend fun getTermDepositList(
        accountId: Long,
        filterActive: Boolean,
        pageId: PageId
    ): RepositoryResponse<List<TermDeposit>>

    /**
     * amount and termMonths are Longs, and this contract fixes no unit or range for them.
     */
    @Throws(RequestException::class)
    suspend fun getTermDepositOfferParams(
        amount: Long,
        termMonths: Long,
        pageId: PageId
    ): RepositoryResponse<TermDepositOfferParams>
}

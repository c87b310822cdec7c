/*
 * Turns caller parameters into MchApi calls for account movements and wraps each reply in a
 * RepositoryResponse. Both search methods fill a fresh MovementsSearchRequestBody field by field
 * and call different endpoints. On success they fetch long-keyed texts from CatalogsRepository and
 * attach them to the list through setMovementGroups. getTransactionDpoList is a fixed one-month
 * query that delegates to searchTransactionsSimple. The class holds no state beyond its two
 * injected dependencies, so calls need no particular order.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.MovementsReturnRequest
import com.evnorix.rbcz.data.mch.model.request.MovementsSearchRequestBody
import com.evnorix.rbcz.data.mch.model.response.TransactionDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.Formatter
import java.math.BigDecimal
import org.threeten.bp.LocalDate

class MovementsRepositoryImpl(
    private val api: MchApi,
    private val catalogsRepository: CatalogsRepository
) :  MovementsRepository {
    /**
     * Passes the ids to getMovement unchanged, with the page id given as a named argument.
     */
    override suspend fun getTransaction(movementId: String, clientId: Long, id: PageId) =
        api.getMovement(movementId, clientId, id = id).toRepositoryResponse()

    /**
     * The window is computed from LocalDate.now() twice, from one month back up to today. With
     * threeten, minusMonths clamps to a valid day, so 31 March gives 28 or 29 February. Only page
     * 1 is requested.
     */
    override suspend fun getTransactionDpoList(
        accountId: Long,
        clientId: Long,
        currencyId: String,
        id: PageId
    ) = searchTransactionsSimple(
        accountId = accountId,
        clientId = clientId,
        currencyId = currencyId,
        dateFrom = LocalDate.now().minusMonths(1),
        dateTo = LocalDate.now(),
        pageNumber = 1,
        pageKey = Constants.DEFAULT_RETRIES.toLong(),
        orderBy = String(orderByChars((15 - 664417968) xor 0xd85261e6.toInt())).intern(),
        id = id
    )

    override suspend fun searchTransactions(
        accountId: Long,
        clientId: Long,
        currencyId: String,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?,
        movementDirection: String?,
        movementGroup: Long?,
        partnerAccountBankCode: String?,
        partnerAccountName: String?,
        partnerAccountNumberPrefix: String?,
        partnerAccountNumber: String?,
        description: String?,
        fullText: String?,
        categories: String?,
        pageNumber: Int,
        pageKey: Long,
        sortKey: String?,
        orderBy: String,
        levelOfDetail: String?,
        co2FootPrintOnly: Boolean,
        id: PageId
    ): RepositoryResponse<TransactionDpoListResponse> {
        // A new body on every call means no filter left over from an earlier search can reach this
        // request.
        val body = MovementsSearchRequestBody()
        body.accountId = accountId
        body.currencyId = currencyId
        body.clientId = clientId
        // A null date stays null instead of being formatted, so that bound is simply absent from
        // the body; Formatter decides the text form.
        body.dateFrom = dateFrom?.let { Formatter.formatLocalDate(it) }
        body.dateTo = dateTo?.let { Formatter.formatLocalDate(it) }
        body.amountFrom = amountFrom
        body.amountTo = amountTo
        body.movementDirection = movementDirection
        // A single group is wrapped in a one-element list, so 7 becomes [7].
        body.movementGroups = if (movementGroup != null) listOf(movementGroup) else null
        body.partnerAccountBankCode = partnerAccountBankCode
        body.partnerAccountName = partnerAccountName
        body.partnerAccountNumberPrefix = partnerAccountNumberPrefix
        body.partnerAccountNumber = partnerAccountNumber
        body.description = description
        body.fullText = fullText
        body.categories = categories
        body.levelOfDetail = levelOfDetail
        body.co2FootPrintOnly = co2FootPrintOnly
        // pageNumber, pageKey and sortKey travel as separate call arguments, not inside the body.
        val response = api.searchMovements(pageNumber, pageKey, sortKey, body, id)
            .toRepositoryResponse()
        // The search outcome decides whether the catalog is fetched at all.
        return when (response) {
            is RepositoryResponse.Success -> {
                // The group texts are requested once per successful search, using the same page id
                // as the search.
                val groupsResponse = catalogsRepository.fetchLongKeyStringTexts(id)
                when (groupsResponse) {
                    is RepositoryResponse.Success -> {
                        // setMovementGroups changes the returned list object in place, and that
                        // same object is then returned.
                        response.response.setMovementGroups(groupsResponse.response)
                        response
                    }
                    is RepositoryResponse.EmptySuccess -> {
                        // An empty catalog still returns the movements, just without group texts
                        // attached.
                        response
                    }
                    is RepositoryResponse.Failure -> {
                        // A catalog failure replaces the whole result, so the caller gets that
                        // failure even though the movements were loaded.
                        groupsResponse
                    }
                }
            }
            is RepositoryResponse.EmptySuccess -> {
                // A fresh EmptySuccess is returned rather than the search response itself.
                RepositoryResponse.EmptySuccess()
            }
            is RepositoryResponse.Failure -> {
                response
            }
        }
    }

    /**
     * Builds the same body as searchTransactions, with two differences: co2FootPrintOnly is never
     * set, and the request goes to searchMovementHolds.
     */
    override suspend fun searchTransactionsSimple(
        accountId: Long,
        clientId: Long,
        currencyId: String,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        amountFrom: BigDecimal?,
        amountTo: BigDecimal?,
        movementDirection: String?,
        movementGroup: Long?,
        partnerAccountBankCode: String?,
        partnerAccountName: String?,
        partnerAccountNumberPrefix: String?,
        partnerAccountNumber: String?,
        description: String?,
        fullText: String?,
        categories: String?,
        pageNumber: Int,
        pageKey: Long,
        sortKey: String?,
        orderBy: String,
        levelOfDetail: String?,
        id: PageId
    ): RepositoryResponse<TransactionDpoListResponse> {
        val body = MovementsSearchRequestBody()
        body.accountId = accountId
        body.currencyId = currencyId
        body.clientId = clientId
        body.dateFrom = dateFrom?.let { Formatter.formatLocalDate(it) }
        body.dateTo = dateTo?.let { Formatter.formatLocalDate(it) }
        body.amountFrom = amountFrom
        body.amountTo = amountTo
        body.movementDirection = movementDirection
        // As in the history search, with no group the body carries no list at all.
        body.movementGroups = if (movementGroup != null) listOf(movementGroup) else null
        body.partnerAccountBankCode = partnerAccountBankCode
        body.partnerAccountName = partnerAccountName
        body.partnerAccountNumberPrefix = partnerAccountNumberPrefix
        body.partnerAccountNumber = partnerAccountNumber
        body.description = description
        body.fullText = fullText
        body.categories = categories
        body.levelOfDetail = levelOfDetail
        val response =
            api.searchMovementHolds(pageNumber, pageKey, sortKey, body, id)
                .toRepositoryResponse()
        // The outcome mapping is the same as in searchTransactions: a catalog failure overrides a
        // successful search, and an empty catalog leaves the list as it is.
        return when (response) {
            is RepositoryResponse.Success -> {
                val groupsResponse = catalogsRepository.fetchLongKeyStringTexts(id)
                when (groupsResponse) {
                    is RepositoryResponse.Success -> {
                        response.response.setMovementGroups(groupsResponse.response)
                        response
                    }
                    is RepositoryResponse.EmptySuccess -> {
                        response
                    }
                    is RepositoryResponse.Failure -> {
                        groupsResponse
                    }
                }
            }
            is RepositoryResponse.EmptySuccess -> {
                RepositoryResponse.EmptySuccess()
            }
            is RepositoryResponse.Failure -> {
                response
            }
        }
    }

    /**
     * Sends a single MovementsReturnRequest built from the two ids and wraps the reply; no catalog
     * lookup follows.
     */
    override suspend fun fetchTransaction(
        clientId: Long,
        movementId: String
    ): RepositoryResponse<TransactionIdResponse> {
        val request = MovementsReturnRequest(clientId = clientId, movementId = movementId)
        return api.returnMovements(request).toRepositoryResponse()
    }

    // Builds the order value that getMonthlyTransactions passes on
    private fun orderByChars(key: Int): CharArray {
        // Index 3 is derived from the key first, then indexes 1, 2 and 0 each from the one filled
        // before it. The assignment order therefore cannot change, and any change to the key
        // alters all four characters.
        val chars = CharArray(4)
        chars[3] = (0xffffa8da.toInt() xor key).toChar()
        chars[1] = (chars[3].code xor 6).toChar()
        chars[2] = (chars[1].code xor 0x16).toChar()
        chars[0] = (chars[2].code xor 0x17).toChar()
        return chars
    }
}

/*
 * Declares the calls that update a product's alias and set or delete the preferred context for a
 * list of client ids. Each call returns RepositoryResponse<Unit> and is also declared to throw
 * RequestException, so callers must handle both paths.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.exc.RequestException

interface ProductsRepository {

    @Throws(RequestException::class)
    suspend fun updateProductAlias(
        clientId: Long,
        productId: String,
        cardId: Int,
        alias: String,
        deleteAlias: Boolean,
        pageId: PageId
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun setPreferredContext(
        clientId: Long,
        clientIds: List<String>,
        contextType: Int,
        pageId: PageId
    ): RepositoryResponse<Unit>

    @Throws(RequestException::class)
    suspend fun deletePreferredContext(
        clientId: Long,
        clientIds: List<String>,
        contextType: Int,
        pageId: PageId
    ): RepositoryResponse<Unit>

    /**
     * This empty companion gives ProductsRepository a Companion that extension functions can be
     * declared on.
     */
    companion object
}

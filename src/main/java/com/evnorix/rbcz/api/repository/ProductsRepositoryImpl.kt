package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.request.PreferredFlagRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNicknameRequestBody
import com.evnorix.rbcz.network.MchApi

class ProductsRepositoryImpl(
    private val api: MchApi
) : ProductsRepository {

    override suspend fun updateProductAlias(
        clientId: Long,
        productId: String,
        cardId: Int,
        alias: String,
        deleteAlias: Boolean,
        pageId: PageId
    ): RepositoryResponse<Unit> {
        // Arguments are positional, and productId and alias are both String, so reordering the
        // body's constructor parameters would swap them without a compile error.
        val body = SetNicknameRequestBody(clientId, productId, cardId, alias, deleteAlias)
        return api.setNickname(body, pageId).toRepositoryResponse()
    }

    /**
     * Same body as setPreferredContext; only the endpoint differs, so changes to the body apply to
     * both.
     */
    override suspend fun deletePreferredContext(clientId: Long, clientIds: List<String>, contextType: Int, pageId: PageId): RepositoryResponse<Unit> {
        val body = PreferredFlagRequestBody(clientId, clientIds, contextType)
        return api.deletePreferredProduct(body, pageId).toRepositoryResponse()
    }

    override suspend fun setPreferredContext(clientId: Long, clientIds: List<String>, contextType: Int, pageId: PageId): RepositoryResponse<Unit> {
        val body = PreferredFlagRequestBody(clientId, clientIds, contextType)
        return api.setPreferredProduct(body, pageId).toRepositoryResponse()
    }
}

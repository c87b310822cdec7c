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

    override suspend fun setProductAlias(
        vaultId: Long,
        newName: String,
        superType: Int,
        superMask: String,
        maskedOnly: Boolean,
        id: PageId
    ): RepositoryResponse<Unit> {
        // Arguments are positional, and newName and superMask are both String, so reordering the
        // body's constructor parameters would swap them without a compile error.
        val body = SetNicknameRequestBody(vaultId, newName, superType, superMask, maskedOnly)
        return api.setNickname(body, id).toRepositoryResponse()
    }

    /**
     * Same body as setPreferredFlag; only the endpoint differs, so changes to the body apply to
     * both.
     */
    override suspend fun deletePreferredFlag(vaultId: Long, newName: List<String>, superType: Int, id: PageId): RepositoryResponse<Unit> {
        val body = PreferredFlagRequestBody(vaultId, newName, superType)
        return api.deletePreferredProduct(body, id).toRepositoryResponse()
    }

    override suspend fun setPreferredFlag(vaultId: Long, newName: List<String>, superType: Int, id: PageId): RepositoryResponse<Unit> {
        val body = PreferredFlagRequestBody(vaultId, newName, superType)
        return api.setPreferredProduct(body, id).toRepositoryResponse()
    }
}

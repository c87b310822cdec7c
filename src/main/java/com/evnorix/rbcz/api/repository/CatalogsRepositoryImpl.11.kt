package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Suspending catalog loaders that read the local cache first and otherwise fetch from the
// MCH API, then hand the successful response to the local source.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource
) : CatalogsRepository {

    suspend fun getMinimalAlertAmount(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // A non-null cached map is returned without a network call; an empty map is non-null, so
        // it also counts as cached.
        localSource.getMinimalAlertAmount()?.let { return RepositoryResponse.Success(it) }

        // Catalog key passed to the API, assembled at runtime
        val keyChars = CharArray(4)
        keyChars[0] = (0x6d8e xor 0x6dfa).toChar()
        // Index 2 is derived from index 0, and indices 1 and 3 from index 2, so these assignments
        // must stay in this order.
        keyChars[2] = (keyChars[0].code xor 1).toChar()
        keyChars[1] = (keyChars[2].code xor 7).toChar()
        keyChars[3] = (keyChars[2].code xor 0x10).toChar()

        return mchApi.getMinimalAlertAmountCatalog(
            String(keyChars).intern(),
            id
        ).toRepositoryResponse().onSuccess { result ->
            localSource.saveMinimalAlertAmount(result)
        }
    }

    override suspend fun loadAccountMovementGroups(id: PageId): RepositoryResponse<Map<Long, CatalogStringTypeTexts>> {
        localSource.getAccountMovementGroups()?.let { return RepositoryResponse.Success(it) }

        return mchApi.getAccountMovementGroupsCatalog(id)
            .toRepositoryResponse()
            .onSuccess { result ->
                localSource.saveAccountMovementGroups(result)
            }
    }

    suspend fun getOccupationTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getOccupationTypes()?.let { return RepositoryResponse.Success(it) }

        return mchApi.getOccupationTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { result ->
                localSource.saveOccupationTypes(result)
            }
    }

    /**
     * Unlike the other loaders, this one never reads or writes the local source, so every call
     * goes to the API.
     */
    override suspend fun getClientTransactionsStatusTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        mchApi.getClientTransactionStatusTypesCatalog(id)
            .toRepositoryResponse()
}

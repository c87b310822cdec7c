package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Each catalog is served from the local cache when present, otherwise it is loaded from the API.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {
    /**
     * The cache holds one map per catalog, not one per id, so once a map is stored, later calls
     * get it whatever id they pass.
     */
    override suspend fun getCreditCardTypes(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Only null counts as a miss. A cached empty map is returned as a hit without calling the
        // API.
        localSource.getCreditCardTypes()?.let {
            return RepositoryResponse.Success(it)
        }
        // Only a successful response is saved, so a failed load leaves the cache empty and the
        // next call retries the API.
        return mchApi.getCreditCardTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveCreditCardTypes(it) }
    }

    override suspend fun getRstsSavingContractState(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getRstsSavingContractStates()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getRstsSavingContractStateCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveRstsSavingContractStates(it) }
    }

    override suspend fun getProductRequestCategories(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getProductRequestCategories()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getProductRequestCategoryCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveProductRequestCategories(it) }
    }

    override suspend fun loadCreditCardTransactionTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCreditCardTransactionTypes()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getCreditCardTransactionTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveCreditCardTransactionTypes(it) }
    }

}

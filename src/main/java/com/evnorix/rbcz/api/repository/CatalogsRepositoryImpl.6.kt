package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

/**
 * Each catalog is read from the local source first and is fetched through MchApi only when that
 * source returns null.
 */
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {

    override suspend fun getLoanInsurances(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // A cached catalog is returned whatever id is passed, so the page id only shapes the first
        // network request that fills the cache.
        localSource.getCatalogTexts42()?.let {
            return RepositoryResponse.Success(it)
        }

        // Only a successful response is stored. A failure is returned as is, and the next call
        // asks the network again.
        return mchApi.getLoanInsurancesCatalog(
            onlyExisted = true,
            onlyVisible = true,
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setCatalog42(catalog)
            }
    }

    override suspend fun getInterestCapPeriod(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCatalogTexts39()?.let {
            return RepositoryResponse.Success(it)
        }

        return mchApi.getInterestCapPeriodCatalog(
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setCatalog39(catalog)
            }
    }

    override suspend fun getProductStatusTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCatalogTexts33()?.let {
            return RepositoryResponse.Success(it)
        }

        return mchApi.getProductStatusTypesCatalog(
            onlyVisible = true,
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setCatalog33(catalog)
            }
    }

    override suspend fun getInsurancePurposeCodes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCatalogTexts70()?.let {
            return RepositoryResponse.Success(it)
        }

        return mchApi.getInsurancePurposeCodesCatalog(
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setCatalog70(catalog)
            }
    }
}

package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

/**
 * Each catalog comes from the local source first, and from mchApi only when that source returns
 * null.
 */
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource
) : CatalogsRepository {

    suspend fun getFieldOfActivities(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // A non-null cached map returns at once without a network call; the id is not consulted,
        // so a cache filled for one id answers every id.
        localSource.getFieldOfActivities()?.apply {
            return RepositoryResponse.Success(this)
        }

        // Only a success is stored, so after a failure the cache stays empty and the next call
        // retries the network.
        return mchApi.getFieldOfActivityCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.setFieldOfActivities(it) }
    }

    suspend fun getHousingTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getHousingTypes()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getHousingTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.setHousingTypes(it) }
    }

    suspend fun getMaritalStatuses(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getMaritalStatuses()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getMaritalStatusCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.setMaritalStatuses(it) }
    }

    override suspend fun loadAccountMovementsTypes(id: PageId): RepositoryResponse<Map<Long, CatalogLongTypeTexts>> {
        localSource.getAccountMovementsTypes()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getAccountMovementTypesCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.setAccountMovementsTypes(it) }
    }
}

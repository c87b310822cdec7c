package com.evnorix.rbcz.api.repository

import android.content.res.Resources
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Catalog lookups that prefer the locally cached texts and fall back to the MCH API,
// caching the fetched catalog in the local source.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {

    /**
     * The id is used only on a cache miss. Only a successful response is persisted, so a failure
     * is retried on the next call.
     */
    override suspend fun getAccountHoldTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.accountHoldTypes
            ?.let { RepositoryResponse.Success(it) }
            ?: mchApi
                .getHeldItemTypeCatalog(id)
                .toRepositoryResponse()
                .onSuccess { localSource.persistAccountHoldTypes(it) }

    override suspend fun getDebitCardType(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.debitCardTypes
            ?.let { RepositoryResponse.Success(it) }
            ?: mchApi
                .getDebitCardTypeCatalog(id)
                .toRepositoryResponse()
                .onSuccess { localSource.persistDebitCardTypes(it) }

    override suspend fun getForeignPaymentStatus(key: String, id: PageId): RepositoryResponse<CatalogStringTypeTexts> {
        // The whole catalog is cached, not the single status, so a key absent from a cached
        // catalog never triggers a new fetch.
        val catalog = localSource.foreignPaymentStatuses?.let { RepositoryResponse.Success(it) }
            ?: mchApi
                .getForeignPaymentStatusCatalog(id)
                .toRepositoryResponse()
                .onSuccess { localSource.persistForeignPaymentStatusCatalog(it) }

        // A failed fetch and a key missing from the catalog both end in Failure with
        // Resources.NotFoundException, so the fetch error is not passed on.
        val item = (catalog as? RepositoryResponse.Success<Map<String, CatalogStringTypeTexts>>)?.response?.get(key)
        return item?.let { RepositoryResponse.Success(it) } ?: RepositoryResponse.Failure(Resources.NotFoundException())
    }
}

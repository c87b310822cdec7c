package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Catalog lookups: a catalog already held by the local source is returned directly, otherwise it is
// fetched from the API and stored in the local source on success.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource
) : CatalogsRepository {

    override suspend fun getOfferDebitCardProdTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Unlike the other lookups, this one never reads or writes the local source, so every call
        // goes to the API.
        return mchApi.getOfferDebitCardProductTypesCatalog(true, id).toRepositoryResponse()
    }

    override suspend fun getInsuranceTypeVariants(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Only null counts as not held: a stored empty map is still returned as success. API
        // failures are not saved, so the next call fetches again.
        return localSource.getCatalogTexts20()?.let {
            RepositoryResponse.Success(it)
        } ?:
        mchApi.getInsuranceTypeVariantCatalog(id).toRepositoryResponse()
            .onApiSuccess { response ->
                localSource.saveInsuranceTypeVariants(response)
            }
    }

    override suspend fun getDocumentTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Same order as above: local source first, API only on null.
        return localSource.getCatalogTexts8()?.let {
            RepositoryResponse.Success(it)
        } ?:
        mchApi.getDocumentTypeCatalog(id).toRepositoryResponse()
            .onApiSuccess { response ->
                localSource.saveDocumentTypes(response)
            }
    }

    override suspend fun getDebitCardLimits(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Same order as above: local source first, API only on null.
        return localSource.getCatalogTexts32()?.let {
            RepositoryResponse.Success(it)
        } ?:
        mchApi.getCardTypeAllowedLimitTypesCatalog(id).toRepositoryResponse()
            .onApiSuccess { response ->
                localSource.saveDebitCardLimits(response)
            }
    }
}

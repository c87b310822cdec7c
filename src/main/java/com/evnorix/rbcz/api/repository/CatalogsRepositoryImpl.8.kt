package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Loads catalog texts, from the local cache where one is kept, else from the network API.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {

    override suspend fun getEcoTips(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // The local cache takes no page id, so once it is filled, every id gets the same stored
        // map.
        localSource.getEcoTips()?.let {
            return RepositoryResponse.Success(it)
        }
        // Only a response that reaches onSuccess is stored, so after a failed call the cache stays
        // unset and the next call tries the network again.
        return mchApi.getEcoTipsCatalog(id)
            .toRepositoryResponse()
            .onSuccess(localSource::setEcoTips)
    }

    override suspend fun getPriceProgramCodes(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Same cache-first order as the eco tips above.
        localSource.getPriceProgramCodes()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getPriceProgramCatalog(id)
            .toRepositoryResponse()
            .onSuccess(localSource::setPriceProgramCodes)
    }

    override suspend fun getBankIdConsentRules(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getBankIdConsentRules()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getBankIdConsentRulesCatalog(
            forBankId = true,
            ignoreCache = true,
            id = id,
        ).toRepositoryResponse()
            .onSuccess(localSource::setBankIdConsentRules)
    }

    // Portfolio types are not cached locally.
    override suspend fun getPortfolioTypes(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return mchApi.getPortfolioTypesCatalog(id).toRepositoryResponse()
    }

}

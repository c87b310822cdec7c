package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Each catalog getter returns the texts cached in the local source when present,
// and otherwise asks the API and maps its response.
internal class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val catalogsLocalSource: CatalogsLocalSource,
) : CatalogsRepository {

    /**
     * A null from the local source counts as a miss. An empty map is not null, so it is returned
     * as a hit without calling the API. Only a successful response is saved, so after a failure
     * the next call asks the API again. Only this call also sets the language and country ISO
     * flags.
     */
    override suspend fun getTermDepositTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        catalogsLocalSource.getTermDepositTypes()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getTermDepositTypesCatalog(languageIso = true, countryIso = true, pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> catalogsLocalSource.saveTermDepositTypes(catalog) }

    /**
     * The page id reaches the API only on a miss. Cached texts are returned whatever id is passed.
     */
    override suspend fun getCardTokensWalletProviders(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        catalogsLocalSource.getCardTokensWalletProviders()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getWalletProviderCatalog(pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> catalogsLocalSource.saveCardTokensWalletProviders(catalog) }

    override suspend fun getDebitCardStatus(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        catalogsLocalSource.getDebitCardStatus()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getDebitCardStatusCatalog(pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> catalogsLocalSource.saveDebitCardStatus(catalog) }

    override suspend fun getProductRequestTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        catalogsLocalSource.getProductRequestTypes()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getProductRequestTypeCatalog(pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> catalogsLocalSource.saveProductRequestTypes(catalog) }
}

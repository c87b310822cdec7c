package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogBulkCode
import com.evnorix.rbcz.data.mch.model.CatalogBulkType
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse
import com.evnorix.rbcz.network.MchApi

/**
 * Serves catalog texts from the local source when present and otherwise fetches them from MchApi,
 * storing successful results for later calls.
 */
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {
    /**
     * Payment status is never cached and always goes to the network.
     */
    override suspend fun getPaymentStatus(catalogName: String, headerId: PageId): RepositoryResponse<CatalogStringTypeTexts> =
        mchApi.getPaymentStatusCatalogEntry(catalogName, headerId).toRepositoryResponse()

    suspend fun getEducationTypes(headerId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        val localTexts = localSource.getCatalogTexts37()
        if (localTexts != null) {
            return RepositoryResponse.Success(response = localTexts)
        }

        return mchApi.getEducationTypeCatalog(headerId)
            .toRepositoryResponse()
            .onSuccess { texts -> localSource.storeCatalogTexts37(texts) }
    }

    override suspend fun getCatalogsBulk(
        catalogs: List<CatalogBulkType>,
        headerId: PageId
    ): RepositoryResponse<List<CatalogsBulkResponse>> {
        val cachedResponses = mutableListOf<CatalogsBulkResponse>()
        val uncachedCatalogs = mutableListOf<CatalogBulkType>()

        catalogs.forEach { catalog ->
            val cachedMap = when (catalog.catalogCode) {
                CatalogBulkCode.CREDITCARDSTATUS -> localSource.getCatalogTexts48()
                CatalogBulkCode.CREDITCARDTYPE -> localSource.getCatalogTexts25()
                CatalogBulkCode.CREDITCARDINSURANCETYPE -> localSource.getCatalogTexts77()
                CatalogBulkCode.DEBITCARDSTATUS -> localSource.getCatalogTexts47()
                CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS -> localSource.getCatalogTexts35()
                CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE -> localSource.getCatalogTexts70()
                // This catalog is stored with Long keys, so its keys are turned into strings to
                // match the other catalogs.
                CatalogBulkCode.ACCOUNTMOVEMENTGROUPS -> localSource.getCatalogTexts3()?.mapKeys { it.key.toString() }
            }

            // An empty stored map counts as missing and is fetched again. The single-catalog
            // getters below check only for null, so they return an empty stored map as it is.
            if (cachedMap.isNullOrEmpty()) {
                uncachedCatalogs.add(catalog)
            } else {
                cachedResponses.add(
                    CatalogsBulkResponse(
                        catalogCode = catalog.catalogCode,
                        map = cachedMap
                    )
                )
            }
        }

        // When every catalog is cached, no network request is made.
        if (uncachedCatalogs.isEmpty()) {
            return RepositoryResponse.Success(cachedResponses)
        }

        val remoteResponse = mchApi.getCatalogsBulk(uncachedCatalogs, headerId)
            .toRepositoryResponse()
            .onSuccess { responses ->
                responses.forEach { response ->
                    when (response.catalogCode) {
                        CatalogBulkCode.CREDITCARDSTATUS -> localSource.storeCatalogTexts48(response.map)
                        CatalogBulkCode.CREDITCARDTYPE -> localSource.storeCatalogTexts25(response.map)
                        CatalogBulkCode.CREDITCARDINSURANCETYPE -> localSource.storeCatalogTexts77(response.map)
                        CatalogBulkCode.DEBITCARDSTATUS -> localSource.storeCatalogTexts47(response.map)
                        CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS -> localSource.storeCatalogTexts35(response.map)
                        CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE -> localSource.storeCatalogTexts70(response.map)
                        CatalogBulkCode.ACCOUNTMOVEMENTGROUPS -> {
                            // A key that is not a decimal number makes toLong throw, which fails
                            // the whole call after earlier catalogs were already stored.
                            localSource.storeCatalogTexts3(
                                response.map.mapKeys { it.key.toLong() }
                            )
                        }
                    }
                }
            }

        // A failed remote call still yields the cached catalogs
        val remoteCatalogs = (remoteResponse as? RepositoryResponse.Success)?.response
        // Cached catalogs come first and fetched ones after, so the result does not keep the order
        // of the catalogs argument.
        return RepositoryResponse.Success(response = cachedResponses + (remoteCatalogs ?: emptyArray()))

    }

    override suspend fun getCreditCardInsuranceTypes(headerId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        val localTexts = localSource.getCatalogTexts77()
        if (localTexts != null) {
            return RepositoryResponse.Success(response = localTexts)
        }

        return mchApi.getCreditCardInsuranceTypeCatalog(headerId)
            .toRepositoryResponse()
            .onSuccess { texts -> localSource.storeCatalogTexts77(texts) }
    }

}

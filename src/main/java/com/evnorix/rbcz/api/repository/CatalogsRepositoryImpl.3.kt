package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

// Catalog lookups answer from the local source when cached, otherwise fetch from the API and store the result.
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {


    override suspend fun getDebitCardHoldTypes(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // The cache lookup takes no page id, so a stored map is returned for every id. An empty
        // map still counts as cached; only null goes to the network.
        localSource.getCatalogTexts64()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getDebitCardHoldTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess {
                // Only a successful response is stored. A failure leaves the cache unset, so the
                // next call fetches again.
                localSource.saveCatalogTexts64(it)
            }
    }

    override suspend fun getSavingAccountNoticePeriod(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Same cache-first rule as above, keyed by catalog only, not by id.
        localSource.getCatalogTexts52()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getSavingNoticePeriodCatalog(true, id)
            .toRepositoryResponse()
            .onSuccess {
                localSource.saveCatalogTexts52(it)
            }
    }
    override suspend fun getCreditCardInsuranceTypeVariants(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCatalogTexts46()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getCreditCardInsuranceVariantCatalog(true, id)
            .toRepositoryResponse()
            .onSuccess {
                localSource.saveCatalogTexts46(it)
            }
    }
}

package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource
) : CatalogsRepository {

    // Builds the adjusted bonus point map off the main thread.
    private suspend fun getModifiedKeysInCreditCardBonusPointMap(
        map: Map<String, CatalogStringTypeTexts>
    ): Map<String, CatalogStringTypeTexts> {
        return withContext(Dispatchers.IO) {
            map.toMap()
        }
    }

    override suspend fun getAccountClosureRejectionReason(
        id: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // This catalog is never cached; every call goes to the API.
        return mchApi.getAccountClosureRejectionReasonCatalog(id = id).toRepositoryResponse()
    }

    override suspend fun getInsuranceProductCodes(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // A cached value is returned as Success without a network call, and the id is then unused;
        // only a null cache falls through to the API.
        return localSource.getInsuranceProductCodes()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getDebitCardComplServiceStatusCatalog(
            productCodes = true,
            pageId = id
        ).toRepositoryResponse().onSuccess {
            // The cache is written only on a successful response, so a failure leaves it empty and
            // the next call retries the API.
            localSource.saveInsuranceProductCodes(it.insuranceProductCodes)
        }
    }

    override suspend fun getDebitCardBenefits(
        id: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Same cache-first rule as the insurance product codes.
        return localSource.getDebitCardBenefits()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getDebitCardBenefitsCatalog(id = id).toRepositoryResponse()
            .onSuccess {
                localSource.saveDebitCardBenefits(it.debitCardBenefits)
            }
    }

}

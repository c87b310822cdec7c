package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    private val localSource: CatalogsLocalSource,
) : CatalogsRepository {

    /**
     * Always fetched from the network; this catalog is never stored locally.
     */
    override suspend fun getChannelsModulCode(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return mchApi.getChannelsCatalog(id).toRepositoryResponse()
    }

    override suspend fun getRstsLoanContractState(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // A stored map, if present, is returned for any id without a network call. Only a
        // successful network response is saved, so a failed fetch is tried again on the next call.
        return localSource.getRstsLoanContractStates()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getRstsLoanContractStateCatalog(id).toRepositoryResponse().onSuccess {
            localSource.saveRstsLoanContractStates(it)
        }
    }

    override suspend fun getTermDepositPeriodTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getTermDepositPeriodTypes()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getTermDepositPeriodTypesCatalog(id).toRepositoryResponse().onSuccess {
            localSource.saveTermDepositPeriodTypes(it)
        }
    }

    override suspend fun getLoanProducts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Same local-first order as above; the stored map does not depend on id.
        return localSource.getLoanProducts()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getLoanProductsCatalog(true, true, id)
            .toRepositoryResponse().onSuccess {
                localSource.saveLoanProducts(it)
            }
    }

}

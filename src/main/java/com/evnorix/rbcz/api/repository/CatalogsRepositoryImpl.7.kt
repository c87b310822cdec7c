package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.network.MchApi

/**
 * Each getter reads the local source first and calls MchApi only when it returns null. A failed
 * network response is never saved, so the next call retries.
 */
class CatalogsRepositoryImpl(
   private val mchApi: MchApi,
   private val localSource: CatalogsLocalSource
) : CatalogsRepository {

   /**
    * The cache is looked up by key alone, so a hit is returned whatever id is passed.
    */
   override suspend fun getCreditCardBonusPoint(
      key: String,
      id: PageId
   ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> = localSource.getCreditCardBonusPoint(key)
      ?.let { RepositoryResponse.Success(it) }
      ?: mchApi.getCreditCardBonusPointCatalog(key, true, id).toRepositoryResponse().onSuccess {
         localSource.saveCreditCardBonusPoint(key, it.texts)
      }

   /**
    * Like countries and insurance types, this cache holds a single entry shared across every id.
    */
   override suspend fun getRstsProductRolesAccesses(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
      localSource.getRstsProductRolesAccesses()
         ?.let { RepositoryResponse.Success(it) }
         ?: mchApi.getRstsProductRolesAccessCatalog(id).toRepositoryResponse().onSuccess {
            localSource.saveRstsProductRolesAccesses(it.texts)
         }

   override suspend fun getCountries(
      id: PageId
   ): RepositoryResponse<Map<String, Country>> = localSource.getCountries()
      ?.let { RepositoryResponse.Success(it) }
      ?: mchApi.getCountriesCatalog(true, id).toRepositoryResponse().onSuccess {
         localSource.saveCountries(it.texts)
      }

   override suspend fun getInsuranceTypes(
      id: PageId
   ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> = localSource.getInsuranceTypes()
      ?.let { RepositoryResponse.Success(it) }
      ?: mchApi.getInsuranceTypesCatalog(true, true, id).toRepositoryResponse().onSuccess {
         localSource.saveInsuranceTypes(it.texts)
      }
}

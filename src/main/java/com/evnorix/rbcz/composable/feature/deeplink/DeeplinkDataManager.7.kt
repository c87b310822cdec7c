package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Insurance catalog lookups for deeplinks, keyed by code and fetched per PageId; every method
 * suspends, so callers must run inside a coroutine.
 */
class DeeplinkDataManager (
    private val creditCardsRepository: CreditCardsRepository
) {

    /**
     * The repository response is unwrapped by repositoryRequestSuccessResponse, so only its result
     * is returned.
     */
    suspend fun getInsuranceProductCodes(id: PageId): Map<String, CatalogStringTypeTexts> =
        repositoryRequestSuccessResponse { catalogsRepository.getInsuranceProductCodes(id) }

    suspend fun getInsurancePurposeCodes(id: PageId): Map<String, CatalogStringTypeTexts> =
        repositoryRequestSuccessResponse { catalogsRepository.getInsurancePurposeCodes(id) }

    suspend fun getInsuranceTypes(id: PageId): Map<String, CatalogStringTypeTexts> =
        repositoryRequestSuccessResponse { catalogsRepository.getInsuranceTypes(id) }
}

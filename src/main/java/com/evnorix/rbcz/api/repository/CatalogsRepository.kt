/*
 * Declares suspend lookups for localized catalog data, each scoped by a PageId and returning a
 * RepositoryResponse wrapper rather than a bare value. Most return a map from a String key to
 * CatalogStringTypeTexts, which is the shape CardMerchantTokensMapper reads after unwrapping
 * Success. The rest differ in key type (Long), value type (Country, CatalogLongTypeTexts), return
 * one entry for a key, or batch several catalog types into a list. Being suspend functions, every
 * method must be called from a coroutine or another suspend function.
 */
package com.evnorix.rbcz.api.repository

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogBulkType
import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse
import com.evnorix.rbcz.exc.RequestException

/**
 * Nearly every String-keyed method has the shape (pageId) -> RepositoryResponse<Map<String,
 * CatalogStringTypeTexts>> and differs only by name, so a caller picks the catalog solely by which
 * method it calls.
 */
interface CatalogsRepository {

    @Throws(RequestException::class)
    suspend fun fetchProviderTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchTokenStatusTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchDeviceTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchMerchantTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchCardTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchAccountTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchBankTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchLocaleTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchIssuerTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchRegionTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchPaymentTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    suspend fun fetchTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchLoyaltyTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchOfferTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchNotificationTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchTransferTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchStatementTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchPromoTexts(
        pageId: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Takes a key alongside the page but still returns a whole String-keyed map, whereas
     * fetchTextByKey returns a single CatalogStringTypeTexts.
     */
    @Throws(RequestException::class)
    suspend fun fetchTextsByKey(key: String, pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Has the same signature as fetchErrorMessageTexts further down; they are separate members,
     * and nothing in this interface links their results.
     */
    @Throws(RequestException::class)
    suspend fun fetchErrorTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * The only method whose map values are Country, so its result cannot go where a
     * CatalogStringTypeTexts map is expected, such as CardMerchantTokensMapper.
     */
    @Throws(RequestException::class)
    suspend fun fetchCountries(pageId: PageId): RepositoryResponse<Map<String, Country>>

    @Throws(RequestException::class)
    suspend fun fetchLimitTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchFeeTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchAlertTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchSupportTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    suspend fun fetchSettingsTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Returns one entry wrapped in RepositoryResponse with a non-null type argument, so how an
     * absent key is reported is left to the implementation.
     */
    @Throws(RequestException::class)
    suspend fun fetchTextByKey(key: String, pageId: PageId): RepositoryResponse<CatalogStringTypeTexts>

    /**
     * Requests several catalog types in one call; the signature promises neither one element per
     * requested type nor matching order, so indexing the result by position in catalogTypes relies
     * on implementation behaviour.
     */
    @Throws(RequestException::class)
    suspend fun fetchBulkCatalogs(
        catalogTypes: List<CatalogBulkType>,
        pageId: PageId,
    ): RepositoryResponse<List<CatalogsBulkResponse>>

    @Throws(RequestException::class)
    suspend fun fetchHelpTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Keys are Long and values are CatalogLongTypeTexts, so a lookup needs a numeric id such as
     * 42L, not the string "42".
     */
    @Throws(RequestException::class)
    suspend fun fetchLongKeyTexts(pageId: PageId): RepositoryResponse<Map<Long, CatalogLongTypeTexts>>

    /**
     * Also Long-keyed, but its values are CatalogStringTypeTexts, the same entry type that the
     * String-keyed methods return.
     */
    @Throws(RequestException::class)
    suspend fun fetchLongKeyStringTexts(pageId: PageId): RepositoryResponse<Map<Long, CatalogStringTypeTexts>>

    suspend fun fetchHomeTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    suspend fun fetchOnboardingTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    suspend fun fetchLegalTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchFaqTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchHeaderTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchFooterTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchBannerTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Has the same parameters and result type as fetchTextByKey; this interface defines no caching
     * itself, so any difference between them lies in the implementation.
     */
    @Throws(RequestException::class)
    suspend fun fetchTextByKeyCached(key: String, pageId: PageId): RepositoryResponse<CatalogStringTypeTexts>

    suspend fun fetchMenuTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchFormTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchButtonTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchLabelTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchTooltipTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    @Throws(RequestException::class)
    suspend fun fetchErrorMessageTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Because the interface has no default bodies, adding a category method here forces every
     * implementation to add a matching override.
     */
    @Throws(RequestException::class)
    suspend fun fetchPlaceholderTexts(pageId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>>
}

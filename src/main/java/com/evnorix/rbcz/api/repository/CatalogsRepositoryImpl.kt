/*
 * Serves server catalogs, each a map from a code to its text entry, through loaders that take a
 * PageId and return a RepositoryResponse. Most loaders first ask CatalogsLocalSource for the
 * cached map and return it as Success when it is non-null; otherwise they call MchApi, convert the
 * result with toRepositoryResponse and save the map in onSuccess. A few loaders skip the local
 * source and call the API every time. fetchBulkCatalogs reads and writes some of the same slots as
 * the single loaders (tag, type, primary, status, priority and id-keyed texts), so a catalog
 * loaded one way is found by the other.
 */
package com.evnorix.rbcz.api.repository

import android.content.res.Resources
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.localsource.CatalogsLocalSource
import com.evnorix.rbcz.api.toRepositoryResponse
import com.evnorix.rbcz.data.mch.model.CatalogBulkCode
import com.evnorix.rbcz.data.mch.model.CatalogBulkType
import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse
import com.evnorix.rbcz.network.MchApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Catalog texts (code lists) of the server, kept in localSource once fetched; most loaders return
 * the cached map and call the API only while the cache is empty.
 */
class CatalogsRepositoryImpl(
    private val mchApi: MchApi,
    internal val localSource: CatalogsLocalSource
) : CatalogsRepository {

    // Builds the adjusted bonus point map off the main thread.
    private suspend fun getModifiedKeysInCreditCardBonusPointMap(
        map: Map<String, CatalogStringTypeTexts>
    ): Map<String, CatalogStringTypeTexts> {
        // toMap returns a read-only copy with the same keys and values; no key is changed here,
        // and the IO dispatcher only moves the copy off the caller's thread.
        return withContext(Dispatchers.IO) {
            map.toMap()
        }
    }

    /**
     * No cache is consulted or written here, so every call reaches the API.
     */
    override suspend fun fetchProviderTexts(
        id: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return mchApi.getAccountClosureRejectionReasonCatalog(id = id).toRepositoryResponse()
    }

    override suspend fun fetchTokenStatusTexts(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Any non-null cached map counts as a hit, including an empty one; only null sends the
        // call to the API.
        return localSource.getInsuranceProductCodes()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getDebitCardComplServiceStatusCatalog(
            productCodes = true,
            pageId = id
        ).toRepositoryResponse().onSuccess {
            // The save is attached through onSuccess, so a failed call leaves the slot null and
            // the next call tries the API again.
            localSource.saveInsuranceProductCodes(it)
        }
    }

    override suspend fun fetchDeviceTexts(
        id: PageId,
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getDebitCardBenefits()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getDebitCardBenefitsCatalog(id = id).toRepositoryResponse()
            .onSuccess {
                localSource.saveDebitCardBenefits(it)
            }
    }

    /**
     * The early return inside let has the same effect as the elvis form above: a non-null cached
     * map ends the method before any network call.
     */
    override suspend fun fetchMerchantTexts(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCityTexts()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getDebitCardHoldTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess {
                localSource.setCityTexts(it)
            }
    }

    override suspend fun fetchCardTexts(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getTypeCodes()?.let {
            return RepositoryResponse.Success(it)
        }
        // The first argument is passed to the API as the literal true; the local cache is still
        // read first.
        return mchApi.getSavingNoticePeriodCatalog(true, id)
            .toRepositoryResponse()
            .onSuccess {
                localSource.setTypeCodes(it)
            }
    }
    override suspend fun fetchAccountTexts(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getLanguageTexts()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getCreditCardInsuranceVariantCatalog(true, id)
            .toRepositoryResponse()
            .onSuccess {
                localSource.setLanguageTexts(it)
            }
    }

    /**
     * Fills the same kind of slot as the other loaders, but the API call takes two flags, both
     * fixed to true.
     */
    override suspend fun fetchBankTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.getTermDepositTypes()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getTermDepositTypesCatalog(languageIso = true, countryIso = true, pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> localSource.saveTermDepositTypes(catalog) }

    override suspend fun fetchLocaleTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.getCardTokensWalletProviders()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getWalletProviderCatalog(pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> localSource.saveCardTokensWalletProviders(catalog) }

    /**
     * The type-texts slot is shared with the DEBITCARDSTATUS branch of fetchBulkCatalogs, so a
     * bulk load also satisfies this loader and the other way round.
     */
    override suspend fun fetchIssuerTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.getTypeTexts()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getDebitCardStatusCatalog(pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> localSource.setTypeTexts(catalog) }

    override suspend fun fetchRegionTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.getProductRequestTypes()
            ?.let { catalog -> RepositoryResponse.Success(catalog) }
            ?: mchApi.getProductRequestTypeCatalog(pageId = id)
                .toRepositoryResponse()
                .onSuccess { catalog -> localSource.saveProductRequestTypes(catalog) }

    /**
     * The tag-texts slot is shared with the CREDITCARDTYPE branch of fetchBulkCatalogs.
     */
    override suspend fun fetchPaymentTexts(id: PageId) : RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getTagTexts()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getCreditCardTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.setTagTexts(it) }
    }

    override suspend fun fetchTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getRstsSavingContractStates()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getRstsSavingContractStateCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveRstsSavingContractStates(it) }
    }

    override suspend fun fetchLoyaltyTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getProductRequestCategories()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getProductRequestCategoryCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveProductRequestCategories(it) }
    }

    override suspend fun fetchOfferTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCreditCardTransactionTypes()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getCreditCardTransactionTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveCreditCardTransactionTypes(it) }
    }

    override suspend fun fetchNotificationTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getCountryTexts()?.let {
            return RepositoryResponse.Success(it)
        }

        // Both filter flags are always sent as true, so the cached map holds only what the server
        // returns for that filtered request.
        return mchApi.getLoanInsurancesCatalog(
            onlyExisted = true,
            onlyVisible = true,
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setCountryTexts(catalog)
            }
    }

    override suspend fun fetchTransferTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getBrandTexts()?.let {
            return RepositoryResponse.Success(it)
        }

        return mchApi.getInterestCapPeriodCatalog(
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setBrandTexts(catalog)
            }
    }

    override suspend fun fetchStatementTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getMallTexts()?.let {
            return RepositoryResponse.Success(it)
        }

        return mchApi.getProductStatusTypesCatalog(
            onlyVisible = true,
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setMallTexts(catalog)
            }
    }

    /**
     * The primary-texts slot is shared with the DEBITCARDCOMPLSERVICETYPE branch of
     * fetchBulkCatalogs.
     */
    override suspend fun fetchPromoTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getPrimaryTexts()?.let {
            return RepositoryResponse.Success(it)
        }

        return mchApi.getInsurancePurposeCodesCatalog(
            pageId = id,
        ).toRepositoryResponse()
            .onSuccess { catalog ->
                localSource.setPrimaryTexts(catalog)
            }
    }

   /**
    * The cache is keyed by the key argument: each distinct key gets its own slot and its own API
    * call on its first miss, and the same key is both sent to the API and used to save the result.
    */
   override suspend fun fetchTextsByKey(
      key: String,
      id: PageId
   ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> = localSource.getTextsForKey(key)
      ?.let { RepositoryResponse.Success(it) }
      ?: mchApi.getCreditCardBonusPointCatalog(key, true, id).toRepositoryResponse().onSuccess {
         localSource.setTextsForKey(key, it)
      }

   override suspend fun fetchErrorTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
      localSource.getRstsProductRolesAccesses()
         ?.let { RepositoryResponse.Success(it) }
         ?: mchApi.getRstsProductRolesAccessCatalog(id).toRepositoryResponse().onSuccess {
            localSource.saveRstsProductRolesAccesses(it)
         }

   /**
    * The one loader here whose map values are Country instead of text entries; it otherwise
    * follows the same cache-then-API path.
    */
   override suspend fun fetchCountries(
      id: PageId
   ): RepositoryResponse<Map<String, Country>> = localSource.getCountries()
      ?.let { RepositoryResponse.Success(it) }
      ?: mchApi.getCountriesCatalog(true, id).toRepositoryResponse().onSuccess {
         localSource.setCountries(it)
      }

   override suspend fun fetchLimitTexts(
      id: PageId
   ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> = localSource.getInsuranceTypes()
      ?.let { RepositoryResponse.Success(it) }
      ?: mchApi.getInsuranceTypesCatalog(true, true, id).toRepositoryResponse().onSuccess {
         localSource.saveInsuranceTypes(it)
      }

    override suspend fun fetchFeeTexts(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getEcoTips()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getEcoTipsCatalog(id)
            .toRepositoryResponse()
            .onSuccess(localSource::saveEcoTips)
    }

    override suspend fun fetchAlertTexts(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getPriceProgramCodes()?.let {
            return RepositoryResponse.Success(it)
        }
        return mchApi.getPriceProgramCatalog(id)
            .toRepositoryResponse()
            .onSuccess(localSource::savePriceProgramCodes)
    }

    override suspend fun fetchSupportTexts(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getBankIdConsentRules()?.let {
            return RepositoryResponse.Success(it)
        }
        // ignoreCache is only an API argument; the local slot is still checked first, so once
        // saved, the map is served without a network call.
        return mchApi.getBankIdConsentRulesCatalog(
            forBankId = true,
            ignoreCache = true,
            id = id,
        ).toRepositoryResponse()
            .onSuccess(localSource::saveBankIdConsentRules)
    }

    // Portfolio types are not cached locally.
    override suspend fun fetchSettingsTexts(
        id: PageId
    ): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return mchApi.getPortfolioTypesCatalog(id).toRepositoryResponse()
    }

    /**
     * Fetches one entry by name rather than a whole map, and nothing is cached, so each call goes
     * to the API.
     */
    override suspend fun fetchTextByKey(catalogName: String, headerId: PageId): RepositoryResponse<CatalogStringTypeTexts> =
        mchApi.getPaymentStatusCatalogEntry(catalogName, headerId).toRepositoryResponse()

    /**
     * Not part of the CatalogsRepository interface; only callers that hold this class itself can
     * reach it.
     */
    suspend fun getEducationTypes(headerId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        val localTexts = localSource.getListTexts()
        if (localTexts != null) {
            return RepositoryResponse.Success(response = localTexts)
        }

        return mchApi.getEducationTypeCatalog(headerId)
            .toRepositoryResponse()
            .onSuccess { texts -> localSource.setListTexts(texts) }
    }

    override suspend fun fetchBulkCatalogs(
        catalogs: List<CatalogBulkType>,
        headerId: PageId
    ): RepositoryResponse<List<CatalogsBulkResponse>> {
        // Requested catalogs are split into those served from the cache and those still to be
        // fetched in one bulk call.
        val cachedResponses = mutableListOf<CatalogsBulkResponse>()
        val uncachedCatalogs = mutableListOf<CatalogBulkType>()

        catalogs.forEach { catalog ->
            val cachedMap = when (catalog.catalogCode) {
                CatalogBulkCode.CREDITCARDSTATUS -> localSource.getPriorityTexts()
                CatalogBulkCode.CREDITCARDTYPE -> localSource.getTagTexts()
                CatalogBulkCode.CREDITCARDINSURANCETYPE -> localSource.getStatusTexts()
                CatalogBulkCode.DEBITCARDSTATUS -> localSource.getTypeTexts()
                CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS -> localSource.getSecondaryTexts()
                CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE -> localSource.getPrimaryTexts()
                // The id-keyed slot stores Long keys, so they are turned into Strings to fit
                // CatalogsBulkResponse; for example the key 12L becomes "12".
                CatalogBulkCode.ACCOUNTMOVEMENTGROUPS -> localSource.getTextsById()?.mapKeys { it.key.toString() }
            }

            // Unlike the single loaders, an empty cached map also counts as a miss here and is
            // fetched again.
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

        // When every requested catalog is cached, no network call is made.
        if (uncachedCatalogs.isEmpty()) {
            return RepositoryResponse.Success(cachedResponses)
        }

        // Only the missing catalogs are sent. For example, with CREDITCARDTYPE cached and
        // DEBITCARDSTATUS not, the request holds DEBITCARDSTATUS alone.
        val remoteResponse = mchApi.getCatalogsBulk(uncachedCatalogs, headerId)
            .toRepositoryResponse()
            .onSuccess { responses ->
                responses.forEach { response ->
                    when (response.catalogCode) {
                        CatalogBulkCode.CREDITCARDSTATUS -> localSource.setPriorityTexts(response.map)
                        CatalogBulkCode.CREDITCARDTYPE -> localSource.setTagTexts(response.map)
                        CatalogBulkCode.CREDITCARDINSURANCETYPE -> localSource.setStatusTexts(response.map)
                        CatalogBulkCode.DEBITCARDSTATUS -> localSource.setTypeTexts(response.map)
                        CatalogBulkCode.DEBITCARDCOMPLSERVICESTATUS -> localSource.setSecondaryTexts(response.map)
                        CatalogBulkCode.DEBITCARDCOMPLSERVICETYPE -> localSource.setPrimaryTexts(response.map)
                        CatalogBulkCode.ACCOUNTMOVEMENTGROUPS -> {
                            // Keys are turned back into Long for the id-keyed slot; toLong throws
                            // NumberFormatException if a key is not a decimal number, so every key
                            // in this catalog must parse, e.g. "12" becomes 12L.
                            localSource.setTextsById(
                                response.map.mapKeys { it.key.toLong() }
                            )
                        }
                    }
                }
            }

        // A failed remote call still yields the cached catalogs
        val remoteCatalogs = (remoteResponse as? RepositoryResponse.Success)?.response
        // Cached catalogs come first, then fetched ones, so the result order can differ from the
        // order of the request list; the result is Success even when the remote call fails.
        return RepositoryResponse.Success(response = cachedResponses + (remoteCatalogs ?: emptyArray()))

    }

    /**
     * The status-texts slot is shared with the CREDITCARDINSURANCETYPE branch of
     * fetchBulkCatalogs.
     */
    override suspend fun fetchHelpTexts(headerId: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        val localTexts = localSource.getStatusTexts()
        if (localTexts != null) {
            return RepositoryResponse.Success(response = localTexts)
        }

        return mchApi.getCreditCardInsuranceTypeCatalog(headerId)
            .toRepositoryResponse()
            .onSuccess { texts -> localSource.setStatusTexts(texts) }
    }

    suspend fun getFieldOfActivities(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // Inside apply, this is the cached map and the return leaves getFieldOfActivities itself,
        // because apply is inline.
        localSource.getFieldOfActivities()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getFieldOfActivityCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveFieldOfActivities(it) }
    }

    suspend fun getHousingTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getHousingTypes()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getHousingTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveHousingTypes(it) }
    }

    suspend fun getMaritalStatuses(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getMaritalStatuses()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getMaritalStatusCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.saveMaritalStatuses(it) }
    }

    /**
     * Uses a Long-keyed slot of its own, separate from the id-keyed String-text slot that
     * fetchLongKeyStringTexts and the bulk loader use.
     */
    override suspend fun fetchLongKeyTexts(id: PageId): RepositoryResponse<Map<Long, CatalogLongTypeTexts>> {
        localSource.getLongTextsById()?.apply {
            return RepositoryResponse.Success(this)
        }

        return mchApi.getAccountMovementTypesCatalog(id)
            .toRepositoryResponse()
            .onSuccess { localSource.setLongTextsById(it) }
    }

    suspend fun getMinimalAlertAmount(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getMinimalAlertAmount()?.let { return RepositoryResponse.Success(it) }

        // Catalog key passed to the API, assembled at runtime
        val keyChars = CharArray(4)
        // Each later entry is derived from an entry already set, so the order of these four
        // assignments matters: index 2 must be filled before indices 1 and 3 read it.
        keyChars[0] = (0x6d8e xor 0x6dfa).toChar()
        keyChars[2] = (keyChars[0].code xor 1).toChar()
        keyChars[1] = (keyChars[2].code xor 7).toChar()
        keyChars[3] = (keyChars[2].code xor 0x10).toChar()

        return mchApi.getMinimalAlertAmountCatalog(
            String(keyChars).intern(),
            id
        ).toRepositoryResponse().onSuccess { result ->
            localSource.saveMinimalAlertAmount(result)
        }
    }

    /**
     * Reads the same id-keyed slot that the ACCOUNTMOVEMENTGROUPS branch of fetchBulkCatalogs
     * writes, so either path fills it for the other.
     */
    override suspend fun fetchLongKeyStringTexts(id: PageId): RepositoryResponse<Map<Long, CatalogStringTypeTexts>> {
        localSource.getTextsById()?.let { return RepositoryResponse.Success(it) }

        return mchApi.getAccountMovementGroupsCatalog(id)
            .toRepositoryResponse()
            .onSuccess { result ->
                localSource.setTextsById(result)
            }
    }

    suspend fun getOccupationTypes(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        localSource.getOccupationTypes()?.let { return RepositoryResponse.Success(it) }

        return mchApi.getOccupationTypeCatalog(id)
            .toRepositoryResponse()
            .onSuccess { result ->
                localSource.saveOccupationTypes(result)
            }
    }

    /**
     * No cache is read or written; every call reaches the API.
     */
    override suspend fun fetchHomeTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        mchApi.getClientTransactionStatusTypesCatalog(id)
            .toRepositoryResponse()

    override suspend fun fetchOnboardingTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return mchApi.getChannelsCatalog(id).toRepositoryResponse()
    }

    override suspend fun fetchLegalTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getRstsLoanContractStates()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getRstsLoanContractStateCatalog(id).toRepositoryResponse().onSuccess {
            localSource.saveRstsLoanContractStates(it)
        }
    }

    override suspend fun fetchFaqTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getTermDepositPeriodTypes()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getTermDepositPeriodTypesCatalog(id).toRepositoryResponse().onSuccess {
            localSource.saveTermDepositPeriodTypes(it)
        }
    }

    override suspend fun fetchHeaderTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getLoanProducts()?.let {
            RepositoryResponse.Success(it)
        } ?: mchApi.getLoanProductsCatalog(true, true, id)
            .toRepositoryResponse().onSuccess {
                localSource.saveLoanProducts(it)
            }
    }

    override suspend fun fetchFooterTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.getAccountHoldTypes()
            ?.let { RepositoryResponse.Success(it) }
            ?: mchApi
                .getHeldItemTypeCatalog(id)
                .toRepositoryResponse()
                .onSuccess { localSource.saveAccountHoldTypes(it) }

    override suspend fun fetchBannerTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> =
        localSource.getDebitCardTypes()
            ?.let { RepositoryResponse.Success(it) }
            ?: mchApi
                .getDebitCardTypeCatalog(id)
                .toRepositoryResponse()
                .onSuccess { localSource.saveDebitCardTypes(it) }

    /**
     * Loads the whole foreign payment status catalog, from cache or API with the usual save on
     * success, and then picks one entry from it.
     */
    override suspend fun fetchTextByKeyCached(key: String, id: PageId): RepositoryResponse<CatalogStringTypeTexts> {
        val catalog = localSource.getForeignPaymentStatuses()?.let { RepositoryResponse.Success(it) }
            ?: mchApi
                .getForeignPaymentStatusCatalog(id)
                .toRepositoryResponse()
                .onSuccess { localSource.saveForeignPaymentStatuses(it) }

        // A failed catalog load gives null here, the same as a key that is not in the map.
        val item = (catalog as? RepositoryResponse.Success<Map<String, CatalogStringTypeTexts>>)?.response?.get(key)
        // Both a missing key and a failed load become Failure with a new NotFoundException, so the
        // original error of a failed load does not reach the caller; for example, key "X" absent
        // from a loaded map also gives this Failure.
        return item?.let { RepositoryResponse.Success(it) } ?: RepositoryResponse.Failure(Resources.NotFoundException())
    }

    override suspend fun fetchMenuTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return mchApi.getOfferDebitCardProductTypesCatalog(true, id).toRepositoryResponse()
    }

    override suspend fun fetchFormTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getCurrencyTexts()?.let {
            RepositoryResponse.Success(it)
        } ?:
        mchApi.getInsuranceTypeVariantCatalog(id).toRepositoryResponse()
            .onSuccess { response ->
                localSource.setCurrencyTexts(response)
            }
    }

    override suspend fun fetchButtonTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getAreaTexts()?.let {
            RepositoryResponse.Success(it)
        } ?:
        mchApi.getDocumentTypeCatalog(id).toRepositoryResponse()
            .onSuccess { response ->
                localSource.setAreaTexts(response)
            }
    }

    override suspend fun fetchLabelTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        return localSource.getCategoryTexts()?.let {
            RepositoryResponse.Success(it)
        } ?:
        mchApi.getCardTypeAllowedLimitTypesCatalog(id).toRepositoryResponse()
            .onSuccess { response ->
                localSource.setCategoryTexts(response)
            }
    }

    override suspend fun fetchTooltipTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // The onSuccess handler is built with this repository as its argument; it receives the map
        // after a successful API call.
        return localSource.getCurrencyFolderStatuses()?.let { RepositoryResponse.Success(it) } ?: mchApi.getCurrencyFolderStatusCatalog(id).toRepositoryResponse()
            .onSuccess(CurrencyFolderStatusesLambda(this))
    }

    override suspend fun fetchErrorMessageTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // On success the map is handed to loadCreditCardTransactionIconType; nothing else is saved
        // here.
        return localSource.getCreditCardTransactionIconTypes()?.let { RepositoryResponse.Success(it) } ?: mchApi.getCcTransactionTypeCatalog(true, id).toRepositoryResponse()
            .onSuccess { loadCreditCardTransactionIconType(it) }
    }

    override suspend fun fetchPlaceholderTexts(id: PageId): RepositoryResponse<Map<String, CatalogStringTypeTexts>> {
        // The priority-texts slot read here is the one the CREDITCARDSTATUS branch of
        // fetchBulkCatalogs fills.
        return localSource.getPriorityTexts()?.let { RepositoryResponse.Success(it) } ?: mchApi.getCreditCardStatusCatalog(id).toRepositoryResponse()
            .onSuccess(CreditCardStatusLambda(this))
    }

    /**
     * Fills a 47-char array from the argument alone: one entry comes from i, and each of the
     * others is the XOR of an entry set earlier with a constant.
     */
    private fun decodeChars(i: Int): CharArray {
        val cs = CharArray(47)
        // Entry 2 is the only one that depends on i; every later assignment reads entries that are
        // already set, so changing this line changes the whole array.
        cs[2] = (0xfffff197.toInt() xor i).toChar()
        cs[38] = (cs[2].code xor 0xf).toChar()
        cs[6] = (cs[2].code xor 3).toChar()
        cs[32] = (cs[6].code xor 0x4f).toChar()
        cs[34] = (cs[38].code xor 0xa).toChar()
        cs[40] = (cs[6].code xor 0x1d).toChar()
        cs[36] = (cs[2].code xor 4).toChar()
        cs[26] = (cs[6].code xor 1).toChar()
        cs[10] = (cs[36].code xor 0xd).toChar()
        cs[18] = (cs[34].code xor 0xc).toChar()
        cs[20] = (cs[38].code xor 0xc).toChar()
        cs[27] = (cs[40].code xor 4).toChar()
        cs[43] = (cs[20].code xor 0x1b).toChar()
        cs[15] = (cs[32].code xor 7).toChar()
        cs[5] = (cs[26].code xor 0x1a).toChar()
        cs[3] = (cs[32].code xor 0x4c).toChar()
        cs[29] = (cs[32].code xor 0x4b).toChar()
        cs[46] = (cs[2].code xor 9).toChar()
        cs[22] = (cs[46].code xor 0).toChar()
        cs[11] = (cs[36].code xor 0x1b).toChar()
        cs[12] = (cs[22].code xor 0x10).toChar()
        cs[21] = (cs[3].code xor 0x1e).toChar()
        cs[28] = (cs[21].code xor 0x1d).toChar()
        cs[24] = (cs[2].code xor 0x4b).toChar()
        cs[35] = (cs[3].code xor 0x18).toChar()
        cs[33] = (cs[22].code xor 0x12).toChar()
        cs[9] = (cs[32].code xor 0x52).toChar()
        cs[25] = (cs[11].code xor 0x1a).toChar()
        cs[17] = (cs[26].code xor 0xc).toChar()
        cs[41] = (cs[20].code xor 0).toChar()
        cs[7] = (cs[36].code xor 0x48).toChar()
        cs[37] = (cs[29].code xor 0x4b).toChar()
        cs[14] = (cs[15].code xor 0x42).toChar()
        cs[31] = (cs[34].code xor 0x4e).toChar()
        cs[42] = (cs[5].code xor 1).toChar()
        cs[0] = (cs[3].code xor 0xf).toChar()
        cs[13] = (cs[9].code xor 0x1f).toChar()
        cs[1] = (cs[7].code xor 0x41).toChar()
        cs[16] = (cs[20].code xor 0x4f).toChar()
        cs[44] = (cs[22].code xor 0xc).toChar()
        cs[30] = (cs[43].code xor 0x11).toChar()
        cs[39] = (cs[13].code xor 2).toChar()
        cs[19] = (cs[26].code xor 8).toChar()
        cs[23] = (cs[2].code xor 0x4c).toChar()
        cs[45] = (cs[36].code xor 6).toChar()
        cs[4] = (cs[6].code xor 0x4f).toChar()
        cs[8] = (cs[27].code xor 0x51).toChar()
        // Each of the 47 positions is assigned exactly once before the array is returned.
        return cs
    }

    /**
     * Returns the localSource of the given repository, so code outside the class can read or fill
     * the same cache the loaders use.
     */
    companion object {
        /** The local source of impl, for the loaders outside the class. */
        fun getLocalSource(impl: CatalogsRepositoryImpl): CatalogsLocalSource = impl.localSource
    }
}

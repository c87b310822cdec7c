/*
 * Declares a store of catalog lookup tables, most of them maps from a String code to a
 * CatalogStringTypeTexts entry, plus two tables keyed by Long ids and one map of Country objects.
 * Each table has its own getter and setter, and every getter returns a nullable map, so callers
 * must expect null for a table that holds nothing. Setters differ on null: eleven of them take
 * only a non-null map, so those tables cannot be set to null through their setter, while the rest
 * accept null. A second group of get and save pairs follows the same map shape.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country

/**
 * Tables are independent: nothing in these signatures ties one table's contents to another's, so
 * filling one table does not mean any other table is set.
 */
interface CatalogsLocalSource {
    /**
     * setPageTexts accepts only non-null maps, so a null from here is never something a caller
     * stored through that setter.
     */
    fun getPageTexts(): Map<String, CatalogStringTypeTexts>?
    fun getBranchTexts(): Map<String, CatalogStringTypeTexts>?
    fun getTextsById(): Map<Long, CatalogStringTypeTexts>?
    fun getTextsForKey(key: String): Map<String, CatalogStringTypeTexts>?
    fun setListTexts(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * The parameter is non-null, so to leave this table empty a caller passes an empty map rather
     * than null.
     */
    fun setPageTexts(value: Map<String, CatalogStringTypeTexts>)
    /**
     * Stores a table under a caller-chosen String name, and getTextsForKey with an equal key is
     * its read counterpart. Null is allowed here, unlike the fixed-name setters that take non-null
     * maps.
     */
    fun setTextsForKey(key: String, value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Nullable read; callers must handle null.
     */
    fun getAreaTexts(): Map<String, CatalogStringTypeTexts>?
    fun setMenuTexts(value: Map<String, CatalogStringTypeTexts>)
    fun setPriorityTexts(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Department texts, like most tables here, can be set to null, and the getter returns a
     * nullable map either way.
     */
    fun setDepartmentTexts(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Type texts and type codes are two separate tables with separate accessors. This setter takes
     * a non-null map, while setTypeCodes accepts null.
     */
    fun setTypeTexts(value: Map<String, CatalogStringTypeTexts>)
    fun setBranchTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getRouteTexts(): Map<String, CatalogStringTypeTexts>?
    fun setLongTextsById(value: Map<Long, CatalogLongTypeTexts>?)
    fun setTagTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setMallTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setNameTexts(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Region texts and region codes are distinct tables. This setter requires a non-null map,
     * while setRegionCodes accepts null.
     */
    fun setRegionTexts(value: Map<String, CatalogStringTypeTexts>)
    fun getCurrencyTexts(): Map<String, CatalogStringTypeTexts>?
    fun getSectorTexts(): Map<String, CatalogStringTypeTexts>?
    fun setAreaTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getDeliveryTexts(): Map<String, CatalogStringTypeTexts>?
    fun setPrimaryTexts(value: Map<String, CatalogStringTypeTexts>)
    fun getTagTexts(): Map<String, CatalogStringTypeTexts>?
    fun getNameTexts(): Map<String, CatalogStringTypeTexts>?
    fun getGroupTexts(): Map<String, CatalogStringTypeTexts>?
    fun getMenuTexts(): Map<String, CatalogStringTypeTexts>?
    fun setSecondaryTexts(value: Map<String, CatalogStringTypeTexts>)
    fun setServiceTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getStoreTexts(): Map<String, CatalogStringTypeTexts>?
    fun getCategoryTexts(): Map<String, CatalogStringTypeTexts>?
    fun getMallTexts(): Map<String, CatalogStringTypeTexts>?
    fun setCityTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getSecondaryTexts(): Map<String, CatalogStringTypeTexts>?
    fun getCarrierTexts(): Map<String, CatalogStringTypeTexts>?
    fun getListTexts(): Map<String, CatalogStringTypeTexts>?
    fun getCountries(): Map<String, Country>?
    fun getBrandTexts(): Map<String, CatalogStringTypeTexts>?
    fun setLevelTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setUnitCodes(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Returns texts by country code. The separate getCountries table holds Country objects instead
     * of CatalogStringTypeTexts.
     */
    fun getCountryTexts(): Map<String, CatalogStringTypeTexts>?
    fun setCountries(value: Map<String, Country>?)
    fun getBankTexts(): Map<String, CatalogStringTypeTexts>?
    fun setTypeCodes(value: Map<String, CatalogStringTypeTexts>?)
    fun getLanguageTexts(): Map<String, CatalogStringTypeTexts>?
    fun getTypeTexts(): Map<String, CatalogStringTypeTexts>?
    fun getPriorityTexts(): Map<String, CatalogStringTypeTexts>?
    fun setRouteTexts(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * The only table here with CatalogLongTypeTexts values. Like getTextsById, it is keyed by Long
     * ids rather than String codes.
     */
    fun getLongTextsById(): Map<Long, CatalogLongTypeTexts>?
    fun setPaymentTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getTypeCodes(): Map<String, CatalogStringTypeTexts>?
    fun getOptionTexts(): Map<String, CatalogStringTypeTexts>?
    fun setCountryTexts(value: Map<String, CatalogStringTypeTexts>)
    fun getRegionTexts(): Map<String, CatalogStringTypeTexts>?
    fun setTextsById(value: Map<Long, CatalogStringTypeTexts>?)
    fun setChannelTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getRegionCodes(): Map<String, CatalogStringTypeTexts>?
    fun getCodeTexts(): Map<String, CatalogStringTypeTexts>?
    fun getLocaleTexts(): Map<String, CatalogStringTypeTexts>?
    fun setRegionCodes(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Non-null setter, as are the setters for page, menu, type, region, primary, secondary,
     * country, currency, locale and status texts.
     */
    fun setLanguageTexts(value: Map<String, CatalogStringTypeTexts>)
    fun setStateTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getCityTexts(): Map<String, CatalogStringTypeTexts>?
    fun setGroupTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setCarrierTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getServiceTexts(): Map<String, CatalogStringTypeTexts>?
    fun setCategoryTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getUnitTexts(): Map<String, CatalogStringTypeTexts>?
    fun getPrimaryTexts(): Map<String, CatalogStringTypeTexts>?
    fun setBrandTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getPaymentTexts(): Map<String, CatalogStringTypeTexts>?
    fun setCodeTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setStoreTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setUnitTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getDepartmentTexts(): Map<String, CatalogStringTypeTexts>?
    fun getStatusTexts(): Map<String, CatalogStringTypeTexts>?
    fun setDeliveryTexts(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Unit codes and unit texts are separate tables, each with its own getter and setter.
     */
    fun getUnitCodes(): Map<String, CatalogStringTypeTexts>?
    fun getStateTexts(): Map<String, CatalogStringTypeTexts>?
    fun setCurrencyTexts(value: Map<String, CatalogStringTypeTexts>)
    fun setSectorTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setZoneTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setLocaleTexts(value: Map<String, CatalogStringTypeTexts>)
    fun setOptionTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun getLevelTexts(): Map<String, CatalogStringTypeTexts>?
    fun getZoneTexts(): Map<String, CatalogStringTypeTexts>?
    fun getChannelTexts(): Map<String, CatalogStringTypeTexts>?
    fun setBankTexts(value: Map<String, CatalogStringTypeTexts>?)
    fun setStatusTexts(value: Map<String, CatalogStringTypeTexts>)

    // Catalogs kept in memory only, one map each.
    fun getInsuranceProductCodes(): Map<String, CatalogStringTypeTexts>?
    fun saveInsuranceProductCodes(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Each catalog in this group uses a get and save pair instead of get and set, and every save
     * method here accepts null.
     */
    fun getDebitCardBenefits(): Map<String, CatalogStringTypeTexts>?
    fun saveDebitCardBenefits(value: Map<String, CatalogStringTypeTexts>?)
    fun getTermDepositTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveTermDepositTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getCardTokensWalletProviders(): Map<String, CatalogStringTypeTexts>?
    fun saveCardTokensWalletProviders(value: Map<String, CatalogStringTypeTexts>?)
    fun getProductRequestTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveProductRequestTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getRstsSavingContractStates(): Map<String, CatalogStringTypeTexts>?
    fun saveRstsSavingContractStates(value: Map<String, CatalogStringTypeTexts>?)
    fun getProductRequestCategories(): Map<String, CatalogStringTypeTexts>?
    fun saveProductRequestCategories(value: Map<String, CatalogStringTypeTexts>?)
    fun getCreditCardTransactionTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveCreditCardTransactionTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getRstsProductRolesAccesses(): Map<String, CatalogStringTypeTexts>?
    fun saveRstsProductRolesAccesses(value: Map<String, CatalogStringTypeTexts>?)
    fun getInsuranceTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveInsuranceTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getEcoTips(): Map<String, CatalogStringTypeTexts>?
    fun saveEcoTips(value: Map<String, CatalogStringTypeTexts>?)
    fun getPriceProgramCodes(): Map<String, CatalogStringTypeTexts>?
    fun savePriceProgramCodes(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Rules come back in the same code-to-texts map shape as every other catalog in this group, so
     * callers look up an entry by its String code.
     */
    fun getBankIdConsentRules(): Map<String, CatalogStringTypeTexts>?
    fun saveBankIdConsentRules(value: Map<String, CatalogStringTypeTexts>?)
    fun getFieldOfActivities(): Map<String, CatalogStringTypeTexts>?
    fun saveFieldOfActivities(value: Map<String, CatalogStringTypeTexts>?)
    fun getHousingTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveHousingTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getMaritalStatuses(): Map<String, CatalogStringTypeTexts>?
    fun saveMaritalStatuses(value: Map<String, CatalogStringTypeTexts>?)
    /**
     * Returns a code-to-texts table like its neighbours, not a single amount value.
     */
    fun getMinimalAlertAmount(): Map<String, CatalogStringTypeTexts>?
    fun saveMinimalAlertAmount(value: Map<String, CatalogStringTypeTexts>?)
    fun getOccupationTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveOccupationTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getRstsLoanContractStates(): Map<String, CatalogStringTypeTexts>?
    fun saveRstsLoanContractStates(value: Map<String, CatalogStringTypeTexts>?)
    fun getTermDepositPeriodTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveTermDepositPeriodTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getLoanProducts(): Map<String, CatalogStringTypeTexts>?
    fun saveLoanProducts(value: Map<String, CatalogStringTypeTexts>?)
    fun getAccountHoldTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveAccountHoldTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getDebitCardTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveDebitCardTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun getForeignPaymentStatuses(): Map<String, CatalogStringTypeTexts>?
    fun saveForeignPaymentStatuses(value: Map<String, CatalogStringTypeTexts>?)
    fun getCurrencyFolderStatuses(): Map<String, CatalogStringTypeTexts>?
    fun saveCurrencyFolderStatuses(value: Map<String, CatalogStringTypeTexts>?)
    fun getCreditCardTransactionIconTypes(): Map<String, CatalogStringTypeTexts>?
    fun saveCreditCardTransactionIconTypes(value: Map<String, CatalogStringTypeTexts>?)
    fun saveEducationTypes(value: Map<String, CatalogStringTypeTexts>?)
}

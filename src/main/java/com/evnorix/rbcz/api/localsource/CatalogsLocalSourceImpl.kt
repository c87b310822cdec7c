/*
 * Holds catalog text maps in memory for the rest of the app, and ten of them are also backed by a
 * CatalogsCacheSource. The constructor fills those ten from the cache source. Each of their
 * setters except setTypeTexts writes the new map back through its own store method. Their getters
 * first build a key string and pass it to CacheSource.validate with clearLocalCaches as the
 * callback, so a check that finds the entry stale can null all ten before the value is read. All
 * other catalogs sit in plain fields, or in the cacheByKey Hashtable for per-key lists, and stay
 * null until their setter runs.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.api.cachesource.CacheSource
import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource
import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Country
import java.util.Hashtable

/**
 * Implements CatalogsLocalSource on top of cacheSource, which is used in only two places: init, to
 * load, and the cache-backed setters, to persist. The memory-only fields never touch it, and only
 * cacheByKey has per-call synchronization.
 */
class CatalogsLocalSourceImpl(private val cacheSource: CatalogsCacheSource) : CatalogsLocalSource {
    /**
     * This field and the next nine (primaryTexts through localeTexts) are the cache-backed
     * catalogs. They are loaded in init, nulled together by clearLocalCaches, and checked for
     * staleness in their getters.
     */
    private var primaryTexts: Map<String, CatalogStringTypeTexts>? = null
    private var secondaryTexts: Map<String, CatalogStringTypeTexts>? = null
    private var regionTexts: Map<String, CatalogStringTypeTexts>? = null
    private var typeTexts: Map<String, CatalogStringTypeTexts>? = null
    private var statusTexts: Map<String, CatalogStringTypeTexts>? = null
    private var countryTexts: Map<String, CatalogStringTypeTexts>? = null
    private var pageTexts: Map<String, CatalogStringTypeTexts>? = null
    private var currencyTexts: Map<String, CatalogStringTypeTexts>? = null
    private var languageTexts: Map<String, CatalogStringTypeTexts>? = null
    private var localeTexts: Map<String, CatalogStringTypeTexts>? = null
    /**
     * Catalog keyed by numeric id rather than by string code. Like every field outside the
     * cache-backed ten, it is set and read directly with no cache involvement.
     */
    private var textsById: Map<Long, CatalogStringTypeTexts>? = null
    /**
     * Id-keyed variant that holds CatalogLongTypeTexts instead of the string type, so its values
     * are not interchangeable with textsById.
     */
    private var longTextsById: Map<Long, CatalogLongTypeTexts>? = null
    /**
     * Per-key store behind getTextsForKey and setTextsForKey. Hashtable synchronizes each get and
     * put, but it accepts neither null keys nor null values, so putting a null map here throws
     * NullPointerException rather than clearing the entry.
     */
    private val cacheByKey: Hashtable<String, Map<String, CatalogStringTypeTexts>?> = Hashtable()
    /**
     * From here on, apart from cacheByKey above, the fields are memory-only. They are not loaded
     * in init, not cleared by clearLocalCaches, and change only through their setters.
     */
    private var groupTexts: Map<String, CatalogStringTypeTexts>? = null
    private var levelTexts: Map<String, CatalogStringTypeTexts>? = null
    private var cityTexts: Map<String, CatalogStringTypeTexts>? = null
    private var areaTexts: Map<String, CatalogStringTypeTexts>? = null
    private var zoneTexts: Map<String, CatalogStringTypeTexts>? = null
    private var branchTexts: Map<String, CatalogStringTypeTexts>? = null
    private var mallTexts: Map<String, CatalogStringTypeTexts>? = null
    private var departmentTexts: Map<String, CatalogStringTypeTexts>? = null
    private var sectorTexts: Map<String, CatalogStringTypeTexts>? = null
    private var regionCodes: Map<String, CatalogStringTypeTexts>? = null
    private var storeTexts: Map<String, CatalogStringTypeTexts>? = null
    private var brandTexts: Map<String, CatalogStringTypeTexts>? = null
    private var channelTexts: Map<String, CatalogStringTypeTexts>? = null
    private var serviceTexts: Map<String, CatalogStringTypeTexts>? = null
    private var deliveryTexts: Map<String, CatalogStringTypeTexts>? = null
    private var carrierTexts: Map<String, CatalogStringTypeTexts>? = null
    private var nameTexts: Map<String, CatalogStringTypeTexts>? = null
    private var codeTexts: Map<String, CatalogStringTypeTexts>? = null
    private var tagTexts: Map<String, CatalogStringTypeTexts>? = null
    private var bankTexts: Map<String, CatalogStringTypeTexts>? = null
    private var paymentTexts: Map<String, CatalogStringTypeTexts>? = null
    private var routeTexts: Map<String, CatalogStringTypeTexts>? = null
    private var optionTexts: Map<String, CatalogStringTypeTexts>? = null
    private var categoryTexts: Map<String, CatalogStringTypeTexts>? = null
    private var typeCodes: Map<String, CatalogStringTypeTexts>? = null
    private var unitTexts: Map<String, CatalogStringTypeTexts>? = null
    private var unitCodes: Map<String, CatalogStringTypeTexts>? = null
    private var menuTexts: Map<String, CatalogStringTypeTexts>? = null
    /**
     * Map of Country objects keyed by string. It is the only field here whose values are Country
     * rather than catalog texts.
     */
    private var countries: Map<String, Country>? = null
    private var stateTexts: Map<String, CatalogStringTypeTexts>? = null
    private var priorityTexts: Map<String, CatalogStringTypeTexts>? = null
    private var listTexts: Map<String, CatalogStringTypeTexts>? = null

    /**
     * Runs once per instance and reads all ten cache-backed catalogs from cacheSource by direct
     * calls, so construction waits for every load. Any load that returns null leaves its field
     * null until the matching setter stores a map.
     */
    init {
        primaryTexts = cacheSource.loadLocalCatalogTexts()
        secondaryTexts = cacheSource.loadPersistedCatalogTexts()
        regionTexts = cacheSource.loadSavedCatalogTexts()
        typeTexts = cacheSource.loadStoredCatalogTexts()
        statusTexts = cacheSource.loadCachedCatalogTexts()
        countryTexts = cacheSource.loadFallbackCatalogTexts()
        pageTexts = cacheSource.loadArchivedCatalogTexts()
        // Load methods pair with fields by this listing, not by declaration order. localeTexts
        // takes the default-texts load and currencyTexts takes the remote one.
        localeTexts = cacheSource.loadDefaultCatalogTexts()
        currencyTexts = cacheSource.loadRemoteCatalogTexts()
        // languageTexts gets the plain loadCatalogTexts result. Its setter persists through
        // storeCatalogTextsSnapshot.
        languageTexts = cacheSource.loadCatalogTexts()
    }

    /**
     * Callback handed to CacheSource.validate. It nulls exactly the ten cache-backed catalogs and
     * leaves cacheByKey, countries and every memory-only field untouched. Nothing here reloads
     * from cacheSource, so after it runs those getters return null until a setter stores a new map
     * or a new instance is constructed.
     */
    private fun clearLocalCaches() {
        primaryTexts = null
        secondaryTexts = null
        regionTexts = null
        typeTexts = null
        statusTexts = null
        countryTexts = null
        pageTexts = null
        currencyTexts = null
        languageTexts = null
        localeTexts = null
    }

    // Drops the cache-backed catalogs when the cache entry for the key is outdated.
    private fun clearLocalsIfCacheIsOutdated(key: String) {
        // Passes cacheSource and a function reference to clearLocalCaches. The callback, not this
        // method, nulls the fields, and this method itself returns nothing.
        CacheSource.validate(key, cacheSource, ::clearLocalCaches)
    }

    /**
     * Returns the page catalog after a staleness check keyed by a 13-character string. Every
     * cache-backed getter repeats this build, intern, validate, read sequence, each with its own
     * key.
     */
    override fun getPageTexts(): Map<String, CatalogStringTypeTexts>? {
        // The key is assembled one char at a time. Only the first write combines two literals;
        // every later slot is the XOR of an already filled slot and a small constant, so a line
        // cannot move above the line that fills its source slot. All 13 slots, 0 through 12, are
        // written exactly once, so no default char is left in the string.
        val buffer = CharArray(13)
        // Both literals are Int values, so the XOR result converts straight to Char with no toInt
        // step.
        buffer[0] = (0x6ce8 xor 0x6c84).toChar()
        buffer[11] = (buffer[0].code xor 0x18).toChar()
        buffer[10] = (buffer[11].code xor 0x17).toChar()
        buffer[12] = (buffer[10].code xor 0x10).toChar()
        buffer[5] = (buffer[12].code xor 0x3).toChar()
        buffer[1] = (buffer[12].code xor 0x1c).toChar()
        buffer[4] = (buffer[12].code xor 0x2c).toChar()
        buffer[2] = (buffer[1].code xor 0xe).toChar()
        buffer[9] = (buffer[4].code xor 0x2a).toChar()
        buffer[8] = (buffer[4].code xor 0x3b).toChar()
        buffer[3] = (buffer[12].code xor 0x1d).toChar()
        buffer[7] = (buffer[2].code xor 0xe).toChar()
        buffer[6] = (buffer[5].code xor 0x2).toChar()
        // intern() returns the pooled canonical instance, so every call hands CacheSource.validate
        // the same String object for this catalog.
        val key = String(buffer).intern()
        // The check comes before the read, so any clear triggered during the check shows in the
        // value returned below, which is then null.
        clearLocalsIfCacheIsOutdated(key)
        return pageTexts
    }

    /**
     * Plain getters and setters like this one return the field as last set, or null if it was
     * never set. They skip validation and never reach cacheSource.
     */
    override fun getBranchTexts(): Map<String, CatalogStringTypeTexts>? {
        return branchTexts
    }

    /**
     * Keys are Long, so callers look entries up by numeric id, not by its string form.
     */
    override fun getTextsById(): Map<Long, CatalogStringTypeTexts>? {
        return textsById
    }

    /**
     * Returns null only when key has no entry, because the backing Hashtable cannot hold null
     * values.
     */
    override fun getTextsForKey(key: String): Map<String, CatalogStringTypeTexts>? {
        return cacheByKey[key]
    }

    override fun setListTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        listTexts = texts
    }

    /**
     * Replaces the in-memory page catalog and then persists it. The field is written before
     * cacheSource is called, so if the store call throws, memory is already updated.
     */
    override fun setPageTexts(texts: Map<String, CatalogStringTypeTexts>) {
        pageTexts = texts
        // Each cache-backed setter uses a different store method, just as init uses a different
        // load method for each field, so the load for this catalog is loadArchivedCatalogTexts.
        cacheSource.storeCatalogTextsFromSource(texts)
    }

    /**
     * A second call with the same key overwrites the earlier map. A null texts reaches
     * Hashtable.put and throws, as noted on cacheByKey.
     */
    override fun setTextsForKey(key: String, texts: Map<String, CatalogStringTypeTexts>?) {
        cacheByKey[key] = texts
    }

    override fun getAreaTexts(): Map<String, CatalogStringTypeTexts>? {
        return areaTexts
    }

    /**
     * Takes a non-null map like the cache-backed setters, yet stores only in memory.
     */
    override fun setMenuTexts(texts: Map<String, CatalogStringTypeTexts>) {
        menuTexts = texts
    }

    override fun setPriorityTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        priorityTexts = texts
    }

    override fun setDepartmentTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        departmentTexts = texts
    }

    /**
     * typeTexts is one of the cache-backed ten, but this setter updates memory only and makes no
     * cacheSource call. The value lasts until clearLocalCaches runs or the instance is dropped,
     * and the next construction loads whatever loadStoredCatalogTexts returns.
     */
    override fun setTypeTexts(texts: Map<String, CatalogStringTypeTexts>) {
        typeTexts = texts
    }

    override fun setBranchTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        branchTexts = texts
    }

    override fun getRouteTexts(): Map<String, CatalogStringTypeTexts>? {
        return routeTexts
    }

    /**
     * Replaces the whole id-keyed long-text map; null resets it to the unset state.
     */
    override fun setLongTextsById(texts: Map<Long, CatalogLongTypeTexts>?) {
        longTextsById = texts
    }

    override fun setTagTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        tagTexts = texts
    }

    override fun setMallTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        mallTexts = texts
    }

    override fun setNameTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        nameTexts = texts
    }

    /**
     * Same write-then-persist order as setPageTexts, through storeCatalogTextsEntries. init
     * reloads this field through loadSavedCatalogTexts.
     */
    override fun setRegionTexts(texts: Map<String, CatalogStringTypeTexts>) {
        regionTexts = texts
        cacheSource.storeCatalogTextsEntries(texts)
    }

    /**
     * Currency getter with a 23-slot key, using the same check-then-read order as getPageTexts.
     */
    override fun getCurrencyTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(23)
        // Both literals exceed Int range, so they are Long values. Their shared high bits cancel
        // in the XOR, and toInt() followed by toChar() keeps the low 16 bits as the first char.
        buffer[18] = (0xffffc4cf xor 0xffffc4a6).toInt().toChar()
        buffer[13] = (buffer[18].code xor 0xc).toChar()
        buffer[20] = (buffer[18].code xor 0x7).toChar()
        buffer[3] = (buffer[20].code xor 0x1b).toChar()
        buffer[9] = (buffer[3].code xor 0x2a).toChar()
        buffer[16] = (buffer[18].code xor 0x8).toChar()
        buffer[0] = (buffer[16].code xor 0x8).toChar()
        buffer[4] = (buffer[18].code xor 0x1b).toChar()
        buffer[10] = (buffer[4].code xor 0x6).toChar()
        buffer[12] = (buffer[3].code xor 0x5).toChar()
        buffer[15] = (buffer[18].code xor 0x1f).toChar()
        buffer[19] = (buffer[9].code xor 0x3e).toChar()
        buffer[17] = (buffer[13].code xor 0x17).toChar()
        buffer[14] = (buffer[0].code xor 0x36).toChar()
        buffer[21] = (buffer[19].code xor 0x15).toChar()
        buffer[6] = (buffer[9].code xor 0x31).toChar()
        buffer[1] = (buffer[21].code xor 0x1a).toChar()
        buffer[7] = (buffer[12].code xor 0x13).toChar()
        buffer[11] = (buffer[16].code xor 0x18).toChar()
        buffer[5] = (buffer[1].code xor 0xf).toChar()
        buffer[8] = (buffer[9].code xor 0x3a).toChar()
        buffer[22] = (buffer[17].code xor 0x1).toChar()
        buffer[2] = (buffer[12].code xor 0x3).toChar()
        // Slots 0 through 22 are each filled once above before the array becomes the key.
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return currencyTexts
    }

    override fun getSectorTexts(): Map<String, CatalogStringTypeTexts>? {
        return sectorTexts
    }

    override fun setAreaTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        areaTexts = texts
    }

    override fun getDeliveryTexts(): Map<String, CatalogStringTypeTexts>? {
        return deliveryTexts
    }

    /**
     * Persists through storeCatalogTextsLocale after updating the field. init loads this field
     * through loadLocalCatalogTexts.
     */
    override fun setPrimaryTexts(texts: Map<String, CatalogStringTypeTexts>) {
        primaryTexts = texts
        cacheSource.storeCatalogTextsLocale(texts)
    }

    override fun getTagTexts(): Map<String, CatalogStringTypeTexts>? {
        return tagTexts
    }

    override fun getNameTexts(): Map<String, CatalogStringTypeTexts>? {
        return nameTexts
    }

    override fun getGroupTexts(): Map<String, CatalogStringTypeTexts>? {
        return groupTexts
    }

    override fun getMenuTexts(): Map<String, CatalogStringTypeTexts>? {
        return menuTexts
    }

    /**
     * Writes secondaryTexts, then stores it with storeCatalogTextsIndex. init reads it back
     * through loadPersistedCatalogTexts.
     */
    override fun setSecondaryTexts(texts: Map<String, CatalogStringTypeTexts>) {
        secondaryTexts = texts
        cacheSource.storeCatalogTextsIndex(texts)
    }

    override fun setServiceTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        serviceTexts = texts
    }

    override fun getStoreTexts(): Map<String, CatalogStringTypeTexts>? {
        return storeTexts
    }

    override fun getCategoryTexts(): Map<String, CatalogStringTypeTexts>? {
        return categoryTexts
    }

    override fun getMallTexts(): Map<String, CatalogStringTypeTexts>? {
        return mallTexts
    }

    override fun setCityTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        cityTexts = texts
    }

    /**
     * Secondary catalog getter. Its 23-slot key starts from a Long-literal pair narrowed with
     * toInt(), as in getCurrencyTexts.
     */
    override fun getSecondaryTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(23)
        buffer[10] = (0xffffd8de xor 0xffffd8ae).toInt().toChar()
        buffer[7] = (buffer[10].code xor 0x13).toChar()
        buffer[11] = (buffer[10].code xor 0x2).toChar()
        buffer[21] = (buffer[10].code xor 0x15).toChar()
        buffer[20] = (buffer[21].code xor 0x1).toChar()
        buffer[2] = (buffer[11].code xor 0x1).toChar()
        buffer[14] = (buffer[10].code xor 0x5).toChar()
        buffer[5] = (buffer[11].code xor 0x13).toChar()
        buffer[15] = (buffer[20].code xor 0x7).toChar()
        // XOR with 0x0 copies buffer[21] unchanged into slot 8.
        buffer[8] = (buffer[21].code xor 0x0).toChar()
        buffer[22] = (buffer[10].code xor 0x3).toChar()
        buffer[16] = (buffer[20].code xor 0x10).toChar()
        buffer[0] = (buffer[22].code xor 0x1a).toChar()
        buffer[1] = (buffer[16].code xor 0x1a).toChar()
        buffer[12] = (buffer[0].code xor 0x6).toChar()
        buffer[19] = (buffer[2].code xor 0x1c).toChar()
        buffer[3] = (buffer[7].code xor 0x16).toChar()
        buffer[18] = (buffer[16].code xor 0x17).toChar()
        buffer[13] = (buffer[1].code xor 0xa).toChar()
        buffer[17] = (buffer[2].code xor 0x2c).toChar()
        buffer[6] = (buffer[22].code xor 0x1d).toChar()
        buffer[4] = (buffer[22].code xor 0x1).toChar()
        buffer[9] = (buffer[16].code xor 0x2b).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return secondaryTexts
    }

    override fun getCarrierTexts(): Map<String, CatalogStringTypeTexts>? {
        return carrierTexts
    }

    override fun getListTexts(): Map<String, CatalogStringTypeTexts>? {
        return listTexts
    }

    /**
     * Returns the countries map as last passed to setCountries. It is never validated against the
     * cache.
     */
    override fun getCountries(): Map<String, Country>? {
        return countries
    }

    override fun getBrandTexts(): Map<String, CatalogStringTypeTexts>? {
        return brandTexts
    }

    override fun setLevelTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        levelTexts = texts
    }

    override fun setUnitCodes(texts: Map<String, CatalogStringTypeTexts>?) {
        unitCodes = texts
    }

    /**
     * Country-texts getter with a 15-slot key built from Int literals, so no toInt() step is
     * needed.
     */
    override fun getCountryTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(15)
        buffer[0] = (0x41b0 xor 0x41dc).toChar()
        buffer[10] = (buffer[0].code xor 0xd).toChar()
        buffer[1] = (buffer[10].code xor 0xe).toChar()
        buffer[5] = (buffer[10].code xor 0x8).toChar()
        buffer[13] = (buffer[10].code xor 0x4).toChar()
        buffer[14] = (buffer[1].code xor 0x1c).toChar()
        buffer[12] = (buffer[0].code xor 0xf).toChar()
        buffer[2] = (buffer[13].code xor 0x4).toChar()
        buffer[9] = (buffer[13].code xor 0x17).toChar()
        buffer[3] = (buffer[1].code xor 0x1).toChar()
        buffer[6] = (buffer[1].code xor 0x1).toChar()
        buffer[11] = (buffer[2].code xor 0xf).toChar()
        buffer[8] = (buffer[13].code xor 0x10).toChar()
        buffer[7] = (buffer[11].code xor 0x1d).toChar()
        buffer[4] = (buffer[11].code xor 0x31).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return countryTexts
    }

    /**
     * Replaces the map wholesale, and a null argument clears it. The assignment uses this to tell
     * the field apart from the parameter of the same name.
     */
    override fun setCountries(countries: Map<String, Country>?) {
        this.countries = countries
    }

    override fun getBankTexts(): Map<String, CatalogStringTypeTexts>? {
        return bankTexts
    }

    override fun setTypeCodes(texts: Map<String, CatalogStringTypeTexts>?) {
        typeCodes = texts
    }

    /**
     * Longest key of the ten at 35 slots. Apart from length it follows the same build, intern,
     * validate, read sequence.
     */
    override fun getLanguageTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(35)
        buffer[31] = (0xffffb985 xor 0xffffb9e4).toInt().toChar()
        buffer[13] = (buffer[31].code xor 0xf).toChar()
        buffer[15] = (buffer[13].code xor 0x1b).toChar()
        buffer[0] = (buffer[13].code xor 0xd).toChar()
        buffer[30] = (buffer[0].code xor 0xa).toChar()
        buffer[8] = (buffer[13].code xor 0xf).toChar()
        buffer[19] = (buffer[31].code xor 0x2).toChar()
        buffer[3] = (buffer[13].code xor 0xa).toChar()
        buffer[17] = (buffer[13].code xor 0xf).toChar()
        buffer[1] = (buffer[30].code xor 0x1b).toChar()
        buffer[5] = (buffer[13].code xor 0x1a).toChar()
        buffer[26] = (buffer[1].code xor 0x2d).toChar()
        buffer[25] = (buffer[15].code xor 0x10).toChar()
        buffer[6] = (buffer[19].code xor 0x3c).toChar()
        buffer[16] = (buffer[25].code xor 0x17).toChar()
        buffer[34] = (buffer[25].code xor 0x16).toChar()
        buffer[12] = (buffer[13].code xor 0x7).toChar()
        buffer[27] = (buffer[17].code xor 0x17).toChar()
        buffer[23] = (buffer[31].code xor 0x18).toChar()
        buffer[24] = (buffer[8].code xor 0x11).toChar()
        buffer[4] = (buffer[1].code xor 0x1b).toChar()
        buffer[14] = (buffer[5].code xor 0x7).toChar()
        buffer[33] = (buffer[26].code xor 0x2b).toChar()
        buffer[22] = (buffer[12].code xor 0x1d).toChar()
        buffer[29] = (buffer[34].code xor 0x1).toChar()
        buffer[28] = (buffer[26].code xor 0x3e).toChar()
        buffer[21] = (buffer[28].code xor 0x3e).toChar()
        // XOR with 0x0 makes slot 20 a copy of slot 25.
        buffer[20] = (buffer[25].code xor 0x0).toChar()
        buffer[11] = (buffer[5].code xor 0x2b).toChar()
        buffer[9] = (buffer[3].code xor 0x16).toChar()
        buffer[10] = (buffer[33].code xor 0x10).toChar()
        buffer[18] = (buffer[21].code xor 0x31).toChar()
        buffer[7] = (buffer[3].code xor 0x7).toChar()
        buffer[2] = (buffer[21].code xor 0x3a).toChar()
        buffer[32] = (buffer[21].code xor 0x31).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return languageTexts
    }

    /**
     * Type getter with a 19-slot key. The map it returns may have come from setTypeTexts without
     * ever being persisted.
     */
    override fun getTypeTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(19)
        buffer[18] = (0xffffde50 xor 0xffffde23).toInt().toChar()
        buffer[10] = (buffer[18].code xor 0x2c).toChar()
        // Slots 11 and 16 both end up equal to slot 18, since each comes from an XOR with 0x0.
        buffer[11] = (buffer[18].code xor 0x0).toChar()
        buffer[4] = (buffer[11].code xor 0x7).toChar()
        buffer[16] = (buffer[11].code xor 0x0).toChar()
        buffer[5] = (buffer[18].code xor 0x2c).toChar()
        buffer[15] = (buffer[16].code xor 0x6).toChar()
        buffer[13] = (buffer[5].code xor 0x3e).toChar()
        buffer[3] = (buffer[13].code xor 0x8).toChar()
        buffer[0] = (buffer[10].code xor 0x3b).toChar()
        buffer[1] = (buffer[10].code xor 0x3a).toChar()
        buffer[8] = (buffer[5].code xor 0x2d).toChar()
        buffer[6] = (buffer[5].code xor 0x3c).toChar()
        buffer[2] = (buffer[6].code xor 0x1).toChar()
        buffer[9] = (buffer[18].code xor 0x17).toChar()
        buffer[14] = (buffer[13].code xor 0x15).toChar()
        buffer[17] = (buffer[3].code xor 0xc).toChar()
        buffer[7] = (buffer[8].code xor 0x13).toChar()
        buffer[12] = (buffer[10].code xor 0x2b).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return typeTexts
    }

    override fun getPriorityTexts(): Map<String, CatalogStringTypeTexts>? {
        return priorityTexts
    }

    override fun setRouteTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        routeTexts = texts
    }

    override fun getLongTextsById(): Map<Long, CatalogLongTypeTexts>? {
        return longTextsById
    }

    override fun setPaymentTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        paymentTexts = texts
    }

    override fun getTypeCodes(): Map<String, CatalogStringTypeTexts>? {
        return typeCodes
    }

    override fun getOptionTexts(): Map<String, CatalogStringTypeTexts>? {
        return optionTexts
    }

    /**
     * Writes countryTexts and persists with the unsuffixed storeCatalogTexts. init reloads it
     * through loadFallbackCatalogTexts.
     */
    override fun setCountryTexts(texts: Map<String, CatalogStringTypeTexts>) {
        countryTexts = texts
        cacheSource.storeCatalogTexts(texts)
    }

    /**
     * Region getter with a 16-slot key that starts from a Long-literal pair.
     */
    override fun getRegionTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(16)
        buffer[4] = (0xffff8e2c xor 0xffff8e58).toInt().toChar()
        buffer[7] = (buffer[4].code xor 0x15).toChar()
        buffer[13] = (buffer[7].code xor 0x11).toChar()
        buffer[5] = (buffer[7].code xor 0x3e).toChar()
        buffer[8] = (buffer[5].code xor 0x2d).toChar()
        buffer[2] = (buffer[4].code xor 0x16).toChar()
        buffer[3] = (buffer[2].code xor 0xb).toChar()
        buffer[1] = (buffer[4].code xor 0x11).toChar()
        buffer[11] = (buffer[13].code xor 0x4).toChar()
        buffer[12] = (buffer[11].code xor 0xd).toChar()
        buffer[9] = (buffer[4].code xor 0x10).toChar()
        buffer[15] = (buffer[13].code xor 0x3).toChar()
        buffer[6] = (buffer[8].code xor 0x11).toChar()
        // XOR with 0x0 copies slot 9 into slot 0.
        buffer[0] = (buffer[9].code xor 0x0).toChar()
        buffer[14] = (buffer[7].code xor 0x4).toChar()
        buffer[10] = (buffer[12].code xor 0x26).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return regionTexts
    }

    override fun setTextsById(texts: Map<Long, CatalogStringTypeTexts>?) {
        textsById = texts
    }

    override fun setChannelTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        channelTexts = texts
    }

    override fun getRegionCodes(): Map<String, CatalogStringTypeTexts>? {
        return regionCodes
    }

    override fun getCodeTexts(): Map<String, CatalogStringTypeTexts>? {
        return codeTexts
    }

    /**
     * Locale getter whose 15-slot key also starts from a Long-literal pair. Every later slot
     * derives from slot 0, directly or through one or two other slots.
     */
    override fun getLocaleTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(15)
        buffer[0] = (0xffffe589 xor 0xffffe5e0).toInt().toChar()
        buffer[7] = (buffer[0].code xor 0xa).toChar()
        buffer[10] = (buffer[0].code xor 0x1d).toChar()
        buffer[2] = (buffer[0].code xor 0x1a).toChar()
        buffer[11] = (buffer[0].code xor 0x10).toChar()
        buffer[4] = (buffer[0].code xor 0x1b).toChar()
        buffer[3] = (buffer[2].code xor 0x6).toChar()
        buffer[6] = (buffer[0].code xor 0x7).toChar()
        buffer[5] = (buffer[6].code xor 0xf).toChar()
        buffer[12] = (buffer[4].code xor 0x2).toChar()
        buffer[1] = (buffer[5].code xor 0xf).toChar()
        buffer[13] = (buffer[5].code xor 0x4).toChar()
        buffer[9] = (buffer[12].code xor 0x2f).toChar()
        buffer[14] = (buffer[4].code xor 0x1).toChar()
        buffer[8] = (buffer[9].code xor 0x3a).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return localeTexts
    }

    override fun setRegionCodes(texts: Map<String, CatalogStringTypeTexts>?) {
        regionCodes = texts
    }

    /**
     * Stored through storeCatalogTextsSnapshot. On the next construction init reloads this field
     * with loadCatalogTexts.
     */
    override fun setLanguageTexts(texts: Map<String, CatalogStringTypeTexts>) {
        languageTexts = texts
        cacheSource.storeCatalogTextsSnapshot(texts)
    }

    override fun setStateTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        stateTexts = texts
    }

    override fun getCityTexts(): Map<String, CatalogStringTypeTexts>? {
        return cityTexts
    }

    override fun setGroupTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        groupTexts = texts
    }

    override fun setCarrierTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        carrierTexts = texts
    }

    override fun getServiceTexts(): Map<String, CatalogStringTypeTexts>? {
        return serviceTexts
    }

    override fun setCategoryTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        categoryTexts = texts
    }

    override fun getUnitTexts(): Map<String, CatalogStringTypeTexts>? {
        return unitTexts
    }

    /**
     * Primary getter with a 23-slot key built the same way. A clear triggered here also nulls the
     * other nine cache-backed catalogs, not just primaryTexts.
     */
    override fun getPrimaryTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(23)
        buffer[18] = (0xfffff883 xor 0xfffff8e0).toInt().toChar()
        buffer[16] = (buffer[18].code xor 0x6).toChar()
        buffer[11] = (buffer[16].code xor 0x10).toChar()
        buffer[7] = (buffer[11].code xor 0x16).toChar()
        buffer[13] = (buffer[18].code xor 0x13).toChar()
        buffer[6] = (buffer[7].code xor 0xd).toChar()
        buffer[12] = (buffer[16].code xor 0x17).toChar()
        buffer[5] = (buffer[18].code xor 0x2).toChar()
        buffer[15] = (buffer[11].code xor 0x6).toChar()
        buffer[17] = (buffer[15].code xor 0x2c).toChar()
        buffer[10] = (buffer[5].code xor 0x11).toChar()
        buffer[22] = (buffer[18].code xor 0x10).toChar()
        buffer[19] = (buffer[11].code xor 0x1a).toChar()
        buffer[2] = (buffer[10].code xor 0x3).toChar()
        buffer[14] = (buffer[11].code xor 0x1a).toChar()
        buffer[4] = (buffer[16].code xor 0x17).toChar()
        buffer[20] = (buffer[22].code xor 0x17).toChar()
        buffer[9] = (buffer[11].code xor 0x2a).toChar()
        buffer[1] = (buffer[11].code xor 0x1b).toChar()
        buffer[8] = (buffer[15].code xor 0x16).toChar()
        buffer[21] = (buffer[7].code xor 0x6).toChar()
        buffer[0] = (buffer[16].code xor 0xc).toChar()
        buffer[3] = (buffer[0].code xor 0x1c).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return primaryTexts
    }

    override fun setBrandTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        brandTexts = texts
    }

    override fun getPaymentTexts(): Map<String, CatalogStringTypeTexts>? {
        return paymentTexts
    }

    override fun setCodeTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        codeTexts = texts
    }

    override fun setStoreTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        storeTexts = texts
    }

    override fun setUnitTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        unitTexts = texts
    }

    override fun getDepartmentTexts(): Map<String, CatalogStringTypeTexts>? {
        return departmentTexts
    }

    /**
     * Status getter with a 27-slot key built from Int literals. Slots 0 and 19 both copy slot 7
     * through XOR with 0x0.
     */
    override fun getStatusTexts(): Map<String, CatalogStringTypeTexts>? {
        val buffer = CharArray(27)
        buffer[3] = (0x41bb xor 0x41df).toChar()
        buffer[20] = (buffer[3].code xor 0x1).toChar()
        buffer[7] = (buffer[3].code xor 0x7).toChar()
        buffer[14] = (buffer[20].code xor 0x16).toChar()
        buffer[13] = (buffer[7].code xor 0xd).toChar()
        buffer[0] = (buffer[7].code xor 0x0).toChar()
        buffer[18] = (buffer[7].code xor 0xd).toChar()
        buffer[22] = (buffer[3].code xor 0x10).toChar()
        buffer[16] = (buffer[20].code xor 0x17).toChar()
        buffer[17] = (buffer[22].code xor 0x15).toChar()
        buffer[21] = (buffer[13].code xor 0x31).toChar()
        buffer[10] = (buffer[18].code xor 0xa).toChar()
        buffer[1] = (buffer[18].code xor 0x1c).toChar()
        buffer[2] = (buffer[7].code xor 0x6).toChar()
        buffer[24] = (buffer[0].code xor 0x13).toChar()
        buffer[26] = (buffer[24].code xor 0x3).toChar()
        buffer[5] = (buffer[20].code xor 0x11).toChar()
        buffer[11] = (buffer[17].code xor 0x3e).toChar()
        buffer[23] = (buffer[14].code xor 0xa).toChar()
        buffer[6] = (buffer[23].code xor 0x26).toChar()
        buffer[4] = (buffer[17].code xor 0x8).toChar()
        buffer[19] = (buffer[0].code xor 0x0).toChar()
        buffer[25] = (buffer[21].code xor 0x3a).toChar()
        buffer[8] = (buffer[21].code xor 0x3e).toChar()
        buffer[12] = (buffer[21].code xor 0x36).toChar()
        buffer[9] = (buffer[12].code xor 0x1b).toChar()
        buffer[15] = (buffer[2].code xor 0x10).toChar()
        val key = String(buffer).intern()
        clearLocalsIfCacheIsOutdated(key)
        return statusTexts
    }

    override fun setDeliveryTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        deliveryTexts = texts
    }

    override fun getUnitCodes(): Map<String, CatalogStringTypeTexts>? {
        return unitCodes
    }

    override fun getStateTexts(): Map<String, CatalogStringTypeTexts>? {
        return stateTexts
    }

    /**
     * Persists through storeCatalogTextsVersion. On the next construction the field is filled from
     * loadRemoteCatalogTexts instead.
     */
    override fun setCurrencyTexts(texts: Map<String, CatalogStringTypeTexts>) {
        currencyTexts = texts
        cacheSource.storeCatalogTextsVersion(texts)
    }

    override fun setSectorTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        sectorTexts = texts
    }

    override fun setZoneTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        zoneTexts = texts
    }

    /**
     * Persists through storeCatalogTextsDefaults. init loads this field with
     * loadDefaultCatalogTexts.
     */
    override fun setLocaleTexts(texts: Map<String, CatalogStringTypeTexts>) {
        localeTexts = texts
        cacheSource.storeCatalogTextsDefaults(texts)
    }

    override fun setOptionTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        optionTexts = texts
    }

    override fun getLevelTexts(): Map<String, CatalogStringTypeTexts>? {
        return levelTexts
    }

    override fun getZoneTexts(): Map<String, CatalogStringTypeTexts>? {
        return zoneTexts
    }

    override fun getChannelTexts(): Map<String, CatalogStringTypeTexts>? {
        return channelTexts
    }

    override fun setBankTexts(texts: Map<String, CatalogStringTypeTexts>?) {
        bankTexts = texts
    }

    /**
     * Persists through storeCatalogTextsBatch. init fills statusTexts from loadCachedCatalogTexts.
     */
    override fun setStatusTexts(texts: Map<String, CatalogStringTypeTexts>) {
        statusTexts = texts
        cacheSource.storeCatalogTextsBatch(texts)
    }

    // Catalogs kept in memory only, one map each; null until first stored.
    private var insuranceProductCodes: Map<String, CatalogStringTypeTexts>? = null
    /**
     * Each get and save pair below reads or replaces one field. Saving null resets the catalog to
     * its initial state, and neither clearLocalCaches nor cacheSource touches these fields.
     */
    override fun getInsuranceProductCodes(): Map<String, CatalogStringTypeTexts>? = insuranceProductCodes
    /**
     * Saving replaces the map reference as given, with no merge into an earlier value.
     */
    override fun saveInsuranceProductCodes(value: Map<String, CatalogStringTypeTexts>?) { insuranceProductCodes = value }
    private var debitCardBenefits: Map<String, CatalogStringTypeTexts>? = null
    override fun getDebitCardBenefits(): Map<String, CatalogStringTypeTexts>? = debitCardBenefits
    override fun saveDebitCardBenefits(value: Map<String, CatalogStringTypeTexts>?) { debitCardBenefits = value }
    private var termDepositTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getTermDepositTypes(): Map<String, CatalogStringTypeTexts>? = termDepositTypes
    override fun saveTermDepositTypes(value: Map<String, CatalogStringTypeTexts>?) { termDepositTypes = value }
    private var cardTokensWalletProviders: Map<String, CatalogStringTypeTexts>? = null
    override fun getCardTokensWalletProviders(): Map<String, CatalogStringTypeTexts>? = cardTokensWalletProviders
    override fun saveCardTokensWalletProviders(value: Map<String, CatalogStringTypeTexts>?) { cardTokensWalletProviders = value }
    private var productRequestTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getProductRequestTypes(): Map<String, CatalogStringTypeTexts>? = productRequestTypes
    override fun saveProductRequestTypes(value: Map<String, CatalogStringTypeTexts>?) { productRequestTypes = value }
    private var rstsSavingContractStates: Map<String, CatalogStringTypeTexts>? = null
    override fun getRstsSavingContractStates(): Map<String, CatalogStringTypeTexts>? = rstsSavingContractStates
    override fun saveRstsSavingContractStates(value: Map<String, CatalogStringTypeTexts>?) { rstsSavingContractStates = value }
    private var productRequestCategories: Map<String, CatalogStringTypeTexts>? = null
    override fun getProductRequestCategories(): Map<String, CatalogStringTypeTexts>? = productRequestCategories
    override fun saveProductRequestCategories(value: Map<String, CatalogStringTypeTexts>?) { productRequestCategories = value }
    private var creditCardTransactionTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getCreditCardTransactionTypes(): Map<String, CatalogStringTypeTexts>? = creditCardTransactionTypes
    override fun saveCreditCardTransactionTypes(value: Map<String, CatalogStringTypeTexts>?) { creditCardTransactionTypes = value }
    private var rstsProductRolesAccesses: Map<String, CatalogStringTypeTexts>? = null
    override fun getRstsProductRolesAccesses(): Map<String, CatalogStringTypeTexts>? = rstsProductRolesAccesses
    override fun saveRstsProductRolesAccesses(value: Map<String, CatalogStringTypeTexts>?) { rstsProductRolesAccesses = value }
    private var insuranceTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getInsuranceTypes(): Map<String, CatalogStringTypeTexts>? = insuranceTypes
    override fun saveInsuranceTypes(value: Map<String, CatalogStringTypeTexts>?) { insuranceTypes = value }
    private var ecoTips: Map<String, CatalogStringTypeTexts>? = null
    override fun getEcoTips(): Map<String, CatalogStringTypeTexts>? = ecoTips
    override fun saveEcoTips(value: Map<String, CatalogStringTypeTexts>?) { ecoTips = value }
    private var priceProgramCodes: Map<String, CatalogStringTypeTexts>? = null
    override fun getPriceProgramCodes(): Map<String, CatalogStringTypeTexts>? = priceProgramCodes
    override fun savePriceProgramCodes(value: Map<String, CatalogStringTypeTexts>?) { priceProgramCodes = value }
    private var bankIdConsentRules: Map<String, CatalogStringTypeTexts>? = null
    override fun getBankIdConsentRules(): Map<String, CatalogStringTypeTexts>? = bankIdConsentRules
    override fun saveBankIdConsentRules(value: Map<String, CatalogStringTypeTexts>?) { bankIdConsentRules = value }
    private var fieldOfActivities: Map<String, CatalogStringTypeTexts>? = null
    override fun getFieldOfActivities(): Map<String, CatalogStringTypeTexts>? = fieldOfActivities
    override fun saveFieldOfActivities(value: Map<String, CatalogStringTypeTexts>?) { fieldOfActivities = value }
    private var housingTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getHousingTypes(): Map<String, CatalogStringTypeTexts>? = housingTypes
    override fun saveHousingTypes(value: Map<String, CatalogStringTypeTexts>?) { housingTypes = value }
    private var maritalStatuses: Map<String, CatalogStringTypeTexts>? = null
    override fun getMaritalStatuses(): Map<String, CatalogStringTypeTexts>? = maritalStatuses
    override fun saveMaritalStatuses(value: Map<String, CatalogStringTypeTexts>?) { maritalStatuses = value }
    /**
     * Despite the singular name, this holds a string-keyed texts map like its neighbours, not a
     * single amount.
     */
    private var minimalAlertAmount: Map<String, CatalogStringTypeTexts>? = null
    override fun getMinimalAlertAmount(): Map<String, CatalogStringTypeTexts>? = minimalAlertAmount
    override fun saveMinimalAlertAmount(value: Map<String, CatalogStringTypeTexts>?) { minimalAlertAmount = value }
    private var occupationTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getOccupationTypes(): Map<String, CatalogStringTypeTexts>? = occupationTypes
    override fun saveOccupationTypes(value: Map<String, CatalogStringTypeTexts>?) { occupationTypes = value }
    private var rstsLoanContractStates: Map<String, CatalogStringTypeTexts>? = null
    override fun getRstsLoanContractStates(): Map<String, CatalogStringTypeTexts>? = rstsLoanContractStates
    override fun saveRstsLoanContractStates(value: Map<String, CatalogStringTypeTexts>?) { rstsLoanContractStates = value }
    private var termDepositPeriodTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getTermDepositPeriodTypes(): Map<String, CatalogStringTypeTexts>? = termDepositPeriodTypes
    override fun saveTermDepositPeriodTypes(value: Map<String, CatalogStringTypeTexts>?) { termDepositPeriodTypes = value }
    private var loanProducts: Map<String, CatalogStringTypeTexts>? = null
    override fun getLoanProducts(): Map<String, CatalogStringTypeTexts>? = loanProducts
    override fun saveLoanProducts(value: Map<String, CatalogStringTypeTexts>?) { loanProducts = value }
    private var accountHoldTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getAccountHoldTypes(): Map<String, CatalogStringTypeTexts>? = accountHoldTypes
    override fun saveAccountHoldTypes(value: Map<String, CatalogStringTypeTexts>?) { accountHoldTypes = value }
    private var debitCardTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getDebitCardTypes(): Map<String, CatalogStringTypeTexts>? = debitCardTypes
    override fun saveDebitCardTypes(value: Map<String, CatalogStringTypeTexts>?) { debitCardTypes = value }
    private var foreignPaymentStatuses: Map<String, CatalogStringTypeTexts>? = null
    override fun getForeignPaymentStatuses(): Map<String, CatalogStringTypeTexts>? = foreignPaymentStatuses
    override fun saveForeignPaymentStatuses(value: Map<String, CatalogStringTypeTexts>?) { foreignPaymentStatuses = value }
    private var currencyFolderStatuses: Map<String, CatalogStringTypeTexts>? = null
    override fun getCurrencyFolderStatuses(): Map<String, CatalogStringTypeTexts>? = currencyFolderStatuses
    override fun saveCurrencyFolderStatuses(value: Map<String, CatalogStringTypeTexts>?) { currencyFolderStatuses = value }
    private var creditCardTransactionIconTypes: Map<String, CatalogStringTypeTexts>? = null
    override fun getCreditCardTransactionIconTypes(): Map<String, CatalogStringTypeTexts>? = creditCardTransactionIconTypes
    override fun saveCreditCardTransactionIconTypes(value: Map<String, CatalogStringTypeTexts>?) { creditCardTransactionIconTypes = value }
    private var educationTypes: Map<String, CatalogStringTypeTexts>? = null
    /**
     * educationTypes has only a save method in this class; it is written here and read by no
     * member shown.
     */
    override fun saveEducationTypes(value: Map<String, CatalogStringTypeTexts>?) { educationTypes = value }
}

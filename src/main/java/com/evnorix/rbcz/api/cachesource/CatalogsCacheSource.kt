package com.evnorix.rbcz.api.cachesource

import android.content.Context
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.google.gson.reflect.TypeToken

/**
 * The catalog text maps that CatalogsLocalSourceImpl writes through; each load reads back what
 * its paired store wrote (type texts are never stored, so their load gives null).
 */
class CatalogsCacheSource(context: Context) : CacheSource(context, "catalogs_cache") {

    private val textsType = object : TypeToken<Map<String, CatalogStringTypeTexts>>() {}.type

    private fun load(key: String): Map<String, CatalogStringTypeTexts>? = read(key, textsType)

    fun loadLocalCatalogTexts() = load(PRIMARY)
    fun loadPersistedCatalogTexts() = load(SECONDARY)
    fun loadSavedCatalogTexts() = load(REGION)
    fun loadStoredCatalogTexts() = load(TYPE)
    fun loadCachedCatalogTexts() = load(STATUS)
    fun loadFallbackCatalogTexts() = load(COUNTRY)
    fun loadArchivedCatalogTexts() = load(PAGE)
    fun loadDefaultCatalogTexts() = load(LOCALE)
    fun loadRemoteCatalogTexts() = load(CURRENCY)
    fun loadCatalogTexts() = load(LANGUAGE)

    fun storeCatalogTextsLocale(texts: Map<String, CatalogStringTypeTexts>) = write(PRIMARY, texts)
    fun storeCatalogTextsIndex(texts: Map<String, CatalogStringTypeTexts>) = write(SECONDARY, texts)
    fun storeCatalogTextsEntries(texts: Map<String, CatalogStringTypeTexts>) = write(REGION, texts)
    fun storeCatalogTextsBatch(texts: Map<String, CatalogStringTypeTexts>) = write(STATUS, texts)
    fun storeCatalogTexts(texts: Map<String, CatalogStringTypeTexts>) = write(COUNTRY, texts)
    fun storeCatalogTextsFromSource(texts: Map<String, CatalogStringTypeTexts>) = write(PAGE, texts)
    fun storeCatalogTextsDefaults(texts: Map<String, CatalogStringTypeTexts>) = write(LOCALE, texts)
    fun storeCatalogTextsVersion(texts: Map<String, CatalogStringTypeTexts>) = write(CURRENCY, texts)
    fun storeCatalogTextsSnapshot(texts: Map<String, CatalogStringTypeTexts>) = write(LANGUAGE, texts)

    private companion object {
        const val PRIMARY = "primary"
        const val SECONDARY = "secondary"
        const val REGION = "region"
        const val TYPE = "type"
        const val STATUS = "status"
        const val COUNTRY = "country"
        const val PAGE = "page"
        const val LOCALE = "locale"
        const val CURRENCY = "currency"
        const val LANGUAGE = "language"
    }
}

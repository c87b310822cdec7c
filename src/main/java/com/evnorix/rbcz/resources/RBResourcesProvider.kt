package com.evnorix.rbcz.resources

import android.content.Context
import android.content.res.Resources
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Builds RBResources and keeps the downloaded translations: one JSON file per language in the
 * app's files, with the server's Last-Modified value beside it.
 */
object RBResourcesProvider {
    private const val DIR = "translations"
    private val gson = Gson()
    private val cache = HashMap<String, Map<String, String?>>()

    @JvmStatic
    fun getInstance(resources: Resources, context: Context, languagePreferencesProvider: LanguagePreferencesProvider?): RBResources =
        resources as? RBResources ?: RBResources(resources, languagePreferencesProvider) { language ->
            language?.let { loadTranslations(context, it) } ?: emptyMap()
        }

    @JvmStatic
    fun getInstanceDefault(resources: Resources, context: Context): RBResources = getInstance(resources, context, null)

    /** The Last-Modified value of the stored translations of locale, or "" when none are stored. */
    @JvmStatic
    fun getTranslation(context: Context, locale: String): String =
        file(context, "$locale.modified").takeIf { it.exists() }?.readText() ?: ""

    @JvmStatic
    fun saveTranslations(context: Context, locale: String, translations: Map<String, String?>, lastModified: String?) {
        file(context, "$locale.json").writeText(gson.toJson(translations))
        file(context, "$locale.modified").writeText(lastModified ?: "")
        synchronized(cache) { cache[locale] = translations }
    }

    private fun loadTranslations(context: Context, locale: String): Map<String, String?> = synchronized(cache) {
        cache.getOrPut(locale) {
            val stored = file(context, "$locale.json")
            if (!stored.exists()) emptyMap()
            else gson.fromJson(stored.readText(), object : TypeToken<Map<String, String?>>() {}.type) ?: emptyMap()
        }
    }

    private fun file(context: Context, name: String): File =
        File(context.applicationContext.filesDir, DIR).apply { mkdirs() }.let { File(it, name) }
}

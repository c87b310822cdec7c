/*
 * Implements LanguagePreferencesProvider without stored state: initialize does nothing, and
 * country and language both come back empty.
 */
package com.evnorix.rbcz.preference

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.evnorix.rbcz.util.LanguagePreferencesProvider

import java.util.Locale

@StabilityInferred(parameters = 1)
class PreviewLanguagePreferencesProviderImpl : LanguagePreferencesProvider {

    override fun initialize(context: Context) {
        // Nothing to set up for previews.
    }

    /**
     * Reads Locale.getDefault on every call, so it follows later changes to the default.
     */
    override fun getLocale(): Locale {
        return Locale.getDefault()
    }

    override fun getCountry(): String {
        return "".intern()
    }

    override fun getLanguage(): String {
        return "".intern()
    }
}

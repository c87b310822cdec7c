package com.evnorix.rbcz.util

import android.content.Context
import java.util.Locale

interface LanguagePreferencesProvider {
    /**
     * The only method here that receives a Context.
     */
    fun initialize(context: Context)
    fun getLocale(): Locale
    fun getCountry(): String
    fun getLanguage(): String
}

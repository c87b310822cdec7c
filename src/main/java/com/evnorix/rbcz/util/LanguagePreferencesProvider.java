package com.evnorix.rbcz.util;

import android.content.Context;

import java.util.Locale;

public interface LanguagePreferencesProvider {
    /**
     * The only method here that receives a Context.
     */
    void initialize(Context context);

    Locale getLocale();

    String getCountry();

    String getLanguage();
}

/*
 * Builds a Context whose resources resolve for a chosen Locale. It sets that locale on a
 * Configuration and wraps a configuration context created from it. The class only hosts this
 * static factory.
 */
package com.evnorix.rbcz.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public class AppContextWrapper extends ContextWrapper {

    public static ContextWrapper createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);

        final LocaleList localeList = new LocaleList(locale);
        // LocaleList.setDefault changes the process-wide default locale list, not just the
        // returned context.
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        final Context configurationContext = context.createConfigurationContext(configuration);
        return new ContextWrapper(configurationContext);
    }

    protected AppContextWrapper() {
        super(null);
    }
}

/*
 * Subclass of DateTimeSyncService that adds no behaviour. Its constructor passes both arguments to
 * the parent, which keeps only the application-level context.
 */
package com.evnorix.rbcz.service;

import android.content.Context;

import com.evnorix.rbcz.preference.PreferencesProvider;

public class MockDateTimeSyncService extends DateTimeSyncService {
    public MockDateTimeSyncService(final Context applicationContext, PreferencesProvider preferencesProvider) {
        super(applicationContext, preferencesProvider);
    }
}

package com.ralderel.sdk.core.configuration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage;

/**
 * Only putValue and get must be implemented. Values are strings, and putValue accepts null as a
 * value.
 */
public interface RalderelPreferencesStorage {

    /**
     * Create a RalderelPreferencesStorage which uses SharedPreferences to
     * save preferences.
     *
     * @param context The Context to get an instance of SharedPreferences.
     * @return RalderelPreferencesStorage
     */
    @NonNull
    static RalderelPreferencesStorage create(@NonNull final Context context) {
        // Backed by SharedPreferences obtained from the given Context.
        return new SharedPreferencesStorage(context);
    }

    void putValue(@NonNull final String key, @Nullable final String value);

    @Nullable String get(@NonNull String name);

}

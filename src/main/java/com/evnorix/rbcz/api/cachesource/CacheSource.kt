package com.evnorix.rbcz.api.cachesource

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Server answers kept across app starts in one private preferences file per source, each value
 * as JSON. An entry is outdated once its key was first checked more than MAX_AGE_MILLIS ago;
 * validate then empties the whole source and lets the caller drop what it holds in memory.
 */
abstract class CacheSource(context: Context, name: String) {

    protected val preferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    protected val gson = Gson()

    protected fun <T> read(key: String, type: Type): T? =
        preferences.getString(key, null)?.let { json ->
            try {
                gson.fromJson<T>(json, type)
            } catch (e: RuntimeException) {
                null
            }
        }

    protected fun write(key: String, value: Any?) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        const val MAX_AGE_MILLIS = 24L * 60 * 60 * 1000
        private const val CHECKED_PREFIX = "checked."

        fun validate(key: String, cacheSource: CacheSource, onOutdated: () -> Unit) {
            val now = System.currentTimeMillis()
            val checked = cacheSource.preferences.getLong(CHECKED_PREFIX + key, 0L)
            if (checked != 0L && now - checked <= MAX_AGE_MILLIS) return
            if (checked != 0L) {
                cacheSource.clear()
                onOutdated()
            }
            cacheSource.preferences.edit().putLong(CHECKED_PREFIX + key, now).apply()
        }
    }
}

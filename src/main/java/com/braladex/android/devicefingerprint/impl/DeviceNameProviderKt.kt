/*
 * Collects device names from several system and secure settings into a de-duplicated list that
 * always contains N/A as a fallback.
 */
package com.braladex.android.devicefingerprint.impl

import android.content.Context
import android.provider.Settings
import strings.StringLookup

/**
 * Skips null, empty and already present values, keeping first-seen order.
 */
private fun MutableList<String>.addIfNotEmpty(v: String?) {
    if (v.isNullOrEmpty().not() && this.contains(v).not()) this.add(v.orEmpty())
}

/**
 * Returns a list of known variants of device names.
 *
 * @param context Android context.
 */
internal fun getDeviceNames(context: Context): Array<String> {
    val keyName = StringLookup.get(2647)
    val names = mutableListOf<String>()
    val contentResolver = context.contentResolver
    // Each read is wrapped in runCatching, so a setting that throws is skipped instead of aborting
    // the list.
    names.addIfNotEmpty(runCatching {
        Settings.System.getString(contentResolver, Settings.Global.DEVICE_NAME)
    }.getOrNull())
    names.addIfNotEmpty(runCatching {
        Settings.System.getString(contentResolver, keyName)
    }.getOrNull())
    names.addIfNotEmpty(runCatching {
        Settings.Secure.getString(contentResolver, keyName)
    }.getOrNull())
    names.addIfNotEmpty(runCatching {
        Settings.Secure.getString(contentResolver, "lock_screen_owner_info")
    }.getOrNull())
    names.addIfNotEmpty("N/A")
    return names.toTypedArray()
}

/*
 * Reads device and environment values from Android system services, settings, Build and the clock
 * for the DataProvider interface. Each Variants method returns strings with the live reading
 * first, followed by neighbouring or alternative values. The other methods return single values,
 * and hand device names and network interfaces to the package helper functions.
 */
package com.braladex.android.devicefingerprint.impl

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

/**
 * Default implementation of a [DataProvider].
 *
 * @param context Android context.
 */
internal class DefaultDataProvider(private val context: Context) : DataProvider {

    @SuppressLint("HardwareIds")
    override fun getAndroidId(): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun getBatteryLevelVariants(): Array<String> {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // Neighbours are clamped to 0..100 and dropped when they equal the level. For example, 50
        // gives [50, 49, 51], 100 gives [100, 99] and 0 gives [0, 1].
        val min = max(0, level - 1)
        val max = min(100, level + 1)
        val values = mutableListOf(level)
        if (min != level) values.add(min)
        if (max != level) values.add(max)
        return values.map { it.toString() }.toTypedArray()
    }

    override fun getOrientationVariants(): Array<String> {
        // A missing resources or configuration object counts as undefined. The other known
        // orientations follow with the current one removed, so no value repeats.
        val current = context.resources?.configuration?.orientation ?: Configuration.ORIENTATION_UNDEFINED
        return (arrayOf(current) + arrayOf(
            Configuration.ORIENTATION_PORTRAIT,
            Configuration.ORIENTATION_LANDSCAPE,
            Configuration.ORIENTATION_UNDEFINED,
        ).filter {
            it != current
        }).map { it.toString() }.toTypedArray()
    }

    override fun getChargingVariants(): Array<String> {
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val isCharging = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS)
        val validValues = arrayOf(
            BatteryManager.BATTERY_STATUS_UNKNOWN,
            BatteryManager.BATTERY_STATUS_CHARGING,
            BatteryManager.BATTERY_STATUS_DISCHARGING,
            BatteryManager.BATTERY_STATUS_NOT_CHARGING,
            BatteryManager.BATTERY_STATUS_FULL,
        )
        // A status outside the listed constants still comes first, and all five listed statuses
        // follow it.
        return (arrayOf(isCharging) + validValues.filter {
            it != isCharging
        }).map { it.toString() }.toTypedArray()
    }

    override fun getTimeVariants(): Array<String> {
        val outputMargin = 1L
        // Wall-clock time minus time since boot gives the boot moment in whole seconds. The ±1
        // neighbours cover truncation and the gap between the two clock reads.
        val timeSeconds = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000L
        return arrayOf(timeSeconds, timeSeconds + outputMargin, timeSeconds - outputMargin).map { it.toString() }
            .toTypedArray()
    }

    override fun getUnixTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000L
    }

    override fun getTimeZoneAndLocales(): String {
        val timeZone = Calendar.getInstance().timeZone.id
        // Locales come from the system resources rather than the app context. They are sorted, so
        // the result does not depend on their order, e.g. Europe/Paris,en_US,fr_FR.
        val locales =
            Resources.getSystem().configuration.locales.let { l ->
                Array(l.size()) {
                    l[it]
                }
            }.map { it.toString() }.sorted().joinToString(",")
        return "$timeZone,$locales"
    }

    override fun getDeviceModelName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The manufacturer is prefixed only when the model doesn't already contain it, ignoring
        // case. For example, acme with X1 gives Acme X1, and acme with acme X1 gives Acme X1.
        return if (model.lowercase().contains(manufacturer.lowercase())) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    override fun getDeviceNames(): Array<String> = getDeviceNames(context)

    override fun getNetworkInterfaces(): String {
        return describeNetworkInterfaces(context)
    }

    override fun getBuildFingerprint(): String {
        return Build.FINGERPRINT
    }
}

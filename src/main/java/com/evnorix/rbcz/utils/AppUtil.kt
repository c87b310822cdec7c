package com.evnorix.rbcz.utils

import android.content.Context
import com.evnorix.rbcz.data.mch.model.CodeListItem
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import com.evnorix.rbcz.SPBApplication
import com.evnorix.rbcz.map.LatLng

/**
 * Small helpers the screens share: the app's mode, the phone's fingerprint hardware, the package
 * id a transaction id is certified under, distances on the map and dialling.
 */
object AppUtil {

    /** For callers that hold the helper as a value. */
    @JvmStatic
    val instance: AppUtil
        get() = this

    /** The environment the app talks to, as the debug overlay shows it. */
    @JvmStatic
    fun getAppMode(): String =
        if (SPBApplication.isProductionEnvironment()) "PROD" else "TEST"

    /** Whether the phone has fingerprint hardware at all (androidx.core's FingerprintManagerCompat answers no on every phone now). */
    @JvmStatic
    fun hasFingerprintHardware(context: Context): Boolean = fingerprintManager(context)?.isHardwareDetected == true

    /** Whether a fingerprint is enrolled and usable. */
    @JvmStatic
    fun hasFingerprintEnrolled(context: Context): Boolean =
        fingerprintManager(context)?.let { it.isHardwareDetected && it.hasEnrolledFingerprints() } == true

    @Suppress("DEPRECATION")
    private fun fingerprintManager(context: Context): FingerprintManager? =
        if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) context.getSystemService(FingerprintManager::class.java) else null

    /** The package id of a transaction: its last path segment (the id itself when it has none). */
    @JvmStatic
    fun extractSegment(id: String): String = id.substringAfterLast('/')

    /** The server's date strings (holidays) as code-list items whose code is the date. */
    @JvmStatic
    fun toCodeListItems(dates: Array<String>): Array<CodeListItem> =
        dates.map { CodeListItem(code = it) }.toTypedArray()

    /** Distance in metres between two points. */
    @JvmStatic
    fun distanceBetween(from: LatLng, to: LatLng): Double {
        val result = FloatArray(1)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0].toDouble()
    }

    /** Opens the dialler with the number filled in. */
    fun dialPhone(context: Context, number: String) {
        context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * The contact that payment alerts go to: the client's preferred mobile number, else the first
     * mobile number; null without one.
     */
    fun getFirstContact(contacts: MchContactsResponse?): String? {
        val mobiles = contacts?.phones.orEmpty().filter { it.isMobileNumber }
        return (mobiles.firstOrNull { it.isUserPreferred } ?: mobiles.firstOrNull())?.contact
    }
}

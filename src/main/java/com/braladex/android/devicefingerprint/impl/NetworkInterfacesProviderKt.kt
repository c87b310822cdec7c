package com.braladex.android.devicefingerprint.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import java.net.NetworkInterface

/**
 * Returns a string description of all network interfaces which was assigned to the device.
 *
 * @param context Android context.
 *
 * @return Comma-separated string describing the network interfaces on the device, or "N/A".
 */
internal fun describeNetworkInterfaces(context: Context): String {
    // Without the INTERNET permission, the result is "N/A".
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
        return "N/A"
    }
    val interfaces = NetworkInterface.getNetworkInterfaces() ?: return "N/A"
    val ifs = mutableListOf<String>()
    while (interfaces.hasMoreElements()) {
        val ni = interfaces.nextElement()
        val interfaceAddresses = ni.interfaceAddresses
        // Interfaces whose address list is null are left out entirely.
        if (interfaceAddresses == null) continue
        var name = ni.name ?: "?"
        // skip dummy and loopback-like interfaces
        if (name.contains("dummy") || name.contains("lo")) continue
        // Sorting here and at the end makes the output independent of enumeration order.
        val addresses = interfaceAddresses.map { it.address.toString() }.sorted()
        if (addresses.isNotEmpty()) {
            name += "=" + "[${TextUtils.join(",", addresses)}]"
        }
        ifs.add(name);
    }
    return TextUtils.join(",", ifs.sorted())
}

package com.braladex.android.rasp

import android.net.Uri

import stringpool.StringLookup

/**
 * Information about HTTP proxy of the device.
 *
 * @property host A host name of the proxy.
 * @property port A port of the proxy.
 * @property exclusionList A list of host names for which the proxy should not be used.
 * @property pacFileUrl An URL of the proxy auto-config file.
 */
data class HttpProxyDetection(
    val host: String?,
    val port: Int?,
    val exclusionList: String?,
    val pacFileUrl: Uri?
) : RaspDetection() {

    /**
     * Defines whether an HTTP proxy host is set on the device (neither null nor blank).
     */
    val isHttpProxyEnabled: Boolean by lazy {
        // Computed once, on first read. The cached value stays valid because host is a val.
        !host.isNullOrBlank()
    }

    /**
     * Replaces the generated data class text. The prefix comes from StringLookup, followed by all
     * four constructor fields. isHttpProxyEnabled is left out.
     */
    override fun toString(): String {
        return "${StringLookup.get(2582)}$host, port=$port, exclusionList=$exclusionList, pacFileUrl=$pacFileUrl)"
    }
}

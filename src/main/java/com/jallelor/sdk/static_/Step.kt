/*
 * Turns one host and its pin hashes into an OkHttp CertificatePinner. toCertificatePinner reads
 * the hostname and pin set from a HostPins value, puts a seven-character prefix in front of each
 * pin, and registers every result under that same hostname. HostPins only carries the data. Its
 * equals and hashCode compare both fields, and its toString wraps them in text built at runtime.
 */
package com.jallelor.sdk.static_

import okhttp3.CertificatePinner

object Step {

    /** Builds a certificate pinner that pins every hash of [hostPins] to its host. */
    @JvmStatic
    fun toCertificatePinner(hostPins: HostPins): CertificatePinner {
        // One builder collects every entry. An empty pin set builds a pinner with no pins for this
        // host.
        val builder = CertificatePinner.Builder()
        for (pin in hostPins.getPins()) {
            val hostname: String = hostPins.getHostname()
            // The prefix is rebuilt on each pass, one character at a time. Each character is
            // derived from one set before it, starting with prefix[0], so these steps must keep
            // their order.
            val prefix = CharArray(7)
            prefix[0] = (0xffffab98.toInt() xor 0xffffabeb.toInt()).toChar()
            prefix[3] = (prefix[0].code xor 0x41).toChar()
            prefix[4] = (prefix[0].code xor 0x46).toChar()
            prefix[2] = (prefix[3].code xor 0x53).toChar()
            prefix[6] = (prefix[3].code xor 0x1d).toChar()
            prefix[5] = (prefix[6].code xor 0x19).toChar()
            prefix[1] = (prefix[0].code xor 0x1b).toChar()
            // The prefix goes in front of each pin exactly as given. Interning lets every pass
            // share one String instance.
            builder.add(hostname, String(prefix).intern() + pin)
        }
        return builder.build()
    }

    /**
     * Holds the pins as a Set, so duplicate pins collapse to one entry.
     */
    class HostPins(
        private val hostname: String,
        private val pins: Set<String>,
    ) {
        fun getHostname(): String = hostname

        fun getPins(): Set<String> = pins

        /**
         * Set equality ignores order, so two values match whenever their hostnames and pin
         * contents match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is HostPins) {
                return false
            }
            if (hostname != other.hostname) {
                return false
            }
            return pins == other.pins
        }

        /**
         * Uses both fields that equals compares, so equal values always hash alike.
         */
        override fun hashCode(): Int = hostname.hashCode() * 31 + pins.hashCode()

        override fun toString(): String {
            // Each character is derived from an already-set one, starting at head[18], so
            // reordering these lines changes the text.
            val head = CharArray(24)
            head[18] = (0xffffc845.toInt() xor 0xffffc831.toInt()).toChar()
            head[6] = (head[18].code xor 0x1d).toChar()
            head[1] = (head[6].code xor 0xc).toChar()
            head[9] = (head[6].code xor 0x1d).toChar()
            head[0] = (head[9].code xor 0x37).toChar()
            head[12] = (head[1].code xor 0xc).toChar()
            head[16] = (head[1].code xor 0xa).toChar()
            head[21] = (head[9].code xor 0x19).toChar()
            head[22] = (head[1].code xor 0).toChar()
            head[5] = (head[21].code xor 0xb).toChar()
            head[19] = (head[22].code xor 0xb).toChar()
            head[2] = (head[18].code xor 6).toChar()
            head[7] = (head[2].code xor 0x11).toChar()
            head[17] = (head[6].code xor 0x1a).toChar()
            head[20] = (head[17].code xor 0x12).toChar()
            head[13] = (head[9].code xor 0x1a).toChar()
            head[8] = (head[7].code xor 2).toChar()
            head[10] = (head[16].code xor 0xa).toChar()
            head[4] = (head[18].code xor 0x1d).toChar()
            head[23] = (head[0].code xor 0x7e).toChar()
            head[15] = (head[10].code xor 0xd).toChar()
            head[14] = (head[10].code xor 0x4d).toChar()
            head[3] = (head[7].code xor 0x17).toChar()
            head[11] = (head[14].code xor 0x78).toChar()
            val builder = StringBuilder(String(head).intern()).append(hostname)

            // Goes between the hostname and the pins, which are appended using the Set's own
            // toString.
            val separator = CharArray(8)
            separator[5] = (0xffffa331.toInt() xor 0xffffa345.toInt()).toChar()
            separator[2] = (separator[5].code xor 0x17).toChar()
            separator[6] = (separator[5].code xor 7).toChar()
            separator[3] = (separator[5].code xor 0x11).toChar()
            separator[0] = (separator[3].code xor 0x49).toChar()
            separator[1] = (separator[3].code xor 0x45).toChar()
            separator[4] = (separator[2].code xor 0x11).toChar()
            separator[7] = (separator[4].code xor 0x4f).toChar()
            return builder.append(String(separator).intern()).append(pins).append(')').toString()
        }
    }
}

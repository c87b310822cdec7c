/*
 * Stand-in for DistinguishedNameParser of the outside certificate-pinning SDK (braladex sslpinning),
 * which no registry serves: reads one attribute of an X.500 name, as CertUtils asks for it.
 */
package com.braladex.android.sslpinning.util

import javax.security.auth.x500.X500Principal

class DistinguishedNameParser(private val principal: X500Principal) {

    /**
     * The value of the most specific attribute of that type (RFC 2253 lists it first), or "" when
     * the name has none.
     */
    fun findMostSpecific(attributeType: String): String {
        val name = principal.getName(X500Principal.RFC2253)
        var start = 0
        var i = 0
        while (i <= name.length) {
            if (i == name.length || name[i] == ',' || name[i] == '+') {
                val part = name.substring(start, i)
                val eq = part.indexOf('=')
                if (eq > 0 && part.substring(0, eq).trim().equals(attributeType, ignoreCase = true)) {
                    return part.substring(eq + 1).replace(Regex("\\\\(.)"), "$1")
                }
                start = i + 1
            } else if (name[i] == '\\') {
                i++
            }
            i++
        }
        return ""
    }
}

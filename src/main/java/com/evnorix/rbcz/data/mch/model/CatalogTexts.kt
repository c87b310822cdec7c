/*
 * Holds two text variants, cs and en, and returns one of them according to the JVM default
 * locale's language. toString joins both texts between label strings that are built at runtime
 * from XOR-chained characters.
 */
package com.evnorix.rbcz.data.mch.model

import java.io.Serializable
import java.util.Locale

class CatalogTexts(
    val cs: String?,
    val en: String?,
    ) : Serializable {

    /**
     * Each character after the first in an array is the XOR of an already assigned element with a
     * constant, so the assignment order matters. A null cs or en is printed as null.
     */
    override fun toString(): String {
        // Label texts are assembled character by character at runtime
        val prefix = CharArray(4)
        prefix[3] = (0x27f1 xor 0x27d1).toChar()
        prefix[1] = (prefix[3].code xor 0x53).toChar()
        prefix[2] = (prefix[3].code xor 0x1a).toChar()
        prefix[0] = (prefix[1].code xor 0x10).toChar()
        val separator = CharArray(6)
        separator[5] = (0x3f31 xor 0x3f11).toChar()
        separator[4] = (separator[5].code xor 0x1a).toChar()
        separator[2] = (separator[5].code xor 0x45).toChar()
        separator[0] = (separator[4].code xor 0x16).toChar()
        separator[1] = (separator[0].code xor 0xc).toChar()
        separator[3] = (separator[2].code xor 0xb).toChar()
        return String(prefix) + cs + String(separator) + en
    }

    val localizedText: String?
        get() {
            // Locale.getDefault() is read on every access, so the result follows any later change
            // of the default locale.
            val language = Locale.getDefault().language
            val languageCode = CharArray(2)
            languageCode[1] = (0x7237 xor 0x7244).toChar()
            languageCode[0] = (languageCode[1].code xor 0x10).toChar()
            // Every language other than the built code yields en; the chosen field may itself be
            // null and is returned unchanged.
            return if (language == String(languageCode)) cs else en
        }
}

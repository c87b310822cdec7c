/*
 * Builds and inspects cookie strings for the webview. Every fixed piece of text (prefix,
 * separators, attribute text, optional fields, name suffixes, date pattern and zone) is assembled
 * at runtime from chains of XOR'd characters rather than written as a literal. buildCookieString
 * joins name, value, fixed attributes, optional fields and an expiry date, and calls
 * formatCookieDate for that date. withStoredCookie adds one cookie named from a stored preference
 * value, and findCookiesStartingWith parses a cookie string back into names. The object keeps no
 * mutable state, so its methods need no particular call order.
 */
package com.ralderel.sdk.core.internal.utils

import com.ralderel.sdk.core.configuration.RalderelCookie
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.stream.Collectors

/**
 * [CookieUtils] provides utility functions to manipulate cookies in the webview
 */
object CookieUtils {
    private val logTag = CookieUtils::class.java.simpleName

    /**
     * Checks whether the given string starts with the expected prefix
     */
    @JvmStatic
    fun startsWithPrefix(value: String): Boolean {
        // Each of the 8 slots is written once, and each line reads only a slot that is already
        // set. Moving a line above the one it depends on would read the array's zero default and
        // change the prefix.
        val prefix = CharArray(8)
        // Both operands share the high 0xffff bits, which cancel in the XOR, so the result fits in
        // one char. The other slots chain from this seed by XOR with small constants.
        prefix[3] = (0xffff9b58.toInt() xor 0xffff9b28.toInt()).toChar()
        prefix[7] = (prefix[3].code xor 0x5f).toChar()
        prefix[5] = (prefix[3].code xor 0x4a).toChar()
        prefix[0] = (prefix[3].code xor 0x18).toChar()
        prefix[2] = (prefix[7].code xor 0x5b).toChar()
        prefix[1] = (prefix[0].code xor 0x1c).toChar()
        prefix[6] = (prefix[3].code xor 0x5f).toChar()
        prefix[4] = (prefix[5].code xor 0x49).toChar()
        // intern returns the pooled instance for this text. The test is a plain case-sensitive
        // startsWith, so an empty value, or one shorter than the prefix, gives false.
        return value.startsWith(String(prefix).intern())
    }

    /**
     * Builds a string which conforms to the format required to set a cookie.
     */
    @JvmStatic
    fun buildCookieString(
        cookie: RalderelCookie,
        includeOptional: Boolean,
    ): String {
        val name = cookie.name
        val value = cookie.value
        // When includeOptional is false this part is the empty string, so nothing is added between
        // the attribute text and any expiry part.
        val optionalFields = if (includeOptional) {
            // Seven slots, each set once and derived from the seed in slot 1 through chained XORs.
            val optionalChars = CharArray(7)
            optionalChars[1] = (0xffffde5a.toInt() xor 0xffffde09.toInt()).toChar()
            optionalChars[5] = (optionalChars[1].code xor 0x21).toChar()
            optionalChars[0] = (optionalChars[5].code xor 0x49).toChar()
            optionalChars[4] = (optionalChars[0].code xor 0x4e).toChar()
            optionalChars[6] = (optionalChars[1].code xor 0x36).toChar()
            optionalChars[2] = (optionalChars[0].code xor 0x5e).toChar()
            optionalChars[3] = (optionalChars[0].code xor 0x58).toChar()
            String(optionalChars).intern()
        } else ""

        // One-character separator placed between name and value, taken from a single XOR of two
        // constants whose high bits cancel.
        val separator = String(charArrayOf((0xffffcf65.toInt() xor 0xffffcf58.toInt()).toChar())).intern()
        // Sixteen-character attribute text appended to every cookie whatever includeOptional is.
        // All 16 slots are filled, and slot 10 is a copy of slot 3 because XOR with 0 leaves it
        // unchanged.
        val attributes = CharArray(16)
        attributes[2] = (0xffff8fae.toInt() xor 0xffff8fcf.toInt()).toChar()
        attributes[14] = (attributes[2].code xor 0xd).toChar()
        attributes[7] = (attributes[2].code xor 0x5a).toChar()
        attributes[11] = (attributes[7].code xor 0x4b).toChar()
        attributes[9] = (attributes[14].code xor 0x18).toChar()
        attributes[3] = (attributes[2].code xor 0x15).toChar()
        attributes[12] = (attributes[7].code xor 0x74).toChar()
        attributes[8] = (attributes[3].code xor 0x3c).toChar()
        attributes[15] = (attributes[3].code xor 0xd).toChar()
        attributes[0] = (attributes[3].code xor 0x4f).toChar()
        attributes[13] = (attributes[12].code xor 0x21).toChar()
        attributes[5] = (attributes[14].code xor 0x51).toChar()
        attributes[4] = (attributes[8].code xor 0x20).toChar()
        attributes[6] = (attributes[0].code xor 0x14).toChar()
        attributes[1] = (attributes[8].code xor 0x38).toChar()
        attributes[10] = (attributes[3].code xor 0).toChar()

        // The pieces always come in this order: name, separator, value, attribute text, then the
        // optional part. With includeOptional false and no expiry date, the result is just the
        // first four pieces joined.
        var cookieString = "$name$separator$value${String(attributes).intern()}$optionalFields"

        // The expiry part is added only when an expiry date is set, and it always comes last,
        // after the optional part.
        cookie.expiryDate?.let {
            // formatCookieDate uses a fixed English-locale pattern and a fixed zone ID, so this
            // text does not depend on the device's locale or default time zone.
            val cookieExpiry = formatCookieDate(cookie.expiryDate)
            // Nine slots, all set once from the seed in slot 5; this text goes directly before the
            // formatted date.
            val expiryPrefix = CharArray(9)
            expiryPrefix[5] = (0xffffe2b3.toInt() xor 0xffffe2c1.toInt()).toChar()
            expiryPrefix[4] = (expiryPrefix[5].code xor 0x1b).toChar()
            expiryPrefix[7] = (expiryPrefix[4].code xor 0x1a).toChar()
            expiryPrefix[2] = (expiryPrefix[7].code xor 0xb).toChar()
            expiryPrefix[8] = (expiryPrefix[5].code xor 0x4f).toChar()
            expiryPrefix[1] = (expiryPrefix[5].code xor 0x37).toChar()
            expiryPrefix[3] = (expiryPrefix[5].code xor 2).toChar()
            expiryPrefix[6] = (expiryPrefix[2].code xor 0x1d).toChar()
            expiryPrefix[0] = (expiryPrefix[1].code xor 0x7e).toChar()
            cookieString += "${String(expiryPrefix).intern()}$cookieExpiry"
        }

        return cookieString
    }

    /**
     * Returns the given cookies, plus one built from the value read from the given [RalderelPreferencesStorage] when that value and [defaultDomain] are both available
     */
    @JvmStatic
    fun withStoredCookie(preferences: RalderelPreferencesStorage?, cookies: Set<RalderelCookie>, defaultDomain: String?): Set<RalderelCookie> {
        // The stored value is read before the domain is checked. If either is missing, the
        // caller's own set is returned as is, not a copy.
        val storedCookieName = RalderelStorageHelper.readStorageValueOne(preferences) ?: return cookies
        if (defaultDomain == null) {
            return cookies
        }

        // Copies into a HashSet so the caller's set is never modified; the result does not keep
        // the input's iteration order.
        val cookiesSet = cookies.toHashSet()
        // Seven-character text appended to the stored value to form the name of the added cookie.
        val suffix = CharArray(7)
        suffix[2] = (0x235d xor 0x2338).toChar()
        suffix[0] = (suffix[2].code xor 0x48).toChar()
        suffix[3] = (suffix[0].code xor 0x5b).toChar()
        suffix[4] = (suffix[3].code xor 0x1f).toChar()
        suffix[5] = (suffix[2].code xor 6).toChar()
        suffix[6] = (suffix[3].code xor 0x13).toChar()
        suffix[1] = (suffix[3].code xor 0x12).toChar()
        // HashSet.add leaves the set unchanged when an element equal to this cookie, as judged by
        // the cookie type's equals, is already present. In that case the result holds the same
        // elements as the input.
        cookiesSet.add(
            RalderelCookie(
                "${storedCookieName}${String(suffix).intern()}",
                defaultDomain,
                null
            )
        )

        return cookiesSet
    }

    /**
     * Returns the input followed by a fixed 40-character tail; an empty value yields just the
     * tail. All 40 slots are written once, and slots 22 and 31 copy slots 18 and 34 through an XOR
     * with 0.
     */
    fun withSuffix(value: String): String {
        val suffix = CharArray(40)
        suffix[12] = (0x57f9 xor 0x5791).toChar()
        suffix[23] = (suffix[12].code xor 0x59).toChar()
        suffix[24] = (suffix[12].code xor 0x51).toChar()
        suffix[7] = (suffix[12].code xor 0x1a).toChar()
        suffix[29] = (suffix[7].code xor 0x42).toChar()
        suffix[19] = (suffix[23].code xor 0x7b).toChar()
        suffix[8] = (suffix[29].code xor 0x55).toChar()
        suffix[30] = (suffix[12].code xor 0x52).toChar()
        suffix[34] = (suffix[30].code xor 0xa).toChar()
        suffix[37] = (suffix[23].code xor 0x76).toChar()
        suffix[25] = (suffix[24].code xor 0xe).toChar()
        suffix[11] = (suffix[29].code xor 0x64).toChar()
        suffix[6] = (suffix[8].code xor 0xc).toChar()
        suffix[10] = (suffix[8].code xor 0x58).toChar()
        suffix[13] = (suffix[12].code xor 0x1d).toChar()
        suffix[31] = (suffix[34].code xor 0).toChar()
        suffix[18] = (suffix[10].code xor 0x1d).toChar()
        suffix[28] = (suffix[24].code xor 9).toChar()
        suffix[21] = (suffix[37].code xor 0x29).toChar()
        suffix[33] = (suffix[24].code xor 3).toChar()
        suffix[14] = (suffix[24].code xor 0x15).toChar()
        suffix[26] = (suffix[23].code xor 1).toChar()
        suffix[15] = (suffix[25].code xor 0x17).toChar()
        suffix[9] = (suffix[13].code xor 6).toChar()
        suffix[39] = (suffix[24].code xor 0x6d).toChar()
        suffix[4] = (suffix[25].code xor 0x4f).toChar()
        suffix[1] = (suffix[33].code xor 1).toChar()
        suffix[16] = (suffix[39].code xor 0x64).toChar()
        suffix[0] = (suffix[7].code xor 0x4f).toChar()
        suffix[17] = (suffix[39].code xor 0x65).toChar()
        suffix[36] = (suffix[9].code xor 0x53).toChar()
        suffix[20] = (suffix[39].code xor 0x35).toChar()
        suffix[38] = (suffix[0].code xor 0x70).toChar()
        suffix[35] = (suffix[23].code xor 1).toChar()
        suffix[32] = (suffix[7].code xor 0x42).toChar()
        suffix[5] = (suffix[28].code xor 0x40).toChar()
        suffix[2] = (suffix[10].code xor 0x1d).toChar()
        suffix[3] = (suffix[7].code xor 0x17).toChar()
        suffix[27] = (suffix[32].code xor 0x10).toChar()
        suffix[22] = (suffix[18].code xor 0).toChar()
        return value + String(suffix).intern()
    }

    /**
     * Splits the cookie string into name/value pairs and returns the names starting with any of the given [prefixes]
     */
    fun findCookiesStartingWith(cookiesString: String?, prefixes: Set<String>): List<String> {
        // A null cookie string yields an empty list rather than an error.
        if (cookiesString == null) {
            return emptyList()
        }
        // Two-character separator between name/value pairs. Slot 0 is derived from slot 1, so slot
        // 1 must be set first.
        val pairSeparatorChars = CharArray(2)
        pairSeparatorChars[1] = (0xffffd0e2.toInt() xor 0xffffd0c2.toInt()).toChar()
        pairSeparatorChars[0] = (pairSeparatorChars[1].code xor 0x1b).toChar()
        // split always returns at least one element, so it[0] exists even for a pair without the
        // key/value separator; getOrNull then gives null for its value. associate keeps one entry
        // per name, with the last value winning, in first-seen order. For example, pairs A, B, A
        // give names A, B. A name is kept if it starts with any of the prefixes, so an empty
        // prefixes set returns an empty list.
        return cookiesString.split(String(pairSeparatorChars).intern())
            .map {
                // Rebuilt for every pair. split cuts at every occurrence of it, but only the part
                // before the first one is used as the name.
                val keyValueSeparator = String(charArrayOf((0x2de6 xor 0x2ddb).toChar())).intern()
                it.split(keyValueSeparator)
            }
            .associate { it[0] to it.getOrNull(1) }
            .keys
            .stream()
            .filter { key -> prefixes.any { key.startsWith(it) } }
            .collect(Collectors.toList())
    }

    /**
     * Creates a new SimpleDateFormat on each call, so no formatter instance is shared between
     * callers or threads.
     */
    fun formatCookieDate(date: Date?): String {
        // All 29 slots are set, each after the slot it reads. Slots 0 and 1 get the same XOR of
        // slot 5, and slot 2 copies slot 0 through an XOR with 0.
        val pattern = CharArray(29)
        pattern[20] = (0xffff816f.toInt() xor 0xffff8102.toInt()).toChar()
        pattern[6] = (pattern[20].code xor 9).toChar()
        pattern[25] = (pattern[6].code xor 0x44).toChar()
        pattern[9] = (pattern[20].code xor 0x20).toChar()
        pattern[10] = (pattern[25].code xor 0x6d).toChar()
        pattern[3] = (pattern[25].code xor 0xc).toChar()
        pattern[4] = (pattern[9].code xor 0x6d).toChar()
        pattern[14] = (pattern[25].code xor 0x59).toChar()
        pattern[7] = (pattern[14].code xor 0x59).toChar()
        pattern[15] = (pattern[6].code xor 0x1d).toChar()
        pattern[19] = (pattern[4].code xor 0x1a).toChar()
        pattern[5] = (pattern[14].code xor 0x1d).toChar()
        pattern[21] = (pattern[5].code xor 9).toChar()
        pattern[1] = (pattern[5].code xor 0x21).toChar()
        pattern[0] = (pattern[5].code xor 0x21).toChar()
        pattern[28] = (pattern[9].code xor 0x37).toChar()
        pattern[18] = (pattern[10].code xor 5).toChar()
        pattern[12] = (pattern[10].code xor 0x34).toChar()
        pattern[27] = (pattern[15].code xor 3).toChar()
        pattern[24] = (pattern[19].code xor 0x49).toChar()
        pattern[8] = (pattern[1].code xor 8).toChar()
        pattern[22] = (pattern[10].code xor 0x77).toChar()
        pattern[16] = (pattern[20].code xor 0x4d).toChar()
        pattern[11] = (pattern[5].code xor 0x44).toChar()
        pattern[2] = (pattern[0].code xor 0).toChar()
        pattern[17] = (pattern[24].code xor 0x3b).toChar()
        pattern[26] = (pattern[9].code xor 0x37).toChar()
        pattern[13] = (pattern[18].code xor 0x31).toChar()
        pattern[23] = (pattern[21].code xor 0x1e).toChar()
        // Locale.ENGLISH keeps any day and month names in the output independent of the device
        // locale.
        val sdf: DateFormat = SimpleDateFormat(String(pattern).intern(), Locale.ENGLISH)
        // Three-character zone ID passed to TimeZone.getTimeZone.
        val zone = CharArray(3)
        zone[2] = (0x272f xor 0x277b).toChar()
        zone[1] = (zone[2].code xor 0x19).toChar()
        zone[0] = (zone[1].code xor 0xa).toChar()
        // The zone must be set before format; otherwise the formatter would use the device's
        // default zone.
        sdf.timeZone = TimeZone.getTimeZone(String(zone).intern())
        return sdf.format(date)
    }
}

/*
 * Checks bank account numbers in IBAN form and reads fixed parts of them. When the object is first
 * used, the init block fills a private table of country codes and expected total lengths. isValid
 * first checks the input's length against the entry whose code matches its first two letters. It
 * then requires a whole-string regex match and a mod-97 remainder of 1. The regex text, the
 * table's codes and the fixed code in hasValidBankCode are built at runtime from character
 * arithmetic by small private helpers; getCountryCode and hasValidBankCode read fixed positions
 * and never consult the table.
 */
package com.evnorix.rbcz.util

import android.text.TextUtils
import java.util.Locale

/**
 * Its only state is the definition table, which is written during initialization and only read
 * afterwards, so the public functions need no setup call before use.
 */
object IBANValidator {
    /**
     * Filled in insertion order by the init block and changed nowhere else in the object. isValid
     * scans it from the front, so if two entries share a code, only the first one's length is ever
     * checked.
     */
    private val countryDefinitions = mutableListOf<CountryDefinition>()

    /**
     * The length is the total character count of a whole IBAN, with the country code and check
     * digits included. isValid compares it directly with iban.length.
     */
    private class CountryDefinition(val countryCode: String, val length: Int)

    // Country codes with the IBAN length expected for each
    init {
        // Each entry pairs a two-character string, built by a helper from an integer key computed
        // in place, with a total length; across the table the lengths run from 15 to 32. intern()
        // returns the canonical String instance, but lookups compare with ==, which in Kotlin is
        // equals, so matching does not depend on interning.
        countryDefinitions.add(CountryDefinition(String(decodeLiteral66((-27 - 1964808767) xor 0xdc768463.toInt())).intern(), 23))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral30((-14 - 335278303) xor 0xa4130b60.toInt())).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral1(511675805 + 1450803314 - 92)).intern(), 20))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral40(212010053 + 1795423374 - 106)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral42(1727141053 + 408759923 + 77)).intern(), 20))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral49(1029144367 - -902813199 - 105)).intern(), 16))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral24((0x318225b5 xor 0x7f1348a7) + 125)).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral4(1438371586 - 511226856 + 113)).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral46(1243759904 - 234109287 - 27)).intern(), 29))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral71((0x66736d89 xor 0x575fa5e3) + 120)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral54((0x21d1ba88 xor 0x20874229) - 12)).intern(), 21))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral3(135833149 - -395798438 - 20)).intern(), 21))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral11((0x6d456e2a xor 0x181ca154) - 98)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral68((108 - 869256084) xor 0xd8160a79.toInt())).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral50(883789740 - 86510874 - 21)).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral45((-13 - 1222481008) xor 0xb0b58854.toInt())).intern(), 18))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral15(1380827440 - -161823760 - 11)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral48(1905505965 - 1776736124 + 68)).intern(), 20))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral35(1810598220 - 928240972 + 22)).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral8((-86 - 970103749) xor 0xb2eb0e88.toInt())).intern(), 18))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral27((13 - 529243615) xor 0x916a27c7.toInt())).intern(), 18))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral52((0xc545353 xor 0x23027073) + 43)).intern(), 27))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral38((-47 - 1107136631) xor 0xbcd31eb9.toInt())).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral2(950881603 - -382109771 + 119)).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral21(1862552406 - -212319810 + 40)).intern(), 23))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral65(539154310 + 1230327385 - 105)).intern(), 18))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral60((-101 - 1648769492) xor 0x89f2d5e8.toInt())).intern(), 27))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral26((0x399fbee8 xor 0x2ec7b34b) + 31)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral57(1296804388 + 157286287 + 46)).intern(), 21))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral12(1447833251 - 147064173 - 19)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral23((106 - 2107857889) xor 0xf5ca0a9d.toInt())).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral14(1183812996 - 589854918 + 67)).intern(), 23))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral64(1453660716 - 1206189496 + 75)).intern(), 23))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral18(629236853 - -252744617 - 96)).intern(), 26))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral19(971551419 - -406807086 - 63)).intern(), 27))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral10(573734671 + 266214109 - 11)).intern(), 30))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral41((-23 - 2142709167) xor 0xd2bedcb5.toInt())).intern(), 30))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral16((78 - 1922008588) xor 0xd01003de.toInt())).intern(), 20))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral9((109 - 1636446530) xor 0x98a28d6f.toInt())).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral56(872824663 + 787585314 + 110)).intern(), 21))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral37(1627307171 + 93680295 - 16)).intern(), 32))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral32(1617499684 - 361781036 - 96)).intern(), 20))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral22(163889976 - -1939193255 + 41)).intern(), 20))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral29(1713971384 - 1406253204 + 22)).intern(), 21))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral33((47 - 714278806) xor 0xb5ff78bf.toInt())).intern(), 27))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral31(531888779 - -633703708 - 63)).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral62(693713359 - -743984686 - 93)).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral13((54 - 1082127743) xor 0xdc7b62dd.toInt())).intern(), 19))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral36(239736544 + 111149920 + 17)).intern(), 27))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral7((0x5e089815 xor 0x76d69616) + 31)).intern(), 31))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral20((-115 - 717050834) xor 0xda9c9b9e.toInt())).intern(), 30))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral5(1034995874 + 678639087 - 109)).intern(), 18))
        // This entry carries the smallest length in the table, 15, and the entry built with
        // decodeLiteral37 carries the largest, 32.
        countryDefinitions.add(CountryDefinition(String(decodeLiteral63((0x3a8fbaa9 xor 0x797e44bc) + 38)).intern(), 15))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral53(1847263840 - 989103801 + 116)).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral51((-11 - 711718539) xor 0xb284cc9d.toInt())).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral69(359427237 + 645529519 + 74)).intern(), 29))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral58(924890956 + 111916179 - 74)).intern(), 25))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral72((77 - 1801011142) xor 0x9082e008.toInt())).intern(), 29))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral47(809106757 - 729717646 - 83)).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral73((-26 - 1397254468) xor 0xa438b1a0.toInt())).intern(), 22))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral17(503576324 + 1611863512 + 16)).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral59((-50 - 400845411) xor 0xc0e22b6c.toInt())).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral55((-44 - 1021641158) xor 0x969132ba.toInt())).intern(), 19))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral43((37 - 657276815) xor 0xbcfe2f13.toInt())).intern(), 31))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral39((-57 - 357033286) xor 0x944cf13a.toInt())).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral67(453470456 - 152290897 - 65)).intern(), 27))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral61(1100415234 + 863332948 - 31)).intern(), 25))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral34(734785427 - -1344632335 + 35)).intern(), 28))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral70((58 - 521709581) xor 0xbf96353d.toInt())).intern(), 23))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral74(40752022 + 939370926 + 7)).intern(), 24))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral25(1965872794 - 130804180 + 68)).intern(), 26))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral28(1882176643 - 860787639 + 85)).intern(), 29))
        countryDefinitions.add(CountryDefinition(String(decodeLiteral44((-94 - 1252355491) xor 0x83e016ce.toInt())).intern(), 24))
        // Last entry. Because the list is only filled here, a country added anywhere else in the
        // object would not be seen by isValid.
        countryDefinitions.add(CountryDefinition(String(decodeLiteral6((-1 - 763285496) xor 0xfebf13f5.toInt())).intern(), 20))
    }

    // Moves the first four characters to the end and returns the remainder modulo 97, or -1 on an invalid character
    private fun computeMod97(iban: String): Int {
        // The input must have at least four characters, or substring throws; isValid guarantees
        // this before hasValidPatternAndChecksum calls here. For the eight-character text
        // "AB12CDEF", the rotated text is "CDEFAB12".
        val sb = iban.substring(4) + iban.substring(0, 4)
        // The running remainder stays below 97, so base * mod + num is at most 100 * 96 + 35 =
        // 9635. That cannot overflow Int however long the input is. Reducing one character at a
        // time avoids building the full large number.
        var mod = 0
        sb.forEach { ch ->
            val num = Character.getNumericValue(ch)
            // Any value outside 0–35, for example from a space or a hyphen, ends the scan with -1.
            // That can never equal the 1 the caller requires, so such input always fails the
            // checksum.
            if (num < 0 || num > 35) {
                return -1
            }
            // A letter stands for a two-digit number, so the running value shifts two decimal
            // places; a digit shifts it one. Traced on the rotated text "12AB": 1 gives 1, 2 gives
            // 12, A (10) gives 1210 % 97 = 46, and B (11) gives 4611 % 97 = 52.
            val base = if (num >= 10) 100 else 10
            mod = (base * mod + num) % 97
        }
        return mod
    }

    /**
     * Returns true only when the whole string matches the built pattern and the rotated number
     * leaves remainder 1. Because && short-circuits, computeMod97 runs only on strings the pattern
     * accepts. Callers must pass at least four characters.
     */
    private fun hasValidPatternAndChecksum(iban: String): Boolean {
        // The fourteen pattern characters come from XOR chains in which each slot is derived from
        // one assigned earlier in this block. Slot 8 is set first, and slots 9, 3, 11, 4 and 2
        // then feed the rest. Reordering these assignments would read a still-zero char and
        // silently change the pattern.
        val patternChars = CharArray(14).also {
            it[8] = (0xffffed3f.toInt() xor 0xffffed0f.toInt()).toChar()
            it[9] = (it[8].code xor 0x1d).toChar()
            // XOR with zero makes slot 3 the same character as slot 9.
            it[3] = (it[9].code xor 0x00).toChar()
            it[11] = (it[8].code xor 0x6d).toChar()
            it[4] = (it[8].code xor 0x6a).toChar()
            it[12] = (it[9].code xor 0x07).toChar()
            it[10] = (it[3].code xor 0x14).toChar()
            it[6] = (it[11].code xor 0x70).toChar()
            it[0] = (it[8].code xor 0x6e).toChar()
            it[7] = (it[11].code xor 0x27).toChar()
            it[1] = (it[4].code xor 0x01).toChar()
            it[5] = (it[8].code xor 0x51).toChar()
            it[2] = (it[9].code xor 0x6c).toChar()
            // Slot 13 depends on slot 2, which depends on slot 9, so it must come after both.
            it[13] = (it[2].code xor 0x65).toChar()
        }
        val pattern = String(patternChars).intern()
        // Regex.matches tests the entire input, not a substring of it. The checksum value 1 is the
        // only accepted result; the -1 returned for bad characters and every other remainder fail.
        return Regex(pattern).matches(iban) && computeMod97(iban) == 1
    }

    /**
     * Returns the first two characters exactly as written, with no case change. It returns them
     * only when the input is longer than two characters, so an empty, one-character or
     * two-character input gives null.
     */
    fun getCountryCode(iban: String): String? {
        return if (iban.length > 2) TextUtils.substring(iban, 0, 2) else null
    }

    /**
     * The checks run in this order: minimum length, the table length for the country, then pattern
     * and checksum. For example, if the table holds 22 for the input's first two letters, a
     * 23-character input returns false before any regex or checksum work.
     */
    fun isValid(iban: String): Boolean {
        // Below four characters there is no country code and check-digit pair to rotate, and
        // computeMod97 would throw at substring(4).
        if (iban.length < 4) {
            return false
        }
        // Uppercasing with Locale.ROOT lets lowercase input find its table entry and avoids
        // locale-specific case rules. Only this lookup sees the uppercased code; the pattern and
        // checksum still receive the original input.
        val countryCode = iban.substring(0, 2).uppercase(Locale.ROOT)
        // A code that is absent from the table skips the length check entirely. The result then
        // depends only on the pattern and the checksum.
        for (definition in countryDefinitions) {
            if (definition.countryCode == countryCode) {
                if (definition.length != iban.length) {
                    return false
                }
                // Stops at the first entry with this code once its length has matched, so later
                // duplicates are never examined.
                break
            }
        }
        return hasValidPatternAndChecksum(iban)
    }

    /**
     * Returns true only when the country code equals one fixed two-character code and characters 4
     * to 7 equal Constants.DEFAULT_PORT. It does not call isValid, so neither the checksum nor the
     * table length is checked here.
     */
    fun hasValidBankCode(iban: String): Boolean {
        // Eight characters cover the country code, the check digits and the four-character bank
        // field read below. Shorter input returns false before any substring call.
        if (iban.length < 8) {
            return false
        }
        // Never null here, since the length is at least eight. Unlike the lookup in isValid, it is
        // not uppercased, so the comparison below is case-sensitive.
        val countryCode = getCountryCode(iban)
        // The end index is exclusive, so this reads indices 4, 5, 6 and 7: exactly four
        // characters.
        val bankCode = TextUtils.substring(iban, 4, 8)
        // Slot 1 is set first and slot 0 is derived from it, so these two assignments must stay in
        // this order.
        val expectedCountryCodeChars = CharArray(2).also {
            it[1] = (0x79ca xor 0x7990).toChar()
            it[0] = (it[1].code xor 0x19).toChar()
        }
        val expectedCountryCode = String(expectedCountryCodeChars).intern()
        // Both comparisons use equals, and both must hold. A DEFAULT_PORT value whose length is
        // not four can never equal the four-character bankCode.
        return countryCode == expectedCountryCode && bankCode == Constants.DEFAULT_PORT
    }

    /**
     * Each decodeLiteral helper returns a two-character array. One slot is the key XORed with a
     * constant and cut to its low 16 bits by toChar; the other slot is that character XORed with a
     * small constant. The key is the integer expression at the call site in init, so changing
     * either the constant here or the arithmetic there changes the resulting table code.
     */
    private fun decodeLiteral1(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xde7 xor key).toChar()
            it[0] = (it[1].code xor 0x15).toChar()
        }
        return chars
    }

    /**
     * Here slot 1 is built from the key and slot 0 is derived from it. The helpers differ in which
     * slot comes first, but the derived slot must always be assigned after its source.
     */
    private fun decodeLiteral2(key: Int): CharArray {
        val chars = CharArray(2).also {
            // Only the low 16 bits survive toChar, so the leading ffff bits of this constant do
            // not affect the character.
            it[1] = (0xffffd640.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x02).toChar()
        }
        return chars
    }

    /**
     * Same scheme with slot 0 built from the key first; slot 1 is slot 0 XORed with 0x11.
     */
    private fun decodeLiteral3(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xd8c xor key).toChar()
            it[1] = (it[0].code xor 0x11).toChar()
        }
        return chars
    }

    private fun decodeLiteral4(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x1bc9 xor key).toChar()
            it[1] = (it[0].code xor 0x0a).toChar()
        }
        return chars
    }

    private fun decodeLiteral5(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xfffffe6a.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x02).toChar()
        }
        return chars
    }

    private fun decodeLiteral6(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x23aa xor key).toChar()
            it[1] = (it[0].code xor 0x13).toChar()
        }
        return chars
    }

    private fun decodeLiteral7(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xe76 xor key).toChar()
            it[0] = (it[1].code xor 0x19).toChar()
        }
        return chars
    }

    private fun decodeLiteral8(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6d2b xor key).toChar()
            it[1] = (it[0].code xor 0x0f).toChar()
        }
        return chars
    }

    private fun decodeLiteral9(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x4206 xor key).toChar()
            it[0] = (it[1].code xor 0x0e).toChar()
        }
        return chars
    }

    private fun decodeLiteral10(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffff99ae.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x05).toChar()
        }
        return chars
    }

    private fun decodeLiteral11(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffcf45.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x1a).toChar()
        }
        return chars
    }

    private fun decodeLiteral12(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x296b xor key).toChar()
            it[1] = (it[0].code xor 0x1d).toChar()
        }
        return chars
    }

    private fun decodeLiteral13(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6827 xor key).toChar()
            it[1] = (it[0].code xor 0x06).toChar()
        }
        return chars
    }

    private fun decodeLiteral14(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x154d xor key).toChar()
            it[0] = (it[1].code xor 0x05).toChar()
        }
        return chars
    }

    private fun decodeLiteral15(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xfffffd71.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x0b).toChar()
        }
        return chars
    }

    private fun decodeLiteral16(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x79c6 xor key).toChar()
            it[0] = (it[1].code xor 0x11).toChar()
        }
        return chars
    }

    private fun decodeLiteral17(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xcbf xor key).toChar()
            it[1] = (it[0].code xor 0x12).toChar()
        }
        return chars
    }

    private fun decodeLiteral18(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xfffff7f7.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x1a).toChar()
        }
        return chars
    }

    private fun decodeLiteral19(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x14e3 xor key).toChar()
            it[1] = (it[0].code xor 0x1d).toChar()
        }
        return chars
    }

    private fun decodeLiteral20(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x3070 xor key).toChar()
            it[0] = (it[1].code xor 0x18).toChar()
        }
        return chars
    }

    private fun decodeLiteral21(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x987 xor key).toChar()
            it[1] = (it[0].code xor 0x0e).toChar()
        }
        return chars
    }

    private fun decodeLiteral22(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffff815d.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x19).toChar()
        }
        return chars
    }

    private fun decodeLiteral23(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffae51.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x0c).toChar()
        }
        return chars
    }

    private fun decodeLiteral24(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x6dc8 xor key).toChar()
            it[0] = (it[1].code xor 0x05).toChar()
        }
        return chars
    }

    private fun decodeLiteral25(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffffed5e.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x06).toChar()
        }
        return chars
    }

    private fun decodeLiteral26(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xd85 xor key).toChar()
            it[1] = (it[0].code xor 0x13).toChar()
        }
        return chars
    }

    private fun decodeLiteral27(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x45af xor key).toChar()
            it[1] = (it[0].code xor 0x09).toChar()
        }
        return chars
    }

    private fun decodeLiteral28(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x2974 xor key).toChar()
            it[1] = (it[0].code xor 0x14).toChar()
        }
        return chars
    }

    private fun decodeLiteral29(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x686c xor key).toChar()
            it[0] = (it[1].code xor 0x1a).toChar()
        }
        return chars
    }

    private fun decodeLiteral30(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x432 xor key).toChar()
            it[1] = (it[0].code xor 0x0d).toChar()
        }
        return chars
    }

    private fun decodeLiteral31(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffff872c.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x09).toChar()
        }
        return chars
    }

    private fun decodeLiteral32(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffffbed4.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x18).toChar()
        }
        return chars
    }

    private fun decodeLiteral33(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffff8065.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x0e).toChar()
        }
        return chars
    }

    private fun decodeLiteral34(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x6593 xor key).toChar()
            it[0] = (it[1].code xor 0x05).toChar()
        }
        return chars
    }

    private fun decodeLiteral35(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffb445.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x16).toChar()
        }
        return chars
    }

    private fun decodeLiteral36(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x1a1c xor key).toChar()
            it[1] = (it[0].code xor 0x1f).toChar()
        }
        return chars
    }

    private fun decodeLiteral37(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x2f79 xor key).toChar()
            it[0] = (it[1].code xor 0x0f).toChar()
        }
        return chars
    }

    private fun decodeLiteral38(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x71a1 xor key).toChar()
            it[0] = (it[1].code xor 0x05).toChar()
        }
        return chars
    }

    private fun decodeLiteral39(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffffebe8.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x18).toChar()
        }
        return chars
    }

    private fun decodeLiteral40(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x28 xor key).toChar()
            it[1] = (it[0].code xor 0x1b).toChar()
        }
        return chars
    }

    private fun decodeLiteral41(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6c4 xor key).toChar()
            it[1] = (it[0].code xor 0x1c).toChar()
        }
        return chars
    }

    private fun decodeLiteral42(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x433f xor key).toChar()
            it[1] = (it[0].code xor 0x03).toChar()
        }
        return chars
    }

    private fun decodeLiteral43(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffffefd6.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x10).toChar()
        }
        return chars
    }

    private fun decodeLiteral44(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffff8767.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x11).toChar()
        }
        return chars
    }

    private fun decodeLiteral45(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffe39c.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x0f).toChar()
        }
        return chars
    }

    private fun decodeLiteral46(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xbcc xor key).toChar()
            it[0] = (it[1].code xor 0x10).toChar()
        }
        return chars
    }

    private fun decodeLiteral47(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6136 xor key).toChar()
            it[1] = (it[0].code xor 0x1d).toChar()
        }
        return chars
    }

    /**
     * Slot 0 is slot 1 XORed with zero, so the two characters this helper returns are identical.
     */
    private fun decodeLiteral48(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffdf30.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x00).toChar()
        }
        return chars
    }

    private fun decodeLiteral49(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x5490 xor key).toChar()
            it[0] = (it[1].code xor 0x07).toChar()
        }
        return chars
    }

    private fun decodeLiteral50(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffff8238.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x01).toChar()
        }
        return chars
    }

    private fun decodeLiteral51(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffc5bb.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x1c).toChar()
        }
        return chars
    }

    private fun decodeLiteral52(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x230d xor key).toChar()
            it[1] = (it[0].code xor 0x14).toChar()
        }
        return chars
    }

    private fun decodeLiteral53(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x7c4b xor key).toChar()
            it[1] = (it[0].code xor 0x1b).toChar()
        }
        return chars
    }

    private fun decodeLiteral54(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xfffff8d6.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x0b).toChar()
        }
        return chars
    }

    private fun decodeLiteral55(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffccfd.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x1a).toChar()
        }
        return chars
    }

    private fun decodeLiteral56(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffd8ae.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x05).toChar()
        }
        return chars
    }

    private fun decodeLiteral57(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffffa9a9.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x1a).toChar()
        }
        return chars
    }

    private fun decodeLiteral58(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6bc5 xor key).toChar()
            it[1] = (it[0].code xor 0x04).toChar()
        }
        return chars
    }

    private fun decodeLiteral59(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffbe42.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x16).toChar()
        }
        return chars
    }

    private fun decodeLiteral60(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x1068 xor key).toChar()
            it[1] = (it[0].code xor 0x15).toChar()
        }
        return chars
    }

    private fun decodeLiteral61(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6b64 xor key).toChar()
            it[1] = (it[0].code xor 0x07).toChar()
        }
        return chars
    }

    private fun decodeLiteral62(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffff87ed.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x08).toChar()
        }
        return chars
    }

    private fun decodeLiteral63(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xfffffe75.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x01).toChar()
        }
        return chars
    }

    private fun decodeLiteral64(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x1cf6 xor key).toChar()
            it[1] = (it[0].code xor 0x18).toChar()
        }
        return chars
    }

    private fun decodeLiteral65(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x2531 xor key).toChar()
            it[1] = (it[0].code xor 0x0b).toChar()
        }
        return chars
    }

    /**
     * Builds the code of the first table entry, the one paired with length 23.
     */
    private fun decodeLiteral66(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0xffffe184.toInt() xor key).toChar()
            it[1] = (it[0].code xor 0x04).toChar()
        }
        return chars
    }

    private fun decodeLiteral67(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffa22b.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x1e).toChar()
        }
        return chars
    }

    private fun decodeLiteral68(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x3ee2 xor key).toChar()
            it[1] = (it[0].code xor 0x19).toChar()
        }
        return chars
    }

    private fun decodeLiteral69(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x6cce xor key).toChar()
            it[1] = (it[0].code xor 0x03).toChar()
        }
        return chars
    }

    private fun decodeLiteral70(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x6d5c xor key).toChar()
            it[0] = (it[1].code xor 0x18).toChar()
        }
        return chars
    }

    private fun decodeLiteral71(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0xffffc8bb.toInt() xor key).toChar()
            it[0] = (it[1].code xor 0x1b).toChar()
        }
        return chars
    }

    private fun decodeLiteral72(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x20de xor key).toChar()
            it[1] = (it[0].code xor 0x10).toChar()
        }
        return chars
    }

    private fun decodeLiteral73(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[0] = (0x2750 xor key).toChar()
            it[1] = (it[0].code xor 0x01).toChar()
        }
        return chars
    }

    /**
     * The last helper in the object; it is called from a single table entry in init, the one
     * paired with length 24.
     */
    private fun decodeLiteral74(key: Int): CharArray {
        val chars = CharArray(2).also {
            it[1] = (0x7d05 xor key).toChar()
            it[0] = (it[1].code xor 0x1a).toChar()
        }
        return chars
    }
}

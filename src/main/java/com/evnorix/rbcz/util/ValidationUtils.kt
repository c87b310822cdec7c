/*
 * Groups stateless yes/no checks on input strings, which callers can run in any order. In three of
 * the checks, blank or empty input short-circuits to true, so an optional field passes before any
 * pattern is applied. The regex-based checks rebuild their pattern string from an XOR chain on
 * every call and compile it fresh with java.util.regex. They require the whole input to match, not
 * just a substring. isBlankOrValidWords adds a second pass that splits the input on spaces and
 * rejects specific normalized words.
 */
package com.evnorix.rbcz.util

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import java.util.regex.Pattern

@StabilityInferred(parameters = 1)
object ValidationUtils {
    /**
     * Uses Character.isDigit, so digits from any Unicode script pass, not only ASCII 0-9. An empty
     * sequence returns true because the loop never runs.
     */
    fun isDigitsOnly(string: CharSequence): Boolean {
        for (index in 0 until string.length) {
            if (!Character.isDigit(string[index])) {
                return false
            }
        }
        return true
    }

    /**
     * Pattern flag 2 is Pattern.CASE_INSENSITIVE, and matches() requires the whole value to fit
     * the pattern. Each character below is XORed from one set earlier, so the assignment order
     * must be kept.
     */
    fun matchesIgnoringCase(value: String): Boolean {
        // The pattern is assembled character by character at runtime.
        val chars = CharArray(21)
        chars[2] = (0xffffefda xor 0xffffeff2).toInt().toChar()
        chars[15] = (chars[2].code xor 1).toChar()
        chars[12] = (chars[15].code xor 0x5a).toChar()
        chars[13] = (chars[15].code xor 0x75).toChar()
        chars[6] = (chars[15].code xor 0x75).toChar()
        chars[1] = (chars[13].code xor 0x74).toChar()
        chars[9] = (chars[1].code xor 0x43).toChar()
        chars[18] = (chars[12].code xor 0x5a).toChar()
        chars[0] = (chars[12].code xor 0x2d).toChar()
        chars[19] = (chars[12].code xor 0x59).toChar()
        chars[7] = (chars[12].code xor 0x11).toChar()
        chars[17] = (chars[12].code xor 0x5d).toChar()
        chars[14] = (chars[9].code xor 9).toChar()
        chars[4] = (chars[12].code xor 0x52).toChar()
        chars[5] = (chars[19].code xor 2).toChar()
        chars[10] = (chars[13].code xor 0x2e).toChar()
        chars[20] = (chars[19].code xor 0xe).toChar()
        chars[3] = (chars[6].code xor 0x63).toChar()
        chars[11] = (chars[17].code xor 0x4b).toChar()
        chars[8] = (chars[19].code xor 0x45).toChar()
        chars[16] = (chars[9].code xor 0x42).toChar()
        return Pattern.compile(String(chars).intern(), 2).matcher(value).matches()
    }

    /**
     * Empty input is accepted without compiling the pattern. Any other value must match the
     * pattern entirely, and case-sensitively, since no flags are passed.
     */
    fun isEmptyOrMatching(value: String): Boolean {
        if (value.isEmpty()) {
            return true
        }
        val chars = CharArray(23)
        chars[13] = (0xffffa52c xor 0xffffa500).toInt().toChar()
        chars[19] = (chars[13].code xor 0x56).toChar()
        chars[22] = (chars[19].code xor 0x5e).toChar()
        chars[7] = (chars[13].code xor 0x1c).toChar()
        chars[2] = (chars[13].code xor 0x1d).toChar()
        chars[18] = (chars[2].code xor 0x1c).toChar()
        chars[16] = (chars[18].code xor 0x76).toChar()
        chars[0] = (chars[22].code xor 0x7a).toChar()
        chars[17] = (chars[13].code xor 0x4d).toChar()
        chars[3] = (chars[13].code xor 1).toChar()
        chars[8] = (chars[0].code xor 0x73).toChar()
        chars[10] = (chars[7].code xor 0x6d).toChar()
        chars[11] = (chars[19].code xor 1).toChar()
        chars[1] = (chars[13].code xor 0x77).toChar()
        chars[12] = (chars[19].code xor 0x4a).toChar()
        chars[20] = (chars[3].code xor 0x70).toChar()
        chars[9] = (chars[8].code xor 0x14).toChar()
        chars[21] = (chars[2].code xor 0xe).toChar()
        chars[4] = (chars[9].code xor 0).toChar()
        chars[15] = (chars[9].code xor 0x44).toChar()
        chars[5] = (chars[0].code xor 3).toChar()
        chars[6] = (chars[12].code xor 0x6b).toChar()
        chars[14] = (chars[7].code xor 2).toChar()
        return Pattern.compile(String(chars).intern()).matcher(value).matches()
    }

    /**
     * Blank covers both empty and whitespace-only text. Otherwise only the UTF-16 length is
     * checked and the content is never inspected, so 12345 and abcde both pass while 1234 fails.
     */
    fun isBlankOrFiveCharacters(value: String): Boolean =
        value.isBlank() || value.length == 5

    /**
     * Blank names pass at once. Otherwise the name must first fully match the pattern, and then
     * each space-separated word is normalized and compared against two excluded values.
     */
    fun isBlankOrValidWords(name: String): Boolean {
        if (name.isBlank()) {
            return true
        }
        val patternChars = CharArray(27)
        patternChars[1] = (0x373d xor 0x3766).toChar()
        patternChars[14] = (patternChars[1].code xor 7).toChar()
        patternChars[26] = (patternChars[14].code xor 0x78).toChar()
        patternChars[23] = (patternChars[14].code xor 0x68).toChar()
        patternChars[16] = (patternChars[23].code xor 0x4f).toChar()
        patternChars[21] = (patternChars[1].code xor 0x6a).toChar()
        patternChars[19] = (patternChars[21].code xor 0x6c).toChar()
        patternChars[8] = (patternChars[21].code xor 1).toChar()
        patternChars[24] = (patternChars[19].code xor 0x65).toChar()
        patternChars[6] = (patternChars[26].code xor 9).toChar()
        patternChars[11] = (patternChars[16].code xor 0x27).toChar()
        patternChars[3] = (patternChars[6].code xor 0).toChar()
        patternChars[20] = (patternChars[16].code xor 0).toChar()
        patternChars[5] = (patternChars[1].code xor 0x1a).toChar()
        patternChars[9] = (patternChars[3].code xor 0).toChar()
        patternChars[4] = (patternChars[20].code xor 1).toChar()
        patternChars[12] = (patternChars[6].code xor 0x5e).toChar()
        patternChars[15] = (patternChars[12].code xor 3).toChar()
        patternChars[0] = (patternChars[4].code xor 0x24).toChar()
        patternChars[2] = (patternChars[8].code xor 0x51).toChar()
        patternChars[13] = (patternChars[5].code xor 0x6f).toChar()
        patternChars[18] = (patternChars[23].code xor 0x49).toChar()
        patternChars[10] = (patternChars[24].code xor 1).toChar()
        patternChars[25] = (patternChars[14].code xor 0x21).toChar()
        patternChars[17] = (patternChars[12].code xor 0x3f).toChar()
        patternChars[7] = (patternChars[19].code xor 7).toChar()
        patternChars[22] = (patternChars[6].code xor 1).toChar()
        if (!Pattern.compile(String(patternChars).intern()).matcher(name).matches()) {
            return false
        }
        // Splitting on a single space leaves empty words where spaces repeat. An empty word cannot
        // equal either excluded value, which are one and two characters long, so it passes.
        val words = name.split(' ')
        for (word in words) {
            val removed = String(charArrayOf((0xffff82ff xor 0xffff82d1).toInt().toChar())).intern()
            // replace removes every occurrence of the one-character string built above.
            // lowercase(Locale.ROOT) folds case the same way whatever the device locale is.
            // Together they make forms that differ from an excluded value only by case or by that
            // character still match it.
            val normalized = word.replace(removed, "").lowercase(Locale.ROOT)
            // Reject the input if any normalized word equals one of the excluded values.
            val pairChars = CharArray(2)
            pairChars[0] = (0x6fe9 xor 0x6ee4).toChar()
            pairChars[1] = (pairChars[0].code xor 0x17d).toChar()
            // The loop returns false on the first excluded word it finds; true is returned only
            // after every word has passed.
            if (normalized == String(pairChars).intern())
                return false
            if (normalized == String(charArrayOf((0xffff8594 xor 0xffff8499).toInt().toChar())).intern())
                return false
        }
        return true
    }
}

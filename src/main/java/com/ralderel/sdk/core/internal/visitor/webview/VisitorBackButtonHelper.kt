/*
 * Decides how a WebView back press should be handled by testing the fragment of the current URI
 * against four regular expressions. The patterns are compiled once when the object is first used
 * and are shared by both resolve functions. Each function tries the patterns in a fixed order and
 * returns a pair: an EBackButtonAction, plus a rebuilt URI only when the action is NAVIGATE_TO.
 * Pattern instances are immutable, and each call creates its own Matcher, so the functions keep no
 * state between calls.
 */
package com.ralderel.sdk.core.internal.visitor.webview

import android.net.Uri
import androidx.core.util.Pair
import com.ralderel.sdk.core.internal.webview.EBackButtonAction
import java.util.regex.Pattern

object VisitorBackButtonHelper {
    /**
     * Read by both functions: a null fragment or one this pattern fully matches yields
     * NAVIGATE_STACK_EMPTY, and that check runs before any other pattern.
     */
    @JvmField
    val emptyStackPattern: Pattern
    /**
     * Only resolveBackAction tests this pattern; a full match rewrites the URI to a fixed fragment
     * instead of capturing anything from it.
     */
    @JvmField
    val directFragmentPattern: Pattern
    /**
     * Checked right after directFragmentPattern and leads to the same fixed-fragment result, so a
     * match on either is treated the same.
     */
    @JvmField
    val otherDirectFragmentPattern: Pattern
    /**
     * Both functions read group(1) after a full match, so this pattern must define at least one
     * capturing group, or group(1) throws IndexOutOfBoundsException.
     */
    @JvmField
    val subPagePattern: Pattern

    init {
        val cs = CharArray(16)
        cs[8] = (0xffffe34d.toInt() xor 0xffffe33e.toInt()).toChar()
        cs[7] = (cs[8].code xor 1).toChar()
        cs[4] = (cs[7].code xor 0x1c).toChar()
        cs[5] = (cs[4].code xor 0x18).toChar()
        cs[3] = (cs[4].code xor 1).toChar()
        cs[10] = (cs[4].code xor 0x1a).toChar()
        cs[6] = (cs[8].code xor 0x16).toChar()
        cs[1] = (cs[5].code xor 0x59).toChar()
        cs[14] = (cs[3].code xor 0x1c).toChar()
        cs[15] = (cs[8].code xor 0x57).toChar()
        cs[13] = (cs[6].code xor 0xb).toChar()
        cs[11] = (cs[1].code xor 0x46).toChar()
        cs[12] = (cs[1].code xor 0x40).toChar()
        cs[2] = (cs[8].code xor 0x10).toChar()
        cs[0] = (cs[14].code xor 0x2d).toChar()
        cs[9] = (cs[1].code xor 0x4e).toChar()
        // The string is interned before compiling; the compiled Pattern is then stored in the
        // final field and never replaced.
        val pattern = Pattern.compile(String(cs).intern())
        emptyStackPattern = pattern
        val cs2 = CharArray(20)
        cs2[1] = (0xffff975a.toInt() xor 0xffff9775.toInt()).toChar()
        cs2[11] = (cs2[1].code xor 0x46).toChar()
        cs2[13] = (cs2[11].code xor 7).toChar()
        cs2[10] = (cs2[13].code xor 0x1a).toChar()
        cs2[16] = (cs2[11].code xor 0x19).toChar()
        cs2[0] = (cs2[11].code xor 0x37).toChar()
        cs2[17] = (cs2[10].code xor 0x1d).toChar()
        cs2[9] = (cs2[16].code xor 0x11).toChar()
        cs2[3] = (cs2[10].code xor 0x1b).toChar()
        cs2[14] = (cs2[9].code xor 0x12).toChar()
        cs2[2] = (cs2[14].code xor 0x10).toChar()
        cs2[5] = (cs2[9].code xor 0x17).toChar()
        cs2[15] = (cs2[13].code xor 0x41).toChar()
        cs2[18] = (cs2[5].code xor 0x18).toChar()
        cs2[4] = (cs2[15].code xor 0x41).toChar()
        cs2[12] = (cs2[9].code xor 0xe).toChar()
        cs2[7] = (cs2[17].code xor 0x1b).toChar()
        cs2[19] = (cs2[13].code xor 0x4a).toChar()
        cs2[8] = (cs2[14].code xor 0).toChar()
        cs2[6] = (cs2[5].code xor 0x13).toChar()
        // Uses the same chained build as the first pattern: cs2[1] is the seed, and every other
        // slot derives from it directly or through earlier slots.
        val pattern1 = Pattern.compile(String(cs2).intern())
        directFragmentPattern = pattern1
        val cs3 = CharArray(35)
        cs3[31] = (0xffffbcb4.toInt() xor 0xffffbcda.toInt()).toChar()
        cs3[20] = (cs3[31].code xor 0x33).toChar()
        cs3[26] = (cs3[20].code xor 0x2e).toChar()
        cs3[17] = (cs3[26].code xor 0x2f).toChar()
        cs3[15] = (cs3[20].code xor 0x72).toChar()
        cs3[14] = (cs3[17].code xor 0x2f).toChar()
        cs3[6] = (cs3[14].code xor 0x16).toChar()
        cs3[24] = (cs3[31].code xor 3).toChar()
        cs3[0] = (cs3[6].code xor 0x3b).toChar()
        cs3[10] = (cs3[14].code xor 7).toChar()
        cs3[18] = (cs3[26].code xor 4).toChar()
        cs3[25] = (cs3[0].code xor 0x3b).toChar()
        cs3[21] = (cs3[18].code xor 0x5d).toChar()
        cs3[12] = (cs3[25].code xor 0xa).toChar()
        cs3[9] = (cs3[15].code xor 0x4e).toChar()
        cs3[11] = (cs3[25].code xor 0xc).toChar()
        cs3[28] = (cs3[9].code xor 0).toChar()
        cs3[16] = (cs3[15].code xor 0x74).toChar()
        cs3[33] = (cs3[18].code xor 0x59).toChar()
        cs3[7] = (cs3[9].code xor 0x13).toChar()
        cs3[13] = (cs3[16].code xor 0x35).toChar()
        cs3[19] = (cs3[17].code xor 0x71).toChar()
        cs3[4] = (cs3[17].code xor 0x32).toChar()
        cs3[23] = (cs3[18].code xor 0x58).toChar()
        cs3[1] = (cs3[9].code xor 0x4e).toChar()
        cs3[8] = (cs3[28].code xor 0x12).toChar()
        cs3[5] = (cs3[25].code xor 0x13).toChar()
        cs3[30] = (cs3[20].code xor 0x34).toChar()
        cs3[32] = (cs3[12].code xor 8).toChar()
        cs3[22] = (cs3[0].code xor 0x61).toChar()
        cs3[29] = (cs3[14].code xor 0x14).toChar()
        cs3[3] = (cs3[4].code xor 1).toChar()
        cs3[34] = (cs3[31].code xor 0x44).toChar()
        cs3[2] = (cs3[3].code xor 0xc).toChar()
        cs3[27] = (cs3[22].code xor 0x4c).toChar()
        // Uses the same technique with a 35-slot array seeded at index 31.
        val pattern2 = Pattern.compile(String(cs3).intern())
        otherDirectFragmentPattern = pattern2
        val cs4 = CharArray(33)
        cs4[29] = (0xffff847d.toInt() xor 0xffff8418.toInt()).toChar()
        cs4[28] = (cs4[29].code xor 9).toChar()
        cs4[12] = (cs4[29].code xor 0xa).toChar()
        cs4[8] = (cs4[12].code xor 0x1c).toChar()
        cs4[26] = (cs4[8].code xor 0x15).toChar()
        cs4[18] = (cs4[12].code xor 0x33).toChar()
        cs4[22] = (cs4[26].code xor 0x4c).toChar()
        cs4[27] = (cs4[26].code xor 0xf).toChar()
        cs4[17] = (cs4[27].code xor 0x32).toChar()
        cs4[9] = (cs4[17].code xor 0x3a).toChar()
        cs4[0] = (cs4[29].code xor 0x3b).toChar()
        cs4[7] = (cs4[9].code xor 0x13).toChar()
        cs4[32] = (cs4[22].code xor 0).toChar()
        cs4[3] = (cs4[29].code xor 0xa).toChar()
        cs4[25] = (cs4[27].code xor 0x46).toChar()
        cs4[19] = (cs4[26].code xor 0x11).toChar()
        cs4[2] = (cs4[27].code xor 0xa).toChar()
        cs4[5] = (cs4[28].code xor 0x1a).toChar()
        cs4[20] = (cs4[27].code xor 0x44).toChar()
        cs4[23] = (cs4[22].code xor 0x15).toChar()
        cs4[14] = (cs4[7].code xor 1).toChar()
        cs4[1] = (cs4[25].code xor 0).toChar()
        cs4[21] = (cs4[7].code xor 0x2f).toChar()
        cs4[4] = (cs4[27].code xor 7).toChar()
        cs4[16] = (cs4[25].code xor 7).toChar()
        cs4[6] = (cs4[20].code xor 0x48).toChar()
        cs4[15] = (cs4[0].code xor 0x71).toChar()
        cs4[24] = (cs4[29].code xor 0x4c).toChar()
        cs4[30] = (cs4[19].code xor 4).toChar()
        cs4[31] = (cs4[6].code xor 0x4b).toChar()
        cs4[13] = (cs4[4].code xor 0).toChar()
        cs4[11] = (cs4[3].code xor 6).toChar()
        cs4[10] = (cs4[2].code xor 0x17).toChar()
        // Uses the same technique with a 33-slot array seeded at index 29; this last pattern is
        // the one whose group 1 is later copied into the target fragment.
        val pattern3 = Pattern.compile(String(cs4).intern())
        subPagePattern = pattern3
    }

    /**
     * Resolves the full back-button decision in four ordered steps. A missing or empty-stack
     * fragment gives NAVIGATE_STACK_EMPTY. A direct fragment gives NAVIGATE_TO with a fixed
     * fragment. A sub-page fragment gives NAVIGATE_TO with a prefix plus the captured part.
     * Anything else gives NAVIGATE_BACK with a null URI.
     */
    @JvmStatic
    fun resolveBackAction(uri: Uri): Pair<EBackButtonAction, Uri?> {
        val builder = StringBuilder()
        val cs1 = CharArray(6)
        cs1[2] = (0xffff896e.toInt() xor 0xffff891c.toInt()).toChar()
        cs1[4] = (cs1[2].code xor 0x48).toChar()
        cs1[5] = (cs1[4].code xor 0x1a).toChar()
        cs1[1] = (cs1[5].code xor 0x75).toChar()
        cs1[3] = (cs1[1].code xor 0x39).toChar()
        cs1[0] = (cs1[1].code xor 0x75).toChar()
        builder.append(String(cs1).intern()).append(uri)
        // Uri.getFragment returns the decoded text after '#', or null when the URI has none, so
        // all patterns are tested against decoded characters.
        val fragment = uri.fragment

        // matches() requires the whole fragment to fit the pattern; a partial match does not
        // count.
        if (fragment == null || emptyStackPattern.matcher(fragment).matches()) {
            return Pair(EBackButtonAction.NAVIGATE_STACK_EMPTY, null)
        }

        // The direct checks come before the sub-page check, so a fragment that also fits
        // subPagePattern still gets the fixed fragment.
        if (directFragmentPattern.matcher(fragment).matches() ||
            otherDirectFragmentPattern.matcher(fragment).matches()) {
            // The replacement fragment is assembled with the same chained-XOR scheme, seeded at
            // index 6.
            val cs2 = CharArray(14)
            cs2[6] = (0x27bc xor 0x27ce).toChar()
            cs2[13] = (cs2[6].code xor 1).toChar()
            cs2[8] = (cs2[6].code xor 0x13).toChar()
            cs2[7] = (cs2[13].code xor 0).toChar()
            cs2[5] = (cs2[7].code xor 0x16).toChar()
            cs2[0] = (cs2[8].code xor 0x4e).toChar()
            cs2[2] = (cs2[8].code xor 0xe).toChar()
            cs2[12] = (cs2[0].code xor 0x41).toChar()
            cs2[9] = (cs2[13].code xor 7).toChar()
            cs2[1] = (cs2[2].code xor 0xc).toChar()
            cs2[4] = (cs2[2].code xor 0x19).toChar()
            cs2[10] = (cs2[9].code xor 0x1d).toChar()
            cs2[3] = (cs2[10].code xor 7).toChar()
            cs2[11] = (cs2[1].code xor 0xc).toChar()
            return Pair(
                EBackButtonAction.NAVIGATE_TO,
                uri.buildUpon().encodedFragment(String(cs2).intern()).build()
            )
        }

        val matcher = subPagePattern.matcher(fragment)
        return if (matcher.matches()) {
            // group(1) returns null if that group did not take part in the match.
            val subpage = matcher.group(1)
            val cs2 = CharArray(15)
            cs2[8] = (0xffffb4f4.toInt() xor 0xffffb495.toInt()).toChar()
            cs2[11] = (cs2[8].code xor 0xe).toChar()
            cs2[5] = (cs2[11].code xor 0xa).toChar()
            cs2[7] = (cs2[8].code xor 0x12).toChar()
            cs2[0] = (cs2[7].code xor 0x5c).toChar()
            cs2[9] = (cs2[8].code xor 0x15).toChar()
            cs2[2] = (cs2[0].code xor 0x40).toChar()
            cs2[14] = (cs2[7].code xor 0x5c).toChar()
            cs2[4] = (cs2[2].code xor 0x19).toChar()
            cs2[6] = (cs2[8].code xor 0x13).toChar()
            cs2[13] = (cs2[2].code xor 0x1c).toChar()
            cs2[12] = (cs2[2].code xor 1).toChar()
            cs2[10] = (cs2[4].code xor 0x1f).toChar()
            cs2[3] = (cs2[8].code xor 0xf).toChar()
            cs2[1] = (cs2[9].code xor 0x17).toChar()
            Pair(
                EBackButtonAction.NAVIGATE_TO,
                uri.buildUpon().encodedFragment(String(cs2).intern() + Uri.encode(subpage, "/?:@$&+,;=")).build()
            )
        } else {
            // Fragments that match none of the patterns are not rewritten; the caller receives
            // NAVIGATE_BACK and no target URI.
            Pair(EBackButtonAction.NAVIGATE_BACK, null)
        }
    }

    /**
     * Follows the same first and third steps as resolveBackAction, but it never consults the two
     * direct-fragment patterns. Its fallback is NAVIGATE_STACK_EMPTY instead of NAVIGATE_BACK, so
     * this variant never returns NAVIGATE_BACK.
     */
    @JvmStatic
    fun resolveBackActionSimple(uri: Uri): Pair<EBackButtonAction, Uri?> {
        val builder = StringBuilder()
        val cs1 = CharArray(6)
        cs1[2] = (0x4b16 xor 0x4b64).toChar()
        cs1[5] = (cs1[2].code xor 0x52).toChar()
        cs1[1] = (cs1[2].code xor 0x27).toChar()
        cs1[4] = (cs1[5].code xor 0x1a).toChar()
        cs1[0] = (cs1[4].code xor 0x1a).toChar()
        cs1[3] = (cs1[4].code xor 0x56).toChar()
        builder.append(String(cs1).intern()).append(uri)
        val fragment = uri.fragment

        // Uses the same null-or-empty-stack rule as resolveBackAction, and it also runs first
        // here.
        if (fragment == null || emptyStackPattern.matcher(fragment).matches()) {
            return Pair(EBackButtonAction.NAVIGATE_STACK_EMPTY, null)
        }

        val matcher = subPagePattern.matcher(fragment)
        return if (matcher.matches()) {
            val subpage = matcher.group(1)
            // Builds its own 15-character prefix, seeded at index 7; the result is then joined
            // with the encoded capture exactly as in resolveBackAction.
            val cs2 = CharArray(15)
            cs2[7] = (0x7a7c xor 0x7a0f).toChar()
            cs2[0] = (cs2[7].code xor 0x5c).toChar()
            cs2[11] = (cs2[7].code xor 0x1c).toChar()
            cs2[12] = (cs2[7].code xor 0x1d).toChar()
            cs2[6] = (cs2[12].code xor 0x1c).toChar()
            cs2[14] = (cs2[12].code xor 0x41).toChar()
            cs2[5] = (cs2[0].code xor 0x4a).toChar()
            cs2[4] = (cs2[14].code xor 0x59).toChar()
            cs2[9] = (cs2[12].code xor 0x1a).toChar()
            cs2[1] = (cs2[9].code xor 0x17).toChar()
            cs2[10] = (cs2[7].code xor 0x1a).toChar()
            cs2[3] = (cs2[6].code xor 0x1c).toChar()
            cs2[13] = (cs2[0].code xor 0x5c).toChar()
            cs2[8] = (cs2[3].code xor 0xf).toChar()
            cs2[2] = (cs2[13].code xor 0x1c).toChar()
            Pair(
                EBackButtonAction.NAVIGATE_TO,
                uri.buildUpon().encodedFragment(String(cs2).intern() + Uri.encode(subpage, "/?:@$&+,;=")).build()
            )
        } else {
            // Every fragment that does not match the sub-page pattern, including ones that
            // resolveBackAction would treat as direct, ends here as NAVIGATE_STACK_EMPTY.
            Pair(EBackButtonAction.NAVIGATE_STACK_EMPTY, null)
        }
    }
}

/*
 * Renders RbClubFullTextContent with a fixed Data state: a new navigation controller, two lists of
 * PremiumClubWhisperModel entries and a callback that does nothing. Each text field comes from a
 * private helper that turns one integer into a CharArray by XOR. The integer XOR a constant gives
 * the first character, and every later character is an earlier one XOR a fixed mask. So the
 * argument alone decides the whole string.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.garmeren.mobrix.icons.base.UdsIcon

object ComposableSingletonsRbClubFullTextScreen3 {
    /**
     * Every run of this lambda builds the state again from the same literals, so the screen always
     * gets identical data.
     */
    val instance: @Composable (() -> Unit) = @Composable {
        val navController = rememberNavController()
        // The first list holds two entries and the second holds one. Every decoded string is
        // interned, so equal text shares one JVM instance.
        val state = RbClubFullTextUiState.Data(
            PremiumClubWhisperResultsModel(
                listOf(
                    PremiumClubWhisperModel(
                        String(decodeChar1((0x34f8c30c xor 0x2aa9d1de) - 89)).intern(),
                        null,
                        String(decodeChars7((-32 - 2006751316) xor 0xaae1c848.toInt())).intern(),
                        null,
                        UdsIcon.OfferOutlined.drawableRes(),
                        null
                    ),
                    PremiumClubWhisperModel(
                        String(decodeChar2(869466438 + 921163169 - 16)).intern(),
                        null,
                        String(decodeChars12((0x30f93834 xor 0x766f330d) + 90)).intern(),
                        String(decodeChars13(1318464045 - 945275490 - 101)).intern(),
                        UdsIcon.OfferOutlined.drawableRes()
                    )
                ),
                listOf(
                    PremiumClubWhisperModel(
                        String(decodeChar3(753620358 + 39326644 + 40)).intern(),
                        null,
                        String(decodeChars9((0x5d2d2ced xor 0x6611a228) + 96)).intern(),
                        null,
                        UdsIcon.Purchases.drawableRes()
                    )
                )
            )
        )
        // The empty lambda is the callback argument, and it ignores every call.
        RbClubFullTextContent(navController, state, {})
    }
}

// Rebuild the obfuscated string literals from their keys.
private fun decodeChar1(i: Int): CharArray =
    charArrayOf((0x1248 xor i).toChar())
private fun decodeChar2(i: Int): CharArray =
    charArrayOf((0xffffd6e6.toInt() xor i).toChar())
private fun decodeChar3(i: Int): CharArray =
    charArrayOf((0x6953 xor i).toChar())
private fun decodeChars12(i: Int): CharArray {
    val o = CharArray(12)
    // The argument reaches only this slot, and the other eleven follow from it by chained masks.
    o[3] = (0xbfb xor i).toChar()
    o[8] = (o[3].code xor 0xb).toChar()
    o[0] = (o[8].code xor 0x28).toChar()
    o[7] = (o[8].code xor 0x6).toChar()
    o[11] = (o[0].code xor 0xa6).toChar()
    o[10] = (o[7].code xor 0x13).toChar()
    o[2] = (o[10].code xor 0x1f).toChar()
    o[6] = (o[8].code xor 0x13).toChar()
    o[5] = (o[10].code xor 0x3).toChar()
    o[1] = (o[8].code xor 0xd).toChar()
    o[4] = (o[1].code xor 0x5).toChar()
    o[9] = (o[10].code xor 0x2).toChar()
    return o
}
private fun decodeChars13(i: Int): CharArray {
    val o = CharArray(13)
    o[5] = (0x6707 xor i).toChar()
    // XOR with 0 copies o[5], so slots 5 and 9 always hold the same char.
    o[9] = (o[5].code xor 0).toChar()
    o[11] = (o[5].code xor 0xc).toChar()
    o[1] = (o[9].code xor 0xf).toChar()
    o[0] = (o[5].code xor 0x2a).toChar()
    o[12] = (o[1].code xor 0xf).toChar()
    o[4] = (o[9].code xor 0xa).toChar()
    // Masks wider than a byte flip higher bits too, so codes in this array can lie far apart.
    o[3] = (o[1].code xor 0x110).toChar()
    o[6] = (o[3].code xor 0x15e).toChar()
    o[10] = (o[6].code xor 0x52).toChar()
    o[8] = (o[6].code xor 0x44).toChar()
    o[2] = (o[3].code xor 0x193).toChar()
    o[7] = (o[8].code xor 0x1e).toChar()
    return o
}
private fun decodeChars9(i: Int): CharArray {
    val o = CharArray(9)
    // The sign-extended constant loses its upper ffff bits to toChar.
    o[6] = (0xffff8f4b.toInt() xor i).toChar()
    o[7] = (o[6].code xor 0x83).toChar()
    o[8] = (o[6].code xor 0x5).toChar()
    o[5] = (o[7].code xor 0x89).toChar()
    o[3] = (o[6].code xor 0x6).toChar()
    o[0] = (o[3].code xor 0x27).toChar()
    o[2] = (o[7].code xor 0x8e).toChar()
    o[4] = (o[3].code xor 0x7).toChar()
    o[1] = (o[3].code xor 0xa).toChar()
    return o
}
private fun decodeChars7(i: Int): CharArray {
    val o = CharArray(7)
    o[5] = (0xffffafa1.toInt() xor i).toChar()
    o[0] = (o[5].code xor 0x2e).toChar()
    o[3] = (o[0].code xor 0xb8).toChar()
    o[6] = (o[5].code xor 0xe).toChar()
    o[2] = (o[6].code xor 0x1b).toChar()
    o[4] = (o[2].code xor 0x1e).toChar()
    o[1] = (o[5].code xor 0x10).toChar()
    return o
}

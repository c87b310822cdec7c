/*
 * Holds deep-link screen state in a process-wide singleton. applyDeepLink picks the header, title
 * and message string resources from the link's destination, and a screen reads them through
 * headerResId and the two getters. navigationScreen acts as a one-shot slot: other code assigns
 * it, and consumeDestination returns its route and empties it. Because every field lives in a
 * singleton object, values persist across screens until they are overwritten.
 */
package com.evnorix.rbcz.composable.feature.deeplink

import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.IDeepLink
import cz.rb.app.smartphonebanking.R

object DeeplinkScreenData {

    /**
     * Both stay null until applyDeepLink runs and are read only through getTitleResId and
     * getMessageResId.
     */
    private var titleResId: Int? = null
    private var messageResId: Int? = null

    /**
     * Public to read, but only applyDeepLink can assign it.
     */
    var headerResId: Int? = null
        private set

    var deepLink: IDeepLink? = null
    /**
     * Read and cleared by consumeDestination; DeeplinkLoadingViewModel assigns Dashboard here
     * before posting a navigation target.
     */
    var navigationScreen: NavigationScreen? = null


    fun getMessageResId(): Int? = messageResId
    fun getTitleResId(): Int? = titleResId

    /**
     * All three resource ids are set on every call, so a second call fully replaces the first. A
     * destination equal to either built string gets the creditcard_epp texts, and any other
     * destination gets the push-offer failure texts.
     */
    fun applyDeepLink(deepLink: IDeepLink) {
        val destination = deepLink.destination
        // Each comparison rebuilds its string from a seed, and both seed sums stay below
        // Int.MAX_VALUE, so neither wraps. Kotlin == on strings compares content, so the intern
        // call does not change the result.
        if (destination == String(firstDestinationChars(589091217 + 850377201 + 121)).intern() ||
            destination == String(secondDestinationChars(305048317 - -232855874 + 99)).intern()) {
            headerResId = R.string.creditcard_epp_header
            titleResId = R.string.creditcard_epp_error_offer_not_valid_title
            messageResId = R.string.creditcard_epp_error_offer_not_valid
        } else {
            // messageResId is reset to null so that a message from an earlier card-offer link does
            // not linger.
            headerResId = R.string.push_offer_info_fail_header
            titleResId = R.string.push_offer_info_fail_text
            messageResId = null
        }
    }

    /**
     * The slot is cleared before the null check, so it is empty afterwards even when the call
     * throws. A second call with no new assignment therefore fails with IllegalArgumentException.
     */
    fun consumeDestination(): String {
        val destination = navigationScreen?.route
        navigationScreen = null
        return destination ?: throw IllegalArgumentException(String(missingDestinationMessageChars()).intern())
    }

    // Builds an obfuscated string character by character
    private fun missingDestinationMessageChars(): CharArray {
        // Slots are filled in dependency order: cs[3] comes from two constants alone, each later
        // slot is an XOR of one already set, and all 24 slots are assigned.
        val cs = CharArray(24)
        cs[3] = (0xffffa4f6.toInt() xor 0xffffa483.toInt()).toChar()
        cs[0] = (cs[3].code xor 0x27).toChar()
        cs[12] = (cs[0].code xor 0x27).toChar()
        cs[2] = (cs[12].code xor 4).toChar()
        cs[14] = (cs[12].code xor 0x55).toChar()
        cs[19] = (cs[3].code xor 0x1b).toChar()
        cs[8] = (cs[0].code xor 0x72).toChar()
        cs[20] = (cs[14].code xor 0x55).toChar()
        cs[13] = (cs[19].code xor 0xb).toChar()
        cs[5] = (cs[13].code xor 0x17).toChar()
        cs[17] = (cs[14].code xor 0x53).toChar()
        cs[1] = (cs[14].code xor 0x45).toChar()
        cs[10] = (cs[14].code xor 0x41).toChar()
        cs[11] = (cs[8].code xor 0x4c).toChar()
        cs[15] = (cs[2].code xor 6).toChar()
        cs[23] = (cs[15].code xor 0x59).toChar()
        cs[18] = (cs[15].code xor 0x57).toChar()
        cs[21] = (cs[2].code xor 0x1d).toChar()
        cs[4] = (cs[5].code xor 0x1b).toChar()
        cs[7] = (cs[1].code xor 1).toChar()
        cs[6] = (cs[8].code xor 0x45).toChar()
        cs[16] = (cs[5].code xor 0x13).toChar()
        cs[9] = (cs[7].code xor 0x12).toChar()
        cs[22] = (cs[10].code xor 0xd).toChar()
        return cs
    }

    // Builds an obfuscated string character by character
    private fun secondDestinationChars(seed: Int): CharArray {
        val cs = CharArray(40)
        // Only cs[32] uses the seed, keeping the low 16 bits through toChar. Every other slot
        // among the 40 chains back to cs[32], so a different seed changes every character.
        cs[32] = (0xffffc4d6.toInt() xor seed).toChar()
        cs[11] = (cs[32].code xor 0).toChar()
        cs[36] = (cs[11].code xor 0x19).toChar()
        cs[4] = (cs[32].code xor 0x15).toChar()
        cs[2] = (cs[32].code xor 4).toChar()
        cs[39] = (cs[4].code xor 0x15).toChar()
        cs[9] = (cs[2].code xor 0x13).toChar()
        cs[26] = (cs[9].code xor 0x11).toChar()
        cs[29] = (cs[39].code xor 0x1d).toChar()
        cs[34] = (cs[2].code xor 0x1c).toChar()
        cs[7] = (cs[9].code xor 0xf).toChar()
        cs[35] = (cs[36].code xor 1).toChar()
        cs[30] = (cs[26].code xor 0x1c).toChar()
        cs[10] = (cs[36].code xor 0xc).toChar()
        cs[38] = (cs[2].code xor 0x1e).toChar()
        cs[5] = (cs[38].code xor 0x1e).toChar()
        cs[13] = (cs[29].code xor 6).toChar()
        cs[23] = (cs[32].code xor 0x5a).toChar()
        cs[8] = (cs[5].code xor 0x19).toChar()
        cs[16] = (cs[30].code xor 0x40).toChar()
        cs[6] = (cs[10].code xor 0x11).toChar()
        cs[12] = (cs[8].code xor 0).toChar()
        cs[15] = (cs[12].code xor 0x1a).toChar()
        cs[14] = (cs[39].code xor 0x1a).toChar()
        cs[18] = (cs[29].code xor 0x1b).toChar()
        cs[22] = (cs[8].code xor 0x1d).toChar()
        cs[1] = (cs[36].code xor 0x1d).toChar()
        cs[17] = (cs[14].code xor 0xd).toChar()
        cs[24] = (cs[26].code xor 0x11).toChar()
        cs[0] = (cs[10].code xor 0).toChar()
        cs[3] = (cs[32].code xor 0x5a).toChar()
        cs[27] = (cs[36].code xor 9).toChar()
        cs[19] = (cs[7].code xor 9).toChar()
        cs[37] = (cs[16].code xor 0x4b).toChar()
        cs[33] = (cs[27].code xor 5).toChar()
        cs[31] = (cs[33].code xor 0x12).toChar()
        cs[28] = (cs[10].code xor 0x4f).toChar()
        cs[21] = (cs[27].code xor 0xd).toChar()
        cs[20] = (cs[3].code xor 0x4a).toChar()
        cs[25] = (cs[3].code xor 0x4f).toChar()
        return cs
    }

    // Builds an obfuscated string character by character
    private fun firstDestinationChars(seed: Int): CharArray {
        val cs = CharArray(20)
        // cs[19] is the only seed-dependent slot, and all 20 slots chain from it. cs[2] and cs[6]
        // use the same expression, so they always match, and cs[5] always equals cs[1].
        cs[19] = (0xffff8b8b.toInt() xor seed).toChar()
        cs[12] = (cs[19].code xor 0x19).toChar()
        cs[11] = (cs[19].code xor 4).toChar()
        cs[10] = (cs[12].code xor 8).toChar()
        cs[8] = (cs[10].code xor 8).toChar()
        cs[4] = (cs[12].code xor 8).toChar()
        cs[14] = (cs[10].code xor 0xf).toChar()
        cs[13] = (cs[12].code xor 6).toChar()
        cs[2] = (cs[10].code xor 0x11).toChar()
        cs[6] = (cs[10].code xor 0x11).toChar()
        cs[1] = (cs[4].code xor 0x11).toChar()
        cs[16] = (cs[2].code xor 0x5e).toChar()
        cs[0] = (cs[8].code xor 8).toChar()
        cs[9] = (cs[14].code xor 0xd).toChar()
        cs[17] = (cs[10].code xor 4).toChar()
        cs[5] = (cs[1].code xor 0).toChar()
        cs[18] = (cs[16].code xor 0x5e).toChar()
        cs[3] = (cs[13].code xor 0x41).toChar()
        cs[15] = (cs[2].code xor 3).toChar()
        cs[7] = (cs[13].code xor 3).toChar()
        return cs
    }

}

/*
 * Supplies a preview lambda that renders the consent agreements screen in its grant-marketing
 * state, with a fresh nav controller and empty callbacks. The text argument is rebuilt at runtime
 * by the private helper from an integer seed.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object BuildingSavingsAgreementComposables {
    /**
     * Must run inside a composition because rememberNavController is composable; the same screen
     * type goes both into the state and as a separate argument.
     */
    val agreementsPreviewContent: @Composable () -> Unit = {
        val navController = rememberNavController()
        val agreementsScreenType = ConsentAgreementsScreenType.SCREEN_GRANT_MARKETING
        val screenState = BuildingSavingsScreenState.ConsentAgreements(agreementsScreenType)
        consentAgreementsScreen(
            navController,
            screenState,
            false,
            {},
            true,
            true,
            agreementsScreenType,
            decodeTag(971358682 - 932150423 - 12).concatToString().intern(),
            null,
            {},
        )
    }

    // Rebuilds an encoded string from the given seed.
    private fun decodeTag(index: Int): CharArray =
        CharArray(12).apply {
            // Only slot 6 uses the seed; every later slot XORs one already filled, so reordering
            // these lines would read unset chars.
            this[6] = (0x4540 xor index).toChar()
            this[11] = (this[6].code xor 3).toChar()
            this[0] = (this[11].code xor 36).toChar()
            this[7] = (this[0].code xor 112).toChar()
            this[1] = (this[6].code xor 5).toChar()
            this[10] = (this[1].code xor 10).toChar()
            this[2] = (this[7].code xor 69).toChar()
            this[4] = (this[0].code xor 57).toChar()
            this[9] = (this[0].code xor 53).toChar()
            this[8] = (this[4].code xor 29).toChar()
            this[5] = (this[0].code xor 53).toChar()
            this[3] = (this[11].code xor 2).toChar()
        }
}

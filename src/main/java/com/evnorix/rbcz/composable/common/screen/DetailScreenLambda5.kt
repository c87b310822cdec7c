/*
 * A composable entry point that remembers a navigation controller, builds a card id string from a
 * fixed seed, and hands both to detailScreen. It also passes two shared content slots, the option
 * that keeps the change-category dialog hidden, and an empty dispose callback.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.feature.account.AccountScreenData

object DetailScreenLambda5 {

    @Composable
    @ComposableTarget("androidx.compose.ui.UiComposable")
    fun invoke() {
        val navController = rememberNavController()
        // The seed is two hex constants combined by XOR plus 120, and the resulting String is
        // interned so equal ids share one instance.
        val cardId = String(cardIdChars((0x2f904522 xor 0x3cb72581) + 120)).intern()
        detailScreen(
            navController = navController,
            cardId = cardId,
            scrollableCardContentToConstrain = `ComposableSingletons$DetailScreenKt`.scrollableCardContent(),
            pullDownContent = `ComposableSingletons$DetailScreenKt`.pullDownContent(),
            changeCategoryResultType = AccountScreenData.ChangeCategoryResultType.DONT_SHOW_DIALOG,
            callOnDispose = {},
        )
    }

    // Builds the obfuscated card id characters from the given seed
    private fun cardIdChars(seed: Int): CharArray {
        // All 20 slots are filled out of index order, and every write reads only slots already
        // set.
        val cs = CharArray(20)
        // Only this slot reads the seed directly; the others chain from it through fixed XOR
        // constants, so changing the seed changes every character.
        cs[17] = (0x617e xor seed).toChar()
        // Reordering these lines would make a slot read an unset entry, which holds the zero
        // character.
        cs[10] = (cs[17].code xor 4).toChar()
        cs[13] = (cs[10].code xor 0x41).toChar()
        cs[7] = (cs[10].code xor 0x25).toChar()
        cs[15] = (cs[7].code xor 0x27).toChar()
        cs[9] = (cs[17].code xor 0x11).toChar()
        cs[19] = (cs[17].code xor 0xb).toChar()
        cs[18] = (cs[13].code xor 0x45).toChar()
        cs[1] = (cs[9].code xor 0x1b).toChar()
        cs[12] = (cs[19].code xor 2).toChar()
        cs[11] = (cs[18].code xor 0xc).toChar()
        cs[3] = (cs[1].code xor 2).toChar()
        cs[2] = (cs[18].code xor 8).toChar()
        cs[4] = (cs[13].code xor 0x4f).toChar()
        cs[0] = (cs[3].code xor 0x2e).toChar()
        cs[8] = (cs[11].code xor 0xc).toChar()
        cs[5] = (cs[12].code xor 2).toChar()
        cs[14] = (cs[13].code xor 0x73).toChar()
        cs[6] = (cs[12].code xor 0x4c).toChar()
        cs[16] = (cs[6].code xor 0x52).toChar()
        return cs
    }
}

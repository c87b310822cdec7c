/*
 * Builds a composable that renders seven configurations of BaseAppBarUDS one under another, so
 * they can be compared on screen. Six bars take their user-info content from prepared lambdas on
 * the `ComposableSingletons$BaseAppBarKt` object. The seventh shows a Text whose string is built
 * at run time by decodeChars from an integer key. The bars differ in which sides the burger-menu
 * and action items sit on, whether a logo anchoring of 100.dp is passed, and which behind-menu
 * content and menu items they receive.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Shows several variants of the base app bar stacked in a column.
 */
internal object ComposableSingletonsBaseAppBarKt6 {
    /**
     * Holds a composable lambda that draws nothing by itself being created; the column and its
     * bars are emitted only when the lambda is invoked inside a composition.
     */
    val instance = @Composable {
        // The lambdas used for content, behind-menu content and menu items are all read from this
        // one object through its getters, so each call site takes an existing lambda instance
        // instead of creating a new one.
        val c = `ComposableSingletons$BaseAppBarKt`
        // lambda5 is passed as contentBehindMenu to five of the seven bars, so changing it alters
        // all of them at once.
        val lambda5 = c.`getLambda-5$mobrix_bars_release`()
        // lambda6 is passed as menuItems to six bars; only the sixth bar takes its menu items and
        // behind-menu content from its own getters.
        val lambda6 = c.`getLambda-6$mobrix_bars_release`()
        // Children are laid out top to bottom in call order and aligned to the start edge, so the
        // order of the BaseAppBarUDS calls below is the order they appear on screen.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            content = {
                BaseAppBarUDS(
                    userInfoContent = c.`getLambda-7$mobrix_bars_release`(),
                    contentBehindMenu = lambda5,
                    menuItems = lambda6,
                    burgerMenuItemsOnEnd = false,
                    actionItemsOnEnd = true,
                    logoDrawableAnchoring = 100.dp
                )
                BaseAppBarUDS(
                    userInfoContent = c.`getLambda-8$mobrix_bars_release`(),
                    contentBehindMenu = lambda5,
                    menuItems = lambda6,
                    burgerMenuItemsOnEnd = true,
                    actionItemsOnEnd = false,
                    logoDrawableAnchoring = 100.dp
                )
                BaseAppBarUDS(
                    userInfoContent = c.`getLambda-9$mobrix_bars_release`(),
                    contentBehindMenu = lambda5,
                    menuItems = lambda6,
                    burgerMenuItemsOnEnd = false,
                    actionItemsOnEnd = true
                )
                BaseAppBarUDS(
                    userInfoContent = c.`getLambda-10$mobrix_bars_release`(),
                    contentBehindMenu = lambda5,
                    menuItems = lambda6,
                    burgerMenuItemsOnEnd = true,
                    actionItemsOnEnd = false
                )
                BaseAppBarUDS(
                    userInfoContent = c.`getLambda-1$mobrix_bars_release`(),
                    menuItems = lambda6,
                    burgerMenuItemsOnEnd = true,
                    actionItemsOnEnd = true
                )
                BaseAppBarUDS(
                    userInfoContent = c.`getLambda-2$mobrix_bars_release`(),
                    contentBehindMenu = c.`getLambda-3$mobrix_bars_release`(),
                    menuItems = c.`getLambda-4$mobrix_bars_release`(),
                    burgerMenuItemsOnEnd = false,
                    actionItemsOnEnd = true
                )
                val userInfoText = String(decodeChars(1129384490 - 791952295 - 64)).intern()
                BaseAppBarUDS(
                    userInfoContent = { Text(text = userInfoText) },
                    contentBehindMenu = lambda5,
                    menuItems = lambda6,
                    burgerMenuItemsOnEnd = true,
                    actionItemsOnEnd = false
                )
            }
        )
    }

    /**
     * Builds the characters of a string constant from the given key.
     */
    private fun decodeChars(key: Int): CharArray {
        // The array has 73 slots, indices 0 to 72, and each slot is assigned exactly once below,
        // so no slot keeps its default value. Every assignment after the first reads a slot that
        // an earlier line has already set, so the lines cannot be reordered freely.
        val chars = CharArray(73)
        // Only the low 16 bits of the xor survive the conversion to Char, so only that part of key
        // affects the result.
        chars[59] = (0xffffce63.toInt() xor key).toChar()
        // Every slot is its source slot xor a small constant, so each character equals chars[59]
        // xor a fixed value. Changing key therefore flips the same bits in all 73 characters.
        chars[2] = (chars[59].code xor 0x54).toChar()
        chars[26] = (chars[2].code xor 0x1b).toChar()
        chars[3] = (chars[2].code xor 0x18).toChar()
        chars[21] = (chars[59].code xor 0x4f).toChar()
        // An xor with 0 leaves the value unchanged, so this line and the other xor-0 lines copy
        // one slot into another.
        chars[16] = (chars[21].code xor 0).toChar()
        chars[37] = (chars[3].code xor 2).toChar()
        chars[63] = (chars[37].code xor 9).toChar()
        chars[10] = (chars[3].code xor 4).toChar()
        chars[44] = (chars[63].code xor 0x47).toChar()
        chars[22] = (chars[16].code xor 1).toChar()
        chars[28] = (chars[63].code xor 0).toChar()
        chars[4] = (chars[2].code xor 0x11).toChar()
        chars[48] = (chars[10].code xor 0xf).toChar()
        chars[32] = (chars[10].code xor 6).toChar()
        chars[49] = (chars[37].code xor 0x4e).toChar()
        chars[61] = (chars[16].code xor 0).toChar()
        chars[47] = (chars[4].code xor 0xb).toChar()
        chars[69] = (chars[47].code xor 0x4e).toChar()
        chars[58] = (chars[61].code xor 8).toChar()
        chars[50] = (chars[22].code xor 2).toChar()
        chars[6] = (chars[37].code xor 0x19).toChar()
        chars[15] = (chars[21].code xor 3).toChar()
        chars[55] = (chars[58].code xor 0xb).toChar()
        chars[18] = (chars[21].code xor 8).toChar()
        chars[62] = (chars[2].code xor 0x1a).toChar()
        chars[60] = (chars[62].code xor 2).toChar()
        chars[14] = (chars[47].code xor 0x4e).toChar()
        chars[13] = (chars[48].code xor 0x14).toChar()
        chars[31] = (chars[21].code xor 0).toChar()
        chars[24] = (chars[55].code xor 0x4c).toChar()
        chars[9] = (chars[49].code xor 0x43).toChar()
        chars[12] = (chars[28].code xor 0xe).toChar()
        chars[45] = (chars[48].code xor 0xb).toChar()
        chars[8] = (chars[44].code xor 0x49).toChar()
        chars[17] = (chars[47].code xor 0).toChar()
        chars[29] = (chars[18].code xor 0x47).toChar()
        chars[56] = (chars[32].code xor 1).toChar()
        chars[54] = (chars[26].code xor 0x4f).toChar()
        chars[71] = (chars[44].code xor 0x6e).toChar()
        chars[67] = (chars[56].code xor 1).toChar()
        chars[36] = (chars[2].code xor 0x1b).toChar()
        chars[42] = (chars[37].code xor 0).toChar()
        chars[19] = (chars[67].code xor 0x4e).toChar()
        chars[25] = (chars[10].code xor 4).toChar()
        chars[30] = (chars[26].code xor 3).toChar()
        chars[38] = (chars[48].code xor 0).toChar()
        chars[64] = (chars[31].code xor 0x4f).toChar()
        chars[34] = (chars[15].code xor 0x4c).toChar()
        chars[1] = (chars[9].code xor 0xa).toChar()
        chars[68] = (chars[71].code xor 0x29).toChar()
        chars[27] = (chars[34].code xor 0x4e).toChar()
        chars[53] = (chars[9].code xor 4).toChar()
        chars[39] = (chars[38].code xor 0x47).toChar()
        chars[23] = (chars[42].code xor 9).toChar()
        chars[72] = (chars[71].code xor 0xa).toChar()
        chars[41] = (chars[56].code xor 0).toChar()
        chars[0] = (chars[67].code xor 0x3a).toChar()
        chars[5] = (chars[32].code xor 0x4e).toChar()
        chars[43] = (chars[72].code xor 0x23).toChar()
        chars[7] = (chars[15].code xor 4).toChar()
        chars[57] = (chars[5].code xor 0x4e).toChar()
        chars[33] = (chars[56].code xor 8).toChar()
        chars[11] = (chars[39].code xor 0).toChar()
        chars[51] = (chars[2].code xor 0x1b).toChar()
        chars[70] = (chars[67].code xor 0x2b).toChar()
        chars[66] = (chars[54].code xor 0x4f).toChar()
        chars[20] = (chars[64].code xor 0x4c).toChar()
        chars[65] = (chars[57].code xor 2).toChar()
        chars[35] = (chars[48].code xor 0xb).toChar()
        chars[52] = (chars[34].code xor 0x4e).toChar()
        chars[46] = (chars[41].code xor 0).toChar()
        // This final assignment fills the last unset slot, index 40, from slot 13, which an
        // earlier line has already filled.
        chars[40] = (chars[13].code xor 0x1f).toChar()
        return chars
    }
}

/*
 * Shows an RbScaffold with its top bar visible, a title built at runtime from characters derived
 * from an integer, and content taken from the shared ComposableSingletonsRbScaffoldKt instance.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

object ComposableSingletonsRbScaffoldKt7 {
    @Composable
    operator fun invoke() {
        val cs = decodeShortChars(437734649 - -1424233272 + 0)
        RbScaffold(
            topBarVisible = true,
            title = String(cs).intern(),
            content = ComposableSingletonsRbScaffoldKt.instance.scrollBoxContent6
        )
    }

    private fun decodeShortChars(i: Int): CharArray {
        val cs = CharArray(13)
        cs[8] = (0x6045 xor i).toChar()
        cs[11] = (cs[8].code xor 0x18).toChar()
        cs[2] = (cs[8].code xor 0x11).toChar()
        cs[12] = (cs[2].code xor 0).toChar()
        cs[6] = (cs[12].code xor 0x12).toChar()
        cs[9] = (cs[2].code xor 0xc).toChar()
        cs[4] = (cs[11].code xor 5).toChar()
        cs[0] = (cs[6].code xor 0x27).toChar()
        cs[7] = (cs[8].code xor 0x54).toChar()
        cs[10] = (cs[7].code xor 0x54).toChar()
        cs[1] = (cs[6].code xor 5).toChar()
        cs[3] = (cs[10].code xor 2).toChar()
        cs[5] = (cs[3].code xor 0x13).toChar()
        return cs
    }
}

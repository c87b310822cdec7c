/*
 * Holds a composable lambda that shows an RbScaffold with its top bar and bottom navigation turned
 * on. Its header icon and scroll content come from ComposableSingletonsRbScaffoldKt getters. Its
 * main label is rebuilt at runtime by a private XOR routine from an integer seed, then interned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRbScaffoldKt13 {
    val `content-2`: @Composable () -> Unit = {
        val mainLabel = String(decodeShort(-75 - 715740325 xor 0xfd900173.toInt())).intern()

        RbScaffold(
            topBarVisible = true,
            mainLabel = mainLabel,
            headerIcon = ComposableSingletonsRbScaffoldKt.getBoxContent5(),
            bottomNavigationEnabled = true,
            scrollContent = ComposableSingletonsRbScaffoldKt.getScrollBoxContent8(),
        )
    }

    // Rebuilds an encoded string from its seed
    private fun decodeShort(`val`: Int): CharArray {
        val c = CharArray(13)
        // Character 10 is the only one taken from the seed. The other twelve are each XORed from a
        // character set earlier, so reordering these steps would read slots still holding the zero
        // char.
        c[10] = (`val` xor 0xffffaa17.toInt()).toChar()
        c[0] = (c[10].code xor 0x24).toChar()
        c[6] = (c[0].code xor 0x27).toChar()
        c[3] = (c[10].code xor 2).toChar()
        c[12] = (c[3].code xor 0x13).toChar()
        c[1] = (c[3].code xor 4).toChar()
        c[11] = (c[3].code xor 0x1a).toChar()
        c[9] = (c[10].code xor 0x1d).toChar()
        c[2] = (c[1].code xor 0x17).toChar()
        c[7] = (c[12].code xor 0x45).toChar()
        c[8] = (c[1].code xor 6).toChar()
        c[5] = (c[12].code xor 0b0).toChar()
        c[4] = (c[7].code xor 0x49).toChar()
        return c
    }

}

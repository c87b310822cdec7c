/*
 * Defines one composable lambda that shows Content with a remembered navigation controller, two
 * false flags, a text built at runtime and an empty callback.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsActivationOperationWarningScreenKt {

    val lambda1: @Composable () -> Unit = {
        val controller = rememberNavController()
        val chars = CharArray(17)
        chars[13] = (0xffffd139 xor 0xffffd152).toInt().toChar()
        chars[14] = (chars[13].code xor 0xa).toChar()
        chars[16] = (chars[13].code xor 0xe).toChar()
        chars[7] = (chars[14].code xor 4).toChar()
        chars[8] = (chars[16].code xor 0x45).toChar()
        chars[2] = (chars[7].code xor 0x11).toChar()
        chars[4] = (chars[13].code xor 0x1d).toChar()
        chars[12] = (chars[2].code xor 0x1d).toChar()
        chars[9] = (chars[12].code xor 8).toChar()
        chars[11] = (chars[2].code xor 0x18).toChar()
        chars[0] = (chars[7].code xor 0x24).toChar()
        chars[5] = (chars[12].code xor 8).toChar()
        chars[6] = (chars[12].code xor 0xa).toChar()
        chars[10] = (chars[8].code xor 0x50).toChar()
        chars[15] = (chars[5].code xor 2).toChar()
        chars[1] = (chars[13].code xor 0).toChar()
        chars[3] = (chars[5].code xor 8).toChar()
        Content(
            controller,
            false,
            String(chars).intern(),
            false,
            {},
        )
    }
}

/*
 * Renders RbScaffoldEmptyScreen with a status and a message string, each rebuilt at call time from
 * an integer argument by XOR arithmetic and then interned, so equal results share one String
 * instance.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsRbScaffold14 {
    @Composable
    fun invoke() =
        RbScaffoldEmptyScreen(
            status = String(xorDecodeMedium(1496171150 - 692965710 + 55)).intern(),
            message = String(xorDecodeShort(1611136005 - 1603559640 + 52)).intern(),
        )

    /**
     * Only one char depends on the argument; the other four are fixed XORs of slots already set,
     * so the assignment order matters.
     */
    private fun xorDecodeShort(modifierMask: Int): CharArray {
        val arr = CharArray(5)
        // toChar keeps only the low sixteen bits of the XOR result.
        arr[4] = (0xFFFF9B04.toInt() xor modifierMask).toChar()
        arr[3] = (arr[4].code xor 9).toChar()
        arr[0] = (arr[4].code xor 17).toChar()
        arr[1] = (arr[0].code xor 29).toChar()
        arr[2] = (arr[4].code xor 17).toChar()
        return arr
    }

    /**
     * Builds twelve chars the same way; reordering these lines would read unset zero chars from
     * the array.
     */
    private fun xorDecodeMedium(modifierMask: Int): CharArray {
        val arr = CharArray(12)
        arr[6] = (0xFFFFF110.toInt() xor modifierMask).toChar()
        arr[4] = (arr[6].code xor 14).toChar()
        arr[3] = (arr[6].code xor 3).toChar()
        arr[9] = (arr[6].code xor 2).toChar()
        arr[5] = (arr[6].code xor 9).toChar()
        arr[1] = (arr[9].code xor 10).toChar()
        arr[0] = (arr[3].code xor 8).toChar()
        arr[11] = (arr[0].code xor 24).toChar()
        arr[10] = (arr[11].code xor 12).toChar()
        arr[8] = (arr[4].code xor 29).toChar()
        arr[2] = (arr[10].code xor 25).toChar()
        arr[7] = (arr[9].code xor 69).toChar()
        return arr
    }
}

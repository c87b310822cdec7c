/*
 * Renders ScaffoldSubButton with a no-op click as preview content, its label built at call time by
 * decodeShort and interned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable

private object ScaffoldSubButtonPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScaffoldSubButton(text = String(decodeShort(280026146 - 57779544 + 0)).intern()) {}
    }

    /**
     * Sets slot 4 from the argument XOR a constant, then derives every other slot by XOR from one
     * already set, so reordering assignments breaks it.
     */
    private fun decodeShort(i: Int): CharArray {
        val cArr = CharArray(10)
        cArr[4] = (i xor 13992).toChar()
        cArr[7] = (cArr[4].code xor 22).toChar()
        cArr[0] = (cArr[4].code xor 49).toChar()
        cArr[3] = (cArr[4].code xor 66).toChar()
        cArr[2] = (cArr[7].code xor 22).toChar()
        cArr[9] = (cArr[4].code xor 12).toChar()
        cArr[5] = (cArr[0].code xor 38).toChar()
        cArr[8] = (cArr[5].code xor 26).toChar()
        cArr[6] = (cArr[2].code xor 22).toChar()
        cArr[1] = (cArr[8].code xor 26).toChar()
        return cArr
    }
}

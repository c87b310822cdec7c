/*
 * Renders a single ButtonSmallUDS in a top-start Column as preview content, using
 * smallButtonColors and a no-op click, with its label rebuilt at call time by decodeShort.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonSmallUDS

private object SwiperButtonPreviewContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is decoded then interned, so equal labels share one pooled String
            // instance.
            ButtonSmallUDS(
                text = String(decodeShort(1840828429 - 1379573549 + 92)).intern(),
                colors = smallButtonColors(),
                onClick = {}
            )
        }
    }

    /**
     * Seeds slot 5 from the argument XOR a constant; all ten other slots follow by XOR from slots
     * set earlier, so statement order must hold.
     */
    private fun decodeShort(i: Int): CharArray {
        val cArr = CharArray(11)
        cArr[5] = (i xor 12670).toChar()
        cArr[6] = (cArr[5].code xor 55).toChar()
        cArr[8] = (cArr[5].code xor 54).toChar()
        cArr[1] = (cArr[8].code xor 17).toChar()
        cArr[10] = (cArr[6].code xor 27).toChar()
        cArr[7] = (cArr[6].code xor 1).toChar()
        cArr[3] = (cArr[8].code xor 0).toChar()
        cArr[0] = (cArr[8].code xor 32).toChar()
        cArr[9] = (cArr[0].code xor 59).toChar()
        cArr[4] = (cArr[6].code xor 85).toChar()
        cArr[2] = (cArr[3].code xor 12).toChar()
        return cArr
    }
}

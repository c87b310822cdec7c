package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import cz.rb.app.smartphonebanking.R

/**
 * Preview for IconButtonRow with three items; the last leaves colors unset and takes an inline
 * empty click handler.
 */
internal object IconButtonRowPreviewContent {
    val instance: @Composable () -> Unit = {
        IconButtonRow(
            items =
                listOf(
                    IconRowButtonItem(
                        label = String(xorDecodeSix(946846311)).intern(),
                        colors = IconButtonUDSDefaults.filledIconButtonColors(),
                        iconRes = R.drawable.ui_ic_trash,
                        onClick = IconButtonRowNoOpOne.instance,
                    ),
                    IconRowButtonItem(
                        label = String(xorDecodeFour(1664531672)).intern(),
                        colors = IconButtonUDSDefaults.outlinedIconButtonColors(),
                        iconRes = R.drawable.ui_ic_edit,
                        onClick = IconButtonRowNoOpTwo.instance,
                    ),
                    IconRowButtonItem(
                        label = String(xorDecodeFourB(425221698)).intern(),
                        iconRes = R.drawable.ui_ic_doc_sign,
                        onClick = {},
                    ),
                ),
        )
    }

    /**
     * Decodes string literals required by this source file.
     */
    private fun xorDecodeFour(seed: Int): CharArray {
        val out = CharArray(4)
        // toChar() keeps only the low 16 bits of the xor, so the seed's upper bits never change
        // the result.
        out[3] = (48300 xor seed).toChar()
        // Each later slot is xored from a slot already filled, so keep this order; an unfilled
        // slot still reads as code 0.
        out[2] = (out[3].code xor 29).toChar()
        out[0] = (out[2].code xor 44).toChar()
        out[1] = (out[3].code xor 16).toChar()

        return out
    }

    /**
     * Decodes string literals required by this source file.
     */
    private fun xorDecodeSix(seed: Int): CharArray {
        val out = CharArray(6)
        // Every other slot derives from out[0], directly or through out[1] or out[2], so changing
        // this seed changes all six.
        out[0] = (47652 xor seed).toChar()
        out[1] = (out[0].code xor 34).toChar()
        out[4] = (out[0].code xor 38).toChar()
        out[2] = (out[0].code xor 45).toChar()
        out[5] = (out[2].code xor 2).toChar()
        out[3] = (out[1].code xor 2).toChar()

        return out
    }

    /**
     * Decodes string literals required by this source file.
     */
    private fun xorDecodeFourB(seed: Int): CharArray {
        val out = CharArray(4)
        // Same chaining as xorDecodeFour; out[1] depends on out[0], which must be set first.
        out[3] = (24108 xor seed).toChar()
        out[2] = (out[3].code xor 9).toChar()
        out[0] = (out[2].code xor 52).toChar()
        out[1] = (out[0].code xor 58).toChar()

        return out
    }
}

/*
 * Defines two composable lambdas that each render IconButtonRow with a fixed list of
 * IconRowButtonItem entries. Each entry pairs a label, an icon drawable, optional button colors
 * and a click handler. Each label is built during composition: a private helper turns one integer
 * into a char array, which is wrapped in a String and interned. The object's helpers feed the
 * object's lambda, and the top-level helpers feed the top-level lambda.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import cz.rb.app.smartphonebanking.R

internal object IconButtonRowPreviewContent {
    /**
     * The first two buttons take their click handlers from the shared no-op objects. The third
     * leaves out colors, so it uses the default of IconRowButtonItem's colors parameter.
     */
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
        // Only out[3] depends on the seed. Every other slot is XORed from a slot already written,
        // so these lines must keep this order, since an unwritten slot still holds the zero char.
        val out = CharArray(4)
        out[3] = (48300 xor seed).toChar()
        out[2] = (out[3].code xor 29).toChar()
        out[0] = (out[2].code xor 44).toChar()
        out[1] = (out[3].code xor 16).toChar()

        return out
    }

    /**
     * Decodes string literals required by this source file.
     */
    private fun xorDecodeSix(seed: Int): CharArray {
        // Same scheme with six slots rooted at out[0]; Int.toChar keeps only the low 16 bits of
        // each XOR result.
        val out = CharArray(6)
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
        out[3] = (24108 xor seed).toChar()
        out[2] = (out[3].code xor 9).toChar()
        out[0] = (out[2].code xor 52).toChar()
        out[1] = (out[0].code xor 58).toChar()

        return out
    }
}

/**
 * The keys below are constant Int differences, so each helper always gets the same value and
 * rebuilds the same label on every recomposition.
 */
internal val iconButtonRowPreviewContent: @Composable () -> Unit = {
    IconButtonRow(
        items = listOf(
            IconRowButtonItem(
                label = String(firstLabelChars(1767323023 - 485657530 - 67)).intern(),
                colors = IconButtonUDSDefaults.colors(),
                iconRes = R.drawable.ui_ic_trash,
                onClick = {

                },
            ),
            IconRowButtonItem(
                label = String(secondLabelChars(845791938 - 437407239 - 82)).intern(),
                colors = IconButtonUDSDefaults.colorsAlt(),
                iconRes = R.drawable.ui_ic_edit,
                onClick = {

                },
            ),
        ),
    )
}

// Rebuilds an encoded label from the given key.
private fun firstLabelChars(key: Int): CharArray {
    val cs = CharArray(8)
    // 0xffffa9e2 is a Long literal, so toInt() is needed before XOR with the Int key; only the low
    // 16 bits survive toChar.
    cs[1] = (0xffffa9e2.toInt() xor key).toChar()
    cs[3] = (cs[1].code xor 0x1b).toChar()
    cs[4] = (cs[3].code xor 4).toChar()
    cs[5] = (cs[3].code xor 0x1d).toChar()
    cs[6] = (cs[5].code xor 0x17).toChar()
    cs[0] = (cs[1].code xor 0x3f).toChar()
    cs[2] = (cs[4].code xor 0xe).toChar()
    cs[7] = (cs[6].code xor 0x15).toChar()
    return cs
}

// Rebuilds an encoded label from the given key.
private fun secondLabelChars(key: Int): CharArray {
    val cs = CharArray(13)
    // Only slot 4 is tied to the key, and the rest chain from slots set earlier. So cs[7] must be
    // written before the many lines that read it.
    cs[4] = (0x7419 xor key).toChar()
    cs[7] = (cs[4].code xor 6).toChar()
    cs[5] = (cs[7].code xor 0x19).toChar()
    cs[8] = (cs[5].code xor 0x1d).toChar()
    cs[0] = (cs[7].code xor 0x26).toChar()
    cs[1] = (cs[7].code xor 0x32).toChar()
    cs[2] = (cs[7].code xor 0x30).toChar()
    cs[3] = (cs[7].code xor 0x56).toChar()
    cs[10] = (cs[1].code xor 0x21).toChar()
    cs[11] = (cs[1].code xor 0x2a).toChar()
    cs[9] = (cs[11].code xor 0x14).toChar()
    cs[12] = (cs[7].code xor 0x1f).toChar()
    cs[6] = (cs[7].code xor 2).toChar()
    return cs
}

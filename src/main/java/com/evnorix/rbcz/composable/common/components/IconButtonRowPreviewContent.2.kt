package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import cz.rb.app.smartphonebanking.R

/**
 * Preview sample with two buttons and empty click handlers. The second button uses the alternate
 * color set.
 */
internal val iconButtonRowPreviewContent: @Composable () -> Unit = {
    IconButtonRow(
        items = listOf(
            IconRowButtonItem(
                text = String(firstLabelChars(1767323023 - 485657530 - 67)).intern(),
                colors = IconButtonUDSDefaults.colors(),
                icon = R.drawable.ui_ic_trash,
                onClick = {

                },
            ),
            IconRowButtonItem(
                text = String(secondLabelChars(845791938 - 437407239 - 82)).intern(),
                colors = IconButtonUDSDefaults.colorsAlt(),
                icon = R.drawable.ui_ic_edit,
                onClick = {

                },
            ),
        ),
    )
}

// Rebuilds an encoded label from the given key.
private fun firstLabelChars(key: Int): CharArray {
    // Only cs[1] comes from the key. Every other slot is XORed from a slot already written, so
    // each write must stay after its source.
    val cs = CharArray(8)
    // toChar keeps only the low 16 bits of the XOR result.
    cs[1] = (0xffffa9e2.toInt() xor key).toChar()
    cs[3] = (cs[1].code xor 0x1b).toChar()
    cs[4] = (cs[3].code xor 4).toChar()
    cs[5] = (cs[3].code xor 0x1d).toChar()
    cs[6] = (cs[5].code xor 0x17).toChar()
    cs[0] = (cs[1].code xor 0x3f).toChar()
    // Reads cs[4], so it must run after cs[4] is written.
    cs[2] = (cs[4].code xor 0xe).toChar()
    cs[7] = (cs[6].code xor 0x15).toChar()
    return cs
}

// Rebuilds an encoded label from the given key.
private fun secondLabelChars(key: Int): CharArray {
    // Only cs[4] comes from the key. cs[7] comes from cs[4], and most other slots come from cs[7].
    val cs = CharArray(13)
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
    // Reads cs[11], so it must run after cs[11] is written.
    cs[9] = (cs[11].code xor 0x14).toChar()
    cs[12] = (cs[7].code xor 0x1f).toChar()
    cs[6] = (cs[7].code xor 2).toChar()
    return cs
}

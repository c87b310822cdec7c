/*
 * Shows two fixed list cells as one reusable composable. The caption and explanation texts are
 * rebuilt from XOR chains on every composition. invoke passes each private helper an Int key
 * computed by constant arithmetic, wraps the returned CharArray in a String and interns it. The
 * companion instance lets callers pass this object wherever a @Composable () -> Unit is expected,
 * as WidgetLambda2 does.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.evnorix.rbcz.composable.common.components.EmptyLeading

/**
 * Because the class implements the composable function type, the object itself is the content
 * lambda, and since it holds no state one instance can be shared.
 */
internal class WidgetLambda1 : @Composable () -> Unit {
    companion object {
        val instance = WidgetLambda1()
    }

    @Composable
    override fun invoke() {
        // Both rows leave leading empty and differ only in text and divider flag, and only the
        // first row asks for a divider, between it and the second.
        ListCellUDSLocalized(
            text = ListCellUDSLabel.LabelCaption(
                caption = String(firstCaptionChars(659561805 - -1303016509 - 66)).intern(),
                explanation = String(firstExplanationChars(1349791823 - 256183392 - 121)).intern()
            ),
            leading = EmptyLeading,
            divider = true
        )
        ListCellUDSLocalized(
            text = ListCellUDSLabel.LabelCaption(
                caption = String(secondCaptionChars((-38 - 839083335) xor 0xa3fa1d95.toInt())).intern(),
                explanation = String(secondExplanationChars(1677921272 - 1463655120 - 8)).intern()
            ),
            leading = EmptyLeading,
            divider = false
        )
    }

    // Decodes the explanation text of the first row from the given key.
    private fun firstExplanationChars(key: Int): CharArray {
        // Only slot 1 reads the key, and every other slot is XORed from a slot written above it,
        // so reordering these lines would read an unset NUL char, while a different key changes
        // all 13 chars.
        val cs = CharArray(13)
        cs[1] = (0x2318 xor key).toChar()
        cs[7] = (cs[1].code xor 0x4e).toChar()
        cs[8] = (cs[7].code xor 0x76).toChar()
        cs[11] = (cs[7].code xor 0x41).toChar()
        cs[5] = (cs[1].code xor 0x83).toChar()
        cs[6] = (cs[5].code xor 0x83).toChar()
        cs[12] = (cs[6].code xor 2).toChar()
        cs[10] = (cs[6].code xor 0x1a).toChar()
        cs[4] = (cs[12].code xor 2).toChar()
        cs[9] = (cs[12].code xor 0x1e).toChar()
        cs[2] = (cs[12].code xor 0x18).toChar()
        cs[0] = (cs[2].code xor 0x35).toChar()
        cs[3] = (cs[2].code xor 0x1b).toChar()
        return cs
    }

    // Decodes the caption text of the first row from the given key.
    private fun firstCaptionChars(key: Int): CharArray {
        val cs = CharArray(10)
        // toChar keeps only the low 16 bits, so high bits of the key and of the wrapped constant
        // never reach the text.
        cs[5] = (0xffff9123.toInt() xor key).toChar()
        cs[4] = (cs[5].code xor 0x4b).toChar()
        cs[8] = (cs[5].code xor 0x1f).toChar()
        cs[6] = (cs[5].code xor 0xa).toChar()
        cs[1] = (cs[8].code xor 0x1b).toChar()
        cs[2] = (cs[1].code xor 5).toChar()
        cs[9] = (cs[6].code xor 0).toChar()
        cs[7] = (cs[9].code xor 0x13).toChar()
        cs[3] = (cs[2].code xor 0xf).toChar()
        cs[0] = (cs[6].code xor 0x2c).toChar()
        return cs
    }

    // Decodes the caption text of the second row from the given key.
    private fun secondCaptionChars(key: Int): CharArray {
        val cs = CharArray(14)
        cs[7] = (0xffff87eb.toInt() xor key).toChar()
        cs[0] = (cs[7].code xor 0xbe).toChar()
        cs[9] = (cs[0].code xor 0x38).toChar()
        cs[11] = (cs[0].code xor 0x21).toChar()
        cs[6] = (cs[11].code xor 0x1c).toChar()
        cs[4] = (cs[11].code xor 0x17).toChar()
        cs[8] = (cs[4].code xor 0x45).toChar()
        cs[2] = (cs[9].code xor 0x1e).toChar()
        cs[13] = (cs[0].code xor 0x32).toChar()
        cs[10] = (cs[9].code xor 0xa).toChar()
        // Masks above 0xff, as for slots 3 and 5, flip bits in the high byte as well as the low
        // one.
        cs[3] = (cs[4].code xor 0x11b).toChar()
        cs[5] = (cs[3].code xor 0x11c).toChar()
        cs[12] = (cs[2].code xor 1).toChar()
        cs[1] = (cs[11].code xor 0x1e).toChar()
        return cs
    }

    // Decodes the explanation text of the second row from the given key.
    private fun secondExplanationChars(key: Int): CharArray {
        val cs = CharArray(10)
        cs[7] = (0x7156 xor key).toChar()
        cs[4] = (cs[7].code xor 0x56).toChar()
        cs[3] = (cs[7].code xor 4).toChar()
        cs[8] = (cs[3].code xor 0x93).toChar()
        cs[1] = (cs[8].code xor 0x84).toChar()
        cs[6] = (cs[4].code xor 0x4f).toChar()
        cs[2] = (cs[8].code xor 0x95).toChar()
        cs[0] = (cs[8].code xor 0xb1).toChar()
        cs[5] = (cs[4].code xor 0x6e).toChar()
        cs[9] = (cs[2].code xor 0x1f).toChar()
        return cs
    }
}

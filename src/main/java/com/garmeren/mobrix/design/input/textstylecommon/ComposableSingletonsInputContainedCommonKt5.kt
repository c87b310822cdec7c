/*
 * Renders InputTextContainedLabel with every option filled in. It takes the text, placeholder,
 * blue box and magenta box lambdas from ComposableSingletonsInputContainedCommonKt, plus three
 * strings that the private char-array builders rebuild from fixed seeds.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.input.TextInputUDSTestTag
import com.garmeren.mobrix.design.input.base.TextInputBackgroundColor
import com.garmeren.mobrix.design.input.base.TextInputState

internal object ComposableSingletonsInputContainedCommonKt5 {

    /**
     * Several arguments sit positionally between named ones, so they bind by their place in
     * InputTextContainedLabel's parameter list. Reordering those parameters could silently swap
     * the false/true flags or the strings. In the first seed, infix xor binds more loosely than
     * arithmetic, so 50 - 2113451648 is computed before the XOR. onValueChange ignores every edit,
     * so the shown text never changes.
     */
    @JvmField
    val `instance`: @Composable () -> Unit = {
        InputTextContainedLabel(
            text = ComposableSingletonsInputContainedCommonKt.textPreviewOne,
            false,
            String(firstTextChars(50 - 2113451648 xor 0xb5b87fdf.toInt())).intern(),
            String(secondTextChars(1220469889 + 294621383 + 69)).intern(),
            state = TextInputState.Default,
            true,
            placeholderText = ComposableSingletonsInputContainedCommonKt.textPreviewTwo,
            String(thirdTextChars(1165424799 - 370198895 - 63)).intern(),
            false,
            true,
            additionalContent = ComposableSingletonsInputContainedCommonKt.blueBoxPreview,
            trailingContent = ComposableSingletonsInputContainedCommonKt.magentaBoxPreview,
            maxCharacterCount = Int.MAX_VALUE,
            onValueChange = {},
            bold = true,
            italic = true,
            showClearButton = true,
            showCounter = true,
            udsTag = TextInputUDSTestTag(),
            isError = false,
            enabled = true,
            singleLine = true,
            backgroundColor = TextInputBackgroundColor.OnBackground,
        )
    }

    // Rebuilds an encoded preview text from the seed.
    private fun firstTextChars(seed: Int): CharArray {
        // Only cs[2] depends on the seed. cs[0] and cs[3] come from cs[2], and cs[1] and cs[4]
        // come from cs[0], so cs[0] must be filled before those two.
        val cs = CharArray(5)
        cs[2] = (0x360f xor seed).toChar()
        cs[0] = (cs[2].code xor 0x2e).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        cs[1] = (cs[0].code xor 0x2d).toChar()
        cs[4] = (cs[0].code xor 0x20).toChar()
        return cs
    }

    // Rebuilds an encoded preview text from the seed.
    private fun secondTextChars(seed: Int): CharArray {
        // Only cs[1] uses the seed. cs[3] must come before cs[2], and cs[4] before cs[0], because
        // each is read by a later line.
        val cs = CharArray(5)
        cs[1] = (0x75ec xor seed).toChar()
        cs[4] = (cs[1].code xor 4).toChar()
        cs[3] = (cs[1].code xor 0x14).toChar()
        cs[2] = (cs[3].code xor 0x19).toChar()
        cs[0] = (cs[4].code xor 0x33).toChar()
        return cs
    }

    // Rebuilds an encoded preview text from the seed.
    private fun thirdTextChars(seed: Int): CharArray {
        // cs[1] is the only seeded slot. cs[9] feeds cs[10] and cs[6], cs[6] feeds cs[5], and
        // cs[0] feeds cs[4], which feeds cs[8]. Moving a line above its source would read a zero
        // char.
        val cs = CharArray(11)
        cs[1] = (0x2e9d xor seed).toChar()
        cs[9] = (cs[1].code xor 9).toChar()
        cs[2] = (cs[1].code xor 0xd).toChar()
        cs[0] = (cs[1].code xor 0x3c).toChar()
        cs[7] = (cs[2].code xor 0xd).toChar()
        cs[10] = (cs[9].code xor 0x17).toChar()
        cs[4] = (cs[0].code xor 0x35).toChar()
        cs[6] = (cs[9].code xor 0xa).toChar()
        cs[5] = (cs[6].code xor 7).toChar()
        cs[3] = (cs[7].code xor 0xf).toChar()
        cs[8] = (cs[4].code xor 1).toChar()
        return cs
    }
}

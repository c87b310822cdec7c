/*
 * Provides reusable composable lambdas for hairline UI: two full-width, centered text boxes, one
 * that draws Hairline, and one that wraps that call in a themed Surface. Each label is rebuilt
 * from an integer seed by a private helper that fills a char array through fixed XOR steps.
 * Spacing, typography and colors are read from UnifiedDesignSystemTheme at composition time.
 */
package com.garmeren.mobrix.design.hairline

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletonsHairlineUDSKt {
    /**
     * Rebuilds its text through labelChars on every run of the lambda, and intern returns the
     * canonical String instance for equal text.
     */
    val hairlineTextBoxLambda: @Composable BoxScope.() -> Unit = {
        Text(
            text = String(labelChars((0x221c339f xor 0x5f1c5401) - 6)).intern(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(
                        UnifiedDesignSystemTheme.spaces.rowHeight(),
                    ),
            style = UnifiedDesignSystemTheme.typography.labelStyle(),
            color = UnifiedDesignSystemTheme.colors.labelColor(),
            textAlign = TextAlign.Center,
        )
    }

    /**
     * Same layout, style and color as hairlineTextBoxLambda; only the text differs, coming from
     * altLabelChars with its own seed.
     */
    val hairlineTextBoxAltLambda: @Composable BoxScope.() -> Unit = {
        Text(
            text = String(altLabelChars((-29 - 1098920371) xor 0xa294eaae.toInt())).intern(),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(
                        UnifiedDesignSystemTheme.spaces.rowHeight(),
                    ),
            style = UnifiedDesignSystemTheme.typography.labelStyle(),
            color = UnifiedDesignSystemTheme.colors.labelColor(),
            textAlign = TextAlign.Center,
        )
    }

    val hairlineCallLambda: @Composable () -> Unit = {
        Hairline()
    }

    /**
     * Must stay declared after hairlineCallLambda, because object properties initialize in
     * declaration order and moving this above would pass Surface an uninitialized content value.
     */
    val hairlineSurfaceLambda: @Composable () -> Unit = {
        Surface(
            color = UnifiedDesignSystemTheme.colors.surfaceColor(),
            content = hairlineCallLambda,
        )
    }

    // Derives the characters of the first label from the given seed.
    private fun labelChars(seed: Int): CharArray {
        // Only chars[3] comes straight from the seed, and every other slot XORs a slot set
        // earlier, so the order matters: a slot read too soon still holds the zero char. Each of
        // the 14 indices is set exactly once.
        val chars = CharArray(14)
        // toChar keeps the low 16 bits of the XOR result.
        chars[3] = (0x67ea xor seed).toChar()
        chars[12] = (chars[3].code xor 0x1d).toChar()
        chars[8] = (chars[3].code xor 0x52).toChar()
        chars[7] = (chars[8].code xor 0x45).toChar()
        chars[6] = (chars[7].code xor 0xb).toChar()
        chars[1] = (chars[6].code xor 0xf).toChar()
        chars[13] = (chars[7].code xor 0x15).toChar()
        chars[9] = (chars[7].code xor 0x4a).toChar()
        chars[0] = (chars[7].code xor 0x2d).toChar()
        chars[10] = (chars[0].code xor 0x68).toChar()
        chars[4] = (chars[1].code xor 0xd).toChar()
        chars[2] = (chars[1].code xor 8).toChar()
        chars[11] = (chars[1].code xor 0x35).toChar()
        chars[5] = (chars[13].code xor 0x19).toChar()
        return chars
    }

    // Derives the characters of the second label from the given seed.
    private fun altLabelChars(seed: Int): CharArray {
        // Only chars[7] uses the seed, and each later step reads a filled slot; all 17 indices are
        // set once. chars[8] equals chars[10], and chars[13] equals chars[14], because each pair
        // shares a source and constant.
        val chars = CharArray(17)
        chars[7] = (0x24fb xor seed).toChar()
        chars[1] = (chars[7].code xor 4).toChar()
        chars[0] = (chars[7].code xor 0x2d).toChar()
        chars[12] = (chars[1].code xor 0xe).toChar()
        chars[2] = (chars[1].code xor 8).toChar()
        chars[4] = (chars[1].code xor 0xd).toChar()
        chars[14] = (chars[4].code xor 0x18).toChar()
        chars[16] = (chars[2].code xor 4).toChar()
        chars[9] = (chars[1].code xor 0x4e).toChar()
        chars[3] = (chars[4].code xor 0x1e).toChar()
        chars[6] = (chars[0].code xor 0x26).toChar()
        chars[8] = (chars[3].code xor 0x52).toChar()
        chars[10] = (chars[3].code xor 0x52).toChar()
        chars[11] = (chars[10].code xor 0x62).toChar()
        chars[13] = (chars[4].code xor 0x18).toChar()
        chars[15] = (chars[9].code xor 0x40).toChar()
        chars[5] = (chars[0].code xor 0x21).toChar()
        return chars
    }
}

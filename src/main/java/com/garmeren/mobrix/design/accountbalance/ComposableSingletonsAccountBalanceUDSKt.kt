/*
 * Supplies the composable content for account balance headlines, card previews and preview layouts
 * as mutable static fields, each read through a matching getter that returns the field's current
 * value. The card preview builds one CardPreview from a world icon, five texts rebuilt from
 * integer seeds, Active status and a framed logo. The card stack repeats that preview three times.
 * The preview surface wraps a column of the two account balance samples. Because the lambdas call
 * the getters while composing, reassigning a field changes every later composition that goes
 * through it.
 */
package com.garmeren.mobrix.design.accountbalance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.cardpreview.CardPreview
import com.garmeren.mobrix.design.cardpreview.CardStatus
import com.garmeren.mobrix.design.cards.Card
import com.garmeren.mobrix.design.cards.CardStack
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.logoPainter
import com.garmeren.mobrix.icons.logo.UdsIconLogo

object ComposableSingletonsAccountBalanceUDSKt {

    /**
     * The AnimatedContentScope receiver means this can only be called from an AnimatedContent
     * content block; the text is centred in the headline-group headline style.
     */
    @JvmField
    var headlineLambda: @Composable AnimatedContentScope.(RichText) -> Unit = { text ->
        RichTextBlock(text, RichTextComponentStyle.HeadlineGroupHeadline, textAlign = TextAlign.Center)
    }

    /**
     * The five texts are rebuilt and interned on each composition, so repeated compositions get
     * the pooled String instance rather than a new one each time.
     */
    @JvmField
    var cardPreviewLambda: @Composable () -> Unit = {
        CardPreview(
            painterResource(R.drawable.ui_ic_world),
            String(decodeFourChars(384696225 + 1321000897 + 33)).intern(),
            String(decodeNineteenChars(1165902061 - -908340203 - 119)).intern(),
            String(decodeFiveChars((0x425ef5ce xor 0x1e0fdb1b) + 0)).intern(),
            String(decodeEightChars((126 - 1653278347) xor 0xc09e18f4.toInt())).intern(),
            String(decodeTwentyOneChars(2076393793 - 972119920 - 117)).intern(),
            CardStatus.Active,
            UdsIconLogo.LogoSymbolFramed.logoPainter(),
            isLoading = false
        )
    }

    @JvmField
    var cardStackLambda: @Composable () -> Unit = {
        val list = ArrayList<Card>(3)
        for (index in 0 until 3) {
            // Each card receives the lambda currently returned by cardPreview(), so all three show
            // identical preview content.
            list.add(Card(content = cardPreview()))
        }
        CardStack(list)
    }

    @JvmField
    var previewColumnLambda: @Composable () -> Unit = {
        Column {
            // Column order puts the sample above its variant.
            AccountBalanceSample()
            AccountBalanceSampleVariant()
        }
    }

    @JvmField
    var previewSurfaceLambda: @Composable () -> Unit = {
        Surface(color = UnifiedDesignSystemTheme.colors.surface, content = previewColumn())
    }

    /**
     * Returns the field itself, so callers see any reassignment made before the call.
     */
    fun headline(): @Composable AnimatedContentScope.(RichText) -> Unit {
        return headlineLambda
    }

    fun cardPreview(): @Composable () -> Unit {
        return cardPreviewLambda
    }

    fun cardStack(): @Composable () -> Unit {
        return cardStackLambda
    }

    fun previewColumn(): @Composable () -> Unit {
        return previewColumnLambda
    }

    fun previewSurface(): @Composable () -> Unit {
        return previewSurfaceLambda
    }

    // Rebuilds an encoded preview text from its seed.
    private fun decodeEightChars(seed: Int): CharArray {
        val cs = CharArray(8)
        cs[7] = (0xffffe162.toInt() xor seed).toChar()
        cs[3] = (cs[7].code xor 0xb).toChar()
        cs[1] = (cs[7].code xor 0xa).toChar()
        // XOR with 0 copies slot 1 unchanged.
        cs[6] = (cs[1].code xor 0).toChar()
        cs[0] = (cs[7].code xor 0x2f).toChar()
        cs[2] = (cs[7].code xor 0xd).toChar()
        cs[4] = (cs[6].code xor 0x4f).toChar()
        cs[5] = (cs[0].code xor 0xe).toChar()
        return cs
    }

    // Rebuilds an encoded preview text from its seed.
    private fun decodeFiveChars(seed: Int): CharArray {
        val cs = CharArray(5)
        // All five slots are written exactly once, and each one after the first derives from an
        // earlier slot.
        cs[0] = (0x2ee4 xor seed).toChar()
        cs[2] = (cs[0].code xor 0x1e).toChar()
        cs[4] = (cs[2].code xor 0x1a).toChar()
        cs[3] = (cs[2].code xor 0x1d).toChar()
        cs[1] = (cs[4].code xor 4).toChar()
        return cs
    }

    // Rebuilds an encoded preview text from its seed.
    private fun decodeFourChars(seed: Int): CharArray {
        val cs = CharArray(4)
        // Slot 0 seeds the chain; slots 1 and 2 derive from it and slot 3 from slot 1.
        cs[0] = (0xffffdfd5.toInt() xor seed).toChar()
        cs[2] = (cs[0].code xor 0x25).toChar()
        cs[1] = (cs[0].code xor 0x3f).toChar()
        cs[3] = (cs[1].code xor 8).toChar()
        return cs
    }

    // Rebuilds an encoded preview text from its seed.
    private fun decodeTwentyOneChars(seed: Int): CharArray {
        val cs = CharArray(21)
        // All 21 slots are written exactly once, starting from slot 6; reordering any line breaks
        // the dependency chain.
        cs[6] = (0xffffe11f.toInt() xor seed).toChar()
        cs[13] = (cs[6].code xor 0x21).toChar()
        cs[8] = (cs[13].code xor 0x10).toChar()
        cs[3] = (cs[13].code xor 0x16).toChar()
        cs[19] = (cs[6].code xor 0x2f).toChar()
        cs[5] = (cs[8].code xor 0).toChar()
        cs[16] = (cs[19].code xor 0x4c).toChar()
        cs[4] = (cs[16].code xor 0x45).toChar()
        cs[11] = (cs[19].code xor 0x28).toChar()
        cs[0] = (cs[8].code xor 0x3f).toChar()
        cs[7] = (cs[11].code xor 0x25).toChar()
        cs[20] = (cs[6].code xor 0x27).toChar()
        cs[14] = (cs[4].code xor 0xc).toChar()
        cs[9] = (cs[13].code xor 6).toChar()
        cs[1] = (cs[11].code xor 0x25).toChar()
        cs[12] = (cs[19].code xor 9).toChar()
        cs[18] = (cs[1].code xor 0xe).toChar()
        cs[17] = (cs[14].code xor 0x2e).toChar()
        cs[15] = (cs[0].code xor 0x39).toChar()
        cs[2] = (cs[7].code xor 0x12).toChar()
        cs[10] = (cs[3].code xor 0x54).toChar()
        return cs
    }

    // Rebuilds an encoded preview text from its seed.
    private fun decodeNineteenChars(seed: Int): CharArray {
        val cs = CharArray(19)
        // Slot 18 is the only seed-derived slot; all 19 slots are filled exactly once, and slots
        // 15 and 5 are plain copies by way of XOR 0.
        cs[18] = (0x6c51 xor seed).toChar()
        cs[16] = (cs[18].code xor 9).toChar()
        cs[0] = (cs[16].code xor 0xf).toChar()
        cs[12] = (cs[16].code xor 0x13).toChar()
        cs[2] = (cs[0].code xor 3).toChar()
        cs[14] = (cs[18].code xor 0x10).toChar()
        cs[15] = (cs[16].code xor 0).toChar()
        cs[17] = (cs[14].code xor 0x19).toChar()
        cs[3] = (cs[0].code xor 0xf).toChar()
        cs[1] = (cs[3].code xor 0xe).toChar()
        cs[10] = (cs[0].code xor 0x1c).toChar()
        cs[11] = (cs[18].code xor 0x1a).toChar()
        cs[9] = (cs[16].code xor 0x19).toChar()
        cs[8] = (cs[15].code xor 0x13).toChar()
        cs[13] = (cs[1].code xor 0x1d).toChar()
        cs[5] = (cs[13].code xor 0).toChar()
        cs[6] = (cs[2].code xor 0x1f).toChar()
        cs[7] = (cs[1].code xor 0x1d).toChar()
        cs[4] = (cs[1].code xor 0x17).toChar()
        return cs
    }
}

/*
 * Shows two list cells with an empty leading slot. Each cell gets a label and caption pair built
 * at runtime by one of the private builders. invoke works out an integer seed from constant
 * arithmetic and passes it to a builder. The builder fills a fixed-size char array from that seed,
 * and the result is turned into an interned String. Only the first cell draws a divider, and the
 * two variables are reused for the second cell.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.evnorix.rbcz.composable.common.components.EmptyLeading

object ComposableSingletonsMultiWidget3 {
    @Composable
    fun invoke() {
        // Interning makes equal decoded text share one pooled String instance.
        var captionLabel: String = String(decodeXorChars10b((0x63e1c628 xor 0x5ef4023c) + 55)).intern()
        var caption: String = String(decodeXorChars13((0x2e6b6f8 xor 0x3ace02cf) - 19)).intern()
        ListCellUDSLocalized(
            ListCellUDSLabel.LabelCaption(captionLabel, caption),
            leading = EmptyLeading,
            showDivider = true,
        )
        // Both variables are reassigned here, and the second LabelCaption takes caption before
        // captionLabel, the reverse of the first cell.
        caption = String(decodeXorChars14(1233369285 - 431541952 + 41)).intern()
        captionLabel = String(decodeXorChars10a((-12 - 1630860999) xor 0x81209cfd.toInt())).intern()
        ListCellUDSLocalized(
            ListCellUDSLabel.LabelCaption(caption, captionLabel),
            leading = EmptyLeading,
            showDivider = false,
        )
    }

    /**
     * Only out[8] reads the seed. Each later slot XORs an already-set slot with a fixed mask, so
     * every slot must be assigned before another slot reads it. Each char therefore equals out[8]
     * XORed with a fixed value, and any change to the seed flips the same bits in all 13 chars.
     */
    private fun decodeXorChars13(seed: Int): CharArray {
        val out: CharArray = CharArray(13)
        // toChar keeps only the low 16 bits of the XOR, so the high bits of both the constant and
        // the seed are dropped.
        out[8] = (0xffffb472.toInt() xor seed).toChar()
        out[5] = (out[8].code xor 0xbb).toChar()
        out[6] = (out[5].code xor 0x83).toChar()
        out[0] = (out[6].code xor 0x2f).toChar()
        out[4] = (out[8].code xor 0x38).toChar()
        out[2] = (out[8].code xor 0x22).toChar()
        out[3] = (out[5].code xor 0x82).toChar()
        out[7] = (out[0].code xor 0x61).toChar()
        out[9] = (out[8].code xor 0x24).toChar()
        out[11] = (out[4].code xor 0xf).toChar()
        out[10] = (out[6].code xor 0x1a).toChar()
        out[1] = (out[10].code xor 0x1a).toChar()
        out[12] = (out[0].code xor 0x2d).toChar()
        return out
    }

    /**
     * Uses the same chained-XOR scheme for 10 chars, rooted at out[2].
     */
    private fun decodeXorChars10b(seed: Int): CharArray {
        val out: CharArray = CharArray(10)
        out[2] = (0xffffc421.toInt() xor seed).toChar()
        out[3] = (out[2].code xor 0xf).toChar()
        out[5] = (out[3].code xor 0xe).toChar()
        out[9] = (out[5].code xor 0xa).toChar()
        out[1] = (out[2].code xor 5).toChar()
        out[4] = (out[5].code xor 0x4b).toChar()
        out[0] = (out[3].code xor 0x28).toChar()
        out[7] = (out[4].code xor 0x52).toChar()
        out[8] = (out[2].code xor 0x1e).toChar()
        out[6] = (out[3].code xor 4).toChar()
        return out
    }

    /**
     * Uses the same chained-XOR scheme for 10 chars, rooted at out[5].
     */
    private fun decodeXorChars10a(seed: Int): CharArray {
        val out: CharArray = CharArray(10)
        out[5] = (0xffff959e.toInt() xor seed).toChar()
        out[8] = (out[5].code xor 0xaf).toChar()
        out[3] = (out[8].code xor 0x93).toChar()
        out[7] = (out[5].code xor 0x38).toChar()
        out[6] = (out[5].code xor 0x21).toChar()
        out[0] = (out[7].code xor 0x26).toChar()
        out[1] = (out[8].code xor 0x84).toChar()
        out[2] = (out[0].code xor 0x24).toChar()
        out[9] = (out[1].code xor 0xe).toChar()
        out[4] = (out[1].code xor 0x45).toChar()
        return out
    }

    /**
     * Uses the same scheme for 14 chars, rooted at out[13].
     */
    private fun decodeXorChars14(seed: Int): CharArray {
        val out: CharArray = CharArray(14)
        out[13] = (0xffffea4f.toInt() xor seed).toChar()
        // A mask of 0 makes out[10] an exact copy of out[13].
        out[10] = (out[13].code xor 0).toChar()
        out[1] = (out[10].code xor 0xd).toChar()
        // Masks above 0xff here and at out[5] flip bits beyond the low byte.
        out[3] = (out[13].code xor 0x11f).toChar()
        out[0] = (out[10].code xor 0x32).toChar()
        out[7] = (out[13].code xor 0x8c).toChar()
        out[6] = (out[7].code xor 0x83).toChar()
        out[4] = (out[1].code xor 9).toChar()
        out[12] = (out[10].code xor 0x15).toChar()
        out[2] = (out[0].code xor 0x26).toChar()
        out[8] = (out[1].code xor 0x4c).toChar()
        out[9] = (out[4].code xor 0xe).toChar()
        out[11] = (out[4].code xor 0x17).toChar()
        out[5] = (out[3].code xor 0x11c).toChar()
        return out
    }
}

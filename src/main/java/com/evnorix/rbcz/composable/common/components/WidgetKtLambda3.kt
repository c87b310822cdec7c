/*
 * Renders a small widget body: a top-aligned Column holding a header with a pill in its trailing
 * slot, followed by one centered, full-width line of body text. None of the three strings appears
 * as a literal. Each one is rebuilt during composition by a private helper that takes an Int
 * offset, XORs it with a fixed seed to get a first character, and derives every other character
 * from characters already set. Each call site builds the offset from a sum of constants, so the
 * helper and that arithmetic must change together. content keeps no state, so every recomposition
 * repeats the decoding.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Suppress("MagicNumber", "NestedBlockDepth", "ReturnCount", "TooManyFunctions")
internal object WidgetKtLambda3 {

    /**
     * Composable entry point that reads only theme values and the decoded strings. The BoxScope
     * argument places no constraint on the layout built here.
     */
    @Composable
    fun content(scope: BoxScope) {
        // The Column adds no modifier of its own, so its size and placement come entirely from the
        // enclosing Box.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The offset works out as 687138382 + 791082276 = 1478220658, and 1478220658 - 128 =
            // 1478220530. That is below Int.MAX_VALUE (2147483647), so the sum does not wrap.
            // intern() returns the pooled instance, so recompositions that produce equal text
            // share one String object.
            val text = String(decodeHeaderText(687138382 + 791082276 - 128)).intern()
            // The pill offset is 631095007 + 890391845 + 72 = 1521486924, which also stays within
            // Int range before it reaches the helper.
            val message = String(decodePillLabel(631095007 + 890391845 + 72)).intern()

            // The decoded header text and pill label go straight into the header, and the pill is
            // chosen as its trailing variant.
            WidgetHeader(
                text = text,
                trailing = WidgetHeaderTrailing.Pill(message)
            )

            // The body offset is 547560314 + 112650659 = 660210973. Padding comes before
            // fillMaxWidth, so the text fills the width left inside the theme's content padding
            // and is centered within that width.
            Text(
                text = String(decodeBodyText(547560314 + 112650659)).intern(),
                modifier = Modifier
                    .padding(UnifiedDesignSystemTheme.spaces.contentPadding)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.bodyText
            )
        }
    }

    private fun decodeScopeName(offset: Int): CharArray {
        val arr = CharArray(12)
        arr[6] = (0xffffa4cb.toInt() xor offset).toChar()
        arr[0] = (arr[6].code xor 0x73).toChar()
        arr[4] = (arr[6].code xor 0x24).toChar()
        arr[5] = (arr[0].code xor 0x00).toChar()
        arr[9] = (arr[0].code xor 0x43).toChar()
        arr[7] = (arr[9].code xor 0x0e).toChar()
        arr[3] = (arr[5].code xor 0x4d).toChar()
        arr[2] = (arr[0].code xor 0x4c).toChar()
        arr[8] = (arr[2].code xor 0x0c).toChar()
        arr[10] = (arr[5].code xor 0x41).toChar()
        arr[1] = (arr[7].code xor 0x1d).toChar()
        arr[11] = (arr[0].code xor 0x50).toChar()
        return arr
    }

    private fun decodePillLabel(offset: Int): CharArray {
        val arr = CharArray(7)
        // Int.toChar keeps only the low 16 bits. Bits of the offset above bit 15 therefore never
        // affect the resulting characters.
        arr[6] = (0x00000c38 xor offset).toChar()
        arr[2] = (arr[6].code xor 0x1f).toChar()
        arr[5] = (arr[2].code xor 0x0e).toChar()
        arr[0] = (arr[5].code xor 0x5d).toChar()
        arr[1] = (arr[5].code xor 0x45).toChar()
        arr[4] = (arr[6].code xor 0x06).toChar()
        arr[3] = (arr[5].code xor 0x04).toChar()
        return arr
    }

    /**
     * Produces the header as a 19-char array seeded at index 5. Each index from 0 to 18 is
     * assigned exactly once, so the String built from it has exactly 19 characters.
     */
    private fun decodeHeaderText(offset: Int): CharArray {
        val arr = CharArray(19)
        // 0xffffda97 is out of Int range as a literal, so toInt() turns it into a negative Int
        // before the XOR. Only the low 16 bits of the XOR result survive the toChar conversion.
        arr[5] = (0xffffda97.toInt() xor offset).toChar()
        arr[1] = (arr[5].code xor 0x15).toChar()
        arr[14] = (arr[1].code xor 0x50).toChar()
        arr[7] = (arr[1].code xor 0x19).toChar()
        arr[13] = (arr[5].code xor 0x1c).toChar()
        // Some slots, such as index 10, are derived from a slot that was itself derived (14, which
        // came from 1, which came from 5). Changing one constant early in a chain alters every
        // character further down that chain.
        arr[10] = (arr[14].code xor 0x4c).toChar()
        arr[8] = (arr[14].code xor 0x54).toChar()
        arr[12] = (arr[10].code xor 0x07).toChar()
        arr[0] = (arr[12].code xor 0x38).toChar()
        arr[17] = (arr[12].code xor 0x0e).toChar()
        arr[18] = (arr[5].code xor 0x17).toChar()
        arr[15] = (arr[7].code xor 0x1c).toChar()
        arr[16] = (arr[5].code xor 0x13).toChar()
        arr[9] = (arr[13].code xor 0x1c).toChar()
        arr[2] = (arr[14].code xor 0x4f).toChar()
        arr[6] = (arr[2].code xor 0x0d).toChar()
        arr[3] = (arr[7].code xor 0x1d).toChar()
        arr[11] = (arr[16].code xor 0x05).toChar()
        // The last assignment fills index 4 from index 11, which was set just before it. This
        // shows the dependency order is strict right up to the end.
        arr[4] = (arr[11].code xor 0x01).toChar()
        return arr
    }

    private fun decodeTraceName(offset: Int): CharArray {
        val arr = CharArray(112)
        arr[9] = (0xffffad17.toInt() xor offset).toChar()
        arr[36] = (arr[9].code xor 0x1b).toChar()
        arr[42] = (arr[9].code xor 0x1a).toChar()
        arr[15] = (arr[36].code xor 0x15).toChar()
        arr[106] = (arr[9].code xor 0x00).toChar()
        arr[107] = (arr[36].code xor 0x55).toChar()
        arr[51] = (arr[42].code xor 0x1d).toChar()
        arr[16] = (arr[42].code xor 0x40).toChar()
        arr[4] = (arr[51].code xor 0x09).toChar()
        arr[8] = (arr[107].code xor 0x53).toChar()
        arr[21] = (arr[36].code xor 0x00).toChar()
        arr[105] = (arr[36].code xor 0x04).toChar()
        arr[83] = (arr[51].code xor 0x40).toChar()
        arr[86] = (arr[106].code xor 0x15).toChar()
        arr[33] = (arr[15].code xor 0x14).toChar()
        arr[94] = (arr[15].code xor 0x09).toChar()
        arr[101] = (arr[21].code xor 0x08).toChar()
        arr[57] = (arr[101].code xor 0x0e).toChar()
        arr[5] = (arr[4].code xor 0x1f).toChar()
        arr[58] = (arr[21].code xor 0x01).toChar()
        arr[20] = (arr[42].code xor 0x1e).toChar()
        arr[49] = (arr[36].code xor 0x1f).toChar()
        arr[63] = (arr[107].code xor 0x55).toChar()
        arr[18] = (arr[83].code xor 0x5c).toChar()
        arr[90] = (arr[18].code xor 0x16).toChar()
        arr[50] = (arr[33].code xor 0x01).toChar()
        arr[109] = (arr[83].code xor 0x00).toChar()
        arr[24] = (arr[50].code xor 0x0d).toChar()
        arr[52] = (arr[15].code xor 0x1b).toChar()
        arr[47] = (arr[8].code xor 0x06).toChar()
        arr[93] = (arr[90].code xor 0x0c).toChar()
        arr[31] = (arr[57].code xor 0x04).toChar()
        arr[28] = (arr[52].code xor 0x02).toChar()
        arr[92] = (arr[15].code xor 0x15).toChar()
        arr[70] = (arr[58].code xor 0x09).toChar()
        arr[1] = (arr[5].code xor 0x0a).toChar()
        arr[76] = (arr[52].code xor 0x0d).toChar()
        arr[46] = (arr[57].code xor 0x2a).toChar()
        arr[26] = (arr[15].code xor 0x1f).toChar()
        arr[27] = (arr[105].code xor 0x45).toChar()
        arr[6] = (arr[33].code xor 0x00).toChar()
        arr[32] = (arr[63].code xor 0x00).toChar()
        arr[38] = (arr[93].code xor 0x05).toChar()
        arr[108] = (arr[24].code xor 0x50).toChar()
        arr[110] = (arr[20].code xor 0x40).toChar()
        arr[2] = (arr[9].code xor 0x19).toChar()
        arr[25] = (arr[15].code xor 0x16).toChar()
        arr[13] = (arr[106].code xor 0x16).toChar()
        arr[55] = (arr[49].code xor 0x15).toChar()
        arr[84] = (arr[32].code xor 0x41).toChar()
        arr[11] = (arr[20].code xor 0x5e).toChar()
        arr[103] = (arr[101].code xor 0x13).toChar()
        arr[96] = (arr[108].code xor 0x12).toChar()
        arr[98] = (arr[107].code xor 0x6d).toChar()
        arr[41] = (arr[16].code xor 0x4b).toChar()
        arr[95] = (arr[50].code xor 0x51).toChar()
        arr[88] = (arr[9].code xor 0x1b).toChar()
        arr[61] = (arr[5].code xor 0x00).toChar()
        arr[69] = (arr[32].code xor 0x0b).toChar()
        arr[80] = (arr[5].code xor 0x01).toChar()
        arr[59] = (arr[41].code xor 0x02).toChar()
        arr[19] = (arr[88].code xor 0x02).toChar()
        arr[17] = (arr[92].code xor 0x0c).toChar()
        arr[78] = (arr[51].code xor 0x1e).toChar()
        arr[72] = (arr[9].code xor 0x00).toChar()
        arr[35] = (arr[72].code xor 0x17).toChar()
        arr[29] = (arr[25].code xor 0x03).toChar()
        arr[14] = (arr[78].code xor 0x0e).toChar()
        arr[23] = (arr[84].code xor 0x4f).toChar()
        arr[81] = (arr[103].code xor 0x15).toChar()
        arr[43] = (arr[46].code xor 0x37).toChar()
        arr[74] = (arr[106].code xor 0x00).toChar()
        arr[79] = (arr[108].code xor 0x50).toChar()
        arr[40] = (arr[13].code xor 0x0c).toChar()
        arr[111] = (arr[49].code xor 0x59).toChar()
        arr[82] = (arr[20].code xor 0x5d).toChar()
        arr[48] = (arr[110].code xor 0x5d).toChar()
        arr[7] = (arr[38].code xor 0x04).toChar()
        arr[37] = (arr[86].code xor 0x0c).toChar()
        arr[34] = (arr[50].code xor 0x41).toChar()
        arr[39] = (arr[4].code xor 0x15).toChar()
        arr[3] = (arr[98].code xor 0x79).toChar()
        arr[77] = (arr[7].code xor 0x15).toChar()
        arr[68] = (arr[77].code xor 0x08).toChar()
        arr[0] = (arr[15].code xor 0x19).toChar()
        arr[56] = (arr[43].code xor 0x27).toChar()
        arr[62] = (arr[81].code xor 0x15).toChar()
        arr[91] = (arr[98].code xor 0x3a).toChar()
        arr[89] = (arr[76].code xor 0x02).toChar()
        arr[30] = (arr[107].code xor 0x57).toChar()
        arr[65] = (arr[49].code xor 0x03).toChar()
        arr[45] = (arr[13].code xor 0x4c).toChar()
        arr[73] = (arr[74].code xor 0x3f).toChar()
        arr[53] = (arr[50].code xor 0x0d).toChar()
        arr[22] = (arr[4].code xor 0x09).toChar()
        arr[97] = (arr[13].code xor 0x4a).toChar()
        arr[87] = (arr[55].code xor 0x0b).toChar()
        arr[66] = (arr[26].code xor 0x41).toChar()
        arr[67] = (arr[50].code xor 0x38).toChar()
        arr[60] = (arr[77].code xor 0x0d).toChar()
        arr[85] = (arr[20].code xor 0x4c).toChar()
        arr[10] = (arr[6].code xor 0x17).toChar()
        arr[54] = (arr[33].code xor 0x02).toChar()
        arr[71] = (arr[58].code xor 0x0b).toChar()
        arr[64] = (arr[1].code xor 0x01).toChar()
        arr[12] = (arr[35].code xor 0x11).toChar()
        arr[102] = (arr[16].code xor 0x4b).toChar()
        arr[100] = (arr[94].code xor 0x17).toChar()
        arr[104] = (arr[56].code xor 0x7d).toChar()
        arr[99] = (arr[67].code xor 0x3e).toChar()
        arr[75] = (arr[78].code xor 0x43).toChar()
        arr[44] = (arr[110].code xor 0x43).toChar()
        return arr
    }

    /**
     * Rebuilds the body text as a 15-char array. The seed character lands at index 5, and the
     * remaining 14 slots are each assigned once from slots filled earlier.
     */
    private fun decodeBodyText(offset: Int): CharArray {
        val arr = CharArray(15)
        // Unlike the header seed, 0x00000569 is a positive Int literal and needs no toInt
        // conversion before the XOR with the offset.
        arr[5] = (0x00000569 xor offset).toChar()
        arr[14] = (arr[5].code xor 0x03).toChar()
        arr[12] = (arr[5].code xor 0x1d).toChar()
        arr[4] = (arr[14].code xor 0x12).toChar()
        arr[13] = (arr[12].code xor 0x0c).toChar()
        arr[6] = (arr[13].code xor 0x16).toChar()
        arr[1] = (arr[5].code xor 0x1d).toChar()
        arr[0] = (arr[13].code xor 0x32).toChar()
        arr[11] = (arr[6].code xor 0x05).toChar()
        // Index 7 comes from index 14 with a wider XOR mask. Index 9 is then derived from index 7,
        // and index 8 from index 9, so these three depend on one another in sequence.
        arr[7] = (arr[14].code xor 0x57).toChar()
        arr[9] = (arr[7].code xor 0x52).toChar()
        arr[8] = (arr[9].code xor 0x02).toChar()
        arr[3] = (arr[13].code xor 0x02).toChar()
        arr[10] = (arr[1].code xor 0x0c).toChar()
        // Index 2 is the last slot to be filled, so every slot is set by the time the array is
        // returned to content.
        arr[2] = (arr[5].code xor 0x10).toChar()
        return arr
    }
}

/*
 * Builds Compose ParagraphIntrinsics for the current amount text at a font size held in a shared
 * mutable long, from which the text's intrinsic widths at that size can be read. The class is a
 * function object over (Composer, Int), and invoke forwards to createParagraphIntrinsics. That
 * method wraps the work in a replace group and, only while a trace is recording, in a trace event
 * labelled by decodeChars. Each call reads the size reference, the local density and the local
 * context at that moment, so a size written into the reference before the next call is used then.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.jvm.internal.Ref

/**
 * The text field value is fixed per instance, but shrunkFontSize is held by reference: anyone
 * holding the same LongRef can change the size, and the next invocation uses it without a new
 * instance.
 */
class AmountParagraphIntrinsics(
    private val amountInput: TextFieldValue, private val shrunkFontSize: Ref.LongRef
) : Function2<Composer, Int, ParagraphIntrinsics> {

    /**
     * Must run inside composition with the active composer, because it opens and closes a group on
     * it and reads composition locals from it. The parameter i is only passed on to
     * traceEventStart.
     */
    @OptIn(InternalComposeApi::class)
    fun createParagraphIntrinsics(
        composer: Composer, i: Int
    ): ParagraphIntrinsics {
        // The same key opens this group and tags the trace event. The matching endReplaceGroup
        // below must run before returning, or the composer's group nesting is left unbalanced.
        composer.startReplaceGroup(390296917)
        if (isTraceInProgress()) {
            // The label is built only while tracing, so untraced calls skip the 151-char build.
            // Its argument is a fixed expression, so every traced call gets the same chars.
            val chars = decodeChars((0x46849641 xor 0x4d08f742) - 14)
            // intern() returns one shared String instance for equal labels, though the char array
            // is still rebuilt on every traced call.
            traceEventStart(390296917, i, -1, String(chars).intern())
        }

        // The long in shrunkFontSize goes to TextUnit as its packed form, so it must hold an
        // encoded TextUnit (unit plus value), not a plain count of sp. Only fontSize and
        // fontWeight are set; all other style attributes keep TextStyle defaults. A new font
        // family resolver is created from the context on each call.
        val intrinsics = ParagraphIntrinsics(
            text = amountInput.text,
            style = TextStyle(
                fontSize = TextUnit(shrunkFontSize.element),
                fontWeight = UnifiedDesignSystemTheme.typography.textStyle.fontWeight
            ),
            density = composer.consume(LocalDensity),
            fontFamilyResolver = createFontFamilyResolver(
                composer.consume(LocalContext)
            ),
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return intrinsics
    }

    /**
     * Lets an instance stand wherever a (Composer, Int) -> ParagraphIntrinsics lambda is expected.
     */
    override fun invoke(composer: Composer, i: Int): ParagraphIntrinsics {

        return createParagraphIntrinsics(composer, i)
    }


    // Decodes the label passed to traceEventStart.
    private fun decodeChars(b: Int): CharArray {
        // String(chars) takes the whole 151-slot array, so the label is always 151 chars long.
        // Later slots are derived from slots already written above them, so reordering these
        // statements would change the result.
        val m = CharArray(151)
        // m[31] is the only slot seeded from b. toChar keeps only the low 16 bits of 24680 xor b.
        m[31] = (24680 xor b).toChar()
        // If m[31] holds code c, this slot gets c xor 81, and the next line gives c xor 81 xor
        // 105, which equals c xor 56.
        m[105] = (m[31].code xor 81).toChar()
        m[68] = (m[105].code xor 105).toChar()
        m[128] = (m[68].code xor 117).toChar()
        m[41] = (m[105].code xor 89).toChar()
        m[119] = (m[68].code xor 59).toChar()
        // XOR with 0 copies a slot, so m[109] always equals m[119]. Other pairs below behave the
        // same way, such as m[108] and m[120].
        m[109] = (m[119].code xor 0).toChar()
        m[130] = (m[41].code xor 55).toChar()
        m[131] = (m[109].code xor 12).toChar()
        m[25] = (m[31].code xor 1).toChar()
        m[97] = (m[105].code xor 82).toChar()
        m[120] = (m[41].code xor 10).toChar()
        m[114] = (m[97].code xor 29).toChar()
        m[122] = (m[131].code xor 27).toChar()
        m[71] = (m[114].code xor 39).toChar()
        m[42] = (m[114].code xor 29).toChar()
        m[30] = (m[109].code xor 3).toChar()
        m[15] = (m[131].code xor 24).toChar()
        m[29] = (m[131].code xor 13).toChar()
        m[108] = (m[120].code xor 0).toChar()
        m[72] = (m[29].code xor 10).toChar()
        m[11] = (m[29].code xor 65).toChar()
        m[57] = (m[120].code xor 46).toChar()
        m[107] = (m[31].code xor 3).toChar()
        m[74] = (m[57].code xor 53).toChar()
        m[33] = (m[31].code xor 3).toChar()
        m[85] = (m[33].code xor 0).toChar()
        m[13] = (m[68].code xor 55).toChar()
        m[129] = (m[97].code xor 70).toChar()
        m[134] = (m[33].code xor 1).toChar()
        m[20] = (m[57].code xor 49).toChar()
        m[43] = (m[119].code xor 26).toChar()
        m[116] = (m[105].code xor 18).toChar()
        m[10] = (m[20].code xor 9).toChar()
        m[18] = (m[97].code xor 1).toChar()
        m[132] = (m[68].code xor 20).toChar()
        m[38] = (m[68].code xor 37).toChar()
        m[111] = (m[72].code xor 8).toChar()
        m[5] = (m[119].code xor 11).toChar()
        m[22] = (m[119].code xor 29).toChar()
        m[92] = (m[72].code xor 75).toChar()
        m[2] = (m[57].code xor 44).toChar()
        m[62] = (m[114].code xor 7).toChar()
        m[87] = (m[111].code xor 0).toChar()
        m[24] = (m[132].code xor 35).toChar()
        m[93] = (m[62].code xor 72).toChar()
        m[81] = (m[68].code xor 105).toChar()
        m[110] = (m[42].code xor 23).toChar()
        m[145] = (m[10].code xor 13).toChar()
        m[95] = (m[93].code xor 82).toChar()
        m[53] = (m[74].code xor 12).toChar()
        m[36] = (m[110].code xor 22).toChar()
        m[28] = (m[109].code xor 13).toChar()
        m[64] = (m[122].code xor 23).toChar()
        m[54] = (m[114].code xor 93).toChar()
        m[94] = (m[25].code xor 13).toChar()
        m[46] = (m[15].code xor 27).toChar()
        m[6] = (m[43].code xor 26).toChar()
        m[23] = (m[145].code xor 21).toChar()
        m[67] = (m[38].code xor 4).toChar()
        m[59] = (m[57].code xor 46).toChar()
        m[27] = (m[43].code xor 90).toChar()
        m[113] = (m[31].code xor 24).toChar()
        m[100] = (m[111].code xor 2).toChar()
        m[60] = (m[72].code xor 16).toChar()
        m[50] = (m[108].code xor 1).toChar()
        m[52] = (m[62].code xor 17).toChar()
        m[140] = (m[54].code xor 94).toChar()
        m[121] = (m[36].code xor 1).toChar()
        m[58] = (m[29].code xor 2).toChar()
        m[73] = (m[27].code xor 86).toChar()
        m[144] = (m[13].code xor 9).toChar()
        m[138] = (m[92].code xor 103).toChar()
        m[89] = (m[113].code xor 0).toChar()
        m[148] = (m[62].code xor 70).toChar()
        m[65] = (m[109].code xor 30).toChar()
        m[135] = (m[30].code xor 24).toChar()
        m[104] = (m[20].code xor 94).toChar()
        m[19] = (m[109].code xor 3).toChar()
        m[75] = (m[132].code xor 7).toChar()
        m[106] = (m[30].code xor 12).toChar()
        m[147] = (m[24].code xor 86).toChar()
        m[63] = (m[81].code xor 117).toChar()
        m[143] = (m[113].code xor 91).toChar()
        m[86] = (m[108].code xor 22).toChar()
        m[103] = (m[2].code xor 83).toChar()
        m[80] = (m[50].code xor 64).toChar()
        m[1] = (m[144].code xor 4).toChar()
        m[3] = (m[71].code xor 122).toChar()
        m[32] = (m[1].code xor 0).toChar()
        m[79] = (m[138].code xor 45).toChar()
        m[96] = (m[147].code xor 91).toChar()
        m[44] = (m[130].code xor 33).toChar()
        m[91] = (m[129].code xor 22).toChar()
        m[14] = (m[81].code xor 95).toChar()
        m[112] = (m[89].code xor 26).toChar()
        m[137] = (m[38].code xor 4).toChar()
        m[78] = (m[58].code xor 1).toChar()
        m[141] = (m[57].code xor 52).toChar()
        m[142] = (m[2].code xor 25).toChar()
        m[150] = (m[97].code xor 71).toChar()
        m[69] = (m[119].code xor 42).toChar()
        m[133] = (m[80].code xor 67).toChar()
        m[125] = (m[30].code xor 24).toChar()
        m[146] = (m[78].code xor 86).toChar()
        m[16] = (m[57].code xor 111).toChar()
        m[9] = (m[10].code xor 13).toChar()
        m[66] = (m[85].code xor 27).toChar()
        m[56] = (m[140].code xor 18).toChar()
        m[45] = (m[6].code xor 64).toChar()
        m[117] = (m[143].code xor 18).toChar()
        m[90] = (m[144].code xor 24).toChar()
        m[99] = (m[41].code xor 8).toChar()
        m[82] = (m[97].code xor 15).toChar()
        m[149] = (m[119].code xor 88).toChar()
        m[127] = (m[144].code xor 85).toChar()
        m[7] = (m[36].code xor 27).toChar()
        m[61] = (m[41].code xor 11).toChar()
        m[98] = (m[33].code xor 23).toChar()
        // This line and the next use the same source slot and constant, so m[47] and m[123] always
        // hold the same char.
        m[47] = (m[127].code xor 83).toChar()
        m[123] = (m[127].code xor 83).toChar()
        m[39] = (m[15].code xor 21).toChar()
        m[51] = (m[14].code xor 23).toChar()
        m[4] = (m[112].code xor 21).toChar()
        m[115] = (m[69].code xor 122).toChar()
        m[48] = (m[98].code xor 22).toChar()
        m[136] = (m[31].code xor 3).toChar()
        m[35] = (m[25].code xor 15).toChar()
        m[40] = (m[36].code xor 1).toChar()
        m[77] = (m[136].code xor 11).toChar()
        m[139] = (m[45].code xor 64).toChar()
        m[49] = (m[16].code xor 91).toChar()
        m[17] = (m[109].code xor 13).toChar()
        m[88] = (m[63].code xor 38).toChar()
        m[12] = (m[68].code xor 39).toChar()
        m[84] = (m[2].code xor 2).toChar()
        m[37] = (m[58].code xor 0).toChar()
        m[118] = (m[103].code xor 95).toChar()
        m[21] = (m[136].code xor 1).toChar()
        m[102] = (m[58].code xor 30).toChar()
        m[26] = (m[29].code xor 10).toChar()
        m[55] = (m[53].code xor 42).toChar()
        m[34] = (m[86].code xor 87).toChar()
        m[101] = (m[56].code xor 23).toChar()
        m[83] = (m[47].code xor 3).toChar()
        m[8] = (m[111].code xor 4).toChar()
        m[0] = (m[136].code xor 13).toChar()
        m[126] = (m[79].code xor 23).toChar()
        m[76] = (m[129].code xor 65).toChar()
        m[70] = (m[105].code xor 111).toChar()
        m[124] = (m[57].code xor 46).toChar()
        // The array is returned as is, and the caller turns all of it into the trace label.
        return m
    }
}

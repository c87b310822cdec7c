/*
 * Draws one Material 3 Text styled by the shared UnifiedDesignSystemTheme instance, with its label
 * and trace name produced at run time by XOR-chain decoders from integer seeds. Control goes from
 * the skip test in invoke, through an optional trace start, to the Text call, and then to a
 * matching trace end. The decoders are pure helpers of invoke: each call allocates a new array and
 * depends only on its argument. Access goes through the companion's single instance, and that
 * instance holds no fields.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Has no fields, so sharing the companion's single object across callers and recompositions keeps
 * no data between them.
 */
internal class ComposableSingletonsStackKt8 {
    /**
     * Receives the Composer and the changed-flags int from the runtime; its work is emitting UI
     * into the current group.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun invoke(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group
        if ((i and 0xb) == 2 && composer.skipping) {
            // Leaves this group's previous output in place by moving the composer to the group's
            // end. Example: i = 6 gives 6 and 0xb = 2, so with composer.skipping true this branch
            // is taken. i = 0 gives 0, so the Text is emitted again.
            composer.skipToGroupEnd()
        } else {
            // The 103-char decode sits inside this guard, so it costs nothing unless a trace is
            // being recorded; the first number is the key for this trace event.
            if (isTraceInProgress()) {
                traceEventStart(
                    1346253365,
                    i,
                    -1,
                    String(decodeLongText((42 - 2124721065) xor 0xde3046da.toInt())).intern()
                )
            }
            // Color and typography come through the composer each time the body runs, so values
            // supplied by composition flow into this Text. intern() gives back the canonical
            // pooled String, so equal labels share one object across runs.
            Text(
                text = String(
                    decodeShortText(
                        (0x21d13408 xor 0x5dcb0a09) + 27
                    )
                ).intern(), color = UnifiedDesignSystemTheme.instance.colors(
                    composer,
                    6
                ).textColor(), style = UnifiedDesignSystemTheme.instance.typography(
                    composer,
                    6
                ).textStyle()
            )
            // Ends the trace section begun before the Text, under the same tracing check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Fills 103 slots from one seed. Slot 85 is the seed XORed with a constant, and each following
     * statement XORs a slot set above it with a small constant. The order is required, because
     * reading a slot before it is written yields code 0 and corrupts every char chained from it.
     * Int.toChar truncates to the low 16 bits, so a seed of any size yields a valid char.
     */
    private fun decodeLongText(i: Int): CharArray {
        val cs = CharArray(103)
        cs[85] = (i xor 4654).toChar()
        cs[60] = (cs[85].code xor 38).toChar()
        cs[26] = (cs[60].code xor 125).toChar()
        cs[22] = (cs[26].code xor 76).toChar()
        cs[92] = (cs[85].code xor 20).toChar()
        cs[99] = (cs[60].code xor 98).toChar()
        cs[98] = (cs[60].code xor 105).toChar()
        cs[15] = (cs[85].code xor 26).toChar()
        cs[79] = (cs[98].code xor 84).toChar()
        cs[27] = (cs[22].code xor 6).toChar()
        cs[70] = (cs[98].code xor 87).toChar()
        cs[95] = (cs[26].code xor 0).toChar()
        cs[3] = (cs[15].code xor 65).toChar()
        cs[20] = (cs[92].code xor 12).toChar()
        cs[24] = (cs[26].code xor 71).toChar()
        cs[76] = (cs[79].code xor 64).toChar()
        cs[39] = (cs[22].code xor 33).toChar()
        cs[71] = (cs[22].code xor 0).toChar()
        cs[67] = (cs[26].code xor 0).toChar()
        cs[100] = (cs[3].code xor 28).toChar()
        cs[101] = (cs[70].code xor 85).toChar()
        cs[37] = (cs[98].code xor 86).toChar()
        cs[23] = (cs[92].code xor 19).toChar()
        cs[62] = (cs[98].code xor 91).toChar()
        cs[33] = (cs[92].code xor 79).toChar()
        cs[90] = (cs[20].code xor 62).toChar()
        cs[51] = (cs[71].code xor 12).toChar()
        cs[64] = (cs[85].code xor 30).toChar()
        cs[58] = (cs[67].code xor 93).toChar()
        cs[42] = (cs[99].code xor 65).toChar()
        cs[102] = (cs[64].code xor 66).toChar()
        cs[93] = (cs[42].code xor 19).toChar()
        cs[2] = (cs[92].code xor 12).toChar()
        cs[9] = (cs[102].code xor 76).toChar()
        cs[68] = (cs[101].code xor 84).toChar()
        cs[80] = (cs[3].code xor 65).toChar()
        cs[0] = (cs[33].code xor 77).toChar()
        cs[44] = (cs[67].code xor 93).toChar()
        cs[84] = (cs[76].code xor 65).toChar()
        cs[13] = (cs[90].code xor 39).toChar()
        cs[65] = (cs[92].code xor 42).toChar()
        cs[25] = (cs[2].code xor 21).toChar()
        cs[41] = (cs[58].code xor 30).toChar()
        cs[55] = (cs[92].code xor 21).toChar()
        cs[29] = (cs[20].code xor 30).toChar()
        cs[16] = (cs[80].code xor 1).toChar()
        cs[19] = (cs[71].code xor 76).toChar()
        cs[7] = (cs[90].code xor 61).toChar()
        cs[66] = (cs[27].code xor 16).toChar()
        cs[91] = (cs[62].code xor 21).toChar()
        cs[31] = (cs[99].code xor 86).toChar()
        cs[59] = (cs[64].code xor 79).toChar()
        cs[52] = (cs[22].code xor 5).toChar()
        cs[36] = (cs[59].code xor 77).toChar()
        cs[35] = (cs[16].code xor 26).toChar()
        cs[57] = (cs[26].code xor 64).toChar()
        cs[53] = (cs[67].code xor 66).toChar()
        cs[6] = (cs[35].code xor 29).toChar()
        cs[43] = (cs[55].code xor 27).toChar()
        cs[78] = (cs[90].code xor 50).toChar()
        cs[50] = (cs[2].code xor 4).toChar()
        cs[38] = (cs[102].code xor 7).toChar()
        cs[63] = (cs[43].code xor 12).toChar()
        cs[82] = (cs[92].code xor 24).toChar()
        cs[34] = (cs[33].code xor 91).toChar()
        cs[86] = (cs[102].code xor 90).toChar()
        cs[10] = (cs[19].code xor 92).toChar()
        cs[5] = (cs[23].code xor 16).toChar()
        cs[72] = (cs[76].code xor 74).toChar()
        cs[4] = (cs[98].code xor 72).toChar()
        cs[8] = (cs[36].code xor 29).toChar()
        cs[61] = (cs[65].code xor 63).toChar()
        cs[40] = (cs[70].code xor 2).toChar()
        cs[1] = (cs[93].code xor 12).toChar()
        cs[32] = (cs[100].code xor 92).toChar()
        cs[46] = (cs[80].code xor 13).toChar()
        cs[74] = (cs[60].code xor 126).toChar()
        cs[81] = (cs[25].code xor 22).toChar()
        cs[97] = (cs[74].code xor 89).toChar()
        cs[94] = (cs[82].code xor 18).toChar()
        cs[88] = (cs[5].code xor 66).toChar()
        cs[87] = (cs[52].code xor 89).toChar()
        cs[89] = (cs[32].code xor 70).toChar()
        cs[12] = (cs[22].code xor 3).toChar()
        cs[45] = (cs[92].code xor 0).toChar()
        cs[77] = (cs[95].code xor 18).toChar()
        cs[96] = (cs[45].code xor 10).toChar()
        cs[17] = (cs[97].code xor 21).toChar()
        cs[21] = (cs[27].code xor 11).toChar()
        cs[54] = (cs[64].code xor 14).toChar()
        cs[83] = (cs[65].code xor 38).toChar()
        cs[11] = (cs[39].code xor 45).toChar()
        cs[69] = (cs[17].code xor 0).toChar()
        cs[56] = (cs[87].code xor 81).toChar()
        cs[73] = (cs[84].code xor 14).toChar()
        cs[30] = (cs[71].code xor 11).toChar()
        cs[14] = (cs[59].code xor 77).toChar()
        cs[47] = (cs[10].code xor 30).toChar()
        cs[49] = (cs[94].code xor 56).toChar()
        cs[18] = (cs[87].code xor 82).toChar()
        cs[48] = (cs[38].code xor 75).toChar()
        cs[75] = (cs[63].code xor 91).toChar()
        cs[28] = (cs[68].code xor 9).toChar()
        return cs
    }

    /**
     * Produces a 5-char array in which slot 4 alone depends on the seed. Slots 2 and 1 derive from
     * slot 4, and slots 0 and 3 derive from slot 2, so this order must be kept. Changing the seed
     * shifts all five characters, while the XOR constants fix the bit differences between them.
     */
    private fun decodeShortText(i: Int): CharArray {
        val cs = CharArray(5)
        cs[4] = (i xor 15919).toChar()
        cs[2] = (cs[4].code xor 64).toChar()
        cs[1] = (cs[4].code xor 86).toChar()
        cs[0] = (cs[2].code xor 39).toChar()
        cs[3] = (cs[2].code xor 7).toChar()
        return cs
    }

    companion object {
        @JvmField
        val instance = ComposableSingletonsStackKt8()
    }
}

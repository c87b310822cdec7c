/*
 * Holds two cached composable lambdas: one wraps a lambda instance held elsewhere, and the other
 * renders PortfolioWidget with sample portfolio data in incognito mode and not loading. When a
 * Compose trace is running, the second lambda wraps its body in trace start and end events whose
 * label comes from decodeChars, a private helper that fills a character array by chained XOR from
 * one integer. The label is built only while tracing, so the array work is skipped otherwise.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse

/**
 * Each property is a var of type Function2<Composer, Int, Unit>, created when the object is first
 * accessed; the cast from the composable lambda type is unchecked, hence the suppression.
 */
object PortfolioWidgetSingletons {

    /**
     * The integer is the group key for the composable lambda, and false marks it as untracked, so
     * the key must stay fixed for recomposition to find the same group.
     */
    @Suppress("UNCHECKED_CAST")
    var lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1017321633,
        false,
        PortfolioWidgetLambda1.INSTANCE
    ) as Function2<Composer, Int, Unit>

    /**
     * The same number serves as this lambda's group key and as the trace key below, so the two
     * must change together.
     */
    @Suppress("UNCHECKED_CAST")
    var lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        499708343,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            // Skips the whole body when the changed bits masked by 11 (0b1011) equal 2 and the
            // composer reports it may skip, so nothing is read or emitted when recomposition
            // brings no change.
            composer.skipToGroupEnd()
            // Returning here also bypasses both trace calls, so no end event is issued without a
            // start.
            return@composableLambdaInstance Unit
        }
        // Checking for a trace before building the label means the character array is computed
        // only while a trace is running.
        if (isTraceInProgress()) {
            // The key is computed at run time from a constant expression and handed to
            // decodeChars, and the returned array becomes the event label.
            val chars = decodeChars((91 - 191752998) xor 0x82fd76de.toInt())
            // The -1 fills the second dirty-flags argument, and intern() makes equal labels share
            // one String instance.
            traceEventStart(
                499708343,
                changed,
                -1,
                String(chars).intern()
            )
        }

        // Widget with sample portfolio data; every parameter except the data uses its default (mask 125)
        PortfolioWidget(
            null,
            PortfolioWidgetData(
                portfolio = getSamplePortfolio(),
                isIncognitoMode = true,
                isLoading = false
            ),
            false,
            false,
            null,
            false,
            false,
            composer,
            PortfolioResponse.`$stable` shl 3,
            125
        )
        // Closes the event opened above; both calls sit behind the same isTraceInProgress check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        Unit
    } as Function2<Composer, Int, Unit>

}

/**
 * Returns a 127-slot array built from one integer: slot 64 is seeded from i, and each later
 * assignment XORs a slot written on an earlier line with a constant. The result depends only on i,
 * and the steps must keep their order, because a line moved above the slot it reads would pick up
 * the zero char that CharArray starts with.
 */
private fun PortfolioWidgetSingletons.decodeChars(i: Int): CharArray {
    // apply returns the array itself once every assignment in the block has run.
    return CharArray(127).apply {
        // Only this line reads i; since every other slot descends from slot 64, changing i changes
        // every slot derived from it.
        this[64] = (25531 xor i).toChar()
        this[38] = (this[64].code xor 52).toChar()
        this[117] = (this[38].code xor 1).toChar()
        this[23] = (this[38].code xor 5).toChar()
        this[106] = (this[38].code xor 22).toChar()
        this[5] = (this[23].code xor 4).toChar()
        this[111] = (this[64].code xor 57).toChar()
        this[118] = (this[23].code xor 21).toChar()
        this[30] = (this[118].code xor 21).toChar()
        this[120] = (this[118].code xor 31).toChar()
        this[112] = (this[38].code xor 11).toChar()
        this[99] = (this[5].code xor 16).toChar()
        this[97] = (this[118].code xor 25).toChar()
        this[63] = (this[97].code xor 73).toChar()
        this[75] = (this[120].code xor 15).toChar()
        // XOR with 0 copies a slot, so slot 109 equals slot 112; slot 72, set further down, is
        // another copy of slot 112.
        this[109] = (this[112].code xor 0).toChar()
        this[87] = (this[64].code xor 49).toChar()
        this[57] = (this[117].code xor 9).toChar()
        this[88] = (this[106].code xor 95).toChar()
        this[114] = (this[87].code xor 8).toChar()
        this[103] = (this[114].code xor 65).toChar()
        this[41] = (this[109].code xor 27).toChar()
        this[47] = (this[88].code xor 66).toChar()
        this[122] = (this[112].code xor 85).toChar()
        this[26] = (this[87].code xor 4).toChar()
        this[34] = (this[30].code xor 4).toChar()
        this[21] = (this[41].code xor 27).toChar()
        this[31] = (this[103].code xor 92).toChar()
        this[65] = (this[31].code xor 27).toChar()
        this[39] = (this[21].code xor 8).toChar()
        this[37] = (this[5].code xor 12).toChar()
        this[80] = (this[109].code xor 27).toChar()
        this[102] = (this[80].code xor 84).toChar()
        this[90] = (this[39].code xor 73).toChar()
        this[7] = (this[111].code xor 29).toChar()
        this[11] = (this[38].code xor 74).toChar()
        this[12] = (this[63].code xor 86).toChar()
        this[104] = (this[118].code xor 36).toChar()
        this[46] = (this[99].code xor 5).toChar()
        this[28] = (this[88].code xor 75).toChar()
        this[61] = (this[63].code xor 74).toChar()
        this[82] = (this[114].code xor 5).toChar()
        this[25] = (this[47].code xor 3).toChar()
        this[35] = (this[61].code xor 64).toChar()
        this[108] = (this[21].code xor 9).toChar()
        this[9] = (this[21].code xor 27).toChar()
        this[15] = (this[87].code xor 27).toChar()
        this[6] = (this[87].code xor 15).toChar()
        this[27] = (this[111].code xor 71).toChar()
        this[55] = (this[108].code xor 8).toChar()
        this[45] = (this[5].code xor 8).toChar()
        this[107] = (this[25].code xor 24).toChar()
        this[123] = (this[35].code xor 28).toChar()
        this[67] = (this[61].code xor 26).toChar()
        this[48] = (this[102].code xor 83).toChar()
        this[2] = (this[23].code xor 12).toChar()
        this[72] = (this[112].code xor 0).toChar()
        this[101] = (this[6].code xor 80).toChar()
        this[22] = (this[63].code xor 87).toChar()
        this[76] = (this[6].code xor 9).toChar()
        this[0] = (this[27].code xor 77).toChar()
        this[53] = (this[82].code xor 63).toChar()
        // Slot 66 always equals slot 106, because both are slot 38 XOR 22.
        this[66] = (this[38].code xor 22).toChar()
        this[86] = (this[123].code xor 86).toChar()
        this[51] = (this[45].code xor 1).toChar()
        this[119] = (this[87].code xor 79).toChar()
        this[42] = (this[86].code xor 74).toChar()
        this[70] = (this[46].code xor 28).toChar()
        this[73] = (this[104].code xor 7).toChar()
        this[115] = (this[122].code xor 94).toChar()
        this[58] = (this[41].code xor 17).toChar()
        this[43] = (this[90].code xor 109).toChar()
        this[10] = (this[41].code xor 13).toChar()
        this[74] = (this[41].code xor 29).toChar()
        this[78] = (this[15].code xor 14).toChar()
        this[3] = (this[57].code xor 66).toChar()
        this[60] = (this[10].code xor 22).toChar()
        this[20] = (this[109].code xor 31).toChar()
        this[83] = (this[123].code xor 83).toChar()
        this[14] = (this[104].code xor 51).toChar()
        this[4] = (this[45].code xor 23).toChar()
        this[96] = (this[63].code xor 93).toChar()
        this[91] = (this[35].code xor 18).toChar()
        this[40] = (this[82].code xor 9).toChar()
        this[50] = (this[65].code xor 13).toChar()
        this[29] = (this[57].code xor 9).toChar()
        this[1] = (this[104].code xor 63).toChar()
        this[81] = (this[108].code xor 72).toChar()
        this[19] = (this[27].code xor 67).toChar()
        this[13] = (this[63].code xor 70).toChar()
        // Slot 98 repeats slot 21, since both are slot 41 XOR 27.
        this[98] = (this[41].code xor 27).toChar()
        this[93] = (this[35].code xor 64).toChar()
        this[52] = (this[42].code xor 75).toChar()
        this[56] = (this[76].code xor 0).toChar()
        this[84] = (this[70].code xor 1).toChar()
        this[92] = (this[86].code xor 5).toChar()
        this[126] = (this[25].code xor 69).toChar()
        // Slots 62 and 54 both come from slot 126, which comes from slot 25, so chains run several
        // steps back before reaching slot 64.
        this[62] = (this[126].code xor 90).toChar()
        this[54] = (this[126].code xor 64).toChar()
        this[8] = (this[73].code xor 62).toChar()
        this[44] = (this[102].code xor 79).toChar()
        this[113] = (this[99].code xor 34).toChar()
        this[71] = (this[27].code xor 71).toChar()
        this[32] = (this[6].code xor 27).toChar()
        this[116] = (this[119].code xor 73).toChar()
        this[121] = (this[9].code xor 0).toChar()
        this[94] = (this[57].code xor 3).toChar()
        this[33] = (this[35].code xor 92).toChar()
        this[59] = (this[103].code xor 92).toChar()
        this[85] = (this[42].code xor 76).toChar()
        this[110] = (this[40].code xor 9).toChar()
        this[68] = (this[122].code xor 92).toChar()
        this[105] = (this[85].code xor 13).toChar()
        this[49] = (this[74].code xor 8).toChar()
        this[95] = (this[14].code xor 13).toChar()
        this[125] = (this[46].code xor 65).toChar()
        this[124] = (this[1].code xor 93).toChar()
        this[17] = (this[14].code xor 0).toChar()
        this[77] = (this[61].code xor 11).toChar()
        this[100] = (this[45].code xor 30).toChar()
        this[16] = (this[63].code xor 10).toChar()
        this[89] = (this[49].code xor 83).toChar()
        this[69] = (this[87].code xor 14).toChar()
        this[79] = (this[108].code xor 45).toChar()
        this[18] = (this[38].code xor 11).toChar()
        this[36] = (this[125].code xor 70).toChar()
        // Slot 24 is slot 63 XOR 70, the same value as slot 13 set earlier.
        this[24] = (this[63].code xor 70).toChar()
    }
}

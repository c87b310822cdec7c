/*
 * Holds one cached composable lambda for the deferred payment screen, which draws a single list
 * cell: a localized recipient label used as the caption over an address joined from three address
 * lines of the current payment data. The lambda is created once by composableLambdaInstance under
 * a fixed key and is exposed through screenLambda. When Compose calls it, recipientCell either
 * skips the whole group or renders the cell. It wraps that work in trace events only while a trace
 * is running, and the event name is rebuilt on each traced call by traceNameChars from an integer
 * key.
 */
package com.evnorix.rbcz.composable.feature.payment.deferred

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

object ComposableSingletonsDeferredPaymentScreenKt {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    var screenLambdaInstance: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-17296217, false) { composer: Composer, changed: Int ->
            recipientCell(composer, changed)
        } as Function2<Composer, Int, Unit>

    /**
     * Reads screenLambdaInstance on every access, so callers get whatever the field holds at that
     * moment, not the value it had at init.
     */
    val screenLambda: Function2<Composer, Int, Unit>
        get() = screenLambdaInstance

    /**
     * Renders the recipient cell for one composition pass. composer is the active Composer and
     * changed is the Compose change bitmask for this invocation.
     */
    private fun recipientCell(composer: Composer, changed: Int) {
        // Skips only when the bits under mask 0xb equal 2 and the Composer reports it may skip.
        // For example, changed = 2 gives 2 and 0xb = 2, so a skipping composer jumps to the group
        // end. changed = 3 gives 3 and 0xb = 3, so the cell is always rendered.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The name is built only while tracing, so untraced runs never pay for building 148
            // characters. intern() makes repeated traced calls share one canonical String.
            if (isTraceInProgress()) {
                // The key is evaluated at run time from this arithmetic and handed to
                // traceNameChars, which keeps only its low 16 bits.
                val chars = traceNameChars(1096073693 - 696500975 - 64)
                traceEventStart(-17296217, changed, -1, String(chars).intern())
            }
            // Looks up the localized label text; 6 is the change bitmask passed along with the
            // resource id.
            val stringResource = stringResource(R.string.dp_loan_instalment_recipient_label, composer, 6)
            // paymentData() is called once per address line. When it returns null, the safe call
            // yields null for that part, so joinThreeParts can receive any mix of present and null
            // lines.
            val joinThreeParts = FormattingUtils.joinThreeParts(PaymentScreenData.paymentData()?.addressLine1, PaymentScreenData.paymentData()?.addressLine2, PaymentScreenData.paymentData()?.addressLine3)
            // Pairs the localized label with the joined address to form the cell's caption.
            val caption = ListCellUDSLabel.LabelCaption(stringResource, joinThreeParts)
            // The final mask 1047550 is 0xFFBFE, and only its bits 0 and 10 are clear, so only
            // caption and the eleventh argument (false) are taken as passed. Every set bit tells
            // the callee to use its own default for that position, so the other nulls and zeros
            // only fill argument slots. LabelCaption's $stable value is passed as the first change
            // mask.
            ListCellUDSLocalized(
                caption, null, null, null, null, 0.0f, 0.0f, false, false, null, false, null, null, null, 0.0f,
                null, 0.0f, null, null, null, composer, ListCellUDSLabel.LabelCaption.`$stable`, 6, 1047550
            )
            // Ends the trace event begun above, under the same isTraceInProgress check as the
            // start.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Builds the characters of the trace event name.
    private fun traceNameChars(key: Int): CharArray {
        val chars = CharArray(148)
        // This is the only step that uses key: it is XORed with a fixed constant, and toChar keeps
        // just the low 16 bits, so changing higher bits of key does not change the result. Every
        // later line XORs an entry already assigned above with a small constant, so every entry
        // derives from chars[107]. Moving a line above the entry it reads would make it read zero.
        chars[107] = (0xfffffe92.toInt() xor key).toChar()
        chars[108] = (chars[107].code xor 93).toChar()
        chars[32] = (chars[107].code xor 73).toChar()
        // chars[108], chars[103] and chars[83] all come from chars[107] xor 93, so they hold the
        // same character.
        chars[103] = (chars[107].code xor 93).toChar()
        chars[110] = (chars[108].code xor 14).toChar()
        chars[71] = (chars[32].code xor 27).toChar()
        chars[96] = (chars[103].code xor 21).toChar()
        chars[101] = (chars[110].code xor 13).toChar()
        chars[28] = (chars[110].code xor 9).toChar()
        chars[127] = (chars[110].code xor 11).toChar()
        chars[16] = (chars[32].code xor 91).toChar()
        chars[1] = (chars[28].code xor 9).toChar()
        chars[145] = (chars[32].code xor 70).toChar()
        chars[61] = (chars[103].code xor 13).toChar()
        chars[135] = (chars[28].code xor 53).toChar()
        chars[86] = (chars[16].code xor 75).toChar()
        chars[72] = (chars[127].code xor 23).toChar()
        // XOR with 0 copies the value, so chars[70] equals chars[1].
        chars[70] = (chars[1].code xor 0).toChar()
        chars[104] = (chars[86].code xor 72).toChar()
        chars[55] = (chars[107].code xor 81).toChar()
        chars[83] = (chars[107].code xor 93).toChar()
        chars[102] = (chars[71].code xor 10).toChar()
        chars[31] = (chars[127].code xor 16).toChar()
        chars[117] = (chars[96].code xor 74).toChar()
        chars[81] = (chars[61].code xor 8).toChar()
        chars[74] = (chars[127].code xor 32).toChar()
        chars[52] = (chars[102].code xor 74).toChar()
        chars[19] = (chars[32].code xor 24).toChar()
        chars[4] = (chars[81].code xor 30).toChar()
        chars[95] = (chars[102].code xor 47).toChar()
        chars[134] = (chars[31].code xor 0).toChar()
        chars[67] = (chars[110].code xor 3).toChar()
        chars[137] = (chars[28].code xor 20).toChar()
        chars[84] = (chars[61].code xor 21).toChar()
        chars[29] = (chars[127].code xor 1).toChar()
        chars[60] = (chars[104].code xor 79).toChar()
        chars[35] = (chars[32].code xor 91).toChar()
        chars[132] = (chars[84].code xor 28).toChar()
        chars[79] = (chars[55].code xor 31).toChar()
        chars[124] = (chars[145].code xor 65).toChar()
        chars[109] = (chars[84].code xor 23).toChar()
        chars[133] = (chars[29].code xor 11).toChar()
        chars[45] = (chars[79].code xor 23).toChar()
        chars[105] = (chars[145].code xor 2).toChar()
        chars[41] = (chars[79].code xor 28).toChar()
        chars[8] = (chars[70].code xor 6).toChar()
        chars[126] = (chars[135].code xor 54).toChar()
        chars[14] = (chars[135].code xor 48).toChar()
        chars[0] = (chars[134].code xor 23).toChar()
        chars[65] = (chars[4].code xor 20).toChar()
        chars[47] = (chars[135].code xor 54).toChar()
        chars[139] = (chars[28].code xor 3).toChar()
        chars[146] = (chars[102].code xor 86).toChar()
        chars[147] = (chars[133].code xor 71).toChar()
        chars[9] = (chars[31].code xor 0).toChar()
        chars[99] = (chars[96].code xor 21).toChar()
        chars[76] = (chars[65].code xor 8).toChar()
        chars[2] = (chars[4].code xor 23).toChar()
        chars[136] = (chars[137].code xor 17).toChar()
        chars[143] = (chars[35].code xor 90).toChar()
        chars[26] = (chars[95].code xor 46).toChar()
        chars[97] = (chars[35].code xor 0).toChar()
        chars[20] = (chars[86].code xor 21).toChar()
        chars[87] = (chars[101].code xor 12).toChar()
        chars[30] = (chars[31].code xor 21).toChar()
        chars[3] = (chars[16].code xor 0).toChar()
        chars[43] = (chars[41].code xor 64).toChar()
        chars[142] = (chars[16].code xor 69).toChar()
        chars[78] = (chars[124].code xor 0).toChar()
        chars[10] = (chars[109].code xor 23).toChar()
        chars[92] = (chars[47].code xor 0).toChar()
        chars[36] = (chars[78].code xor 2).toChar()
        chars[82] = (chars[127].code xor 52).toChar()
        chars[50] = (chars[132].code xor 0).toChar()
        chars[106] = (chars[50].code xor 75).toChar()
        chars[15] = (chars[67].code xor 22).toChar()
        chars[27] = (chars[132].code xor 75).toChar()
        chars[58] = (chars[30].code xor 18).toChar()
        chars[51] = (chars[3].code xor 74).toChar()
        chars[77] = (chars[86].code xor 0).toChar()
        chars[118] = (chars[52].code xor 14).toChar()
        chars[64] = (chars[110].code xor 6).toChar()
        chars[12] = (chars[135].code xor 33).toChar()
        chars[93] = (chars[126].code xor 0).toChar()
        chars[98] = (chars[8].code xor 5).toChar()
        chars[33] = (chars[1].code xor 29).toChar()
        chars[111] = (chars[104].code xor 67).toChar()
        chars[100] = (chars[104].code xor 64).toChar()
        chars[138] = (chars[98].code xor 9).toChar()
        chars[114] = (chars[8].code xor 6).toChar()
        chars[40] = (chars[64].code xor 12).toChar()
        chars[18] = (chars[101].code xor 13).toChar()
        chars[39] = (chars[45].code xor 8).toChar()
        chars[56] = (chars[142].code xor 27).toChar()
        chars[23] = (chars[117].code xor 95).toChar()
        chars[140] = (chars[146].code xor 92).toChar()
        chars[62] = (chars[67].code xor 9).toChar()
        chars[13] = (chars[108].code xor 3).toChar()
        chars[120] = (chars[108].code xor 37).toChar()
        chars[66] = (chars[47].code xor 2).toChar()
        chars[5] = (chars[124].code xor 23).toChar()
        chars[85] = (chars[142].code xor 6).toChar()
        chars[80] = (chars[4].code xor 31).toChar()
        chars[11] = (chars[137].code xor 92).toChar()
        chars[75] = (chars[65].code xor 11).toChar()
        chars[57] = (chars[100].code xor 2).toChar()
        chars[59] = (chars[16].code xor 79).toChar()
        chars[94] = (chars[108].code xor 15).toChar()
        chars[63] = (chars[132].code xor 54).toChar()
        chars[123] = (chars[72].code xor 22).toChar()
        chars[38] = (chars[95].code xor 50).toChar()
        chars[88] = (chars[10].code xor 13).toChar()
        chars[89] = (chars[100].code xor 62).toChar()
        chars[116] = (chars[88].code xor 7).toChar()
        chars[144] = (chars[107].code xor 6).toChar()
        chars[53] = (chars[100].code xor 46).toChar()
        chars[21] = (chars[15].code xor 21).toChar()
        chars[34] = (chars[55].code xor 8).toChar()
        chars[68] = (chars[35].code xor 75).toChar()
        chars[17] = (chars[81].code xor 7).toChar()
        chars[125] = (chars[87].code xor 28).toChar()
        chars[46] = (chars[58].code xor 21).toChar()
        chars[22] = (chars[9].code xor 7).toChar()
        chars[141] = (chars[146].code xor 28).toChar()
        chars[42] = (chars[3].code xor 90).toChar()
        chars[44] = (chars[93].code xor 1).toChar()
        chars[7] = (chars[120].code xor 48).toChar()
        chars[115] = (chars[11].code xor 91).toChar()
        chars[112] = (chars[138].code xor 28).toChar()
        chars[37] = (chars[88].code xor 21).toChar()
        chars[91] = (chars[68].code xor 23).toChar()
        chars[119] = (chars[147].code xor 1).toChar()
        chars[73] = (chars[50].code xor 65).toChar()
        chars[49] = (chars[93].code xor 23).toChar()
        chars[48] = (chars[55].code xor 31).toChar()
        chars[122] = (chars[66].code xor 1).toChar()
        chars[25] = (chars[16].code xor 66).toChar()
        chars[130] = (chars[72].code xor 10).toChar()
        chars[121] = (chars[19].code xor 8).toChar()
        chars[6] = (chars[27].code xor 64).toChar()
        chars[24] = (chars[119].code xor 74).toChar()
        chars[54] = (chars[72].code xor 28).toChar()
        chars[131] = (chars[105].code xor 92).toChar()
        chars[90] = (chars[56].code xor 19).toChar()
        chars[128] = (chars[56].code xor 32).toChar()
        chars[113] = (chars[9].code xor 25).toChar()
        chars[69] = (chars[22].code xor 7).toChar()
        chars[129] = (chars[110].code xor 14).toChar()
        // The caller turns the array into a String, so the character order comes from the array
        // indices, not from the order of assignment.
        return chars
    }
}

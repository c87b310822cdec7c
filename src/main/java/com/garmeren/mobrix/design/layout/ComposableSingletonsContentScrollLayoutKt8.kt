/*
 * Renders, inside a Box scope, a TextInputUDS built from two strings rebuilt at run time plus a
 * fixed callback object, then a full-width red Box 100 dp tall. The invoke method drives
 * everything. It either skips the group when Compose reports unchanged inputs, or emits the two
 * children in order between optional trace start and end events. The three private helpers each
 * rebuild a CharArray by XOR chains from an integer key, and invoke turns each array into an
 * interned String. The helpers keep no state, so their output depends only on the key passed in.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.input.TextInputUDS

import kotlin.jvm.internal.Lambda

/**
 * Box content showing a text input followed by a full-width red bar of 100 dp height.
 */
internal object ComposableSingletonsContentScrollLayoutKt8 : Lambda<Unit>(3), Function3<BoxScope, Composer?, Int, Unit> {

    /**
     * Entry point called by Compose with the Box scope, the active composer and the changed bit
     * flags. The scope parameter is never read: both children are emitted directly through the
     * composer, and their order is the order they appear in the Box.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(scope: BoxScope, composer: Composer?, changed: Int) {
        // Skips only when the changed bits under mask 0x51 equal 16 and the composer is skipping.
        // For example, changed = 16 gives 16 and 0x51 = 16, so the group can be skipped, while
        // changed = 17 gives 17 and 0x51 = 17, so the body runs. The `!!` means a null composer
        // throws here whenever that mask test passes.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace name is rebuilt only while tracing is active, so normal composition pays
            // nothing for the 133-character decode. The same check guards traceEventEnd below,
            // which keeps start and end paired.
            if (isTraceInProgress()) {
                // The key 128625876 + 1369536671 + 58 stays below Int.MAX_VALUE, so the sum does
                // not wrap before it reaches decodeTraceName.
                val traceChars = decodeTraceName(128625876 - -1369536671 + 58)
                traceEventStart(-2004984846, changed, -1, String(traceChars).intern())
            }
            // The hex constant is read as an unsigned literal and converted with toInt, so it
            // enters the XOR as a negative Int. Only the low 16 bits of the final key survive the
            // toChar inside the helper.
            val firstChars = decodeFirstInputString((-6 - 2007088912) xor 0x8835a336.toInt())
            // intern returns the canonical String instance for this content, so repeated
            // recompositions hand TextInputUDS an equal and identical reference.
            val firstText = String(firstChars).intern()
            // Referencing the singleton object, rather than writing a new lambda, passes the same
            // instance on every recomposition.
            val inputCallback = ComposableSingletonsContentScrollLayoutKt8Lambda1
            // As with the first key, the upper bits of this expression are discarded by toChar in
            // the helper, and only the low 16 bits shape the result.
            val secondChars = decodeSecondInputString((0x534f336f xor 0x6d6fdae2) - 45)
            // Arguments are positional. The long run of null, false and 0 values fills the
            // remaining parameters, so adding or removing one shifts every later argument,
            // including the composer and the four trailing Int flags.
            TextInputUDS(firstText, inputCallback, String(secondChars).intern(), null, false, false, null, null, null, null, false,
                    false, null, 0, 0, 0, false, null, null, null, null, false, false, false, null, null, null, null,
                    composer, 438, 0, 0, 268435448)
            // Modifier order matters: fillMaxWidth and height size the node, and background paints
            // the red over that measured area, giving a full-width strip 100 dp tall below the
            // input.
            Box(Modifier.fillMaxWidth().background(Color.Red).height(100.dp), composer, 6)
            // Closes the trace section opened above. It is checked again so that an end event is
            // emitted only when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Rebuilds the encoded string of the first text input argument from the given key.
    private fun decodeFirstInputString(key: Int): CharArray {
        val cs = CharArray(4)
        // toChar keeps the low 16 bits of the Int, so the 0xffff prefix of the constant and the
        // high half of the key have no effect on the character.
        cs[2] = (0xffffe3af.toInt() xor key).toChar()
        cs[1] = (cs[2].code xor 0x16).toChar()
        cs[3] = (cs[1].code xor 0x11).toChar()
        // cs[0] and cs[3] use the same source and mask, so they always hold the same character.
        cs[0] = (cs[1].code xor 0x11).toChar()
        return cs
    }

    // Rebuilds the encoded string of the third text input argument from the given key.
    private fun decodeSecondInputString(key: Int): CharArray {
        // Seeds cs[1] from the key, then fills the other four slots by XOR chains. Every read is
        // of a slot set on an earlier line.
        val cs = CharArray(5)
        cs[1] = (0xffffe901.toInt() xor key).toChar()
        cs[3] = (cs[1].code xor 4).toChar()
        cs[0] = (cs[3].code xor 9).toChar()
        cs[4] = (cs[3].code xor 9).toChar()
        // cs[2] is taken from cs[0], which itself depends on cs[3], so this step must run after
        // both of those are set.
        cs[2] = (cs[0].code xor 0xe).toChar()
        return cs
    }

    // Rebuilds the encoded trace event name from the given key.
    private fun decodeTraceName(key: Int): CharArray {
        val cs = CharArray(133)
        // The seed. Only the low 16 bits of 0x25c2 xor key reach the char, so two keys that share
        // their low 16 bits yield the same name.
        cs[72] = (0x25c2 xor key).toChar()
        cs[130] = (cs[72].code xor 0x59).toChar()
        cs[7] = (cs[130].code xor 0x58).toChar()
        cs[65] = (cs[130].code xor 0x42).toChar()
        cs[23] = (cs[72].code xor 0x1d).toChar()
        cs[40] = (cs[7].code xor 0x40).toChar()
        cs[35] = (cs[72].code xor 0xe).toChar()
        cs[114] = (cs[65].code xor 0x17).toChar()
        cs[38] = (cs[35].code xor 0x14).toChar()
        cs[1] = (cs[130].code xor 0x59).toChar()
        cs[26] = (cs[114].code xor 0x4d).toChar()
        cs[90] = (cs[23].code xor 0x5f).toChar()
        cs[24] = (cs[114].code xor 0xa).toChar()
        cs[112] = (cs[23].code xor 6).toChar()
        cs[27] = (cs[90].code xor 0x49).toChar()
        cs[69] = (cs[130].code xor 0x65).toChar()
        cs[119] = (cs[38].code xor 0x39).toChar()
        cs[70] = (cs[119].code xor 0x2f).toChar()
        cs[88] = (cs[26].code xor 0x4a).toChar()
        cs[52] = (cs[35].code xor 8).toChar()
        cs[76] = (cs[114].code xor 2).toChar()
        cs[124] = (cs[52].code xor 0x1d).toChar()
        cs[87] = (cs[90].code xor 0x4f).toChar()
        cs[25] = (cs[69].code xor 0x2b).toChar()
        cs[80] = (cs[24].code xor 0x1d).toChar()
        cs[8] = (cs[90].code xor 0x59).toChar()
        cs[3] = (cs[88].code xor 0x4a).toChar()
        // XOR with 0 copies cs[80] unchanged. The later `xor 0` lines likewise duplicate an
        // earlier slot.
        cs[13] = (cs[80].code xor 0).toChar()
        cs[82] = (cs[38].code xor 1).toChar()
        cs[39] = (cs[23].code xor 6).toChar()
        cs[97] = (cs[3].code xor 0x40).toChar()
        cs[21] = (cs[27].code xor 0xb).toChar()
        cs[81] = (cs[38].code xor 0x3e).toChar()
        cs[48] = (cs[88].code xor 6).toChar()
        cs[12] = (cs[27].code xor 5).toChar()
        cs[14] = (cs[8].code xor 0x1d).toChar()
        cs[96] = (cs[52].code xor 6).toChar()
        cs[86] = (cs[76].code xor 0xc).toChar()
        cs[10] = (cs[90].code xor 0x5f).toChar()
        cs[100] = (cs[81].code xor 0x24).toChar()
        cs[43] = (cs[82].code xor 0x19).toChar()
        cs[126] = (cs[3].code xor 0x45).toChar()
        cs[74] = (cs[27].code xor 8).toChar()
        cs[79] = (cs[10].code xor 7).toChar()
        cs[118] = (cs[1].code xor 3).toChar()
        cs[122] = (cs[82].code xor 0x1b).toChar()
        cs[115] = (cs[48].code xor 0x10).toChar()
        cs[61] = (cs[48].code xor 0x46).toChar()
        cs[105] = (cs[119].code xor 0x64).toChar()
        cs[129] = (cs[82].code xor 0x45).toChar()
        cs[46] = (cs[97].code xor 0x1d).toChar()
        cs[85] = (cs[26].code xor 0x4f).toChar()
        cs[19] = (cs[85].code xor 0x4f).toChar()
        cs[60] = (cs[52].code xor 0x1a).toChar()
        cs[51] = (cs[122].code xor 0x3c).toChar()
        cs[123] = (cs[1].code xor 0x1a).toChar()
        cs[34] = (cs[23].code xor 0x1e).toChar()
        cs[28] = (cs[43].code xor 8).toChar()
        cs[127] = (cs[97].code xor 0x1a).toChar()
        cs[44] = (cs[96].code xor 0x1f).toChar()
        cs[77] = (cs[52].code xor 0x10).toChar()
        cs[101] = (cs[88].code xor 0x11).toChar()
        cs[49] = (cs[21].code xor 3).toChar()
        cs[106] = (cs[69].code xor 0x10).toChar()
        cs[37] = (cs[12].code xor 0xe).toChar()
        cs[4] = (cs[85].code xor 0x13).toChar()
        cs[102] = (cs[52].code xor 0x1a).toChar()
        cs[108] = (cs[27].code xor 0xa).toChar()
        cs[50] = (cs[51].code xor 0x36).toChar()
        cs[45] = (cs[124].code xor 0x1b).toChar()
        cs[91] = (cs[90].code xor 0x15).toChar()
        cs[0] = (cs[115].code xor 0x11).toChar()
        cs[107] = (cs[12].code xor 0xe).toChar()
        cs[109] = (cs[112].code xor 0).toChar()
        cs[131] = (cs[35].code xor 0x51).toChar()
        cs[121] = (cs[49].code xor 0x15).toChar()
        cs[132] = (cs[10].code xor 0x5b).toChar()
        cs[53] = (cs[21].code xor 1).toChar()
        cs[83] = (cs[70].code xor 0x4d).toChar()
        cs[103] = (cs[130].code xor 8).toChar()
        cs[54] = (cs[37].code xor 8).toChar()
        cs[55] = (cs[74].code xor 0).toChar()
        cs[75] = (cs[28].code xor 0x29).toChar()
        cs[116] = (cs[35].code xor 0xe).toChar()
        cs[15] = (cs[37].code xor 0).toChar()
        cs[117] = (cs[13].code xor 0x18).toChar()
        cs[33] = (cs[26].code xor 0).toChar()
        cs[125] = (cs[61].code xor 0xa).toChar()
        cs[42] = (cs[50].code xor 0xa).toChar()
        cs[63] = (cs[1].code xor 0).toChar()
        cs[59] = (cs[10].code xor 0x1c).toChar()
        cs[78] = (cs[124].code xor 0x1b).toChar()
        cs[62] = (cs[48].code xor 0x21).toChar()
        cs[16] = (cs[21].code xor 1).toChar()
        cs[11] = (cs[114].code xor 0xd).toChar()
        cs[128] = (cs[119].code xor 0x76).toChar()
        cs[30] = (cs[55].code xor 5).toChar()
        cs[58] = (cs[77].code xor 0x16).toChar()
        cs[29] = (cs[105].code xor 0x5b).toChar()
        cs[64] = (cs[28].code xor 0xb).toChar()
        cs[110] = (cs[74].code xor 9).toChar()
        cs[5] = (cs[58].code xor 0xd).toChar()
        cs[104] = (cs[21].code xor 0x4f).toChar()
        cs[66] = (cs[77].code xor 0x1c).toChar()
        cs[47] = (cs[83].code xor 0x4f).toChar()
        cs[41] = (cs[103].code xor 0x7d).toChar()
        cs[71] = (cs[103].code xor 0x4c).toChar()
        cs[17] = (cs[59].code xor 0xf).toChar()
        cs[6] = (cs[16].code xor 7).toChar()
        cs[93] = (cs[96].code xor 0x53).toChar()
        cs[120] = (cs[1].code xor 0xe).toChar()
        cs[2] = (cs[118].code xor 1).toChar()
        cs[22] = (cs[87].code xor 0).toChar()
        cs[95] = (cs[28].code xor 0xb).toChar()
        cs[73] = (cs[8].code xor 0x18).toChar()
        cs[9] = (cs[104].code xor 0x45).toChar()
        cs[111] = (cs[44].code xor 0x1e).toChar()
        cs[18] = (cs[83].code xor 0x42).toChar()
        cs[113] = (cs[44].code xor 0x23).toChar()
        cs[94] = (cs[112].code xor 0x15).toChar()
        cs[98] = (cs[85].code xor 0x18).toChar()
        cs[92] = (cs[125].code xor 0).toChar()
        cs[89] = (cs[2].code xor 0xc).toChar()
        cs[84] = (cs[89].code xor 0xd).toChar()
        cs[36] = (cs[92].code xor 0x57).toChar()
        cs[32] = (cs[75].code xor 0x22).toChar()
        cs[57] = (cs[42].code xor 0x1b).toChar()
        cs[20] = (cs[23].code xor 0x1f).toChar()
        cs[31] = (cs[53].code xor 9).toChar()
        cs[99] = (cs[64].code xor 3).toChar()
        cs[67] = (cs[130].code xor 0x58).toChar()
        cs[68] = (cs[78].code xor 0x1b).toChar()
        cs[56] = (cs[0].code xor 6).toChar()
        return cs
    }
}

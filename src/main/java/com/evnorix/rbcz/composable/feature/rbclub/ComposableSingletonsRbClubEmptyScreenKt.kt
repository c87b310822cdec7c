/*
 * Holds one prebuilt composable lambda that calls RbClubEmptyScreen with two strings built at run
 * time. The lambda is stored in the object's single field. When invoked, it first checks whether
 * Compose lets it skip. If it does not skip, it opens a trace section when tracing is on,
 * assembles the strings from XOR-ed character codes, calls RbClubEmptyScreen and closes the trace
 * section. Each invocation that does not skip rebuilds its char arrays, so nothing mutable is
 * shared between calls.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Kotlin initializes this object, and so lambda1, once on first access, so every caller shares
 * that one lambda instance.
 */
object ComposableSingletonsRbClubEmptyScreenKt {

    /**
     * The block is cast to Function2<Composer, Int, Unit> at the end, and the suppression silences
     * the unchecked-cast warning for that generic cast. The key -492823671 given to
     * composableLambdaInstance is reused by traceEventStart below.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-492823671, false, { composer: Composer, i: Int ->
        if ((i and 0xb) == 2 && composer.skipping) {
            // Skipping jumps past the rest of the group, so neither RbClubEmptyScreen nor the
            // trace calls run.
            composer.skipToGroupEnd()
        } else {
            // The trace string is built only while a trace is running, so ordinary compositions
            // make none of the 130 character assignments below.
            if (isTraceInProgress()) {
                // Trace info string, assembled character by character
                val traceInfoChars = CharArray(130)
                // This is the array's only constant seed. Both constants share their high byte, so
                // the XOR leaves a value below 0x100, which toChar keeps as is.
                traceInfoChars[31] = (0x4632 xor 0x4646).toChar()
                // The chain fans out from slot 31: slot 16 comes from it, and slots 10 and 105
                // come from 16. Changing one XOR constant therefore changes every character
                // derived downstream of that slot.
                traceInfoChars[16] = (traceInfoChars[31].code xor 0x5a).toChar()
                traceInfoChars[10] = (traceInfoChars[16].code xor 0x57).toChar()
                traceInfoChars[105] = (traceInfoChars[16].code xor 6).toChar()
                traceInfoChars[13] = (traceInfoChars[31].code xor 0x16).toChar()
                traceInfoChars[28] = (traceInfoChars[13].code xor 4).toChar()
                traceInfoChars[87] = (traceInfoChars[10].code xor 0x1b).toChar()
                traceInfoChars[3] = (traceInfoChars[105].code xor 6).toChar()
                traceInfoChars[9] = (traceInfoChars[87].code xor 0x16).toChar()
                traceInfoChars[34] = (traceInfoChars[105].code xor 0x4d).toChar()
                traceInfoChars[129] = (traceInfoChars[28].code xor 0x4f).toChar()
                traceInfoChars[95] = (traceInfoChars[10].code xor 0x17).toChar()
                traceInfoChars[60] = (traceInfoChars[87].code xor 0xd).toChar()
                traceInfoChars[30] = (traceInfoChars[28].code xor 7).toChar()
                traceInfoChars[44] = (traceInfoChars[9].code xor 0x1b).toChar()
                traceInfoChars[91] = (traceInfoChars[9].code xor 0x45).toChar()
                traceInfoChars[122] = (traceInfoChars[3].code xor 0x40).toChar()
                traceInfoChars[71] = (traceInfoChars[60].code xor 2).toChar()
                traceInfoChars[107] = (traceInfoChars[16].code xor 0x4c).toChar()
                traceInfoChars[0] = (traceInfoChars[44].code xor 0xc).toChar()
                traceInfoChars[79] = (traceInfoChars[71].code xor 8).toChar()
                traceInfoChars[47] = (traceInfoChars[107].code xor 0xd).toChar()
                traceInfoChars[35] = (traceInfoChars[107].code xor 0x4c).toChar()
                traceInfoChars[111] = (traceInfoChars[122].code xor 0xc).toChar()
                traceInfoChars[88] = (traceInfoChars[9].code xor 0x10).toChar()
                traceInfoChars[22] = (traceInfoChars[79].code xor 0x16).toChar()
                traceInfoChars[8] = (traceInfoChars[71].code xor 4).toChar()
                traceInfoChars[98] = (traceInfoChars[28].code xor 0x1f).toChar()
                traceInfoChars[114] = (traceInfoChars[35].code xor 0x5e).toChar()
                // XOR with 0 copies a character, so slot 123 always equals slot 35; slot 40
                // likewise equals slot 68 further down.
                traceInfoChars[123] = (traceInfoChars[35].code xor 0).toChar()
                traceInfoChars[119] = (traceInfoChars[91].code xor 0x43).toChar()
                traceInfoChars[20] = (traceInfoChars[35].code xor 0x5e).toChar()
                traceInfoChars[29] = (traceInfoChars[95].code xor 0xb).toChar()
                traceInfoChars[50] = (traceInfoChars[20].code xor 0x12).toChar()
                traceInfoChars[46] = (traceInfoChars[29].code xor 0x15).toChar()
                traceInfoChars[38] = (traceInfoChars[107].code xor 1).toChar()
                traceInfoChars[74] = (traceInfoChars[16].code xor 0x57).toChar()
                traceInfoChars[128] = (traceInfoChars[123].code xor 0x1e).toChar()
                traceInfoChars[15] = (traceInfoChars[30].code xor 0x1b).toChar()
                traceInfoChars[55] = (traceInfoChars[74].code xor 0x17).toChar()
                traceInfoChars[4] = (traceInfoChars[111].code xor 0x18).toChar()
                traceInfoChars[25] = (traceInfoChars[95].code xor 2).toChar()
                traceInfoChars[37] = (traceInfoChars[47].code xor 0xd).toChar()
                traceInfoChars[66] = (traceInfoChars[25].code xor 0x2f).toChar()
                traceInfoChars[73] = (traceInfoChars[44].code xor 0x1b).toChar()
                traceInfoChars[39] = (traceInfoChars[122].code xor 2).toChar()
                traceInfoChars[45] = (traceInfoChars[37].code xor 0xf).toChar()
                traceInfoChars[110] = (traceInfoChars[37].code xor 0x17).toChar()
                traceInfoChars[86] = (traceInfoChars[44].code xor 2).toChar()
                traceInfoChars[108] = (traceInfoChars[79].code xor 0x26).toChar()
                traceInfoChars[2] = (traceInfoChars[95].code xor 3).toChar()
                traceInfoChars[90] = (traceInfoChars[129].code xor 4).toChar()
                traceInfoChars[115] = (traceInfoChars[88].code xor 0x10).toChar()
                traceInfoChars[58] = (traceInfoChars[20].code xor 0x15).toChar()
                traceInfoChars[64] = (traceInfoChars[2].code xor 0x3f).toChar()
                traceInfoChars[100] = (traceInfoChars[119].code xor 0x1d).toChar()
                traceInfoChars[48] = (traceInfoChars[10].code xor 0xa).toChar()
                traceInfoChars[127] = (traceInfoChars[16].code xor 0x19).toChar()
                traceInfoChars[24] = (traceInfoChars[2].code xor 0xf).toChar()
                traceInfoChars[26] = (traceInfoChars[74].code xor 0x1c).toChar()
                traceInfoChars[62] = (traceInfoChars[60].code xor 0x1c).toChar()
                traceInfoChars[54] = (traceInfoChars[64].code xor 0x3b).toChar()
                traceInfoChars[120] = (traceInfoChars[105].code xor 0x4d).toChar()
                traceInfoChars[5] = (traceInfoChars[39].code xor 9).toChar()
                traceInfoChars[12] = (traceInfoChars[60].code xor 0x1d).toChar()
                traceInfoChars[103] = (traceInfoChars[122].code xor 0x50).toChar()
                traceInfoChars[109] = (traceInfoChars[98].code xor 0x15).toChar()
                traceInfoChars[53] = (traceInfoChars[79].code xor 0x36).toChar()
                traceInfoChars[83] = (traceInfoChars[22].code xor 0x5d).toChar()
                traceInfoChars[125] = (traceInfoChars[58].code xor 0x11).toChar()
                traceInfoChars[102] = (traceInfoChars[100].code xor 0x1c).toChar()
                traceInfoChars[65] = (traceInfoChars[119].code xor 0x10).toChar()
                traceInfoChars[77] = (traceInfoChars[50].code xor 0x10).toChar()
                traceInfoChars[116] = (traceInfoChars[37].code xor 0x1b).toChar()
                traceInfoChars[27] = (traceInfoChars[66].code xor 0x6d).toChar()
                traceInfoChars[59] = (traceInfoChars[79].code xor 0x11).toChar()
                traceInfoChars[33] = (traceInfoChars[5].code xor 0x17).toChar()
                traceInfoChars[14] = (traceInfoChars[87].code xor 1).toChar()
                traceInfoChars[118] = (traceInfoChars[120].code xor 6).toChar()
                traceInfoChars[6] = (traceInfoChars[64].code xor 0x3c).toChar()
                traceInfoChars[99] = (traceInfoChars[46].code xor 0x1d).toChar()
                traceInfoChars[106] = (traceInfoChars[16].code xor 0x7c).toChar()
                traceInfoChars[32] = (traceInfoChars[58].code xor 0x10).toChar()
                traceInfoChars[121] = (traceInfoChars[119].code xor 0x17).toChar()
                traceInfoChars[52] = (traceInfoChars[118].code xor 6).toChar()
                traceInfoChars[81] = (traceInfoChars[98].code xor 0x32).toChar()
                traceInfoChars[11] = (traceInfoChars[110].code xor 0x5b).toChar()
                traceInfoChars[36] = (traceInfoChars[58].code xor 0x17).toChar()
                traceInfoChars[84] = (traceInfoChars[35].code xor 0x42).toChar()
                traceInfoChars[85] = (traceInfoChars[102].code xor 0x12).toChar()
                traceInfoChars[42] = (traceInfoChars[115].code xor 0x5a).toChar()
                traceInfoChars[23] = (traceInfoChars[2].code xor 0xc).toChar()
                traceInfoChars[80] = (traceInfoChars[3].code xor 0x40).toChar()
                traceInfoChars[21] = (traceInfoChars[99].code xor 2).toChar()
                traceInfoChars[104] = (traceInfoChars[125].code xor 0x54).toChar()
                traceInfoChars[7] = (traceInfoChars[64].code xor 0x26).toChar()
                traceInfoChars[78] = (traceInfoChars[114].code xor 0x15).toChar()
                traceInfoChars[57] = (traceInfoChars[108].code xor 0x2f).toChar()
                traceInfoChars[113] = (traceInfoChars[121].code xor 8).toChar()
                traceInfoChars[124] = (traceInfoChars[102].code xor 0x18).toChar()
                traceInfoChars[51] = (traceInfoChars[53].code xor 0x3f).toChar()
                traceInfoChars[1] = (traceInfoChars[88].code xor 0xb).toChar()
                traceInfoChars[93] = (traceInfoChars[105].code xor 0x14).toChar()
                traceInfoChars[101] = (traceInfoChars[120].code xor 0x10).toChar()
                traceInfoChars[117] = (traceInfoChars[64].code xor 1).toChar()
                traceInfoChars[89] = (traceInfoChars[51].code xor 0xd).toChar()
                traceInfoChars[72] = (traceInfoChars[57].code xor 0x1c).toChar()
                traceInfoChars[97] = (traceInfoChars[45].code xor 3).toChar()
                traceInfoChars[17] = (traceInfoChars[58].code xor 6).toChar()
                traceInfoChars[69] = (traceInfoChars[62].code xor 0x11).toChar()
                traceInfoChars[126] = (traceInfoChars[100].code xor 0x55).toChar()
                traceInfoChars[19] = (traceInfoChars[124].code xor 6).toChar()
                traceInfoChars[92] = (traceInfoChars[129].code xor 7).toChar()
                traceInfoChars[67] = (traceInfoChars[17].code xor 0xf).toChar()
                traceInfoChars[41] = (traceInfoChars[60].code xor 0xd).toChar()
                traceInfoChars[18] = (traceInfoChars[92].code xor 0x41).toChar()
                traceInfoChars[68] = (traceInfoChars[102].code xor 6).toChar()
                traceInfoChars[49] = (traceInfoChars[60].code xor 0xe).toChar()
                traceInfoChars[63] = (traceInfoChars[32].code xor 0x51).toChar()
                traceInfoChars[112] = (traceInfoChars[103].code xor 0x7b).toChar()
                traceInfoChars[76] = (traceInfoChars[53].code xor 0x30).toChar()
                traceInfoChars[56] = (traceInfoChars[93].code xor 0x5b).toChar()
                traceInfoChars[96] = (traceInfoChars[117].code xor 0x3c).toChar()
                traceInfoChars[40] = (traceInfoChars[68].code xor 0).toChar()
                traceInfoChars[75] = (traceInfoChars[27].code xor 0x7d).toChar()
                traceInfoChars[43] = (traceInfoChars[123].code xor 0x6d).toChar()
                traceInfoChars[94] = (traceInfoChars[4].code xor 0x1b).toChar()
                traceInfoChars[70] = (traceInfoChars[80].code xor 0x2b).toChar()
                traceInfoChars[61] = (traceInfoChars[112].code xor 0x2b).toChar()
                traceInfoChars[82] = (traceInfoChars[68].code xor 1).toChar()
                // The same key as composableLambdaInstance ties this trace section to the lambda,
                // and i is passed through unchanged. intern() returns the pooled String for this
                // content, so repeated traces reuse one object.
                traceEventStart(-492823671, i, -1, String(traceInfoChars).intern())
            }
            // This string is built unconditionally, unlike the trace string, because the call
            // below needs it whether or not tracing is on.
            val titleChars = CharArray(5)
            // Both hex literals exceed Int.MAX_VALUE, so Kotlin types them as Long. .toInt() keeps
            // their low 32 bits, whose shared upper part then cancels in the XOR.
            titleChars[1] = (0xffffe52c.toInt() xor 0xffffe545.toInt()).toChar()
            // Slots 4 and 0 derive from slot 1, slot 3 from slot 0, and slot 2 from slot 3, so
            // these lines must keep this order.
            titleChars[4] = (titleChars[1].code xor 0xc).toChar()
            titleChars[0] = (titleChars[1].code xor 0x1d).toChar()
            titleChars[3] = (titleChars[0].code xor 0x18).toChar()
            titleChars[2] = (titleChars[3].code xor 0x18).toChar()
            // Interned like the trace string, this becomes the second argument of the call below.
            val strIntern = String(titleChars).intern()
            val charArray = CharArray(8)
            // Slot 5 seeds all eight characters, and the XOR removes the high byte that 0x13d4 and
            // 0x13a0 share. Slot 1 is filled last because it reads slot 6, which is itself derived
            // from slot 5.
            charArray[5] = (0x13d4 xor 0x13a0).toChar()
            charArray[4] = (charArray[5].code xor 0x1d).toChar()
            charArray[7] = (charArray[5].code xor 0x11).toChar()
            charArray[0] = (charArray[5].code xor 7).toChar()
            charArray[6] = (charArray[5].code xor 0x18).toChar()
            charArray[3] = (charArray[0].code xor 7).toChar()
            charArray[2] = (charArray[3].code xor 0x16).toChar()
            charArray[1] = (charArray[6].code xor 0x19).toChar()
            // Every invocation that does not skip makes exactly this call. It passes null, the
            // five-character string, the eight-character string and true, then the composer and
            // the ints 3504 and 1 unchanged.
            RbClubEmptyScreen(null, strIntern, String(charArray).intern(), true, composer, 3504, 1)
            // Closes the trace section opened above, and the same guard keeps traceEventEnd from
            // running when no trace is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }) as Function2<Composer, Int, Unit>
}

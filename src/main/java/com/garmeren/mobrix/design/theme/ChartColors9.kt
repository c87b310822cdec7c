/*
 * Supplies the chart color from the unified design-system colors as a function value that takes a
 * Composer and a change mask and returns a Color. Each call opens a replaceable group and, when
 * tracing is active, brackets the lookup with trace start and end events. It then reads the
 * composition local and closes the group before returning the color. A single shared instance
 * lives in the companion.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

@OptIn(InternalComposeApi::class)
internal class ChartColors9 : (Composer?, Int) -> Color {

    /**
     * changed is only forwarded to traceEventStart; composer must be non-null, since the !! throws
     * NullPointerException on null.
     */
    override fun invoke(composer: Composer?, changed: Int): Color {
        // The group key matches the key later given to traceEventStart, and this start must be
        // paired with the endReplaceGroup call before the return.
        composer!!.startReplaceGroup(84026822)
        // The trace name is assembled only while tracing is active, so untraced calls skip
        // building the 78-character array.
        if (isTraceInProgress()) {
            // Trace section name, assembled at runtime
            val cs = CharArray(78)
            // Every other entry is an xor of an entry assigned earlier, so these statements depend
            // on their order: a CharArray starts filled with zero chars, and reading an entry
            // before it is set would silently use zero.
            cs[0] = (0xffffc92b.toInt() xor 0xffffc948.toInt()).toChar()
            cs[65] = (cs[0].code xor 0x20).toChar()
            cs[26] = (cs[0].code xor 0x4d).toChar()
            cs[37] = (cs[0].code xor 0xe).toChar()
            cs[44] = (cs[0].code xor 0x17).toChar()
            cs[67] = (cs[26].code xor 0x42).toChar()
            cs[52] = (cs[37].code xor 0x51).toChar()
            cs[18] = (cs[37].code xor 1).toChar()
            cs[31] = (cs[26].code xor 0x49).toChar()
            cs[40] = (cs[0].code xor 0x20).toChar()
            cs[57] = (cs[37].code xor 0x14).toChar()
            // An xor with 0 copies the source unchanged, so cs[8] ends up equal to cs[44].
            cs[8] = (cs[44].code xor 0).toChar()
            cs[16] = (cs[18].code xor 2).toChar()
            cs[47] = (cs[16].code xor 2).toChar()
            cs[17] = (cs[8].code xor 0x15).toChar()
            cs[13] = (cs[40].code xor 0x37).toChar()
            cs[20] = (cs[0].code xor 0xe).toChar()
            cs[75] = (cs[31].code xor 0x5e).toChar()
            cs[76] = (cs[17].code xor 0x53).toChar()
            cs[12] = (cs[17].code xor 0).toChar()
            cs[9] = (cs[47].code xor 9).toChar()
            cs[19] = (cs[12].code xor 0x4f).toChar()
            cs[73] = (cs[76].code xor 8).toChar()
            cs[50] = (cs[76].code xor 0x41).toChar()
            cs[33] = (cs[47].code xor 0x42).toChar()
            cs[49] = (cs[57].code xor 0xb).toChar()
            cs[27] = (cs[49].code xor 0x16).toChar()
            cs[29] = (cs[16].code xor 0x1d).toChar()
            cs[30] = (cs[18].code xor 5).toChar()
            cs[46] = (cs[40].code xor 0x2c).toChar()
            cs[6] = (cs[16].code xor 7).toChar()
            cs[43] = (cs[17].code xor 0x13).toChar()
            cs[34] = (cs[75].code xor 0x4d).toChar()
            cs[24] = (cs[57].code xor 0x10).toChar()
            cs[15] = (cs[26].code xor 0x41).toChar()
            cs[48] = (cs[9].code xor 0xa).toChar()
            cs[42] = (cs[8].code xor 0x15).toChar()
            cs[39] = (cs[12].code xor 0x4f).toChar()
            cs[14] = (cs[44].code xor 0x1d).toChar()
            cs[68] = (cs[8].code xor 0x1b).toChar()
            cs[41] = (cs[68].code xor 7).toChar()
            cs[38] = (cs[12].code xor 4).toChar()
            cs[71] = (cs[46].code xor 4).toChar()
            cs[51] = (cs[43].code xor 0x5c).toChar()
            cs[70] = (cs[44].code xor 0x5a).toChar()
            cs[28] = (cs[44].code xor 0x11).toChar()
            cs[11] = (cs[17].code xor 0xf).toChar()
            cs[61] = (cs[14].code xor 0x1a).toChar()
            cs[55] = (cs[9].code xor 0xa).toChar()
            cs[2] = (cs[68].code xor 2).toChar()
            cs[64] = (cs[43].code xor 0x5a).toChar()
            cs[74] = (cs[15].code xor 0x5e).toChar()
            cs[3] = (cs[31].code xor 0x49).toChar()
            cs[54] = (cs[12].code xor 0xf).toChar()
            cs[1] = (cs[70].code xor 0x41).toChar()
            cs[35] = (cs[40].code xor 0x2b).toChar()
            cs[62] = (cs[41].code xor 0x56).toChar()
            cs[25] = (cs[0].code xor 0x1b).toChar()
            cs[23] = (cs[14].code xor 0x1b).toChar()
            cs[72] = (cs[35].code xor 0x1c).toChar()
            cs[32] = (cs[42].code xor 0xf).toChar()
            cs[21] = (cs[41].code xor 7).toChar()
            cs[77] = (cs[24].code xor 0x40).toChar()
            cs[45] = (cs[19].code xor 0x6d).toChar()
            cs[4] = (cs[9].code xor 0x17).toChar()
            cs[36] = (cs[9].code xor 0).toChar()
            cs[60] = (cs[14].code xor 0x1c).toChar()
            cs[69] = (cs[0].code xor 0x11).toChar()
            cs[66] = (cs[77].code xor 0x46).toChar()
            cs[63] = (cs[26].code xor 0xe).toChar()
            cs[22] = (cs[42].code xor 3).toChar()
            cs[58] = (cs[34].code xor 0x19).toChar()
            cs[10] = (cs[43].code xor 0).toChar()
            cs[7] = (cs[58].code xor 3).toChar()
            cs[59] = (cs[35].code xor 7).toChar()
            cs[53] = (cs[60].code xor 0x14).toChar()
            cs[5] = (cs[18].code xor 0xe).toChar()
            cs[56] = (cs[42].code xor 0xf).toChar()
            // intern returns the pooled String for this content, so repeated traced calls pass the
            // same String instance.
            traceEventStart(84026822, changed, -1, String(cs).intern())
        }
        // Reads the current LocalUnifiedDesignSystemColors value through the composer, which is
        // whatever the nearest provider supplied, and takes its chartColor.
        val color = composer.consume(LocalUnifiedDesignSystemColors).chartColor
        // Tracing is queried again here rather than remembered from the earlier check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the group opened by startReplaceGroup; the color is kept in a local so the group
        // can be closed before returning.
        composer.endReplaceGroup()
        return color
    }

    companion object {
        /**
         * Created once, when the companion is initialized; the class has no fields, so every
         * caller shares this instance without sharing any mutable state.
         */
        val instance = ChartColors9()
    }
}

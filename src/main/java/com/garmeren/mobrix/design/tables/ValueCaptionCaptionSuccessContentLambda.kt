/*
 * Renders the caption content of a table cell in its success state. An instance captures one
 * `ListCellUDSTrailing.ValueCaptionCaptionSuccess` value. When Compose calls it with a
 * `PlaceholderContentParameter`, a `Composer` and a change mask, it draws `CaptionText` from the
 * captured text plus the visibility, alignment and style carried by the parameter. Calls enter
 * through `invoke`, which forwards to `renderLabel`. That method either skips its group or renders
 * inside a trace section named from the characters `decodeSecondString` builds. The captured value
 * is the only state, and it is read-only after construction.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextAlign
import kotlin.jvm.internal.Lambda

/**
 * The class extends `Lambda` with arity 3 and implements `Function3`, so an instance can be passed
 * wherever a three-argument content function taking the parameter, the composer and the change
 * mask is expected. The same captured value is reused on every call.
 */
internal class ValueCaptionCaptionSuccessContentLambda(
    private val success: ListCellUDSTrailing.ValueCaptionCaptionSuccess,
) : Lambda<Unit>(3), Function3<PlaceholderContentParameter, Composer?, Int, Unit> {
    /**
     * The method gets its result purely through side effects on the composer: it either tells the
     * composer to skip the rest of the group or emits a `CaptionText`. Either way it returns
     * `Unit`, so `invoke` has nothing to pass back beyond that.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun renderLabel(parameter: PlaceholderContentParameter, composer: Composer?, changed: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            // This is only reached when the composer also reports that it is skipping, so the
            // caption keeps what it emitted last time.
            composer.skipToGroupEnd()
        } else {
            // Tracing is checked separately before the start and before the end. While tracing is
            // off, no trace name is built and the decoding routine is never run.
            if (isTraceInProgress()) {
                // The name is rebuilt on every traced render. It is a new 148-character array
                // produced from a fixed integer argument, so its content is the same each time.
                val traceName = decodeSecondString((0x657bff12 xor 0xd53da1e) + 43)
                // `intern()` returns the pooled `String` instance for these characters, so
                // repeated traced renders hand the same instance to `traceEventStart`. The other
                // arguments are the fixed key `-176095419`, the incoming mask and `-1`.
                traceEventStart(-176095419, changed, -1, String(traceName).intern())
            }
            // The three values are read into locals in the order visibility, alignment, style,
            // then passed to `CaptionText` in a different order together with the captured text.
            val visible = parameter.visible
            val align: TextAlign = parameter.textAlign
            val textStyle = parameter.textStyle
            // The state argument is always `DangerSuccess.Success`, so this lambda cannot draw any
            // other kind of caption. The composer received here is passed on as is, along with the
            // fixed trailing integers.
            CaptionText(
                success.text, visible, DangerSuccess.Success, align, 0, textStyle, composer, 384, 16
            )
            // This closes the section opened above only if tracing is still in progress at this
            // point.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * This is the `Function3` entry point that callers use. It forwards the three arguments in the
     * same order and returns whatever `renderLabel` returns.
     */
    override fun invoke(p1: PlaceholderContentParameter, p2: Composer?, p3: Int) =
        renderLabel(p1, p2, p3)

    /**
     * The method fills a fresh array by a fixed chain of xor steps and returns it. The whole
     * content depends only on `encryptedHex`, so equal arguments give equal arrays.
     */
    private fun decodeSecondString(encryptedHex: Int): CharArray {
        // A new array is allocated on every call and returned to the caller, so nothing is shared
        // between calls.
        val decryptedChars = CharArray(148)
        // Slot 99 is the root of the chain and the only slot that reads the argument. Every later
        // line xors a slot that was already assigned above it with a constant.
        decryptedChars[99] = (0x2558 xor encryptedHex).toChar()
        // This step flips only bit 0 of slot 99. For example, a code of `0x40` in slot 99 would
        // give `0x41` here.
        decryptedChars[11] = (decryptedChars[99].code xor 0x0001).toChar()
        decryptedChars[13] = (decryptedChars[11].code xor 0x001A).toChar()
        decryptedChars[57] = (decryptedChars[99].code xor 0x0006).toChar()
        decryptedChars[41] = (decryptedChars[99].code xor 0x0023).toChar()
        decryptedChars[126] = (decryptedChars[13].code xor 0x0011).toChar()
        decryptedChars[77] = (decryptedChars[41].code xor 0x0025).toChar()
        decryptedChars[49] = (decryptedChars[126].code xor 0x0030).toChar()
        decryptedChars[65] = (decryptedChars[11].code xor 0x000B).toChar()
        decryptedChars[21] = (decryptedChars[11].code xor 0x0001).toChar()
        decryptedChars[8] = (decryptedChars[126].code xor 0x0011).toChar()
        decryptedChars[42] = (decryptedChars[21].code xor 0x0006).toChar()
        decryptedChars[76] = (decryptedChars[65].code xor 0x0011).toChar()
        decryptedChars[128] = (decryptedChars[42].code xor 0x0005).toChar()
        decryptedChars[117] = (decryptedChars[99].code xor 0x001C).toChar()
        decryptedChars[124] = (decryptedChars[128].code xor 0x0018).toChar()
        decryptedChars[38] = (decryptedChars[65].code xor 0x0000).toChar()
        decryptedChars[1] = (decryptedChars[124].code xor 0x001B).toChar()
        decryptedChars[5] = (decryptedChars[49].code xor 0x0037).toChar()
        decryptedChars[103] = (decryptedChars[99].code xor 0x0000).toChar()
        decryptedChars[92] = (decryptedChars[117].code xor 0x0016).toChar()
        decryptedChars[112] = (decryptedChars[128].code xor 0x0002).toChar()
        decryptedChars[39] = (decryptedChars[42].code xor 0x001A).toChar()
        decryptedChars[68] = (decryptedChars[103].code xor 0x001F).toChar()
        decryptedChars[51] = (decryptedChars[65].code xor 0x0036).toChar()
        decryptedChars[73] = (decryptedChars[99].code xor 0x002C).toChar()
        decryptedChars[136] = (decryptedChars[42].code xor 0x0005).toChar()
        decryptedChars[129] = (decryptedChars[126].code xor 0x0030).toChar()
        decryptedChars[24] = (decryptedChars[76].code xor 0x001D).toChar()
        decryptedChars[23] = (decryptedChars[128].code xor 0x001E).toChar()
        decryptedChars[15] = (decryptedChars[99].code xor 0x0000).toChar()
        // The order of these lines matters. Each one reads a slot written earlier, so moving a
        // line above the line that fills its source would make it read the array's default
        // character instead.
        decryptedChars[106] = (decryptedChars[38].code xor 0x005B).toChar()
        decryptedChars[104] = (decryptedChars[5].code xor 0x0017).toChar()
        decryptedChars[115] = (decryptedChars[41].code xor 0x0023).toChar()
        decryptedChars[139] = (decryptedChars[42].code xor 0x000E).toChar()
        decryptedChars[74] = (decryptedChars[106].code xor 0x005F).toChar()
        decryptedChars[96] = (decryptedChars[115].code xor 0x0053).toChar()
        decryptedChars[67] = (decryptedChars[106].code xor 0x005F).toChar()
        decryptedChars[20] = (decryptedChars[77].code xor 0x0004).toChar()
        decryptedChars[4] = (decryptedChars[92].code xor 0x0017).toChar()
        decryptedChars[71] = (decryptedChars[51].code xor 0x003C).toChar()
        decryptedChars[127] = (decryptedChars[5].code xor 0x000E).toChar()
        decryptedChars[28] = (decryptedChars[65].code xor 0x0000).toChar()
        decryptedChars[143] = (decryptedChars[68].code xor 0x004A).toChar()
        decryptedChars[25] = (decryptedChars[103].code xor 0x0017).toChar()
        decryptedChars[26] = (decryptedChars[139].code xor 0x0049).toChar()
        decryptedChars[64] = (decryptedChars[76].code xor 0x0001).toChar()
        decryptedChars[141] = (decryptedChars[8].code xor 0x001F).toChar()
        decryptedChars[134] = (decryptedChars[103].code xor 0x000E).toChar()
        decryptedChars[85] = (decryptedChars[134].code xor 0x0012).toChar()
        decryptedChars[62] = (decryptedChars[103].code xor 0x000E).toChar()
        decryptedChars[90] = (decryptedChars[73].code xor 0x002D).toChar()
        decryptedChars[133] = (decryptedChars[136].code xor 0x001E).toChar()
        decryptedChars[81] = (decryptedChars[4].code xor 0x0007).toChar()
        decryptedChars[59] = (decryptedChars[90].code xor 0x0009).toChar()
        decryptedChars[27] = (decryptedChars[133].code xor 0x0016).toChar()
        decryptedChars[16] = (decryptedChars[129].code xor 0x003B).toChar()
        decryptedChars[111] = (decryptedChars[77].code xor 0x0006).toChar()
        decryptedChars[97] = (decryptedChars[62].code xor 0x0000).toChar()
        decryptedChars[18] = (decryptedChars[49].code xor 0x0039).toChar()
        decryptedChars[131] = (decryptedChars[103].code xor 0x003C).toChar()
        decryptedChars[138] = (decryptedChars[106].code xor 0x0050).toChar()
        decryptedChars[12] = (decryptedChars[112].code xor 0x000F).toChar()
        decryptedChars[80] = (decryptedChars[141].code xor 0x0038).toChar()
        decryptedChars[83] = (decryptedChars[134].code xor 0x0002).toChar()
        decryptedChars[56] = (decryptedChars[76].code xor 0x0018).toChar()
        decryptedChars[113] = (decryptedChars[38].code xor 0x001C).toChar()
        decryptedChars[105] = (decryptedChars[143].code xor 0x0049).toChar()
        decryptedChars[82] = (decryptedChars[99].code xor 0x000C).toChar()
        decryptedChars[70] = (decryptedChars[83].code xor 0x000A).toChar()
        decryptedChars[61] = (decryptedChars[113].code xor 0x002F).toChar()
        decryptedChars[44] = (decryptedChars[81].code xor 0x0001).toChar()
        decryptedChars[89] = (decryptedChars[126].code xor 0x000A).toChar()
        decryptedChars[40] = (decryptedChars[90].code xor 0x0040).toChar()
        decryptedChars[88] = (decryptedChars[28].code xor 0x0006).toChar()
        decryptedChars[122] = (decryptedChars[90].code xor 0x0007).toChar()
        decryptedChars[52] = (decryptedChars[70].code xor 0x003D).toChar()
        decryptedChars[34] = (decryptedChars[133].code xor 0x0006).toChar()
        decryptedChars[116] = (decryptedChars[18].code xor 0x0019).toChar()
        decryptedChars[114] = (decryptedChars[39].code xor 0x001E).toChar()
        decryptedChars[91] = (decryptedChars[133].code xor 0x0006).toChar()
        decryptedChars[32] = (decryptedChars[16].code xor 0x0000).toChar()
        decryptedChars[107] = (decryptedChars[25].code xor 0x0056).toChar()
        decryptedChars[118] = (decryptedChars[97].code xor 0x005F).toChar()
        decryptedChars[3] = (decryptedChars[15].code xor 0x0041).toChar()
        decryptedChars[19] = (decryptedChars[141].code xor 0x0045).toChar()
        decryptedChars[7] = (decryptedChars[122].code xor 0x0007).toChar()
        decryptedChars[130] = (decryptedChars[41].code xor 0x0008).toChar()
        decryptedChars[55] = (decryptedChars[118].code xor 0x0057).toChar()
        decryptedChars[69] = (decryptedChars[16].code xor 0x001A).toChar()
        decryptedChars[63] = (decryptedChars[129].code xor 0x0039).toChar()
        decryptedChars[100] = (decryptedChars[11].code xor 0x0000).toChar()
        decryptedChars[78] = (decryptedChars[24].code xor 0x0006).toChar()
        decryptedChars[119] = (decryptedChars[74].code xor 0x0041).toChar()
        decryptedChars[47] = (decryptedChars[113].code xor 0x0015).toChar()
        decryptedChars[46] = (decryptedChars[124].code xor 0x0011).toChar()
        decryptedChars[54] = (decryptedChars[28].code xor 0x0004).toChar()
        decryptedChars[29] = (decryptedChars[73].code xor 0x0030).toChar()
        decryptedChars[87] = (decryptedChars[55].code xor 0x0047).toChar()
        decryptedChars[31] = (decryptedChars[143].code xor 0x005D).toChar()
        decryptedChars[53] = (decryptedChars[118].code xor 0x004C).toChar()
        decryptedChars[60] = (decryptedChars[105].code xor 0x005D).toChar()
        decryptedChars[109] = (decryptedChars[11].code xor 0x000F).toChar()
        decryptedChars[6] = (decryptedChars[116].code xor 0x001C).toChar()
        decryptedChars[123] = (decryptedChars[103].code xor 0x001C).toChar()
        decryptedChars[125] = (decryptedChars[39].code xor 0x0030).toChar()
        decryptedChars[36] = (decryptedChars[69].code xor 0x0016).toChar()
        decryptedChars[2] = (decryptedChars[53].code xor 0x001F).toChar()
        decryptedChars[144] = (decryptedChars[131].code xor 0x006A).toChar()
        decryptedChars[58] = (decryptedChars[138].code xor 0x0000).toChar()
        decryptedChars[14] = (decryptedChars[7].code xor 0x0007).toChar()
        decryptedChars[108] = (decryptedChars[55].code xor 0x0055).toChar()
        decryptedChars[142] = (decryptedChars[36].code xor 0x0016).toChar()
        decryptedChars[120] = (decryptedChars[6].code xor 0x0041).toChar()
        decryptedChars[75] = (decryptedChars[82].code xor 0x0013).toChar()
        decryptedChars[17] = (decryptedChars[1].code xor 0x000E).toChar()
        decryptedChars[135] = (decryptedChars[88].code xor 0x000A).toChar()
        decryptedChars[98] = (decryptedChars[97].code xor 0x000F).toChar()
        decryptedChars[140] = (decryptedChars[136].code xor 0x0042).toChar()
        decryptedChars[102] = (decryptedChars[96].code xor 0x0051).toChar()
        decryptedChars[22] = (decryptedChars[46].code xor 0x0007).toChar()
        decryptedChars[101] = (decryptedChars[5].code xor 0x001B).toChar()
        decryptedChars[43] = (decryptedChars[55].code xor 0x001A).toChar()
        decryptedChars[86] = (decryptedChars[136].code xor 0x001F).toChar()
        decryptedChars[95] = (decryptedChars[64].code xor 0x005B).toChar()
        decryptedChars[137] = (decryptedChars[92].code xor 0x000C).toChar()
        decryptedChars[94] = (decryptedChars[86].code xor 0x0007).toChar()
        decryptedChars[79] = (decryptedChars[51].code xor 0x003D).toChar()
        decryptedChars[110] = (decryptedChars[36].code xor 0x000C).toChar()
        decryptedChars[50] = (decryptedChars[61].code xor 0x0012).toChar()
        decryptedChars[33] = (decryptedChars[92].code xor 0x004B).toChar()
        decryptedChars[45] = (decryptedChars[13].code xor 0x0037).toChar()
        decryptedChars[72] = (decryptedChars[16].code xor 0x0000).toChar()
        decryptedChars[9] = (decryptedChars[114].code xor 0x0008).toChar()
        decryptedChars[146] = (decryptedChars[124].code xor 0x0042).toChar()
        decryptedChars[30] = (decryptedChars[73].code xor 0x002A).toChar()
        decryptedChars[0] = (decryptedChars[56].code xor 0x000F).toChar()
        decryptedChars[48] = (decryptedChars[71].code xor 0x0003).toChar()
        decryptedChars[37] = (decryptedChars[21].code xor 0x0003).toChar()
        decryptedChars[147] = (decryptedChars[4].code xor 0x005B).toChar()
        decryptedChars[145] = (decryptedChars[73].code xor 0x007B).toChar()
        decryptedChars[84] = (decryptedChars[110].code xor 0x000B).toChar()
        decryptedChars[35] = (decryptedChars[88].code xor 0x0002).toChar()
        decryptedChars[66] = (decryptedChars[122].code xor 0x002A).toChar()
        decryptedChars[132] = (decryptedChars[22].code xor 0x0036).toChar()
        decryptedChars[10] = (decryptedChars[81].code xor 0x0007).toChar()
        decryptedChars[93] = (decryptedChars[123].code xor 0x001D).toChar()
        // This is the last assignment, and it reads slot 58, which was set earlier in the chain.
        decryptedChars[121] = (decryptedChars[58].code xor 0x0022).toChar()

        // The result is the raw array, not a `String`. The trace call wraps it in a `String` and
        // interns it before use.
        return decryptedChars
    }
}

/*
 * Wraps WidgetsSettingsViewModel.setWidgetEnabled as a bound one-argument Boolean callback. The
 * constructor hands arity 1, the receiver, OWNER and two companion-built strings to
 * FunctionReferenceImpl. invoke casts the receiver back and forwards the flag. The companion
 * values exist once the class is initialized, so the super constructor call can read them.
 */
package com.evnorix.rbcz.composable.feature.settings

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 must match Function1. The receiver is checked only by the cast in invoke, which throws
 * ClassCastException for any type other than WidgetsSettingsViewModel.
 */
internal class WidgetEnabledReference(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    OWNER,
    NAME,
    SIGNATURE,
    0
), Function1<Boolean, Unit> {
    companion object {
        /**
         * This is the owner given to the base class. It is the same type that invoke casts the
         * receiver to, so both must change together.
         */
        private val OWNER: java.lang.Class<WidgetsSettingsViewModel> = WidgetsSettingsViewModel::class.java
        private val SIGNATURE: String = run {
            // The 31 slots are filled by XOR steps. The next line seeds one slot from two
            // constants, and later steps derive chars from slots already set, so reordering these
            // lines changes the text.
            var chars = CharArray(31)
            chars[25] = (22160 xor 22261).toChar()
            chars[18] = (chars[25].code xor 0).toChar()
            chars[5] = (chars[25].code xor 10).toChar()
            chars[1] = (chars[5].code xor 10).toChar()
            chars[2] = (chars[5].code xor 27).toChar()
            chars[13] = (chars[25].code xor 17).toChar()
            chars[11] = (chars[13].code xor 1).toChar()
            chars[23] = (chars[18].code xor 6).toChar()
            chars[3] = (chars[13].code xor 39).toChar()
            chars[7] = (chars[13].code xor 53).toChar()
            chars[17] = (chars[13].code xor 22).toChar()
            chars[4] = (chars[23].code xor 11).toChar()
            chars[6] = (chars[2].code xor 3).toChar()
            chars[0] = (chars[13].code xor 7).toChar()
            chars[9] = (chars[4].code xor 11).toChar()
            chars[30] = (chars[7].code xor 23).toChar()
            chars[8] = (chars[4].code xor 11).toChar()
            chars[28] = (chars[13].code xor 46).toChar()
            chars[16] = (chars[23].code xor 14).toChar()
            chars[22] = (chars[3].code xor 54).toChar()
            chars[21] = (chars[8].code xor 11).toChar()
            chars[10] = (chars[9].code xor 12).toChar()
            chars[24] = (chars[10].code xor 4).toChar()
            chars[29] = (chars[8].code xor 74).toChar()
            chars[19] = (chars[17].code xor 16).toChar()
            chars[14] = (chars[9].code xor 45).toChar()
            chars[12] = (chars[1].code xor 11).toChar()
            chars[27] = (chars[3].code xor 123).toChar()
            chars[15] = (chars[14].code xor 59).toChar()
            chars[26] = (chars[10].code xor 11).toChar()
            chars[20] = (chars[17].code xor 33).toChar()
            // Interned so that repeated copies of the text resolve to one pooled instance.
            String(chars).intern()
        }
        private val NAME: String = run {
            // A 27-slot buffer filled the same way, seeded from the constant pair on the next
            // line.
            var chars = CharArray(27)
            chars[7] = (18515 xor 18450).toChar()
            chars[9] = (chars[7].code xor 34).toChar()
            chars[18] = (chars[7].code xor 36).toChar()
            chars[24] = (chars[7].code xor 42).toChar()
            chars[6] = (chars[18].code xor 18).toChar()
            chars[2] = (chars[9].code xor 23).toChar()
            chars[16] = (chars[9].code xor 14).toChar()
            chars[13] = (chars[9].code xor 23).toChar()
            chars[23] = (chars[9].code xor 0).toChar()
            chars[1] = (chars[23].code xor 6).toChar()
            chars[14] = (chars[23].code xor 45).toChar()
            chars[11] = (chars[13].code xor 1).toChar()
            chars[17] = (chars[13].code xor 22).toChar()
            chars[19] = (chars[16].code xor 31).toChar()
            chars[4] = (chars[14].code xor 38).toChar()
            chars[5] = (chars[17].code xor 13).toChar()
            chars[8] = (chars[11].code xor 22).toChar()
            chars[26] = (chars[9].code xor 7).toChar()
            chars[10] = (chars[16].code xor 2).toChar()
            chars[3] = (chars[26].code xor 55).toChar()
            chars[12] = (chars[17].code xor 12).toChar()
            chars[22] = (chars[11].code xor 16).toChar()
            chars[15] = (chars[22].code xor 16).toChar()
            chars[25] = (chars[7].code xor 36).toChar()
            chars[0] = (chars[12].code xor 29).toChar()
            chars[20] = (chars[22].code xor 38).toChar()
            chars[21] = (chars[3].code xor 59).toChar()
            String(chars).intern()
        }
    }

    /**
     * Forwards p1 unchanged. setWidgetEnabled decides what the flag does to the widget state.
     */
    override fun invoke(p1: Boolean) {
        (receiver as WidgetsSettingsViewModel).setWidgetEnabled(p1)
    }

}

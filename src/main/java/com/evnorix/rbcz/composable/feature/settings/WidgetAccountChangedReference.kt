/*
 * Wraps WidgetsSettingsViewModel.setWidgetAccount as a bound two-argument function value, so a
 * caller can pass an (Int, BankAccount?) callback without holding the view model type. The
 * constructor passes arity 2, the bound receiver, the owner class and two strings built in the
 * companion to FunctionReferenceImpl, which keeps them to describe the referenced member. Calling
 * invoke casts the stored receiver and forwards both arguments unchanged. The companion values are
 * set when the class is initialized, before any instance is built, so the super constructor call
 * can read them.
 */
package com.evnorix.rbcz.composable.feature.settings

import com.evnorix.rbcz.data.mch.model.BankAccount
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is typed Any, so a wrong type is not caught here. Only the cast in invoke fails,
 * with ClassCastException, and only when the callback first runs. The last argument passes flags
 * 0, and arity 2 must match Function2.
 */
internal class WidgetAccountChangedReference(
    receiver: Any
) : FunctionReferenceImpl(
    2,
    receiver,
    OWNER,
    NAME,
    SIGNATURE,
    0
), Function2<Int, BankAccount?, Unit> {
    companion object {
        /**
         * This is the owner class given to the base class. It is the same type that invoke casts
         * the receiver to, so the two must change together.
         */
        private val OWNER: java.lang.Class<WidgetsSettingsViewModel> = WidgetsSettingsViewModel::class.java
        private val SIGNATURE: String = run {
            var chars = CharArray(59)
            // The seed step takes the first char from an XOR of two constants. Later steps XOR a
            // slot that an earlier step filled with a small constant, so the order of these lines
            // matters and reordering them changes the resulting text.
            chars[32] = (0x4677 xor 0x4603).toChar()
            chars[58] = (chars[32].code xor 34).toChar()
            chars[27] = (chars[32].code xor 23).toChar()
            chars[56] = (chars[32].code xor 79).toChar()
            chars[54] = (chars[56].code xor 85).toChar()
            chars[21] = (chars[27].code xor 10).toChar()
            chars[19] = (chars[58].code xor 56).toChar()
            chars[14] = (chars[56].code xor 84).toChar()
            chars[52] = (chars[56].code xor 84).toChar()
            chars[42] = (chars[19].code xor 11).toChar()
            chars[3] = (chars[54].code xor 11).toChar()
            chars[40] = (chars[19].code xor 1).toChar()
            chars[35] = (chars[32].code xor 25).toChar()
            chars[7] = (chars[19].code xor 11).toChar()
            chars[12] = (chars[35].code xor 33).toChar()
            chars[13] = (chars[3].code xor 6).toChar()
            chars[9] = (chars[7].code xor 23).toChar()
            chars[30] = (chars[27].code xor 7).toChar()
            chars[31] = (chars[30].code xor 5).toChar()
            chars[6] = (chars[13].code xor 23).toChar()
            chars[15] = (chars[19].code xor 3).toChar()
            chars[38] = (chars[40].code xor 64).toChar()
            chars[11] = (chars[13].code xor 42).toChar()
            chars[0] = (chars[7].code xor 2).toChar()
            chars[1] = (chars[12].code xor 41).toChar()
            chars[33] = (chars[42].code xor 4).toChar()
            chars[47] = (chars[54].code xor 0).toChar()
            chars[25] = (chars[12].code xor 62).toChar()
            chars[29] = (chars[25].code xor 93).toChar()
            chars[5] = (chars[40].code xor 14).toChar()
            chars[24] = (chars[38].code xor 0).toChar()
            chars[23] = (chars[30].code xor 29).toChar()
            chars[2] = (chars[13].code xor 13).toChar()
            chars[4] = (chars[56].code xor 73).toChar()
            chars[50] = (chars[9].code xor 17).toChar()
            chars[34] = (chars[21].code xor 70).toChar()
            chars[18] = (chars[33].code xor 4).toChar()
            chars[22] = (chars[47].code xor 26).toChar()
            chars[26] = (chars[2].code xor 12).toChar()
            chars[49] = (chars[40].code xor 46).toChar()
            chars[46] = (chars[3].code xor 4).toChar()
            chars[10] = (chars[46].code xor 73).toChar()
            chars[37] = (chars[33].code xor 9).toChar()
            chars[28] = (chars[30].code xor 30).toChar()
            chars[20] = (chars[7].code xor 17).toChar()
            chars[39] = (chars[58].code xor 59).toChar()
            chars[53] = (chars[26].code xor 23).toChar()
            chars[45] = (chars[4].code xor 48).toChar()
            chars[48] = (chars[23].code xor 18).toChar()
            chars[41] = (chars[13].code xor 7).toChar()
            chars[36] = (chars[58].code xor 53).toChar()
            chars[8] = (chars[45].code xor 19).toChar()
            chars[43] = (chars[50].code xor 15).toChar()
            chars[16] = (chars[24].code xor 0).toChar()
            chars[57] = (chars[40].code xor 70).toChar()
            chars[51] = (chars[8].code xor 50).toChar()
            chars[17] = (chars[12].code xor 54).toChar()
            chars[44] = (chars[27].code xor 76).toChar()
            chars[55] = (chars[1].code xor 17).toChar()
            // intern returns the pooled instance, so an equal string built again shares one
            // object.
            String(chars).intern()
        }
        /**
         * Built the same way as SIGNATURE, over a 10-slot array, and seeded on the line after the
         * allocation.
         */
        private val NAME: String = run {
            var chars = CharArray(10)
            chars[7] = (0x2155 xor 0x2130).toChar()
            chars[6] = (chars[7].code xor 17).toChar()
            chars[2] = (chars[7].code xor 11).toChar()
            chars[1] = (chars[7].code xor 0).toChar()
            chars[3] = (chars[1].code xor 0).toChar()
            chars[4] = (chars[3].code xor 23).toChar()
            chars[5] = (chars[2].code xor 15).toChar()
            chars[8] = (chars[6].code xor 37).toChar()
            chars[9] = (chars[2].code xor 28).toChar()
            chars[0] = (chars[7].code xor 2).toChar()
            String(chars).intern()
        }
    }

    /**
     * p1 and p2 reach setWidgetAccount in the same order. A null p2 is passed through as is,
     * because the parameter type allows it.
     */
    override fun invoke(p1: Int, p2: BankAccount?) {
        (receiver as WidgetsSettingsViewModel).setWidgetAccount(p1, p2)
    }

}

/*
 * Adapts a DashboardViewModel into a one-argument callable taking a BannerItem. invoke forwards
 * the item to onBannerClick, which casts the bound receiver and calls trackBannerItem. Extending
 * FunctionReferenceImpl with arity 1 makes the object also describe that call reflectively, with
 * DashboardViewModel as owner plus a method name and JVM signature. The companion reconstructs
 * both strings per instance by filling a fresh CharArray through chained XOR assignments and
 * interning the result, so all instances share the same String objects.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass stores the receiver untyped, and it is cast to DashboardViewModel only when a
 * banner is handled. A wrong receiver therefore shows up as ClassCastException at click time
 * rather than at construction.
 */
internal class SavingAccountBannerTrack(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, DashboardViewModel::class.java, decodeName(), decodeSignature(), 0),
    (BannerItem) -> Any? {

    /**
     * Arity 1 in the constructor corresponds to this single BannerItem parameter. The override
     * returns Unit, which satisfies the function type's Any? result.
     */
    override fun invoke(p0: BannerItem) {
        onBannerClick(p0)
    }

    // 将 Banner 交给 DashboardViewModel 处理
    fun onBannerClick(bannerItem0: BannerItem) {
        (receiver as DashboardViewModel).trackBannerItem(bannerItem0)
    }

    private companion object {
        private fun nameDecodeBuffer(decodeCharArray: CharArray): String {
            decodeCharArray[11] = (0xFFFFEAD3.toInt() xor 0xFFFFEAA3.toInt()).toChar()
            decodeCharArray[7] = (2 xor decodeCharArray[11].code).toChar()
            decodeCharArray[10] = (3 xor decodeCharArray[11].code).toChar()
            decodeCharArray[12] = (0x1C xor decodeCharArray[11].code).toChar()
            decodeCharArray[1] = (0x1D xor decodeCharArray[10].code).toChar()
            decodeCharArray[0] = (0x1F xor decodeCharArray[11].code).toChar()
            decodeCharArray[6] = (0x17 xor decodeCharArray[7].code).toChar()
            decodeCharArray[3] = (0x12 xor decodeCharArray[10].code).toChar()
            decodeCharArray[5] = (0 xor decodeCharArray[1].code).toChar()
            decodeCharArray[8] = (0x21 xor decodeCharArray[6].code).toChar()
            decodeCharArray[4] = (11 xor decodeCharArray[6].code).toChar()
            decodeCharArray[13] = (0x13 xor decodeCharArray[7].code).toChar()
            decodeCharArray[9] = (7 xor decodeCharArray[4].code).toChar()
            decodeCharArray[14] = (0x10 xor decodeCharArray[9].code).toChar()
            decodeCharArray[2] = (0x2D xor decodeCharArray[0].code).toChar()
            // intern hands back the canonical pooled String for this name.
            val decodedName = String(decodeCharArray).intern()
            return decodedName
        }

        /**
         * Builds the 62-character signature the same way, seeded at index 58, which directly feeds
         * eleven other slots. Chains run several steps deep, for example 58 to 41 to 26 to 53 to
         * 21. Slot 21 then feeds 13, 6, 33 and 57, so changing one constant alters every character
         * derived from it.
         */
        private fun sigDecodeBuffer(decodeCharArray0: CharArray): String {
            decodeCharArray0[58] = (0xFFFFD839.toInt() xor 0xFFFFD854.toInt()).toChar()
            decodeCharArray0[17] = (14 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[46] = (8 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[34] = (9 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[4] = (13 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[3] = (12 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[5] = (15 xor decodeCharArray0[3].code).toChar()
            decodeCharArray0[56] = (25 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[8] = (0x30 xor decodeCharArray0[56].code).toChar()
            decodeCharArray0[41] = (5 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[40] = (14 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[26] = (0x1C xor decodeCharArray0[41].code).toChar()
            decodeCharArray0[0] = (2 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[9] = (4 xor decodeCharArray0[58].code).toChar()
            // XOR with 0 makes slot 37 an exact copy of slot 3.
            decodeCharArray0[37] = (0 xor decodeCharArray0[3].code).toChar()
            decodeCharArray0[48] = (0x4E xor decodeCharArray0[37].code).toChar()
            decodeCharArray0[14] = (0x18 xor decodeCharArray0[37].code).toChar()
            decodeCharArray0[36] = (0x17 xor decodeCharArray0[40].code).toChar()
            decodeCharArray0[54] = (0x11 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[39] = (14 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[29] = (6 xor decodeCharArray0[36].code).toChar()
            decodeCharArray0[53] = (0x11 xor decodeCharArray0[26].code).toChar()
            decodeCharArray0[20] = (0x42 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[31] = (0x17 xor decodeCharArray0[36].code).toChar()
            decodeCharArray0[44] = (2 xor decodeCharArray0[39].code).toChar()
            decodeCharArray0[21] = (0x1F xor decodeCharArray0[53].code).toChar()
            decodeCharArray0[42] = (0x5B xor decodeCharArray0[36].code).toChar()
            decodeCharArray0[49] = (0x2D xor decodeCharArray0[0].code).toChar()
            decodeCharArray0[55] = (0x3B xor decodeCharArray0[29].code).toChar()
            decodeCharArray0[27] = (0x56 xor decodeCharArray0[42].code).toChar()
            decodeCharArray0[13] = (0x1B xor decodeCharArray0[21].code).toChar()
            decodeCharArray0[15] = (0x4B xor decodeCharArray0[31].code).toChar()
            decodeCharArray0[50] = (0x13 xor decodeCharArray0[29].code).toChar()
            decodeCharArray0[7] = (0x5A xor decodeCharArray0[15].code).toChar()
            decodeCharArray0[6] = (0x1F xor decodeCharArray0[21].code).toChar()
            decodeCharArray0[38] = (0x4B xor decodeCharArray0[34].code).toChar()
            decodeCharArray0[59] = (0x5A xor decodeCharArray0[50].code).toChar()
            decodeCharArray0[10] = (0x3A xor decodeCharArray0[55].code).toChar()
            decodeCharArray0[60] = (0x5B xor decodeCharArray0[7].code).toChar()
            decodeCharArray0[61] = (18 xor decodeCharArray0[8].code).toChar()
            decodeCharArray0[11] = (0x4B xor decodeCharArray0[59].code).toChar()
            decodeCharArray0[18] = (14 xor decodeCharArray0[3].code).toChar()
            decodeCharArray0[28] = (0x6B xor decodeCharArray0[8].code).toChar()
            decodeCharArray0[51] = (0x1D xor decodeCharArray0[10].code).toChar()
            decodeCharArray0[19] = (0x42 xor decodeCharArray0[38].code).toChar()
            decodeCharArray0[35] = (2 xor decodeCharArray0[17].code).toChar()
            decodeCharArray0[45] = (0x2D xor decodeCharArray0[55].code).toChar()
            decodeCharArray0[57] = (0x1F xor decodeCharArray0[21].code).toChar()
            decodeCharArray0[16] = (0x3C xor decodeCharArray0[11].code).toChar()
            decodeCharArray0[33] = (0x55 xor decodeCharArray0[21].code).toChar()
            decodeCharArray0[52] = (3 xor decodeCharArray0[58].code).toChar()
            decodeCharArray0[12] = (0x1C xor decodeCharArray0[11].code).toChar()
            decodeCharArray0[22] = (0x1C xor decodeCharArray0[27].code).toChar()
            decodeCharArray0[32] = (20 xor decodeCharArray0[4].code).toChar()
            decodeCharArray0[47] = (0x15 xor decodeCharArray0[27].code).toChar()
            decodeCharArray0[23] = (0x1E xor decodeCharArray0[11].code).toChar()
            decodeCharArray0[24] = (6 xor decodeCharArray0[54].code).toChar()
            decodeCharArray0[43] = (3 xor decodeCharArray0[51].code).toChar()
            decodeCharArray0[25] = (7 xor decodeCharArray0[4].code).toChar()
            decodeCharArray0[2] = (0x21 xor decodeCharArray0[40].code).toChar()
            decodeCharArray0[30] = (24 xor decodeCharArray0[32].code).toChar()
            decodeCharArray0[1] = (13 xor decodeCharArray0[17].code).toChar()
            // intern lets each new instance reuse one pooled signature String.
            val decodedSignature = String(decodeCharArray0).intern()
            return decodedSignature
        }

        fun decodeName(): String {
            return nameDecodeBuffer(CharArray(15))
        }

        /**
         * 62 covers signature indices 0..61, following the same sizing rule as the name.
         */
        fun decodeSignature(): String {
            return sigDecodeBuffer(CharArray(62))
        }
    }
}

/*
 * Wraps a call to DashboardViewModel.trackBannerItem as a one-argument function object bound to a
 * specific receiver, so it can be passed wherever a (BannerItem) -> Any? callback is expected. The
 * constructor hands FunctionReferenceImpl the arity, the bound receiver, the owner class and a
 * name and signature built at runtime, and the base class keeps them for reflection and equality
 * checks. invoke casts the stored receiver and forwards each item to it.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * boundReceiver is typed Any, but invoke casts it to DashboardViewModel. Passing any other object
 * fails with a ClassCastException only on the first call, not at construction.
 */
internal class TrackBannerItemReference(boundReceiver: Any) :
    FunctionReferenceImpl(
        1,
        boundReceiver,
        DashboardViewModel::class.java,
        run {
            /**
             * The callable name is built in a 15-slot array. The first entry comes from an XOR of
             * two integer literals, and each later entry is an XOR of a slot assigned earlier, so
             * the assignment order must be kept.
             */
            val chars = CharArray(15)
            chars[10] = (28077 xor 28126).toChar()
            chars[2] = (chars[10].code xor 49).toChar()
            chars[7] = (chars[2].code xor 48).toChar()
            chars[12] = (chars[7].code xor 30).toChar()
            chars[1] = (chars[12].code xor 2).toChar()
            chars[3] = (chars[7].code xor 19).toChar()
            chars[9] = (chars[3].code xor 8).toChar()
            chars[8] = (chars[7].code xor 54).toChar()
            chars[6] = (chars[1].code xor 11).toChar()
            chars[0] = (chars[1].code xor 1).toChar()
            chars[13] = (chars[1].code xor 15).toChar()
            chars[5] = (chars[13].code xor 15).toChar()
            chars[14] = (chars[2].code xor 59).toChar()
            chars[11] = (chars[0].code xor 31).toChar()
            chars[4] = (chars[11].code xor 30).toChar()
            /**
             * Interning yields one shared String instance for this text across every reference
             * created from this class.
             */
            String(chars).intern()
        },
        run {
            // The signature string is built the same way, in a 62-slot array. FunctionReference
            // equality compares owner, name, signature, flags and bound receiver, so two instances
            // bound to the same view model compare equal, and changing either string breaks that
            // match.
            val chars = CharArray(62)
            chars[46] = (-2249 xor -2222).toChar()
            chars[45] = (chars[46].code xor 1).toChar()
            chars[20] = (chars[45].code xor 75).toChar()
            chars[7] = (chars[46].code xor 23).toChar()
            chars[6] = (chars[45].code xor 1).toChar()
            chars[54] = (chars[20].code xor 93).toChar()
            chars[31] = (chars[20].code xor 76).toChar()
            chars[10] = (chars[46].code xor 22).toChar()
            chars[48] = (chars[31].code xor 76).toChar()
            chars[24] = (chars[54].code xor 6).toChar()
            chars[18] = (chars[46].code xor 10).toChar()
            chars[32] = (chars[54].code xor 8).toChar()
            chars[14] = (chars[48].code xor 86).toChar()
            chars[19] = (chars[24].code xor 25).toChar()
            chars[11] = (chars[54].code xor 2).toChar()
            chars[21] = (chars[46].code xor 31).toChar()
            chars[35] = (chars[19].code xor 12).toChar()
            chars[49] = (chars[6].code xor 39).toChar()
            chars[1] = (chars[11].code xor 30).toChar()
            chars[47] = (chars[35].code xor 13).toChar()
            chars[59] = (chars[11].code xor 75).toChar()
            chars[37] = (chars[11].code xor 17).toChar()
            chars[51] = (chars[35].code xor 15).toChar()
            chars[61] = (chars[1].code xor 56).toChar()
            chars[43] = (chars[18].code xor 2).toChar()
            chars[55] = (chars[45].code xor 45).toChar()
            chars[36] = (chars[45].code xor 16).toChar()
            chars[56] = (chars[47].code xor 24).toChar()
            chars[42] = (chars[54].code xor 93).toChar()
            chars[57] = (chars[19].code xor 8).toChar()
            chars[33] = (chars[55].code xor 102).toChar()
            chars[0] = (chars[48].code xor 64).toChar()
            chars[27] = (chars[33].code xor 86).toChar()
            chars[40] = (chars[55].code xor 42).toChar()
            chars[5] = (chars[0].code xor 1).toChar()
            chars[50] = (chars[47].code xor 13).toChar()
            chars[34] = (chars[54].code xor 22).toChar()
            chars[15] = (chars[21].code xor 82).toChar()
            chars[22] = (chars[51].code xor 11).toChar()
            chars[44] = (chars[49].code xor 45).toChar()
            chars[60] = (chars[33].code xor 6).toChar()
            chars[13] = (chars[37].code xor 0).toChar()
            chars[53] = (chars[48].code xor 74).toChar()
            chars[12] = (chars[32].code xor 22).toChar()
            chars[25] = (chars[7].code xor 27).toChar()
            chars[8] = (chars[40].code xor 39).toChar()
            chars[38] = (chars[46].code xor 74).toChar()
            chars[28] = (chars[33].code xor 0).toChar()
            chars[16] = (chars[14].code xor 53).toChar()
            chars[39] = (chars[27].code xor 20).toChar()
            chars[2] = (chars[35].code xor 35).toChar()
            chars[23] = (chars[48].code xor 65).toChar()
            chars[17] = (chars[36].code xor 23).toChar()
            chars[30] = (chars[31].code xor 1).toChar()
            chars[29] = (chars[12].code xor 30).toChar()
            chars[52] = (chars[29].code xor 28).toChar()
            chars[26] = (chars[49].code xor 54).toChar()
            chars[4] = (chars[8].code xor 42).toChar()
            chars[41] = (chars[19].code xor 5).toChar()
            chars[3] = (chars[60].code xor 72).toChar()
            chars[58] = (chars[42].code xor 66).toChar()
            chars[9] = (chars[56].code xor 29).toChar()
            String(chars).intern()
        },
        0
    ), Function1<BannerItem, Any?> {
    // The item is forwarded unchanged, and the receiver cast is repeated on each call. The Unit
    // result satisfies the Any? return type that Function1 declares here.
    override fun invoke(item: BannerItem) {
        (receiver as DashboardViewModel).trackBannerItem(item)
    }
}

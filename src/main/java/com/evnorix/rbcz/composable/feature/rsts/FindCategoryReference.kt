/*
 * Wraps the view model's category lookup as a one-argument function value. The constructor passes
 * FunctionReferenceImpl an arity of 1, the receiver, the owner class RstsDetailViewModel, a name
 * and a signature string, and flags 0. The name and signature come from the two private builders
 * below, which run once per instance. invoke sends the id string to the receiver and returns the
 * matching TransactionCategory, or null.
 */
package com.evnorix.rbcz.composable.feature.rsts

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to the view model's category lookup
internal class FindCategoryReference(
    viewModel: Any
) : FunctionReferenceImpl(
    1,
    viewModel,
    RstsDetailViewModel::class.java,
    buildReferenceName(),
    buildReferenceSignature(),
    0
), Function1<String, Any?> {
    /**
     * The return type narrows Function1's Any? to TransactionCategory?. The receiver is cast to
     * RstsDetailViewModel here, so any other object passed as viewModel throws ClassCastException
     * on the first call rather than at construction.
     */
    override fun invoke(p1: String): TransactionCategory? {
        // A null result from findCategoryById is passed back to the caller unchanged.
        return (this.receiver as RstsDetailViewModel).findCategoryById(p1)
    }
}

/**
 * Builds the reference name in a 15-slot char array. One slot is seeded from two constants. Every
 * other slot is the XOR of a slot assigned earlier with a constant.
 */
private fun buildReferenceName(): String {
    val cs = CharArray(15)
    // This seed is the root of the chain. Every later line reads slot 6 directly or reads a slot
    // that was derived from it.
    cs[6] = (0x48d4 xor 0x48b1).toChar()
    cs[8] = (cs[6].code xor 0xa).toChar()
    cs[9] = (cs[6].code xor 0x17).toChar()
    cs[10] = (cs[6].code xor 0x1c).toChar()
    cs[13] = (cs[6].code xor 0x2c).toChar()
    cs[14] = (cs[9].code xor 0x16).toChar()
    cs[4] = (cs[13].code xor 0x28).toChar()
    cs[7] = (cs[9].code xor 0x15).toChar()
    cs[5] = (cs[6].code xor 0x11).toChar()
    cs[3] = (cs[10].code xor 0x3a).toChar()
    cs[2] = (cs[13].code xor 0x3d).toChar()
    cs[11] = (cs[10].code xor 0x3b).toChar()
    cs[12] = (cs[4].code xor 0x18).toChar()
    cs[0] = (cs[9].code xor 0x15).toChar()
    cs[1] = (cs[4].code xor 4).toChar()
    // intern() returns the JVM's pooled instance, so equal names built by different instances
    // share one String object.
    return String(cs).intern()
}

/**
 * Builds the signature string in the same way as buildReferenceName, with 97 slots, each derived
 * by XOR from a slot assigned before it.
 */
private fun buildReferenceSignature(): String {
    val cs1 = CharArray(97)
    // Both literals exceed the Int range, so they are Long values. Their XOR is narrowed with
    // toInt() before toChar(), which keeps only the low 16 bits.
    cs1[36] = (0xfffff2dc xor 0xfffff2bf).toInt().toChar()
    cs1[44] = (cs1[36].code xor 0xa).toChar()
    cs1[25] = (cs1[44].code xor 0xe).toChar()
    cs1[51] = (cs1[25].code xor 0x1d).toChar()
    cs1[96] = (cs1[36].code xor 0x58).toChar()
    cs1[38] = (cs1[36].code xor 0xe).toChar()
    cs1[71] = (cs1[38].code xor 0x1d).toChar()
    cs1[52] = (cs1[44].code xor 0x46).toChar()
    cs1[41] = (cs1[96].code xor 0x5e).toChar()
    cs1[10] = (cs1[36].code xor 0x1a).toChar()
    cs1[35] = (cs1[25].code xor 0x2b).toChar()
    cs1[63] = (cs1[41].code xor 0xa).toChar()
    cs1[81] = (cs1[96].code xor 0x48).toChar()
    cs1[82] = (cs1[10].code xor 0x18).toChar()
    cs1[56] = (cs1[63].code xor 0xe).toChar()
    cs1[46] = (cs1[52].code xor 0x56).toChar()
    cs1[30] = (cs1[41].code xor 0xc).toChar()
    cs1[2] = (cs1[38].code xor 0x19).toChar()
    cs1[91] = (cs1[25].code xor 2).toChar()
    // XOR with 0 copies slot 2 unchanged into slot 55.
    cs1[55] = (cs1[2].code xor 0).toChar()
    cs1[21] = (cs1[52].code xor 0).toChar()
    cs1[89] = (cs1[41].code xor 4).toChar()
    cs1[45] = (cs1[51].code xor 0xe).toChar()
    cs1[77] = (cs1[44].code xor 0x3d).toChar()
    cs1[92] = (cs1[10].code xor 0x1e).toChar()
    cs1[39] = (cs1[21].code xor 0).toChar()
    cs1[75] = (cs1[45].code xor 0x11).toChar()
    cs1[90] = (cs1[52].code xor 0x5b).toChar()
    cs1[67] = (cs1[41].code xor 0x4a).toChar()
    cs1[48] = (cs1[96].code xor 0x49).toChar()
    cs1[58] = (cs1[55].code xor 0x19).toChar()
    cs1[87] = (cs1[92].code xor 9).toChar()
    cs1[3] = (cs1[21].code xor 0x6c).toChar()
    cs1[88] = (cs1[77].code xor 0x17).toChar()
    cs1[0] = (cs1[56].code xor 6).toChar()
    cs1[80] = (cs1[75].code xor 0xb).toChar()
    cs1[1] = (cs1[77].code xor 0x31).toChar()
    cs1[32] = (cs1[58].code xor 0xa).toChar()
    cs1[49] = (cs1[80].code xor 0xc).toChar()
    cs1[53] = (cs1[3].code xor 0x27).toChar()
    cs1[61] = (cs1[3].code xor 0x6c).toChar()
    cs1[18] = (cs1[53].code xor 5).toChar()
    cs1[28] = (cs1[2].code xor 0).toChar()
    cs1[22] = (cs1[39].code xor 0x43).toChar()
    cs1[40] = (cs1[82].code xor 0x1b).toChar()
    cs1[62] = (cs1[53].code xor 9).toChar()
    cs1[50] = (cs1[49].code xor 1).toChar()
    cs1[13] = (cs1[92].code xor 0x2e).toChar()
    cs1[20] = (cs1[90].code xor 0x15).toChar()
    cs1[79] = (cs1[35].code xor 0x2d).toChar()
    cs1[34] = (cs1[92].code xor 0x4e).toChar()
    cs1[64] = (cs1[22].code xor 8).toChar()
    cs1[37] = (cs1[1].code xor 0xa).toChar()
    cs1[70] = (cs1[81].code xor 0).toChar()
    cs1[31] = (cs1[61].code xor 0x41).toChar()
    cs1[42] = (cs1[39].code xor 0x41).toChar()
    cs1[93] = (cs1[89].code xor 0xe).toChar()
    cs1[6] = (cs1[81].code xor 0x16).toChar()
    cs1[60] = (cs1[56].code xor 9).toChar()
    cs1[11] = (cs1[67].code xor 0x6d).toChar()
    cs1[24] = (cs1[91].code xor 0xb).toChar()
    cs1[84] = (cs1[64].code xor 0x10).toChar()
    cs1[86] = (cs1[49].code xor 0xd).toChar()
    cs1[68] = (cs1[58].code xor 0x1f).toChar()
    cs1[27] = (cs1[48].code xor 0x21).toChar()
    cs1[73] = (cs1[86].code xor 1).toChar()
    cs1[5] = (cs1[21].code xor 0x5b).toChar()
    cs1[59] = (cs1[51].code xor 0x19).toChar()
    cs1[26] = (cs1[91].code xor 0x4a).toChar()
    cs1[43] = (cs1[68].code xor 6).toChar()
    cs1[19] = (cs1[64].code xor 0x12).toChar()
    cs1[29] = (cs1[56].code xor 0x13).toChar()
    cs1[54] = (cs1[59].code xor 2).toChar()
    cs1[78] = (cs1[77].code xor 0x26).toChar()
    cs1[4] = (cs1[77].code xor 0x35).toChar()
    cs1[65] = (cs1[79].code xor 4).toChar()
    cs1[76] = (cs1[41].code xor 0x4a).toChar()
    cs1[74] = (cs1[0].code xor 0x14).toChar()
    cs1[15] = (cs1[67].code xor 7).toChar()
    cs1[14] = (cs1[39].code xor 0x4b).toChar()
    cs1[95] = (cs1[0].code xor 0x1e).toChar()
    cs1[69] = (cs1[56].code xor 4).toChar()
    cs1[47] = (cs1[19].code xor 0x59).toChar()
    cs1[12] = (cs1[39].code xor 0x56).toChar()
    cs1[57] = (cs1[93].code xor 0x40).toChar()
    cs1[17] = (cs1[50].code xor 9).toChar()
    cs1[9] = (cs1[4].code xor 0x13).toChar()
    cs1[33] = (cs1[13].code xor 0x72).toChar()
    cs1[7] = (cs1[58].code xor 0xa).toChar()
    cs1[94] = (cs1[78].code xor 0).toChar()
    cs1[8] = (cs1[71].code xor 0x1f).toChar()
    cs1[23] = (cs1[59].code xor 2).toChar()
    cs1[66] = (cs1[86].code xor 3).toChar()
    cs1[72] = (cs1[54].code xor 0xe).toChar()
    cs1[83] = (cs1[60].code xor 0xb).toChar()
    cs1[16] = (cs1[50].code xor 0x2f).toChar()
    cs1[85] = (cs1[1].code xor 0xc).toChar()
    // The result is interned like the name, so every instance gets the same pooled signature
    // string.
    return String(cs1).intern()
}

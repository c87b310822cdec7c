/*
 * Holds two composable lambdas that each build a client-number screen by calling
 * rememberNavController and passing the controller to ClientNumberScreenContent along with text
 * arguments assembled at run time. Each text argument comes from a run block that fills a
 * CharArray slot by slot with XOR arithmetic, turns it into a String and interns it. The two
 * lambdas differ in the third argument: the first passes null, the second passes a six-character
 * string. Both end with false, false, and they share no state beyond what each composition
 * remembers for itself.
 */
package com.evnorix.rbcz.composable.feature.clientnumber

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * As an object, its two lambda properties are created once, when the object is initialized, and
 * every access returns those same instances.
 */
internal object ComposableSingletonsClientNumberScreenKt {
    /**
     * rememberNavController keeps its controller across recompositions of this lambda, but the
     * string blocks below run again on every recomposition. intern() then returns the pooled
     * instance equal to the rebuilt string, so repeated runs hand over the same String reference.
     */
    val firstScreenLambda: @Composable () -> Unit = {
        val navController = rememberNavController()
        ClientNumberScreenContent(
            navController,
            run {
                val chars = CharArray(10)
                chars[7] = (0x1db6 xor 0x1d81).toChar()
                // Every later slot reads a slot filled earlier, so the lines cannot be reordered.
                // Here chars[4] depends on chars[7], and chars[3] depends on chars[0], which
                // itself depends on chars[7].
                chars[4] = (chars[7].code xor 3).toChar()
                chars[2] = (chars[7].code xor 5).toChar()
                chars[1] = (chars[7].code xor 6).toChar()
                chars[0] = (chars[7].code xor 7).toChar()
                chars[3] = (chars[0].code xor 3).toChar()
                chars[5] = (chars[7].code xor 2).toChar()
                // Slots 6, 8 and 9 derive from chars[2] rather than the seed, forming a second
                // level of dependency. XOR with a constant under 0x10 changes only the low four
                // bits of that code.
                chars[9] = (chars[2].code xor 0xb).toChar()
                chars[8] = (chars[2].code xor 0xa).toChar()
                chars[6] = (chars[2].code xor 4).toChar()
                String(chars)
            }.intern(),
            null,
            run {
                // This block uses the same scheme over 73 slots. chars[46] is the seed, and every
                // index from 0 to 72 is filled from an earlier slot before String(chars) runs.
                val chars = CharArray(73)
                chars[46] = (0x43d3 xor 0x43b6).toChar()
                chars[6] = (chars[46].code xor 0x16).toChar()
                chars[65] = (chars[6].code xor 0x10).toChar()
                // Constants above 0xFF, such as 0x16e, flip bits outside the low byte, so
                // chars[10] differs from chars[65] in its upper bits too. chars[45], chars[42] and
                // chars[35] later XOR chars[10] with large constants again.
                chars[10] = (chars[65].code xor 0x16e).toChar()
                chars[33] = (chars[46].code xor 1).toChar()
                chars[4] = (chars[33].code xor 0xa).toChar()
                // XOR with 0 leaves the code unchanged, so chars[63] equals chars[4]. The same
                // holds for chars[12], chars[28], chars[14] and chars[48] further down.
                chars[63] = (chars[4].code xor 0).toChar()
                chars[12] = (chars[6].code xor 0).toChar()
                chars[24] = (chars[4].code xor 2).toChar()
                chars[54] = (chars[33].code xor 0xc).toChar()
                chars[34] = (chars[63].code xor 1).toChar()
                chars[16] = (chars[46].code xor 0x15).toChar()
                chars[36] = (chars[34].code xor 0x39).toChar()
                chars[45] = (chars[10].code xor 0x179).toChar()
                chars[42] = (chars[10].code xor 0x12d).toChar()
                chars[53] = (chars[34].code xor 0x86).toChar()
                chars[31] = (chars[34].code xor 0x82).toChar()
                chars[20] = (chars[34].code xor 0x1f).toChar()
                chars[41] = (chars[6].code xor 0x1c).toChar()
                chars[44] = (chars[46].code xor 0xb).toChar()
                chars[55] = (chars[65].code xor 0xc).toChar()
                chars[13] = (chars[46].code xor 9).toChar()
                chars[60] = (chars[13].code xor 7).toChar()
                chars[26] = (chars[24].code xor 0x10d).toChar()
                chars[47] = (chars[41].code xor 0x1d).toChar()
                chars[62] = (chars[65].code xor 0x15).toChar()
                chars[61] = (chars[36].code xor 0x39).toChar()
                chars[72] = (chars[20].code xor 0x4a).toChar()
                chars[2] = (chars[31].code xor 0x84).toChar()
                chars[66] = (chars[31].code xor 0x99).toChar()
                chars[27] = (chars[46].code xor 0xa).toChar()
                chars[25] = (chars[45].code xor 0x15).toChar()
                chars[51] = (chars[53].code xor 0x86).toChar()
                chars[59] = (chars[45].code xor 0x1a).toChar()
                chars[52] = (chars[4].code xor 0x18).toChar()
                chars[64] = (chars[24].code xor 5).toChar()
                chars[11] = (chars[63].code xor 0x83).toChar()
                chars[23] = (chars[59].code xor 6).toChar()
                chars[28] = (chars[52].code xor 0).toChar()
                chars[7] = (chars[51].code xor 4).toChar()
                // chars[11] is chars[63] xor 0x83, and chars[63] equals chars[4]. So chars[68],
                // which is chars[4] xor 0x83, always equals chars[11].
                chars[68] = (chars[4].code xor 0x83).toChar()
                chars[14] = (chars[55].code xor 0).toChar()
                chars[58] = (chars[46].code xor 4).toChar()
                chars[71] = (chars[63].code xor 0xb).toChar()
                chars[17] = (chars[4].code xor 0x1c).toChar()
                chars[22] = (chars[59].code xor 7).toChar()
                chars[1] = (chars[59].code xor 2).toChar()
                chars[0] = (chars[71].code xor 0x2e).toChar()
                chars[37] = (chars[54].code xor 9).toChar()
                chars[30] = (chars[37].code xor 0xf).toChar()
                chars[3] = (chars[17].code xor 0x17).toChar()
                chars[69] = (chars[22].code xor 0x49).toChar()
                // This line uses the same source and constant as chars[42], so slots 35 and 42
                // always hold the same character.
                chars[35] = (chars[10].code xor 0x12d).toChar()
                chars[70] = (chars[1].code xor 6).toChar()
                chars[9] = (chars[55].code xor 0x4f).toChar()
                chars[49] = (chars[55].code xor 0xa).toChar()
                chars[43] = (chars[47].code xor 0x3b).toChar()
                chars[21] = (chars[30].code xor 0x137).toChar()
                chars[15] = (chars[28].code xor 0x56).toChar()
                chars[57] = (chars[24].code xor 0xe).toChar()
                // chars[23] is also chars[59] xor 6, so slots 23 and 40 are always equal.
                chars[40] = (chars[59].code xor 6).toChar()
                // This matches the expression for chars[69], so slots 32 and 69 always hold the
                // same character.
                chars[32] = (chars[22].code xor 0x49).toChar()
                chars[29] = (chars[45].code xor 0x95).toChar()
                chars[38] = (chars[32].code xor 0x141).toChar()
                chars[5] = (chars[17].code xor 6).toChar()
                chars[67] = (chars[26].code xor 0x117).toChar()
                // chars[0] was chars[71] xor 0x2e, and XORing again with 0x2e cancels it.
                // chars[39] therefore equals chars[71].
                chars[39] = (chars[0].code xor 0x2e).toChar()
                chars[8] = (chars[67].code xor 0x9f).toChar()
                chars[48] = (chars[30].code xor 0).toChar()
                chars[18] = (chars[48].code xor 1).toChar()
                chars[19] = (chars[41].code xor 0x4f).toChar()
                chars[56] = (chars[24].code xor 0x4c).toChar()
                chars[50] = (chars[34].code xor 0x1b).toChar()
                // The finished 73-character string is interned and passed as the fourth argument,
                // right after the null third argument.
                String(chars)
            }.intern(),
            false,
            false
        )
    }

    /**
     * This builds the same screen as firstScreenLambda, with three strings of its own and a
     * six-character string in the third position instead of null.
     */
    val secondScreenLambda: @Composable () -> Unit = {
        val navController = rememberNavController()
        ClientNumberScreenContent(
            navController,
            run {
                // The seed sits at chars[3]. 0x3fda and 0x3fe9 share the high byte 0x3f, so the
                // seed code again stays below 0x100.
                val chars = CharArray(10)
                chars[3] = (0x3fda xor 0x3fe9).toChar()
                chars[6] = (chars[3].code xor 5).toChar()
                chars[0] = (chars[3].code xor 3).toChar()
                chars[9] = (chars[3].code xor 0xa).toChar()
                // chars[0] is chars[3] xor 3, and 3 xor 2 is 1. So chars[2] works out to chars[3]
                // xor 1.
                chars[2] = (chars[0].code xor 2).toChar()
                chars[5] = (chars[3].code xor 6).toChar()
                chars[4] = (chars[2].code xor 6).toChar()
                // chars[5] is chars[3] xor 6, and 6 xor 4 is 2. So chars[1] equals chars[3] xor 2.
                chars[1] = (chars[5].code xor 4).toChar()
                chars[8] = (chars[2].code xor 0xa).toChar()
                chars[7] = (chars[4].code xor 3).toChar()
                String(chars)
            }.intern(),
            run {
                // This block has six slots seeded at chars[2]. chars[0] and chars[1] come after
                // chars[3] and chars[4] because they read those two slots.
                val chars = CharArray(6)
                chars[2] = (0x26e2 xor 0x26d1).toChar()
                chars[3] = (chars[2].code xor 7).toChar()
                chars[4] = (chars[2].code xor 6).toChar()
                chars[0] = (chars[3].code xor 5).toChar()
                // chars[4] is chars[2] xor 6, and 6 xor 3 is 5. So chars[5] equals chars[2] xor 5.
                chars[5] = (chars[4].code xor 3).toChar()
                chars[1] = (chars[4].code xor 7).toChar()
                String(chars)
            }.intern(),
            run {
                // The seed sits at chars[9]. 0x4438 and 0x4418 share their high byte, so the seed
                // code is below 0x100, and the other 72 slots follow from it in the written order.
                val chars = CharArray(73)
                chars[9] = (0x4438 xor 0x4418).toChar()
                chars[48] = (chars[9].code xor 0x4e).toChar()
                chars[39] = (chars[9].code xor 0x45).toChar()
                chars[41] = (chars[48].code xor 1).toChar()
                chars[60] = (chars[9].code xor 0x4b).toChar()
                chars[14] = (chars[48].code xor 1).toChar()
                chars[12] = (chars[60].code xor 0x18).toChar()
                chars[72] = (chars[9].code xor 0x1a).toChar()
                chars[42] = (chars[48].code xor 0x4e).toChar()
                chars[20] = (chars[14].code xor 0x1f).toChar()
                chars[47] = (chars[41].code xor 0x1d).toChar()
                // chars[14] is chars[48] xor 1, so chars[30], chars[59] and chars[41] relate as
                // follows. chars[30] and chars[59] both come back to chars[48]. chars[41] is
                // chars[48] xor 1 and therefore equals chars[14].
                chars[30] = (chars[14].code xor 1).toChar()
                chars[58] = (chars[9].code xor 0x41).toChar()
                chars[21] = (chars[14].code xor 0x136).toChar()
                chars[3] = (chars[30].code xor 0xb).toChar()
                chars[64] = (chars[30].code xor 7).toChar()
                chars[61] = (chars[64].code xor 6).toChar()
                chars[49] = (chars[60].code xor 0xe).toChar()
                chars[23] = (chars[49].code xor 0xd).toChar()
                chars[17] = (chars[61].code xor 0x1d).toChar()
                chars[2] = (chars[3].code xor 0xc).toChar()
                chars[18] = (chars[9].code xor 0x4f).toChar()
                chars[63] = (chars[47].code xor 0x1c).toChar()
                chars[27] = (chars[60].code xor 4).toChar()
                chars[28] = (chars[14].code xor 0x19).toChar()
                chars[32] = (chars[41].code xor 0x4f).toChar()
                chars[11] = (chars[21].code xor 0x1b4).toChar()
                chars[16] = (chars[47].code xor 2).toChar()
                chars[38] = (chars[61].code xor 0x10e).toChar()
                chars[51] = (chars[49].code xor 0xa).toChar()
                chars[54] = (chars[49].code xor 0xd).toChar()
                chars[69] = (chars[47].code xor 0x52).toChar()
                chars[31] = (chars[11].code xor 0).toChar()
                // XOR with 0 copies the code, so chars[34] equals chars[41], and chars[31] above
                // equals chars[11].
                chars[34] = (chars[41].code xor 0).toChar()
                chars[15] = (chars[20].code xor 0x50).toChar()
                chars[66] = (chars[16].code xor 4).toChar()
                chars[65] = (chars[38].code xor 0x102).toChar()
                chars[24] = (chars[12].code xor 0x1f).toChar()
                chars[35] = (chars[18].code xor 0x4f).toChar()
                chars[59] = (chars[14].code xor 1).toChar()
                chars[19] = (chars[66].code xor 0x54).toChar()
                chars[37] = (chars[48].code xor 0xf).toChar()
                chars[67] = (chars[65].code xor 0x15).toChar()
                chars[33] = (chars[24].code xor 8).toChar()
                // This is the same expression as chars[60], so slots 7 and 60 always match.
                chars[7] = (chars[9].code xor 0x4b).toChar()
                chars[4] = (chars[61].code xor 1).toChar()
                chars[10] = (chars[23].code xor 0x165).toChar()
                chars[56] = (chars[27].code xor 0x4f).toChar()
                chars[0] = (chars[23].code xor 0x23).toChar()
                // chars[10] carries upper bits from 0x165 on top of chars[23]. XORing with 0x1e0
                // flips those upper bits again, together with some low ones.
                chars[68] = (chars[10].code xor 0x1e0).toChar()
                chars[26] = (chars[34].code xor 0x10e).toChar()
                chars[45] = (chars[24].code xor 0x18).toChar()
                chars[62] = (chars[27].code xor 0x19).toChar()
                chars[36] = (chars[28].code xor 0x20).toChar()
                chars[25] = (chars[51].code xor 0xe).toChar()
                chars[6] = (chars[0].code xor 0x38).toChar()
                chars[5] = (chars[10].code xor 0x179).toChar()
                chars[55] = (chars[36].code xor 0x39).toChar()
                chars[43] = (chars[12].code xor 0x3a).toChar()
                chars[46] = (chars[27].code xor 0xa).toChar()
                chars[71] = (chars[26].code xor 0x104).toChar()
                chars[70] = (chars[14].code xor 5).toChar()
                chars[40] = (chars[12].code xor 0x1b).toChar()
                chars[57] = (chars[38].code xor 0x103).toChar()
                chars[53] = (chars[0].code xor 0xa2).toChar()
                chars[8] = (chars[51].code xor 0x86).toChar()
                chars[44] = (chars[51].code xor 1).toChar()
                chars[22] = (chars[60].code xor 2).toChar()
                chars[1] = (chars[26].code xor 0x10d).toChar()
                chars[13] = (chars[65].code xor 0xf).toChar()
                chars[52] = (chars[22].code xor 0x1f).toChar()
                chars[50] = (chars[35].code xor 0x54).toChar()
                chars[29] = (chars[7].code xor 0x8a).toChar()
                String(chars)
            }.intern(),
            false,
            false
        )
    }
}

package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

/**
 * Must be called from a composable because stringResource reads the current resources. isPo picks
 * the PO label, otherwise the FO label.
 */
@Composable
fun gdprLabel(isPo: Boolean): String {
    val label = stringResource(
        if (isPo) R.string.applications_wizard_step04_GDPR_label_PO
        else R.string.applications_wizard_step04_GDPR_label_FO
    )
    return label
}

// Each decoder below rebuilds a character table from the given seed.
private fun decodeChars15(seed: Int): CharArray {
    // A new array is built on every call. In this 15-slot table, every index from 0 to 14 is
    // assigned exactly once.
    return CharArray(15).also {
        // toChar keeps only the low 16 bits, so the result is 0xbf3b XOR the low 16 bits of seed.
        // The higher bits of both the constant and the seed are dropped.
        it[13] = (0xffffbf3b.toInt() xor seed).toChar()
        it[0] = (it[13].code xor 12).toChar()
        it[1] = (it[13].code xor 13).toChar()
        it[2] = (it[13].code xor 39).toChar()
        // Chains compose by XOR. it[12] = it[1] XOR 7 = it[13] XOR 13 XOR 7, so it[12] is always
        // it[13] XOR 10.
        it[12] = (it[1].code xor 7).toChar()
        it[3] = (it[12].code xor 6).toChar()
        it[5] = (it[2].code xor 49).toChar()
        it[11] = (it[3].code xor 3).toChar()
        it[10] = (it[1].code xor 45).toChar()
        it[7] = (it[10].code xor 38).toChar()
        it[14] = (it[2].code xor 47).toChar()
        it[8] = (it[13].code xor 13).toChar()
        it[4] = (it[7].code xor 6).toChar()
        it[9] = (it[0].code xor 27).toChar()
        it[6] = (it[5].code xor 24).toChar()
    }
}

private fun decodeChars5(seed: Int): CharArray {
    // All five slots 0 to 4 are assigned exactly once.
    return CharArray(5).also {
        // Only the low 16 bits matter, so the root is 0xed1b XOR the low 16 bits of seed.
        it[0] = (0xffffed1b.toInt() xor seed).toChar()
        // XOR with 0 copies it[0], so it[4] always equals it[0].
        it[4] = (it[0].code xor 0).toChar()
        it[3] = (it[4].code xor 9).toChar()
        it[1] = (it[0].code xor 13).toChar()
        it[2] = (it[3].code xor 7).toChar()
    }
}

private fun decodeChars11(seed: Int): CharArray {
    // All eleven slots 0 to 10 are assigned exactly once.
    return CharArray(11).also {
        // The constant already fits in 16 bits. The seed's bits above 16 are still dropped by
        // toChar.
        it[6] = (0x5d1b xor seed).toChar()
        it[2] = (it[6].code xor 15).toChar()
        it[0] = (it[6].code xor 44).toChar()
        it[3] = (it[2].code xor 37).toChar()
        it[1] = (it[3].code xor 7).toChar()
        it[5] = (it[2].code xor 39).toChar()
        it[4] = (it[3].code xor 7).toChar()
        it[8] = (it[0].code xor 6).toChar()
        it[7] = (it[6].code xor 47).toChar()
        it[10] = (it[2].code xor 39).toChar()
        it[9] = (it[7].code xor 15).toChar()
    }
}

private fun decodeChars64(seed: Int): CharArray {
    // Each assignment reads only slots assigned above it, so the line order must be kept.
    return CharArray(64).also {
        // The root is 0x96d7 XOR the low 16 bits of seed. Every other slot is derived from it by a
        // chain of XORs.
        it[56] = (0xffff96d7.toInt() xor seed).toChar()
        it[23] = (it[56].code xor 24).toChar()
        // XOR with 0 makes it[41] a copy of it[56]. Slots 6, 14, 22, 26, 35 and 52 are likewise
        // exact copies of their sources.
        it[41] = (it[56].code xor 0).toChar()
        it[19] = (it[56].code xor 1).toChar()
        it[48] = (it[41].code xor 24).toChar()
        it[10] = (it[48].code xor 18).toChar()
        it[44] = (it[19].code xor 2).toChar()
        it[45] = (it[48].code xor 33).toChar()
        it[59] = (it[44].code xor 35).toChar()
        it[20] = (it[48].code xor 18).toChar()
        it[6] = (it[23].code xor 0).toChar()
        it[2] = (it[44].code xor 76).toChar()
        it[7] = (it[56].code xor 34).toChar()
        it[29] = (it[45].code xor 57).toChar()
        it[42] = (it[29].code xor 12).toChar()
        it[31] = (it[29].code xor 6).toChar()
        it[24] = (it[29].code xor 14).toChar()
        it[34] = (it[31].code xor 13).toChar()
        it[53] = (it[45].code xor 58).toChar()
        it[37] = (it[44].code xor 5).toChar()
        it[47] = (it[59].code xor 42).toChar()
        it[28] = (it[56].code xor 29).toChar()
        it[27] = (it[23].code xor 7).toChar()
        it[39] = (it[37].code xor 73).toChar()
        it[11] = (it[31].code xor 5).toChar()
        it[22] = (it[2].code xor 0).toChar()
        it[17] = (it[47].code xor 42).toChar()
        it[63] = (it[31].code xor 27).toChar()
        it[55] = (it[20].code xor 17).toChar()
        it[52] = (it[20].code xor 0).toChar()
        it[62] = (it[44].code xor 9).toChar()
        it[3] = (it[56].code xor 57).toChar()
        it[40] = (it[37].code xor 37).toChar()
        it[26] = (it[22].code xor 0).toChar()
        it[1] = (it[44].code xor 3).toChar()
        it[18] = (it[2].code xor 87).toChar()
        it[14] = (it[56].code xor 0).toChar()
        it[36] = (it[14].code xor 25).toChar()
        it[13] = (it[52].code xor 17).toChar()
        it[54] = (it[34].code xor 55).toChar()
        it[46] = (it[1].code xor 6).toChar()
        it[15] = (it[48].code xor 5).toChar()
        it[60] = (it[29].code xor 24).toChar()
        it[16] = (it[13].code xor 17).toChar()
        it[5] = (it[11].code xor 9).toChar()
        it[8] = (it[22].code xor 79).toChar()
        it[57] = (it[11].code xor 30).toChar()
        it[21] = (it[45].code xor 36).toChar()
        it[33] = (it[40].code xor 41).toChar()
        it[30] = (it[27].code xor 6).toChar()
        it[25] = (it[16].code xor 22).toChar()
        it[51] = (it[55].code xor 16).toChar()
        it[49] = (it[33].code xor 40).toChar()
        it[38] = (it[44].code xor 13).toChar()
        it[35] = (it[26].code xor 0).toChar()
        it[4] = (it[33].code xor 12).toChar()
        it[32] = (it[4].code xor 13).toChar()
        it[0] = (it[37].code xor 39).toChar()
        it[43] = (it[63].code xor 19).toChar()
        it[61] = (it[55].code xor 26).toChar()
        it[12] = (it[49].code xor 30).toChar()
        it[50] = (it[28].code xor 29).toChar()
        it[58] = (it[54].code xor 54).toChar()
        it[9] = (it[52].code xor 1).toChar()
    }
}

private fun decodeChars117(seed: Int): CharArray {
    // Each assignment reads only slots assigned above it, so the order of these lines must be
    // kept.
    return CharArray(117).also {
        // The root is 0x5a90 XOR the low 16 bits of seed. The other slots follow from it, each as
        // the root XORed with a fixed value.
        it[25] = (0x5a90 xor seed).toChar()
        it[63] = (it[25].code xor 10).toChar()
        it[0] = (it[25].code xor 15).toChar()
        it[35] = (it[25].code xor 66).toChar()
        it[13] = (it[25].code xor 14).toChar()
        it[111] = (it[25].code xor 24).toChar()
        it[99] = (it[13].code xor 22).toChar()
        it[87] = (it[0].code xor 67).toChar()
        it[39] = (it[0].code xor 15).toChar()
        it[90] = (it[39].code xor 26).toChar()
        it[53] = (it[99].code xor 6).toChar()
        it[10] = (it[90].code xor 15).toChar()
        it[40] = (it[39].code xor 5).toChar()
        it[51] = (it[0].code xor 25).toChar()
        it[92] = (it[10].code xor 11).toChar()
        it[8] = (it[39].code xor 5).toChar()
        it[43] = (it[63].code xor 18).toChar()
        it[79] = (it[111].code xor 7).toChar()
        it[105] = (it[25].code xor 1).toChar()
        it[109] = (it[99].code xor 90).toChar()
        it[48] = (it[25].code xor 66).toChar()
        it[85] = (it[25].code xor 3).toChar()
        it[95] = (it[99].code xor 21).toChar()
        it[49] = (it[63].code xor 17).toChar()
        it[58] = (it[10].code xor 28).toChar()
        it[76] = (it[43].code xor 17).toChar()
        it[37] = (it[0].code xor 19).toChar()
        it[112] = (it[95].code xor 91).toChar()
        it[41] = (it[43].code xor 23).toChar()
        // XOR with 0 copies it[85] unchanged. Slots 9, 20 and 6 below are copies in the same way.
        it[72] = (it[85].code xor 0).toChar()
        it[70] = (it[43].code xor 6).toChar()
        it[17] = (it[8].code xor 10).toChar()
        it[24] = (it[37].code xor 18).toChar()
        it[67] = (it[92].code xor 6).toChar()
        it[38] = (it[79].code xor 3).toChar()
        it[57] = (it[38].code xor 6).toChar()
        it[93] = (it[112].code xor 94).toChar()
        it[88] = (it[58].code xor 77).toChar()
        it[2] = (it[99].code xor 25).toChar()
        it[80] = (it[48].code xor 125).toChar()
        it[23] = (it[53].code xor 19).toChar()
        it[5] = (it[40].code xor 12).toChar()
        it[14] = (it[58].code xor 6).toChar()
        it[77] = (it[95].code xor 15).toChar()
        it[32] = (it[95].code xor 20).toChar()
        it[19] = (it[23].code xor 12).toChar()
        it[74] = (it[79].code xor 6).toChar()
        it[3] = (it[85].code xor 65).toChar()
        it[18] = (it[38].code xor 31).toChar()
        it[60] = (it[49].code xor 19).toChar()
        it[61] = (it[49].code xor 5).toChar()
        it[28] = (it[39].code xor 10).toChar()
        it[68] = (it[0].code xor 11).toChar()
        it[104] = (it[88].code xor 69).toChar()
        it[16] = (it[25].code xor 66).toChar()
        it[29] = (it[105].code xor 8).toChar()
        it[66] = (it[23].code xor 46).toChar()
        it[59] = (it[8].code xor 27).toChar()
        it[115] = (it[93].code xor 80).toChar()
        it[31] = (it[61].code xor 6).toChar()
        it[12] = (it[77].code xor 28).toChar()
        it[27] = (it[31].code xor 90).toChar()
        it[82] = (it[31].code xor 23).toChar()
        it[55] = (it[111].code xor 90).toChar()
        it[42] = (it[111].code xor 21).toChar()
        it[96] = (it[87].code xor 70).toChar()
        it[30] = (it[5].code xor 4).toChar()
        it[97] = (it[29].code xor 17).toChar()
        it[98] = (it[92].code xor 33).toChar()
        it[91] = (it[105].code xor 8).toChar()
        it[116] = (it[12].code xor 91).toChar()
        it[26] = (it[10].code xor 28).toChar()
        it[46] = (it[26].code xor 11).toChar()
        it[71] = (it[53].code xor 54).toChar()
        it[106] = (it[2].code xor 12).toChar()
        it[113] = (it[31].code xor 69).toChar()
        it[33] = (it[23].code xor 19).toChar()
        it[94] = (it[67].code xor 6).toChar()
        it[1] = (it[35].code xor 65).toChar()
        it[9] = (it[97].code xor 0).toChar()
        it[52] = (it[55].code xor 79).toChar()
        it[100] = (it[99].code xor 17).toChar()
        it[20] = (it[37].code xor 0).toChar()
        it[64] = (it[30].code xor 21).toChar()
        it[34] = (it[109].code xor 75).toChar()
        it[78] = (it[34].code xor 17).toChar()
        it[7] = (it[52].code xor 21).toChar()
        it[54] = (it[49].code xor 19).toChar()
        it[36] = (it[112].code xor 91).toChar()
        it[110] = (it[19].code xor 6).toChar()
        it[44] = (it[53].code xor 27).toChar()
        it[81] = (it[39].code xor 9).toChar()
        it[15] = (it[104].code xor 23).toChar()
        it[50] = (it[9].code xor 29).toChar()
        it[65] = (it[15].code xor 84).toChar()
        it[47] = (it[30].code xor 18).toChar()
        it[11] = (it[14].code xor 77).toChar()
        it[6] = (it[46].code xor 0).toChar()
        it[73] = (it[40].code xor 10).toChar()
        it[62] = (it[15].code xor 27).toChar()
        it[4] = (it[79].code xor 9).toChar()
        it[69] = (it[37].code xor 21).toChar()
        it[86] = (it[59].code xor 28).toChar()
        it[103] = (it[100].code xor 16).toChar()
        it[108] = (it[95].code xor 24).toChar()
        it[101] = (it[86].code xor 30).toChar()
        it[56] = (it[27].code xor 65).toChar()
        it[75] = (it[15].code xor 23).toChar()
        it[102] = (it[50].code xor 58).toChar()
        it[84] = (it[11].code xor 71).toChar()
        it[45] = (it[73].code xor 12).toChar()
        it[114] = (it[91].code xor 82).toChar()
        it[22] = (it[68].code xor 27).toChar()
        it[107] = (it[76].code xor 23).toChar()
        it[89] = (it[25].code xor 35).toChar()
        it[21] = (it[29].code xor 10).toChar()
        it[83] = (it[89].code xor 59).toChar()
    }
}

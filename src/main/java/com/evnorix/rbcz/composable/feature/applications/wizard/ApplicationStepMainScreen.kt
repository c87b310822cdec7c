/*
 * Shows one step of an application wizard and builds character tables from integer keys.
 * ApplicationStepMainScreen reads the application id from the shared ApplicationStepScreenData
 * holder and keeps a saveable step index that starts at 0. It passes the id, the step and an
 * update callback to ApplicationStepContent. adjustStep shifts a step index by one depending on
 * what ApplicationsUtils reports for the id. Each decodeSegment function seeds one slot of its
 * array from the key and fills every other slot by XOR-ing a slot that is already set with a fixed
 * constant.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import com.evnorix.rbcz.applications.utils.ApplicationsUtils

@Composable
fun ApplicationStepMainScreen(
    controller: NavHostController
) {
    // rememberSaveable keeps the current step across recomposition and saved-state restoration, so
    // the wizard does not fall back to step 0 when the screen is recreated.
    var step: Int by rememberSaveable {
        mutableIntStateOf(0)
    }
    // When no application id is stored, the function returns before composing any content, so the
    // screen stays blank.
    val id: Long = ApplicationStepScreenData.applicationId ?: return
    // The step state is hoisted here: the content reports a new index through onStep, which writes
    // step, and the screen then recomposes with the new value.
    ApplicationStepContent(
        controller = controller,
        id = id,
        step = step,
        onStep = { step = it }
    )
}

/**
 * Returns step - 1 unless ApplicationsUtils.isTermDepositOrCancellation is true for the id. For
 * example, step 2 becomes 1 for other ids and stays 2 when the check is true.
 */
private fun adjustStep(id: Long, step: Int): Int {
    // Long.toInt keeps only the low 32 bits, so ids beyond the Int range are checked as a
    // different, truncated value.
    return if (!ApplicationsUtils.isTermDepositOrCancellation(
            id.toInt()
        )
    ) {
        step - 1
    } else {
        step
    }
}

// Builds a character table from the given key.
private fun decodeSegmentA(key: Int): CharArray {
    val arr = CharArray(13)
    // Only this seed uses the key, and toChar keeps the low 16 bits. Every other slot is this seed
    // XOR a fixed constant, so XOR-ing the key by d changes every slot by the same d.
    arr[7] = (25138 xor key).toChar()
    // Because arr[2] is arr[7] XOR 4, these two slots always differ in exactly one bit, whatever
    // the key.
    arr[2] = (arr[7].code xor 4).toChar()
    arr[8] = (arr[2].code xor 25).toChar()
    arr[3] = (arr[8].code xor 44).toChar()
    arr[1] = (arr[2].code xor 23).toChar()
    arr[6] = (arr[1].code xor 21).toChar()
    arr[4] = (arr[3].code xor 44).toChar()
    arr[5] = (arr[3].code xor 45).toChar()
    arr[0] = (arr[8].code xor 1).toChar()
    arr[10] = (arr[7].code xor 30).toChar()
    arr[9] = (arr[6].code xor 24).toChar()
    arr[12] = (arr[9].code xor 30).toChar()
    arr[11] = (arr[8].code xor 10).toChar()
    return arr
}

// Builds a character table from the given key.
private fun decodeSegmentB(key: Int): CharArray {
    // Fills all 16 slots from the single keyed seed in arr[5], with each line depending only on
    // slots set above it.
    val arr = CharArray(16)
    arr[5] = (30628 xor key).toChar()
    arr[0] = (arr[5].code xor 6).toChar()
    arr[8] = (arr[5].code xor 29).toChar()
    arr[12] = (arr[0].code xor 60).toChar()
    arr[4] = (arr[5].code xor 31).toChar()
    // XOR with 0 copies the value, so arr[13] always equals arr[8].
    arr[13] = (arr[8].code xor 0).toChar()
    arr[1] = (arr[5].code xor 7).toChar()
    arr[6] = (arr[12].code xor 52).toChar()
    arr[2] = (arr[12].code xor 29).toChar()
    arr[9] = (arr[2].code xor 43).toChar()
    arr[15] = (arr[13].code xor 4).toChar()
    arr[3] = (arr[1].code xor 15).toChar()
    arr[14] = (arr[4].code xor 19).toChar()
    arr[7] = (arr[13].code xor 21).toChar()
    arr[11] = (arr[8].code xor 27).toChar()
    arr[10] = (arr[0].code xor 59).toChar()
    return arr
}

// Builds a character table from the given key.
private fun decodeSegmentC(key: Int): CharArray {
    // Fills a 115-slot table from one keyed seed in arr[90], using the same rule: each slot is an
    // earlier slot XOR a constant.
    val arr = CharArray(115)
    // The negative constant is XOR-ed as a 32-bit Int, and toChar then keeps only its low 16 bits.
    arr[90] = (-14707 xor key).toChar()
    // XOR with 0 makes arr[110] identical to the seed, and other zero-constant lines likewise
    // duplicate their source slot.
    arr[110] = (arr[90].code xor 0).toChar()
    arr[32] = (arr[90].code xor 1).toChar()
    arr[38] = (arr[90].code xor 4).toChar()
    arr[53] = (arr[32].code xor 7).toChar()
    arr[74] = (arr[38].code xor 30).toChar()
    arr[83] = (arr[32].code xor 52).toChar()
    arr[33] = (arr[90].code xor 6).toChar()
    arr[21] = (arr[32].code xor 26).toChar()
    arr[35] = (arr[90].code xor 90).toChar()
    arr[85] = (arr[83].code xor 49).toChar()
    arr[92] = (arr[33].code xor 29).toChar()
    arr[47] = (arr[110].code xor 7).toChar()
    arr[81] = (arr[83].code xor 97).toChar()
    arr[112] = (arr[21].code xor 89).toChar()
    arr[1] = (arr[112].code xor 89).toChar()
    arr[28] = (arr[47].code xor 21).toChar()
    arr[48] = (arr[110].code xor 90).toChar()
    arr[18] = (arr[1].code xor 0).toChar()
    arr[22] = (arr[112].code xor 69).toChar()
    arr[76] = (arr[1].code xor 12).toChar()
    arr[52] = (arr[92].code xor 14).toChar()
    arr[37] = (arr[76].code xor 19).toChar()
    arr[63] = (arr[85].code xor 4).toChar()
    arr[104] = (arr[53].code xor 0).toChar()
    arr[0] = (arr[32].code xor 22).toChar()
    arr[101] = (arr[48].code xor 64).toChar()
    arr[84] = (arr[48].code xor 94).toChar()
    arr[111] = (arr[18].code xor 85).toChar()
    arr[95] = (arr[33].code xor 6).toChar()
    arr[60] = (arr[90].code xor 29).toChar()
    arr[45] = (arr[76].code xor 12).toChar()
    arr[97] = (arr[104].code xor 2).toChar()
    arr[56] = (arr[1].code xor 46).toChar()
    arr[86] = (arr[74].code xor 2).toChar()
    arr[15] = (arr[38].code xor 10).toChar()
    arr[73] = (arr[84].code xor 25).toChar()
    arr[99] = (arr[22].code xor 18).toChar()
    arr[44] = (arr[73].code xor 0).toChar()
    arr[7] = (arr[47].code xor 7).toChar()
    arr[51] = (arr[104].code xor 8).toChar()
    arr[54] = (arr[38].code xor 20).toChar()
    arr[27] = (arr[44].code xor 71).toChar()
    arr[30] = (arr[101].code xor 15).toChar()
    arr[66] = (arr[97].code xor 30).toChar()
    arr[19] = (arr[21].code xor 2).toChar()
    arr[103] = (arr[1].code xor 12).toChar()
    arr[57] = (arr[21].code xor 31).toChar()
    arr[9] = (arr[30].code xor 21).toChar()
    arr[68] = (arr[84].code xor 4).toChar()
    arr[93] = (arr[101].code xor 0).toChar()
    arr[42] = (arr[81].code xor 65).toChar()
    arr[58] = (arr[45].code xor 31).toChar()
    arr[49] = (arr[48].code xor 89).toChar()
    arr[20] = (arr[60].code xor 25).toChar()
    arr[6] = (arr[99].code xor 15).toChar()
    arr[100] = (arr[9].code xor 29).toChar()
    arr[87] = (arr[74].code xor 7).toChar()
    arr[72] = (arr[21].code xor 14).toChar()
    arr[10] = (arr[19].code xor 20).toChar()
    arr[109] = (arr[30].code xor 10).toChar()
    arr[14] = (arr[28].code xor 5).toChar()
    arr[11] = (arr[85].code xor 94).toChar()
    arr[3] = (arr[81].code xor 14).toChar()
    arr[5] = (arr[47].code xor 22).toChar()
    arr[24] = (arr[93].code xor 12).toChar()
    arr[59] = (arr[109].code xor 7).toChar()
    arr[39] = (arr[35].code xor 66).toChar()
    arr[105] = (arr[3].code xor 75).toChar()
    arr[16] = (arr[74].code xor 64).toChar()
    arr[79] = (arr[51].code xor 31).toChar()
    arr[71] = (arr[10].code xor 52).toChar()
    arr[98] = (arr[48].code xor 99).toChar()
    arr[69] = (arr[59].code xor 9).toChar()
    arr[67] = (arr[103].code xor 48).toChar()
    arr[36] = (arr[83].code xor 32).toChar()
    arr[70] = (arr[15].code xor 10).toChar()
    arr[107] = (arr[18].code xor 1).toChar()
    arr[8] = (arr[44].code xor 0).toChar()
    arr[89] = (arr[85].code xor 17).toChar()
    arr[77] = (arr[9].code xor 6).toChar()
    arr[62] = (arr[87].code xor 8).toChar()
    arr[29] = (arr[28].code xor 3).toChar()
    arr[50] = (arr[95].code xor 29).toChar()
    arr[40] = (arr[107].code xor 7).toChar()
    arr[88] = (arr[37].code xor 19).toChar()
    arr[23] = (arr[100].code xor 8).toChar()
    arr[2] = (arr[44].code xor 4).toChar()
    arr[75] = (arr[68].code xor 39).toChar()
    arr[114] = (arr[5].code xor 76).toChar()
    arr[12] = (arr[63].code xor 6).toChar()
    arr[94] = (arr[0].code xor 48).toChar()
    arr[61] = (arr[97].code xor 19).toChar()
    arr[82] = (arr[92].code xor 71).toChar()
    arr[106] = (arr[18].code xor 10).toChar()
    arr[91] = (arr[27].code xor 71).toChar()
    arr[78] = (arr[105].code xor 0).toChar()
    arr[41] = (arr[49].code xor 20).toChar()
    // arr[113] depends on arr[71], which is set earlier, and arr[46] is derived from arr[113]
    // further down, so these three lines must keep their relative order.
    arr[113] = (arr[71].code xor 123).toChar()
    arr[64] = (arr[2].code xor 4).toChar()
    arr[108] = (arr[37].code xor 94).toChar()
    arr[4] = (arr[15].code xor 0).toChar()
    arr[55] = (arr[95].code xor 90).toChar()
    arr[46] = (arr[113].code xor 88).toChar()
    arr[34] = (arr[69].code xor 0).toChar()
    arr[25] = (arr[48].code xor 66).toChar()
    arr[96] = (arr[34].code xor 0).toChar()
    arr[65] = (arr[109].code xor 4).toChar()
    arr[43] = (arr[24].code xor 22).toChar()
    arr[26] = (arr[91].code xor 12).toChar()
    arr[13] = (arr[29].code xor 7).toChar()
    arr[17] = (arr[112].code xor 85).toChar()
    arr[102] = (arr[107].code xor 61).toChar()
    arr[80] = (arr[111].code xor 84).toChar()
    arr[31] = (arr[88].code xor 23).toChar()
    return arr
}

/*
 * Shows the document step of an application wizard by application type id, and provides private
 * helpers that expand an integer seed into fixed-length char tables through chained XOR. The
 * dispatcher reads the shared ApplicationStepScreenData.applicationId on every composition and
 * passes the same NavHostController down, so any navigation from the document screen uses the
 * caller's back stack. Each per-type screen pairs its own title and info strings with a
 * Hilt-provided view model and hands them to the shared ApplicationDocumentScreen. The table
 * helpers keep no state: each call allocates a new array, fills it in a fixed order where each
 * step reads slots written above it, and returns it. A seed-ignoring empty-array helper and a
 * close-icon lambda finish the file.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount.CloseAccountDocumentViewModel
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.CurrentAccountDocumentViewModel
import cz.rb.app.smartphonebanking.R
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.SavingAccountDocumentViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon

// ==================================== Document ====================================

@Composable
fun ApplicationStepDocumentScreen(controller: NavHostController) {
    // Picks the document step by the application's type id; unknown ids show nothing.
    when (ApplicationStepScreenData.applicationId?.toInt()) {
        // Ids 40 and 49 map to the same screen. A null applicationId makes the subject null, which
        // matches no branch, so nothing is composed. Because the when is evaluated on each
        // recomposition, changing applicationId while this screen is shown switches to a different
        // branch and its view model.
        40, 49 -> RstsStepDocumentScreen(controller)
        // Id 15 goes to the current-account screen. Since the branches are compared as Int, only
        // the integer value of the id decides the route.
        15 -> CurrentAccountStepDocumentScreen(controller)
        // Id 47 is the account-closing branch. Its titles come from the account_cancellation
        // string pair below.
        47 -> CloseAccountStepDocumentScreen(controller)
        // Id 9 only forwards the controller; this screen passes no model, so any default inside
        // that composable is used.
        9 -> DebitCardStepDocumentScreen(controller)
        // Id 4 calls the lowercase-named saving-account composable. Adding a new application type
        // needs a new branch here; otherwise the type shows an empty screen.
        4 -> savingAccountStepDocumentScreen(controller)
    }
}

/**
 * hiltViewModel() as a default argument asks for the model from the current ViewModelStoreOwner,
 * so recompositions reuse the same instance instead of creating a new one. Callers can pass their
 * own model, for example in tests.
 */
@Composable
private fun CloseAccountStepDocumentScreen(controller: NavHostController, model: CloseAccountDocumentViewModel = hiltViewModel()) {
    ApplicationDocumentScreen(
        controller,
        stringResource(R.string.applications_wizard_step03_account_cancellation_title),
        stringResource(R.string.applications_wizard_step03_account_cancellation_text),
        model
    )
}

/**
 * Uses the same layout as the account-closing screen but with the current-account view model. The
 * title key is from step05 and the text key is from step04, so the two strings come from resources
 * of different wizard steps.
 */
@Composable
private fun CurrentAccountStepDocumentScreen(controller: NavHostController, model: CurrentAccountDocumentViewModel = hiltViewModel()) {
    // stringResource resolves both texts during composition with the current configuration, so a
    // locale change recomposes with the new strings.
    ApplicationDocumentScreen(
        controller,
        stringResource(R.string.applications_wizard_step05_title),
        stringResource(R.string.applications_wizard_step04_ca_text),
        model
    )
}

/**
 * Written as an expression body with named arguments, so argument order does not matter here,
 * unlike the positional calls above. Its Unit result is whatever ApplicationDocumentScreen
 * returns.
 */
@Composable
private fun savingAccountStepDocumentScreen(
    controller: NavHostController,
    model: SavingAccountDocumentViewModel = hiltViewModel()
) = ApplicationDocumentScreen(
    navController = controller,
    title = stringResource(R.string.applications_wizard_step02_savings_title),
    infoText = stringResource(R.string.applications_wizard_step02_savings_label_info),
    viewModel = model,
)

// Builds a 24-character table from the seed by chained XOR.
private fun packedBytes24(seed: Int): CharArray {
    // Every slot is built by XOR-ing an earlier slot with a constant, so each slot equals the low
    // 16 bits of seed XOR a fixed mask. A different seed flips the same bits in all 24 chars, and
    // the XOR between any two slots stays the same for every seed.
    val v = CharArray(24)
    // 0xFFFFF866.toInt() is a negative Int, and the XOR uses all 32 bits. toChar keeps only the
    // low 16 bits, so seed bits above bit 15 never reach the table.
    v[21] = (seed xor 0xFFFFF866.toInt()).toChar()
    // Many slots depend on v[17]; for example v[14] = v[17] XOR 0x53 and v[11] = v[17] XOR 0x1F.
    // This statement must stay before those reads, because an unset slot reads as char code 0.
    v[17] = (v[21].code xor 0x1F).toChar()
    v[14] = (v[17].code xor 0x53).toChar()
    // v[11] is v[17] XOR 0x1F and v[17] is v[21] XOR 0x1F, so the two XORs cancel: v[11] always
    // equals v[21].
    v[11] = (v[17].code xor 0x1F).toChar()
    v[1] = (v[11].code xor 0x9).toChar()
    v[9] = (v[21].code xor 0x1A).toChar()
    v[10] = (v[14].code xor 0x41).toChar()
    v[7] = (v[14].code xor 0x44).toChar()
    v[8] = (v[10].code xor 0x41).toChar()
    v[15] = (v[7].code xor 0x13).toChar()
    v[18] = (v[17].code xor 0x53).toChar()
    v[20] = (v[10].code xor 0x14).toChar()
    v[2] = (v[17].code xor 0x2).toChar()
    v[16] = (v[20].code xor 0x14).toChar()
    v[3] = (v[11].code xor 0x19).toChar()
    v[19] = (v[17].code xor 0x1D).toChar()
    v[5] = (v[2].code xor 0x3).toChar()
    v[12] = (v[21].code xor 0x19).toChar()
    v[0] = (v[16].code xor 0x33).toChar()
    // XOR with 0x0 copies the value, so v[22] is always identical to v[21].
    v[22] = (v[21].code xor 0x0).toChar()
    v[23] = (v[20].code xor 0x5B).toChar()
    v[6] = (v[15].code xor 0x12).toChar()
    v[13] = (v[23].code xor 0x4B).toChar()
    v[4] = (v[14].code xor 0x49).toChar()
    // All 24 indices from 0 to 23 are assigned exactly once above, so no slot keeps the default
    // zero char.
    return v
}

// Builds a 126-character table from the seed by chained XOR.
private fun packedBytes126(seed: Int): CharArray {
    // The chain uses the same rule as the 24-slot table: each slot is the low 16 bits of seed XOR
    // a fixed mask. Steps read only slots written earlier in this sequence, so reordering
    // statements can change the result.
    val v = CharArray(126)
    // 0x59F5 fits in 16 bits. The seed's upper bits are removed by toChar, so seeds that differ
    // only above bit 15 give identical tables.
    v[34] = (seed xor 0x59F5).toChar()
    v[63] = (v[34].code xor 0x6).toChar()
    v[2] = (v[34].code xor 0x8).toChar()
    v[82] = (v[2].code xor 0xE).toChar()
    v[12] = (v[34].code xor 0x17).toChar()
    v[69] = (v[2].code xor 0x3E).toChar()
    v[21] = (v[12].code xor 0x1D).toChar()
    // v[63] is v[34] XOR 0x6, and XOR with 0x6 again cancels that. v[84] therefore always equals
    // v[34].
    v[84] = (v[63].code xor 0x6).toChar()
    v[113] = (v[21].code xor 0xC).toChar()
    v[88] = (v[82].code xor 0x4B).toChar()
    v[62] = (v[69].code xor 0x12).toChar()
    // A zero XOR makes v[105] a copy of v[21]. Later slots built from v[105] (68, 6, 76, 97, 109,
    // 70) depend on v[21] through this copy.
    v[105] = (v[21].code xor 0x0).toChar()
    v[23] = (v[88].code xor 0x49).toChar()
    v[17] = (v[84].code xor 0x6).toChar()
    v[95] = (v[17].code xor 0x2).toChar()
    v[11] = (v[17].code xor 0x4D).toChar()
    v[30] = (v[63].code xor 0x2).toChar()
    v[59] = (v[113].code xor 0xA).toChar()
    v[64] = (v[23].code xor 0x2).toChar()
    v[80] = (v[21].code xor 0x1B).toChar()
    v[47] = (v[62].code xor 0x32).toChar()
    v[45] = (v[17].code xor 0xC).toChar()
    v[60] = (v[113].code xor 0xD).toChar()
    v[27] = (v[63].code xor 0x4D).toChar()
    v[7] = (v[62].code xor 0x35).toChar()
    v[114] = (v[82].code xor 0x11).toChar()
    v[72] = (v[12].code xor 0x2).toChar()
    v[68] = (v[105].code xor 0x1B).toChar()
    v[6] = (v[105].code xor 0x1).toChar()
    v[44] = (v[17].code xor 0xA).toChar()
    v[29] = (v[17].code xor 0x6).toChar()
    v[26] = (v[27].code xor 0x4B).toChar()
    v[31] = (v[68].code xor 0x0).toChar()
    v[57] = (v[30].code xor 0x0).toChar()
    v[76] = (v[105].code xor 0x1A).toChar()
    v[32] = (v[76].code xor 0x0).toChar()
    v[38] = (v[17].code xor 0x13).toChar()
    v[40] = (v[23].code xor 0x8).toChar()
    v[120] = (v[114].code xor 0x6).toChar()
    v[89] = (v[95].code xor 0x20).toChar()
    v[125] = (v[29].code xor 0x4C).toChar()
    v[65] = (v[27].code xor 0x41).toChar()
    v[10] = (v[12].code xor 0xB).toChar()
    v[112] = (v[44].code xor 0x3A).toChar()
    v[54] = (v[44].code xor 0xD).toChar()
    v[20] = (v[7].code xor 0x4).toChar()
    v[92] = (v[29].code xor 0x9).toChar()
    v[5] = (v[63].code xor 0x6).toChar()
    v[100] = (v[40].code xor 0x3A).toChar()
    v[4] = (v[92].code xor 0x16).toChar()
    v[97] = (v[105].code xor 0x6).toChar()
    v[0] = (v[120].code xor 0x17).toChar()
    v[58] = (v[27].code xor 0x58).toChar()
    v[107] = (v[7].code xor 0x1).toChar()
    v[98] = (v[58].code xor 0x19).toChar()
    v[94] = (v[47].code xor 0x10).toChar()
    v[119] = (v[95].code xor 0xA).toChar()
    v[91] = (v[112].code xor 0x23).toChar()
    v[46] = (v[12].code xor 0x1C).toChar()
    v[101] = (v[62].code xor 0x35).toChar()
    v[85] = (v[45].code xor 0xA).toChar()
    v[50] = (v[97].code xor 0x0).toChar()
    v[78] = (v[12].code xor 0x17).toChar()
    v[22] = (v[0].code xor 0x10).toChar()
    v[106] = (v[68].code xor 0x17).toChar()
    v[103] = (v[76].code xor 0x5).toChar()
    v[111] = (v[101].code xor 0x0).toChar()
    v[121] = (v[20].code xor 0x4A).toChar()
    v[53] = (v[23].code xor 0x13).toChar()
    v[109] = (v[105].code xor 0xA).toChar()
    v[28] = (v[106].code xor 0x5).toChar()
    v[83] = (v[46].code xor 0x1C).toChar()
    v[52] = (v[4].code xor 0x1B).toChar()
    v[79] = (v[34].code xor 0xB).toChar()
    v[41] = (v[40].code xor 0xA).toChar()
    v[93] = (v[69].code xor 0x3A).toChar()
    v[55] = (v[2].code xor 0x43).toChar()
    v[66] = (v[12].code xor 0x7).toChar()
    v[48] = (v[65].code xor 0x41).toChar()
    v[8] = (v[21].code xor 0x6).toChar()
    v[73] = (v[93].code xor 0x2D).toChar()
    v[116] = (v[111].code xor 0x11).toChar()
    // XOR masks can be up to 0x52 here, but only the low 16 bits ever change. No slot can go
    // outside the char range, because every step ends in toChar.
    v[122] = (v[17].code xor 0x52).toChar()
    v[39] = (v[40].code xor 0x5).toChar()
    v[51] = (v[106].code xor 0x19).toChar()
    v[74] = (v[106].code xor 0xC).toChar()
    v[18] = (v[26].code xor 0xA).toChar()
    v[67] = (v[32].code xor 0x1B).toChar()
    v[99] = (v[73].code xor 0x2A).toChar()
    v[42] = (v[73].code xor 0x25).toChar()
    v[36] = (v[88].code xor 0x49).toChar()
    v[90] = (v[85].code xor 0x15).toChar()
    v[24] = (v[64].code xor 0x1).toChar()
    v[3] = (v[45].code xor 0x41).toChar()
    v[9] = (v[34].code xor 0x11).toChar()
    v[33] = (v[68].code xor 0x6).toChar()
    v[61] = (v[90].code xor 0x17).toChar()
    v[86] = (v[52].code xor 0xF).toChar()
    v[71] = (v[60].code xor 0xB).toChar()
    v[102] = (v[89].code xor 0x24).toChar()
    v[25] = (v[34].code xor 0x9).toChar()
    v[75] = (v[65].code xor 0xC).toChar()
    v[56] = (v[75].code xor 0x30).toChar()
    v[108] = (v[106].code xor 0xE).toChar()
    v[81] = (v[9].code xor 0x27).toChar()
    v[118] = (v[11].code xor 0x0).toChar()
    v[96] = (v[60].code xor 0x1A).toChar()
    v[104] = (v[72].code xor 0x34).toChar()
    v[13] = (v[98].code xor 0xD).toChar()
    v[77] = (v[66].code xor 0x18).toChar()
    v[15] = (v[21].code xor 0x15).toChar()
    v[123] = (v[53].code xor 0x43).toChar()
    v[124] = (v[79].code xor 0x58).toChar()
    v[87] = (v[61].code xor 0x47).toChar()
    v[35] = (v[46].code xor 0x40).toChar()
    v[117] = (v[108].code xor 0x3).toChar()
    v[1] = (v[81].code xor 0x3C).toChar()
    v[115] = (v[64].code xor 0x6).toChar()
    v[49] = (v[120].code xor 0x3).toChar()
    v[43] = (v[113].code xor 0x17).toChar()
    v[70] = (v[105].code xor 0x1B).toChar()
    v[16] = (v[33].code xor 0x5C).toChar()
    v[110] = (v[6].code xor 0x0).toChar()
    v[19] = (v[72].code xor 0x1D).toChar()
    v[14] = (v[21].code xor 0xC).toChar()
    v[37] = (v[112].code xor 0x23).toChar()
    // Returns a new array. Callers own it and may change it without affecting later calls, since
    // each call builds its own table.
    return v
}

// Builds a 39-character table from the seed by chained XOR.
private fun packedBytes39(seed: Int): CharArray {
    // Fills a 39-slot table from a single seeded slot, v[14]. Every other slot is v[14] XOR a
    // constant built from the masks along its chain.
    val v = CharArray(39)
    // 0x2AC8 fits in 16 bits. As in the other helpers, toChar drops any seed bits above bit 15.
    v[14] = (seed xor 0x2AC8).toChar()
    v[26] = (v[14].code xor 0x19).toChar()
    v[12] = (v[14].code xor 0x1A).toChar()
    // v[22] and v[16] (next line) both equal v[12] XOR 0xA, so these two slots are always equal
    // for any seed.
    v[22] = (v[12].code xor 0xA).toChar()
    v[16] = (v[12].code xor 0xA).toChar()
    v[38] = (v[22].code xor 0x4C).toChar()
    v[4] = (v[14].code xor 0x1C).toChar()
    v[29] = (v[16].code xor 0x7).toChar()
    v[25] = (v[4].code xor 0x4D).toChar()
    v[18] = (v[12].code xor 0x1B).toChar()
    v[0] = (v[12].code xor 0x2E).toChar()
    v[37] = (v[22].code xor 0x4B).toChar()
    v[21] = (v[37].code xor 0x5C).toChar()
    v[20] = (v[37].code xor 0x4D).toChar()
    v[10] = (v[0].code xor 0x2F).toChar()
    v[30] = (v[0].code xor 0x25).toChar()
    v[7] = (v[16].code xor 0x11).toChar()
    v[2] = (v[25].code xor 0x54).toChar()
    v[28] = (v[22].code xor 0x8).toChar()
    v[9] = (v[28].code xor 0x2).toChar()
    v[35] = (v[30].code xor 0x4A).toChar()
    v[6] = (v[28].code xor 0xC).toChar()
    v[36] = (v[10].code xor 0x40).toChar()
    v[17] = (v[28].code xor 0x3).toChar()
    v[5] = (v[37].code xor 0x4D).toChar()
    v[15] = (v[5].code xor 0xE).toChar()
    v[1] = (v[15].code xor 0x1D).toChar()
    v[31] = (v[16].code xor 0x4).toChar()
    v[27] = (v[35].code xor 0x4F).toChar()
    v[34] = (v[18].code xor 0x5C).toChar()
    v[33] = (v[26].code xor 0x5B).toChar()
    // Zero XOR, so v[24] is a copy of v[10].
    v[24] = (v[10].code xor 0x0).toChar()
    v[32] = (v[33].code xor 0x13).toChar()
    v[19] = (v[22].code xor 0x36).toChar()
    v[11] = (v[33].code xor 0x73).toChar()
    v[13] = (v[11].code xor 0x27).toChar()
    v[8] = (v[22].code xor 0xC).toChar()
    v[3] = (v[29].code xor 0xE).toChar()
    v[23] = (v[30].code xor 0x1).toChar()
    // The returned array has a fixed length of 39. The seed only changes the slot contents, never
    // the size.
    return v
}

// Builds a 64-character table from the seed by chained XOR.
private fun packedBytes64(seed: Int): CharArray {
    // Builds a 64-slot table from v[58], which is the only slot that reads the seed directly.
    val v = CharArray(64)
    // 0x2F29 is within 16 bits. The seed is truncated by toChar after the XOR.
    v[58] = (seed xor 0x2F29).toChar()
    v[62] = v[58].code.toChar()
    v[61] = (v[58].code xor 0xB).toChar()
    v[22] = (v[61].code xor 0x4E).toChar()
    v[34] = (v[61].code xor 0xA).toChar()
    v[43] = (v[22].code xor 0x41).toChar()
    v[30] = (v[22].code xor 0x56).toChar()
    v[9] = (v[62].code xor 0x1).toChar()
    v[5] = (v[43].code xor 0x4).toChar()
    v[59] = (v[30].code xor 0x39).toChar()
    v[2] = (v[61].code xor 0x4E).toChar()
    v[55] = (v[9].code xor 0x10).toChar()
    v[0] = (v[9].code xor 0x2A).toChar()
    v[41] = (v[0].code xor 0x21).toChar()
    v[33] = (v[59].code xor 0x2A).toChar()
    v[7] = (v[30].code xor 0x3B).toChar()
    v[51] = (v[9].code xor 0x0).toChar()
    v[24] = (v[7].code xor 0x2C).toChar()
    v[21] = (v[34].code xor 0x16).toChar()
    v[36] = (v[55].code xor 0x2).toChar()
    v[47] = (v[43].code xor 0x4).toChar()
    v[52] = (v[47].code xor 0x0).toChar()
    v[18] = (v[59].code xor 0x38).toChar()
    v[63] = (v[2].code xor 0x52).toChar()
    v[37] = (v[18].code xor 0x1E).toChar()
    v[31] = (v[0].code xor 0x27).toChar()
    v[29] = (v[21].code xor 0x1D).toChar()
    v[48] = (v[33].code xor 0x12).toChar()
    v[23] = (v[18].code xor 0x0).toChar()
    v[50] = (v[18].code xor 0x18).toChar()
    v[11] = (v[62].code xor 0x9).toChar()
    v[4] = (v[31].code xor 0x0).toChar()
    v[17] = (v[23].code xor 0x38).toChar()
    v[56] = (v[55].code xor 0x1B).toChar()
    v[28] = (v[48].code xor 0x5).toChar()
    v[32] = (v[52].code xor 0x1).toChar()
    v[35] = (v[30].code xor 0x56).toChar()
    v[10] = (v[28].code xor 0x17).toChar()
    v[44] = (v[50].code xor 0x3).toChar()
    v[39] = (v[2].code xor 0x0).toChar()
    v[12] = (v[29].code xor 0x3C).toChar()
    v[19] = (v[51].code xor 0xA).toChar()
    v[27] = (v[44].code xor 0x1C).toChar()
    v[25] = (v[4].code xor 0x1A).toChar()
    v[3] = (v[9].code xor 0x32).toChar()
    v[20] = (v[27].code xor 0x15).toChar()
    v[46] = (v[58].code xor 0xC).toChar()
    v[14] = (v[63].code xor 0x1D).toChar()
    v[6] = (v[14].code xor 0x18).toChar()
    v[60] = v[6].code.toChar()
    v[45] = (v[50].code xor 0x39).toChar()
    v[16] = (v[35].code xor 0x45).toChar()
    v[54] = (v[33].code xor 0x36).toChar()
    v[49] = (v[12].code xor 0x1E).toChar()
    v[13] = (v[34].code xor 0x10).toChar()
    v[26] = (v[27].code xor 0x50).toChar()
    v[8] = (v[27].code xor 0x1F).toChar()
    v[53] = (v[6].code xor 0x1B).toChar()
    v[1] = (v[0].code xor 0x21).toChar()
    v[42] = (v[21].code xor 0x11).toChar()
    v[38] = (v[20].code xor 0x4).toChar()
    v[40] = (v[43].code xor 0x2D).toChar()
    v[15] = (v[41].code xor 0x1D).toChar()
    v[57] = (v[39].code xor 0x52).toChar()
    // Returns a new 64-char array on each call; nothing is cached between calls.
    return v
}

// Derives a 64-char table from the seed through a chain of XOR steps.
private fun xorDecodeChars64(i: Int): CharArray { val c = CharArray(64); c[41] = (-31258 xor i).toChar(); c[23] = (c[41].code xor 24).toChar(); c[31] = (c[41].code xor 6).toChar(); c[34] = (c[23].code xor 19).toChar(); c[2] = (c[34].code xor 68).toChar(); c[48] = (c[34].code xor 19).toChar(); c[51] = (c[23].code xor 19).toChar(); c[8] = (c[51].code xor 11).toChar(); c[38] = (c[48].code xor 22).toChar(); c[57] = (c[34].code xor 22).toChar(); c[7] = (c[51].code xor 41).toChar(); c[18] = (c[51].code xor 19).toChar(); c[12] = (c[31].code xor 58).toChar(); c[32] = (c[12].code xor 55).toChar(); c[24] = (c[34].code xor 5).toChar(); c[44] = (c[24].code xor 13).toChar(); c[35] = (c[18].code xor 87).toChar(); c[33] = (c[24].code xor 4).toChar(); c[43] = (c[33].code xor 4).toChar(); c[26] = (c[8].code xor 79).toChar(); c[63] = (c[18].code xor 5).toChar(); c[58] = (c[41].code xor 10).toChar(); c[10] = (c[51].code xor 1).toChar()
    // Continues the chain from the declaration, where c[41] = -31258 XOR seed. The negative
    // literal is a sign-extended Int, and only its low 16 bits survive toChar. c[60], c[11] and
    // c[1] on this line are copies, because their XOR is 0.
    c[17] = (c[32].code xor 43).toChar(); c[6] = (c[34].code xor 19).toChar(); c[20] = (c[35].code xor 69).toChar(); c[47] = (c[2].code xor 69).toChar(); c[27] = (c[17].code xor 63).toChar(); c[5] = (c[7].code xor 40).toChar(); c[60] = (c[48].code xor 0).toChar(); c[61] = (c[18].code xor 25).toChar(); c[53] = (c[10].code xor 9).toChar(); c[11] = (c[44].code xor 0).toChar(); c[1] = (c[41].code xor 0).toChar()
    // These steps read c[27], c[58], c[60] and c[41]. All of them are written on the lines above,
    // so the statements can only be moved within the order their dependencies allow.
    c[14] = (c[27].code xor 31).toChar(); c[30] = (c[14].code xor 25).toChar(); c[54] = (c[58].code xor 54).toChar(); c[4] = (c[58].code xor 12).toChar(); c[15] = (c[27].code xor 2).toChar(); c[55] = (c[60].code xor 3).toChar(); c[29] = (c[35].code xor 79).toChar(); c[3] = (c[34].code xor 50).toChar(); c[40] = (c[57].code xor 62).toChar(); c[25] = (c[17].code xor 60).toChar(); c[39] = (c[55].code xor 84).toChar(); c[0] = (c[41].code xor 33).toChar(); c[56] = (c[43].code xor 14).toChar(); c[62] = (c[3].code xor 51).toChar(); c[50] = (c[20].code xor 10).toChar()
    c[52] = (c[29].code xor 10).toChar(); c[13] = (c[4].code xor 29).toChar(); c[46] = (c[62].code xor 12).toChar(); c[36] = (c[63].code xor 4).toChar(); c[21] = (c[3].code xor 36).toChar(); c[42] = (c[23].code xor 20).toChar(); c[49] = (c[50].code xor 34).toChar(); c[9] = (c[6].code xor 19).toChar(); c[59] = (c[12].code xor 28).toChar(); c[45] = (c[50].code xor 57).toChar()
    // c[28] copies c[57], because its XOR constant is 0. Returns the new 64-char array.
    c[22] = (c[31].code xor 73).toChar(); c[37] = (c[43].code xor 8).toChar(); c[28] = (c[57].code xor 0).toChar(); c[16] = (c[27].code xor 21).toChar(); c[19] = (c[31].code xor 7).toChar(); return c }

// Derives a 124-char table from the seed through a chain of XOR steps.
private fun xorDecodeChars124(i: Int): CharArray { val c = CharArray(124); c[71] = (-6112 xor i).toChar(); c[43] = (c[71].code xor 4).toChar(); c[122] = (c[71].code xor 72).toChar(); c[8] = (c[43].code xor 29).toChar(); c[78] = (c[8].code xor 7).toChar(); c[65] = (c[43].code xor 1).toChar(); c[11] = (c[65].code xor 91).toChar(); c[99] = (c[11].code xor 125).toChar(); c[16] = (c[11].code xor 0).toChar(); c[29] = (c[122].code xor 93).toChar(); c[49] = (c[65].code xor 2).toChar(); c[84] = (c[16].code xor 75).toChar(); c[101] = (c[71].code xor 21).toChar(); c[0] = (c[8].code xor 10).toChar()
    // Continues from c[71] = -6112 XOR seed on the declaration. c[62] here copies c[0], and c[119]
    // uses the same XOR 4 as c[43], so those two slots are always equal.
    c[119] = (c[71].code xor 4).toChar(); c[64] = (c[49].code xor 24).toChar(); c[69] = (c[65].code xor 1).toChar(); c[110] = (c[16].code xor 90).toChar(); c[30] = (c[16].code xor 79).toChar(); c[25] = (c[110].code xor 24).toChar(); c[40] = (c[30].code xor 8).toChar(); c[63] = (c[119].code xor 23).toChar(); c[46] = (c[0].code xor 13).toChar(); c[106] = (c[84].code xor 16).toChar(); c[28] = (c[0].code xor 5).toChar(); c[72] = (c[69].code xor 48).toChar(); c[83] = (c[99].code xor 54).toChar(); c[94] = (c[8].code xor 8).toChar(); c[62] = (c[0].code xor 0).toChar()
    // Each assignment reads only slots set on earlier lines, for example c[24] from c[103] written
    // just before it.
    c[37] = (c[40].code xor 25).toChar(); c[107] = (c[106].code xor 24).toChar(); c[103] = (c[46].code xor 42).toChar(); c[66] = (c[64].code xor 1).toChar(); c[80] = (c[62].code xor 48).toChar(); c[24] = (c[103].code xor 38).toChar(); c[50] = (c[29].code xor 12).toChar(); c[111] = (c[40].code xor 58).toChar(); c[34] = (c[106].code xor 16).toChar(); c[2] = (c[49].code xor 26).toChar()
    c[55] = (c[110].code xor 90).toChar(); c[121] = (c[55].code xor 22).toChar(); c[113] = (c[99].code xor 33).toChar(); c[42] = (c[64].code xor 14).toChar(); c[97] = (c[49].code xor 24).toChar(); c[70] = (c[97].code xor 10).toChar(); c[35] = (c[122].code xor 22).toChar(); c[96] = (c[121].code xor 81).toChar()
    c[116] = (c[107].code xor 3).toChar(); c[36] = (c[16].code xor 79).toChar(); c[27] = (c[40].code xor 71).toChar(); c[7] = (c[96].code xor 29).toChar(); c[61] = (c[24].code xor 35).toChar(); c[47] = (c[83].code xor 22).toChar(); c[4] = (c[35].code xor 84).toChar(); c[117] = (c[99].code xor 125).toChar(); c[31] = (c[106].code xor 1).toChar(); c[74] = (c[16].code xor 77).toChar()
    c[114] = (c[43].code xor 17).toChar(); c[14] = (c[11].code xor 77).toChar(); c[76] = (c[36].code xor 12).toChar(); c[120] = (c[46].code xor 84).toChar(); c[73] = (c[46].code xor 1).toChar(); c[15] = (c[71].code xor 10).toChar(); c[89] = (c[96].code xor 25).toChar(); c[95] = (c[97].code xor 27).toChar(); c[9] = (c[61].code xor 53).toChar()
    // c[102] copies c[71] through XOR 0, so it carries the seeded slot's value directly.
    c[51] = (c[62].code xor 25).toChar(); c[92] = (c[4].code xor 19).toChar(); c[53] = (c[80].code xor 33).toChar(); c[54] = (c[70].code xor 1).toChar(); c[123] = (c[84].code xor 76).toChar(); c[102] = (c[71].code xor 0).toChar()
    c[81] = (c[120].code xor 89).toChar(); c[100] = (c[95].code xor 0).toChar(); c[88] = (c[117].code xor 111).toChar(); c[90] = (c[28].code xor 22).toChar(); c[75] = (c[107].code xor 24).toChar(); c[5] = (c[0].code xor 6).toChar(); c[104] = (c[50].code xor 6).toChar(); c[22] = (c[123].code xor 90).toChar()
    c[12] = (c[42].code xor 19).toChar(); c[52] = (c[88].code xor 32).toChar(); c[45] = (c[113].code xor 29).toChar(); c[13] = (c[52].code xor 3).toChar(); c[23] = (c[70].code xor 4).toChar(); c[109] = (c[95].code xor 26).toChar(); c[58] = (c[116].code xor 1).toChar(); c[18] = (c[22].code xor 28).toChar()
    c[68] = (c[24].code xor 49).toChar(); c[19] = (c[52].code xor 12).toChar(); c[67] = (c[2].code xor 25).toChar(); c[44] = (c[49].code xor 30).toChar(); c[20] = (c[25].code xor 28).toChar(); c[21] = (c[62].code xor 12).toChar(); c[86] = (c[9].code xor 84).toChar(); c[112] = (c[40].code xor 10).toChar()
    c[6] = (c[66].code xor 0).toChar(); c[17] = (c[68].code xor 48).toChar(); c[1] = (c[76].code xor 2).toChar(); c[10] = (c[112].code xor 26).toChar(); c[59] = (c[72].code xor 55).toChar(); c[79] = (c[21].code xor 27).toChar()
    // c[26] copies c[83]. c[108] = c[16] XOR 75, the same expression as c[84] on the declaration
    // line, so the two slots are always equal.
    c[26] = (c[83].code xor 0).toChar(); c[82] = (c[114].code xor 23).toChar(); c[108] = (c[16].code xor 75).toChar(); c[85] = (c[50].code xor 7).toChar(); c[32] = (c[120].code xor 79).toChar(); c[93] = (c[51].code xor 25).toChar(); c[41] = (c[97].code xor 12).toChar(); c[57] = (c[35].code xor 66).toChar()
    c[105] = (c[88].code xor 34).toChar(); c[3] = (c[35].code xor 0).toChar(); c[98] = (c[120].code xor 84).toChar(); c[118] = (c[9].code xor 31).toChar(); c[77] = (c[75].code xor 16).toChar(); c[48] = (c[59].code xor 93).toChar(); c[115] = (c[52].code xor 4).toChar(); c[60] = (c[31].code xor 17).toChar(); c[33] = (c[44].code xor 27).toChar()
    // Returns the 124-char array. Its size is fixed, whatever the seed.
    c[38] = (c[22].code xor 3).toChar(); c[56] = (c[104].code xor 44).toChar(); c[39] = (c[98].code xor 2).toChar(); c[87] = (c[64].code xor 71).toChar(); c[91] = (c[82].code xor 30).toChar(); return c }

// Derives a 116-char table from the seed through a chain of XOR steps.
private fun xorDecodeChars116(i: Int): CharArray { val c = CharArray(116); c[66] = (3721 xor i).toChar(); c[42] = (c[66].code xor 2).toChar(); c[86] = (c[42].code xor 0).toChar(); c[5] = (c[66].code xor 6).toChar(); c[83] = (c[42].code xor 13).toChar(); c[92] = (c[83].code xor 24).toChar(); c[93] = (c[83].code xor 9).toChar(); c[76] = (c[92].code xor 17).toChar(); c[38] = (c[93].code xor 21).toChar(); c[77] = (c[92].code xor 26).toChar()
    // Continues from c[66] = 3721 XOR seed. 3721 is a small positive constant, so the top bits of
    // the result come only from the seed. c[85] is a copy of c[66], and c[86] on the declaration
    // line is a copy of c[42].
    c[50] = (c[77].code xor 7).toChar(); c[7] = (c[76].code xor 17).toChar(); c[62] = (c[77].code xor 11).toChar(); c[70] = (c[76].code xor 11).toChar(); c[53] = (c[50].code xor 27).toChar(); c[34] = (c[50].code xor 12).toChar(); c[64] = (c[83].code xor 40).toChar(); c[104] = (c[7].code xor 23).toChar(); c[87] = (c[42].code xor 21).toChar(); c[85] = (c[66].code xor 0).toChar()
    // c[96], c[65] and later c[89] all equal c[7] XOR 27, so all three are always the same.
    c[96] = (c[7].code xor 27).toChar(); c[47] = (c[34].code xor 22).toChar(); c[65] = (c[7].code xor 27).toChar(); c[94] = (c[86].code xor 17).toChar(); c[98] = (c[7].code xor 1).toChar(); c[57] = (c[34].code xor 22).toChar(); c[71] = (c[93].code xor 17).toChar(); c[24] = (c[62].code xor 7).toChar()
    c[13] = (c[85].code xor 1).toChar(); c[8] = (c[66].code xor 10).toChar(); c[102] = (c[70].code xor 26).toChar(); c[29] = (c[96].code xor 10).toChar(); c[40] = (c[77].code xor 7).toChar(); c[28] = (c[83].code xor 10).toChar()
    c[43] = (c[8].code xor 29).toChar(); c[75] = (c[64].code xor 33).toChar(); c[74] = (c[7].code xor 6).toChar(); c[41] = (c[74].code xor 17).toChar(); c[4] = (c[50].code xor 19).toChar(); c[61] = (c[87].code xor 0).toChar(); c[60] = (c[4].code xor 41).toChar(); c[25] = (c[92].code xor 24).toChar(); c[103] = (c[42].code xor 50).toChar(); c[106] = (c[71].code xor 17).toChar()
    c[105] = (c[41].code xor 17).toChar(); c[100] = (c[70].code xor 11).toChar(); c[3] = (c[102].code xor 90).toChar(); c[54] = (c[74].code xor 22).toChar(); c[35] = (c[38].code xor 94).toChar(); c[32] = (c[24].code xor 23).toChar(); c[97] = (c[50].code xor 10).toChar(); c[78] = (c[4].code xor 90).toChar()
    c[58] = (c[106].code xor 17).toChar(); c[1] = (c[25].code xor 3).toChar(); c[63] = (c[61].code xor 4).toChar(); c[69] = (c[96].code xor 10).toChar(); c[22] = (c[92].code xor 7).toChar(); c[91] = (c[70].code xor 61).toChar(); c[18] = (c[100].code xor 10).toChar(); c[67] = (c[5].code xor 16).toChar()
    c[81] = (c[64].code xor 52).toChar(); c[111] = (c[54].code xor 16).toChar(); c[110] = (c[77].code xor 5).toChar(); c[26] = (c[77].code xor 11).toChar(); c[33] = (c[7].code xor 6).toChar(); c[115] = (c[111].code xor 93).toChar(); c[52] = (c[35].code xor 79).toChar(); c[51] = (c[60].code xor 41).toChar()
    c[10] = (c[33].code xor 11).toChar(); c[45] = (c[74].code xor 29).toChar(); c[36] = (c[106].code xor 4).toChar(); c[16] = (c[29].code xor 75).toChar(); c[99] = (c[102].code xor 25).toChar(); c[107] = (c[67].code xor 16).toChar(); c[44] = (c[53].code xor 27).toChar(); c[109] = (c[5].code xor 75).toChar(); c[30] = (c[64].code xor 37).toChar()
    c[11] = (c[98].code xor 91).toChar(); c[21] = (c[25].code xor 3).toChar(); c[39] = (c[34].code xor 9).toChar(); c[90] = (c[66].code xor 13).toChar(); c[17] = (c[91].code xor 48).toChar(); c[56] = (c[87].code xor 38).toChar(); c[49] = (c[61].code xor 3).toChar(); c[82] = (c[109].code xor 94).toChar(); c[19] = (c[4].code xor 23).toChar()
    c[101] = (c[91].code xor 61).toChar(); c[89] = (c[7].code xor 27).toChar(); c[73] = (c[39].code xor 15).toChar(); c[9] = (c[109].code xor 90).toChar(); c[68] = (c[75].code xor 8).toChar(); c[12] = (c[78].code xor 82).toChar(); c[80] = (c[107].code xor 36).toChar(); c[48] = (c[70].code xor 64).toChar()
    c[88] = (c[44].code xor 0).toChar(); c[37] = (c[39].code xor 28).toChar(); c[108] = (c[61].code xor 26).toChar(); c[72] = (c[115].code xor 122).toChar(); c[59] = (c[47].code xor 0).toChar(); c[31] = (c[53].code xor 6).toChar(); c[27] = (c[19].code xor 67).toChar(); c[6] = (c[22].code xor 29).toChar()
    c[55] = (c[105].code xor 92).toChar(); c[112] = (c[39].code xor 86).toChar(); c[95] = (c[47].code xor 55).toChar(); c[14] = (c[35].code xor 77).toChar(); c[114] = (c[96].code xor 88).toChar(); c[79] = (c[65].code xor 71).toChar(); c[0] = (c[51].code xor 25).toChar(); c[20] = (c[93].code xor 21).toChar()
    // Returns the 116-char array after its last chained steps.
    c[84] = (c[35].code xor 71).toChar(); c[23] = (c[53].code xor 19).toChar(); c[46] = (c[96].code xor 1).toChar(); c[2] = (c[60].code xor 62).toChar(); c[15] = (c[97].code xor 25).toChar(); c[113] = (c[90].code xor 91).toChar(); return c }

// Private helper functions that each build and return a character array from an integer seed.

private fun decodeChunkA(seed: Int): CharArray {
    // Fills a 64-slot table starting from chars[22]. Every later slot is chars[22] XOR a fixed
    // mask, so the XOR between any two slots does not depend on the seed.
    val chars = CharArray(64)
    // 0x4521 is below 0x10000. toChar keeps the low 16 bits of the XOR.
    chars[22] = (seed xor 0x4521).toChar()
    chars[29] = (chars[22].code xor 0x4f).toChar()
    chars[54] = (chars[22].code xor 0x73).toChar()
    chars[55] = (chars[22].code xor 0x54).toChar()
    chars[45] = (chars[55].code xor 0x22).toChar()
    chars[21] = (chars[45].code xor 0x24).toChar()
    chars[26] = (chars[54].code xor 0x73).toChar()
    chars[42] = (chars[29].code xor 0xc).toChar()
    chars[17] = (chars[45].code xor 0x19).toChar()
    chars[35] = (chars[17].code xor 0x6f).toChar()
    chars[16] = (chars[21].code xor 0x17).toChar()
    chars[43] = (chars[16].code xor 0x4).toChar()
    chars[15] = (chars[43].code xor 0x13).toChar()
    chars[8] = (chars[35].code xor 0x4f).toChar()
    chars[12] = (chars[55].code xor 0x27).toChar()
    chars[37] = (chars[42].code xor 0xa).toChar()
    chars[11] = (chars[12].code xor 0x3f).toChar()
    chars[63] = (chars[42].code xor 0x11).toChar()
    chars[7] = (chars[45].code xor 0x1b).toChar()
    chars[49] = (chars[16].code xor 0x28).toChar()
    // chars[50] is a plain copy of chars[8].
    chars[50] = (chars[8].code xor 0x0).toChar()
    chars[23] = (chars[49].code xor 0x3a).toChar()
    chars[32] = (chars[11].code xor 0x8).toChar()
    chars[18] = (chars[42].code xor 0x14).toChar()
    chars[51] = (chars[35].code xor 0x44).toChar()
    chars[30] = (chars[54].code xor 0x25).toChar()
    chars[13] = (chars[51].code xor 0x10).toChar()
    chars[24] = (chars[11].code xor 0xd).toChar()
    chars[3] = (chars[21].code xor 0x24).toChar()
    chars[61] = (chars[49].code xor 0x23).toChar()
    chars[38] = (chars[15].code xor 0x13).toChar()
    chars[47] = (chars[55].code xor 0x11).toChar()
    chars[48] = (chars[3].code xor 0x21).toChar()
    chars[20] = (chars[30].code xor 0x13).toChar()
    chars[36] = (chars[3].code xor 0x20).toChar()
    chars[31] = (chars[12].code xor 0x3a).toChar()
    chars[41] = (chars[55].code xor 0x1b).toChar()
    chars[1] = (chars[36].code xor 0x19).toChar()
    chars[2] = (chars[43].code xor 0x41).toChar()
    chars[62] = (chars[8].code xor 0xa).toChar()
    chars[33] = (chars[48].code xor 0x12).toChar()
    chars[52] = (chars[55].code xor 0x11).toChar()
    chars[40] = (chars[33].code xor 0x29).toChar()
    chars[9] = (chars[55].code xor 0x10).toChar()
    chars[46] = (chars[33].code xor 0xc).toChar()
    chars[27] = (chars[20].code xor 0x15).toChar()
    chars[25] = (chars[16].code xor 0x16).toChar()
    chars[57] = (chars[20].code xor 0x17).toChar()
    chars[0] = (chars[36].code xor 0x38).toChar()
    chars[34] = (chars[62].code xor 0x1).toChar()
    chars[10] = (chars[2].code xor 0x45).toChar()
    chars[56] = (chars[12].code xor 0x3c).toChar()
    chars[53] = (chars[43].code xor 0xd).toChar()
    chars[44] = (chars[25].code xor 0x1f).toChar()
    chars[60] = (chars[15].code xor 0x5).toChar()
    chars[6] = (chars[16].code xor 0x12).toChar()
    chars[4] = (chars[47].code xor 0xc).toChar()
    chars[39] = (chars[51].code xor 0x44).toChar()
    chars[59] = (chars[44].code xor 0x23).toChar()
    chars[58] = (chars[35].code xor 0x45).toChar()
    chars[5] = (chars[48].code xor 0x12).toChar()
    chars[28] = (chars[16].code xor 0x17).toChar()
    chars[14] = (chars[54].code xor 0x3c).toChar()
    chars[19] = (chars[9].code xor 0xa).toChar()
    // Returns a new array of 64 chars.
    return chars
}

/**
 * Builds a 122-char table by the same chained-XOR method, starting from slot 53.
 */
private fun decodeChunkB(seed: Int): CharArray {
    val chars = CharArray(122)
    // 0xffffa415.toInt() is negative. After toChar, only the low 16 bits of seed XOR that value
    // remain.
    chars[53] = (seed xor 0xffffa415.toInt()).toChar()
    chars[91] = (chars[53].code xor 0x13).toChar()
    chars[113] = (chars[91].code xor 0xf).toChar()
    chars[9] = (chars[113].code xor 0x1a).toChar()
    chars[106] = (chars[53].code xor 0x1c).toChar()
    chars[66] = (chars[91].code xor 0x15).toChar()
    chars[84] = (chars[113].code xor 0x46).toChar()
    chars[28] = (chars[113].code xor 0x8).toChar()
    chars[19] = (chars[91].code xor 0xc).toChar()
    chars[61] = (chars[66].code xor 0x37).toChar()
    chars[21] = (chars[9].code xor 0x1b).toChar()
    chars[12] = (chars[28].code xor 0x14).toChar()
    chars[110] = (chars[106].code xor 0x1c).toChar()
    chars[23] = (chars[12].code xor 0x13).toChar()
    chars[100] = (chars[113].code xor 0x2a).toChar()
    chars[118] = (chars[28].code xor 0x57).toChar()
    chars[6] = (chars[118].code xor 0x5f).toChar()
    chars[49] = (chars[118].code xor 0x46).toChar()
    chars[89] = (chars[91].code xor 0x8).toChar()
    chars[87] = (chars[53].code xor 0x2).toChar()
    chars[96] = (chars[113].code xor 0x3d).toChar()
    chars[111] = (chars[66].code xor 0x11).toChar()
    chars[41] = (chars[91].code xor 0x2).toChar()
    chars[27] = (chars[118].code xor 0x1f).toChar()
    chars[75] = (chars[27].code xor 0x40).toChar()
    chars[4] = (chars[110].code xor 0x8).toChar()
    chars[85] = (chars[111].code xor 0x24).toChar()
    chars[8] = (chars[110].code xor 0x1b).toChar()
    chars[42] = (chars[106].code xor 0xf).toChar()
    chars[62] = (chars[96].code xor 0x32).toChar()
    chars[103] = (chars[53].code xor 0x7).toChar()
    chars[2] = (chars[42].code xor 0xc).toChar()
    chars[95] = (chars[106].code xor 0x0).toChar()
    chars[70] = (chars[62].code xor 0xe).toChar()
    chars[115] = (chars[113].code xor 0x5).toChar()
    chars[48] = (chars[100].code xor 0x6a).toChar()
    chars[63] = (chars[66].code xor 0x6).toChar()
    chars[82] = (chars[12].code xor 0x1c).toChar()
    chars[104] = (chars[19].code xor 0x0).toChar()
    chars[18] = (chars[103].code xor 0x1a).toChar()
    chars[11] = (chars[8].code xor 0x47).toChar()
    chars[54] = (chars[53].code xor 0x16).toChar()
    chars[38] = (chars[6].code xor 0x1e).toChar()
    chars[24] = (chars[63].code xor 0x10).toChar()
    chars[29] = (chars[85].code xor 0x24).toChar()
    chars[40] = (chars[84].code xor 0x41).toChar()
    chars[52] = (chars[40].code xor 0x8).toChar()
    chars[93] = (chars[89].code xor 0x0).toChar()
    chars[68] = (chars[106].code xor 0x1e).toChar()
    chars[3] = (chars[18].code xor 0x41).toChar()
    chars[36] = (chars[19].code xor 0xc).toChar()
    chars[35] = (chars[18].code xor 0x41).toChar()
    chars[81] = (chars[70].code xor 0xa).toChar()
    chars[97] = (chars[85].code xor 0x35).toChar()
    chars[90] = (chars[29].code xor 0x6).toChar()
    chars[33] = (chars[96].code xor 0x21).toChar()
    chars[14] = (chars[93].code xor 0xa).toChar()
    chars[39] = (chars[62].code xor 0xd).toChar()
    chars[67] = (chars[49].code xor 0x12).toChar()
    chars[69] = (chars[87].code xor 0x34).toChar()
    chars[99] = (chars[91].code xor 0x11).toChar()
    chars[76] = (chars[99].code xor 0x4).toChar()
    chars[94] = (chars[8].code xor 0x6).toChar()
    chars[55] = (chars[93].code xor 0x47).toChar()
    chars[64] = (chars[94].code xor 0xb).toChar()
    chars[65] = (chars[93].code xor 0x3a).toChar()
    chars[37] = (chars[27].code xor 0x5e).toChar()
    chars[109] = (chars[91].code xor 0x2).toChar()
    chars[44] = (chars[109].code xor 0xa).toChar()
    chars[1] = (chars[75].code xor 0x1).toChar()
    chars[98] = (chars[110].code xor 0x17).toChar()
    chars[105] = (chars[39].code xor 0x9).toChar()
    chars[59] = (chars[110].code xor 0x1b).toChar()
    chars[71] = (chars[81].code xor 0x6).toChar()
    chars[16] = (chars[106].code xor 0x40).toChar()
    chars[51] = (chars[2].code xor 0x17).toChar()
    chars[88] = (chars[12].code xor 0x1e).toChar()
    chars[79] = (chars[12].code xor 0x0).toChar()
    chars[57] = (chars[1].code xor 0xa).toChar()
    chars[78] = (chars[35].code xor 0x4d).toChar()
    chars[17] = (chars[89].code xor 0xa).toChar()
    chars[31] = (chars[18].code xor 0x1b).toChar()
    chars[120] = (chars[81].code xor 0x57).toChar()
    chars[13] = (chars[16].code xor 0x4c).toChar()
    chars[26] = (chars[79].code xor 0x17).toChar()
    chars[117] = (chars[53].code xor 0x48).toChar()
    chars[101] = (chars[64].code xor 0xb).toChar()
    chars[15] = (chars[70].code xor 0x15).toChar()
    chars[20] = (chars[91].code xor 0x11).toChar()
    chars[86] = (chars[9].code xor 0x4).toChar()
    chars[45] = (chars[79].code xor 0x1d).toChar()
    chars[58] = (chars[98].code xor 0x7).toChar()
    chars[102] = (chars[106].code xor 0xd).toChar()
    chars[73] = (chars[106].code xor 0x3).toChar()
    chars[25] = (chars[53].code xor 0x1e).toChar()
    chars[60] = (chars[29].code xor 0x11).toChar()
    chars[34] = (chars[13].code xor 0x7).toChar()
    chars[83] = (chars[4].code xor 0x5a).toChar()
    chars[46] = (chars[6].code xor 0x0).toChar()
    chars[56] = (chars[27].code xor 0x6a).toChar()
    chars[74] = (chars[36].code xor 0x4).toChar()
    chars[47] = (chars[120].code xor 0x41).toChar()
    chars[80] = (chars[76].code xor 0x11).toChar()
    chars[5] = (chars[26].code xor 0x0).toChar()
    chars[7] = (chars[83].code xor 0x54).toChar()
    chars[107] = (chars[93].code xor 0x1d).toChar()
    chars[114] = (chars[89].code xor 0x47).toChar()
    chars[10] = (chars[71].code xor 0x1a).toChar()
    chars[77] = (chars[61].code xor 0x10).toChar()
    chars[92] = (chars[60].code xor 0x0).toChar()
    chars[50] = (chars[68].code xor 0x19).toChar()
    chars[108] = (chars[40].code xor 0x3a).toChar()
    chars[43] = (chars[7].code xor 0x0).toChar()
    chars[121] = (chars[90].code xor 0x4a).toChar()
    chars[72] = (chars[58].code xor 0x17).toChar()
    chars[0] = (chars[65].code xor 0x30).toChar()
    chars[30] = (chars[88].code xor 0xd).toChar()
    chars[32] = (chars[120].code xor 0x47).toChar()
    chars[116] = (chars[56].code xor 0x30).toChar()
    chars[22] = (chars[40].code xor 0x1a).toChar()
    chars[119] = (chars[72].code xor 0x45).toChar()
    chars[112] = (chars[106].code xor 0xb).toChar()
    // Returns the 122-char array. The last steps read slots set near the top of the chain, such as
    // chars[106].
    return chars
}

/**
 * Fills a 64-slot table from chars[63], which is the only slot that reads the seed.
 */
private fun decodeChunkC(seed: Int): CharArray {
    val chars = CharArray(64)
    // 0x4a79 fits in 16 bits. toChar drops the seed's upper bits.
    chars[63] = (seed xor 0x4a79).toChar()
    chars[13] = (chars[63].code xor 0x6).toChar()
    chars[29] = (chars[63].code xor 0x1d).toChar()
    chars[5] = (chars[13].code xor 0x11).toChar()
    // chars[20] copies chars[5].
    chars[20] = (chars[5].code xor 0x0).toChar()
    chars[4] = (chars[20].code xor 0xc).toChar()
    chars[25] = (chars[20].code xor 0x16).toChar()
    chars[6] = (chars[25].code xor 0x4).toChar()
    chars[34] = (chars[13].code xor 0x10).toChar()
    chars[39] = (chars[29].code xor 0x4f).toChar()
    chars[44] = (chars[39].code xor 0x4c).toChar()
    chars[40] = (chars[25].code xor 0x3f).toChar()
    chars[28] = (chars[63].code xor 0x0).toChar()
    chars[11] = (chars[39].code xor 0x4c).toChar()
    chars[10] = (chars[29].code xor 0xa).toChar()
    chars[57] = (chars[29].code xor 0x1d).toChar()
    chars[52] = (chars[13].code xor 0x11).toChar()
    chars[1] = (chars[63].code xor 0x1d).toChar()
    chars[0] = (chars[39].code xor 0x6e).toChar()
    chars[61] = (chars[52].code xor 0xb).toChar()
    chars[31] = (chars[63].code xor 0x1b).toChar()
    chars[2] = (chars[6].code xor 0x57).toChar()
    chars[48] = (chars[29].code xor 0x18).toChar()
    chars[16] = (chars[6].code xor 0x12).toChar()
    chars[33] = (chars[61].code xor 0xb).toChar()
    chars[17] = (chars[31].code xor 0x26).toChar()
    chars[30] = (chars[1].code xor 0x19).toChar()
    chars[37] = (chars[11].code xor 0x5).toChar()
    chars[18] = (chars[29].code xor 0x18).toChar()
    chars[35] = (chars[5].code xor 0x45).toChar()
    chars[58] = (chars[18].code xor 0x12).toChar()
    chars[53] = (chars[39].code xor 0x4c).toChar()
    chars[36] = (chars[13].code xor 0x2).toChar()
    chars[49] = (chars[36].code xor 0x3b).toChar()
    chars[8] = (chars[39].code xor 0x4f).toChar()
    chars[23] = (chars[63].code xor 0x5).toChar()
    chars[22] = (chars[8].code xor 0x4f).toChar()
    chars[32] = (chars[33].code xor 0x1).toChar()
    chars[14] = (chars[61].code xor 0x1).toChar()
    chars[50] = (chars[31].code xor 0x6).toChar()
    chars[47] = (chars[61].code xor 0xb).toChar()
    chars[45] = (chars[14].code xor 0x39).toChar()
    chars[41] = (chars[58].code xor 0xa).toChar()
    chars[12] = (chars[30].code xor 0x25).toChar()
    chars[46] = (chars[17].code xor 0x26).toChar()
    chars[55] = (chars[17].code xor 0x3b).toChar()
    chars[26] = (chars[1].code xor 0x4f).toChar()
    chars[59] = (chars[28].code xor 0x3d).toChar()
    chars[38] = (chars[59].code xor 0x2e).toChar()
    chars[27] = (chars[4].code xor 0x19).toChar()
    chars[24] = (chars[31].code xor 0x8).toChar()
    chars[60] = (chars[38].code xor 0x16).toChar()
    chars[42] = (chars[30].code xor 0x15).toChar()
    chars[3] = (chars[12].code xor 0x5).toChar()
    chars[19] = (chars[22].code xor 0x4e).toChar()
    chars[15] = (chars[63].code xor 0x0).toChar()
    chars[62] = (chars[53].code xor 0x9).toChar()
    chars[51] = (chars[35].code xor 0x44).toChar()
    chars[56] = (chars[42].code xor 0xc).toChar()
    chars[7] = (chars[18].code xor 0x3a).toChar()
    chars[21] = (chars[31].code xor 0x1b).toChar()
    chars[9] = (chars[50].code xor 0xb).toChar()
    chars[43] = (chars[37].code xor 0x8).toChar()
    chars[54] = (chars[44].code xor 0x3f).toChar()
    // Returns a new 64-char array.
    return chars
}

/**
 * Builds another 64-slot table, starting from chars[20].
 */
private fun decodeChunkD(seed: Int): CharArray {
    val chars = CharArray(64)
    // 0xffffcf20.toInt() is negative. Its low 16 bits form the effective mask.
    chars[20] = (seed xor 0xffffcf20.toInt()).toChar()
    chars[22] = (chars[20].code xor 0x45).toChar()
    chars[3] = (chars[20].code xor 0x33).toChar()
    chars[47] = (chars[20].code xor 0x0).toChar()
    chars[52] = (chars[47].code xor 0x0).toChar()
    chars[62] = (chars[52].code xor 0x0).toChar()
    chars[50] = (chars[22].code xor 0x4f).toChar()
    chars[35] = (chars[22].code xor 0x0).toChar()
    chars[7] = (chars[35].code xor 0x6d).toChar()
    chars[9] = (chars[47].code xor 0x1).toChar()
    chars[0] = (chars[22].code xor 0x6e).toChar()
    chars[21] = (chars[7].code xor 0x3f).toChar()
    chars[37] = (chars[7].code xor 0x24).toChar()
    chars[6] = (chars[0].code xor 0x39).toChar()
    chars[18] = (chars[37].code xor 0x1e).toChar()
    chars[48] = (chars[7].code xor 0x3a).toChar()
    chars[16] = (chars[7].code xor 0x28).toChar()
    chars[30] = (chars[16].code xor 0x13).toChar()
    chars[8] = (chars[0].code xor 0x21).toChar()
    chars[44] = (chars[30].code xor 0x1a).toChar()
    chars[49] = (chars[16].code xor 0x28).toChar()
    chars[53] = (chars[8].code xor 0x3).toChar()
    chars[27] = (chars[18].code xor 0x7).toChar()
    chars[42] = (chars[0].code xor 0x2d).toChar()
    chars[58] = (chars[7].code xor 0x28).toChar()
    chars[61] = (chars[22].code xor 0x4e).toChar()
    chars[57] = (chars[21].code xor 0x0).toChar()
    chars[33] = (chars[52].code xor 0x0).toChar()
    chars[17] = (chars[6].code xor 0x38).toChar()
    chars[56] = (chars[47].code xor 0xa).toChar()
    chars[2] = (chars[48].code xor 0x57).toChar()
    chars[26] = (chars[16].code xor 0x45).toChar()
    chars[46] = (chars[16].code xor 0xc).toChar()
    chars[13] = (chars[16].code xor 0x11).toChar()
    chars[32] = (chars[17].code xor 0x2b).toChar()
    chars[54] = (chars[27].code xor 0x23).toChar()
    chars[28] = (chars[13].code xor 0x6).toChar()
    chars[39] = (chars[3].code xor 0x76).toChar()
    chars[45] = (chars[30].code xor 0x20).toChar()
    chars[5] = (chars[7].code xor 0x28).toChar()
    chars[24] = (chars[57].code xor 0x13).toChar()
    chars[1] = (chars[46].code xor 0x6).toChar()
    chars[63] = (chars[49].code xor 0x3f).toChar()
    chars[10] = (chars[35].code xor 0x45).toChar()
    chars[14] = (chars[57].code xor 0x1d).toChar()
    chars[43] = (chars[63].code xor 0x13).toChar()
    chars[4] = (chars[28].code xor 0x1b).toChar()
    chars[11] = (chars[52].code xor 0x9).toChar()
    chars[25] = (chars[17].code xor 0x3c).toChar()
    chars[19] = (chars[3].code xor 0x38).toChar()
    chars[31] = (chars[48].code xor 0x1e).toChar()
    chars[41] = (chars[45].code xor 0x39).toChar()
    chars[36] = (chars[5].code xor 0x13).toChar()
    chars[34] = (chars[20].code xor 0x1).toChar()
    chars[38] = (chars[21].code xor 0x13).toChar()
    chars[23] = (chars[2].code xor 0x57).toChar()
    chars[29] = (chars[44].code xor 0x3).toChar()
    chars[12] = (chars[31].code xor 0x3a).toChar()
    chars[59] = (chars[23].code xor 0x38).toChar()
    chars[15] = (chars[2].code xor 0x52).toChar()
    chars[40] = (chars[24].code xor 0x2d).toChar()
    chars[60] = (chars[63].code xor 0x5).toChar()
    chars[51] = (chars[33].code xor 0x1).toChar()
    chars[55] = (chars[56].code xor 0x1b).toChar()
    // Returns the 64-char array.
    return chars
}

/**
 * Ignores its seed and returns a new empty array on every call, so a caller can index into nothing
 * without first checking the seed.
 */
private fun emptyCharArray(seed: Int): CharArray = CharArray(0)

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 * Keeping the lambda in a top-level val means the same instance is reused wherever it is passed as
 * slot content.
 */
private val closeIconContent: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.Close, contentDescription = null)
}

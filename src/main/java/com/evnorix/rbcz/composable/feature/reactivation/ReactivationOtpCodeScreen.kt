/*
 * Runs the SMS-code step of re-activation. A stateful composable reads LiveData from its Hilt
 * ViewModel and passes plain values and two callbacks to a stateless overload. It navigates to the
 * PIN step once the ViewModel reports completion. The stateless overload keeps the typed code in
 * local Compose state and enables Continue only when no check is running and the code has exactly
 * eight characters; once no attempts remain, it shows a start-again action instead. Dark and light
 * previews render the stateless overload with fixed values, and the file also holds private
 * builders that derive char tables by XOR chains from a key, plus two accessors for a
 * MutableState<String>.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview

/**
 * The start of the activation code the re-activation began with; the SMS code completes it.
 */
internal const val ReactivationInitCodePrefix = ""

/** Re-activation, SMS step. */
@Composable
fun ReactivationOtpCodeScreen(
    navController: NavHostController,
    viewModel: ReactivationOtpCodeViewModel = hiltViewModel(),
) {
    // observeAsState yields the initial value until the LiveData emits. The value may still be
    // null afterwards, which is why orEmpty() is applied before it reaches the stateless overload.
    val lastInitiationCode by viewModel.lastInitiationCode.observeAsState(ReactivationInitCodePrefix)
    // While true, this flag drives both the scaffold's loading indicator and the disabled state of
    // the Continue button.
    val inProgress by viewModel.inProgress.observeAsState(false)
    // Defaults to false, so no error text appears before the first emission.
    val isError by viewModel.isError.observeAsState(false)
    // Defaults to 0, so until the ViewModel emits a count, the stateless screen takes the
    // remainingAttempts <= 0 branch and shows the start-again button instead of Continue. For
    // example, an emitted 3 switches it to Continue.
    val remainingAttempts by viewModel.remainingAttempts.observeAsState(0)
    val completed by viewModel.completed.observeAsState(false)
    // Keyed on completed, so the effect restarts each time the flag changes; a true value triggers
    // one navigation to the PIN route.
    LaunchedEffect(completed) {
        if (completed) {
            // Resetting the flag before navigating means the restart caused by this change sees
            // false and does nothing. It also stops a later return to this screen from navigating
            // again on a stale true. This write requires completed to be a mutable LiveData.
            viewModel.completed.value = false
            navController.navigate(NavigationScreen.ReactivationPin.route)
        }
    }
    // The content lambda ignores the value the scaffold passes in and calls the stateless
    // overload, selected by its named parameters. checkOtpCode forwards the typed code to the
    // ViewModel, while the start-again callback navigates to the info route.
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.spb_reactivation_title),
        loading = inProgress,
    ) { _ ->
        ReactivationOtpCodeScreen(
            lastInitiationCode = lastInitiationCode.orEmpty(),
            inProgress = inProgress,
            isError = isError,
            remainingAttempts = remainingAttempts,
            checkOtpCode = { viewModel.checkOtpCode(it) },
            gotToCommpleteReactivation = { navController.navigate(NavigationScreen.ReactivationInfo.route) },
        )
    }
}

/**
 * The SMS code entry: eight digits after the known start of the activation code; the wrong-code
 * message shows the attempts left.
 */
@Composable
fun ReactivationOtpCodeScreen(
    lastInitiationCode: String,
    inProgress: Boolean,
    isError: Boolean,
    remainingAttempts: Int,
    checkOtpCode: (String) -> Unit,
    gotToCommpleteReactivation: () -> Unit,
) {
    // Held with remember, not rememberSaveable, so the typed code survives recomposition but
    // starts empty again if the composable leaves composition or the activity is recreated. The
    // same state object goes to both the input renderer and the continue action.
    val code = remember { mutableStateOf("") }
    // Remembered so the same FocusRequester instance is passed to the input on every
    // recomposition.
    val focusRequester = remember { FocusRequester() }
    // Fills the width with theme space6 padding, uses the same gap between children, and centres
    // each child horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.space6),
        verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.space6),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // lastInitiationCode is the format argument of the label string.
        Text(stringResource(R.string.spb_reactivation_otp_label, lastInitiationCode))
        // Receives the shared code state and focus requester. The Continue enablement below reads
        // code.value, so the button reacts to whatever writes this state.
        ReactivationOtpCodeScreenLambda(code).renderOtpInput(focusRequester)
        // The message appears only while isError is true and formats remainingAttempts into the
        // string, so it reports the count as last observed.
        if (isError) {
            Text(
                text = stringResource(R.string.spb_reactivation_otp_error, remainingAttempts),
                color = MaterialTheme.colorScheme.error,
            )
        }
        // Uses <= rather than == so that zero and any negative count both end entry. The
        // start-again button then replaces Continue, and no code can be submitted from this
        // screen.
        if (remainingAttempts <= 0) {
            TextButton(onClick = gotToCommpleteReactivation) {
                Text(stringResource(R.string.spb_reactivation_button_start_again))
            }
        } else {
            // Enabled only when no check is running and the code is exactly 8 characters long; the
            // length counts characters, not digits. For example, 7 characters gives false, 8 gives
            // true while inProgress is false, and 8 with inProgress true gives false, which blocks
            // a second submission during a check. onClick receives an action built from the
            // callback and the same code state.
            Button(
                onClick = ReactivationOtpCodeContinueAction(checkOtpCode, code),
                enabled = !inProgress && code.value.length == 8,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.spb_reactivation_button_continue))
            }
        }
    }
}

/**
 * Both previews use remainingAttempts = 3 and isError = false, so they show no error text. They
 * show the Continue button disabled, because the remembered code starts empty and 0 is not 8.
 */
@DarkThemePreview
@Composable
private fun ReactivationOtpCodePreviewDark() {
    // designSystemTheme receives true here and false in the light preview; the content is
    // otherwise identical.
    designSystemTheme(true) {
        ReactivationOtpCodeScreen(
            lastInitiationCode = ReactivationInitCodePrefix,
            inProgress = false,
            isError = false,
            remainingAttempts = 3,
            checkOtpCode = { },
            gotToCommpleteReactivation = { }
        )
    }
}

@LightThemePreview
@Composable
private fun ReactivationOtpCodePreviewLight() {
    designSystemTheme(false) {
        ReactivationOtpCodeScreen(
            lastInitiationCode = ReactivationInitCodePrefix,
            inProgress = false,
            isError = false,
            remainingAttempts = 3,
            checkOtpCode = { },
            gotToCommpleteReactivation = { }
        )
    }
}

// Private helpers that fill character tables by chaining XOR operations starting from a key.

private fun xorDecodeChars115(key: Int): CharArray {
    // Each builder allocates a fixed-size table and writes one seed entry from the key. Later
    // entries are derived from entries already written, so the statements must stay in this order:
    // moving a line above the line that fills its source would read the default zero char instead.
    val table = CharArray(115)
    // The seed is a constant XORed with key, and toChar() keeps only the low 16 bits of the Int,
    // so a negative constant still yields a char. Each derived entry is the seed XORed with a
    // fixed combination of chain constants. Flipping one bit of key therefore flips that same bit
    // in every entry derived from the seed.
    table[110] = (-5813 xor key).toChar()
    // Worked chain: table[74] is table[110] xor 77, and the next line makes table[30] = table[74]
    // xor 22. So table[30] equals table[110] xor 91, because 77 xor 22 = 91. All chain constants
    // here are below 128, so derived entries differ from the seed only in the low seven bits.
    table[74] = (table[110].code xor 77).toChar()
    table[30] = (table[74].code xor 22).toChar()
    table[62] = (table[30].code xor 21).toChar()
    table[93] = (table[110].code xor 84).toChar()
    table[70] = (table[93].code xor 11).toChar()
    table[40] = (table[70].code xor 17).toChar()
    table[106] = (table[74].code xor 25).toChar()
    table[58] = (table[74].code xor 30).toChar()
    table[25] = (table[110].code xor 86).toChar()
    table[114] = (table[25].code xor 69).toChar()
    table[95] = (table[30].code xor 21).toChar()
    table[1] = (table[95].code xor 27).toChar()
    table[11] = (table[114].code xor 7).toChar()
    table[8] = (table[62].code xor 29).toChar()
    table[41] = (table[74].code xor 30).toChar()
    table[86] = (table[93].code xor 26).toChar()
    table[63] = (table[30].code xor 17).toChar()
    table[39] = (table[1].code xor 12).toChar()
    table[36] = (table[70].code xor 23).toChar()
    table[64] = (table[41].code xor 42).toChar()
    table[31] = (table[11].code xor 90).toChar()
    table[78] = (table[1].code xor 7).toChar()
    table[18] = (table[31].code xor 27).toChar()
    table[81] = (table[93].code xor 70).toChar()
    // A constant of 0 copies an entry unchanged, so table[65] always equals table[1].
    table[65] = (table[1].code xor 0).toChar()
    table[54] = (table[8].code xor 0).toChar()
    table[103] = (table[31].code xor 6).toChar()
    table[67] = (table[8].code xor 12).toChar()
    table[91] = (table[63].code xor 25).toChar()
    table[68] = (table[25].code xor 60).toChar()
    table[10] = (table[40].code xor 13).toChar()
    table[99] = (table[67].code xor 1).toChar()
    table[16] = (table[63].code xor 94).toChar()
    table[100] = (table[70].code xor 0).toChar()
    table[20] = (table[110].code xor 74).toChar()
    table[71] = (table[99].code xor 18).toChar()
    table[87] = (table[86].code xor 29).toChar()
    table[49] = (table[93].code xor 60).toChar()
    table[44] = (table[103].code xor 6).toChar()
    table[7] = (table[58].code xor 29).toChar()
    table[88] = (table[86].code xor 2).toChar()
    table[83] = (table[103].code xor 23).toChar()
    table[37] = (table[18].code xor 10).toChar()
    table[29] = (table[64].code xor 38).toChar()
    table[51] = (table[83].code xor 4).toChar()
    table[28] = (table[49].code xor 52).toChar()
    table[55] = (table[110].code xor 76).toChar()
    table[50] = (table[39].code xor 6).toChar()
    table[15] = (table[54].code xor 19).toChar()
    table[42] = (table[50].code xor 19).toChar()
    table[75] = (table[8].code xor 37).toChar()
    table[101] = (table[20].code xor 35).toChar()
    table[102] = (table[50].code xor 6).toChar()
    table[94] = (table[93].code xor 33).toChar()
    table[104] = (table[65].code xor 10).toChar()
    table[92] = (table[63].code xor 31).toChar()
    table[13] = (table[83].code xor 7).toChar()
    table[35] = (table[41].code xor 71).toChar()
    table[33] = (table[99].code xor 22).toChar()
    table[19] = (table[55].code xor 27).toChar()
    table[79] = (table[37].code xor 17).toChar()
    table[89] = (table[106].code xor 15).toChar()
    table[9] = (table[78].code xor 28).toChar()
    table[69] = (table[9].code xor 6).toChar()
    table[45] = (table[74].code xor 30).toChar()
    table[76] = (table[89].code xor 8).toChar()
    table[96] = (table[99].code xor 20).toChar()
    table[97] = (table[74].code xor 52).toChar()
    table[109] = (table[50].code xor 17).toChar()
    table[4] = (table[102].code xor 25).toChar()
    table[47] = (table[87].code xor 7).toChar()
    table[60] = (table[18].code xor 1).toChar()
    table[57] = (table[8].code xor 29).toChar()
    table[72] = (table[81].code xor 65).toChar()
    table[21] = (table[51].code xor 14).toChar()
    table[85] = (table[55].code xor 21).toChar()
    table[82] = (table[85].code xor 49).toChar()
    table[46] = (table[20].code xor 31).toChar()
    table[56] = (table[39].code xor 2).toChar()
    table[3] = (table[21].code xor 65).toChar()
    table[34] = (table[31].code xor 17).toChar()
    table[80] = (table[9].code xor 84).toChar()
    table[53] = (table[87].code xor 29).toChar()
    table[59] = (table[50].code xor 10).toChar()
    table[52] = (table[100].code xor 6).toChar()
    table[27] = (table[33].code xor 92).toChar()
    table[73] = (table[63].code xor 21).toChar()
    table[0] = (table[97].code xor 32).toChar()
    table[61] = (table[83].code xor 42).toChar()
    table[6] = (table[95].code xor 26).toChar()
    table[84] = (table[9].code xor 21).toChar()
    table[112] = (table[91].code xor 92).toChar()
    table[90] = (table[67].code xor 17).toChar()
    table[113] = (table[41].code xor 94).toChar()
    table[77] = (table[104].code xor 2).toChar()
    table[111] = (table[73].code xor 87).toChar()
    table[98] = (table[96].code xor 31).toChar()
    table[23] = (table[82].code xor 51).toChar()
    table[43] = (table[11].code xor 79).toChar()
    table[105] = (table[95].code xor 17).toChar()
    table[32] = (table[112].code xor 64).toChar()
    table[108] = (table[74].code xor 28).toChar()
    table[5] = (table[102].code xor 6).toChar()
    table[14] = (table[79].code xor 23).toChar()
    table[12] = (table[55].code xor 4).toChar()
    table[38] = (table[51].code xor 0).toChar()
    table[24] = (table[50].code xor 7).toChar()
    table[107] = (table[95].code xor 90).toChar()
    table[17] = (table[42].code xor 21).toChar()
    table[66] = (table[9].code xor 16).toChar()
    table[26] = (table[42].code xor 19).toChar()
    table[48] = (table[3].code xor 0).toChar()
    table[2] = (table[61].code xor 34).toChar()
    table[22] = (table[92].code xor 28).toChar()
    // Returns the array allocated in this call, so each call yields a new table.
    return table
}

/**
 * Same scheme on ten entries: table[4] is the seed, and the ten writes cover indices 0 through 9
 * once each. For example, table[3] = table[4] xor 1 and table[1] = table[3] xor 1, so table[1]
 * equals table[4]. table[7] = table[3] xor 1 equals it too.
 */
private fun xorDecodeChars10(key: Int): CharArray {
    val table = CharArray(10)
    table[4] = (-28510 xor key).toChar()
    table[3] = (table[4].code xor 1).toChar()
    table[5] = (table[4].code xor 26).toChar()
    table[1] = (table[3].code xor 1).toChar()
    table[8] = (table[1].code xor 27).toChar()
    table[9] = (table[3].code xor 10).toChar()
    table[2] = (table[3].code xor 44).toChar()
    table[0] = (table[8].code xor 26).toChar()
    table[7] = (table[3].code xor 1).toChar()
    table[6] = (table[2].code xor 42).toChar()
    return table
}

/**
 * Thirteen entries seeded at table[11] from a positive constant, with the thirteen writes covering
 * indices 0 through 12 once each. table[8] is table[11] xor 10, and table[4] copies it through xor
 * 0.
 */
private fun xorDecodeChars13a(key: Int): CharArray {
    val table = CharArray(13)
    table[11] = (5581 xor key).toChar()
    table[5] = (table[11].code xor 11).toChar()
    table[1] = (table[5].code xor 15).toChar()
    table[9] = (table[11].code xor 9).toChar()
    table[3] = (table[9].code xor 47).toChar()
    table[0] = (table[3].code xor 45).toChar()
    table[6] = (table[3].code xor 55).toChar()
    table[12] = (table[9].code xor 30).toChar()
    table[8] = (table[11].code xor 10).toChar()
    table[7] = (table[5].code xor 28).toChar()
    table[10] = (table[12].code xor 30).toChar()
    table[2] = (table[5].code xor 24).toChar()
    table[4] = (table[8].code xor 0).toChar()
    return table
}

/**
 * Thirteen entries seeded at table[11] from a negative constant, whose low 16 bits survive
 * toChar(). table[8] and table[4] are both table[6] xor 27, so they always hold the same char, and
 * table[0] is that char xor 1.
 */
private fun xorDecodeChars13b(key: Int): CharArray {
    val table = CharArray(13)
    table[11] = (-29927 xor key).toChar()
    table[6] = (table[11].code xor 17).toChar()
    table[12] = (table[6].code xor 6).toChar()
    table[10] = (table[6].code xor 24).toChar()
    table[8] = (table[6].code xor 27).toChar()
    table[4] = (table[6].code xor 27).toChar()
    table[2] = (table[4].code xor 25).toChar()
    table[9] = (table[8].code xor 3).toChar()
    table[7] = (table[9].code xor 30).toChar()
    table[1] = (table[2].code xor 23).toChar()
    table[3] = (table[10].code xor 47).toChar()
    table[0] = (table[4].code xor 1).toChar()
    table[5] = (table[9].code xor 2).toChar()
    return table
}

/**
 * A 109-entry version seeded at table[101]. The constants reach 124, which is still below 128, so
 * derived entries keep the seed's upper nine bits. Several entries share a value: table[55] copies
 * table[42], and table[97] and table[33] are both table[57] xor 6.
 */
private fun xorDecodeChars109(key: Int): CharArray {
    val table = CharArray(109)
    table[101] = (9494 xor key).toChar()
    table[46] = (table[101].code xor 65).toChar()
    table[25] = (table[101].code xor 66).toChar()
    table[73] = (table[25].code xor 2).toChar()
    table[77] = (table[25].code xor 9).toChar()
    table[14] = (table[101].code xor 77).toChar()
    table[102] = (table[25].code xor 7).toChar()
    table[107] = (table[102].code xor 82).toChar()
    table[87] = (table[102].code xor 5).toChar()
    table[38] = (table[25].code xor 13).toChar()
    table[75] = (table[87].code xor 70).toChar()
    table[57] = (table[77].code xor 17).toChar()
    table[60] = (table[101].code xor 64).toChar()
    table[104] = (table[57].code xor 78).toChar()
    table[39] = (table[60].code xor 13).toChar()
    table[53] = (table[87].code xor 26).toChar()
    table[11] = (table[104].code xor 20).toChar()
    table[34] = (table[75].code xor 77).toChar()
    table[65] = (table[101].code xor 65).toChar()
    table[108] = (table[46].code xor 70).toChar()
    table[82] = (table[73].code xor 24).toChar()
    table[45] = (table[73].code xor 7).toChar()
    table[69] = (table[65].code xor 12).toChar()
    table[63] = (table[11].code xor 94).toChar()
    table[42] = (table[107].code xor 79).toChar()
    table[71] = (table[65].code xor 10).toChar()
    table[96] = (table[73].code xor 13).toChar()
    table[74] = (table[73].code xor 78).toChar()
    table[50] = (table[101].code xor 75).toChar()
    table[66] = (table[53].code xor 16).toChar()
    table[76] = (table[45].code xor 59).toChar()
    table[79] = (table[96].code xor 0).toChar()
    table[19] = (table[45].code xor 4).toChar()
    table[93] = (table[107].code xor 93).toChar()
    table[15] = (table[42].code xor 12).toChar()
    table[13] = (table[93].code xor 6).toChar()
    table[31] = (table[73].code xor 26).toChar()
    table[49] = (table[65].code xor 61).toChar()
    table[54] = (table[66].code xor 13).toChar()
    table[16] = (table[104].code xor 20).toChar()
    table[55] = (table[42].code xor 0).toChar()
    table[89] = (table[34].code xor 17).toChar()
    table[29] = (table[96].code xor 6).toChar()
    table[64] = (table[50].code xor 38).toChar()
    table[37] = (table[76].code xor 55).toChar()
    table[24] = (table[34].code xor 7).toChar()
    table[18] = (table[89].code xor 27).toChar()
    table[3] = (table[76].code xor 124).toChar()
    table[85] = (table[74].code xor 73).toChar()
    table[51] = (table[101].code xor 79).toChar()
    table[5] = (table[101].code xor 75).toChar()
    table[17] = (table[16].code xor 77).toChar()
    table[83] = (table[3].code xor 79).toChar()
    table[106] = (table[5].code xor 83).toChar()
    table[98] = (table[74].code xor 69).toChar()
    table[92] = (table[19].code xor 2).toChar()
    table[21] = (table[63].code xor 31).toChar()
    table[12] = (table[66].code xor 22).toChar()
    table[20] = (table[89].code xor 4).toChar()
    table[36] = (table[17].code xor 17).toChar()
    table[48] = (table[49].code xor 124).toChar()
    table[35] = (table[87].code xor 64).toChar()
    table[94] = (table[55].code xor 19).toChar()
    table[81] = (table[102].code xor 2).toChar()
    table[10] = (table[76].code xor 43).toChar()
    table[41] = (table[85].code xor 0).toChar()
    table[52] = (table[17].code xor 0).toChar()
    table[68] = (table[12].code xor 33).toChar()
    table[43] = (table[12].code xor 19).toChar()
    table[47] = (table[38].code xor 15).toChar()
    table[27] = (table[48].code xor 0).toChar()
    table[62] = (table[107].code xor 77).toChar()
    table[1] = (table[96].code xor 12).toChar()
    table[22] = (table[92].code xor 28).toChar()
    table[91] = (table[42].code xor 53).toChar()
    table[8] = (table[57].code xor 29).toChar()
    table[32] = (table[77].code xor 16).toChar()
    table[67] = (table[13].code xor 7).toChar()
    table[105] = (table[98].code xor 84).toChar()
    table[2] = (table[60].code xor 3).toChar()
    table[30] = (table[64].code xor 34).toChar()
    table[80] = (table[93].code xor 16).toChar()
    table[44] = (table[11].code xor 90).toChar()
    table[72] = (table[87].code xor 11).toChar()
    table[56] = (table[96].code xor 2).toChar()
    table[7] = (table[73].code xor 26).toChar()
    table[61] = (table[43].code xor 46).toChar()
    table[58] = (table[39].code xor 10).toChar()
    table[40] = (table[25].code xor 24).toChar()
    table[100] = (table[17].code xor 13).toChar()
    table[6] = (table[50].code xor 11).toChar()
    table[84] = (table[47].code xor 26).toChar()
    table[99] = (table[39].code xor 6).toChar()
    table[59] = (table[20].code xor 31).toChar()
    table[78] = (table[48].code xor 79).toChar()
    table[90] = (table[52].code xor 19).toChar()
    table[103] = (table[80].code xor 0).toChar()
    table[95] = (table[78].code xor 50).toChar()
    table[86] = (table[16].code xor 65).toChar()
    table[33] = (table[57].code xor 6).toChar()
    table[23] = (table[39].code xor 2).toChar()
    table[88] = (table[100].code xor 33).toChar()
    table[97] = (table[57].code xor 6).toChar()
    table[70] = (table[73].code xor 28).toChar()
    table[0] = (table[103].code xor 23).toChar()
    table[4] = (table[67].code xor 31).toChar()
    table[28] = (table[7].code xor 18).toChar()
    table[9] = (table[65].code xor 27).toChar()
    table[26] = (table[100].code xor 11).toChar()
    return table
}

/**
 * Returns a new zero-length array; key is not read, so the result is the same for any input.
 */
private fun emptyCharArray(key: Int): CharArray {
    return CharArray(0)
}

/**
 * A 64-entry version seeded at table[2]. For example, table[62] = table[2] xor 69 and table[35] =
 * table[62] xor 69, so table[35] equals table[2] because the two XORs cancel.
 */
private fun xorDecodeChars64(key: Int): CharArray {
    val table = CharArray(64)
    table[2] = (22752 xor key).toChar()
    table[62] = (table[2].code xor 69).toChar()
    table[9] = (table[62].code xor 1).toChar()
    table[15] = (table[9].code xor 22).toChar()
    table[43] = (table[15].code xor 19).toChar()
    table[0] = (table[15].code xor 60).toChar()
    table[30] = (table[15].code xor 4).toChar()
    table[14] = (table[43].code xor 14).toChar()
    table[51] = (table[15].code xor 22).toChar()
    table[61] = (table[30].code xor 24).toChar()
    table[17] = (table[43].code xor 46).toChar()
    table[35] = (table[62].code xor 69).toChar()
    table[44] = (table[30].code xor 26).toChar()
    table[4] = (table[2].code xor 73).toChar()
    table[11] = (table[4].code xor 5).toChar()
    table[6] = (table[43].code xor 22).toChar()
    table[20] = (table[17].code xor 42).toChar()
    table[59] = (table[43].code xor 46).toChar()
    table[18] = (table[0].code xor 57).toChar()
    table[56] = (table[59].code xor 32).toChar()
    table[10] = (table[14].code xor 10).toChar()
    table[50] = (table[15].code xor 29).toChar()
    // Copies table[50] through xor 0, so table[1] and table[50] always match.
    table[1] = (table[50].code xor 0).toChar()
    table[40] = (table[9].code xor 40).toChar()
    table[52] = (table[18].code xor 18).toChar()
    table[22] = (table[20].code xor 69).toChar()
    table[60] = (table[56].code xor 24).toChar()
    table[26] = (table[14].code xor 79).toChar()
    table[19] = (table[6].code xor 25).toChar()
    table[58] = (table[35].code xor 69).toChar()
    table[24] = (table[19].code xor 15).toChar()
    table[45] = (table[56].code xor 57).toChar()
    table[36] = (table[20].code xor 19).toChar()
    table[55] = (table[19].code xor 26).toChar()
    table[48] = (table[22].code xor 87).toChar()
    table[12] = (table[43].code xor 50).toChar()
    table[53] = (table[50].code xor 3).toChar()
    table[57] = (table[2].code xor 82).toChar()
    table[16] = (table[51].code xor 1).toChar()
    table[8] = (table[58].code xor 10).toChar()
    table[34] = (table[59].code xor 43).toChar()
    table[3] = (table[20].code xor 51).toChar()
    table[32] = (table[19].code xor 10).toChar()
    table[27] = (table[12].code xor 35).toChar()
    table[47] = (table[36].code xor 19).toChar()
    table[13] = (table[15].code xor 6).toChar()
    table[28] = (table[20].code xor 23).toChar()
    table[33] = (table[59].code xor 42).toChar()
    table[38] = (table[48].code xor 22).toChar()
    table[25] = (table[28].code xor 1).toChar()
    table[31] = (table[32].code xor 13).toChar()
    table[54] = (table[17].code xor 28).toChar()
    table[49] = (table[54].code xor 30).toChar()
    table[39] = (table[13].code xor 84).toChar()
    table[37] = (table[16].code xor 12).toChar()
    table[42] = (table[30].code xor 21).toChar()
    table[21] = (table[42].code xor 17).toChar()
    table[41] = (table[4].code xor 6).toChar()
    table[46] = (table[27].code xor 25).toChar()
    table[7] = (table[41].code xor 34).toChar()
    table[5] = (table[49].code xor 40).toChar()
    table[23] = (table[26].code xor 87).toChar()
    table[63] = (table[33].code xor 23).toChar()
    table[29] = (table[13].code xor 27).toChar()
    return table
}

/**
 * Seven entries seeded at table[5], with the seven writes covering indices 0 through 6 once each.
 * table[0] and table[4] are both table[5] xor 28, and table[3] = table[4] xor 3.
 */
private fun xorDecodeChars7(key: Int): CharArray {
    val table = CharArray(7)
    table[5] = (-28160 xor key).toChar()
    table[0] = (table[5].code xor 28).toChar()
    table[4] = (table[5].code xor 28).toChar()
    table[2] = (table[5].code xor 48).toChar()
    table[3] = (table[4].code xor 3).toChar()
    table[1] = (table[2].code xor 45).toChar()
    table[6] = (table[1].code xor 11).toChar()
    return table
}

/** The code typed so far. */
internal fun MutableState<String>.getStringState(): String = value

/**
 * Replaces the whole string in one write. Writing value on a Compose MutableState schedules
 * recomposition of composables that read it, as the Continue enablement reads code.value.
 */
internal fun MutableState<String>.setStringState(newValue: String) {
    value = newValue
}

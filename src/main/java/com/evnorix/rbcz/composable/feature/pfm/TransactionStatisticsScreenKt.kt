/*
 * Connects the transaction statistics screen to its view model and draws the summary block with
 * its dismissible info cell. The entry composable observes the view model's LiveData as Compose
 * state and asks the view model to refresh on every resume. It hands plain values and callbacks to
 * another TransactionStatisticsScreen, so user actions return as view model calls.
 * TransactionsSummaryContent draws the percentage summary, then either the info cell or, in the
 * debug layout mode, a button that turns the cell back on. The private helpers build character
 * arrays from chains of XORs, and one of them supplies that button's label.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.PageId
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TransactionsSummaryWithPercentage
import com.evnorix.rbcz.composable.debug.DebugData
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import cz.rb.app.smartphonebanking.R

/**
 * Entry point for the route. hiltViewModel supplies the view model from the nearest
 * ViewModelStoreOwner, so it outlives recompositions. Each observed value below is Compose state,
 * so a new LiveData emission recomposes this function and passes fresh values down.
 */
@Composable
fun TransactionStatisticsScreen(
    navController: NavHostController,
    viewModel: TransactionStatisticsViewModel = hiltViewModel(),
) {
    // The initial value of false means this state is never null, even before the LiveData emits.
    // The non-null assertion on loading in the call below depends on that.
    val isLoading = viewModel.isLoading.observeAsState(initial = false)
    // These observers have no initial value, so each reads null until its LiveData first emits.
    // The call below passes most of them on as nullable, but the category statistics fall back to
    // an empty collection through orEmpty.
    val loadingState = viewModel.loadingState.observeAsState()
    val monthChips = viewModel.monthChips.observeAsState()
    val categories = viewModel.categoriesStatistics.observeAsState()
    // This is read as a plain property, not observed, so it is only picked up when something else
    // recomposes the screen. A null currency becomes empty text in the call below.
    val currency: String? = viewModel.currency
    val summaryItem = viewModel.summaryItem.observeAsState()
    // Stays null until the LiveData emits. The info cell test uses == true, so null and false both
    // hide the cell.
    val statisticsEnabled = viewModel.statisticsEnabled.observeAsState()
    // Refresh the data every time the screen is resumed
    initLifecycleEventObserver { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Only ON_RESUME triggers the reload. Other lifecycle events pass through the observer
            // and do nothing.
            viewModel.refreshData()
        }
    }

    // The selection is cleared before navigating to the history screen. The balance info cell is
    // shown only when statisticsEnabled is exactly true, so a null value hides it; closing it
    // disables the flag and the debug reset enables it again.
    val onNavigateToCategory = {
        viewModel.clearSelection()
        navController.navigate(NavigationScreen.TransactionStatisticsHistory.instance.route)
    }
    // Every action is routed back to the view model. A null category selection is dropped, so
    // updateCategories only ever receives a non-null value. The selected month, the selected
    // categories and the category filter are read as plain properties on each composition.
    TransactionStatisticsScreen(
        navController = navController,
        loading = isLoading.value!!,
        loadingState = loadingState.value,
        monthsList = monthChips.value,
        statisticData = categories.value.orEmpty(),
        currencyId = currency.orEmpty(),
        onMonthSelected = { viewModel.selectMonth(it) },
        selectedDate = viewModel.selectedMonth,
        selectedCategories = viewModel.categories,
        selectedSummary = summaryItem.value,
        categories = viewModel.categoryFilter,
        onCategoriesSelected = { selected -> selected?.let { viewModel.updateCategories(it) } },
        onNavigateToCategory = onNavigateToCategory,
        showInfoBox = statisticsEnabled.value == true,
        onHideInfoBox = { viewModel.disableStatistics() },
        onDebugResetInfoVisibility = { viewModel.enableStatistics() },
    )

    // PfmScreenData.enabled is compared with == true, so a null flag is treated like false and
    // selects PFM_CHART_ACCOUNT. For example, true gives APP_PFM_CHARTS_CARDS, and false or null
    // gives PFM_CHART_ACCOUNT.
    val pageId = if (PfmScreenData.enabled == true) {
        PageId.APP_PFM_CHARTS_CARDS
    } else PageId.PFM_CHART_ACCOUNT
    // The page id is worked out again on every composition of this function, so the logged id
    // follows the current value of the flag.
    logPageView(pageId = pageId)

}

/**
 * Draws the summary of the selected month, then at most one of two extras: the info cell when
 * showInfoBox is true, or a debug reset button. The button needs showInfoBox to be false, the
 * layout inspector flag to be on and a non-null reset callback. Its onDebugResetInfoVisibility
 * parameter defaults to null, so callers that leave it out never get the button.
 */
@Composable
internal fun TransactionsSummaryContent(
    selectedSummary: TransactionsSummaryItemData,
    showInfoBox: Boolean,
    onHideInfoBox: () -> Unit,
    onDebugResetInfoVisibility: (() -> Unit)? = null
) {
    // Drawn first and whatever the state of the info box, so the summary appears in all cases.
    TransactionsSummaryWithPercentage(selectedSummary)

    // Only one branch can draw. While the info cell is shown, the debug button is never shown,
    // even with the inspector flag on.
    if (showInfoBox) {
        // Tapping anywhere on the cell calls onHideInfoBox. With the wiring in
        // TransactionStatisticsScreen above, that disables statistics. The flag then becomes false
        // and the cell goes away on the next emission.
        ContainedCellUDS(
            primaryText = stringResource(R.string.pfm_transaction_balance_info),
            style = ContainedCellUDSDefaults.infoStyle(),
            leading = { Icons.Outlined.Info },
            trailing = { Icons.Outlined.Close },
            onClick = onHideInfoBox
        )
    } else if (DebugData.isShowLayoutInspector) {
        // The let runs only when a callback was passed. Because the parameter is a val, the same
        // reference is used for onClick inside the block.
        onDebugResetInfoVisibility?.let {
            // The label comes from a 29-character array built by decodeTableDelta from a seed
            // worked out inline. String(CharArray) copies the characters, and intern returns the
            // JVM's pooled instance for equal text. The two padding calls add start padding and
            // then top padding from the theme spacing. Tapping the button calls the reset
            // callback, which the screen above wires to enableStatistics.
            buttonUDSAnimated(
                text = String(decodeTableDelta((0x7f598982 xor 0x65e31267) + 91)).intern(),
                modifier = Modifier
                    .padding(start = UnifiedDesignSystemTheme.spaces.horizontalPadding())
                    .padding(top = UnifiedDesignSystemTheme.spaces.verticalPadding()),
                style = ButtonStyle.Danger,
                onClick = onDebugResetInfoVisibility)
        }
    }
}

private fun decodeTableAlpha(seed: Int): CharArray { return CharArray(0) }
private fun decodeTableGamma(seed: Int): CharArray { return CharArray(0) }

// Each entry is derived by XOR from the seed or from an earlier entry.
private fun decodeTableBeta(seed: Int): CharArray {
    // The array has 64 slots, and each assignment reads only slots written by earlier lines.
    // Moving a line above the line that fills its source slot would make it read the default zero
    // char and change every value derived from it.
    val chars = CharArray(64)
    // chars[10] is the root of the chain. Int.toChar keeps only the low 16 bits, so the high bits
    // of the seed and of the constant have no effect on the result.
    chars[10] = (seed xor (0xffff93ba).toInt()).toChar()
    // Every later entry equals chars[10] XORed with a fixed constant: the XOR of the constants
    // along its path back to chars[10]. As a result, one seed fixes the whole table.
    chars[36] = (chars[10].code xor 0x13).toChar()
    chars[24] = (chars[10].code xor 4).toChar()
    chars[34] = (chars[36].code xor 0x12).toChar()
    // XOR with 0 copies the value, so chars[32] always equals chars[34]. The same holds for the
    // other xor 0 lines, such as chars[39] with chars[26].
    chars[32] = (chars[34].code xor 0).toChar()
    chars[37] = (chars[34].code xor 0xd).toChar()
    chars[55] = (chars[36].code xor 2).toChar()
    chars[8] = (chars[36].code xor 0x19).toChar()
    chars[51] = (chars[37].code xor 0xd).toChar()
    chars[19] = (chars[36].code xor 0x18).toChar()
    chars[23] = (chars[10].code xor 0x12).toChar()
    chars[26] = (chars[8].code xor 0x4f).toChar()
    chars[0] = (chars[36].code xor 0x38).toChar()
    chars[11] = (chars[0].code xor 0x22).toChar()
    chars[45] = (chars[24].code xor 0x37).toChar()
    chars[20] = (chars[23].code xor 0x12).toChar()
    chars[13] = (chars[36].code xor 2).toChar()
    chars[39] = (chars[26].code xor 0).toChar()
    chars[52] = (chars[8].code xor 0xa).toChar()
    chars[53] = (chars[34].code xor 8).toChar()
    chars[58] = (chars[13].code xor 0x11).toChar()
    chars[12] = (chars[23].code xor 0x24).toChar()
    chars[17] = (chars[11].code xor 0x23).toChar()
    chars[48] = (chars[51].code xor 0x13).toChar()
    chars[28] = (chars[52].code xor 0x17).toChar()
    chars[3] = (chars[17].code xor 0x19).toChar()
    chars[29] = (chars[55].code xor 0x1b).toChar()
    chars[16] = (chars[20].code xor 0).toChar()
    chars[6] = (chars[11].code xor 0x1b).toChar()
    chars[25] = (chars[26].code xor 0x53).toChar()
    chars[60] = (chars[34].code xor 0x13).toChar()
    chars[41] = (chars[51].code xor 0xb).toChar()
    chars[5] = (chars[13].code xor 0x11).toChar()
    chars[7] = (chars[34].code xor 0x29).toChar()
    chars[43] = (chars[39].code xor 0x41).toChar()
    chars[57] = (chars[41].code xor 0x1d).toChar()
    chars[47] = (chars[3].code xor 0x33).toChar()
    chars[33] = (chars[16].code xor 0).toChar()
    chars[2] = (chars[19].code xor 0x4e).toChar()
    chars[21] = (chars[47].code xor 0x17).toChar()
    chars[61] = (chars[57].code xor 0x1c).toChar()
    chars[30] = (chars[41].code xor 0x19).toChar()
    chars[44] = (chars[43].code xor 0xd).toChar()
    chars[50] = (chars[45].code xor 0x39).toChar()
    chars[59] = (chars[34].code xor 0x2b).toChar()
    chars[42] = (chars[24].code xor 2).toChar()
    chars[49] = (chars[43].code xor 0x2c).toChar()
    chars[1] = (chars[48].code xor 0x18).toChar()
    chars[9] = (chars[24].code xor 5).toChar()
    chars[31] = (chars[2].code xor 0x49).toChar()
    chars[22] = (chars[20].code xor 0x45).toChar()
    chars[56] = (chars[5].code xor 0xa).toChar()
    chars[14] = (chars[11].code xor 3).toChar()
    chars[38] = (chars[0].code xor 0x2f).toChar()
    chars[18] = (chars[38].code xor 0x16).toChar()
    chars[46] = (chars[32].code xor 0xd).toChar()
    chars[27] = (chars[42].code xor 0x13).toChar()
    chars[4] = (chars[53].code xor 5).toChar()
    chars[54] = (chars[48].code xor 0x24).toChar()
    chars[63] = (chars[28].code xor 0).toChar()
    chars[40] = (chars[27].code xor 0x3c).toChar()
    chars[35] = (chars[53].code xor 0x4c).toChar()
    chars[62] = (chars[55].code xor 0x11).toChar()
    chars[15] = (chars[47].code xor 0x17).toChar()

    // Returns a newly allocated array on each call, so callers can change it without affecting
    // other calls.
    return chars
}

// Each entry is derived by XOR from the seed or from an earlier entry.
private fun decodeTableDelta(seed: Int): CharArray {
    // The caller turns this whole array into a string, so the label is always 29 characters long.
    // Each index from 0 to 28 is assigned exactly once below, so no slot is left as the default
    // zero char.
    val chars = CharArray(29)
    // chars[24] is the root. Each other entry is chars[24] XORed with a fixed constant built up
    // along its chain, so only the low 16 bits of the seed decide the result.
    chars[24] = (seed xor (0xffff9c29).toInt()).toChar()
    // Order matters: every right-hand slot is filled on an earlier line. For example, chars[2]
    // needs chars[24], and chars[28] needs chars[2].
    chars[2] = (chars[24].code xor 0xc).toChar()
    chars[28] = (chars[2].code xor 0x1c).toChar()
    chars[10] = (chars[24].code xor 0x1a).toChar()
    chars[27] = (chars[24].code xor 0x1d).toChar()
    chars[9] = (chars[27].code xor 0x11).toChar()
    chars[26] = (chars[10].code xor 0x1a).toChar()
    chars[19] = (chars[24].code xor 0x1f).toChar()
    chars[3] = (chars[26].code xor 0xb).toChar()
    chars[14] = (chars[9].code xor 0xc).toChar()
    chars[15] = (chars[26].code xor 7).toChar()
    // Uses the same source and constant as chars[26], so chars[22] and chars[26] always hold the
    // same character.
    chars[22] = (chars[10].code xor 0x1a).toChar()
    chars[11] = (chars[26].code xor 0xc).toChar()
    chars[8] = (chars[9].code xor 0x37).toChar()
    chars[1] = (chars[26].code xor 0xd).toChar()
    chars[21] = (chars[15].code xor 0x1d).toChar()
    chars[25] = (chars[15].code xor 2).toChar()
    chars[6] = (chars[25].code xor 0x56).toChar()
    chars[20] = (chars[21].code xor 0x1a).toChar()
    chars[13] = (chars[25].code xor 0x4c).toChar()
    chars[17] = (chars[11].code xor 0xa).toChar()
    chars[16] = (chars[28].code xor 0x1f).toChar()
    chars[7] = (chars[19].code xor 0x56).toChar()
    chars[4] = (chars[13].code xor 0x55).toChar()
    chars[23] = (chars[21].code xor 0x11).toChar()
    chars[5] = (chars[1].code xor 3).toChar()
    chars[0] = (chars[11].code xor 0x41).toChar()
    chars[18] = (chars[26].code xor 0x49).toChar()
    chars[12] = (chars[4].code xor 1).toChar()

    // Hands the freshly filled array to the caller, which copies it into a String.
    return chars
}

// Builds a 105-character table by chaining XORs from the given seed.
private fun decodeCharTable105(i: Int): CharArray {
        // The array has 105 slots. Each assignment reads a slot written on an earlier line, so the
        // order of the lines must be kept.
        val chars = CharArray(105)
        // chars[103] is the root. The Int XOR is cut to its low 16 bits by toChar, so bits of the
        // seed above 16 do not change the table.
        chars[103] = (-8475 xor i).toChar()
        // Each later slot is the root XORed with a fixed constant collected along its chain.
        // Changing one constant here changes this slot and every slot derived from it.
        chars[89] = (chars[103].code xor 91).toChar()
        chars[90] = (chars[89].code xor 16).toChar()
        chars[23] = (chars[103].code xor 89).toChar()
        chars[78] = (chars[103].code xor 81).toChar()
        chars[15] = (chars[78].code xor 19).toChar()
        chars[9] = (chars[23].code xor 21).toChar()
        chars[39] = (chars[78].code xor 71).toChar()
        chars[98] = (chars[89].code xor 8).toChar()
        chars[47] = (chars[39].code xor 90).toChar()
        // XOR with 0 makes chars[84] a copy of chars[47]. Other xor 0 lines, such as chars[48]
        // from chars[78], pair slots in the same way.
        chars[84] = (chars[47].code xor 0).toChar()
        chars[18] = (chars[103].code xor 87).toChar()
        chars[99] = (chars[89].code xor 23).toChar()
        chars[30] = (chars[78].code xor 8).toChar()
        chars[48] = (chars[78].code xor 0).toChar()
        chars[17] = (chars[9].code xor 23).toChar()
        chars[32] = (chars[23].code xor 20).toChar()
        chars[101] = (chars[23].code xor 83).toChar()
        chars[72] = (chars[9].code xor 21).toChar()
        chars[102] = (chars[17].code xor 91).toChar()
        chars[87] = (chars[103].code xor 76).toChar()
        chars[52] = (chars[23].code xor 0).toChar()
        chars[56] = (chars[18].code xor 0).toChar()
        chars[14] = (chars[90].code xor 16).toChar()
        chars[63] = (chars[47].code xor 26).toChar()
        chars[8] = (chars[103].code xor 81).toChar()
        chars[0] = (chars[30].code xor 2).toChar()
        chars[25] = (chars[98].code xor 7).toChar()
        chars[34] = (chars[99].code xor 17).toChar()
        chars[33] = (chars[30].code xor 19).toChar()
        chars[36] = (chars[25].code xor 28).toChar()
        chars[4] = (chars[36].code xor 10).toChar()
        chars[83] = (chars[87].code xor 21).toChar()
        chars[64] = (chars[52].code xor 21).toChar()
        chars[55] = (chars[89].code xor 4).toChar()
        chars[1] = (chars[56].code xor 0).toChar()
        chars[77] = (chars[8].code xor 29).toChar()
        chars[13] = (chars[1].code xor 13).toChar()
        chars[51] = (chars[4].code xor 57).toChar()
        chars[66] = (chars[83].code xor 15).toChar()
        chars[94] = (chars[1].code xor 10).toChar()
        chars[60] = (chars[52].code xor 18).toChar()
        chars[81] = (chars[60].code xor 32).toChar()
        chars[42] = (chars[103].code xor 89).toChar()
        chars[40] = (chars[64].code xor 32).toChar()
        chars[92] = (chars[81].code xor 48).toChar()
        chars[38] = (chars[36].code xor 29).toChar()
        chars[69] = (chars[55].code xor 79).toChar()
        chars[88] = (chars[1].code xor 6).toChar()
        chars[80] = (chars[94].code xor 11).toChar()
        chars[61] = (chars[17].code xor 32).toChar()
        chars[27] = (chars[17].code xor 77).toChar()
        chars[5] = (chars[55].code xor 2).toChar()
        chars[79] = (chars[56].code xor 0).toChar()
        chars[31] = (chars[33].code xor 6).toChar()
        chars[16] = (chars[30].code xor 79).toChar()
        chars[19] = (chars[8].code xor 4).toChar()
        chars[82] = (chars[61].code xor 55).toChar()
        chars[24] = (chars[34].code xor 7).toChar()
        chars[20] = (chars[72].code xor 17).toChar()
        chars[41] = (chars[81].code xor 33).toChar()
        chars[76] = (chars[15].code xor 25).toChar()
        chars[6] = (chars[82].code xor 26).toChar()
        chars[58] = (chars[40].code xor 61).toChar()
        chars[57] = (chars[90].code xor 1).toChar()
        chars[53] = (chars[41].code xor 6).toChar()
        chars[44] = (chars[64].code xor 7).toChar()
        chars[49] = (chars[79].code xor 0).toChar()
        chars[26] = (chars[20].code xor 21).toChar()
        chars[71] = (chars[84].code xor 6).toChar()
        chars[35] = (chars[19].code xor 67).toChar()
        chars[91] = (chars[48].code xor 58).toChar()
        chars[100] = (chars[91].code xor 105).toChar()
        chars[54] = (chars[76].code xor 6).toChar()
        chars[3] = (chars[57].code xor 92).toChar()
        chars[45] = (chars[63].code xor 15).toChar()
        chars[7] = (chars[49].code xor 27).toChar()
        chars[11] = (chars[1].code xor 65).toChar()
        chars[67] = (chars[100].code xor 78).toChar()
        chars[29] = (chars[89].code xor 6).toChar()
        chars[59] = (chars[47].code xor 17).toChar()
        chars[74] = (chars[101].code xor 65).toChar()
        chars[85] = (chars[42].code xor 8).toChar()
        chars[2] = (chars[71].code xor 31).toChar()
        chars[28] = (chars[72].code xor 7).toChar()
        chars[37] = (chars[35].code xor 72).toChar()
        chars[12] = (chars[7].code xor 6).toChar()
        chars[96] = (chars[90].code xor 29).toChar()
        chars[62] = (chars[12].code xor 29).toChar()
        chars[93] = (chars[48].code xor 27).toChar()
        chars[65] = (chars[54].code xor 0).toChar()
        chars[50] = (chars[60].code xor 29).toChar()
        chars[73] = (chars[92].code xor 13).toChar()
        chars[70] = (chars[36].code xor 36).toChar()
        chars[46] = (chars[15].code xor 25).toChar()
        chars[104] = (chars[93].code xor 91).toChar()
        chars[68] = (chars[48].code xor 73).toChar()
        chars[75] = (chars[79].code xor 14).toChar()
        chars[10] = (chars[23].code xor 24).toChar()
        chars[86] = (chars[9].code xor 7).toChar()
        chars[22] = (chars[46].code xor 16).toChar()
        chars[43] = (chars[67].code xor 26).toChar()
        chars[97] = (chars[70].code xor 122).toChar()
        chars[95] = (chars[84].code xor 17).toChar()
        chars[21] = (chars[71].code xor 29).toChar()
        // Returns a new array on each call, and the caller owns it.
        return chars
    }

    // Builds a 104-character table by chaining XORs from the given seed.
    private fun decodeCharTable104(i: Int): CharArray {
        // The array has 104 slots, filled in dependency order. Each right-hand slot must already
        // be set when its line runs.
        val chars = CharArray(104)
        // chars[97] is the root. Only the low 16 bits of the XOR survive toChar, and each other
        // slot is this root XORed with a fixed constant.
        chars[97] = (-12616 xor i).toChar()
        chars[5] = (chars[97].code xor 14).toChar()
        chars[28] = (chars[97].code xor 13).toChar()
        chars[91] = (chars[97].code xor 8).toChar()
        chars[3] = (chars[91].code xor 77).toChar()
        chars[24] = (chars[5].code xor 7).toChar()
        chars[54] = (chars[97].code xor 31).toChar()
        // XOR with 0 copies chars[91] into chars[75]. The copies at chars[64], chars[39],
        // chars[7], chars[98], chars[71] and chars[44] work the same way.
        chars[75] = (chars[91].code xor 0).toChar()
        chars[0] = (chars[24].code xor 1).toChar()
        chars[65] = (chars[5].code xor 0).toChar()
        chars[73] = (chars[5].code xor 22).toChar()
        chars[78] = (chars[24].code xor 13).toChar()
        chars[42] = (chars[24].code xor 3).toChar()
        chars[40] = (chars[73].code xor 39).toChar()
        chars[102] = (chars[97].code xor 82).toChar()
        chars[84] = (chars[54].code xor 29).toChar()
        chars[27] = (chars[65].code xor 75).toChar()
        chars[99] = (chars[0].code xor 89).toChar()
        chars[2] = (chars[78].code xor 2).toChar()
        chars[68] = (chars[54].code xor 92).toChar()
        chars[6] = (chars[75].code xor 13).toChar()
        chars[32] = (chars[91].code xor 22).toChar()
        chars[64] = (chars[5].code xor 0).toChar()
        chars[74] = (chars[28].code xor 7).toChar()
        chars[93] = (chars[78].code xor 10).toChar()
        chars[88] = (chars[78].code xor 12).toChar()
        chars[62] = (chars[54].code xor 23).toChar()
        chars[21] = (chars[88].code xor 12).toChar()
        chars[59] = (chars[74].code xor 2).toChar()
        chars[92] = (chars[74].code xor 19).toChar()
        chars[69] = (chars[88].code xor 55).toChar()
        chars[20] = (chars[88].code xor 19).toChar()
        chars[61] = (chars[68].code xor 123).toChar()
        chars[56] = (chars[0].code xor 16).toChar()
        chars[38] = (chars[64].code xor 8).toChar()
        chars[55] = (chars[73].code xor 26).toChar()
        chars[96] = (chars[93].code xor 75).toChar()
        chars[103] = (chars[5].code xor 76).toChar()
        chars[57] = (chars[56].code xor 7).toChar()
        chars[67] = (chars[99].code xor 26).toChar()
        chars[13] = (chars[54].code xor 22).toChar()
        chars[31] = (chars[78].code xor 27).toChar()
        chars[53] = (chars[73].code xor 18).toChar()
        chars[76] = (chars[91].code xor 23).toChar()
        chars[15] = (chars[75].code xor 25).toChar()
        chars[52] = (chars[21].code xor 27).toChar()
        chars[48] = (chars[40].code xor 61).toChar()
        chars[33] = (chars[3].code xor 92).toChar()
        chars[87] = (chars[33].code xor 27).toChar()
        chars[101] = (chars[20].code xor 67).toChar()
        chars[60] = (chars[54].code xor 7).toChar()
        chars[12] = (chars[3].code xor 92).toChar()
        chars[63] = (chars[69].code xor 38).toChar()
        chars[19] = (chars[102].code xor 84).toChar()
        chars[58] = (chars[102].code xor 80).toChar()
        chars[46] = (chars[38].code xor 14).toChar()
        chars[39] = (chars[3].code xor 0).toChar()
        chars[83] = (chars[32].code xor 1).toChar()
        chars[70] = (chars[67].code xor 82).toChar()
        chars[79] = (chars[97].code xor 5).toChar()
        chars[47] = (chars[62].code xor 23).toChar()
        chars[80] = (chars[38].code xor 62).toChar()
        chars[1] = (chars[60].code xor 28).toChar()
        chars[81] = (chars[70].code xor 6).toChar()
        chars[45] = (chars[97].code xor 10).toChar()
        chars[50] = (chars[93].code xor 11).toChar()
        chars[49] = (chars[64].code xor 10).toChar()
        chars[7] = (chars[31].code xor 0).toChar()
        chars[35] = (chars[21].code xor 65).toChar()
        chars[72] = (chars[15].code xor 20).toChar()
        chars[25] = (chars[38].code xor 1).toChar()
        chars[23] = (chars[13].code xor 3).toChar()
        chars[94] = (chars[33].code xor 23).toChar()
        chars[82] = (chars[40].code xor 53).toChar()
        chars[10] = (chars[93].code xor 28).toChar()
        chars[51] = (chars[69].code xor 7).toChar()
        chars[26] = (chars[60].code xor 22).toChar()
        chars[4] = (chars[67].code xor 90).toChar()
        chars[18] = (chars[87].code xor 6).toChar()
        chars[8] = (chars[73].code xor 26).toChar()
        chars[86] = (chars[97].code xor 31).toChar()
        chars[37] = (chars[92].code xor 20).toChar()
        chars[22] = (chars[79].code xor 29).toChar()
        chars[29] = (chars[97].code xor 14).toChar()
        chars[34] = (chars[83].code xor 17).toChar()
        chars[30] = (chars[40].code xor 53).toChar()
        chars[17] = (chars[55].code xor 10).toChar()
        chars[95] = (chars[92].code xor 28).toChar()
        chars[66] = (chars[53].code xor 15).toChar()
        chars[41] = (chars[13].code xor 16).toChar()
        chars[36] = (chars[6].code xor 30).toChar()
        chars[100] = (chars[101].code xor 2).toChar()
        chars[9] = (chars[13].code xor 22).toChar()
        chars[16] = (chars[21].code xor 65).toChar()
        chars[98] = (chars[31].code xor 0).toChar()
        chars[89] = (chars[78].code xor 28).toChar()
        chars[11] = (chars[79].code xor 64).toChar()
        chars[71] = (chars[74].code xor 0).toChar()
        chars[85] = (chars[57].code xor 7).toChar()
        chars[44] = (chars[56].code xor 0).toChar()
        chars[77] = (chars[44].code xor 26).toChar()
        chars[14] = (chars[58].code xor 10).toChar()
        chars[90] = (chars[45].code xor 50).toChar()
        chars[43] = (chars[16].code xor 64).toChar()
        // Returns a newly allocated array for the caller to use.
        return chars
    }

    // Builds a 13-character table by chaining XORs from the given seed.
    private fun decodeCharTable13(i: Int): CharArray {
        // The array has 13 slots, filled in dependency order from the root slot chars[8].
        val chars = CharArray(13)
        // The seed is XORed with a constant and then cut to 16 bits by toChar. Each of the other
        // twelve slots is chars[8] XORed with a fixed constant along its chain.
        chars[8] = (25321 xor i).toChar()
        chars[7] = (chars[8].code xor 29).toChar()
        chars[3] = (chars[8].code xor 44).toChar()
        chars[4] = (chars[7].code xor 29).toChar()
        chars[5] = (chars[3].code xor 45).toChar()
        chars[2] = (chars[5].code xor 24).toChar()
        chars[0] = (chars[8].code xor 1).toChar()
        chars[10] = (chars[8].code xor 3).toChar()
        chars[1] = (chars[5].code xor 15).toChar()
        chars[9] = (chars[2].code xor 26).toChar()
        chars[12] = (chars[5].code xor 28).toChar()
        chars[11] = (chars[3].code xor 38).toChar()
        chars[6] = (chars[8].code xor 27).toChar()
        // Returns a new array on each call.
        return chars
    }

    // Builds an 89-character table by chaining XORs from the given seed.
    private fun decodeCharTable89(i: Int): CharArray {
        // The array has 89 slots. Each assignment depends on a slot set on an earlier line, so the
        // order of the lines must be kept.
        val chars = CharArray(89)
        // chars[25] is the root, cut to 16 bits by toChar. Each other slot is this root XORed with
        // a fixed constant collected along its chain.
        chars[25] = (5504 xor i).toChar()
        chars[78] = (chars[25].code xor 9).toChar()
        chars[57] = (chars[78].code xor 11).toChar()
        chars[59] = (chars[57].code xor 15).toChar()
        // Uses the same source and constant as chars[59], so chars[59] and chars[67] always hold
        // the same character.
        chars[67] = (chars[57].code xor 15).toChar()
        chars[83] = (chars[78].code xor 17).toChar()
        // XOR with 0 makes chars[80] a copy of chars[57]. The other xor 0 lines copy their source
        // slot in the same way.
        chars[80] = (chars[57].code xor 0).toChar()
        chars[81] = (chars[57].code xor 64).toChar()
        chars[38] = (chars[25].code xor 1).toChar()
        chars[9] = (chars[81].code xor 90).toChar()
        chars[69] = (chars[57].code xor 7).toChar()
        chars[35] = (chars[25].code xor 66).toChar()
        chars[0] = (chars[80].code xor 13).toChar()
        chars[51] = (chars[9].code xor 25).toChar()
        chars[10] = (chars[80].code xor 23).toChar()
        chars[84] = (chars[83].code xor 78).toChar()
        chars[62] = (chars[69].code xor 0).toChar()
        chars[20] = (chars[81].code xor 94).toChar()
        chars[15] = (chars[67].code xor 27).toChar()
        chars[24] = (chars[80].code xor 12).toChar()
        chars[42] = (chars[59].code xor 21).toChar()
        chars[22] = (chars[67].code xor 18).toChar()
        chars[75] = (chars[22].code xor 32).toChar()
        chars[12] = (chars[69].code xor 27).toChar()
        chars[13] = (chars[83].code xor 22).toChar()
        chars[18] = (chars[75].code xor 60).toChar()
        chars[16] = (chars[57].code xor 64).toChar()
        chars[34] = (chars[51].code xor 8).toChar()
        chars[49] = (chars[25].code xor 24).toChar()
        chars[28] = (chars[69].code xor 15).toChar()
        chars[1] = (chars[34].code xor 10).toChar()
        chars[36] = (chars[57].code xor 30).toChar()
        chars[8] = (chars[34].code xor 12).toChar()
        chars[40] = (chars[18].code xor 44).toChar()
        chars[30] = (chars[25].code xor 13).toChar()
        chars[86] = (chars[8].code xor 81).toChar()
        chars[88] = (chars[0].code xor 74).toChar()
        chars[70] = (chars[51].code xor 30).toChar()
        chars[47] = (chars[42].code xor 13).toChar()
        chars[3] = (chars[49].code xor 90).toChar()
        chars[4] = (chars[24].code xor 24).toChar()
        chars[23] = (chars[18].code xor 14).toChar()
        chars[11] = (chars[3].code xor 0).toChar()
        chars[33] = (chars[13].code xor 16).toChar()
        chars[82] = (chars[75].code xor 56).toChar()
        chars[53] = (chars[13].code xor 74).toChar()
        chars[7] = (chars[1].code xor 27).toChar()
        chars[29] = (chars[88].code xor 76).toChar()
        chars[64] = (chars[28].code xor 8).toChar()
        chars[31] = (chars[25].code xor 24).toChar()
        chars[37] = (chars[16].code xor 72).toChar()
        chars[17] = (chars[81].code xor 77).toChar()
        chars[58] = (chars[29].code xor 22).toChar()
        chars[76] = (chars[3].code xor 77).toChar()
        chars[19] = (chars[8].code xor 4).toChar()
        chars[66] = (chars[31].code xor 0).toChar()
        chars[79] = (chars[34].code xor 0).toChar()
        chars[32] = (chars[53].code xor 93).toChar()
        chars[74] = (chars[64].code xor 29).toChar()
        chars[65] = (chars[19].code xor 62).toChar()
        chars[45] = (chars[76].code xor 12).toChar()
        chars[72] = (chars[84].code xor 83).toChar()
        chars[54] = (chars[88].code xor 125).toChar()
        chars[61] = (chars[65].code xor 39).toChar()
        chars[56] = (chars[30].code xor 0).toChar()
        chars[55] = (chars[18].code xor 29).toChar()
        chars[5] = (chars[13].code xor 7).toChar()
        chars[14] = (chars[8].code xor 10).toChar()
        chars[63] = (chars[70].code xor 28).toChar()
        chars[26] = (chars[61].code xor 17).toChar()
        chars[85] = (chars[66].code xor 71).toChar()
        chars[27] = (chars[76].code xor 77).toChar()
        chars[6] = (chars[35].code xor 64).toChar()
        chars[2] = (chars[85].code xor 94).toChar()
        chars[71] = (chars[57].code xor 26).toChar()
        chars[77] = (chars[37].code xor 20).toChar()
        chars[68] = (chars[10].code xor 13).toChar()
        chars[48] = (chars[62].code xor 32).toChar()
        chars[21] = (chars[25].code xor 3).toChar()
        chars[44] = (chars[62].code xor 14).toChar()
        chars[41] = (chars[83].code xor 21).toChar()
        chars[87] = (chars[20].code xor 67).toChar()
        chars[43] = (chars[18].code xor 10).toChar()
        chars[52] = (chars[71].code xor 84).toChar()
        chars[73] = (chars[66].code xor 23).toChar()
        chars[50] = (chars[30].code xor 4).toChar()
        chars[60] = (chars[21].code xor 12).toChar()
        chars[39] = (chars[55].code xor 92).toChar()
        chars[46] = (chars[39].code xor 92).toChar()
        // Returns the freshly filled array, owned by the caller.
        return chars
    }

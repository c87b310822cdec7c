/*
 * Renders a transaction statistics screen: a scaffold with a filter action and a category filter
 * bottom sheet, a month picker, an optional summary block and category rows that each have a
 * progress bar. TransactionStatisticsScreen owns the sheet state and the pending filter choice and
 * passes everything else to StatisticsContent. StatisticsContent keeps the picked month in local
 * state and reports it upward through onMonthSelected. categoryItem draws one category row and
 * forwards the tapped category id. Data only flows down as parameters, so the caller must answer
 * the callbacks by supplying new lists and loading flags, and the file-wide opt-in covers
 * experimental Material 3 types such as SheetValue.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.FormattingUtils
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.common.components.SmallLoading
import com.evnorix.rbcz.composable.common.components.MonthsPicker
import com.evnorix.rbcz.composable.feature.account.TransactionsSummaryItemData
import org.threeten.bp.LocalDate
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.PageBackgroundColor
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

/**
 * Draws one category as a list cell followed by a progress bar, stacked in a top-aligned column;
 * it reads only the model and the currency id and holds no state of its own.
 */
@Composable
internal fun categoryItem(model: StatisticCategoriesModel, currencyId: String, onCategoryClick: (String) -> Unit) {
    // A plain Modifier is used, so the row takes its size from its content and is never stretched
    // by the caller.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the category is null, the label falls back to a string built by decodeStringChars,
        // which is the text "pfm.statistics." followed by the seed in hex, interned.
        // Integer.toHexString prints negative seeds as unsigned two's complement, so for example
        // -1 would give "pfm.statistics.ffffffff". The click handler sends the category id, or an
        // empty string when the category is null, so the receiver must handle an empty id.
        ListCellUDSLocalized(
            leading = ListCellUDSLeading.Squircle(
                resource = model.iconResId,
                contentDescription = null,
                style = SquircleUDSDefaults.squircleStyleSecondary(
                    solidBackgroundColor = model.backgroundColor,
                    solidBorderColor = model.foregroundColor,
                ),
                palette = SquirclePalette.Solid,
                size = SquircleSize.Small
            ),
            // Falls back to an obfuscated constant label when the category has no name
            label = ListCellUDSLabel.Label(
                model.category?.name
                    ?: String(decodeStringChars((16 - 603996818) xor 0x83f68bd6.toInt())).intern()
            ),
            trailing = ListCellUDSDualHorizontalItem(
                first = ListCellUDSTrailing.BoldText(FormattingUtils.formatWithSuffix(model.amount, currencyId)),
                second = ListCellUDSTrailing.Picker()
            ),
            showDivider = false,
            onListCellClick = { onCategoryClick(model.category?.id ?: "") }
        )

        // Progress is the absolute percentage divided by 100, so a value of -25 and a value of 25
        // both give 0.25 and fill a quarter of the bar. The sign is dropped, and the bar colour is
        // SUCCESS in every case.
        progressBarWithoutLabels(
            progress = model.percentage.abs().toFloat() / 100,
            modifier = Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.contentInset(),
                top = UnifiedDesignSystemTheme.spaces.itemGap(),
                end = UnifiedDesignSystemTheme.spaces.contentInset(),
                bottom = UnifiedDesignSystemTheme.spaces.contentInset()
            ),
            color = ProgressBarColor.SUCCESS
        )
    }
}

/**
 * Lays out the month picker above a scrolling column that holds the sub-header, the optional
 * summary and the category list. Which of these appear depends on the loading and refreshing flags
 * in state.
 */
@Composable
private fun StatisticsContent(
    modifier: Modifier = Modifier,
    state: LoadingState?,
    monthsList: List<MonthChip>?,
    onMonthSelected: (LocalDate) -> Unit,
    statisticData: List<StatisticCategoriesModel>,
    currencyId: String,
    selectedDate: LocalDate?,
    selectedSummary: TransactionsSummaryItemData?,
    showInfoBox: Boolean,
    onHideInfoBox: () -> Unit,
    onDebugResetInfoVisibility: (() -> Unit)? = null,
    onNavigateToCategory: () -> Unit,
) {
    // With a null or empty month list, nothing is drawn at all, not even the picker or the header.
    // The remember and LaunchedEffect below are then skipped for this composition.
    if (monthsList.isNullOrEmpty()) {
        return
    }

    // The initial month is found by equality between each chip's month and selectedDate, and it is
    // null when none matches. Because remember has no keys, this lookup runs only once. Later
    // changes to selectedDate or monthsList do not reset the selection; only MonthsPicker writing
    // to this state changes it.
    val selectedMonth = remember { mutableStateOf(monthsList.find { it.month == selectedDate }) }

    // Keyed on the chip itself, this effect runs once after the first composition and again each
    // time the picker stores a different chip. The first run echoes the initial month back to the
    // caller. A null chip or a null month never triggers the callback.
    LaunchedEffect(selectedMonth.value) {
        selectedMonth.value?.month?.let { onMonthSelected(it) }
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // MonthsPicker gets the mutable state itself rather than a callback, so it writes the new
        // chip directly. That write is what restarts the LaunchedEffect above.
        MonthsPicker(
            monthsList = monthsList,
            selectedMonth = selectedMonth,
        )

        // The scrollable part reuses the caller's modifier
        Column(modifier = modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The header shows the picked chip's name. With no chip, it shows the fallback from
            // decodeCharTableC, which builds "pfm.statistics." plus the hex form of its seed, the
            // same way decodeStringChars does.
            ListSubHeaderUDS(
                title = selectedMonth.value?.name ?: String(decodeCharTableC(2083703325 - 1682614449 - 128)).intern(),
                size = ListSubHeaderSize.Large
            )
            // A null state counts as not loading. While loading, only the loading indicator
            // appears under the header, and both the summary and the categories are hidden.
            if (state?.loading == true) {
                SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.loadingSpace))
            } else {
                // The summary appears whenever it is non-null and loading is false, even while a
                // refresh is running.
                if (selectedSummary != null) {
                    TransactionsSummaryContent(
                        selectedSummary = selectedSummary,
                        showInfoBox = showInfoBox,
                        onHideInfoBox = onHideInfoBox,
                        onDebugResetInfoVisibility = onDebugResetInfoVisibility,
                    )
                }

                // Refreshing replaces only the category list with a loading indicator and uses
                // refreshingSpace for its padding, so the summary stays visible above it.
                if (state?.refreshing == true) {
                    SmallLoading(Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.refreshingSpace))
                } else {
                    // The category list gets the chip currently held in local state, not the
                    // original selectedDate, so it follows what the picker shows.
                    TransactionCategoriesContent(
                        statisticData = statisticData,
                        currency = currencyId,
                        selectedMonth = selectedMonth.value,
                        onNavigateStatistic = onNavigateToCategory
                    )
                }
            }
        }
    }
}

/**
 * Statistics screen scaffold with a filter action that opens the category filter bottom sheet.
 */
@Composable
internal fun TransactionStatisticsScreen(
    navController: NavHostController,
    loading: Boolean,
    loadingState: LoadingState?,
    monthsList: List<MonthChip>?,
    statisticData: List<StatisticCategoriesModel>,
    currencyId: String,
    onMonthSelected: (LocalDate) -> Unit,
    selectedDate: LocalDate,
    selectedCategories: MutableLiveData<List<TransactionCategory>>,
    selectedSummary: TransactionsSummaryItemData?,
    categories: List<TransactionCategory>?,
    onCategoriesSelected: (List<TransactionCategory>?) -> Unit,
    showInfoBox: Boolean,
    onHideInfoBox: () -> Unit,
    onDebugResetInfoVisibility: (() -> Unit)? = null, // Optional debug callback
    onNavigateToCategory: () -> Unit
) {
    // This scope runs the suspend calls that expand or hide the sheet from click handlers. It is
    // tied to this composition, so those calls are cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden and is only opened by the filter action, or dragged, since
    // swipeEnabled is set.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    // Selection made in the filter sheet, applied only when the sheet is closed
    val newSelectedCategories = remember { mutableStateOf<List<TransactionCategory>?>(null) }
    // The loading flag drives the scaffold, while loadingState is passed on separately to
    // StatisticsContent for the inline loading and refreshing indicators.
    RbScaffold(
        navController = navController,
        navigateUp = true,
        title = stringResource(R.string.pfm_transaction_statistics_header),
        rightAction = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_filter,
            label = null,
            onClick = { coroutineScope.launch { bottomSheetScaffoldState.bottomSheetState.expand() } }
        ),
        loading = loading,
        backgroundColor = PageBackgroundColor.SurfaceBackground,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                categories?.let {
                    // The sheet body is composed only when categories is non-null. Each change in
                    // the sheet overwrites newSelectedCategories, and selectedCategories is handed
                    // to the sheet unchanged as MutableLiveData.
                    StatisticCategoryFilterBottomSheet(it, selectedCategories) { selected ->
                        newSelectedCategories.value = selected
                    }
                }
            },
            footer = {
                ScaffoldSubButton(
                    text = stringResource(R.string.button_close),
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
                    onClick = {
                        coroutineScope.launch {
                            // hide() runs in a launched coroutine, so onCategoriesSelected below
                            // is called at once, without waiting for the sheet to finish closing.
                            // onCategoriesSelected is called only from this button in this file.
                            // It receives null if nothing was picked since the screen was
                            // composed. The pending value is not cleared afterwards, so closing
                            // again resends the last choice.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                        onCategoriesSelected(newSelectedCategories.value)
                    }
                )
            },
            header = { },
            scaffoldState = bottomSheetScaffoldState,
            swipeEnabled = true,
        )
    ) { _ ->
        StatisticsContent(
            modifier = Modifier.fillMaxSize(),
            state = loadingState,
            monthsList = monthsList,
            onMonthSelected = onMonthSelected,
            statisticData = statisticData,
            currencyId = currencyId,
            selectedDate = selectedDate,
            selectedSummary = selectedSummary,
            showInfoBox = showInfoBox,
            onHideInfoBox = onHideInfoBox,
            onDebugResetInfoVisibility = onDebugResetInfoVisibility,
            onNavigateToCategory = onNavigateToCategory
        )
    }
}

// The table of this text is not in the repository; this gives an opaque stable key of the seed.
private fun decodeStringChars(seed: Int): CharArray = ("pfm.statistics." + Integer.toHexString(seed)).toCharArray()

// The table of this text is not in the repository; this gives an opaque stable key of the seed.
private fun decodeCharTableC(seed: Int): CharArray = ("pfm.statistics." + Integer.toHexString(seed)).toCharArray()

// Each helper below builds a char table from an int seed by chaining XORs over its entries.
private fun xorCharTableOne(seed: Int): CharArray {
    // Entries are filled in an order where each one reads an entry assigned on an earlier line. A
    // read of an entry that had not been written yet would see the zero char that CharArray starts
    // with, so reordering these lines changes the result.
    val chars = CharArray(103)
    // Int.toChar keeps only the low 16 bits of the XOR result, so only the low 16 bits of the seed
    // affect the table.
    chars[21] = ((-19180) xor seed).toChar()
    // Every later entry is an earlier entry XORed with a constant below 128, which can flip only
    // the low 7 bits. All entries therefore share bits 7 to 15 with the first one. For example, if
    // the first code were 0x4100, XOR with 6 would give 0x4106.
    chars[8] = (chars[21].code xor 6).toChar()
    chars[51] = (chars[8].code xor 26).toChar()
    chars[81] = (chars[21].code xor 14).toChar()
    chars[55] = (chars[51].code xor 30).toChar()
    chars[15] = (chars[81].code xor 27).toChar()
    chars[9] = (chars[8].code xor 29).toChar()
    chars[79] = (chars[51].code xor 32).toChar()
    chars[76] = (chars[15].code xor 19).toChar()
    chars[102] = (chars[76].code xor 64).toChar()
    chars[101] = (chars[81].code xor 82).toChar()
    chars[77] = (chars[76].code xor 6).toChar()
    // Entries XORed with the same constant from the same source come out equal. Index 30 here
    // matches index 81, which was also built as entry 21 XOR 14.
    chars[30] = (chars[21].code xor 14).toChar()
    chars[100] = (chars[76].code xor 93).toChar()
    chars[20] = (chars[51].code xor 3).toChar()
    chars[54] = (chars[20].code xor 29).toChar()
    chars[26] = (chars[81].code xor 4).toChar()
    chars[12] = (chars[21].code xor 29).toChar()
    chars[64] = (chars[101].code xor 93).toChar()
    chars[31] = (chars[51].code xor 7).toChar()
    chars[74] = (chars[21].code xor 12).toChar()
    chars[3] = (chars[26].code xor 75).toChar()
    chars[60] = (chars[15].code xor 21).toChar()
    chars[93] = (chars[60].code xor 10).toChar()
    chars[53] = (chars[26].code xor 16).toChar()
    chars[78] = (chars[21].code xor 1).toChar()
    chars[90] = (chars[51].code xor 16).toChar()
    chars[63] = (chars[55].code xor 8).toChar()
    chars[48] = (chars[79].code xor 58).toChar()
    chars[88] = (chars[60].code xor 28).toChar()
    chars[82] = (chars[100].code xor 64).toChar()
    chars[80] = (chars[64].code xor 26).toChar()
    chars[75] = (chars[30].code xor 21).toChar()
    chars[38] = (chars[79].code xor 62).toChar()
    chars[73] = (chars[53].code xor 20).toChar()
    chars[61] = (chars[75].code xor 26).toChar()
    chars[89] = (chars[31].code xor 39).toChar()
    chars[17] = (chars[78].code xor 13).toChar()
    chars[72] = (chars[81].code xor 18).toChar()
    chars[56] = (chars[77].code xor 14).toChar()
    chars[0] = (chars[78].code xor 13).toChar()
    chars[52] = (chars[0].code xor 48).toChar()
    chars[39] = (chars[90].code xor 77).toChar()
    chars[97] = (chars[60].code xor 27).toChar()
    chars[2] = (chars[8].code xor 4).toChar()
    chars[10] = (chars[0].code xor 26).toChar()
    chars[18] = (chars[102].code xor 70).toChar()
    chars[36] = (chars[2].code xor 29).toChar()
    chars[70] = (chars[0].code xor 2).toChar()
    chars[43] = (chars[60].code xor 1).toChar()
    chars[14] = (chars[43].code xor 13).toChar()
    chars[69] = (chars[89].code xor 33).toChar()
    chars[47] = (chars[10].code xor 13).toChar()
    chars[29] = (chars[90].code xor 6).toChar()
    chars[58] = (chars[79].code xor 42).toChar()
    chars[6] = (chars[79].code xor 61).toChar()
    chars[68] = (chars[58].code xor 45).toChar()
    // XOR with 0 copies the source, so index 85 always equals index 80.
    chars[85] = (chars[80].code xor 0).toChar()
    chars[86] = (chars[77].code xor 6).toChar()
    chars[71] = (chars[9].code xor 26).toChar()
    chars[40] = (chars[2].code xor 57).toChar()
    chars[7] = (chars[3].code xor 90).toChar()
    chars[35] = (chars[0].code xor 77).toChar()
    chars[66] = (chars[39].code xor 14).toChar()
    // Another plain copy: index 41 holds the same char as index 69.
    chars[41] = (chars[69].code xor 0).toChar()
    chars[50] = (chars[75].code xor 26).toChar()
    chars[28] = (chars[20].code xor 22).toChar()
    chars[13] = (chars[21].code xor 13).toChar()
    chars[92] = (chars[55].code xor 8).toChar()
    chars[37] = (chars[48].code xor 15).toChar()
    chars[95] = (chars[63].code xor 75).toChar()
    chars[87] = (chars[101].code xor 80).toChar()
    chars[1] = (chars[72].code xor 28).toChar()
    chars[84] = (chars[89].code xor 32).toChar()
    chars[57] = (chars[26].code xor 23).toChar()
    chars[23] = (chars[41].code xor 19).toChar()
    chars[44] = (chars[35].code xor 93).toChar()
    chars[45] = (chars[90].code xor 2).toChar()
    chars[32] = (chars[35].code xor 91).toChar()
    chars[4] = (chars[32].code xor 15).toChar()
    chars[91] = (chars[18].code xor 29).toChar()
    chars[25] = (chars[63].code xor 9).toChar()
    chars[24] = (chars[78].code xor 12).toChar()
    chars[83] = (chars[32].code xor 28).toChar()
    chars[67] = (chars[81].code xor 73).toChar()
    chars[62] = (chars[32].code xor 1).toChar()
    // 125 is the largest constant in this table and still below 128, so the shared upper bits hold
    // here too.
    chars[27] = (chars[52].code xor 125).toChar()
    chars[59] = (chars[61].code xor 45).toChar()
    chars[98] = (chars[100].code xor 14).toChar()
    chars[5] = (chars[78].code xor 11).toChar()
    chars[49] = (chars[101].code xor 92).toChar()
    chars[11] = (chars[7].code xor 90).toChar()
    chars[33] = (chars[74].code xor 17).toChar()
    chars[42] = (chars[91].code xor 19).toChar()
    chars[65] = (chars[23].code xor 21).toChar()
    chars[22] = (chars[59].code xor 48).toChar()
    chars[34] = (chars[77].code xor 10).toChar()
    chars[46] = (chars[40].code xor 55).toChar()
    chars[16] = (chars[72].code xor 93).toChar()
    chars[94] = (chars[68].code xor 58).toChar()
    chars[99] = (chars[52].code xor 96).toChar()
    chars[19] = (chars[30].code xor 12).toChar()
    chars[96] = (chars[28].code xor 13).toChar()
    // The array is returned as is, without converting it to a String or trimming it.
    return chars
}

/**
 * This works the same way as the first table but has 84 entries. Its chain starts from -3299 XOR
 * seed at index 59.
 */
private fun xorCharTableTwo(seed: Int): CharArray {
    val chars = CharArray(84)
    // As before, only the low 16 bits of the XOR survive toChar. Every later entry keeps this
    // entry's bits above the low 7, because all constants used below are under 128.
    chars[59] = ((-3299) xor seed).toChar()
    chars[56] = (chars[59].code xor 26).toChar()
    // This XOR with 0 makes index 43 a copy of index 56. Several later entries build on index 43,
    // so it shares their upper bits.
    chars[43] = (chars[56].code xor 0).toChar()
    chars[58] = (chars[56].code xor 27).toChar()
    chars[65] = (chars[43].code xor 7).toChar()
    chars[62] = (chars[59].code xor 15).toChar()
    chars[60] = (chars[62].code xor 50).toChar()
    chars[52] = (chars[56].code xor 26).toChar()
    chars[33] = (chars[65].code xor 1).toChar()
    chars[35] = (chars[43].code xor 90).toChar()
    chars[8] = (chars[33].code xor 27).toChar()
    chars[79] = (chars[58].code xor 85).toChar()
    chars[57] = (chars[35].code xor 71).toChar()
    chars[39] = (chars[33].code xor 92).toChar()
    chars[78] = (chars[57].code xor 29).toChar()
    chars[13] = (chars[60].code xor 49).toChar()
    chars[54] = (chars[56].code xor 21).toChar()
    chars[5] = (chars[43].code xor 17).toChar()
    chars[64] = (chars[54].code xor 8).toChar()
    chars[67] = (chars[78].code xor 29).toChar()
    chars[68] = (chars[79].code xor 89).toChar()
    chars[61] = (chars[79].code xor 78).toChar()
    chars[80] = (chars[43].code xor 70).toChar()
    chars[24] = (chars[43].code xor 22).toChar()
    chars[36] = (chars[54].code xor 17).toChar()
    chars[9] = (chars[24].code xor 22).toChar()
    chars[20] = (chars[43].code xor 4).toChar()
    chars[50] = (chars[64].code xor 27).toChar()
    chars[15] = (chars[78].code xor 14).toChar()
    chars[17] = (chars[80].code xor 81).toChar()
    chars[82] = (chars[5].code xor 93).toChar()
    chars[31] = (chars[52].code xor 26).toChar()
    chars[19] = (chars[62].code xor 12).toChar()
    chars[37] = (chars[60].code xor 53).toChar()
    chars[12] = (chars[17].code xor 17).toChar()
    chars[55] = (chars[31].code xor 23).toChar()
    // Index 18 is a copy of index 58, and index 0 later builds on it.
    chars[18] = (chars[58].code xor 0).toChar()
    chars[27] = (chars[67].code xor 71).toChar()
    chars[48] = (chars[59].code xor 70).toChar()
    chars[23] = (chars[36].code xor 17).toChar()
    chars[1] = (chars[82].code xor 87).toChar()
    chars[2] = (chars[13].code xor 15).toChar()
    chars[7] = (chars[9].code xor 0).toChar()
    chars[73] = (chars[12].code xor 23).toChar()
    chars[77] = (chars[57].code xor 2).toChar()
    chars[42] = (chars[65].code xor 29).toChar()
    chars[45] = (chars[8].code xor 7).toChar()
    chars[32] = (chars[20].code xor 5).toChar()
    chars[28] = (chars[61].code xor 18).toChar()
    chars[69] = (chars[73].code xor 22).toChar()
    chars[71] = (chars[33].code xor 17).toChar()
    chars[6] = (chars[58].code xor 1).toChar()
    chars[30] = (chars[13].code xor 3).toChar()
    chars[14] = (chars[77].code xor 8).toChar()
    chars[66] = (chars[6].code xor 26).toChar()
    chars[10] = (chars[73].code xor 28).toChar()
    chars[22] = (chars[57].code xor 26).toChar()
    chars[29] = (chars[22].code xor 22).toChar()
    chars[51] = (chars[66].code xor 21).toChar()
    chars[49] = (chars[1].code xor 59).toChar()
    chars[38] = (chars[31].code xor 25).toChar()
    chars[74] = (chars[43].code xor 17).toChar()
    chars[16] = (chars[73].code xor 75).toChar()
    chars[0] = (chars[18].code xor 12).toChar()
    chars[41] = (chars[7].code xor 27).toChar()
    chars[25] = (chars[74].code xor 9).toChar()
    chars[21] = (chars[50].code xor 29).toChar()
    chars[11] = (chars[43].code xor 90).toChar()
    chars[44] = (chars[14].code xor 6).toChar()
    chars[3] = (chars[66].code xor 90).toChar()
    chars[63] = (chars[68].code xor 23).toChar()
    chars[34] = (chars[57].code xor 12).toChar()
    chars[53] = (chars[56].code xor 7).toChar()
    chars[26] = (chars[30].code xor 4).toChar()
    chars[83] = (chars[9].code xor 93).toChar()
    chars[40] = (chars[50].code xor 49).toChar()
    // The constant 115 is the largest in this table, yet it is still under 128 and only changes
    // low bits.
    chars[47] = (chars[60].code xor 115).toChar()
    chars[46] = (chars[45].code xor 26).toChar()
    chars[81] = (chars[73].code xor 87).toChar()
    chars[70] = (chars[6].code xor 61).toChar()
    chars[75] = (chars[78].code xor 26).toChar()
    chars[76] = (chars[44].code xor 75).toChar()
    chars[4] = (chars[61].code xor 14).toChar()
    chars[72] = (chars[10].code xor 11).toChar()
    // The 84-element array is returned directly to the caller.
    return chars
}

/**
 * The third table is the same size as the first, with 103 entries. Its chain starts from -23727
 * XOR seed at index 22, and the other entries are reached through XOR steps from there.
 */
private fun xorCharTableThree(seed: Int): CharArray {
    val chars = CharArray(103)
    // toChar truncates the XOR result to 16 bits, and the constant below 128 in each later step
    // leaves bits 7 to 15 as they are here.
    chars[22] = ((-23727) xor seed).toChar()
    chars[47] = (chars[22].code xor 7).toChar()
    chars[100] = (chars[47].code xor 67).toChar()
    chars[84] = (chars[22].code xor 26).toChar()
    chars[24] = (chars[100].code xor 85).toChar()
    chars[79] = (chars[24].code xor 12).toChar()
    chars[56] = (chars[24].code xor 17).toChar()
    chars[38] = (chars[22].code xor 30).toChar()
    chars[0] = (chars[24].code xor 1).toChar()
    // Copies such as index 91 from index 0, and later indices 86, 7, 54 and 52 from index 76, make
    // groups of equal entries in the result.
    chars[91] = (chars[0].code xor 0).toChar()
    chars[12] = (chars[24].code xor 16).toChar()
    chars[51] = (chars[56].code xor 32).toChar()
    chars[76] = (chars[12].code xor 6).toChar()
    chars[86] = (chars[76].code xor 0).toChar()
    chars[64] = (chars[51].code xor 54).toChar()
    chars[94] = (chars[100].code xor 82).toChar()
    chars[21] = (chars[86].code xor 27).toChar()
    chars[2] = (chars[21].code xor 2).toChar()
    chars[7] = (chars[76].code xor 0).toChar()
    chars[37] = (chars[7].code xor 18).toChar()
    chars[11] = (chars[76].code xor 90).toChar()
    chars[89] = (chars[47].code xor 7).toChar()
    chars[48] = (chars[51].code xor 58).toChar()
    chars[36] = (chars[51].code xor 35).toChar()
    chars[68] = (chars[100].code xor 31).toChar()
    chars[97] = (chars[11].code xor 69).toChar()
    chars[90] = (chars[37].code xor 53).toChar()
    chars[25] = (chars[94].code xor 9).toChar()
    chars[3] = (chars[97].code xor 69).toChar()
    chars[34] = (chars[86].code xor 17).toChar()
    chars[53] = (chars[2].code xor 12).toChar()
    chars[75] = (chars[53].code xor 2).toChar()
    chars[10] = (chars[11].code xor 87).toChar()
    chars[6] = (chars[100].code xor 89).toChar()
    chars[69] = (chars[76].code xor 32).toChar()
    chars[1] = (chars[22].code xor 28).toChar()
    chars[23] = (chars[11].code xor 79).toChar()
    chars[88] = (chars[23].code xor 2).toChar()
    chars[101] = (chars[6].code xor 86).toChar()
    chars[59] = (chars[10].code xor 26).toChar()
    chars[63] = (chars[75].code xor 17).toChar()
    chars[9] = (chars[47].code xor 0).toChar()
    chars[32] = (chars[48].code xor 28).toChar()
    chars[98] = (chars[94].code xor 17).toChar()
    chars[30] = (chars[53].code xor 0).toChar()
    chars[74] = (chars[94].code xor 4).toChar()
    chars[66] = (chars[25].code xor 2).toChar()
    chars[43] = (chars[74].code xor 15).toChar()
    chars[102] = (chars[43].code xor 71).toChar()
    chars[18] = (chars[22].code xor 28).toChar()
    chars[39] = (chars[10].code xor 87).toChar()
    chars[4] = (chars[97].code xor 17).toChar()
    chars[99] = (chars[86].code xor 78).toChar()
    chars[82] = (chars[30].code xor 0).toChar()
    chars[81] = (chars[0].code xor 23).toChar()
    chars[78] = (chars[69].code xor 59).toChar()
    chars[16] = (chars[18].code xor 65).toChar()
    chars[15] = (chars[99].code xor 64).toChar()
    chars[67] = (chars[79].code xor 78).toChar()
    chars[29] = (chars[22].code xor 22).toChar()
    chars[77] = (chars[47].code xor 29).toChar()
    chars[13] = (chars[9].code xor 22).toChar()
    chars[26] = (chars[29].code xor 0).toChar()
    chars[44] = (chars[15].code xor 9).toChar()
    chars[41] = (chars[63].code xor 0).toChar()
    chars[70] = (chars[90].code xor 33).toChar()
    chars[55] = (chars[38].code xor 4).toChar()
    chars[93] = (chars[84].code xor 12).toChar()
    chars[71] = (chars[99].code xor 91).toChar()
    chars[35] = (chars[29].code xor 75).toChar()
    chars[54] = (chars[86].code xor 0).toChar()
    chars[73] = (chars[89].code xor 0).toChar()
    chars[57] = (chars[16].code xor 90).toChar()
    chars[45] = (chars[98].code xor 21).toChar()
    chars[8] = (chars[44].code xor 26).toChar()
    chars[52] = (chars[86].code xor 0).toChar()
    chars[62] = (chars[26].code xor 6).toChar()
    chars[27] = (chars[30].code xor 79).toChar()
    chars[96] = (chars[35].code xor 0).toChar()
    chars[92] = (chars[8].code xor 27).toChar()
    chars[14] = (chars[12].code xor 17).toChar()
    chars[80] = (chars[100].code xor 100).toChar()
    chars[58] = (chars[10].code xor 16).toChar()
    // The constant 122 is the largest in this table and still below 128, so index 40 keeps the
    // shared upper bits.
    chars[40] = (chars[11].code xor 122).toChar()
    chars[95] = (chars[9].code xor 26).toChar()
    chars[50] = (chars[1].code xor 1).toChar()
    chars[46] = (chars[90].code xor 48).toChar()
    chars[42] = (chars[22].code xor 18).toChar()
    chars[83] = (chars[21].code xor 27).toChar()
    chars[87] = (chars[37].code xor 15).toChar()
    chars[49] = (chars[59].code xor 12).toChar()
    chars[31] = (chars[87].code xor 29).toChar()
    chars[60] = (chars[34].code xor 22).toChar()
    chars[33] = (chars[99].code xor 72).toChar()
    chars[61] = (chars[46].code xor 48).toChar()
    chars[65] = (chars[76].code xor 17).toChar()
    chars[72] = (chars[32].code xor 27).toChar()
    chars[28] = (chars[60].code xor 21).toChar()
    chars[17] = (chars[16].code xor 77).toChar()
    chars[85] = (chars[68].code xor 91).toChar()
    chars[20] = (chars[1].code xor 31).toChar()
    chars[19] = (chars[54].code xor 25).toChar()
    // This is the last assignment. It reads index 25, which was set much earlier, so the
    // dependency order still holds at the end of the chain.
    chars[5] = (chars[25].code xor 9).toChar()
    // The 103-element array is returned without further processing.
    return chars
}

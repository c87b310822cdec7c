/*
 * Shows a transaction-statistics history screen. Its body is a paged list of transactions, and its
 * bottom sheet moves a transaction to another category. All data comes in from the caller as a
 * paging flow, a category list and lookup functions. All changes go back out through callbacks, so
 * the composables here hold only UI state: the sheet state and the change-result alert. A tap on a
 * row's category stores that id, resets the tab and expands the sheet. Picking a category reports
 * the change and hides the sheet, and the effect keyed on categoryChanged then shows the pending
 * result and requests a refresh. Three seed-driven character tables, built by xor chains, and
 * small state accessors complete the file.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.transactionItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Builds the screen only from caller-owned values and callbacks, so after any callback the new
 * data must come back through these parameters before the screen shows it.
 */
@Composable
internal fun TransactionStatisticsHistoryContent(
    controller: NavHostController,
    transactionList: Flow<PagingData<TransactionWrapper>>,
    categories: List<TransactionCategory>,
    currentCategoryId: String,
    customCategoriesMax: Int,
    getCategoryById: (String) -> TransactionCategory,
    selectedCategoryTabIndex: Int,
    assignCategoryDialogTitle: String,
    categoryChanged: Boolean,
    onGenerateCategoryDialogTitle: (String) -> Unit,
    changeCategory: (String, Boolean) -> Unit,
    refreshAfterCategoryChanged: (Boolean) -> Unit,
    selectCategoryTab: (Int) -> Unit,
    resetCategoryTab: (String) -> Unit,
    setCurrentCategoryId: (String) -> Unit,
    activeAccount: BankAccountWithCurrency,
    isBusinessBanking: Boolean
) {
    // This scope is tied to the composition. It is needed because sheetState.hide and
    // sheetState.expand suspend, and they are called from click lambdas, which are not composable
    // code.
    val coroutineScope = rememberCoroutineScope()
    // One sheet state is shared by the sheet body, the header and the row tap, so all three open
    // or close the same sheet.
    val sheetState = rememberBottomSheetScaffoldState()

    // remember keeps both values across recompositions. They start with no alert shown and no
    // result held.
    var showChangeCategoryResult by remember { mutableStateOf(false) }
    var changeCategoryResult by remember { mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null) }

    // After a category change, show the pending result once and refresh the list.
    LaunchedEffect(categoryChanged) {
        // The effect restarts whenever categoryChanged changes, including a change from true to
        // false. This check makes a run with false do nothing.
        if (categoryChanged) {
            // pendingChangeCategoryResult lives on AccountScreenData, outside this composition. It
            // is copied into local state and then cleared, so the alert shows once even if
            // categoryChanged turns true again with no new result.
            if (AccountScreenData.pendingChangeCategoryResult != null) {
                changeCategoryResult = AccountScreenData.pendingChangeCategoryResult
                showChangeCategoryResult = true
                AccountScreenData.pendingChangeCategoryResult = null
            }
            // The refresh callback gets false here, while the footer passes true. This call runs
            // whether or not a pending result was found.
            refreshAfterCategoryChanged(false)
        }
    }

    // Binds the alert to the current local state. Its dismiss action clears only the flag, so
    // changeCategoryResult stays set until the next pending result overwrites it.
    val categoryChangedResultAlertBox: @Composable () -> Unit = {
        changeCategoryResultAlertBox(
            changeCategoryResult,
            showChangeCategoryResult
        ) {
            showChangeCategoryResult = false
        }
    }

    // The sheet body receives the categories, the current id, the selected tab and the dialog
    // title, plus callbacks for title generation, selection and tab changes.
    val firstBottomSheetContent: @Composable ColumnScope.() -> Unit = {
        CategoryChangeBottomSheet(
            categories,
            currentCategoryId,
            selectedCategoryTabIndex,
            assignCategoryDialogTitle,
            onGenerateCategoryDialogTitle,
            { categoryId, isCustomCategory ->
                changeCategory(categoryId, isCustomCategory)
                // The change callback runs before the hide is launched, so the change is reported
                // even if the hide animation is cut short.
                coroutineScope.launch { sheetState.hide() }
            },
            selectCategoryTab
        )
    }

    // The footer gets the navigation controller, customCategoriesMax, the category list and the
    // selected tab. Its action requests a refresh with true.
    val secondBottomSheetContent: @Composable () -> Unit = {
        CategoryChangeBottomSheetFooter(controller, customCategoriesMax, categories, selectedCategoryTabIndex) {
            refreshAfterCategoryChanged(true)
        }
    }

    // The header's close action hides the sheet through the same scope and sheet state as a
    // selection does.
    val bottomSheetViewWrapperContent: @Composable () -> Unit = {
        CategoryChangeBottomSheetHeader {
            coroutineScope.launch { sheetState.hide() }
        }
    }


    // bottomSheetConfig ties body, header and footer to sheetState with swipe enabled. The
    // scaffold's content lambda ignores its parameter and draws the alert box before the list.
    RbScaffold(
        bottomSheetConfig = bottomSheetConfig(
            content = firstBottomSheetContent,
            header = bottomSheetViewWrapperContent,
            footer = secondBottomSheetContent,
            scaffoldState = sheetState,
            swipeEnabled = true
        ),
        navController = controller,
        title = stringResource(R.string.pfm_transaction_statistics_header),
        pageId = PageId.PFM_CHART_CARDS,
        content = { _ ->
            categoryChangedResultAlertBox()
            openStatisticsHistory(
                controller,
                transactionList,
                getCategoryById,
                activeAccount,
                isBusinessBanking
            ) { categoryId ->
                setCurrentCategoryId(categoryId)
                // The category id is stored and the tab is reset to it before the expand is
                // launched, so both writes come before the sheet starts to open.
                resetCategoryTab(categoryId)
                coroutineScope.launch { sheetState.expand() }
            }
        }
    )
}

// Accessors for the state values read and written by the screen's composables.
private fun readCategoryList(state: State<List<TransactionCategory>>) = state.value

private fun readText(state: State<String>): String = state.value

/**
 * Replaces the held result, and any composable reading this state recomposes.
 */
private fun writeChangeCategoryResult(state: MutableState<AccountScreenData.ChangeCategoryResultType>, type: AccountScreenData.ChangeCategoryResultType) { state.value = type }

private fun readInteger(state: State<Int?>): Int? = state.value

private fun readLabel(state: State<String>) = state.value

private fun readBoolean(state: State<Boolean?>): Boolean? = state.value

/**
 * Returns the current flag. Reading it inside a composition subscribes that composition to later
 * writes.
 */
private fun readFlag(state: MutableState<Boolean>) = state.value

/**
 * Overwrites the flag. Writing the same value again leaves readers unchanged.
 */
private fun writeFlag(state: MutableState<Boolean>, flag: Boolean) { state.value = flag }

private fun readChangeCategoryResult(state: MutableState<AccountScreenData.ChangeCategoryResultType>) = state.value

/**
 * Forwards its arguments in order to TransactionHistoryList. currency becomes account, isEnabled
 * becomes isBusinessBanking, and onSearch becomes the change-category callback. That callback
 * receives whatever String transactionItems passes for changeCategoryClick.
 */
@Composable
fun openStatisticsHistory(
    controller: NavHostController,
    flow: Flow<PagingData<TransactionWrapper>>,
    categoryLookup: (String) -> TransactionCategory,
    currency: BankAccountWithCurrency,
    isEnabled: Boolean,
    onSearch: (String) -> Unit
) {
    TransactionHistoryList(
        controller, flow,
        categoryLookup, currency, isEnabled, onSearch
    )
}

/**
 * The statistics history list: the paged transactions of the active account, where a tap on a
 * row's category asks for a category change.
 */
@Composable
private fun TransactionHistoryList(
    controller: NavHostController,
    flow: Flow<PagingData<TransactionWrapper>>,
    categoryLookup: (String) -> TransactionCategory,
    account: BankAccountWithCurrency,
    isBusinessBanking: Boolean,
    onChangeCategory: (String) -> Unit
) {
    // The paged items recompose the list as pages load. Passing a different Flow instance on
    // recomposition starts a new collection.
    val transactions = flow.collectAsLazyPagingItems()
    // Swipe states are created once and kept across recompositions. The list is owned here and
    // handed to transactionItems, so row swipe positions are not rebuilt on each recomposition.
    val swipeStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    // Uses the design theme's background and fills the available height, so the area below short
    // or empty lists keeps the same color.
    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.background)
            .fillMaxHeight(),
    ) {
        // The filter and banner callbacks are no-ops, and both features are switched off, so only
        // the rows, the empty-list text and the category tap act here.
        transactionItems(
            data = transactions,
            getCategoryById = categoryLookup,
            emptyTextId = R.string.transactions_history_label_no_transactions,
            onFilterClick = {},
            onBannerClick = {},
            onBannerClose = {},
            onBannerShown = {},
            changeCategoryClick = onChangeCategory,
            controller = controller,
            showFilterButton = false,
            showBanners = false,
            swipeListCellUDSStates = swipeStates,
        )
    }
}

/**
 * Passes all arguments by position to TransactionStatisticsHistoryContent. screenTitle becomes
 * currentCategoryId and pageIndex becomes customCategoriesMax. pageSize becomes
 * selectedCategoryTabIndex, subtitle the dialog title and showBadge categoryChanged. onSelect
 * becomes the title generator, then onSearch changeCategory, onEdit the refresh, onDelete the tab
 * select, onRefresh the tab reset, and onConfirm the current-id setter.
 */
@Composable
fun showTransactionHistoryScreen(
    controller: NavHostController,
    flow: Flow<PagingData<TransactionWrapper>>,
    categories: List<TransactionCategory>,
    screenTitle: String,
    pageIndex: Int,
    categoryLookup: (String) -> TransactionCategory,
    pageSize: Int,
    subtitle: String,
    showBadge: Boolean,
    onSelect: (String) -> Unit,
    onSearch: (String, Boolean) -> Unit,
    onEdit: (Boolean) -> Unit,
    onDelete: (Int) -> Unit,
    onRefresh: (String) -> Unit,
    onConfirm: (String) -> Unit,
    currency: BankAccountWithCurrency,
    isEnabled: Boolean,
) {
    TransactionStatisticsHistoryContent(
        controller, flow,
        categories, screenTitle, pageIndex, categoryLookup,
        pageSize, subtitle, showBadge, onSelect,
        onSearch, onEdit, onDelete, onRefresh,
        onConfirm, currency, isEnabled
    )
}

/**
 * These public functions expose the private accessors unchanged, so callers outside this file can
 * read and write the alert result and flag states.
 */
fun setChangeCategoryResult(state: MutableState<AccountScreenData.ChangeCategoryResultType>, type: AccountScreenData.ChangeCategoryResultType) = writeChangeCategoryResult(state, type)
fun isFlagSet(state: MutableState<Boolean>): Boolean = readFlag(state)
fun setFlag(state: MutableState<Boolean>, flag: Boolean) = writeFlag(state, flag)
fun getChangeCategoryResult(state: MutableState<AccountScreenData.ChangeCategoryResultType>) = readChangeCategoryResult(state)

// Each table is derived from the seed by chained xor steps.
private fun buildLookupTable91(seed: Int): CharArray {
    // Makes a 91-slot table. Any slot that no line writes keeps the char with code zero.
    val cs = CharArray(91)
    // The root entry is the constant xor the seed. toChar keeps only the low 16 bits, so seed bits
    // above bit 15 have no effect.
    cs[65] = (0xffff93cc.toInt() xor seed).toChar()
    // Every later entry is an earlier entry xor a small constant, so each one works out to the
    // root xor a fixed value. If the seed changes by d, every written entry changes by the low 16
    // bits of d.
    cs[74] = (cs[65].code xor 0x1c).toChar()
    cs[40] = (cs[65].code xor 0x30).toChar()
    cs[82] = (cs[40].code xor 0x2d).toChar()
    cs[80] = (cs[65].code xor 0x16).toChar()
    cs[41] = (cs[65].code xor 0x1c).toChar()
    cs[64] = (cs[41].code xor 0x06).toChar()
    cs[27] = (cs[82].code xor 0x40).toChar()
    // Worked chain: cs[74] is root xor 0x1c, so cs[60] is root xor 0x1c xor 0x3c, which is root
    // xor 0x20.
    cs[60] = (cs[74].code xor 0x3c).toChar()
    cs[3] = (cs[80].code xor 0x4b).toChar()
    cs[56] = (cs[74].code xor 0x1b).toChar()
    cs[15] = (cs[3].code xor 0x54).toChar()
    cs[13] = (cs[65].code xor 0x11).toChar()
    cs[4] = (cs[80].code xor 0x1f).toChar()
    cs[29] = (cs[15].code xor 0x1f).toChar()
    cs[11] = (cs[80].code xor 0x4b).toChar()
    cs[89] = (cs[40].code xor 0x7b).toChar()
    cs[46] = (cs[29].code xor 0x11).toChar()
    cs[88] = (cs[46].code xor 0x4d).toChar()
    cs[84] = (cs[88].code xor 0x52).toChar()
    // An xor with 0x00 copies the source entry, so cs[58] always equals cs[41].
    cs[58] = (cs[41].code xor 0x00).toChar()
    cs[62] = (cs[74].code xor 0x0e).toChar()
    cs[79] = (cs[13].code xor 0x10).toChar()
    cs[14] = (cs[82].code xor 0x0d).toChar()
    cs[23] = (cs[56].code xor 0x15).toChar()
    cs[37] = (cs[46].code xor 0x12).toChar()
    cs[63] = (cs[84].code xor 0x1f).toChar()
    cs[73] = (cs[89].code xor 0x4c).toChar()
    cs[43] = (cs[27].code xor 0x5a).toChar()
    cs[5] = (cs[23].code xor 0x04).toChar()
    cs[12] = (cs[79].code xor 0x00).toChar()
    cs[24] = (cs[58].code xor 0x0d).toChar()
    cs[6] = (cs[41].code xor 0x01).toChar()
    cs[31] = (cs[64].code xor 0x1d).toChar()
    cs[47] = (cs[80].code xor 0x45).toChar()
    cs[68] = (cs[60].code xor 0x30).toChar()
    cs[69] = (cs[37].code xor 0x15).toChar()
    cs[75] = (cs[56].code xor 0x06).toChar()
    // Each line reads only slots written above it. Moving a line before its source would read the
    // zero char and shift that entry and everything derived from it.
    cs[0] = (cs[47].code xor 0x43).toChar()
    cs[83] = (cs[0].code xor 0x4d).toChar()
    cs[16] = (cs[27].code xor 0x00).toChar()
    cs[18] = (cs[69].code xor 0x1c).toChar()
    cs[54] = (cs[46].code xor 0x15).toChar()
    cs[32] = (cs[54].code xor 0x14).toChar()
    cs[61] = (cs[31].code xor 0x00).toChar()
    cs[48] = (cs[54].code xor 0x49).toChar()
    cs[2] = (cs[65].code xor 0x1e).toChar()
    cs[87] = (cs[58].code xor 0x5e).toChar()
    cs[9] = (cs[32].code xor 0x01).toChar()
    cs[30] = (cs[9].code xor 0x15).toChar()
    cs[76] = (cs[30].code xor 0x18).toChar()
    cs[52] = (cs[54].code xor 0x0f).toChar()
    cs[77] = (cs[6].code xor 0x3d).toChar()
    cs[10] = (cs[16].code xor 0x57).toChar()
    cs[42] = (cs[41].code xor 0x01).toChar()
    cs[81] = (cs[27].code xor 0x4b).toChar()
    cs[59] = (cs[48].code xor 0x46).toChar()
    cs[45] = (cs[40].code xor 0x2d).toChar()
    cs[78] = (cs[58].code xor 0x0c).toChar()
    cs[38] = (cs[12].code xor 0x1f).toChar()
    cs[35] = (cs[40].code xor 0x6d).toChar()
    cs[55] = (cs[48].code xor 0x4b).toChar()
    cs[26] = (cs[59].code xor 0x0b).toChar()
    cs[70] = (cs[35].code xor 0x66).toChar()
    cs[85] = (cs[48].code xor 0x5c).toChar()
    cs[20] = (cs[18].code xor 0x1f).toChar()
    cs[66] = (cs[18].code xor 0x1b).toChar()
    cs[17] = (cs[54].code xor 0x02).toChar()
    cs[44] = (cs[69].code xor 0x16).toChar()
    cs[53] = (cs[43].code xor 0x07).toChar()
    cs[25] = (cs[4].code xor 0x16).toChar()
    cs[34] = (cs[18].code xor 0x0a).toChar()
    cs[28] = (cs[52].code xor 0x08).toChar()
    cs[67] = (cs[65].code xor 0x1a).toChar()
    cs[33] = (cs[60].code xor 0x21).toChar()
    cs[90] = (cs[68].code xor 0x4a).toChar()
    cs[36] = (cs[65].code xor 0x03).toChar()
    cs[39] = (cs[63].code xor 0x5a).toChar()
    cs[50] = (cs[18].code xor 0x1d).toChar()
    cs[21] = (cs[35].code xor 0x41).toChar()
    cs[86] = (cs[61].code xor 0x4e).toChar()
    cs[51] = (cs[34].code xor 0x04).toChar()
    cs[72] = (cs[38].code xor 0x1e).toChar()
    cs[49] = (cs[54].code xor 0x35).toChar()
    cs[8] = (cs[69].code xor 0x1a).toChar()
    cs[19] = (cs[31].code xor 0x19).toChar()
    cs[71] = (cs[0].code xor 0x0a).toChar()
    cs[22] = (cs[8].code xor 0x1a).toChar()
    cs[57] = (cs[72].code xor 0x1a).toChar()
    cs[1] = (cs[4].code xor 0x15).toChar()
    // This is the last write. cs[7] comes from cs[14], which was set from cs[82], so it still
    // traces back to the root.
    cs[7] = (cs[14].code xor 0x17).toChar()
    return cs
}

private fun buildLookupTable48(seed: Int): CharArray {
    // Makes a 48-slot table with the same scheme, rooted at cs[9].
    val cs = CharArray(48)
    // The root is a fixed constant xor the seed, cut to 16 bits by toChar, so only the seed's low
    // 16 bits matter.
    cs[9] = (0x324e xor seed).toChar()
    cs[41] = (cs[9].code xor 0x4b).toChar()
    // cs[31] and cs[32] both equal cs[9] xor 0x0a, and cs[34] equals cs[41]'s source value cs[9]
    // xor 0x4b, so some slots hold equal chars.
    cs[31] = (cs[9].code xor 0x0a).toChar()
    cs[4] = (cs[41].code xor 0x57).toChar()
    cs[44] = (cs[31].code xor 0x4b).toChar()
    cs[1] = (cs[9].code xor 0x1d).toChar()
    cs[2] = (cs[44].code xor 0x4f).toChar()
    cs[22] = (cs[31].code xor 0x0c).toChar()
    cs[29] = (cs[1].code xor 0x11).toChar()
    cs[23] = (cs[4].code xor 0x00).toChar()
    cs[15] = (cs[4].code xor 0x1a).toChar()
    cs[34] = (cs[9].code xor 0x4b).toChar()
    cs[20] = (cs[9].code xor 0x1c).toChar()
    cs[47] = (cs[29].code xor 0x4a).toChar()
    cs[38] = (cs[9].code xor 0x0d).toChar()
    cs[25] = (cs[20].code xor 0x1c).toChar()
    cs[39] = (cs[38].code xor 0x06).toChar()
    cs[0] = (cs[41].code xor 0x70).toChar()
    cs[24] = (cs[0].code xor 0x20).toChar()
    cs[42] = (cs[34].code xor 0x10).toChar()
    cs[8] = (cs[2].code xor 0x08).toChar()
    // An xor with zero makes cs[16] a copy of cs[23], which is itself a copy of cs[4].
    cs[16] = (cs[23].code xor 0x00).toChar()
    cs[11] = (cs[38].code xor 0x31).toChar()
    cs[3] = (cs[24].code xor 0x1a).toChar()
    cs[21] = (cs[41].code xor 0x6c).toChar()
    cs[32] = (cs[9].code xor 0x0a).toChar()
    cs[13] = (cs[24].code xor 0x15).toChar()
    cs[28] = (cs[32].code xor 0x36).toChar()
    cs[19] = (cs[41].code xor 0x47).toChar()
    cs[14] = (cs[11].code xor 0x27).toChar()
    cs[17] = (cs[34].code xor 0x50).toChar()
    cs[36] = (cs[24].code xor 0x15).toChar()
    cs[6] = (cs[17].code xor 0x17).toChar()
    cs[35] = (cs[22].code xor 0x05).toChar()
    cs[45] = (cs[41].code xor 0x0a).toChar()
    cs[12] = (cs[16].code xor 0x07).toChar()
    cs[40] = (cs[8].code xor 0x08).toChar()
    cs[37] = (cs[17].code xor 0x19).toChar()
    cs[30] = (cs[0].code xor 0x26).toChar()
    cs[18] = (cs[3].code xor 0x07).toChar()
    cs[27] = (cs[40].code xor 0x18).toChar()
    cs[10] = (cs[6].code xor 0x0d).toChar()
    cs[43] = (cs[14].code xor 0x5c).toChar()
    cs[46] = (cs[40].code xor 0x4f).toChar()
    cs[7] = (cs[28].code xor 0x27).toChar()
    cs[33] = (cs[37].code xor 0x03).toChar()
    cs[5] = (cs[43].code xor 0x49).toChar()
    cs[26] = (cs[17].code xor 0x06).toChar()
    // The table is returned as a new array on each call, so callers cannot affect later results by
    // changing it.
    return cs
}

private fun buildLookupTable118(seed: Int): CharArray {
    // Makes a 118-slot table with the same scheme, rooted at cs[81].
    val cs = CharArray(118)
    // The root is a fixed constant xor the seed, kept to 16 bits. Every following entry depends on
    // it through one or more xor steps.
    cs[81] = (0x715a xor seed).toChar()
    cs[91] = (cs[81].code xor 0x08).toChar()
    cs[73] = (cs[91].code xor 0x07).toChar()
    cs[20] = (cs[73].code xor 0x1e).toChar()
    cs[14] = (cs[81].code xor 0x02).toChar()
    cs[13] = (cs[20].code xor 0x12).toChar()
    cs[93] = (cs[73].code xor 0x1a).toChar()
    cs[76] = (cs[93].code xor 0x20).toChar()
    cs[25] = (cs[93].code xor 0x18).toChar()
    // cs[47] and cs[31] are both root xor 0x15, so they always hold the same char.
    cs[47] = (cs[81].code xor 0x15).toChar()
    cs[31] = (cs[81].code xor 0x15).toChar()
    cs[75] = (cs[31].code xor 0x5c).toChar()
    cs[68] = (cs[75].code xor 0x7b).toChar()
    cs[36] = (cs[93].code xor 0x04).toChar()
    cs[56] = (cs[81].code xor 0x12).toChar()
    cs[27] = (cs[75].code xor 0x06).toChar()
    cs[28] = (cs[56].code xor 0x15).toChar()
    cs[94] = (cs[47].code xor 0x1d).toChar()
    cs[105] = (cs[31].code xor 0x17).toChar()
    cs[59] = (cs[91].code xor 0x0a).toChar()
    cs[87] = (cs[94].code xor 0x3a).toChar()
    cs[18] = (cs[75].code xor 0x47).toChar()
    cs[78] = (cs[13].code xor 0x03).toChar()
    cs[110] = (cs[28].code xor 0x48).toChar()
    cs[35] = (cs[91].code xor 0x47).toChar()
    cs[112] = (cs[87].code xor 0x27).toChar()
    // Worked chain: cs[93] is cs[73] xor 0x1a. cs[73] is cs[91] xor 0x07, and cs[91] is root xor
    // 0x08. So cs[93] is root xor 0x15, cs[76] is root xor 0x35 and cs[88] is root xor 0x15.
    cs[88] = (cs[76].code xor 0x20).toChar()
    cs[8] = (cs[81].code xor 0x08).toChar()
    cs[24] = (cs[28].code xor 0x04).toChar()
    cs[65] = (cs[47].code xor 0x1b).toChar()
    cs[1] = (cs[93].code xor 0x1b).toChar()
    cs[33] = (cs[93].code xor 0x06).toChar()
    cs[2] = (cs[47].code xor 0x19).toChar()
    cs[3] = (cs[8].code xor 0x47).toChar()
    cs[41] = (cs[93].code xor 0x06).toChar()
    cs[79] = (cs[14].code xor 0x0d).toChar()
    cs[39] = (cs[18].code xor 0x41).toChar()
    cs[42] = (cs[88].code xor 0x15).toChar()
    cs[17] = (cs[35].code xor 0x4d).toChar()
    cs[86] = (cs[36].code xor 0x1e).toChar()
    cs[96] = (cs[8].code xor 0x1a).toChar()
    cs[114] = (cs[24].code xor 0x53).toChar()
    cs[12] = (cs[31].code xor 0x06).toChar()
    cs[84] = (cs[73].code xor 0x07).toChar()
    cs[72] = (cs[93].code xor 0x11).toChar()
    cs[48] = (cs[18].code xor 0x06).toChar()
    cs[74] = (cs[84].code xor 0x49).toChar()
    cs[113] = (cs[84].code xor 0x53).toChar()
    cs[37] = (cs[42].code xor 0x07).toChar()
    cs[97] = (cs[1].code xor 0x27).toChar()
    cs[19] = (cs[94].code xor 0x04).toChar()
    cs[85] = (cs[96].code xor 0x1c).toChar()
    cs[6] = (cs[93].code xor 0x1a).toChar()
    cs[102] = (cs[31].code xor 0x06).toChar()
    cs[58] = (cs[113].code xor 0x53).toChar()
    cs[69] = (cs[48].code xor 0x0a).toChar()
    cs[89] = (cs[42].code xor 0x00).toChar()
    cs[15] = (cs[113].code xor 0x40).toChar()
    cs[117] = (cs[6].code xor 0x47).toChar()
    cs[40] = (cs[78].code xor 0x35).toChar()
    cs[66] = (cs[12].code xor 0x00).toChar()
    cs[67] = (cs[72].code xor 0x1c).toChar()
    cs[30] = (cs[28].code xor 0x07).toChar()
    cs[106] = (cs[15].code xor 0x08).toChar()
    cs[61] = (cs[17].code xor 0x2b).toChar()
    cs[38] = (cs[76].code xor 0x39).toChar()
    cs[101] = (cs[37].code xor 0x09).toChar()
    cs[103] = (cs[96].code xor 0x0a).toChar()
    cs[10] = (cs[85].code xor 0x16).toChar()
    cs[71] = (cs[25].code xor 0x09).toChar()
    // An xor with zero copies: cs[70] equals cs[106], and likewise cs[52] equals cs[9] and cs[11]
    // equals cs[27] below.
    cs[70] = (cs[106].code xor 0x00).toChar()
    cs[29] = (cs[97].code xor 0x2d).toChar()
    cs[49] = (cs[58].code xor 0x06).toChar()
    cs[98] = (cs[88].code xor 0x1d).toChar()
    cs[53] = (cs[56].code xor 0x12).toChar()
    cs[111] = (cs[3].code xor 0x45).toChar()
    cs[23] = (cs[76].code xor 0x35).toChar()
    cs[5] = (cs[74].code xor 0x45).toChar()
    cs[63] = (cs[3].code xor 0x5d).toChar()
    cs[22] = (cs[36].code xor 0x03).toChar()
    cs[9] = (cs[40].code xor 0x20).toChar()
    cs[90] = (cs[67].code xor 0x0d).toChar()
    cs[109] = (cs[105].code xor 0x0d).toChar()
    cs[116] = (cs[17].code xor 0x50).toChar()
    cs[52] = (cs[9].code xor 0x00).toChar()
    cs[99] = (cs[84].code xor 0x1a).toChar()
    cs[16] = (cs[1].code xor 0x41).toChar()
    cs[77] = (cs[86].code xor 0x1c).toChar()
    cs[43] = (cs[86].code xor 0x00).toChar()
    cs[95] = (cs[43].code xor 0x0d).toChar()
    cs[21] = (cs[18].code xor 0x00).toChar()
    cs[82] = (cs[31].code xor 0x17).toChar()
    cs[107] = (cs[36].code xor 0x15).toChar()
    cs[34] = (cs[110].code xor 0x4b).toChar()
    cs[115] = (cs[53].code xor 0x51).toChar()
    cs[11] = (cs[27].code xor 0x00).toChar()
    cs[46] = (cs[3].code xor 0x4d).toChar()
    cs[26] = (cs[111].code xor 0x0e).toChar()
    cs[80] = (cs[3].code xor 0x5d).toChar()
    cs[45] = (cs[94].code xor 0x08).toChar()
    cs[100] = (cs[29].code xor 0x11).toChar()
    cs[104] = (cs[41].code xor 0x21).toChar()
    cs[44] = (cs[18].code xor 0x1c).toChar()
    cs[108] = (cs[68].code xor 0x36).toChar()
    cs[54] = (cs[56].code xor 0x07).toChar()
    cs[51] = (cs[94].code xor 0x3a).toChar()
    cs[32] = (cs[52].code xor 0x01).toChar()
    cs[50] = (cs[33].code xor 0x1c).toChar()
    cs[55] = (cs[115].code xor 0x59).toChar()
    cs[0] = (cs[40].code xor 0x37).toChar()
    cs[4] = (cs[99].code xor 0x09).toChar()
    cs[60] = (cs[20].code xor 0x03).toChar()
    cs[57] = (cs[16].code xor 0x5a).toChar()
    cs[92] = (cs[57].code xor 0x07).toChar()
    cs[7] = (cs[28].code xor 0x12).toChar()
    cs[64] = (cs[18].code xor 0x1b).toChar()
    cs[83] = (cs[107].code xor 0x11).toChar()
    cs[62] = (cs[50].code xor 0x07).toChar()
    // Each source slot is written before any line reads it, so this order must be kept when lines
    // are added or moved.
    return cs
}

/*
 * Builds the building-savings contract detail screen and the helpers it uses to choose its tabs,
 * its lazy-list sections and the page id it reports. RstsDetailScreen observes the view model's
 * category LiveData and keeps one saved bottomSheetType. That value decides the sheet's header,
 * content and footer, so the same scaffold sheet serves either category change or transaction
 * filtering. Every click sets the type first and then shows the sheet, and each sheet action hides
 * it again through a composition-bound coroutine scope. When the view model's category-loading
 * flag turns true, an effect moves the shared AccountScreenData result into local dialog state and
 * clears both. A set of private functions also fills fixed character tables by chained XOR from an
 * integer seed.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.screen.changeCategoryResultAlertBox
import com.evnorix.rbcz.composable.feature.account.AccountScreenData
import com.evnorix.rbcz.composable.feature.account.TransactionWrapper
import com.evnorix.rbcz.composable.feature.filter.FilterBottomSheet
import com.evnorix.rbcz.composable.feature.filter.FilterSettings
import com.evnorix.rbcz.composable.feature.filter.rememberBasicTransactionFilterState
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheet
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetFooter
import com.evnorix.rbcz.composable.feature.pfm.CategoryChangeBottomSheetHeader
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.SegmentedTab

/**
 * Adds exactly one lazy-list item holding the contract details for rsts; a null
 * accessibilityRoleName is passed on unchanged as role.
 */
internal fun LazyListScope.addContractSection(
    rsts: BuildingSavingDetail,
    accessibilityRoleName: String?,
) {
    // No key or content type is given, so the item is identified by its position among the items
    // the caller adds to the same LazyListScope.
    item {
        ContractDetailsSection(
            detail = rsts,
            role = accessibilityRoleName,
        )
    }
}

/**
 * Adds one lazy-list item with the detail content. Its two callbacks are built from navController,
 * and the document-list callback also from rsts, each time the item is composed.
 */
internal fun LazyListScope.addDetailSection(
    rsts: BuildingSavingDetail,
    navController: NavHostController,
) {
    item {
        RstsDetailDetailScreen(
            rsts = rsts,
            onStartNameChange = OpenNicknameScreen(navController),
            onDisplayDocumentList = SelectDocumentCategory(rsts, navController),
        )
    }
}

/**
 * History only for a contract that is not a proposal (a proposal has no transactions); the
 * contract tab only with full access to the contract.
 */
private fun visibleTabs(fullAccess: Boolean, isProposal: Boolean): Array<RstsDetailTabType> =
    RstsDetailTabType.entries.filter { tab ->
        when (tab) {
            // The when has no else branch, so it must name every RstsDetailTabType entry; adding
            // an entry to the enum stops this from compiling until it gets a visibility rule here.
            RstsDetailTabType.Detail -> true
            // For example, fullAccess = true and isProposal = true gives Detail and Contract, in
            // the enum's declaration order, because filter keeps the order of entries.
            RstsDetailTabType.History -> !isProposal
            // With fullAccess = false and isProposal = false the result is Detail and History;
            // with both flags set the other way round it is Detail and Contract.
            RstsDetailTabType.Contract -> fullAccess
        }
    }.toTypedArray()

/**
 * Picks a fixed tab list from two flags: only savings that have history get three tabs. For
 * example, isSavings = true and hasNoHistory = true falls to the else branch and returns Detail
 * and Contract.
 */
private fun tabTypesFor(isSavings: Boolean, hasNoHistory: Boolean): Array<RstsDetailTabType> =
    if (isSavings && !hasNoHistory) {
        arrayOf(RstsDetailTabType.Detail, RstsDetailTabType.History, RstsDetailTabType.Contract)
    } else {
        arrayOf(RstsDetailTabType.Detail, RstsDetailTabType.Contract)
    }

/**
 * Maps the selected tab and product kind to a PageId. A null isSavings comes from rsts not being
 * loaded yet (rsts?.isSaving in the caller) and gives PageId.EMPTY for every tab.
 */
private fun tabPageId(item: SegmentedTabItem, isSavings: Boolean?): PageId {
    return if (isSavings == null) {
        PageId.EMPTY
    } else when {
        // Comparisons use ==, so item matches only when it equals the enum constant; any other
        // SegmentedTabItem reaches the else branch and also yields EMPTY.
        isSavings && item == RstsDetailTabType.Detail -> PageId.APP_RSTS_SAVINGS_DETAIL
        isSavings && item == RstsDetailTabType.History -> PageId.APP_RSTS_SAVINGS_HISTORY
        isSavings && item == RstsDetailTabType.Contract -> PageId.APP_RSTS_SAVINGS_CONTRACT
        // For example, isSavings = false with the History tab skips the three savings branches and
        // the loan Detail branch, and returns APP_RSTS_LOAN_HISTORY.
        !isSavings && item == RstsDetailTabType.Detail -> PageId.APP_RSTS_LOAN_DETAIL
        !isSavings && item == RstsDetailTabType.History -> PageId.APP_RSTS_LOAN_HISTORY
        !isSavings && item == RstsDetailTabType.Contract -> PageId.APP_RSTS_LOAN_CONTRACT
        else -> PageId.EMPTY
    }
}

/**
 * While loading, rsts can be null; the scaffold still renders with a null title and an EMPTY page
 * id, and the tab content is only composed once rsts arrives.
 */
@Composable
internal fun RstsDetailScreen(
    navController: NavHostController,
    viewModel: RstsDetailViewModel,
    loading: Boolean,
    rsts: BuildingSavingDetail?,
    transactions: Flow<PagingData<TransactionWrapper>>?,
    rstsWidgetData: RstsWidgetData?
) {

    // rememberSaveable keeps the selected tab across configuration changes and process recreation;
    // destructuring the MutableState gives the current value and its setter, which goes down to
    // the tab row as onTabSelected.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(RstsDetailTabType.entries.first()) }
    // The scope is cancelled when this composable leaves composition, so any show() or hide()
    // animation launched from click handlers stops with the screen.
    val coroutineScope = rememberCoroutineScope()
    // A single scaffold state is shared by both sheet kinds; show() and hide() are suspend calls,
    // which is why every caller launches them in coroutineScope.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // Null until the LiveData emits, and passed as is to the category sheet's content and footer.
    val categories by viewModel.getCategories().observeAsState()
    // The helper keeps the current category id in the LiveData that getSearchText() hands out.
    val currentCategoryId by viewModel.getSearchText().observeAsState()
    // Defaults to tab index 0 until the view model emits a category type.
    val currentCategoryTabIndex by viewModel.getCategoryTypeLiveData().observeAsState(0)
    // Used as the category sheet's title; null before the first emission.
    val assignCategoryDialogTitle by viewModel.getSelectedCategoryName().observeAsState()
    // Starts as false so the effect below does nothing before the first emission.
    // The category helper raises the loading flag once a category change is done.
    val categoryChanged by viewModel.getCategoryLoading().observeAsState(false)

    // Category change result dialog state
    var showChangeCategoryResult by remember { mutableStateOf(false) }
    // Holds the result copied out of the shared AccountScreenData holder, so the dialog keeps it
    // after the holder is cleared.
    var changeCategoryResult by remember { mutableStateOf<AccountScreenData.ChangeCategoryResultType?>(null) }

    /**
     * Waiting for the change category callback and displays the Alert Dialog
     */
    LaunchedEffect(categoryChanged) {
        // The effect restarts whenever categoryChanged changes. Only the true value acts; the
        // later change back to false starts a new run that does nothing.
        if (categoryChanged) {
            // A null holder means no dialog is opened, but the loading flag is still cleared
            // below. Clearing the holder after copying stops the same result from being shown
            // again on a later true.
            AccountScreenData.changeCategoryResult?.let {
                changeCategoryResult = it
                // Open UI Alert Dialog to display success or error callback of category change
                showChangeCategoryResult = true
                // Reset callback value
                AccountScreenData.changeCategoryResult = null
            }
            // Setting the flag to false re-arms the effect, so the next category change that
            // raises it to true triggers this block again.
            viewModel.setCategoryLoading(false)
        }
    }

    /**
     * UI Category change result alert dialog box
     */
    val categoryChangedResultAlertBox = @Composable {
        // Composed on every pass of the scaffold content; whether the dialog appears depends only
        // on showChangeCategoryResult, and dismissing sets it back to false.
        changeCategoryResultAlertBox(
            changeCategoryResult = changeCategoryResult,
            showChangeCategoryResult = showChangeCategoryResult,
            onDismiss = { showChangeCategoryResult = false }
        )
    }

    // Saved across recreation and starting at None, so an empty sheet is configured until a click
    // picks a type.
    var bottomSheetType by rememberSaveable { mutableStateOf(BottomSheetType.None) }
    // Filter state built with the RstsDetail settings. It is passed to the filter sheet content
    // and read and reset by the footer buttons.
    val filterState = rememberBasicTransactionFilterState(settings = FilterSettings.RstsDetail)

    /**
     * Gets the desired bottom sheet content.
     */
    val getSheetContentItem: @Composable ColumnScope.() -> Unit = {
        when (bottomSheetType) {
            // The four lambdas forward the sheet's actions to the view model. Choosing a category
            // calls changeCategory and then hides the sheet; the outcome comes back later through
            // the category-loading flag observed above.
            BottomSheetType.CategoryChange -> CategoryChangeBottomSheet(
                categories,
                currentCategoryId,
                currentCategoryTabIndex,
                assignCategoryDialogTitle,
                { categoryId -> viewModel.setActiveCategory(categoryId) },
                { categoryId, updateSimilar ->
                    viewModel.changeCategory(categoryId, updateSimilar)
                    // Hiding runs after changeCategory returns; the result dialog does not wait
                    // for the sheet to close.
                    coroutineScope.launch { bottomSheetScaffoldState.hide() }
                },
                { tabIndex -> viewModel.setCategoryType(tabIndex) }
            )

            // The filter content edits filterState only; nothing reaches the view model until a
            // footer button is pressed.
            BottomSheetType.Filter -> FilterBottomSheet(filterState)

            // An empty sheet body while no sheet type has been chosen.
            BottomSheetType.None -> {}

            else -> {}
        }
    }

    /**
     * Gets the desired bottom sheet header.
     */
    val getSheetHeader: @Composable () -> Unit = {
        when (bottomSheetType) {
            // Header close only hides the sheet; bottomSheetType stays CategoryChange until
            // another click replaces it.
            BottomSheetType.CategoryChange -> CategoryChangeBottomSheetHeader(
                onClose = { coroutineScope.launch { bottomSheetScaffoldState.hide() } }
            )

            // Header with the filter title string and a close icon whose second argument is null;
            // the icon hides the sheet without applying the filter.
            BottomSheetType.Filter -> BottomSheetHeaderUDS(
                title = BarTitle.TextBarTitle(stringResource(R.string.transactions_filter_title)),
                action = BarAction.IconBarAction(
                    R.drawable.ui_ic_close,
                    null,
                    onClick = { coroutineScope.launch { bottomSheetScaffoldState.hide() } }
                )
            )

            BottomSheetType.None -> {}

            else -> {}
        }
    }

    /**
     * Gets the desired bottom sheet footer.
     */
    val getSheetFooter: @Composable () -> Unit = {
        when (bottomSheetType) {
            // Footer for category change; categoryLimit and the categories list are handed through
            // together with the current tab index.
            BottomSheetType.CategoryChange -> CategoryChangeBottomSheetFooter(
                navController,
                viewModel.categoryLimit,
                categories,
                currentCategoryTabIndex,
                // Categories are reloaded after a new or edited custom category.
                { viewModel.reloadCategories() }
            )

            // Two stacked buttons. The second one resets filterState and then applies the reset
            // filter, so the transaction list is cleared of filters as well as the form; the main
            // button applies filterState as it stands. Both then hide the sheet.
            BottomSheetType.Filter -> ButtonStack(
                orientation = ButtonStackOrientation.Vertical,
                secondContent = ButtonStackUDSContent(
                    stringResource(R.string.transactions_filter_button_cancel),
                    onClick = {
                        filterState.reset()
                        viewModel.setTransactionFilter(filterState.toFilter())
                        coroutineScope.launch { bottomSheetScaffoldState.hide() }
                    }
                ),
                content = ButtonStackUDSContent(
                    stringResource(R.string.transactions_filter_button_show),
                    onClick = {
                        viewModel.setTransactionFilter(filterState.toFilter())
                        coroutineScope.launch { bottomSheetScaffoldState.hide() }
                    }
                )
            )

            BottomSheetType.None -> {}

            else -> {}
        }
    }

    // The three lambdas read bottomSheetType when they compose, so a type change before show()
    // makes the sheet open with the matching header, content and footer.
    val bottomSheetConfig = bottomSheetConfig(
        content = getSheetContentItem,
        footer = getSheetFooter,
        header = getSheetHeader,
        scaffoldState = bottomSheetScaffoldState,
    )

    // Title is rsts?.nickname, so it is null while rsts is null; pageId follows the selected tab
    // and the product kind through tabPageId.
    RbScaffold(
        title = rsts?.nickname,
        loading = loading,
        bottomSheetConfig = bottomSheetConfig,
        pageId = tabPageId(selectedTab, rsts?.isSaving),
        navController = navController,
        topBarVisible = true,
    ) {
        // Without rsts the scaffold body is empty, so neither the result dialog nor the tabs are
        // composed while data is missing.
        if (rsts != null) {
            // Composed inside the scaffold body, so the result dialog is only available once rsts
            // is loaded.
            categoryChangedResultAlertBox.invoke()
            // Each click sets bottomSheetType before launching show(), so the sheet already shows
            // the matching content when it opens. findCategoryById is passed as a function
            // reference, not called here.
            RstsDetailContent(
                navController = navController,
                viewModel = viewModel,
                rsts = rsts,
                getCategoryById = viewModel::findCategoryById,
                transactions = transactions,
                rstsWidgetData = rstsWidgetData,
                selectedTab = selectedTab,
                onTabSelected = onTabSelected,
                onFilterClick = {
                    bottomSheetType = BottomSheetType.Filter
                    coroutineScope.launch { bottomSheetScaffoldState.show() }
                },
                onCategoryChangeClick = {
                    bottomSheetType = BottomSheetType.CategoryChange
                    coroutineScope.launch { bottomSheetScaffoldState.show() }
                }
            )
        }
    }
}

/**
 * Tab row shown above the detail content; its tab list comes from visibleTabs, so a proposal hides
 * History and missing full access hides Contract.
 */
@Composable
internal fun StickyHeaderSection(
    fullAccess: Boolean,
    isProposal: Boolean,
    selectedTab: RstsDetailTabType,
    onTabSelected: (RstsDetailTabType) -> Unit,
) {
    // Rebuilt on every recomposition from the two flags; the selected tab is not checked against
    // this list here.
    val tabs = visibleTabs(fullAccess, isProposal)
    // Paints the theme background colour behind the tab row.
    Box(
        modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
    ) {
        // Tab titles are resolved from each tab's title string resource; the row becomes
        // scrollable only once there are four or more tabs.
        SegmentedTab(
            tabs = tabs,
            selectedTab = selectedTab,
            bottomPadding = UnifiedDesignSystemTheme.spacing.bottom,
            isScrollable = tabs.size >= 4,
            tabTitle = { stringResource(it.title) },
            onTabSelected = onTabSelected,
        )
    }
}

// Each of these private helpers builds a fixed table of characters by XOR-ing earlier
// entries with constants, starting from one entry seeded with the input value.

private fun xorCharTable64(i: Int): CharArray {
    val cs = CharArray(64)
    // The seed entry is the only one that depends on i directly; toChar keeps the low 16 bits of
    // the Int result, so higher bits of i have no effect.
    cs[15] = (0x3912 xor i).toChar()
    // Every later entry is an earlier entry XOR a constant. XOR chains compose, so each entry is
    // (seed constant xor i) xor a fixed per-position constant, and changing i flips the same low
    // bits in every entry.
    cs[19] = (cs[15].code xor 0x1C).toChar()
    cs[42] = (cs[19].code xor 0x0D).toChar()
    cs[29] = (cs[15].code xor 0x1D).toChar()
    cs[37] = (cs[19].code xor 0x07).toChar()
    cs[10] = (cs[37].code xor 0x0C).toChar()
    cs[18] = (cs[10].code xor 0x12).toChar()
    cs[32] = (cs[10].code xor 0x01).toChar()
    cs[48] = (cs[29].code xor 0x18).toChar()
    cs[27] = (cs[18].code xor 0x07).toChar()
    cs[47] = (cs[42].code xor 0x06).toChar()
    cs[50] = (cs[32].code xor 0x0B).toChar()
    cs[33] = (cs[50].code xor 0x0A).toChar()
    cs[40] = (cs[50].code xor 0x23).toChar()
    cs[34] = (cs[47].code xor 0x01).toChar()
    cs[9] = (cs[29].code xor 0x0B).toChar()
    cs[3] = (cs[19].code xor 0x38).toChar()
    cs[59] = (cs[48].code xor 0x38).toChar()
    cs[2] = (cs[50].code xor 0x4F).toChar()
    cs[56] = (cs[34].code xor 0x0B).toChar()
    cs[49] = (cs[19].code xor 0x23).toChar()
    cs[54] = (cs[34].code xor 0x37).toChar()
    cs[8] = (cs[10].code xor 0x0A).toChar()
    cs[35] = (cs[42].code xor 0x43).toChar()
    // XOR with 0x00 copies the source entry unchanged, so the two positions end up holding the
    // same character.
    cs[60] = (cs[48].code xor 0x00).toChar()
    cs[12] = (cs[49].code xor 0x1E).toChar()
    cs[13] = (cs[48].code xor 0x03).toChar()
    cs[0] = (cs[19].code xor 0x20).toChar()
    cs[24] = (cs[2].code xor 0x41).toChar()
    cs[41] = (cs[2].code xor 0x4F).toChar()
    cs[57] = (cs[10].code xor 0x17).toChar()
    cs[55] = (cs[29].code xor 0x1B).toChar()
    cs[16] = (cs[42].code xor 0x06).toChar()
    cs[14] = (cs[2].code xor 0x4F).toChar()
    cs[26] = (cs[29].code xor 0x4F).toChar()
    cs[31] = (cs[40].code xor 0x25).toChar()
    cs[53] = (cs[15].code xor 0x1E).toChar()
    cs[44] = (cs[33].code xor 0x09).toChar()
    cs[7] = (cs[44].code xor 0x21).toChar()
    cs[28] = (cs[9].code xor 0x16).toChar()
    cs[6] = (cs[54].code xor 0x24).toChar()
    cs[38] = (cs[7].code xor 0x2C).toChar()
    cs[25] = (cs[48].code xor 0x04).toChar()
    cs[43] = (cs[2].code xor 0x41).toChar()
    cs[61] = (cs[19].code xor 0x00).toChar()
    cs[21] = (cs[14].code xor 0x1D).toChar()
    cs[23] = (cs[59].code xor 0x38).toChar()
    cs[17] = (cs[24].code xor 0x2E).toChar()
    cs[11] = (cs[57].code xor 0x1E).toChar()
    cs[62] = (cs[61].code xor 0x0B).toChar()
    cs[20] = (cs[13].code xor 0x11).toChar()
    cs[30] = (cs[57].code xor 0x04).toChar()
    cs[5] = (cs[6].code xor 0x12).toChar()
    cs[39] = (cs[55].code xor 0x54).toChar()
    cs[45] = (cs[11].code xor 0x3A).toChar()
    cs[58] = (cs[13].code xor 0x11).toChar()
    cs[51] = (cs[28].code xor 0x16).toChar()
    cs[36] = (cs[23].code xor 0x01).toChar()
    cs[52] = (cs[34].code xor 0x01).toChar()
    cs[46] = (cs[56].code xor 0x06).toChar()
    cs[4] = (cs[16].code xor 0x0C).toChar()
    cs[63] = (cs[27].code xor 0x02).toChar()
    cs[1] = (cs[46].code xor 0x06).toChar()
    cs[22] = (cs[13].code xor 0x54).toChar()
    // The array is returned as built; callers get a fresh table on each call.
    return cs
}

/**
 * Same scheme with 82 positions. Entry 50 is seeded from i, and every other entry is derived from
 * it through earlier entries.
 */
private fun xorCharTable82(i: Int): CharArray {
    val cs = CharArray(82)
    // Only this line reads i; the seed constant differs from the other tables, so the same i gives
    // different characters here.
    cs[50] = (0x4A3F xor i).toChar()
    cs[7] = (cs[50].code xor 0x18).toChar()
    cs[27] = (cs[50].code xor 0x42).toChar()
    cs[11] = (cs[7].code xor 0x5A).toChar()
    cs[78] = (cs[7].code xor 0x4E).toChar()
    cs[4] = (cs[78].code xor 0x40).toChar()
    cs[25] = (cs[27].code xor 0x42).toChar()
    // Entries 1 and 18 take the same source and constant, so they always hold equal characters.
    cs[1] = (cs[7].code xor 0x1B).toChar()
    cs[18] = (cs[7].code xor 0x1B).toChar()
    cs[47] = (cs[18].code xor 0x1B).toChar()
    cs[23] = (cs[11].code xor 0x4F).toChar()
    cs[32] = (cs[11].code xor 0x5B).toChar()
    cs[51] = (cs[47].code xor 0x27).toChar()
    cs[44] = (cs[78].code xor 0x49).toChar()
    cs[53] = (cs[47].code xor 0x06).toChar()
    cs[34] = (cs[11].code xor 0x4B).toChar()
    cs[42] = (cs[11].code xor 0x5D).toChar()
    cs[75] = (cs[78].code xor 0x14).toChar()
    cs[62] = (cs[7].code xor 0x07).toChar()
    cs[77] = (cs[44].code xor 0x07).toChar()
    cs[48] = (cs[25].code xor 0x0D).toChar()
    cs[74] = (cs[27].code xor 0x40).toChar()
    cs[45] = (cs[7].code xor 0x30).toChar()
    cs[43] = (cs[78].code xor 0x4E).toChar()
    cs[52] = (cs[7].code xor 0x17).toChar()
    cs[69] = (cs[11].code xor 0x7D).toChar()
    cs[67] = (cs[18].code xor 0x06).toChar()
    cs[30] = (cs[32].code xor 0x14).toChar()
    cs[65] = (cs[74].code xor 0x1A).toChar()
    cs[22] = (cs[47].code xor 0x07).toChar()
    cs[63] = (cs[1].code xor 0x2B).toChar()
    cs[20] = (cs[48].code xor 0x11).toChar()
    cs[31] = (cs[1].code xor 0x1B).toChar()
    cs[14] = (cs[23].code xor 0x02).toChar()
    cs[79] = (cs[34].code xor 0x52).toChar()
    cs[35] = (cs[11].code xor 0x00).toChar()
    cs[38] = (cs[27].code xor 0x5A).toChar()
    cs[41] = (cs[7].code xor 0x26).toChar()
    cs[80] = (cs[35].code xor 0x19).toChar()
    cs[15] = (cs[31].code xor 0x0E).toChar()
    cs[73] = (cs[75].code xor 0x4B).toChar()
    cs[2] = (cs[35].code xor 0x43).toChar()
    cs[19] = (cs[78].code xor 0x57).toChar()
    cs[37] = (cs[7].code xor 0x07).toChar()
    cs[49] = (cs[43].code xor 0x1D).toChar()
    cs[3] = (cs[27].code xor 0x00).toChar()
    cs[57] = (cs[63].code xor 0x64).toChar()
    cs[28] = (cs[7].code xor 0x12).toChar()
    cs[55] = (cs[23].code xor 0x04).toChar()
    cs[76] = (cs[37].code xor 0x18).toChar()
    cs[24] = (cs[4].code xor 0x18).toChar()
    cs[66] = (cs[57].code xor 0x41).toChar()
    cs[81] = (cs[14].code xor 0x4A).toChar()
    cs[72] = (cs[66].code xor 0x04).toChar()
    cs[39] = (cs[73].code xor 0x16).toChar()
    cs[10] = (cs[69].code xor 0x2A).toChar()
    cs[26] = (cs[23].code xor 0x04).toChar()
    cs[46] = (cs[76].code xor 0x0E).toChar()
    cs[61] = (cs[76].code xor 0x1F).toChar()
    cs[9] = (cs[32].code xor 0x01).toChar()
    cs[29] = (cs[15].code xor 0x1F).toChar()
    cs[8] = (cs[73].code xor 0x0C).toChar()
    cs[16] = (cs[73].code xor 0x4B).toChar()
    cs[21] = (cs[15].code xor 0x15).toChar()
    cs[59] = (cs[48].code xor 0x33).toChar()
    cs[6] = (cs[24].code xor 0x0C).toChar()
    cs[0] = (cs[46].code xor 0x06).toChar()
    cs[5] = (cs[31].code xor 0x11).toChar()
    cs[60] = (cs[79].code xor 0x44).toChar()
    cs[33] = (cs[51].code xor 0x21).toChar()
    cs[68] = (cs[51].code xor 0x3F).toChar()
    cs[12] = (cs[46].code xor 0x17).toChar()
    cs[54] = (cs[9].code xor 0x11).toChar()
    cs[40] = (cs[11].code xor 0x00).toChar()
    cs[70] = (cs[60].code xor 0x10).toChar()
    cs[58] = (cs[66].code xor 0x49).toChar()
    cs[36] = (cs[24].code xor 0x10).toChar()
    cs[17] = (cs[10].code xor 0x1A).toChar()
    cs[71] = (cs[67].code xor 0x1B).toChar()
    cs[13] = (cs[78].code xor 0x58).toChar()
    cs[56] = (cs[67].code xor 0x07).toChar()
    cs[64] = (cs[50].code xor 0x09).toChar()
    return cs
}

/**
 * Same scheme with 86 positions, seeded at entry 12.
 */
private fun xorCharTable86(i: Int): CharArray {
    val cs = CharArray(86)
    // 0xFFFFD741 exceeds Int range as a literal, so it is a Long, and toInt() turns it into a
    // negative Int. After xor with i, toChar keeps the low 16 bits, so the sign bits are dropped.
    cs[12] = (0xFFFFD741.toInt() xor i).toChar()
    // Source entries are Chars, so .code lies in 0..65535 and XOR with these small constants stays
    // in range; no later step truncates.
    cs[44] = (cs[12].code xor 0x11).toChar()
    cs[78] = (cs[44].code xor 0x4D).toChar()
    cs[37] = (cs[44].code xor 0x10).toChar()
    // Entries 37 and 39 are built from the same source and constant, so they are always equal.
    cs[39] = (cs[44].code xor 0x10).toChar()
    cs[33] = (cs[37].code xor 0x01).toChar()
    cs[27] = (cs[39].code xor 0x5D).toChar()
    cs[71] = (cs[33].code xor 0x1E).toChar()
    cs[49] = (cs[27].code xor 0x4F).toChar()
    cs[6] = (cs[12].code xor 0x1C).toChar()
    cs[79] = (cs[78].code xor 0x45).toChar()
    cs[26] = (cs[33].code xor 0x17).toChar()
    // XOR with 0x00 copies entry 26 into entry 5 unchanged.
    cs[5] = (cs[26].code xor 0x00).toChar()
    cs[46] = (cs[26].code xor 0x1C).toChar()
    cs[63] = (cs[5].code xor 0x16).toChar()
    cs[50] = (cs[78].code xor 0x4A).toChar()
    cs[57] = (cs[78].code xor 0x47).toChar()
    cs[68] = (cs[27].code xor 0x5A).toChar()
    cs[77] = (cs[79].code xor 0x05).toChar()
    cs[25] = (cs[77].code xor 0x02).toChar()
    cs[45] = (cs[12].code xor 0x19).toChar()
    cs[69] = (cs[6].code xor 0x0F).toChar()
    cs[1] = (cs[63].code xor 0x1C).toChar()
    cs[82] = (cs[68].code xor 0x40).toChar()
    cs[34] = (cs[44].code xor 0x06).toChar()
    cs[60] = (cs[25].code xor 0x4C).toChar()
    cs[20] = (cs[49].code xor 0x11).toChar()
    cs[7] = (cs[63].code xor 0x07).toChar()
    cs[30] = (cs[50].code xor 0x05).toChar()
    cs[15] = (cs[7].code xor 0x0E).toChar()
    cs[56] = (cs[20].code xor 0x04).toChar()
    cs[72] = (cs[50].code xor 0x37).toChar()
    cs[38] = (cs[72].code xor 0x27).toChar()
    cs[10] = (cs[38].code xor 0x0D).toChar()
    cs[76] = (cs[27].code xor 0x4B).toChar()
    cs[40] = (cs[44].code xor 0x4D).toChar()
    cs[54] = (cs[37].code xor 0x16).toChar()
    cs[70] = (cs[30].code xor 0x08).toChar()
    cs[59] = (cs[63].code xor 0x1D).toChar()
    cs[52] = (cs[70].code xor 0x1B).toChar()
    cs[43] = (cs[46].code xor 0x10).toChar()
    cs[14] = (cs[43].code xor 0x0A).toChar()
    cs[41] = (cs[50].code xor 0x37).toChar()
    cs[22] = (cs[6].code xor 0x1D).toChar()
    cs[75] = (cs[46].code xor 0x1C).toChar()
    cs[18] = (cs[79].code xor 0x04).toChar()
    cs[74] = (cs[1].code xor 0x1D).toChar()
    cs[84] = (cs[59].code xor 0x58).toChar()
    cs[8] = (cs[49].code xor 0x08).toChar()
    cs[47] = (cs[82].code xor 0x7C).toChar()
    cs[28] = (cs[50].code xor 0x02).toChar()
    cs[19] = (cs[47].code xor 0x25).toChar()
    cs[67] = (cs[76].code xor 0x00).toChar()
    cs[51] = (cs[30].code xor 0x04).toChar()
    cs[66] = (cs[39].code xor 0x37).toChar()
    cs[65] = (cs[27].code xor 0x5D).toChar()
    cs[85] = (cs[30].code xor 0x48).toChar()
    cs[13] = (cs[57].code xor 0x0B).toChar()
    cs[21] = (cs[5].code xor 0x0A).toChar()
    cs[83] = (cs[57].code xor 0x5A).toChar()
    cs[35] = (cs[38].code xor 0x5A).toChar()
    cs[0] = (cs[25].code xor 0x0F).toChar()
    cs[48] = (cs[65].code xor 0x16).toChar()
    cs[17] = (cs[68].code xor 0x17).toChar()
    cs[58] = (cs[77].code xor 0x01).toChar()
    cs[42] = (cs[1].code xor 0x1B).toChar()
    cs[11] = (cs[27].code xor 0x00).toChar()
    cs[9] = (cs[68].code xor 0x00).toChar()
    cs[24] = (cs[48].code xor 0x07).toChar()
    cs[23] = (cs[76].code xor 0x04).toChar()
    cs[80] = (cs[49].code xor 0x15).toChar()
    cs[62] = (cs[1].code xor 0x3D).toChar()
    cs[64] = (cs[46].code xor 0x0D).toChar()
    cs[4] = (cs[48].code xor 0x1F).toChar()
    cs[55] = (cs[66].code xor 0x27).toChar()
    cs[29] = (cs[39].code xor 0x16).toChar()
    cs[31] = (cs[46].code xor 0x0D).toChar()
    cs[2] = (cs[83].code xor 0x5E).toChar()
    cs[16] = (cs[14].code xor 0x4D).toChar()
    cs[73] = (cs[45].code xor 0x08).toChar()
    cs[3] = (cs[62].code xor 0x7C).toChar()
    cs[81] = (cs[80].code xor 0x4E).toChar()
    cs[61] = (cs[21].code xor 0x47).toChar()
    cs[36] = (cs[5].code xor 0x17).toChar()
    cs[32] = (cs[70].code xor 0x1C).toChar()
    cs[53] = (cs[0].code xor 0x30).toChar()
    // Returns the array; its content is fully determined by i through the single seeded entry.
    return cs
}

/**
 * Same scheme with 83 positions, seeded at entry 39.
 */
private fun xorCharTable83(i: Int): CharArray {
    val cs = CharArray(83)
    // The seed constant fits in 16 bits, so for i in 0..65535 the seed entry is just the XOR of
    // the two values.
    cs[39] = (0x0278 xor i).toChar()
    cs[61] = (cs[39].code xor 0x07).toChar()
    cs[14] = (cs[39].code xor 0x10).toChar()
    cs[48] = (cs[14].code xor 0x02).toChar()
    cs[22] = (cs[48].code xor 0x12).toChar()
    cs[28] = (cs[39].code xor 0x15).toChar()
    cs[82] = (cs[48].code xor 0x48).toChar()
    cs[76] = (cs[28].code xor 0x0D).toChar()
    cs[41] = (cs[76].code xor 0x39).toChar()
    cs[34] = (cs[82].code xor 0x4C).toChar()
    cs[24] = (cs[41].code xor 0x30).toChar()
    cs[43] = (cs[34].code xor 0x11).toChar()
    cs[12] = (cs[39].code xor 0x01).toChar()
    cs[4] = (cs[43].code xor 0x0E).toChar()
    cs[49] = (cs[41].code xor 0x3B).toChar()
    cs[66] = (cs[76].code xor 0x0A).toChar()
    cs[50] = (cs[34].code xor 0x09).toChar()
    cs[54] = (cs[34].code xor 0x00).toChar()
    cs[45] = (cs[34].code xor 0x21).toChar()
    cs[17] = (cs[14].code xor 0x00).toChar()
    cs[55] = (cs[48].code xor 0x04).toChar()
    cs[75] = (cs[82].code xor 0x07).toChar()
    cs[15] = (cs[66].code xor 0x1B).toChar()
    cs[59] = (cs[28].code xor 0x34).toChar()
    cs[60] = (cs[55].code xor 0x16).toChar()
    cs[40] = (cs[55].code xor 0x4B).toChar()
    cs[27] = (cs[28].code xor 0x48).toChar()
    cs[5] = (cs[15].code xor 0x1F).toChar()
    cs[8] = (cs[24].code xor 0x0B).toChar()
    cs[21] = (cs[39].code xor 0x1C).toChar()
    cs[30] = (cs[22].code xor 0x12).toChar()
    cs[11] = (cs[75].code xor 0x00).toChar()
    cs[74] = (cs[12].code xor 0x1C).toChar()
    cs[29] = (cs[41].code xor 0x37).toChar()
    cs[31] = (cs[74].code xor 0x1A).toChar()
    cs[42] = (cs[14].code xor 0x10).toChar()
    cs[81] = (cs[48].code xor 0x50).toChar()
    cs[16] = (cs[5].code xor 0x4B).toChar()
    cs[80] = (cs[24].code xor 0x53).toChar()
    cs[58] = (cs[55].code xor 0x4D).toChar()
    cs[79] = (cs[22].code xor 0x42).toChar()
    cs[9] = (cs[43].code xor 0x00).toChar()
    cs[33] = (cs[24].code xor 0x10).toChar()
    cs[36] = (cs[66].code xor 0x13).toChar()
    cs[25] = (cs[75].code xor 0x42).toChar()
    cs[62] = (cs[61].code xor 0x07).toChar()
    cs[6] = (cs[8].code xor 0x07).toChar()
    cs[73] = (cs[17].code xor 0x06).toChar()
    cs[13] = (cs[24].code xor 0x00).toChar()
    cs[32] = (cs[6].code xor 0x1B).toChar()
    cs[52] = (cs[54].code xor 0x06).toChar()
    cs[67] = (cs[13].code xor 0x0B).toChar()
    cs[26] = (cs[15].code xor 0x1F).toChar()
    cs[19] = (cs[8].code xor 0x04).toChar()
    cs[3] = (cs[27].code xor 0x00).toChar()
    cs[72] = (cs[55].code xor 0x00).toChar()
    cs[37] = (cs[8].code xor 0x1A).toChar()
    cs[44] = (cs[50].code xor 0x1F).toChar()
    cs[23] = (cs[11].code xor 0x4F).toChar()
    cs[38] = (cs[55].code xor 0x11).toChar()
    cs[7] = (cs[38].code xor 0x00).toChar()
    cs[47] = (cs[49].code xor 0x1D).toChar()
    cs[63] = (cs[61].code xor 0x30).toChar()
    cs[53] = (cs[32].code xor 0x07).toChar()
    cs[70] = (cs[28].code xor 0x05).toChar()
    cs[78] = (cs[33].code xor 0x48).toChar()
    cs[10] = (cs[63].code xor 0x3D).toChar()
    cs[77] = (cs[62].code xor 0x07).toChar()
    cs[1] = (cs[19].code xor 0x02).toChar()
    cs[65] = (cs[15].code xor 0x0E).toChar()
    cs[46] = (cs[81].code xor 0x54).toChar()
    cs[71] = (cs[25].code xor 0x1E).toChar()
    cs[57] = (cs[59].code xor 0x72).toChar()
    cs[2] = (cs[46].code xor 0x08).toChar()
    cs[35] = (cs[24].code xor 0x4C).toChar()
    cs[64] = (cs[46].code xor 0x00).toChar()
    cs[51] = (cs[7].code xor 0x27).toChar()
    cs[0] = (cs[49].code xor 0x0A).toChar()
    cs[68] = (cs[51].code xor 0x3F).toChar()
    cs[18] = (cs[28].code xor 0x09).toChar()
    cs[69] = (cs[46].code xor 0x36).toChar()
    cs[20] = (cs[32].code xor 0x05).toChar()
    cs[56] = (cs[21].code xor 0x01).toChar()
    // Returns the built table; calling again with the same i rebuilds an equal array.
    return cs
}

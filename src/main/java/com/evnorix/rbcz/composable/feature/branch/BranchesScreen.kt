/*
 * Renders the branch and ATM finder, which switches between a map with a search overlay and a
 * list, plus a filter bottom sheet. BranchesScreen owns the display mode, the sheet state and a
 * coroutine scope, and hands that scope and state to FilterBottomSheet. The sheet seeds six local
 * switches from the view model's two filter LiveData sets. Confirming builds a type set and a
 * segment-code set from the switches, passes them to the FiltersApplier callback, then hides the
 * sheet. Cancelling resets the switches from the incoming sets and hides it. The private key
 * functions at the end build the strings that seed the switches.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.branch

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.IconButtonType
import com.garmeren.mobrix.design.button.IconButtonUDS
import com.garmeren.mobrix.design.button.IconButtonUDSDefaults
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbSearchBar
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composes the screen inside the shared scaffold. viewModel defaults to a Hilt instance scoped to
 * the current navigation destination, and context defaults to the composition's context, so
 * callers normally pass only the nav controller and the activity view model. StartLocationRequests
 * gets a callback that forwards each reported location to viewModel.onUserLocationChanged.
 */
@Composable
fun BranchesScreen(
    navController: NavHostController,
    activityViewModel: UdsActivityViewModel,
    context: Context = LocalContext.current,
    viewModel: BranchesViewModel = hiltViewModel()
) {
    // This scope is tied to BranchesScreen's composition. The filter action's expand and
    // FilterBottomSheet's hide calls are launched on it, so any still running are cancelled when
    // the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // UI state
    var showMap by rememberSaveable { mutableStateOf(false) }
    // showMap above uses rememberSaveable, so the map or list mode survives activity recreation.
    // This sheet state starts Hidden, so the filter panel is not visible until the header's filter
    // action expands it.
    val bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    // This one scaffold state goes both to bottomSheetConfig and to FilterBottomSheet. As a
    // result, the header action and the sheet's own Show and Cancel buttons all act on the sheet
    // the scaffold actually displays.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = bottomSheetState
    )

    // Start location requests
    StartLocationRequests(context, activityViewModel) { location -> viewModel.onUserLocationChanged(location) }

    // The footer button toggles showMap, and its label and icon name the other mode. For example,
    // while the map is shown it offers the list label with the burger icon, and while the list is
    // shown it offers the map label with the map icon. PageId.APP_MAP is passed in both modes.
    RbScaffold(
        pageId = PageId.APP_MAP,
        title = stringResource(R.string.map_branches_title),
        navController = navController,
        footer = {
            buttonUDSAnimated(
                text = stringResource(if (showMap) R.string.branches_button_show_list else R.string.branches_button_show_map),
                leadingIcon = if (showMap) R.drawable.ui_ic_burger_hor else R.drawable.ui_ic_map_2,
                onClick = { showMap = !showMap },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.regular)
                    .padding(top = UnifiedDesignSystemTheme.spaces.regular)
            )
        },
        rightAction = BarAction.TextBarAction(
            text = stringResource(R.string.button_filter),
            onClick = {
                coroutineScope.launch {
                    // Runs on the screen's scope rather than inline in the click handler. If the
                    // screen leaves composition before the expand finishes, the work is cancelled
                    // with the scope.
                    expandBottomSheet(bottomSheetScaffoldState)
                }
            }
        ),
        bottomSheetConfig = bottomSheetConfig(
            content = {
                val filteredTypes = viewModel.serviceFiltersLiveData.observeAsState().value
                val filteredSegmentCodes = viewModel.typeFiltersLiveData.observeAsState().value
                if (filteredTypes != null) {
                    // The sheet body renders only after serviceFiltersLiveData has a value,
                    // because observeAsState starts at null. Each emission recomposes this block.
                    // However, the switches inside keep their remembered values, so new sets only
                    // show up on Cancel or when FilterBottomSheet re-enters composition.
                    FilterBottomSheet(coroutineScope, filteredTypes, filteredSegmentCodes!!,
                        onFilterClick = FiltersApplier(viewModel), bottomSheetScaffoldState)
                }
            },
            scaffoldState = bottomSheetScaffoldState,
            swipeEnabled = true
        )
    ) {
        // One detail-opening lambda is shared by the map and the list, so a tap in either mode
        // leads to the same navigation for a given ATMBranch.
        val navigateToDetail: (ATMBranch) -> Unit = BranchDetailOpener(navController)
        // In map mode the children are stacked in the scaffold's box content. The map comes first;
        // the search bar and the location button column come after it, so they draw above it and
        // are positioned with box alignment. The search bar gets an opaque background so map tiles
        // do not show through it.
        if (showMap) {
            // Map view with search overlay
            BranchesMapWithViewModel(
                viewModel = viewModel,
                onNavigateToDetail = navigateToDetail
            )
            // Search bar at top
            RbSearchBar(
                setFocus = false,
                onFullTextChanged = SearchQueryHandler(viewModel),
                modifier = Modifier
                    .background(UnifiedDesignSystemTheme.colors.backgroundDefault)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
            )
            // Location button at bottom end
            Column(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The Column fills the width at the bottom, and the button aligns End inside it,
                // which places it in the bottom-end corner. Tapping only notifies the view model;
                // nothing in this file moves the map.
                IconButtonUDS(
                    icon = R.drawable.ui_ic_location_2,
                    contentDescription = null,
                    type = IconButtonType.Large(),
                    colors = IconButtonUDSDefaults.iconButtonColors(UnifiedDesignSystemTheme.colors.backgroundElevated),
                    onClick = { viewModel.onUserLocationButtonClick() },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(UnifiedDesignSystemTheme.spaces.regular),
                )
            }
        } else {
            // List view
            BranchesListContent(
                viewModel = viewModel,
                onNavigateToDetail = navigateToDetail
            )
        }
    }
}

/**
 * Shows two ATM switches and four branch-segment switches, seeded from the incoming type and
 * segment sets. Switch changes stay local until Show is pressed; only then are the sets built and
 * passed to onFilterClick. Cancel discards local edits by re-reading the incoming sets. Both
 * buttons hide the sheet through the scope and scaffold state passed in by BranchesScreen.
 */
@Composable
private fun FilterBottomSheet(
    coroutineScope: CoroutineScope,
    filteredTypes: Set<String>,
    filteredSegmentCodes: Set<String>,
    onFilterClick: (Set<String>, Set<String>) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
) {
    // Each switch starts as membership of a built key in the matching set. The two ATM switches
    // read filteredTypes, and the four segment switches read filteredSegmentCodes. remember has no
    // keys here, so these initial values are computed once per entry into composition and ignore
    // later changes to either set.
    var atm by remember {
        // The seed argument is plain Int arithmetic that wraps on overflow. The hex literal
        // exceeds Int range, so Kotlin types it as Long, and it is narrowed with toInt before the
        // XOR. intern does not change the outcome, because Set membership compares strings with
        // equals, not identity.
        mutableStateOf(filteredTypes.contains(String(atmTypeKey((45 - 1149410223) xor 0xe98f7950.toInt())).intern()))
    }
    var atmNonRb by remember {
        mutableStateOf(filteredTypes.contains(String(atmNonRbTypeKey((118 - 861555876) xor 0xe5777401.toInt())).intern()))
    }
    var personal by remember {
        // Segment seeds are decimal sums, and any overflow wraps silently. The key function turns
        // its first XOR into a Char, which keeps only the low 16 bits, so high bits of the seed
        // cannot reach the key's text.
        mutableStateOf(filteredSegmentCodes.contains(String(personalSegmentKey(739153478 - -975864867 + 67)).intern()))
    }
    var mortgage by remember {
        mutableStateOf(filteredSegmentCodes.contains(String(mortgageSegmentKey(1099151681 - 94389900 + 110)).intern()))
    }
    var business by remember {
        mutableStateOf(filteredSegmentCodes.contains(String(businessSegmentKey(1785337578 - 152523158 + 87)).intern()))
    }
    var corporate by remember {
        mutableStateOf(filteredSegmentCodes.contains(String(corporateSegmentKey(1104715063 + 311874037 + 125)).intern()))
    }

    // A local function, so it reads the switch values as they are when Show is clicked. It builds
    // both sets first, then reports them, then launches the hide. Because of this order, the
    // filters reach the callback even if the hide is later cancelled.
    fun confirmFilter() {
        // Build the selected types and segment codes from the current switches
        val types = mutableSetOf<String>().also { set ->
            if (atm) {
                // Each key is assembled in a fresh array. One slot comes from XOR of two literals,
                // and each later slot is XOR of an already-assigned slot with a small offset. The
                // statement order therefore matters: moving a line above the one it reads from
                // would read a zero char.
                val chars = CharArray(3)
                // Both literals exceed Int range and are typed as Long, so the XOR is done in Long
                // and narrowed with toInt before toChar. Only the low 16 bits of the result become
                // the character.
                chars[0] = (0xffffa7f9 xor 0xffffa798).toInt().toChar()
                chars[2] = (chars[0].code xor 0xc).toChar()
                chars[1] = (chars[0].code xor 0x15).toChar()
                set.add(String(chars).intern())
            }
            // Added only when the non-RB ATM switch is on. Because types is a set, building the
            // same key twice could not create a duplicate entry.
            if (atmNonRb) {
                val chars = CharArray(8)
                chars[7] = (0xfffff27f xor 0xfffff21d).toInt().toChar()
                chars[0] = (chars[7].code xor 3).toChar()
                chars[4] = (chars[0].code xor 0xe).toChar()
                chars[3] = (chars[7].code xor 0x2c).toChar()
                chars[6] = (chars[4].code xor 0x3d).toChar()
                chars[2] = (chars[3].code xor 0x23).toChar()
                chars[5] = (chars[4].code xor 1).toChar()
                chars[1] = (chars[5].code xor 0x1a).toChar()
                set.add(String(chars).intern())
            }
            // Turning on any segment switch adds this one shared entry to types, in addition to
            // that segment's own code. For example, with only mortgage on, confirm reports one
            // type and one segment code. With only atm on, it reports one type and an empty
            // segment set. With all four segments on, types still gains just this single entry.
            if (personal || mortgage || business || corporate) {
                val chars = CharArray(6)
                chars[1] = (0x66d6 xor 0x66a4).toChar()
                chars[4] = (chars[1].code xor 0x11).toChar()
                chars[2] = (chars[1].code xor 0x13).toChar()
                chars[5] = (chars[4].code xor 0xb).toChar()
                chars[0] = (chars[1].code xor 0x10).toChar()
                chars[3] = (chars[0].code xor 0xc).toChar()
                set.add(String(chars).intern())
            }
        }
        // Segment codes map one to one onto the four branch switches. With none of them on, this
        // set is empty even though types may still hold ATM entries.
        val segmentCodes = mutableSetOf<String>().also { set ->
            if (personal) {
                // Fifteen-slot key built only when personal is on. Every derived slot reads a slot
                // set on an earlier line of this block, so the block is self-contained and
                // independent of the other branches.
                val chars = CharArray(15)
                chars[4] = (0xfffffb50 xor 0xfffffb1f).toInt().toChar()
                chars[2] = (chars[4].code xor 0x1d).toChar()
                chars[14] = (chars[4].code xor 0xa).toChar()
                chars[10] = (chars[2].code xor 0x1c).toChar()
                chars[6] = (chars[4].code xor 0xe).toChar()
                chars[0] = (chars[10].code xor 0x1e).toChar()
                chars[5] = (chars[14].code xor 0xb).toChar()
                chars[12] = (chars[10].code xor 0).toChar()
                chars[1] = (chars[6].code xor 4).toChar()
                chars[8] = (chars[1].code xor 3).toChar()
                chars[11] = (chars[12].code xor 0xf).toChar()
                chars[3] = (chars[0].code xor 3).toChar()
                chars[7] = (chars[10].code xor 2).toChar()
                chars[9] = (chars[7].code xor 5).toChar()
                chars[13] = (chars[9].code xor 0xa).toChar()
                set.add(String(chars).intern())
            }
            // Same construction for the mortgage switch. Its array is local to this branch, so the
            // keys from separate switches cannot overwrite one another.
            if (mortgage) {
                val chars = CharArray(8)
                chars[6] = (0x2a8 xor 0x2ef).toChar()
                chars[5] = (chars[6].code xor 6).toChar()
                chars[0] = (chars[6].code xor 0xa).toChar()
                chars[2] = (chars[0].code xor 0x1f).toChar()
                chars[4] = (chars[6].code xor 0).toChar()
                chars[7] = (chars[0].code xor 8).toChar()
                chars[3] = (chars[2].code xor 6).toChar()
                chars[1] = (chars[6].code xor 8).toChar()
                set.add(String(chars).intern())
            }
            // The longest key, 29 slots, with a scattered assignment order. When editing, keep
            // each slot's source assignment above its use, or the derived slots will be built from
            // a zero char.
            if (business) {
                val chars = CharArray(29)
                chars[21] = (0x3a7 xor 0x3e2).toChar()
                chars[10] = (chars[21].code xor 0x15).toChar()
                chars[4] = (chars[21].code xor 9).toChar()
                chars[7] = (chars[10].code xor 4).toChar()
                chars[26] = (chars[10].code xor 0x11).toChar()
                chars[19] = (chars[26].code xor 5).toChar()
                chars[2] = (chars[7].code xor 0x15).toChar()
                chars[27] = (chars[10].code xor 0x1e).toChar()
                chars[25] = (chars[4].code xor 0x1c).toChar()
                chars[18] = (chars[26].code xor 5).toChar()
                chars[20] = (chars[18].code xor 8).toChar()
                chars[3] = (chars[25].code xor 0x1c).toChar()
                chars[14] = (chars[20].code xor 9).toChar()
                chars[6] = (chars[26].code xor 0xf).toChar()
                chars[24] = (chars[25].code xor 0x1d).toChar()
                chars[0] = (chars[10].code xor 3).toChar()
                chars[15] = (chars[26].code xor 0x6d).toChar()
                chars[28] = (chars[2].code xor 0x18).toChar()
                chars[22] = (chars[14].code xor 6).toChar()
                chars[9] = (chars[14].code xor 0x17).toChar()
                chars[1] = (chars[27].code xor 3).toChar()
                chars[5] = (chars[19].code xor 1).toChar()
                chars[8] = (chars[26].code xor 4).toChar()
                chars[17] = (chars[9].code xor 0x1b).toChar()
                chars[16] = (chars[0].code xor 0x1e).toChar()
                chars[12] = (chars[7].code xor 0x1d).toChar()
                chars[13] = (chars[19].code xor 0x17).toChar()
                chars[23] = (chars[24].code xor 2).toChar()
                chars[11] = (chars[10].code xor 2).toChar()
                set.add(String(chars).intern())
            }
            // Added only when the corporate switch is on. After this block, segmentCodes holds
            // zero to four entries, one per enabled branch switch.
            if (corporate) {
                val chars = CharArray(16)
                chars[1] = (0x1cdf xor 0x1c9e).toChar()
                chars[2] = (chars[1].code xor 0x13).toChar()
                chars[10] = (chars[2].code xor 0).toChar()
                chars[9] = (chars[10].code xor 0x1d).toChar()
                chars[4] = (chars[10].code xor 0x17).toChar()
                chars[7] = (chars[4].code xor 0x17).toChar()
                chars[0] = (chars[7].code xor 0x1e).toChar()
                chars[12] = (chars[9].code xor 0x1b).toChar()
                chars[5] = (chars[9].code xor 0xc).toChar()
                chars[14] = (chars[9].code xor 0).toChar()
                chars[13] = (chars[7].code xor 0x1b).toChar()
                chars[3] = (chars[1].code xor 6).toChar()
                chars[11] = (chars[9].code xor 0xe).toChar()
                chars[8] = (chars[3].code xor 0x17).toChar()
                chars[15] = (chars[4].code xor 0xb).toChar()
                chars[6] = (chars[8].code xor 0x1f).toChar()
                set.add(String(chars).intern())
            }
        }
        // New sets are built on every confirm, and nothing in this composable holds or mutates
        // them after the call. Cancel never reaches this callback.
        onFilterClick(types, segmentCodes)
        // The hide is launched after reporting, on the BranchesScreen scope passed in as
        // coroutineScope. It is therefore cancelled with that screen, not with this sheet's
        // content.
        coroutineScope.launch {
            hideBottomSheet(bottomSheetScaffoldState)
        }
    }

    // Bottom sheet content
    BottomSheetHeaderWithBackground()

    // Static layout follows: an ATM group and a branch group. Each group is a large subheader plus
    // switch cells, and the last cell in each group has no divider.
    ListSubHeaderUDS(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
        title = stringResource(R.string.map_filter_switch_atms),
        size = ListSubHeaderSize.Large
    )

    // Tapping anywhere on the cell flips the local state. The trailing Switch is given only
    // checked and no handler, so it only reflects atm.
    ListCellUDS(
        label = ListCellUDSLabel.Label(text = stringResource(R.string.map_filter_switch_atms_rbcz)),
        leading = EmptyLeading,
        trailing = ListCellUDSTrailing.Switch(checked = atm),
        showDivider = true,
        onClick = { atm = !atm }
    )
    // Bound to atmNonRb, which maps to its own key in filteredTypes and in the confirmed types
    // set.
    ListCellUDS(
        label = ListCellUDSLabel.Label(text = stringResource(R.string.map_filter_switch_atms_other)),
        leading = EmptyLeading,
        trailing = ListCellUDSTrailing.Switch(checked = atmNonRb),
        showDivider = false,
        onClick = { atmNonRb = !atmNonRb }
    )

    // The second group's four switches feed filteredSegmentCodes on entry and segmentCodes on
    // confirm.
    ListSubHeaderUDS(
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.regular),
        title = stringResource(R.string.map_filter_switch_branches),
        size = ListSubHeaderSize.Large
    )

    // Each branch cell follows the same pattern as the ATM cells: the whole-cell click toggles,
    // and the switch mirrors the state.
    ListCellUDS(
        label = ListCellUDSLabel.Label(text = stringResource(R.string.map_filter_switch_branches_personal)),
        leading = EmptyLeading,
        trailing = ListCellUDSTrailing.Switch(checked = personal),
        showDivider = true,
        onClick = { personal = !personal }
    )
    ListCellUDS(
        label = ListCellUDSLabel.Label(text = stringResource(R.string.map_filter_switch_branches_mortgage)),
        leading = EmptyLeading,
        trailing = ListCellUDSTrailing.Switch(checked = mortgage),
        showDivider = true,
        onClick = { mortgage = !mortgage }
    )
    ListCellUDS(
        label = ListCellUDSLabel.Label(text = stringResource(R.string.map_filter_switch_branches_business)),
        leading = EmptyLeading,
        trailing = ListCellUDSTrailing.Switch(checked = business),
        showDivider = true,
        onClick = { business = !business }
    )
    // Last cell of the branch group, so it has no divider, just like the last ATM cell.
    ListCellUDS(
        label = ListCellUDSLabel.Label(text = stringResource(R.string.map_filter_switch_branches_corporate)),
        leading = EmptyLeading,
        trailing = ListCellUDSTrailing.Switch(checked = corporate),
        showDivider = false,
        onClick = { corporate = !corporate }
    )

    // Show is disabled exactly when all six switches are off. Example: with only corporate on,
    // Show is enabled and confirm reports one type and one segment code. The secondary Cancel
    // button never calls onFilterClick, so it cannot change the view model's filters.
    ButtonStack(
        orientation = ButtonStackOrientation.Horizontal,
        content = ButtonStackUDSContent(
            label = stringResource(R.string.button_show),
            onClick = { confirmFilter() },
            state = if (!atm && !atmNonRb && !personal && !mortgage && !business && !corporate) ButtonState.Disabled else ButtonState.Default
        ),
        secondContent = ButtonStackUDSContent(
            label = stringResource(R.string.button_filter_cancel),
            onClick = {
                // Reset toggles to initial external values
                val atmChars = CharArray(3)
                atmChars[2] = (0xfffffe48 xor 0xfffffe25).toInt().toChar()
                atmChars[0] = (atmChars[2].code xor 0xc).toChar()
                atmChars[1] = (atmChars[0].code xor 0x15).toChar()
                atm = filteredTypes.contains(String(atmChars).intern())

                val atmNonRbChars = CharArray(8)
                atmNonRbChars[6] = (0x68dd xor 0x688f).toChar()
                atmNonRbChars[2] = (atmNonRbChars[6].code xor 0x3f).toChar()
                atmNonRbChars[7] = (atmNonRbChars[2].code xor 0xf).toChar()
                atmNonRbChars[1] = (atmNonRbChars[6].code xor 0x26).toChar()
                atmNonRbChars[5] = (atmNonRbChars[2].code xor 3).toChar()
                atmNonRbChars[3] = (atmNonRbChars[7].code xor 0x2c).toChar()
                atmNonRbChars[4] = (atmNonRbChars[6].code xor 0x3d).toChar()
                atmNonRbChars[0] = (atmNonRbChars[5].code xor 0xf).toChar()
                atmNonRb = filteredTypes.contains(String(atmNonRbChars).intern())

                val personalChars = CharArray(15)
                personalChars[11] = (0xffffb57e xor 0xffffb53f).toInt().toChar()
                personalChars[10] = (personalChars[11].code xor 0xf).toChar()
                personalChars[1] = (personalChars[10].code xor 0xb).toChar()
                personalChars[13] = (personalChars[1].code xor 6).toChar()
                personalChars[7] = (personalChars[10].code xor 2).toChar()
                personalChars[6] = (personalChars[7].code xor 0xd).toChar()
                personalChars[3] = (personalChars[1].code xor 0x16).toChar()
                personalChars[14] = (personalChars[6].code xor 4).toChar()
                personalChars[5] = (personalChars[11].code xor 0xf).toChar()
                personalChars[2] = (personalChars[7].code xor 0x1e).toChar()
                personalChars[0] = (personalChars[6].code xor 0x11).toChar()
                personalChars[9] = (personalChars[7].code xor 5).toChar()
                personalChars[8] = (personalChars[11].code xor 7).toChar()
                personalChars[4] = (personalChars[6].code xor 0xe).toChar()
                personalChars[12] = (personalChars[6].code xor 0xf).toChar()
                personal = filteredSegmentCodes.contains(String(personalChars).intern())

                val mortgageChars = CharArray(8)
                mortgageChars[1] = (0xfffff8ab xor 0xfffff8e4).toInt().toChar()
                mortgageChars[4] = (mortgageChars[1].code xor 8).toChar()
                mortgageChars[6] = (mortgageChars[4].code xor 0).toChar()
                mortgageChars[3] = (mortgageChars[6].code xor 0x13).toChar()
                mortgageChars[7] = (mortgageChars[6].code xor 2).toChar()
                mortgageChars[2] = (mortgageChars[7].code xor 0x17).toChar()
                mortgageChars[5] = (mortgageChars[1].code xor 0xe).toChar()
                mortgageChars[0] = (mortgageChars[5].code xor 0xc).toChar()
                mortgage = filteredSegmentCodes.contains(String(mortgageChars).intern())

                val businessChars = CharArray(29)
                businessChars[9] = (0xffff84c7 xor 0xffff8495).toInt().toChar()
                businessChars[21] = (businessChars[9].code xor 0x17).toChar()
                businessChars[7] = (businessChars[9].code xor 6).toChar()
                businessChars[25] = (businessChars[7].code xor 4).toChar()
                businessChars[15] = (businessChars[25].code xor 0x7c).toChar()
                businessChars[26] = (businessChars[21].code xor 4).toChar()
                businessChars[12] = (businessChars[15].code xor 0x65).toChar()
                businessChars[4] = (businessChars[25].code xor 0x1c).toChar()
                businessChars[0] = (businessChars[12].code xor 0x1a).toChar()
                businessChars[3] = (businessChars[7].code xor 0x18).toChar()
                businessChars[20] = (businessChars[4].code xor 0).toChar()
                businessChars[28] = (businessChars[21].code xor 0x1c).toChar()
                businessChars[16] = (businessChars[15].code xor 0x61).toChar()
                businessChars[22] = (businessChars[12].code xor 0xa).toChar()
                businessChars[19] = (businessChars[7].code xor 0x10).toChar()
                businessChars[13] = (businessChars[25].code xor 3).toChar()
                businessChars[2] = (businessChars[13].code xor 0x12).toChar()
                businessChars[24] = (businessChars[20].code xor 1).toChar()
                businessChars[10] = (businessChars[24].code xor 0x1d).toChar()
                businessChars[27] = (businessChars[25].code xor 0x1e).toChar()
                businessChars[17] = (businessChars[16].code xor 4).toChar()
                businessChars[6] = (businessChars[15].code xor 0x62).toChar()
                businessChars[1] = (businessChars[20].code xor 1).toChar()
                businessChars[5] = (businessChars[16].code xor 8).toChar()
                businessChars[23] = (businessChars[16].code xor 2).toChar()
                businessChars[14] = (businessChars[15].code xor 0x69).toChar()
                businessChars[18] = (businessChars[22].code xor 7).toChar()
                businessChars[8] = (businessChars[18].code xor 1).toChar()
                businessChars[11] = (businessChars[2].code xor 0x13).toChar()
                business = filteredSegmentCodes.contains(String(businessChars).intern())

                val corporateChars = CharArray(16)
                corporateChars[6] = (0xffff9d71 xor 0xffff9d3e).toInt().toChar()
                corporateChars[1] = (corporateChars[6].code xor 0xe).toChar()
                corporateChars[2] = (corporateChars[1].code xor 0x13).toChar()
                corporateChars[7] = (corporateChars[2].code xor 0).toChar()
                corporateChars[13] = (corporateChars[1].code xor 8).toChar()
                corporateChars[3] = (corporateChars[6].code xor 8).toChar()
                corporateChars[15] = (corporateChars[13].code xor 7).toChar()
                corporateChars[4] = (corporateChars[3].code xor 2).toChar()
                corporateChars[10] = (corporateChars[2].code xor 0).toChar()
                corporateChars[11] = (corporateChars[2].code xor 0x13).toChar()
                corporateChars[9] = (corporateChars[11].code xor 0xe).toChar()
                corporateChars[0] = (corporateChars[7].code xor 0x1e).toChar()
                corporateChars[5] = (corporateChars[3].code xor 4).toChar()
                corporateChars[12] = (corporateChars[3].code xor 0x13).toChar()
                corporateChars[14] = (corporateChars[0].code xor 3).toChar()
                corporateChars[8] = (corporateChars[4].code xor 0x15).toChar()
                corporate = filteredSegmentCodes.contains(String(corporateChars).intern())

                coroutineScope.launch {
                    // The hide runs after all six switches have been reset. If the sheet is
                    // reopened without FilterBottomSheet leaving composition, it shows switches
                    // matching the sets from the latest recomposition, not the abandoned edits.
                    hideBottomSheet(bottomSheetScaffoldState)
                }
            }
        )
    )

}

/**
 * Builds a 3-char key from seed. Slot 1 is the low 16 bits of a constant XOR seed, and slots 2 and
 * 0 derive from slot 1 by fixed offsets. Any change of seed shifts every character, so the
 * caller's seed expression and this function have to change together.
 */
private fun atmTypeKey(seed: Int): CharArray {
    val chars = CharArray(3)
    chars[1] = (0x1d5a xor seed).toChar()
    chars[2] = (chars[1].code xor 0x19).toChar()
    chars[0] = (chars[1].code xor 0x15).toChar()
    return chars
}

/**
 * Eight-char variant. Slot 5 comes from the seed, and every other slot chains from slot 5 or from
 * a slot derived from it, always reading a slot assigned on an earlier line. The raw array is
 * returned, and the caller wraps it in a String.
 */
private fun atmNonRbTypeKey(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[5] = (0xffffc7bd.toInt() xor seed).toChar()
    chars[6] = (chars[5].code xor 0x3c).toChar()
    chars[1] = (chars[5].code xor 0x1a).toChar()
    chars[2] = (chars[6].code xor 0x3f).toChar()
    chars[4] = (chars[1].code xor 0x1b).toChar()
    chars[0] = (chars[5].code xor 0xf).toChar()
    chars[7] = (chars[0].code xor 3).toChar()
    chars[3] = (chars[5].code xor 0x20).toChar()
    return chars
}

/**
 * Fifteen-char key seeded into slot 14. The caller checks it against filteredSegmentCodes for the
 * personal switch. As with the other key functions, this one has no state, so repeated calls with
 * the same seed return equal arrays.
 */
private fun personalSegmentKey(seed: Int): CharArray {
    val chars = CharArray(15)
    chars[14] = (0x1ae9 xor seed).toChar()
    chars[8] = (chars[14].code xor 3).toChar()
    chars[2] = (chars[8].code xor 0x14).toChar()
    chars[3] = (chars[2].code xor 1).toChar()
    chars[13] = (chars[2].code xor 0x11).toChar()
    chars[11] = (chars[8].code xor 7).toChar()
    chars[7] = (chars[14].code xor 9).toChar()
    chars[5] = (chars[7].code xor 2).toChar()
    chars[12] = (chars[13].code xor 0xd).toChar()
    chars[6] = (chars[2].code xor 0x13).toChar()
    chars[0] = (chars[11].code xor 0x11).toChar()
    chars[1] = (chars[13].code xor 6).toChar()
    chars[9] = (chars[0].code xor 0x19).toChar()
    chars[10] = (chars[14].code xor 0xb).toChar()
    chars[4] = (chars[11].code xor 0xe).toChar()
    return chars
}

/**
 * Eight-char key for the mortgage switch, seeded into slot 3. Slot 6 copies slot 4 through an XOR
 * with zero, so those two characters are always equal.
 */
private fun mortgageSegmentKey(seed: Int): CharArray {
    val chars = CharArray(8)
    chars[3] = (0x7377 xor seed).toChar()
    chars[4] = (chars[3].code xor 0x13).toChar()
    chars[1] = (chars[3].code xor 0x1b).toChar()
    chars[5] = (chars[4].code xor 6).toChar()
    chars[7] = (chars[1].code xor 0xa).toChar()
    chars[0] = (chars[5].code xor 0xc).toChar()
    chars[2] = (chars[5].code xor 0x13).toChar()
    chars[6] = (chars[4].code xor 0).toChar()
    return chars
}

/**
 * Twenty-nine-char key for the business switch, seeded into slot 24 with a constant above Int
 * range narrowed by toInt. Several slots are derived two or three steps from the seed, so editing
 * one offset changes only that slot and the slots computed from it.
 */
private fun businessSegmentKey(seed: Int): CharArray {
    val chars = CharArray(29)
    chars[24] = (0xffffc5e6.toInt() xor seed).toChar()
    chars[7] = (chars[24].code xor 0x19).toChar()
    chars[13] = (chars[24].code xor 0x1e).toChar()
    chars[22] = (chars[24].code xor 0xe).toChar()
    chars[19] = (chars[24].code xor 9).toChar()
    chars[9] = (chars[7].code xor 6).toChar()
    chars[5] = (chars[13].code xor 0x16).toChar()
    chars[2] = (chars[19].code xor 5).toChar()
    chars[23] = (chars[7].code xor 0x1b).toChar()
    chars[27] = (chars[24].code xor 3).toChar()
    chars[15] = (chars[13].code xor 0x7f).toChar()
    chars[18] = (chars[23].code xor 0xb).toChar()
    chars[10] = (chars[13].code xor 3).toChar()
    chars[8] = (chars[22].code xor 6).toChar()
    chars[11] = (chars[10].code xor 2).toChar()
    chars[28] = (chars[9].code xor 0xb).toChar()
    chars[20] = (chars[23].code xor 3).toChar()
    chars[17] = (chars[2].code xor 8).toChar()
    chars[3] = (chars[13].code xor 0x1f).toChar()
    chars[6] = (chars[28].code xor 0x17).toChar()
    chars[12] = (chars[6].code xor 7).toChar()
    chars[14] = (chars[27].code xor 0xb).toChar()
    chars[0] = (chars[6].code xor 0x1d).toChar()
    chars[1] = (chars[28].code xor 0x14).toChar()
    chars[25] = (chars[6].code xor 0x1e).toChar()
    chars[26] = (chars[8].code xor 4).toChar()
    chars[16] = (chars[6].code xor 3).toChar()
    chars[21] = (chars[19].code xor 1).toChar()
    chars[4] = (chars[13].code xor 0x1f).toChar()
    return chars
}

/**
 * Sixteen-char key for the corporate switch, seeded into slot 15. Slot 6 copies slot 9 through an
 * XOR with zero, so those two characters always match. The result is only read for membership in
 * filteredSegmentCodes.
 */
private fun corporateSegmentKey(seed: Int): CharArray {
    val chars = CharArray(16)
    chars[15] = (0x6fe7 xor seed).toChar()
    chars[0] = (chars[15].code xor 2).toChar()
    chars[10] = (chars[0].code xor 0x1e).toChar()
    chars[13] = (chars[10].code xor 0x1b).toChar()
    chars[4] = (chars[13].code xor 0xc).toChar()
    chars[5] = (chars[13].code xor 0xa).toChar()
    chars[8] = (chars[5].code xor 0x13).toChar()
    chars[12] = (chars[5].code xor 0x17).toChar()
    chars[3] = (chars[13].code xor 0xe).toChar()
    chars[11] = (chars[15].code xor 0xf).toChar()
    chars[7] = (chars[4].code xor 0x17).toChar()
    chars[2] = (chars[13].code xor 0x1b).toChar()
    chars[9] = (chars[13].code xor 6).toChar()
    chars[6] = (chars[9].code xor 0).toChar()
    chars[14] = (chars[5].code xor 0xc).toChar()
    chars[1] = (chars[8].code xor 0x11).toChar()
    return chars
}

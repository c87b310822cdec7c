/*
 * Renders the airport lounge detail screen for a card. It shows an illustration chosen by lounge
 * type, a list of free entries, an important-information block and an optional tip, plus one
 * shared bottom sheet whose body switches between locations, how-to-enter steps and tips.
 * AirportLoungeScreen owns the short-lived UI state: which sheet is selected, the sheet scaffold
 * state and a coroutine scope. It passes that state, with the view model's state and page id, to
 * the stateless AirportLoungeContent, which only gets callbacks to open or close the sheet. The
 * previews render the content with fixed states to cover each illustration branch and an expanded
 * sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.card.lounge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.RbIllustration
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.LightThemePreview
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.AirportLoungeFreeEntry
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.CoroutineScope

@Composable
fun AirportLoungeScreen(
    navController: NavController,
    viewModel: AirportLoungeViewModel = hiltViewModel()
) {
    // The scope is remembered so it stays the same across recompositions; it is handed to the
    // expand and collapse helpers, which take a scope as their argument.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Starts as null, so the sheet body is empty until a click sets a type. Closing never clears
    // it, so the last chosen content stays in the sheet while it collapses and until another type
    // is picked.
    val bottomSheetType: MutableState<BottomSheetType?> = remember { mutableStateOf(value = null) }
    // The sheet starts Hidden so nothing covers the screen on entry; it only moves through the
    // expand and collapse callbacks below.
    val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(
            initialValue = SheetValue.Hidden
        )
    )

    // Reading bottomSheetType.value here makes this function recompose when the type changes and
    // pass the new value down. The open callback assigns the type before expanding, so the sheet
    // already holds the matching content as it opens.
    AirportLoungeContent(
        navController = navController,
        state = viewModel.state,
        pageId = viewModel.pageId,
        bottomSheetType = bottomSheetType.value,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        onOpenBottomSheet = { type ->
            bottomSheetType.value = type
            bottomSheetScaffoldState.expandBottomSheet(scope)
        },
        onCloseBottomSheet = { bottomSheetScaffoldState.collapseBottomSheet(scope) }
    )
}

/**
 * Stateless body of the screen: everything it shows comes from its parameters, which lets the
 * previews drive it directly. pageId defaults to PageId.EMPTY because the previews omit it.
 */
@Composable
private fun AirportLoungeContent(
    navController: NavController,
    state: AirportLoungeState,
    pageId: PageId = PageId.EMPTY,
    bottomSheetType: BottomSheetType?,
    bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    onOpenBottomSheet: (BottomSheetType) -> Unit,
    onCloseBottomSheet: () -> Unit
) {
    // Captured during composition because the click lambdas run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    // The sheet's content, header and dismiss all share the scaffold state passed in. With
    // skipPartiallyExpanded the sheet goes straight between hidden and fully open. Both the
    // header's left action and a dismiss request only collapse it.
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = state.loungeName,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                when (bottomSheetType) {
                    // Reached only when the location row is tapped and state.loungeLocationUrl is
                    // null; when a URL is present, the tap opens it through IntentHelper instead
                    // and no sheet is shown.
                    BottomSheetType.Location ->
                        AirportLoungeBottomSheetLocation(loungeLocations = state.loungeLocations)

                    BottomSheetType.HowEnter ->
                        AirportLoungeBottomSheetHowEnter(loungeHowEnterSteps = state.loungeHowEnterSteps)

                    // Opened from the tip cell, which appears only when the first tip has a
                    // non-null header; the sheet then receives the whole tips list, not just that
                    // first entry.
                    BottomSheetType.Tips ->
                        AirportLoungeBottomSheetTips(loungeTips = state.loungeTips)

                    // Null only before the first click, or in previews that pass it; the sheet
                    // then has an empty body.
                    null -> {}
                }
            },
            header = {
                AirportLoungeBottomSheetHeader(
                    onLeftAction = { onCloseBottomSheet() }
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            skipPartiallyExpanded = true,
            onDismissRequest = onCloseBottomSheet
        ),
        pageId = pageId,
        content = { _ ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // image content
                RbIllustration(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 152.dp),
                    imageRes = when (state.loungeType) {
                        // Only LoungeKey and MASTERCARD_LOUNGE have their own image; every other
                        // type, FT_PRG included, falls through to the else branch and its image.
                        AirportLoungeType.LoungeKey -> R.drawable.airport_lounge_lounge_key
                        AirportLoungeType.MASTERCARD_LOUNGE -> R.drawable.airport_lounge_mc_lounge
                        else -> R.drawable.airport_lounge_ft_prg
                    }
                )

                // free entries
                AirportLoungeFreeEntry(
                    loungeName = state.loungeName,
                    freeEntries = state.loungeFreeEntries
                )

                // important information
                AirportLoungeImportantInfo(
                    onLocationClick = {
                        state.loungeLocationUrl?.let { url ->
                            IntentHelper.openUri(context, url)
                        }
                            ?: onOpenBottomSheet(BottomSheetType.Location)
                    },
                    onHowEnterClick = {
                        onOpenBottomSheet(BottomSheetType.HowEnter)
                    }
                )

                // tip
                state.loungeTips?.firstOrNull()?.header?.let { header ->
                    AirportLoungeTip(
                        tipCaption = header,
                        onTipClick = { onOpenBottomSheet(BottomSheetType.Tips) }
                    )
                }
            }
        }
    )
}

/**
 * Draws nothing at all when freeEntries is null. An empty list still draws the header, with no
 * rows below it. A null loungeName becomes an empty title through orEmpty.
 */
@Composable
private fun AirportLoungeFreeEntry(
    modifier: Modifier = Modifier,
    loungeName: String?,
    freeEntries: List<AirportLoungeFreeEntry>?
) {
    freeEntries?.let {
        HeaderWidget(
            modifier = modifier,
            title = loungeName.orEmpty(),
            size = WidgetHeaderSize.Large,
            content = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Every row except the last gets a divider. For example, with three entries,
                    // indices 0 and 1 get one and index 2 does not, because lastIndex is 2. A
                    // single entry gets none.
                    it.forEachIndexed { index: Int, loungeFreeEntry: AirportLoungeFreeEntry ->
                        LoungeFreeEntryListCell(
                            freeEntry = loungeFreeEntry,
                            showDivider = index != it.lastIndex
                        )
                    }
                }
            }
        )
    }
}

/**
 * Two fixed rows whose click handling is supplied by the caller. Whether location opens a link or
 * a sheet is decided in AirportLoungeContent, not here.
 */
@Composable
private fun AirportLoungeImportantInfo(
    modifier: Modifier = Modifier,
    onLocationClick: () -> Unit,
    onHowEnterClick: () -> Unit,
) {
    HeaderWidget(
        modifier = modifier,
        title = stringResource(id = R.string.card_airport_lounges_label_info),
        size = WidgetHeaderSize.Large,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only this first row sets showDivider to true; the second leaves it at the cell's
                // default. The icon descriptions are fixed strings rather than string resources.
                LoungeLocationListCell(
                    label = R.string.card_airport_lounges_label_location,
                    iconDrawable = R.drawable.ui_ic_pin_2,
                    iconDescription = "icon_position",
                    showDivider = true,
                    onClick = onLocationClick
                )
                LoungeLocationListCell(
                    label = R.string.card_airport_lounges_label_howto,
                    iconDrawable = R.drawable.ui_ic_task_done,
                    iconDescription = "icon_howto",
                    onClick = onHowEnterClick
                )
            }
        }
    )
}

/**
 * The title comes from resources and the secondary text is the caption passed in, which the caller
 * takes from the first tip's header; tapping the cell opens the Tips sheet.
 */
@Composable
private fun AirportLoungeTip(
    modifier: Modifier = Modifier,
    tipCaption: String,
    onTipClick: () -> Unit
) {
    ContainedCellUDS(
        modifier = modifier,
        primaryText = stringResource(id = R.string.card_airport_lounges_label_tips),
        secondaryFirstText = tipCaption,
        style = ContainedCellUDSDefaults.infoStyle(),
        onClick = onTipClick
    )
}

/**
 * Starts the sheet Expanded with the Location type so the sheet layout is visible without a click.
 * The callbacks are no-ops, so the sheet cannot be opened or closed from this preview.
 */
@DarkThemePreview
@Composable
private fun AirportLoungePreviewBottomSheetDark() {
    designSystemTheme(
        darkTheme = true,
        content = {
            AirportLoungeContent(
                navController = rememberNavController(),
                state = AirportLoungeState(
                    loungeType = AirportLoungeType.LoungeKey
                ),
                bottomSheetType = BottomSheetType.Location,
                bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Expanded)
                ),
                onOpenBottomSheet = {},
                onCloseBottomSheet = {}
            )
        }
    )
}

/**
 * The same LoungeKey state with the sheet Hidden and no type, showing just the main content in the
 * dark theme.
 */
@DarkThemePreview
@Composable
private fun AirportLoungePreviewDark() {
    designSystemTheme(
        darkTheme = true,
        content = {
            AirportLoungeContent(
                navController = rememberNavController(),
                state = AirportLoungeState(
                    loungeType = AirportLoungeType.LoungeKey
                ),
                bottomSheetType = null,
                bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
                ),
                onOpenBottomSheet = {},
                onCloseBottomSheet = {}
            )
        }
    )
}

/**
 * Light-theme counterpart of the hidden-sheet LoungeKey preview.
 */
@LightThemePreview
@Composable
private fun AirportLoungePreviewLight() {
    designSystemTheme(
        darkTheme = false,
        content = {
            AirportLoungeContent(
                navController = rememberNavController(),
                state = AirportLoungeState(
                    loungeType = AirportLoungeType.LoungeKey
                ),
                bottomSheetType = null,
                bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
                ),
                onOpenBottomSheet = {},
                onCloseBottomSheet = {}
            )
        }
    )
}

/**
 * FT_PRG has no case of its own in the illustration switch, so this preview exercises the else
 * branch.
 */
@LightThemePreview
@Composable
private fun AirportLoungePreviewLight_FTPRG() {
    designSystemTheme(
        darkTheme = false,
        content = {
            AirportLoungeContent(
                navController = rememberNavController(),
                state = AirportLoungeState(
                    loungeType = AirportLoungeType.FT_PRG
                ),
                bottomSheetType = null,
                bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
                ),
                onOpenBottomSheet = {},
                onCloseBottomSheet = {}
            )
        }
    )
}

/**
 * Covers the Mastercard illustration branch.
 */
@LightThemePreview
@Composable
private fun AirportLoungePreviewLight_Mastercard() {
    designSystemTheme(
        darkTheme = false,
        content = {
            AirportLoungeContent(
                navController = rememberNavController(),
                state = AirportLoungeState(
                    loungeType = AirportLoungeType.MASTERCARD_LOUNGE
                ),
                bottomSheetType = null,
                bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
                    bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Hidden)
                ),
                onOpenBottomSheet = {},
                onCloseBottomSheet = {}
            )
        }
    )
}

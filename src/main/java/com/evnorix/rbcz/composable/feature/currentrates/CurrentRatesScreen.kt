/*
 * Shows the current currency rates screen, with a selector for the rate type and, for the NON_CASH
 * type, a two-tab switch. The public CurrentRatesScreen reads state from CurrentRatesViewModel and
 * passes plain values and callbacks to the internal overload, which draws the scaffold, bottom
 * sheet, tab row, rates card, date label and activation button. User actions only call the
 * callbacks; the view model then emits new state, which comes back down through the flows. The
 * previews and previewCurrentRates feed sample data into the internal overload. That sample data
 * is built by the char-array helpers, each of which builds its characters from a single integer
 * key.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.currentrates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.api.model.currentrates.CurrentRateModel
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesModel
import com.evnorix.rbcz.api.model.currentrates.CurrentRatesType
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheet
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.composable.utils.LightThemePreview
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.launch

// The decoders below rebuild obfuscated string constants from the given key.

private fun decodeChars1(key: Int): CharArray = CharArray(8).apply {
    set(3, (0xffffaab9.toInt() xor key).toChar())
    set(0, (get(3).code xor 0x25).toChar())
    set(5, (get(3).code xor 0x1c).toChar())
    set(7, (get(3).code xor 0).toChar())
    set(1, (get(3).code xor 0xe).toChar())
    set(2, (get(3).code xor 0x1f).toChar())
    set(6, (get(2).code xor 0x1b).toChar())
    set(4, (get(3).code xor 1).toChar())
}

/**
 * Builds an 8-char array. Only the first slot set comes from the key: it is the key xor a negative
 * constant, cut to its low 16 bits by toChar. Each later slot is a fixed xor of a slot already
 * set, so the order of the set calls matters and a wrong key changes every character.
 */
private fun decodeChars2(key: Int): CharArray = CharArray(8).apply {
    set(4, (0xffffed8e.toInt() xor key).toChar())
    set(1, (get(4).code xor 0x13).toChar())
    set(0, (get(1).code xor 0x2c).toChar())
    set(2, (get(4).code xor 0x16).toChar())
    set(3, (get(2).code xor 5).toChar())
    set(7, (get(0).code xor 0x22).toChar())
    set(6, (get(0).code xor 0x26).toChar())
    set(5, (get(6).code xor 0x18).toChar())
}

/**
 * Slots 3 and 5 are both slot 0 xor 0x2a, and slot 1 is slot 5 xor 0, so these three positions
 * always hold the same character whatever the key.
 */
private fun decodeChars3(key: Int): CharArray = CharArray(6).apply {
    set(4, (0xffffdb9b.toInt() xor key).toChar())
    set(0, (get(4).code xor 0x2f).toChar())
    set(2, (get(4).code xor 0xa).toChar())
    set(5, (get(0).code xor 0x2a).toChar())
    set(1, (get(5).code xor 0).toChar())
    set(3, (get(0).code xor 0x2a).toChar())
}

/**
 * Slot 1 is a plain copy of slot 4 (xor 0). Slots 0, 3 and 5 are then derived from slot 1, so all
 * seven characters follow from the single key-derived slot 4.
 */
private fun decodeChars6(key: Int): CharArray = CharArray(7).apply {
    set(4, (0xffffa346.toInt() xor key).toChar())
    set(6, (get(4).code xor 5).toChar())
    set(1, (get(4).code xor 0).toChar())
    set(0, (get(1).code xor 1).toChar())
    set(5, (get(1).code xor 7).toChar())
    set(2, (get(6).code xor 0x18).toChar())
    set(3, (get(1).code xor 6).toChar())
}

/**
 * A 3-char variant. Slot 0 comes from the key, slot 2 from slot 0, and slot 1 from slot 2, so they
 * must be set in that order.
 */
private fun decodeChars7(key: Int): CharArray = CharArray(3).apply {
    set(0, (0xffffaae8.toInt() xor key).toChar())
    set(2, (get(0).code xor 0xe).toChar())
    set(1, (get(2).code xor 0x13).toChar())
}

/**
 * Slots 4 and 5 are both slot 3 xor 0xa and so always match. Slot 2 is derived from slot 5 and
 * slot 1 from slot 2, which forces this order of set calls.
 */
private fun decodeChars8(key: Int): CharArray = CharArray(8).apply {
    set(3, (0xffffe879.toInt() xor key).toChar())
    set(4, (get(3).code xor 0xa).toChar())
    set(6, (get(3).code xor 0xc).toChar())
    set(7, (get(4).code xor 7).toChar())
    set(5, (get(3).code xor 0xa).toChar())
    set(0, (get(3).code xor 9).toChar())
    set(2, (get(5).code xor 0x1c).toChar())
    set(1, (get(2).code xor 0x1c).toChar())
}

/**
 * Unlike most helpers here, the base constant is a small positive literal, so no toInt conversion
 * is needed before the xor with the key.
 */
private fun decodeChars11(key: Int): CharArray = CharArray(8).apply {
    set(0, (0x2b96 xor key).toChar())
    set(3, (get(0).code xor 1).toChar())
    set(2, (get(3).code xor 0x1e).toChar())
    set(7, (get(0).code xor 7).toChar())
    set(5, (get(2).code xor 0x19).toChar())
    set(6, (get(5).code xor 3).toChar())
    set(1, (get(2).code xor 0x17).toChar())
    set(4, (get(3).code xor 4).toChar())
}

/**
 * Slots 1 and 3 are both slot 4 xor 6, so they always hold the same character.
 */
private fun decodeChars12(key: Int): CharArray = CharArray(5).apply {
    set(0, (0xffff929d.toInt() xor key).toChar())
    set(4, (get(0).code xor 2).toChar())
    set(2, (get(4).code xor 0x1d).toChar())
    set(3, (get(4).code xor 6).toChar())
    set(1, (get(4).code xor 6).toChar())
}

/**
 * Both derived slots come straight from slot 2, which is set from the key first.
 */
private fun decodeChars13(key: Int): CharArray = CharArray(3).apply {
    set(2, (0xffffa125.toInt() xor key).toChar())
    set(1, (get(2).code xor 0x11).toChar())
    set(0, (get(2).code xor 5).toChar())
}

/**
 * A 9-char array. Slot 7 comes from the key, and the rest form a chain through slots 2, 8 and 5.
 * Each derived slot must be set after the slot it reads, or it would xor against the default zero
 * char.
 */
private fun decodeChars16(key: Int): CharArray = CharArray(9).apply {
    set(7, (0xfffff003.toInt() xor key).toChar())
    set(4, (get(7).code xor 0x1b).toChar())
    set(2, (get(7).code xor 0x1a).toChar())
    set(8, (get(2).code xor 0x16).toChar())
    set(0, (get(2).code xor 0x32).toChar())
    set(3, (get(8).code xor 0x11).toChar())
    set(5, (get(8).code xor 4).toChar())
    set(1, (get(5).code xor 0x14).toChar())
    set(6, (get(8).code xor 9).toChar())
}

/**
 * Slot 0 is derived from slot 3, which is derived from slot 1, so reordering these set calls would
 * change the result.
 */
private fun decodeChars18(key: Int): CharArray = CharArray(7).apply {
    set(4, (0xfffff405.toInt() xor key).toChar())
    set(1, (get(4).code xor 2).toChar())
    set(2, (get(1).code xor 0x1c).toChar())
    set(5, (get(1).code xor 1).toChar())
    set(3, (get(1).code xor 4).toChar())
    set(0, (get(3).code xor 4).toChar())
    set(6, (get(2).code xor 0x1e).toChar())
}

/**
 * Slot 4 is a plain copy of slot 0 (xor 0), so the first and last characters are always equal.
 */
private fun decodeChars19(key: Int): CharArray = CharArray(5).apply {
    set(0, (0xffffe875.toInt() xor key).toChar())
    set(3, (get(0).code xor 0xa).toChar())
    set(1, (get(3).code xor 0xa).toChar())
    set(4, (get(0).code xor 0).toChar())
    set(2, (get(4).code xor 0x1c).toChar())
}

/**
 * Here the key slot is the middle one, slot 1; slot 0 is derived from slot 2, not directly from
 * the key slot.
 */
private fun decodeChars20(key: Int): CharArray = CharArray(3).apply {
    set(1, (0x3875 xor key).toChar())
    set(2, (get(1).code xor 0x18).toChar())
    set(0, (get(2).code xor 8).toChar())
}

/**
 * A chain of derivations, from slot 3 to slot 1 to slot 5, then to slots 4 and 2, and from slot 4
 * to slot 0.
 */
private fun decodeChars21(key: Int): CharArray = CharArray(6).apply {
    set(3, (0xffffaac7.toInt() xor key).toChar())
    set(1, (get(3).code xor 0x1a).toChar())
    set(5, (get(1).code xor 0x1a).toChar())
    set(4, (get(5).code xor 2).toChar())
    set(0, (get(4).code xor 0xe).toChar())
    set(2, (get(5).code xor 4).toChar())
}

/**
 * Slot 2 is a copy of slot 5 (xor 0), so these two positions always match.
 */
private fun decodeChars22(key: Int): CharArray = CharArray(6).apply {
    set(4, (0x3962 xor key).toChar())
    set(5, (get(4).code xor 8).toChar())
    set(0, (get(4).code xor 7).toChar())
    set(3, (get(5).code xor 0xa).toChar())
    set(2, (get(5).code xor 0).toChar())
    set(1, (get(0).code xor 0x19).toChar())
}

/**
 * Slot 1 is derived from slot 2, which must therefore be set first.
 */
private fun decodeChars23(key: Int): CharArray = CharArray(3).apply {
    set(0, (0x3b4e xor key).toChar())
    set(2, (get(0).code xor 0x17).toChar())
    set(1, (get(2).code xor 7).toChar())
}

/**
 * Both other slots are xors of slot 1, the only slot taken from the key.
 */
private fun decodeChars24(key: Int): CharArray = CharArray(3).apply {
    set(1, (0xffffa3fb.toInt() xor key).toChar())
    set(0, (get(1).code xor 2).toChar())
    set(2, (get(1).code xor 5).toChar())
}

/**
 * Slot 1 copies slot 4 (xor 0). The remaining slots come from slots 4, 0 and 6, each set before it
 * is read.
 */
private fun decodeChars25(key: Int): CharArray = CharArray(7).apply {
    set(4, (0x79ed xor key).toChar())
    set(1, (get(4).code xor 0).toChar())
    set(6, (get(4).code xor 1).toChar())
    set(0, (get(4).code xor 5).toChar())
    set(5, (get(0).code xor 2).toChar())
    set(3, (get(6).code xor 1).toChar())
    set(2, (get(0).code xor 0x1f).toChar())
}

/**
 * Slots 0 and 2 are independent xors of slot 1.
 */
private fun decodeChars26(key: Int): CharArray = CharArray(3).apply {
    set(1, (0xffff83b3.toInt() xor key).toChar())
    set(0, (get(1).code xor 0x1a).toChar())
    set(2, (get(1).code xor 9).toChar())
}

/**
 * Slots 0 and 4 are both slot 3 xor 0xa, so they always match. Slot 6 is derived from slot 1,
 * which is derived from slot 2.
 */
private fun decodeChars28(key: Int): CharArray = CharArray(7).apply {
    set(3, (0x531 xor key).toChar())
    set(2, (get(3).code xor 0x16).toChar())
    set(4, (get(3).code xor 0xa).toChar())
    set(0, (get(3).code xor 0xa).toChar())
    set(1, (get(2).code xor 0x1c).toChar())
    set(5, (get(4).code xor 6).toChar())
    set(6, (get(1).code xor 0xb).toChar())
}

/**
 * Builds a one-char array. The screen puts its String between the date label text and the
 * effective date.
 */
private fun decodeTabChars1(key: Int): CharArray = CharArray(1).apply {
    set(0, (0x5932 xor key).toChar())
}

/**
 * Preview of the CASH type: no tab row is drawn, and the bar action shows the CASH title.
 */
@LightThemePreview
@Composable
private fun CurrentRatesCashLightPreview() {
    designSystemTheme(false) {
        CurrentRatesScreen(
            navController = rememberNavController(),
            currencyRatesUiState = CurrentRatesUiState.Data(CurrentRatesModel(effectiveDate = null, currentRates = previewCurrentRates())),
            currencyRateTypes = emptyList(),
            selectedCurrentRateType = CurrentRatesType.CASH,
            setCurrencyType = {}
        )
    }
}

/**
 * Preview of the NON_CASH type. The tab row appears, but the activation button stays hidden
 * because canActivateRBExchange defaults to false and the tab index to 0.
 */
@LightThemePreview
@Composable
private fun CurrentRatesNonCashLightPreview() {
    designSystemTheme(false) {
        CurrentRatesScreen(
            navController = rememberNavController(),
            currencyRatesUiState = CurrentRatesUiState.Data(CurrentRatesModel(effectiveDate = null, currentRates = previewCurrentRates())),
            currencyRateTypes = emptyList(),
            selectedCurrentRateType = CurrentRatesType.NON_CASH,
            setCurrencyType = {}
        )
    }
}

/**
 * Preview of the empty case. With a null type there is no bar action and no tab row. The content
 * gets NON_CASH as a fallback, and the null effectiveDate hides the date line.
 */
@LightThemePreview
@Composable
private fun CurrentRatesEmptyLightPreview() {
    designSystemTheme(false) {
        CurrentRatesScreen(
            navController = rememberNavController(),
            currencyRatesUiState = CurrentRatesUiState.Data(CurrentRatesModel(effectiveDate = null, currentRates = emptyList())),
            currencyRateTypes = emptyList(),
            selectedCurrentRateType = null,
            setCurrencyType = {}
        )
    }
}

/**
 * Stateless screen: every value arrives as a parameter and every change leaves through selectTab
 * or setCurrencyType. This lets previews drive the screen without a view model. Defaults give no
 * selected type, the first tab and no activation button.
 */
@Composable
internal fun CurrentRatesScreen(
    navController: NavHostController,
    currencyRatesUiState: CurrentRatesUiState,
    currencyRateTypes: List<GenericCatalogsBottomSheetItem<CurrentRatesType>>,
    selectedCurrentRateType: CurrentRatesType? = null,
    canActivateRBExchange: Boolean = false,
    selectedTabIndex: Int = 0,
    selectTab: (Int) -> Unit = {},
    setCurrencyType: (GenericCatalogsBottomSheetItem<CurrentRatesType>) -> Unit
) {
    // Needed because the sheet's show() and hide() are called from click handlers inside launched
    // coroutines, not directly.
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and opens only through the bar action.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden),
    )
    // True only when all three hold. For example, NON_CASH on tab 1 with canActivateRBExchange
    // true shows the button; the same setup on tab 0 does not.
    val shouldShowRBExchangeActivateButton = selectedCurrentRateType == CurrentRatesType.NON_CASH && selectedTabIndex == 1 && canActivateRBExchange

    // The bottom sheet, top bar and scrolling body all share bottomSheetScaffoldState, so the bar
    // action and the sheet buttons act on the same sheet.
    RbScaffold(
        navController = navController,
        title = stringResource(id = R.string.currency_rates_title),
        rightAction = selectedCurrentRateType?.let {
            // Only built when a type is selected. The null from let removes the right bar action
            // entirely, and its label is the selected type's title resource.
            BarAction.TextBarAction(
                text = stringResource(id = it.title)
            ) {
                // Opens the sheet in a coroutine from the remembered scope, so the click handler
                // returns at once.
                coroutineScope.launch {
                    bottomSheetScaffoldState.bottomSheetState.show()
                }
            }
        },
        bottomSheetConfig = bottomSheetConfig(
            header = {
                BottomSheetHeaderWithBackground(
                    title = BarTitle.TextBarTitle(stringResource(R.string.currency_type_sheet_title)),
                )
            },
            content = {
                GenericCatalogsBottomSheet(
                    items = currencyRateTypes,
                    selectedItem = selectedCurrentRateType,
                    onItemSelected = { currencyType ->
                        coroutineScope.launch {
                            // The hide call runs first. If it throws, setCurrencyType below is not
                            // reached and the type stays unchanged.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                            // The item passed in is the whole catalog item; callers decide which
                            // part of it to use.
                            setCurrencyType(currencyType)
                        }
                    }
                )
            },
            footer = {
                ScaffoldSubButton(
                    text = stringResource(id = R.string.button_close),
                    modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.contentPadding()),
                    onClick = {
                        coroutineScope.launch {
                            // Closes the sheet without changing the selected type.
                            bottomSheetScaffoldState.bottomSheetState.hide()
                        }
                    }
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            dragHandleVisible = true
        ),
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // TAB
                if (selectedCurrentRateType == CurrentRatesType.NON_CASH) {
                    // The tabs' own onClick handlers are empty; selection goes only through
                    // onTabClick to selectTab. The selected tab comes from selectedTabIndex, not
                    // from local state, so it changes only when the caller passes a new index.
                    SegmentedTabUDS(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(UnifiedDesignSystemTheme.spaces.contentPadding()),
                        tabs = listOf(
                            TabUDS(
                                label = stringResource(R.string.currency_rates_menu_basic_rates),
                                onClick = {}
                            ),
                            TabUDS(
                                label = stringResource(R.string.currency_rates_menu_RB_exchange),
                                onClick = {}
                            )
                        ),
                        scrollable = false,
                        selectedTab = selectedTabIndex,
                        onTabClick = { selectTab(it) }
                    )
                }

                // The rates content is drawn inside a card for every UI state; loading, error and
                // data are told apart by CurrentRatesScreenContent.
                WidgetUDSCard {
                    // The call returns a value that is invoked at once with the trailing (). When
                    // no type is selected, NON_CASH is passed as the type.
                    CurrentRatesScreenContent(
                        currencyRatesUiState = currencyRatesUiState,
                        selectedTabIndex = selectedTabIndex,
                        selectedCurrentRateType = selectedCurrentRateType ?: CurrentRatesType.NON_CASH,
                    )()
                }

                // The safe cast yields null for any state other than Data, so the date line is
                // drawn only for loaded data that has an effectiveDate.
                val date = (currencyRatesUiState as? CurrentRatesUiState.Data)?.model?.effectiveDate
                if (date != null) {
                    // The text joins the label resource, the one-char separator and the date.
                    // Bottom padding drops to 0 when the activation button follows directly below.
                    Text(
                        text = stringResource(R.string.currency_rates_label_date) + String(decodeTabChars1(74336684 + 1695616993 - 123)).intern() + date,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                top = UnifiedDesignSystemTheme.spaces.textPadding(),
                                bottom = if (shouldShowRBExchangeActivateButton) 0.dp else UnifiedDesignSystemTheme.spaces.textPadding(),
                            ),
                        color = UnifiedDesignSystemTheme.colors.labelText(),
                        textAlign = TextAlign.Center,
                        style = UnifiedDesignSystemTheme.typography.label(),
                    )
                }

                // Uses the same condition as the date padding above, so the gap and the button
                // always appear or disappear together.
                if (shouldShowRBExchangeActivateButton) {
                    // Navigates to the activation screen's route.
                    ScaffoldMainButton(
                        text = stringResource(R.string.currency_rates_button_RB_exchange_activate),
                        onClick = {
                            navController.navigate(NavigationScreen.RbExchangeActivation.route) {
                                // Stops a second copy of the activation screen being pushed if it
                                // is already at the top of the back stack.
                                launchSingleTop = true
                                // Restores any state saved earlier for that destination.
                                restoreState = true
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Stateful entry point. It gets a Hilt view model by default, turns its flows and LiveData into
 * Compose state, and forwards them with callbacks to the stateless overload.
 */
@Composable
fun CurrentRatesScreen(
    navController: NavHostController,
    viewModel: CurrentRatesViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so collection pauses while the screen is below the
    // started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val type by viewModel.currencyType.collectAsStateWithLifecycle()
    // Holds false until the LiveData emits, so the activation button stays hidden until then.
    val canActivateRBExchange by viewModel.accountFoundLiveData.observeAsState(false)
    // An explicit initial value of 0 is supplied, so the first tab is selected before the flow
    // emits.
    val selectedTabIndex by viewModel.selectedIndex.collectAsStateWithLifecycle(0)
    // The Unit key makes refresh run once each time this composable enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }
    // setCurrencyType unwraps the catalog item's data before passing it to the view model, so the
    // view model receives only the type value.
    CurrentRatesScreen(
        navController = navController,
        currencyRatesUiState = uiState,
        currencyRateTypes = viewModel.items,
        selectedCurrentRateType = type,
        canActivateRBExchange = canActivateRBExchange,
        selectedTabIndex = selectedTabIndex,
        selectTab = viewModel::setSelectedIndex,
        setCurrencyType = { viewModel.setCurrencyType(it.data) }
    )
}

/**
 * Builds five sample rows for the previews, passing constructor arguments by position. The Int
 * argument is 1 for the first three rows and 100 for the last two. Each string is rebuilt from a
 * key computed in Int arithmetic and then interned, so equal strings share one pooled instance.
 */
internal fun previewCurrentRates(): List<CurrentRateModel> = listOf(
    CurrentRateModel(
        String(decodeChars23((0x6210b67b xor 0x6b028ca8) + 56)).intern(),
        1,
        String(decodeChars20((0x2ea70960 xor 0x5bd316d) + 19)).intern(),
        String(decodeChars6(1271861391 - 887188855 + 93)).intern(),
        String(decodeChars19((-83 - 1160845026) xor 0xe7fb008c.toInt())).intern()
    ),
    CurrentRateModel(
        String(decodeChars13(222603863 - -88012524 + 30)).intern(),
        1,
        String(decodeChars16((-64 - 1796786600) xor 0xe722c672.toInt())).intern(),
        String(decodeChars25((0x50e4d9fd xor 0x3d43a06d) + 73)).intern(),
        String(decodeChars8((0x349a856d xor 0x32e16d4f) + 31)).intern()
    ),
    CurrentRateModel(
        String(decodeChars24((-65 - 1170409658) xor 0xd4a554bf.toInt())).intern(),
        1,
        String(decodeChars3((0x97c113e xor 0x6a4acaef) + 46)).intern(),
        String(decodeChars12((7 - 652130333) xor 0xd56bd546.toInt())).intern(),
        String(decodeChars28((0x177f9bb7 xor 0xa729f43) + 21)).intern()
    ),
    CurrentRateModel(
        String(decodeChars7((-127 - 663027929) xor 0xbe6f5408.toInt())).intern(),
        100,
        String(decodeChars2(353307094 - -1424024523 + 91)).intern(),
        String(decodeChars21(1976677210 - 249956331 - 124)).intern(),
        String(decodeChars22(1861173591 - 848496744 + 99)).intern()
    ),
    CurrentRateModel(
        String(decodeChars26(70326440 - -2004773583 + 108)).intern(),
        100,
        String(decodeChars1((67 - 1374989481) xor 0xa88ef94c.toInt())).intern(),
        String(decodeChars11(1056228804 - 963549827 + 102)).intern(),
        String(decodeChars18((0x6f3e3a4f xor 0xd79ce05) - 21)).intern()
    )
)

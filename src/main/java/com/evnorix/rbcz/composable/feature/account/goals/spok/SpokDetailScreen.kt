/*
 * Shows the detail of a savings rule and sends the user to editing or deletion from it. The public
 * entry observes the view model's loading, accounts-found and no-accounts LiveData and starts the
 * history load. It then picks one of three views: an empty scaffold once it has navigated to
 * activation, a warning screen when there are no accounts, or the detail scaffold. The detail
 * scaffold holds the tab selection, the bottom sheet and the delete dialog. Its body is a lazy
 * list with a two-page header pager, a sticky segmented tab, and the section for the selected tab.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.HorizontalPagerRb
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.RbScaffoldEmptyScreen
import com.evnorix.rbcz.composable.common.components.SegmentedTab
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.common.screen.DoneScreen
import com.evnorix.rbcz.composable.common.screen.DoneScreenType
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.awsproxy.model.response.CumulativeTransactionHistoryResponse
import com.evnorix.rbcz.data.mch.model.PageId

import cz.rb.app.smartphonebanking.R

import kotlinx.coroutines.launch

@Composable
fun SpokDetailScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: SpokDetailViewModel = hiltViewModel(),
) {
    // The initial value is true, so the scaffold shows loading until the LiveData first emits.
    val loading by viewModel.loading.observeAsState(true)
    // A true value from accountsFound is the signal to open the activation screen; the effect
    // below acts on it.
    val navigateToActivation by viewModel.accountsFound.observeAsState(false)
    // When true, and activation has not already been opened, the warning screen below replaces the
    // whole detail.
    val noAccounts by viewModel.noAccounts.observeAsState(false)
    // This flag uses plain remember, not rememberSaveable. Once set, this composition keeps
    // showing the empty scaffold, and the effect below cannot navigate to activation a second
    // time.
    var emptyScreen by remember { mutableStateOf(false) }

    // Keyed on the view model instance, so initHistory runs when that instance enters composition,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initHistory()
    }
    // Keyed on the flag's value, so the effect runs again each time it changes. After
    // clearAccountsFound, a later false value reaches the check and does nothing.
    LaunchedEffect(navigateToActivation) {
        // Navigate to the activation only once; the empty scaffold stays behind it
        if (navigateToActivation == true && !emptyScreen) {
            emptyScreen = true
            navController.navigate(NavigationScreen.SpokActivation.route)
            viewModel.clearAccountsFound()
        }
    }

    // Branch order matters: emptyScreen is checked before noAccounts, so once activation has been
    // opened the warning cannot appear on this destination.
    if (emptyScreen) {
        RbScaffoldEmptyScreen(
            navController = navController,
            navigateUp = true,
            title =  stringResource(
                R.string.account_savings_rules_detail_title,
            )
        )
    } else if (noAccounts == true) {
        // The close button only calls clearNoAccounts. The detail comes back only when noAccounts
        // is no longer true.
        DoneScreen(
            type = DoneScreenType.Warning,
            isDarkMode = isDarkMode,
            title = stringResource(R.string.account_savings_rules_edit_title),
            header = stringResource(R.string.account_savings_rules_new_error_no_current_account_title),
            text = stringResource(R.string.account_savings_rules_new_error_no_current_account),
            mainButtonText = stringResource(R.string.button_close),
            onMainButtonClicked = viewModel::clearNoAccounts,
        )
    } else {
        // "loading != false" treats both true and a null LiveData value as loading.
        SpokDetailScreen(
            navController = navController,
            loading = loading != false,
            viewModel = viewModel,
            isDarkMode = isDarkMode,
        )
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun SpokDetailScreen(
    navController: NavHostController,
    loading: Boolean,
    viewModel: SpokDetailViewModel,
    isDarkMode: Boolean,
) {
    // The state is destructured into a value and a setter and kept with rememberSaveable, so the
    // chosen tab survives configuration changes; it starts on Status.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(SpokDetailTabType.Status) }
    // The sheet starts hidden. It is opened only by the two callbacks passed to Content, each of
    // which sets bottomSheetType first.
    val bottomSheetState = rememberBottomSheetStateUDS(
        initialValue = SheetValue.Hidden,
    )
    val bottomSheetScaffoldState =
        rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)
    // hide and expand are suspend calls, so the click handlers launch them in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // The value is null until the history arrives; until then the scaffold body draws no Content.
    val cumulativeHistory by viewModel.history.observeAsState()
    // Saveable, so an open delete confirmation stays open across configuration changes.
    var showCancelDialog by rememberSaveable { mutableStateOf(false) }

    // Chooses which header, content and footer the one shared sheet shows. It is plain remember
    // state, so a recreated composition starts again at Info.
    var bottomSheetType by remember {
        mutableStateOf<SpokBottomSheetType>(SpokBottomSheetType.Info)
    }

    RbScaffold(
        title = stringResource(R.string.account_savings_rules_detail_title),
        navController = navController,
        footer = {
            ButtonStack(
                orientation = ButtonStackOrientation.Horizontal,
                content = ButtonStackUDSContent(
                    label = stringResource(R.string.account_savings_rules_detail_button_delete),
                    leadingIcon = R.drawable.ui_ic_trash,
                    style = ButtonStyle.Danger,
                    onClick = {
                        showCancelDialog = true
                    },
                ),
                secondContent = null,
                thirdContent = ButtonStackUDSContent(
                    label = stringResource(R.string.account_savings_rules_detail_button_edit),
                    leadingIcon = R.drawable.ui_ic_edit,
                    style = ButtonStyle.Outlined,
                    // Editing starts with the check for accounts the rule can use; the screen
                    // then goes to the activation or shows the no-accounts warning.
                    onClick = {
                        viewModel.checkAccountsNotEmpty()
                    },
                ),
            )
        },
        bottomSheetConfig = bottomSheetConfig(
            scaffoldState = bottomSheetScaffoldState,
            header = {
                when (bottomSheetType) {
                    // Every sheet part switches on the same bottomSheetType, so header, content
                    // and footer always belong to the same sheet. Any other subtype draws nothing.
                    SpokBottomSheetType.Info -> {
                        SpokInfoBottomSheetHeader(
                            onClose = {
                                coroutineScope.launch {
                                    // The safe call means closing does nothing when the scaffold
                                    // state exposes no sheet state.
                                    bottomSheetScaffoldState.bottomSheetState?.hide()
                                }
                            },
                        )
                    }

                    is SpokBottomSheetType.Faq -> {
                        // The FAQ header closes the sheet the same way as the info header; the
                        // chosen FAQ type affects only the content.
                        SpokFaqBottomSheetHeader(
                            onClose = {
                                coroutineScope.launch {
                                    bottomSheetScaffoldState.bottomSheetState?.hide()
                                }
                            },
                        )
                    }

                    else -> Unit
                }
            },
            content = {
                when (bottomSheetType) {
                    SpokBottomSheetType.Info -> {
                        // The info content gets only the dark-mode flag; the history is not passed
                        // in.
                        SpokInfoBottomSheetContent(isDarkMode)
                    }

                    is SpokBottomSheetType.Faq -> {
                        (bottomSheetType as? SpokBottomSheetType.Faq)?.let { faq ->
                            SpokFaqBottomSheetContent(
                                type = faq.faqType,
                            )
                        }
                    }

                    else -> Unit
                }
            },
            footer = {
                when (bottomSheetType) {
                    // The footer branches mirror the header branches: each one only hides the
                    // sheet.
                    SpokBottomSheetType.Info -> {
                        SpokInfoBottomSheetFooter(
                            onClose = {
                                coroutineScope.launch {
                                    bottomSheetScaffoldState.bottomSheetState?.hide()
                                }
                            },
                        )
                    }

                    is SpokBottomSheetType.Faq -> {
                        SpokFaqBottomSheetFooter(
                            onClose = {
                                coroutineScope.launch {
                                    bottomSheetScaffoldState.bottomSheetState?.hide()
                                }
                            },
                        )
                    }

                    else -> Unit
                }
            },
        ),
        pageId = PageId.APP_ACCOUNTS_SAVINGS_RULES_DETAIL,
        loading = loading,
    ) {
            // Content, and with it the header pager and tabs, is drawn only once the history is
            // non-null.
            cumulativeHistory?.let { history ->
                Content(
                    navController = navController,
                    viewModel = viewModel,
                    isDarkMode = isDarkMode,
                    selectedTab = selectedTab,
                    onTabSelected = onTabSelected,
                    cumulativeHistory = history,
                    onShowSpokInfoBottomSheet = {
                        bottomSheetType = SpokBottomSheetType.Info
                        coroutineScope.launch {
                            // The type is set before expand is launched, so the sheet opens with
                            // the matching content already selected.
                            bottomSheetScaffoldState.bottomSheetState?.expand()
                        }
                    },
                    openFaqType = { faqType ->
                        bottomSheetType = SpokBottomSheetType.Faq(faqType)
                        coroutineScope.launch {
                            // Each FAQ request builds a new Faq value, so the content shows the
                            // latest requested type.
                            bottomSheetScaffoldState.bottomSheetState?.expand()
                        }
                    },
                )
            }

            // The dialog is drawn inside the scaffold body. The left button only dismisses it; the
            // right button dismisses it before navigating.
            if (showCancelDialog) {
                DecisionDialog(
                    leftOutlinedButton = stringResource(R.string.account_savings_rules_delete_button_leave),
                    onLeftOutlinedButton = {
                        showCancelDialog = false
                    },
                    rightDefaultButton = stringResource(R.string.account_savings_rules_delete_button_delete),
                    onRightDefaultButton = {
                        // Deleting goes on to the certification of the rule's removal.
                        showCancelDialog = false
                        navController.navigate(NavigationScreen.SpokDeleteRuleCertification.route)
                    },
                    text = stringResource(R.string.account_savings_rules_delete_text),
                )
            }
    }
}

@Composable
fun SpokHeaderWidget(
    isDarkMode: Boolean,
    cumulativeHistory: CumulativeTransactionHistoryResponse,
) {
    // Saved so the pager reopens on the same page. For example, swiping to page 1 stores 1 through
    // onPageChanged, and after recreation rememberPagerState starts at page 1.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }

    // The page count of 2 must match the count passed to HorizontalPagerRb below.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { 2 }
    // Rebuilt only when the dark mode or the history changes. The result is invoked with each page
    // index to draw that page.
    val pageContent = remember(isDarkMode, cumulativeHistory) {
        SpokHeaderWidgetContent(isDarkMode, cumulativeHistory)
    }

    WidgetUDS(
    ) {
        HorizontalPagerRb(
            state = pagerState,
            count = 2,
            reverseLayout = false,
            itemSpacing = UnifiedDesignSystemTheme.spaces.itemSpacing,
            contentPadding = PaddingValues(horizontal = UnifiedDesignSystemTheme.spaces.contentPadding),
            onPageChanged = { selectedIndex = it },
        ) { page ->
            pageContent(page)
        }
    }
}

@Composable
internal fun StickyHeaderSection(
    selectedTab: SpokDetailTabType,
    onTabSelected: (SpokDetailTabType) -> Unit,
) {
    // The opaque background hides list items that scroll under the pinned tabs.
    Box(
        modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
    ) {
        // Only these two tabs exist, in this order; the when in Content handles exactly these two
        // values.
        SegmentedTab(
            tabs = arrayOf(SpokDetailTabType.Status, SpokDetailTabType.Info),
            selectedTab = selectedTab,
            onTabSelected = onTabSelected,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = UnifiedDesignSystemTheme.spaces.itemSpacing,
                ),
        )
    }
}

/**
 * The whole status view is one lazy item, so it is composed as a single block rather than row by
 * row.
 */
private fun LazyListScope.statusSection(
    navController: NavHostController,
    cumulativeHistory: CumulativeTransactionHistoryResponse,
    onShowSpokInfoBottomSheet: () -> Unit,
) {
    item {
        SpokDetailStatusScreen(
            navController,
            cumulativeHistory,
            onShowSpokInfoBottomSheet,
        )
    }
}

/**
 * The info view is likewise a single item. FAQ taps go out through openFaqType to the sheet owned
 * by the scaffold.
 */
private fun LazyListScope.infoSection(
    viewModel: SpokDetailViewModel,
    openFaqType: (SpokBottomSheetFaqType) -> Unit,
) {
    item {
        spokDetailInfoScreen(
            viewModel,
            openFaqType,
        )
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
private fun Content(
    navController: NavHostController,
    viewModel: SpokDetailViewModel,
    isDarkMode: Boolean,
    selectedTab: SpokDetailTabType,
    onTabSelected: (SpokDetailTabType) -> Unit,
    cumulativeHistory: CumulativeTransactionHistoryResponse,
    onShowSpokInfoBottomSheet: () -> Unit,
    openFaqType: (SpokBottomSheetFaqType) -> Unit,
) {
    // The list state is shared by all sections, so switching tabs keeps the current scroll
    // position where the items allow it.
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.background)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            bottom = UnifiedDesignSystemTheme.spaces.contentPadding,
        ),
    ) {
        // Item order: header pager, spacer, sticky tabs, then the selected section. The tabs stay
        // pinned once the header scrolls away.
        item {
            SpokHeaderWidget(
                isDarkMode = isDarkMode,
                cumulativeHistory = cumulativeHistory,
            )
        }
        item { Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.itemSpacing)) }
        // stickyHeader is the reason this function opts into ExperimentalFoundationApi.
        stickyHeader {
            StickyHeaderSection(selectedTab, onTabSelected)
        }
        // Only the selected tab's section is added, so switching tabs replaces everything below
        // the tabs.
        when (selectedTab) {
            SpokDetailTabType.Status -> {
                statusSection(
                    navController = navController,
                    cumulativeHistory = cumulativeHistory,
                    onShowSpokInfoBottomSheet = onShowSpokInfoBottomSheet,
                )
            }

            SpokDetailTabType.Info -> {
                infoSection(
                    viewModel = viewModel,
                    openFaqType = openFaqType,
                )
            }
        }
    }
}

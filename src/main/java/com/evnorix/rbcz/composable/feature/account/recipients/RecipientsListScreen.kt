/*
 * Renders the payment recipients screen, with a tab for all recipients and a tab for favourites,
 * and shows an alert banner over it. RecipientsListViewModel supplies every piece of data through
 * LiveData, a paging flow and a snapshot list, and it receives every user action. The All tab
 * shows a paged, searchable list of swipe cells that offer edit and delete. The Favourites tab
 * shows a list that can be reordered by dragging. Deleting a recipient or removing a favourite is
 * confirmed in a DecisionDialog, whose pending target is kept in saveable state.
 * RecipientScreenData carries the list scroll position and the selected recipient across
 * navigation, and the All tab reads that index back to restore its scroll.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.emptystate.EmptyStateUDS
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDS
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellButtonUDSStyle
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.SwipedListCellRb
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.common.dialog.DecisionDialogButtonContent
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentRecipient
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.lazyColumnShadowedItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.util.isAppending
import com.evnorix.rbcz.util.isRefreshing
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import org.burnoutcrew.reorderable.rememberReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable

/**
 * Entry composable for the screen, placed inside RbScaffold with the bottom bar visible and no up
 * navigation. The view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun RecipientsListScreen(
    navController: NavHostController,
    viewModel: RecipientsListViewModel = hiltViewModel()
) {
    // The alert is read as a plain nullable value, so the banner below is composed only while the
    // view model holds a message.
    val message = viewModel.getAlertMessageLiveData().observeAsState(initial = null).value

    RbScaffold(
        title = stringResource(id = R.string.payment_recipients_title),
        bottomBarVisible = true,
        navigateUp = false,
        navController = navController,
    ) {
        // All tab, dialog and data handling lives in ScreenContent, so the scaffold here only
        // provides the frame and title.
        ScreenContent(navController = navController, viewModel = viewModel)
    }

    // Alert message
    if (message != null) {
        // The banner is composed after RbScaffold, so it is drawn on top of the scaffold's
        // content.
        Box(modifier = Modifier) {
            // The banner style follows the AlertMessage subtype: Success and Warning use the
            // filled warning icon, and Failure uses the default error style. When the message text
            // is empty, takeIf turns onDismiss into null, so that banner gets no dismiss action;
            // otherwise dismissing calls clearAlert.
            AlertBoxUDS(
                text = message.message,
                style = when (message) {
                    is AlertMessage.Success -> AlertUDSDefaults.successStyle(R.drawable.ui_ic_warning_filled)
                    is AlertMessage.Warning -> AlertUDSDefaults.warningStyle(R.drawable.ui_ic_warning_filled)
                    is AlertMessage.Failure -> AlertUDSDefaults.errorStyle()
                },
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.large),
                trailingType = AlertTrailingType.Icon,
                onDismiss = { viewModel.clearAlert() }.takeIf { message.message.isNotEmpty() },
            )
        }
    }

    // logPageView is called from the composable body, so it runs each time this screen is
    // composed.
    logPageView(pageId = PageId.APP_RECIPIENTS)
}

/**
 * Connects view model state to the two tab bodies and owns both confirmation dialogs. Each dialog
 * is shown while its saveable pending value is non-null and is closed by setting that value back
 * to null.
 */
@Composable
private fun ScreenContent(
    navController: NavHostController,
    viewModel: RecipientsListViewModel
) {
    // Manage removal of a recipient
    val (recipientToDelete, setRecipientToDelete) = rememberSaveable { mutableStateOf<PaymentRecipient?>(null) }
    // Closing with null hides the delete dialog, because it is rendered only through
    // recipientToDelete?.let.
    val dismissDeleteDialog: () -> Unit = { setRecipientToDelete(null) }
    // The index received here is a scroll position, not the recipient's index. It is saved so the
    // All tab can scroll back after the list reloads.
    val onDeleteClicked: (PaymentRecipient, Int) -> Unit = { recipient, index ->
        RecipientScreenData.selectedIndex = index
        setRecipientToDelete(recipient)
    }

    // Tabs
    val tabs = arrayOf(
        RecipientsTabType.All,
        RecipientsTabType.Favourite
    )
    // The initial value All keeps the tab valid before the LiveData emits. tabs.indexOf then maps
    // All to 0 and Favourite to 1.
    val selectedTab by viewModel.selectedTab.observeAsState(RecipientsTabType.All)

    // Data
    val bankCodes by viewModel.bankNames.observeAsState(emptyMap())
    // Preference flags keyed by recipientId. A recipient missing from the map is treated as not
    // preferred in the All tab.
    val preferences: Map<String, Boolean> by viewModel.preferenceMap.observeAsState(mapOf())
    // A snapshot list read directly, so the Favourites tab recomposes when the view model changes
    // it.
    val favourites = viewModel.favouriteItems

    // Manage unpreference of a recipient
    val (recipientToUnPreferred, setRecipientToUnpreferred) = rememberSaveable { mutableStateOf<String?>(null) }
    // Setting null hides the un-prefer dialog.
    val dismissPreferredDialog: () -> Unit = { setRecipientToUnpreferred(null) }
    // The Boolean argument is the recipient's current preference, not the wanted one. true opens a
    // confirmation before the favourite is removed, and false marks the recipient preferred at
    // once.
    val onPreferenceChange: (String, Boolean) -> Unit = { itemId, preference ->
        if (preference) {
            // Only the recipient id is stored, which is enough for updateRecipientPreference(it,
            // false) in the dialog.
            setRecipientToUnpreferred(itemId)
        } else {
            // Adding a favourite needs no confirmation.
            viewModel.updateRecipientPreference(itemId, true)
        }
    }

    // Manage navigation to payment
    val account = viewModel.defaultAccount
    // Does nothing when the view model has no default account. Otherwise the account is passed as
    // the currency argument of the domestic payment navigation.
    val onNavigateToPayment: (PaymentRecipient) -> Unit = { recipient ->
        account?.let {
            navigateToDomesticPaymentRecipient(
                controller = navController,
                currency = it,
                paymentRecipient = recipient
            )
        }
    }

    // Starts as true, so the Favourites tab shows a spinner and not the empty state until the view
    // model reports that loading is done.
    val loading by viewModel.loading.observeAsState(initial = true)
    // The All tab's box and the favourites' box, each shown until the client hides it.
    val showGeneralInfoBox by viewModel.favouriteHintVisible.observeAsState(initial = false)
    // Both hint flags start as false, so no info box flashes in before the view model emits.
    val showFavouriteInfoBox by viewModel.preferredHintVisible.observeAsState(initial = false)
    // The current search text, which stays null until the view model emits.
    val fullText by viewModel.searchQuery.observeAsState()

    // Screen content
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // All and Favourites tabs
        SegmentedTabUDS(
            tabs = tabs.map { type ->
                TabUDS(
                    onClick = { viewModel.setSelectedTab(type) },
                    label = stringResource(id = type.title)
                )
            },
            scrollable = false,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 0.dp),
            selectedTab = tabs.indexOf(selectedTab!!)
        )

        // Screen parts

        when (selectedTab) {
            // The All tab receives the paging flow itself, not a snapshot, and collects it inside
            // its own composable.
            RecipientsTabType.All -> {
                // Edit stores the recipient and the scroll position in RecipientScreenData and
                // then navigates to a route that carries no arguments.
                RecipientsAllTabContent(
                    data = viewModel.pagingFlow,
                    bankCodes = bankCodes,
                    preferences = preferences,
                    showInfoBox = showGeneralInfoBox,
                    fullText = fullText,
                    onFullTextSearch = viewModel::setSearchQuery,
                    onPreferenceChange = onPreferenceChange,
                    onEditClicked = { recipient, index ->
                        RecipientScreenData.selectedRecipient = recipient
                        RecipientScreenData.selectedIndex = index
                        navController.navigate(
                            NavigationScreen.RecipientChangeName.route
                        )
                    },
                    onDeleteClicked = onDeleteClicked,
                    onHideInfoBox = viewModel::hideFavouriteHint,
                    onNavigateToPayment = onNavigateToPayment
                )
            }

            // The Favourites tab gets the view model itself, because reordering calls
            // moveFavourite, onRecipientMoved and canMoveItem directly.
            RecipientsTabType.Favourite -> {
                // showAllRecipients switches the selected tab to All. The empty-state button uses
                // it.
                RecipientsFavouriteTabContent(
                    favourites = favourites,
                    loading = loading,
                    bankCodes = bankCodes,
                    showInfoBox = showFavouriteInfoBox,
                    viewModel = viewModel,
                    showAllRecipients = { viewModel.setSelectedTab(RecipientsTabType.All) },
                    onPreferenceChange = onPreferenceChange,
                    onHideInfoBox = viewModel::hidePreferredHint,
                    onNavigateToPayment = onNavigateToPayment
                )
            }

            else -> {}
        }
    }

    // 'Delete' a recipient confirmation dialog
    recipientToDelete?.let {
        // On "No" the saved scroll index is reset to 0, so no scroll restore happens. On "Yes" the
        // index is kept, so after the deletion reloads the list, the All tab scrolls back to where
        // the user was.
        DecisionDialog(
            text = stringResource(id = R.string.payment_recipients_delete_text),
            leftButton = DecisionDialogButtonContent(
                text = stringResource(id = R.string.value_no_small),
                style = ButtonStyle.Outlined,
                onClick = {
                    RecipientScreenData.selectedIndex = 0
                    dismissDeleteDialog()
                }
            ),
            rightButton = DecisionDialogButtonContent(
                text = stringResource(id = R.string.value_yes_small),
                style = ButtonStyle.Contained,
                onClick = {
                    viewModel.deleteRecipient(it.recipientId)
                    dismissDeleteDialog()
                }
            )
        )
    }

    // 'Unpreferring' the recipient confirmation dialog
    recipientToUnPreferred?.let {
        // Confirming passes false to updateRecipientPreference, which removes the recipient from
        // favourites.
        DecisionDialog(
            text = stringResource(id = R.string.payment_recipients_set_unpreferred_text),
            leftButton = DecisionDialogButtonContent(
                text = stringResource(id = R.string.value_no_small),
                style = ButtonStyle.Outlined,
                onClick = dismissPreferredDialog
            ),
            rightButton = DecisionDialogButtonContent(
                text = stringResource(id = R.string.value_yes_small),
                style = ButtonStyle.Contained,
                onClick = {
                    viewModel.updateRecipientPreference(it, false)
                    dismissPreferredDialog()
                }
            )
        )
    }
}

// region All tab
@Composable
private fun RecipientsAllTabContent(
    data: Flow<PagingData<PaymentRecipient>>,
    bankCodes: Map<String, String>,
    preferences: Map<String, Boolean>,
    showInfoBox: Boolean,
    fullText: String?,
    onFullTextSearch: (String) -> Unit,
    onPreferenceChange: (String, Boolean) -> Unit,
    onEditClicked: (PaymentRecipient, Int) -> Unit,
    onDeleteClicked: (PaymentRecipient, Int) -> Unit,
    onHideInfoBox: () -> Unit,
    onNavigateToPayment: (PaymentRecipient) -> Unit
) {
    // This state belongs to the LazyColumn below. Its item indexes include the optional info box
    // and the search header, and the saved scroll index uses the same indexes.
    val listState = rememberLazyListState()

    // Collects the paging flow into LazyPagingItems. A change in load state or in items recomposes
    // this tab.
    val lazyRecipientList = data.collectAsLazyPagingItems()

    // True only while the first page or a refresh is loading. During that time the list rows are
    // left out and only the header items are shown.
    val isLoading = lazyRecipientList.loadState.refresh is LoadState.Loading

    // Counts as empty only when refresh has finished, append reports that no more pages exist, and
    // there are no items. A list still paging in therefore never counts as empty.
    val isEmpty =
        lazyRecipientList.loadState.refresh is LoadState.NotLoading && // Not loading the first page
                lazyRecipientList.loadState.append.endOfPaginationReached && // Reached the point where there is no more data to load
                lazyRecipientList.itemCount < 1 // List is empty

    // Seeded once from whether a search text already exists. Later changes to fullText do not
    // reset it, and the search header owns it after that.
    val isSearching = remember { mutableStateOf(!fullText.isNullOrEmpty()) }
    // One list, remembered for this tab's lifetime, handed to every SwipedListCellRb row so that
    // all rows share the same group of swipe states.
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }

    // Runs again on every load state change. For example, if the user tapped delete while
    // firstVisibleItemIndex was 12, the effect scrolls to 12 only after both refresh and append
    // are idle. It skips the scroll while either is still running.
    LaunchedEffect(key1 = lazyRecipientList.loadState, block = {
        val previousItemIndex = RecipientScreenData.selectedIndex
        // If previous index exists then scroll to it and reset the position info
        if (previousItemIndex > 0 && !lazyRecipientList.isRefreshing() && !lazyRecipientList.isAppending()) {
            // Scrolling before paging settles could target an index that is not loaded yet, which
            // is why the idle check comes first.
            listState.scrollToItem(previousItemIndex)
            // Resetting to 0 makes the restore happen once. Index 0 also means "nothing to
            // restore", because of the > 0 check.
            RecipientScreenData.selectedIndex = 0
        }
    })

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Holds the optional info box, the search header and, when not loading, the recipient
        // rows, all in one scroll container.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                bottom = UnifiedDesignSystemTheme.spaces.medium
            )
        ) {
            // The info box is the first item while the hint is visible, which shifts the index of
            // every later item by one.
            if (showInfoBox) item {
                AllTabInfoBox(onHideInfoBox = onHideInfoBox)
            }

            // Search header
            item {
                // SearchHeaderContent is built with the current empty, loading and search state,
                // then its composable member is called inside with(...). A null text from the
                // header is passed to the view model as an empty string.
                with(
                    SearchHeaderContent(
                        isEmpty = isEmpty,
                        isLoading = isLoading,
                        isSearchingState = isSearching,
                        fullText = fullText.orEmpty(),
                        onFullTextSearch = { onFullTextSearch(it.orEmpty()) }
                    )
                ) {
                    SearchHeaderContent()
                }
            }

            // List of items when not loading
            if (!isLoading) {
                // Rows are keyed by recipientId, so a row's swipe and remembered state follow the
                // recipient when pages reload. A null entry at an index is not yet loaded, and its
                // slot is left empty.
                items(
                    count = lazyRecipientList.itemCount,
                    key = lazyRecipientList.itemKey { it.recipientId },
                    contentType = lazyRecipientList.itemContentType { "recipient" }
                ) { index ->
                    lazyRecipientList[index]?.let { recipient ->
                        RecipientSwipeItem(
                            item = recipient,
                            isLast = index == (lazyRecipientList.itemCount - 1),
                            isPreferred = preferences[recipient.recipientId] ?: false,
                            bankName = bankCodes[recipient.account.bankCode] ?: "",
                            groupStates = groupStates,
                            onPreferenceChange = onPreferenceChange,
                            onEditClicked = onEditClicked,
                            onDeleteClicked = onDeleteClicked,
                            onNavigateToPayment = onNavigateToPayment,
                            listState = listState,
                        )
                    }
                }
            }
        }
    }
}
//endregion

// region Favourites tab
@Composable
private fun RecipientsFavouriteTabContent(
    favourites: SnapshotStateList<RecipientsFavouriteListItem>,
    loading: Boolean,
    bankCodes: Map<String, String>,
    showInfoBox: Boolean,
    viewModel: RecipientsListViewModel,
    showAllRecipients: () -> Unit,
    onPreferenceChange: (String, Boolean) -> Unit,
    onHideInfoBox: () -> Unit,
    onNavigateToPayment: (PaymentRecipient) -> Unit
) {
    // The empty state is shown only when loading has finished and no favourites exist. An empty
    // list during loading falls through to the spinner branch.
    if (favourites.isEmpty() && !loading) {
        // The button below switches to the All tab, where recipients can be marked as favourites.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            EmptyStateUDS(
                title = RichText(stringResource(id = R.string.payment_recipients_preferred_no_recipients)),
                description = RichText(stringResource(id = R.string.payment_recipients_preferred_no_recipients_text)),
            )
            ButtonSmallUDS(
                text = stringResource(R.string.payment_recipients_preferred_no_recipients_link),
                modifier = Modifier.padding(
                    top = UnifiedDesignSystemTheme.spaces.medium
                ),
                colors = ButtonSmallUDSDefaults.textColors(),
                onClick = showAllRecipients,
            )
        }
    } else {
        // Created before the loading check, so the drag state survives a switch between spinner
        // and list. While dragging, onMove reorders the list in the view model, canDragOver lets
        // the view model refuse a target, and onDragEnd reports the final from and to.
        val reorderableState =
            rememberReorderableLazyListState(
                onMove = { from, to ->
                    viewModel.moveFavourite(from, to)
                },
                onDragEnd = { from, to ->
                    viewModel.onRecipientMoved(from, to)
                },
                canDragOver = { draggedOver, _ ->
                    viewModel.canMoveItem(draggedOver)
                }
            )

        // While loading, only the spinner is shown and the list state is not attached to anything.
        if (loading) {
            loadingSpinnerItem()
        } else {
            // The reorderable modifier and the list state come from the same reorderableState, so
            // drag gestures and scrolling act on the same list.
            LazyColumn(
                modifier = Modifier.reorderable(reorderableState),
                state = reorderableState.listState,
                contentPadding = PaddingValues(
                    bottom = UnifiedDesignSystemTheme.spaces.medium
                )
            ) {
                // Keyed by itemKey so that dragged rows keep their identity while they move.
                // RecipientsFavouriteItemContent returns a function, which is called here with the
                // item scope and the index.
                itemsIndexed(
                    items = favourites,
                    key = { _, item -> item.itemKey }
                ) { index, _ ->
                    RecipientsFavouriteItemContent(
                        items = favourites,
                        state = reorderableState,
                        showInfoBox = showInfoBox,
                        onHideInfoBox = onHideInfoBox,
                        bankCodes = bankCodes,
                        favourites = favourites,
                        onNavigateToPayment = onNavigateToPayment,
                        onPreferenceChange = onPreferenceChange
                    )(this, index)
                }
            }
        }
    }
}
//endregion

//region Recipients list shared items

//region Recipient items
@Composable
internal fun RecipientSwipeItem(
    item: PaymentRecipient,
    isLast: Boolean,
    isPreferred: Boolean,
    bankName: String,
    groupStates: MutableList<SwipedListCellUDSState>,
    onPreferenceChange: (String, Boolean) -> Unit,
    onEditClicked: (PaymentRecipient, Int) -> Unit,
    onDeleteClicked: (PaymentRecipient, Int) -> Unit,
    onNavigateToPayment: (PaymentRecipient) -> Unit,
    listState: LazyListState,
) {
    // Seeded once from isPreferred; later isPreferred changes don't reset it.
    var preference by remember { mutableStateOf(isPreferred) }
    // Define action buttons
    val swipeButtonList = listOf(
        SwipedListCellButtonUDS(
            iconRes = R.drawable.ui_ic_edit,
            label = stringResource(R.string.payment_recipients_button_edit),
            contentDescription = "edit",
            onClick = { onEditClicked(item, listState.firstVisibleItemIndex) }
        ),
        SwipedListCellButtonUDS(
            iconRes = R.drawable.ui_ic_trash,
            label = stringResource(R.string.payment_recipients_button_delete),
            contentDescription = "delete",
            style = SwipedListCellButtonUDSStyle.SecondarySolid,
            onClick = { onDeleteClicked(item, listState.firstVisibleItemIndex) }
        ),
    )
    // Define swipe-able cell
    if (item.firstByLetter) {
        // The letter header is drawn above the first recipient of each starting letter, in the
        // same lazy item as that recipient's cell.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .lazyColumnShadowedItem(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header first letter
            ListSubHeaderUDS(
                title = item.firstLetter.toString(),
                size = ListSubHeaderSize.Medium,
            )
        }
    }

    // The swipe cell opens to reveal edit and delete. Both report listState.firstVisibleItemIndex,
    // the top of the viewport and not this row's index, so the scroll restore returns to the same
    // viewport position.
    SwipedListCellRb(
        modifier = Modifier.lazyColumnShadowedItem(isLast = isLast),
        endSwipeButtons = swipeButtonList,
        groupStates = groupStates,
        listCell = {
            // Info cell with preference action
            RecipientBaseItem(
                item = item,
                bankName = bankName,
                trailing = ListCellUDSDualHorizontalItem(
                    first = ListCellUDSTrailing.IconAction(
                        icon = painterResource(
                            id = if (isPreferred) R.drawable.ui_ic_heart_filled else R.drawable.ui_ic_heart_outlined
                        ),
                        contentDescription = "",
                        iconTint = UnifiedDesignSystemTheme.colors.iconAccent,
                        onClick = {
                            onPreferenceChange(item.recipientId, isPreferred)
                            preference = !isPreferred
                        }
                    ),
                    second = ListCellUDSTrailing.Picker()
                ),
                onNavigateToPayment = onNavigateToPayment
            )
        }
    )
}

/**
 * Cell content shared by the list rows. Tapping the cell goes to the payment flow for this
 * recipient, and the trailing content comes from the caller.
 */
@Composable
internal fun RecipientBaseItem(
    modifier: Modifier = Modifier,
    item: PaymentRecipient,
    bankName: String,
    trailing: ListCellUDSTrailing,
    showDivider: Boolean = true,
    onNavigateToPayment: (PaymentRecipient) -> Unit,
) {
    // When the recipient has no name, this value can equal the formatted account number. The label
    // logic below checks for that case.
    val name = item.nameOrDefaultOrAccountNumber
    // Formatted account number, compared with name above.
    val formattedAccount = item.account.formattedAccount

    // The caption set is chosen in this order. If the name equals the account, the label is the
    // name and the bank. If the bank name is empty, which happens when the bank code had no match,
    // it is the name and the account. Otherwise it is all three. The avatar shows the merchant
    // logo if there is one, and the person icon only when the recipient has no initial.
    ListCellUDSLocalized(
        label = when {
            // Don't display account number when missing name
            name == formattedAccount ->
                RecipientLabelCaptions(name, bankName)
            // Don't display bank name when missing
            bankName.isNullOrEmpty() ->
                RecipientLabelCaptions(name, formattedAccount)

            else -> RecipientLabelCaptions(name, formattedAccount, bankName)
        },
        modifier = modifier
            // Background color
            .background(UnifiedDesignSystemTheme.colors.surfaceBackground),
        showDivider = showDivider,
        leading = ListCellUDSLeading.Avatar(
            contentDescription = null,
            initials = item.initial,
            painter = item.merchant?.logoUrl?.let { rememberCachedImagePainter(model = it) },
            imageResourceId = R.drawable.ui_ic_man_outlined.takeIf { item.initial.isNullOrEmpty() },
            style = AvatarStyle.InfoSurface
        ),
        trailing = trailing,
        onListCellClick = { onNavigateToPayment(item) },
    )
}
//endregion

//endregion

@Composable
private fun containedCellStyle() = ContainedCellUDSDefaults.warningStyle(
    containerColor = UnifiedDesignSystemTheme.colors.infoBackground,
    borderColor = UnifiedDesignSystemTheme.colors.infoBackground,
    iconColor = UnifiedDesignSystemTheme.colors.infoIcon
)

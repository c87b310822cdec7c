/*
 * Renders the batch payment screen for one account, with a normal list view, a multi-select view
 * and the result screens shown after a deletion. The public entry point reads LiveData from
 * BatchPaymentViewModel and shows exactly one of four views, in this priority: delete error,
 * delete success, selection mode, then the normal list. Batches of type TO_SIGN_BY_ME arrive as a
 * plain list, while TO_SIGN_BY_OTHERS batches arrive as a Paging flow that each child view
 * collects itself. Sign and delete actions write the chosen action and batch ids into the shared
 * AccountPaymentsScreenData holder before navigating to the certification route. Amount rows
 * likewise store a batch id and currency there before they open the detail route.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.payment.batchpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.tables.widget.SelectableWidgetUDS
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ButtonData
import com.evnorix.rbcz.composable.common.components.ButtonSmallStack
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetTitle
import com.evnorix.rbcz.composable.common.screen.ErrorDoneScreen
import com.evnorix.rbcz.composable.common.screen.SuccessDoneScreen
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.OnLifecycleEvent
import com.evnorix.rbcz.composable.utils.navigateToScreen
import com.evnorix.rbcz.data.mch.model.BankAccountCurrencyFolder
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BatchPayment
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.toggleBottomSheet
import cz.rb.app.smartphonebanking.R
import kotlinx.coroutines.flow.Flow
import strings.StringLookup

/**
 * Shows list of batch payments.
 */
@Composable
fun BatchPaymentListScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BatchPaymentViewModel = hiltViewModel()
) {
    // Defaults to true, so the scaffold shows its loading state until the view model emits its
    // first value.
    val isLoading by viewModel.loading.observeAsState(true)
    val account = viewModel.account
    val accountNumber = viewModel.accountNumber
    val currency by viewModel.currency.observeAsState()
    val currencyFolders = viewModel.currencyFolders
    val availableBalance by viewModel.availableBalance.observeAsState("")
    // Until the LiveData emits, the list starts empty, so the "for my signature" section stays
    // hidden rather than showing stale rows.
    val batches by viewModel.toSignByMeData.observeAsState(emptyList())
    // Only the Flow is taken here; each child view collects it into lazy paging items on its own.
    val batchesPaging = viewModel.toSignByOthersData
    // Both deletion result flags default to false, so the list is shown until the view model
    // reports an outcome.
    val isSuccess by viewModel.deleteSuccess.observeAsState(false)
    val isFailure by viewModel.deleteError.observeAsState(false)
    val isSelectionMode by viewModel.selectionMode.observeAsState(false)
    // Chooses which of the two lists the selection view shows, and whether its footer offers
    // signing.
    val batchType by viewModel.selectionBatchType.observeAsState(BatchPaymentViewModel.BatchType.TO_SIGN_BY_ME)
    val selectedBatchCount by viewModel.selectedCount.observeAsState(0)

    // Runs on every lifecycle event but acts only on ON_START, which fires again when the user
    // returns from another destination.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_START) {
            // Clears the shared flag before refreshing, so one setting of the flag causes exactly
            // one refresh, however many times ON_START fires.
            if (AccountPaymentsScreenData.thirdFlag) {
                AccountPaymentsScreenData.thirdFlag = false
                viewModel.refresh()
            }
        }
    }

    // The order of these checks matters: if failure and success were both true, the error screen
    // would win, and either result screen hides the selection mode and the list.
    if (isFailure) {
        // The close button only calls refresh; whether the result flags reset is decided by the
        // view model.
        ShowErrorScreen(isDarkMode) {
            viewModel.refresh()
        }
    } else if (isSuccess) {
        ShowSuccessScreen(isDarkMode) {
            viewModel.refresh()
        }
    } else if (isSelectionMode) {
        // Selection mode replaces the whole list screen and uses the selection callbacks, which
        // read and change selection state held in the view model.
        BatchSelectionScreen(
            navController,
            account = account,
            accountNumber = accountNumber,
            availableBalance = availableBalance,
            selectionBatchType = batchType,
            toSignByMeData = batches,
            toSignByOthersData = batchesPaging,
            selectedCount = selectedBatchCount,
            onCancelSelection = {
                viewModel.onCancelSelection()
            },
            onSelectionChange = { batch ->
                viewModel.onSelectionChange(batch)
            },
            isSelectedBatch = { viewModel.isSelectedBatch(it) },
            onDetailNavigate = {
                navigateToScreen(navController, NavigationScreen.BatchPaymentDetail)
            },
            onCertificationNavigate = { action ->
                if (action == BatchCertificationAction.BATCH_DELETE && viewModel.isDirectDeleteAllowed()) {
                    // A delete that the view model allows directly runs at once with the current
                    // selection and skips the certification route; its outcome then comes back
                    // through deleteSuccess or deleteError.
                    viewModel.deleteBatches(viewModel.selectedBatchIds)
                } else {
                    // The action and ids must be written to the shared holder before navigating,
                    // because the certification route is reached with no arguments of its own.
                    certifyBatches(action, viewModel.selectedBatchIds)
                    navigateToScreen(navController, NavigationScreen.BatchPaymentCertification)
                }
            }
        )
    } else {
        // This call resolves to the private overload below, picked by its parameter list, not to
        // this function itself.
        BatchPaymentListScreen(
            navController,
            isLoading,
            batches,
            batchesPaging,
            account,
            accountNumber,
            availableBalance,
            currency,
            currencyFolders,
            onCurrencySelected = { selectedCurrency ->
                viewModel.setCurrency(selectedCurrency)
            },
            onBatchDelete = {
                viewModel.onBatchDelete(it)
            },
            onCertificationNavigate = {
                navigateToScreen(navController, NavigationScreen.BatchPaymentCertification)
            },
            onDetailNavigate = {
                navigateToScreen(navController, NavigationScreen.BatchPaymentDetail)
            },
            onSelectionMore = { type ->
                viewModel.onSelectionMode(type)
            })
    }
}

/**
 * Normal list view: a TO_SIGN_BY_ME section from the plain list, a TO_SIGN_BY_OTHERS section from
 * the paged flow, and a currency picker in a bottom sheet.
 */
@Composable
private fun BatchPaymentListScreen(
    navController: NavHostController,
    loading: Boolean,
    toSignByMeData: List<BatchPayment>,
    toSignByOthersData: Flow<PagingData<BatchPayment>>,
    account: BankAccountWithCurrency,
    accountNumber: String,
    availableBalance: String,
    currency: String?,
    currencyFolders: List<BankAccountCurrencyFolder>,
    onCurrencySelected: (String) -> Unit,
    onBatchDelete: (Long) -> Unit,
    onCertificationNavigate: () -> Unit,
    onDetailNavigate: () -> Unit,
    onSelectionMore: (BatchPaymentViewModel.BatchType) -> Unit
) {
    // Collecting here ties the paged data to this composition; rows load as the LazyColumn asks
    // for indices.
    val othersData = toSignByOthersData.collectAsLazyPagingItems()
    val loadState = othersData.loadState
    // The others section counts as empty only when all three hold: refresh has finished, the
    // append end has been reached, and there are no items. For example, during the first load
    // refresh is Loading, so the section is not yet treated as empty.
    val isOthersEmpty = (loadState.source.refresh is LoadState.NotLoading
            && loadState.append.endOfPaginationReached
            && othersData.itemCount < 1)
    // The list body is hidden only when both sections are empty.
    val isEmpty = toSignByMeData.isEmpty() && isOthersEmpty

    // Tracks only append loading, that is, more pages at the end. The initial load is covered by
    // the scaffold's loading flag.
    val isLoading = loadState.append is LoadState.Loading

    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden and opens only through toggleBottomSheet.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.batch_payments_title),
        rightAction = if (currency != null) {
            BarAction.TextBarAction(
                text = currency
            ) {
                // With one currency folder or none, tapping the action does nothing, because there
                // is nothing to switch to.
                if (currencyFolders.size > 1) {
                    bottomSheetScaffoldState.toggleBottomSheet(coroutineScope)
                }
            }
        } else null,
        loading = loading,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                CurrencyBottomSheet(
                    currencyFolders,
                    currency,
                    account.account.accountMainCurrencyCode,
                    doCurrencyChange = {
                        onCurrencySelected(it.currencyCode)
                        bottomSheetScaffoldState.toggleBottomSheet(coroutineScope)
                    }
                )
            },
            header = {
                CurrencyBottomSheetTitle(
                    navController,
                    true,
                    account.account.id,
                    onDismiss = {
                        bottomSheetScaffoldState.toggleBottomSheet(coroutineScope)
                    }
                )
            },
            scaffoldState = bottomSheetScaffoldState
        ),
        content = { _ ->
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(UnifiedDesignSystemTheme.colors.background)
            ) {
                // When both sections are empty, the LazyColumn renders no items at all, not even
                // the append spinner.
                if (!isEmpty) {
                    // Each section shows its header, with its select-more button, only when that
                    // section has rows.
                    if (toSignByMeData.isNotEmpty()) {
                        item {
                            BatchItemsListHeader(
                                stringResource(R.string.batch_payments_label_for_my_signature),
                                ListSubHeaderUDSTrailing.Button(stringResource(R.string.batch_payments_select_more), onClick = {
                                    onSelectionMore(BatchPaymentViewModel.BatchType.TO_SIGN_BY_ME)
                                })
                            )
                        }
                        // Lazy keys must be unique within the list. The key joins a looked-up
                        // prefix, the batch name and the batch id, and a null name becomes the
                        // text "null".
                        items(toSignByMeData, key = { batchPaymentLabel(it) }) { batchPayment ->
                            BatchPaymentItem(
                                batchPayment,
                                account.account.name,
                                accountNumber,
                                availableBalance,
                                true,
                                onCertificationNavigate,
                                onDetailNavigate,
                                onBatchDelete
                            )
                        }
                    }
                    // The others header hides only when isOthersEmpty holds, so it already shows
                    // while that list is still loading.
                    if (!isOthersEmpty) {
                        item {
                            BatchItemsListHeader(
                                stringResource(R.string.batch_payments_label_for_signature),
                                ListSubHeaderUDSTrailing.Button(stringResource(R.string.batch_payments_select_more), onClick = {
                                    onSelectionMore(BatchPaymentViewModel.BatchType.TO_SIGN_BY_OTHERS)
                                })
                            )
                        }
                        // Paging can return null for a slot that is not loaded yet, and such slots
                        // render nothing. Reading an index also tells paging which rows are
                        // needed.
                        items(othersData.itemCount) { index ->
                            othersData[index]?.let { batchPayment ->
                                BatchPaymentItem(
                                    batchPayment,
                                    account.account.name,
                                    accountNumber,
                                    availableBalance,
                                    false,
                                    onCertificationNavigate,
                                    onDetailNavigate,
                                    onBatchDelete
                                )
                            }
                        }
                    }
                    // The spinner is added as the last item, after both sections, while another
                    // page is appending.
                    if (isLoading) {
                        item {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
private fun BatchPaymentItemPreview() {
    // Preview of one signable card, built from the single-amount sample batch.
    UnifiedDesignSystemTheme {
        BatchPaymentItem(
            samplePayment(0),
            "Account",
            "1234567890/0000",
            "10 000,00 CZK",
            true,
            {},
            {},
            {}
        )
    }
}

@Preview
@Composable
private fun BatchPaymentItemListPreview() {
    UnifiedDesignSystemTheme {
        Column {
            // The first card shows the sign button, and the second, with two amounts, hides it as
            // a TO_SIGN_BY_OTHERS card would.
            BatchPaymentItem(
                samplePayment(0),
                "Account",
                "1234567890/0000",
                "10 000,00 CZK",
                true,
                {},
                {},
                {}
            )
            BatchPaymentItem(
                samplePayment(1),
                "Account",
                "1234567890/0000",
                "10 000,00 CZK",
                false,
                {},
                {},
                {}
            )
        }
    }
}

@Preview
@Composable
private fun SelectableBatchPaymentItemPreview() {
    UnifiedDesignSystemTheme {
        // Selectable card preview that is never selected, because the predicate always returns
        // false.
        BatchPaymentSelectItem(
            samplePayment(1),
            "Account",
            "1234567890/0000",
            "10 000,00 CZK",
            { false },
            {},
            {}
        )
    }
}

/* #################################### Selection ##########################*/

@Composable
private fun BatchSelectionScreen(
    navController: NavHostController,
    account: BankAccountWithCurrency,
    accountNumber: String,
    availableBalance: String,
    selectionBatchType: BatchPaymentViewModel.BatchType,
    toSignByMeData: List<BatchPayment>,
    toSignByOthersData: Flow<PagingData<BatchPayment>>,
    selectedCount: Int,
    onCancelSelection: () -> Unit,
    onSelectionChange: (BatchPayment) -> Unit,
    isSelectedBatch: (BatchPayment) -> Boolean,
    onDetailNavigate: () -> Unit,
    onCertificationNavigate: (BatchCertificationAction) -> Unit
) {
    // Collected even when the TO_SIGN_BY_ME list is shown, since the flow is always passed in.
    val othersData = toSignByOthersData.collectAsLazyPagingItems()
    // The header repeats the title of the section being selected from.
    val headerTitle = stringResource(
        if (selectionBatchType == BatchPaymentViewModel.BatchType.TO_SIGN_BY_ME)
            R.string.batch_payments_label_for_my_signature
        else
            R.string.batch_payments_label_for_signature
    )
    // Selection view: a header with a cancel button, one selectable list chosen by
    // selectionBatchType, and footer buttons that report the chosen certification action back to
    // the caller.
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.batch_payments_title),
        // Buttons on the bottom
        footer = {
            val countText = if (selectedCount == 0) "" else " ($selectedCount)"
            if (selectionBatchType == BatchPaymentViewModel.BatchType.TO_SIGN_BY_ME) {
                // The sign and cancel buttons share a count suffix: 3 selected gives " (3)" after
                // each label. With none selected the suffix is empty and both buttons are
                // disabled.
                ButtonStack(
                    orientation = ButtonStackOrientation.Horizontal,
                    content = ButtonStackUDSContent(
                        label = stringResource(R.string.batch_payments_button_sign) + countText,
                        state = if (selectedCount == 0) ButtonState.Disabled else ButtonState.Default,
                        onClick = {
                            onCertificationNavigate(BatchCertificationAction.BATCH_SIGN)
                        }
                    ),
                    secondContent = ButtonStackUDSContent(
                        label = stringResource(R.string.batch_payments_button_cancel) + countText,
                        state = if (selectedCount == 0) ButtonState.Disabled else ButtonState.Default,
                        onClick = {
                            onCertificationNavigate(BatchCertificationAction.BATCH_DELETE)
                        }
                    )
                )
            } else {
                // Batches for others' signature offer only the delete action, as a single outlined
                // button.
                ButtonStack(
                    content = ButtonStackUDSContent(
                        label = stringResource(R.string.batch_payments_button_cancel) + countText,
                        state = if (selectedCount == 0) ButtonState.Disabled else ButtonState.Default,
                        style = ButtonStyle.Outlined,
                        onClick = {
                            onCertificationNavigate(BatchCertificationAction.BATCH_DELETE)
                        }
                    )
                )
            }
        },
        content = { _ ->
            LazyColumn(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(UnifiedDesignSystemTheme.colors.background)
            ) {
                // This cancel button leaves selection mode through the view model; it is separate
                // from the footer's delete button.
                item {
                    BatchItemsListHeader(
                        headerTitle,
                        ListSubHeaderUDSTrailing.Button(stringResource(R.string.button_cancel), onClick = onCancelSelection)
                    )
                }
                // Only one list is shown at a time; the other type's batches are not selectable in
                // the same pass.
                if (selectionBatchType == BatchPaymentViewModel.BatchType.TO_SIGN_BY_ME) {
                    items(toSignByMeData, key = { batchPaymentLabel(it) }) { batchPayment ->
                        BatchPaymentSelectItem(
                            batchPayment,
                            account.account.name,
                            accountNumber,
                            availableBalance,
                            isSelectedBatch,
                            onSelectionChange,
                            onDetailNavigate
                        )
                    }
                } else {
                    // Null placeholders from paging render nothing, as in the normal list.
                    items(othersData.itemCount) { index ->
                        othersData[index]?.let { batchPayment ->
                            BatchPaymentSelectItem(
                                batchPayment,
                                account.account.name,
                                accountNumber,
                                availableBalance,
                                isSelectedBatch,
                                onSelectionChange,
                                onDetailNavigate
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * Section header with a large sub-header style; the trailing action is optional and defaults to
 * none.
 */
@Composable
internal fun BatchItemsListHeader(headerText: String, actionButton: ListSubHeaderUDSTrailing? = null) {
    ListSubHeaderUDS(
        title = headerText,
        size = ListSubHeaderSize.Large,
        trailing = actionButton
    )
}

/**
 * Card for selection mode: tapping it toggles selection through the callback, and its amount rows
 * are not clickable.
 */
@Composable
internal fun BatchPaymentSelectItem(
    batchPayment: BatchPayment,
    accountName: String,
    accountNumber: String,
    availableBalance: String,
    isSelectedBatch: (BatchPayment) -> Boolean,
    onSelectionChange: (BatchPayment) -> Unit,
    onDetailNavigate: () -> Unit
) {
    // The selected state is read fresh on each composition from the predicate, so the card
    // reflects the view model's current selection. A null batch name shows as an empty title.
    Card(
        title = batchPayment.batchName ?: "",
        selectable = true,
        selected = isSelectedBatch(batchPayment),
        onSelectionChange = {
            onSelectionChange(batchPayment)
        }
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passing false removes the picker and click handling from amount rows, so a tap on
            // the card selects it and does not open details.
            PaymentsContent(
                batchPayment,
                accountName,
                accountNumber,
                availableBalance,
                false,
                onDetailNavigate
            )
        }
    }
}

// Single batch item with sign and cancel buttons
@Composable
internal fun BatchPaymentItem(
    batchPayment: BatchPayment,
    accountName: String,
    accountNumber: String,
    availableBalance: String,
    showPrimaryButton: Boolean,
    onCertificationNavigate: () -> Unit,
    onDetailNavigate: () -> Unit,
    onBatchDelete: (Long) -> Unit
) {
    // Plain, non-selectable card for the normal list.
    Card(
        title = batchPayment.batchName ?: ""
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Amount rows here are clickable and open the detail route for their currency.
            PaymentsContent(
                batchPayment,
                accountName,
                accountNumber,
                availableBalance,
                true,
                onDetailNavigate
            )
            // The sign button exists only when showPrimaryButton is true: the list passes true for
            // TO_SIGN_BY_ME batches and false for TO_SIGN_BY_OTHERS ones.
            val primaryButton = if (showPrimaryButton) ButtonData(
                label = stringResource(R.string.batch_payments_button_sign),
                onClick = {
                    certifyBatch(BatchCertificationAction.BATCH_SIGN, batchPayment.batchId)
                    onCertificationNavigate()
                }
            ) else null
            // The delete button always shows, and it is built as the secondary button of the small
            // stack.
            ButtonSmallStack(
                primaryButton = primaryButton,
                secondaryButton = ButtonData(
                    label = stringResource(R.string.batch_payments_button_cancel),
                    onClick = {
                        // A batch without payments is deleted right away
                        if (batchPayment.chargedAmounts.isEmpty()) {
                            onBatchDelete(batchPayment.batchId)
                        } else {
                            // A batch that has payments goes through certification. The single id
                            // is written to the shared holder first, then the route is opened.
                            certifyBatch(BatchCertificationAction.BATCH_DELETE, batchPayment.batchId)
                            onCertificationNavigate()
                        }
                    }
                )
            )
        }
    }
}

/* #################################### Common Child Composables ##########################*/
@Composable
private fun Card(
    title: String,
    selectable: Boolean = false,
    selected: Boolean = false,
    onSelectionChange: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Picks the selectable widget only when asked. The selected and onSelectionChange values are
    // used only on that path.
    if (selectable) {
        SelectableWidgetUDS(
            title = title,
            subtitle = null,
            elevated = false,
            isSelected = selected,
            clickable = true,
            onSelectionChange = onSelectionChange,
            content = content
        )
    } else {
        // The non-selectable path ignores the selection parameters entirely.
        WidgetUDS(
            title = title,
            subtitle = null,
            style = WidgetStyle.Default,
            content = { content() }
        )
    }
}

/**
 * Shared card body: a first row with the account and its balance, then one row per charged amount,
 * each labelled with its payment count.
 */
@Composable
private fun PaymentsContent(
    batchPayment: BatchPayment,
    accountName: String,
    accountNumber: String,
    availableBalance: String,
    isPaymentClickable: Boolean,
    onDetailNavigate: () -> Unit
) {
    // The account row always has a divider, which separates it from the amount rows.
    ListCellUDS(
        ListCellUDSLabel.LabelCaption(accountName, accountNumber),
        trailing = ListCellUDSTrailing.Label(availableBalance),
        showDivider = true
    )

    // Null amounts are skipped, and the index counts only the remaining entries.
    batchPayment.chargedAmounts.filterNotNull().forEachIndexed { index, chargedAmount ->
        val lastIndex = index + 1
        // The amount is formatted together with its own currency, so each row can show a different
        // currency.
        val amountLabel = ListCellUDSTrailing.Label(
            FormattingUtils.formatAmount(chargedAmount.amount, chargedAmount.currencyId)
        )
        ListCellUDS(
            ListCellUDSLabel.Label(getPaymentsQuantityString(chargedAmount.numberOfPayments)),
            trailing = if (isPaymentClickable) {
                // Clickable rows add a picker marker next to the amount as a visual cue;
                // non-clickable rows show only the amount label.
                ListCellUDSDualHorizontalItem(amountLabel, ListCellUDSTrailing.Picker())
            } else {
                amountLabel
            },
            showDivider = lastIndex < batchPayment.chargedAmounts.size,
            onClick = if (!isPaymentClickable) null else {
                {
                    // Stores the batch id and this row's currency in the shared holder before
                    // navigating. A row with a null currency uses a looked-up default string
                    // instead.
                    AccountPaymentsScreenData.batchPaymentDetail =
                        AccountPaymentsScreenData.BatchPaymentDetailData(
                            batchPayment.batchId,
                            chargedAmount.currencyId ?: StringLookup.get(975)
                        )
                    // Navigation happens only after the holder is set, because the route itself
                    // carries no arguments.
                    onDetailNavigate()
                }
            }
        )
    }
}

@Composable
private fun ShowErrorScreen(
    isDarkMode: Boolean,
    onButtonClick: () -> Unit
) {
    // Failure view for a direct deletion; its close button calls the action the caller passed in.
    ErrorDoneScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.batch_payments_title),
        message = stringResource(R.string.batch_payments_delete_result_label_NOK),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = { onButtonClick() }
    )
}

@Composable
private fun ShowSuccessScreen(
    isDarkMode: Boolean,
    onButtonClick: () -> Unit
) {
    // Success view for a direct deletion, with the same close behaviour as the failure view.
    SuccessDoneScreen(
        isDarkMode = isDarkMode,
        title = stringResource(R.string.batch_payments_title),
        message = stringResource(R.string.batch_payments_delete_result_label_OK),
        buttonText = stringResource(R.string.certification_button_close),
        onButtonClick = { onButtonClick() }
    )
}

@Composable
private fun getPaymentsQuantityString(quantity: Long): String {
    // Picks one of three labels by count: exactly 1 uses the singular label, and more than 4 uses
    // the payments_2 label. Anything else, including 0, 2 to 4 and negatives, uses the payments
    // label. For example, 3 gives "3 " followed by the payments label.
    return if (quantity == 1L) {
        "$quantity ${stringResource(R.string.batch_payments_label_payment)}"
    } else if (quantity > 4) {
        "$quantity ${stringResource(R.string.batch_payments_label_payments_2)}"
    } else {
        "$quantity ${stringResource(R.string.batch_payments_label_payments)}"
    }
}

internal fun batchPaymentLabel(payment: BatchPayment): String {
    // The parts are joined with no separator between prefix and name, and "_" before the id. A
    // batch named "A" with id 5 ends with "A_5".
    return StringLookup.get(2217) + payment.batchName + "_" + payment.batchId
}

internal fun samplePayment(version: Int): BatchPayment {
    // Version 1 gives a batch with two CZK amounts, and any other version gives one amount. Both
    // samples use batchId 1, so they must not share one keyed list.
    return if (version == 1) {
        BatchPayment().apply {
            batchId = 1L
            batchName = "Hromadna platba - import"
            // Two amount rows let previews show the divider between rows.
            chargedAmounts = arrayOf(
                ChargedAmounts().apply {
                    amount = 46.toBigDecimal()
                    numberOfPayments = 2
                    currencyId = "CZK"
                },
                ChargedAmounts().apply {
                    amount = 10_500.toBigDecimal()
                    numberOfPayments = 3
                    currencyId = "CZK"
                }
            )
        }
    } else {
        BatchPayment().apply {
            batchId = 1L
            batchName = "Hromadna platba - manualni"
            // A single amount row, so that row has no divider below it.
            chargedAmounts = arrayOf(
                ChargedAmounts().apply {
                    amount = 46.toBigDecimal()
                    numberOfPayments = 2
                    currencyId = "CZK"
                }
            )
        }
    }
}

/**
 * Wraps one id in a one-element array, so single and multi-batch actions fill the holder the same
 * way.
 */
internal fun certifyBatch(action: BatchCertificationAction, batchId: Long) {
    val batchIds: Array<Long> = arrayOf(batchId)
    certifyBatches(action, batchIds)
}

private fun certifyBatches(action: BatchCertificationAction, batchIds: Array<Long>) {
    // Replaces any earlier certification request in the shared holder. Callers write this before
    // they navigate to the certification route.
    AccountPaymentsScreenData.batchPaymentCertification =
        AccountPaymentsScreenData.BatchPaymentCertificationData(batchIds, action)
}

/*
 * Renders the detail tab of an account screen, choosing between a current-account layout and a
 * savings-account layout. The entry composable observes LiveData from AccountDetailViewModel,
 * picks the loading flag that matches the account kind, and shows a spinner until that flag clears
 * and the screen is not paused. Content then branches on isSavingAccount to one of two item
 * builders. Each builder lays out HeaderWidget sections of list cells whose click handlers are
 * built from the NavHostController, the account and callbacks passed down from the entry
 * composable. Cells that need account.id, a linked account or termination rights appear only when
 * those are present.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.NicknameListCell
import com.evnorix.rbcz.composable.common.components.ProductBanner
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.utils.initLifecycleEventObserver
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.util.Formatter
import cz.rb.app.smartphonebanking.R

/**
 * Entry point: gathers view-model state, starts the saving-account loading flags once, tracks
 * pause and resume, and decides between the spinner and the full item list.
 */
@Composable
fun AccountDetailDetailScreen(
    controller: NavHostController,
    bankAccount: BankAccountWithCurrency,
    onShowAccountPriceProgram: () -> Unit,
    transactionsSummarySwitcher: TransactionsSummarySwitcherData,
    viewModel: AccountDetailViewModel,
    isDarkMode: Boolean,
    onCopiedToClipboard: () -> Unit
) {
    // Each observeAsState turns a LiveData into Compose state, so any new value recomposes this
    // screen; the initial values apply only until the LiveData has emitted.
    val paymentOverview by viewModel.paymentOverview.observeAsState()
    val banner by viewModel.productBanner.observeAsState()
    // The initial value true means a current account opens on the spinner until the view model
    // emits; saving accounts use the flag below, which starts at false.
    val isAccountLoading by viewModel.isAccountLoading.observeAsState(true)
    val isSavingAccountLoading by viewModel.isSavingAccountLoading.observeAsState(false)
    val canTerminateAccount by viewModel.canTerminateAccount.observeAsState(false)
    // Read as a plain property, not observed, so a later change here does not by itself trigger
    // recomposition.
    val isBusinessBanking = viewModel.isBusinessBanking
    val isPnmEnabled = viewModel.isPnmEnabled()
    // Only the first linked account is used; an empty list or a list not yet loaded both give
    // null, and then no linked-account cell is drawn.
    val linkedAccount = viewModel.linkedAccounts.observeAsState().value?.firstOrNull()
    val actualPriceProgramName by viewModel.actualPriceProgramName.observeAsState()
    // Wrapped in a lambda so the terminate actions further down can call back into the view model
    // without holding a reference to it.
    val onTerminateAccount: () -> Unit = {
        viewModel.terminateAccount()
    }
    // Example: a saving account with isSavingAccountLoading false and isAccountLoading true still
    // shows its content, because only the flag for its own kind counts.
    val isLoading = if (bankAccount.isSavingAccount()) isSavingAccountLoading else isAccountLoading
    // Set while the screen is paused so the spinner is shown until it resumes
    var returnLoading by rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. A later change to bankAccount would not run it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.setSavingAccount(bankAccount.isSavingAccount())
        // For saving accounts both loading flags are raised up front, so the spinner shows until
        // the view model clears them once its data has loaded.
        if (bankAccount.isSavingAccount()) {
            viewModel.setSavingAccountLoading(true)
            viewModel.setLinkedAccountsLoading(true)
        }
    }

    // Only pause and resume change returnLoading; every other lifecycle event leaves it as it is.
    initLifecycleEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> returnLoading = true
            Lifecycle.Event.ON_RESUME -> returnLoading = false
            else -> {}
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Content appears only when the selected loading flag is false and the screen is not in
        // its paused state; if either is true, the spinner is drawn instead.
        if (isLoading!!.not() && returnLoading.not()) {
            // Every value the two layouts need is passed down from here, so the item builders read
            // nothing from the view model directly.
            Content(
                bankAccount = bankAccount,
                linkedAccount = linkedAccount,
                isBusinessBanking = isBusinessBanking!!,
                isPnmEnabled = isPnmEnabled,
                controller = controller,
                showAccountPriceProgram = onShowAccountPriceProgram,
                transactionsSummarySwitcher = transactionsSummarySwitcher,
                payments = paymentOverview,
                actualPriceProgramName = actualPriceProgramName,
                canTerminateAccount = canTerminateAccount!!,
                onTerminateAccount = onTerminateAccount,
                productBanner = banner,
                isDarkMode = isDarkMode,
                onBannerClick = { item -> viewModel.onBannerClick(item) },
                onBannerDisplay = { item -> viewModel.onBannerDisplay(item) },
                onCopiedToClipboard = onCopiedToClipboard
            )
        } else {
            // Shown while the data is loading and also while the screen is paused.
            loadingSpinnerItem()
        }
    }
}

/**
 * Dispatches on the account kind. The current-account branch receives no linked account, payments
 * or banner. The savings branch receives no price program, summary switcher or price-program
 * callback, so those values have no effect there.
 */
@Composable
private fun Content(
    bankAccount: BankAccountWithCurrency,
    linkedAccount: LinkedAccountState?,
    isBusinessBanking: Boolean,
    isPnmEnabled: Boolean,
    controller: NavHostController,
    showAccountPriceProgram: () -> Unit,
    transactionsSummarySwitcher: TransactionsSummarySwitcherData,
    payments: PaymentOverview?,
    actualPriceProgramName: String?,
    canTerminateAccount: Boolean,
    onTerminateAccount: () -> Unit,
    productBanner: BannerItem?,
    isDarkMode: Boolean,
    onBannerClick: (BannerItem) -> Unit,
    onBannerDisplay: ((BannerItem) -> Unit)? = null,
    onCopiedToClipboard: () -> Unit
) {
    if (bankAccount.isSavingAccount()) {
        SavingAccountDetailItems(
            bankAccount = bankAccount,
            linkedAccount = linkedAccount,
            isPnmEnabled = isPnmEnabled,
            isBusinessBanking = isBusinessBanking,
            controller = controller,
            canTerminateAccount = canTerminateAccount,
            payments = payments,
            onTerminateAccount = onTerminateAccount,
            productBanner = productBanner,
            isDarkMode = isDarkMode,
            onBannerClick = onBannerClick,
            onBannerDisplay = onBannerDisplay,
            onCopiedToClipboard = onCopiedToClipboard
        )
    } else {
        CurrentAccountDetailItems(
            bankAccount = bankAccount,
            isBusinessBanking = isBusinessBanking,
            isPnmEnabled = isPnmEnabled,
            actualPriceProgramName = actualPriceProgramName,
            transactionsSummarySwitcher = transactionsSummarySwitcher,
            controller = controller,
            canTerminateAccount = canTerminateAccount,
            showAccountPriceProgram = showAccountPriceProgram,
            onCopiedToClipboard = onCopiedToClipboard,
            onTerminateAccount = onTerminateAccount
        )
    }
}

/**
 * Builds two sections, details and settings. Several cells depend on account.id, and all of them
 * are skipped when it is null.
 */
@Composable
private fun CurrentAccountDetailItems(
    bankAccount: BankAccountWithCurrency,
    isBusinessBanking: Boolean,
    isPnmEnabled: Boolean,
    actualPriceProgramName: String?,
    transactionsSummarySwitcher: TransactionsSummarySwitcherData,
    controller: NavHostController,
    canTerminateAccount: Boolean,
    showAccountPriceProgram: () -> Unit,
    onCopiedToClipboard: () -> Unit,
    onTerminateAccount: () -> Unit
) {
    // Details section: statistics, statements, confirmations, IBAN, SWIFT and, when an id exists,
    // the more-detail link.
    HeaderWidget(
        title = stringResource(id = R.string.account_detail_label_details),
        subtitle = null,
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The statistics link is offered to retail users only; business banking starts
            // directly with statements.
            if (!isBusinessBanking) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_statistics)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = CurrentAccountStatisticsAction(bankAccount, controller)
                )
            }
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_statements)),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = CurrentAccountStatementsAction(bankAccount, controller)
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_confirmations)),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = bankAccount.account.id != null,
                onListCellClick = CurrentAccountDatePickerAction(bankAccount, controller)
            )
            // Read once and shared by the IBAN and SWIFT copy actions, which also call
            // onCopiedToClipboard after copying.
            val clipboardManager = LocalClipboardManager.current
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_button_iban)),
                trailing = ListCellUDSTrailing.Pill(Formatter.chunkAndJoin(bankAccount.account.iban).orEmpty()),
                showDivider = true,
                onListCellClick = CurrentAccountCopyIbanAction(clipboardManager, bankAccount, onCopiedToClipboard)
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_button_swift)),
                trailing = ListCellUDSTrailing.Pill(bankAccount.account.swift),
                showDivider = true,
                onListCellClick = CurrentAccountCopySwiftAction(clipboardManager, bankAccount, onCopiedToClipboard)
            )
            // The more-detail link needs the account id, which is passed on as it to the action.
            bankAccount.account.id?.let {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_account_detail)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = false,
                    onListCellClick = CurrentAccountMoreDetailAction(controller, it)
                )
            }
        }
    }

    // Settings section. When account.id is null it holds only the price-program cell.
    HeaderWidget(
        title = stringResource(id = R.string.account_detail_label_settings),
        subtitle = null,
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Its divider follows account.id because every cell after it sits inside the id block
            // below. Example: with a null id this cell is last and draws no divider.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_button_price_program)),
                trailing = ListCellUDSDualHorizontalItem(
                    ListCellUDSTrailing.Label(actualPriceProgramName.orEmpty(), modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .wrapContentWidth(align = Alignment.End)
                    ),
                    ListCellUDSTrailing.Icon(painterResource(id = R.drawable.ui_ic_edit), null)
                ),
                showDivider = bankAccount.account.id != null,
                onListCellClick = showAccountPriceProgram
            )
            // Everything in this block needs the id, and the same id is handed to the
            // currency-folder and terminate actions.
            bankAccount.account.id?.let {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_currency_folders)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = CurrencyFoldersAction(controller, it)
                )
                // Phone-number registration is shown only to retail users and only when the view
                // model reports the feature as enabled.
                if (!isBusinessBanking && isPnmEnabled) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_pnm)),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = true,
                        onListCellClick = CurrentAccountPhoneRegistrationAction(bankAccount, controller)
                    )
                }
                // The switch state and its handler both come from transactionsSummarySwitcher, so
                // the checked value is held by the caller, not by this screen.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_show_balance)),
                    trailing = ListCellUDSTrailing.Switch(checked = transactionsSummarySwitcher.checked),
                    showDivider = true,
                    onListCellClick = transactionsSummarySwitcher.onCheck
                )
                // Editing the nickname uses the same condition as the cancellation cell below:
                // termination rights and not business banking.
                NicknameListCell(
                    title = stringResource(id = R.string.account_detail_link_account_name),
                    value = bankAccount.account.friendlyName,
                    canEdit = canTerminateAccount && isBusinessBanking.not(),
                    onClick = CurrentAccountNicknameAction(bankAccount, controller)
                )

                // Cancellation is the last cell, so it never draws a divider.
                if (canTerminateAccount && isBusinessBanking.not()) {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_account_cancellation)),
                        trailing = ListCellUDSTrailing.Picker(),
                        showDivider = false,
                        onListCellClick = CurrentAccountTerminateAction(it, controller, onTerminateAccount)
                    )
                }
            }
        }
    }
}

/**
 * Shows the linked current account's name with its number as a caption; either one shows as blank
 * when null.
 */
@Composable
private fun LinkedAccountCell(
    modifier: Modifier = Modifier,
    state: LinkedAccountState,
    showDivider: Boolean,
    onListCellClick: () -> Unit
) {
    ListCellUDSLocalized(
        modifier = modifier,
        label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_savings_link_current_account)),
        trailing = ListCellUDSDualHorizontalItem(
            ListCellUDSTrailing.LabelCaption(
                label = state.accountName.orEmpty(),
                caption = state.accountNumber.orEmpty()
            ),
            ListCellUDSTrailing.Picker()
        ),
        showDivider = showDivider,
        onListCellClick = onListCellClick
    )
}

/**
 * Savings layout: an optional product banner, an optional future-payments section, then a single
 * details section.
 */
@Composable
private fun SavingAccountDetailItems(
    bankAccount: BankAccountWithCurrency,
    linkedAccount: LinkedAccountState?,
    isPnmEnabled: Boolean,
    isBusinessBanking: Boolean,
    controller: NavHostController,
    canTerminateAccount: Boolean,
    payments: PaymentOverview?,
    onTerminateAccount: () -> Unit,
    productBanner: BannerItem?,
    isDarkMode: Boolean,
    onBannerClick: (BannerItem) -> Unit,
    onBannerDisplay: ((BannerItem) -> Unit)? = null,
    onCopiedToClipboard: () -> Unit
) {
    // Drawn only when the view model has produced a banner; onBannerDisplay may be null.
    if (productBanner != null) {
        ProductBanner(
            modifier = Modifier.padding(
                horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                vertical = UnifiedDesignSystemTheme.spaces.verticalPadding
            ),
            bannerItem = productBanner,
            isDarkMode = isDarkMode,
            onClick = onBannerClick,
            onBannerDisplay = onBannerDisplay
        )
    }

    // Counts are taken for the account's selected currency and fall back to 0 while payments are
    // still null.
    val singleForSigningCount = payments?.getSingleForSigningCount(bankAccount.selectedCurrency) ?: 0
    val bulkForSigningCount = payments?.getBulkForSigningCount(bankAccount.selectedCurrency) ?: 0
    val pendingCount = payments?.getPendingCount(bankAccount.selectedCurrency) ?: 0
    // Example: 0 single, 2 bulk and 0 pending payments still show the section, because any one
    // count above zero is enough.
    if (singleForSigningCount > 0 || bulkForSigningCount > 0 || pendingCount > 0) {
        // The title is passed as a resource id, and FuturePaymentsSection resolves it itself.
        FuturePaymentsSection(
            singleSignPaymentsCount = singleForSigningCount,
            bulkPaymentsCount = bulkForSigningCount,
            pendingPaymentsCount = pendingCount,
            bankAccount = bankAccount,
            navController = controller,
            title = R.string.account_detail_savings_label_payments
        )
    }

    HeaderWidget(
        title = stringResource(id = R.string.account_detail_label_details),
        subtitle = null,
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Requires friendlyName to be non-null for saving accounts; a null value throws here.
            // Unlike current accounts, editing is always allowed.
            NicknameListCell(
                title = stringResource(id = R.string.account_detail_link_account_name),
                value = bankAccount.account.friendlyName!!,
                canEdit = true,
                onClick = SavingAccountNicknameAction(bankAccount, controller),
            )
            // As in the current-account layout, one clipboard reference is shared by both copy
            // actions.
            val clipboardManager = LocalClipboardManager.current
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_button_iban)),
                trailing = ListCellUDSTrailing.Pill(Formatter.chunkAndJoin(bankAccount.account.iban).orEmpty()),
                showDivider = true,
                onListCellClick = SavingAccountCopyIbanAction(clipboardManager, bankAccount, onCopiedToClipboard)
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_button_swift)),
                trailing = ListCellUDSTrailing.Pill(bankAccount.account.swift),
                showDivider = canTerminateAccount || isPnmEnabled,
                onListCellClick = SavingAccountCopySwiftAction(clipboardManager, bankAccount, onCopiedToClipboard)
            )
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_statements)),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = SavingAccountStatementsAction(bankAccount, controller)
            )
            // Phone-number registration follows the same rule as for current accounts: feature
            // enabled and not business banking.
            if (isPnmEnabled && isBusinessBanking.not()) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_pnm)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = SavingAccountPhoneRegistrationAction(bankAccount, controller)
                )
            }
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_savings_label_holds)),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = SavingAccountHoldsAction(bankAccount, controller)
            )
            // Drawn only when a linked account was found. Its divider is shown exactly when the
            // cancellation cell follows, since both use the same condition.
            linkedAccount?.let {
                LinkedAccountCell(
                    state = it,
                    showDivider = canTerminateAccount && isBusinessBanking.not(),
                    onListCellClick = SavingAccountDetailItemsAccountAction(it, controller)
                )
            }

            // Cancellation closes the list, so it has no divider. It receives the whole
            // bankAccount, whereas the current-account version receives only the id.
            if (canTerminateAccount && !isBusinessBanking) {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(stringResource(id = R.string.account_detail_link_account_cancellation)),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = false,
                    onListCellClick = SavingAccountDetailItemsTerminateAction(bankAccount, controller, onTerminateAccount)
                )
            }
        }
    }
}

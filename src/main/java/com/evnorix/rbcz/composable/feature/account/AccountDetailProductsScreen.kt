/*
 * Builds the products tab of an account detail screen, in one variant for current accounts and one
 * for savings accounts. The current-account variant starts loadProducts once per view model, then
 * combines LiveData values and plain lists from AccountDetailViewModel to choose between an empty
 * state and a stack of sections: banner, other products, cards, term deposits, dealing term
 * deposits, linked savings accounts and a loading spinner. Each section is a WidgetUDS whose rows
 * are ListCellUDS cells; the card and deposit sections show at most five rows and add a button
 * that gets the full list. Row and button click handlers are built from the item and the
 * NavHostController. The savings variant loads and shows only the product banner.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDualHorizontalItem
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.getCardDisplayName
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.insuranceItem
import com.evnorix.rbcz.composable.common.components.ProductBanner
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.AccountInsuranceModel
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

/**
 * Called on each recomposition; the sections below are decided again from the latest observed
 * values every time.
 */
@Composable
fun CurrentAccountDetailProductsScreen(navController: NavHostController,
                                       activityViewModel: UdsActivityViewModel,
                                       viewModel: AccountDetailViewModel,
                                       isDarkMode: Boolean) {
    // Loading and empty flags stay nullable until their LiveData first emits, so the checks below
    // compare them with true rather than relying on a default.
    val isFirstScreenLoading by viewModel.firstScreenLoading.observeAsState()
    val isScreenEmpty by viewModel.screenEmpty.observeAsState()
    val bankAccountForExchangeAndOtherProducts by viewModel.bankAccount.observeAsState()
    // Starting from ExchangeState.Initial keeps the value non-null, so exchangeState.isVisible can
    // be read before the view model emits.
    val exchangeState by viewModel.exchangeState.observeAsState(AccountDetailViewModel.ExchangeState.Initial)
    // These four collections are read straight from the view model rather than observed through
    // observeAsState like the values above.
    val insurances = viewModel.insurances
    val debitCards = viewModel.debitCards
    val termDeposits = viewModel.termDeposits
    val termDepositsDealings = viewModel.termDepositsDealings
    val banner by viewModel.productBanner.observeAsState()
    val voucher by viewModel.voucherState.observeAsState()
    val linkedAccounts by viewModel.linkedAccounts.observeAsState()
    val lastTab by viewModel.lastTab.observeAsState()
    // Defaults to false, which keeps the new term deposit action visible until the view model says
    // otherwise.
    val hideSeparator by viewModel.hideSeparator.observeAsState(false)
    // Keyed on the view model, so loadProducts runs once when the screen enters composition and
    // again only if a different view model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.loadProducts()
    }

    // True when the account has no product of any kind to show
    val isEmpty = {
        debitCards.isEmpty()
            && !exchangeState.isVisible
            && insurances.isEmpty()
            && termDeposits.isEmpty()
            && termDepositsDealings.isEmpty()
            && linkedAccounts.isNullOrEmpty()
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The voucher alert sits above both the empty state and the product sections, so it shows
        // whichever branch is taken.
        voucher?.let { voucherState -> VoucherAlert(voucherState) }

        // All three conditions must hold. A null loading flag counts as not loading, but a null
        // screenEmpty flag does not count as empty. For example, loading false, screenEmpty true,
        // no cards, no deposits, no linked accounts and exchange not visible gives the empty
        // state; a single insurance keeps the sections instead. The banner does not take part in
        // this check.
        if (isFirstScreenLoading != true && isScreenEmpty == true && isEmpty()) {
            EmptyState(
                text = stringResource(R.string.account_label_no_products),
            )
        } else {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                banner?.let { bannerState ->
                    ProductBanner(
                        modifier = Modifier.padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace,
                            vertical = UnifiedDesignSystemTheme.spaces.verticalSpace
                        ),
                        bannerItem = bannerState,
                        isDarkMode = isDarkMode,
                        onClick = { viewModel.onBannerClick(it) },
                        onBannerDisplay = viewModel::onBannerDisplay
                    )
                }

                // Insurances and the exchange row share one section, and it also needs the bank
                // account: with insurances present but the account still null, nothing is shown
                // here.
                if (insurances.isNotEmpty() || exchangeState.isVisible) {
                    bankAccountForExchangeAndOtherProducts?.let { account ->
                        OtherProductSection(
                            navController = navController,
                            bankAccount = account,
                            exchangeState = exchangeState,
                            insurances = insurances,
                            setExchangeIsDirty = { viewModel.setExchangeIsDirty() }
                        )
                    }
                }

                if (debitCards.isNotEmpty()) {
                    DebitCardSection(navController = navController, debitCards = debitCards, activityViewModel = activityViewModel)
                }

                if (termDeposits.isNotEmpty()) {
                    // The new-deposit action is offered only when hideSeparator is false; the
                    // account passed may still be null.
                    TermDepositsSection(navController = navController, termDeposits = termDeposits, bankAccount = bankAccountForExchangeAndOtherProducts, canOpenTermDepositApplication = !hideSeparator)
                }

                if (termDepositsDealings.isNotEmpty()) {
                    TermDepositsDealingsSection(navController = navController, termDeposits = termDepositsDealings)
                }

                // Only null hides this section; an empty but non-null list still draws the widget
                // with its title and no rows.
                linkedAccounts?.let {
                    // A lastTab of true opens linked accounts on Transactions; false or null opens
                    // them on Interest.
                    LinkedSavingAccountsSection(navController = navController, linkedAccountsStates = it, initialTabToNavigate = if (lastTab == true) {
                        AccountDetailTabType.Transactions
                    } else {
                        AccountDetailTabType.Interest
                    })
                }

                // The spinner is placed after whatever sections are already filled, so partial
                // content and the spinner can show together.
                if (isFirstScreenLoading == true) {
                    loadingSpinnerItem()
                }
            }
        }
    }
}

/**
 * Shows the voucher notice as a contained cell that opens a fixed URL from resources when tapped.
 */
@Composable
private fun VoucherAlert(state: VoucherState) {
    // The context is read during composition because the click lambda below runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current

    val url = stringResource(R.string.account_detail_link_voucher_url)
    // Both strings take validToDate as their format argument; isStandardAlert picks the text and
    // the style together, so info text always pairs with info style and warning text with warning
    // style.
    val title = if (state.isStandardAlert) {
        stringResource(R.string.account_detail_label_voucher_android, state.validToDate)
    } else {
        stringResource(R.string.account_detail_warning_voucher_android, state.validToDate)
    }
    val containedStyle = if (state.isStandardAlert) {
        ContainedCellUDSDefaults.infoStyle()
    } else {
        ContainedCellUDSDefaults.warningStyle()
    }

    ContainedCellUDS(
        primaryText = title,
        onClick = {
            IntentHelper.openUrl(context, url)
        },
        style = containedStyle
    )
}

/**
 * Lists the account's debit cards, capped at maxCards rows, with a header action that starts a
 * card application.
 */
@Composable
private fun DebitCardSection(navController: NavHostController, debitCards: List<DebitCard>, activityViewModel: UdsActivityViewModel) {
    val maxCards = 5
    WidgetUDS(
        title = stringResource(R.string.account_detail_label_cards),
        actionSlot = ActionSlot.TextAction(stringResource(R.string.account_detail_link_add_card)) {
            // The shared ApplicationStepScreenData is filled before navigating to the application
            // route, with the header's id and all other arguments null.
            ApplicationStepScreenData.populate(9L, null, null, null, null)
            navController.navigate(NavigationScreen.ApplicationStepMain.route)
        },
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        var listToDisplay = debitCards

        // take(5) keeps the first five cards in list order. With seven cards, five rows are drawn
        // and the all-cards button below gets all seven; with exactly five, no button appears.
        if (debitCards.size > maxCards) {
            listToDisplay = listToDisplay.take(maxCards)
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            listToDisplay.forEachIndexed { index, card ->
                val isLast = index == listToDisplay.size - 1
                CardItem(item = card,
                    onItemClicked = DebitCardSectionCardClick(card, navController),
                    isLast = isLast,
                    activityViewModel = activityViewModel)
            }
            // Uses the full list size, not listToDisplay, so the button appears only when some
            // cards were left out.
            if (debitCards.size > maxCards) {
                ScaffoldTextButton(
                    text = stringResource(R.string.account_detail_button_all_cards),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = DebitCardSectionAllProductsClick(debitCards, activityViewModel, navController),
                )
            }
        }
    }
}

/**
 * Lists every linked savings account with no row limit, unlike the card and deposit sections.
 */
@Composable
private fun LinkedSavingAccountsSection(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    linkedAccountsStates: List<LinkedAccountState>,
    initialTabToNavigate: AccountDetailTabType
) {
    WidgetUDS(
        title = stringResource(R.string.account_detail_link_savings_accounts),
        actionSlot = null,
        modifier = modifier,
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Each row gets a divider except the last one, and its click handler carries the tab
            // chosen by the caller.
            linkedAccountsStates.forEachIndexed { index, linkedAccount ->
                LinkedSavingAccountItem(state = linkedAccount,
                    showDivider = index != linkedAccountsStates.size - 1,
                    onItemClick = LinkedSavingAccountsSectionDetailClick(linkedAccount, navController, initialTabToNavigate))
            }
        }
    }
}

/**
 * Lists term deposits capped at five rows; the header action is present only when
 * canOpenTermDepositApplication is true.
 */
@Composable
private fun TermDepositsSection(navController: NavHostController, termDeposits: List<TermDeposit>, bankAccount: BankAccountWithCurrency?, canOpenTermDepositApplication: Boolean) {
    val maxTerms = 5
    WidgetUDS(
        title = stringResource(R.string.account_detail_label_term_deposits),
        actionSlot = if (canOpenTermDepositApplication) {
            ActionSlot.TextAction(stringResource(R.string.account_detail_link_term_deposits_new)) {
                // populate runs first and bankAccount is assigned afterwards, then the route is
                // opened; bankAccount may be null at this point.
                ApplicationStepScreenData.populate(14L, null, null, null, null)
                ApplicationStepScreenData.bankAccount = bankAccount
                navController.navigate(NavigationScreen.ApplicationStepMain.route)
            }
        } else {
            // With no action slot the header shows only its title.
            null
        },
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        var listToDisplay = termDeposits

        // Same five-row cap as the card section; for example eight deposits show five rows plus
        // the all-deposits button, which gets all eight.
        if (termDeposits.size > maxTerms) {
            listToDisplay = listToDisplay.take(maxTerms)
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            listToDisplay.forEachIndexed { index, deposit ->
                TermDepositItem(item = deposit, onItemClicked = TermDepositsSectionDetailClick(deposit, navController), isLast = index == listToDisplay.size - 1)
            }
            // Compared with the full list so the button appears only when rows were dropped.
            if (termDeposits.size > maxTerms) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    ScaffoldTextButton(
                        text = stringResource(R.string.account_detail_button_all_deposits),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = TermDepositsSectionAllClick(termDeposits, navController)
                    )
                }
            }
        }
    }
}

/**
 * Shows dealing term deposits with the same five-row cap as the regular deposits, but with no
 * header action and with its own click handlers.
 */
@Composable
private fun TermDepositsDealingsSection(navController: NavHostController, termDeposits: List<TermDeposit>) {
    val maxTerms = 5
    WidgetUDS(
        title = stringResource(R.string.account_detail_label_dealing_term_deposits),
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        var listToDisplay = termDeposits

        if (termDeposits.size > maxTerms) {
            listToDisplay = listToDisplay.take(maxTerms)
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            listToDisplay.forEachIndexed { index, deposit ->
                TermDepositItem(item = deposit, onItemClicked = TermDepositsDealingsSectionDetailClick(deposit, navController), isLast = index == listToDisplay.size - 1)
            }
            // The overflow button here is a small text-coloured ButtonSmallUDS centred in the row,
            // where the regular deposit section uses ScaffoldTextButton at full width.
            if (termDeposits.size > maxTerms) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    ButtonSmallUDS(
                        text = stringResource(R.string.account_detail_button_all_deposits),
                        colors = ButtonSmallUDSDefaults.textColors(),
                        onClick = TermDepositsDealingsSectionAllClick(termDeposits, navController)
                    )
                }
            }
        }
    }
}

/**
 * Groups the exchange row and the insurance rows under one heading; the caller only draws it when
 * at least one of them exists.
 */
@Composable
private fun OtherProductSection(
    navController: NavHostController, bankAccount: BankAccountWithCurrency, exchangeState: AccountDetailViewModel.ExchangeState, insurances: List<AccountInsuranceModel>, setExchangeIsDirty: () -> Unit
) {
    WidgetUDS(
        title = stringResource(R.string.account_detail_label_other_products),
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The exchange row gets a divider only when insurance rows follow it.
            if (exchangeState.isVisible) {
                ProductItem(label = stringResource(R.string.account_detail_exchange),
                    exchangeState = exchangeState,
                    showDivider = insurances.isNotEmpty(),
                    onItemClicked = OtherProductSectionExchangeClick(setExchangeIsDirty, bankAccount, navController))
            }
            // Every insurance row but the last has a bottom divider. The click handler gets the
            // whole list plus the row index rather than a single insurance.
            insurances.forEachIndexed { index, insurance ->
                insuranceItem(insuranceModel = insurance, withBottomDivider = index < insurances.size - 1,
                    onClick = OtherProductSectionInsuranceClick(bankAccount, insurances, index, navController))
            }
        }
    }
}

/**
 * Shows one card with its display name, which depends on the context and the user's language
 * preferences, and a caption from getNumberWithEmbossedName.
 */
@Composable
private fun CardItem(item: DebitCard, onItemClicked: () -> Unit, isLast: Boolean, activityViewModel: UdsActivityViewModel
) {
    // The card image comes from item.imageUrl through rememberCachedImagePainter; the divider is
    // hidden on the last row.
    ListCellUDS(label = ListCellUDSLabel.LabelCaption(item.getCardDisplayName(LocalContext.current, activityViewModel.getLanguagePreferencesProvider()), item.getNumberWithEmbossedName()), leading = ListCellUDSLeading.Image(
        painter = rememberCachedImagePainter(item.imageUrl), contentDescription = "card"), showDivider = !isLast, onClick = { onItemClicked() })
}

/**
 * Null name, number or balance fields are shown as empty strings instead of hiding the row.
 */
@Composable
private fun LinkedSavingAccountItem(state: LinkedAccountState, showDivider: Boolean, onItemClick: () -> Unit) {
    ListCellUDS(label = ListCellUDSLabel.LabelCaption(state.accountName ?: "", state.accountNumber ?: ""), trailing = ListCellUDSTrailing.Value(state.balanceWithCurrency ?: ""), showDivider = showDivider, onClick = onItemClick)
}

/**
 * The caption is the linked current account's formatted number, and the trailing value is the
 * available balance with its currency code added by FormattingUtils.
 */
@Composable
private fun TermDepositItem(item: TermDeposit, onItemClicked: () -> Unit, isLast: Boolean) {
    ListCellUDS(label = ListCellUDSLabel.LabelCaption(item.nickName, item.currentAccount.formattedAccountNumber), trailing = ListCellUDSTrailing.Value(FormattingUtils.formatWithSuffix(item.availableBalance.amount, item.availableBalance.currency.currencyCode)), showDivider = !isLast, onClick = { onItemClicked() })
}

/**
 * Draws the exchange row. Its trailing content depends on the exchange state, and it is only
 * reached when that state is visible.
 */
@Composable
private fun ProductItem(
    label: String, exchangeState: AccountDetailViewModel.ExchangeState, showDivider: Boolean, onItemClicked: () -> Unit
) {
    ListCellUDS(
        label = ListCellUDSLabel.Label(label),
        leading = EmptyLeading,
        trailing = if (exchangeState == AccountDetailViewModel.ExchangeState.Unavailable) {
            ListCellUDSTrailing.Picker()
        } else {
            ListCellUDSDualHorizontalItem(first = ListCellUDSTrailing.Pill(
                label = stringResource(exchangeState.labelRes), style = when (exchangeState) {
                    AccountDetailViewModel.ExchangeState.Active, AccountDetailViewModel.ExchangeState.ActiveMonth -> PillUDSDefaults.positiveStyle()
                    else -> PillUDSDefaults.neutralStyle()
                }
            ), second = ListCellUDSTrailing.Picker())
        },
        showDivider = showDivider, onClick = onItemClicked
    )
}

/**
 * The savings-account variant starts only loadBanner, keyed on the view model, and has no other
 * product sections.
 */
@Composable
fun SavingAccountDetailProductsScreen(viewModel: AccountDetailViewModel, isDarkMode: Boolean) {
    val savingsBanner by viewModel.productBanner.observeAsState()
    LaunchedEffect(viewModel) {
        viewModel.loadBanner()
    }
    // A null banner shows the empty state, including before loadBanner has produced one.
    if (savingsBanner == null) {
        EmptyState(
            text = stringResource(R.string.account_label_no_products),
        )
    } else {
        savingsBanner?.let { bannerState ->
            ProductBanner(
                modifier = Modifier.padding(
                    horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpace,
                    vertical = UnifiedDesignSystemTheme.spaces.verticalSpace
                ),
                bannerItem = bannerState,
                isDarkMode = isDarkMode,
                onClick = { viewModel.onBannerClick(it) },
                onBannerDisplay = viewModel::onBannerDisplay
            )
        }
    }
}

/**
 * Renders the standard and warning voucher alerts stacked, with the same date, so both text and
 * style pairs can be compared.
 */
@Composable
@Preview
private fun VoucherPreviews() {
    UnifiedDesignSystemTheme {
        Column {
            VoucherAlert(state = VoucherState(validToDate = "28.03.2023", isStandardAlert = true))
            VoucherAlert(state = VoucherState(validToDate = "28.03.2023", isStandardAlert = false))
        }
    }
}

@Composable
@Preview
private fun LinkedSavingAccountsSectionPreview() {
    UnifiedDesignSystemTheme {
        Column {
            // Sample rows include a negative balance string, which the item shows as given since
            // it only prints balanceWithCurrency.
            val savingsAccounts = listOf(LinkedAccountState(
                accountId = 1L, accountName = "Debit account - EUR", accountNumber = "120901", balanceWithCurrency = "21 347,78 EUR"
            ), LinkedAccountState(
                accountId = 2L, accountName = "Debit account - MW1", accountNumber = "160927", balanceWithCurrency = "-21 347,78 EUR"
            ))
            // A fresh NavController from rememberNavController lets the section render in preview;
            // its clicks have no real destination set up here.
            LinkedSavingAccountsSection(navController = rememberNavController(), linkedAccountsStates = savingsAccounts, initialTabToNavigate = AccountDetailTabType.Transactions)
        }
    }
}

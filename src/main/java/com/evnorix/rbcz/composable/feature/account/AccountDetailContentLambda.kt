package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.evnorix.rbcz.api.model.goals.SavingGoalsModel
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.common.components.spotlight.addToSpotlight
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

/**
 * Builds the account detail list each time the list content is built. State values are read when
 * the builder runs, not when this object is constructed.
 */
internal class AccountDetailContentLambda(
    private val showOverdueDialog: Boolean,
    private val showIsTerminatingDialog: Boolean,
    private val showPaymentForSignWarning: Boolean,
    private val selectedTab: AccountDetailTabType,
    private val bankAccount: BankAccountWithCurrency,
    private val navController: NavHostController,
    private val transactions: LazyPagingItems<TransactionWrapper>,
    private val getCategoryById: (String) -> TransactionCategory?,
    private val isBusinessBanking: Boolean,
    private val onFilterClick: () -> Unit,
    private val onSearchClicked: () -> Unit,
    private val onCloseTransactionsSummary: () -> Unit,
    private val viewModel: AccountDetailViewModel,
    private val onChangeCategoryClick: (String) -> Unit,
    private val areTransactionsFiltered: Boolean,
    private val groupStates: SnapshotStateList<SwipedListCellUDSState>,
    private val onShowAccountPriceProgram: () -> Unit,
    private val isDarkMode: Boolean,
    private val onCopiedToClipboard: () -> Unit,
    private val activityViewModel: UdsActivityViewModel,
    private val allPayments: PaymentOverview?,
    private val savingsInterestState: SavingsInterestState,
    private val showSavingAccountWarning: Boolean?,
    private val onSavingAccountWarningClicked: () -> Unit,
    private val onFaqSectionClick: (InterestFaqSection) -> Unit,
    private val canAddSpotlight: Boolean?,
    private val isGoalsFeaturesInfoVisible: Boolean,
    private val onGoalsFeaturesInfoDismiss: () -> Unit,
    private val onCloseOverdueDialogClicked: () -> Unit,
    private val onCloseIsTerminatingDialogClicked: () -> Unit,
    private val payments: PaymentOverview?,
    private val onPaymentForSignWarningClicked: () -> Unit,
    private val onAccountNumberClick: () -> Unit,
    private val onCurrencyClicked: (BankAccountWithCurrency) -> Unit,
    private val numberOfOwnAccounts: State<Long>,
    private val showCurrentAccountAvailableLimit: State<Boolean>,
    private val onTabSelected: (AccountDetailTabType) -> Unit,
    private val density: Density,
    private val isTransactionsSummaryVisible: State<Boolean?>,
    private val paymentsLoading: State<Boolean>,
    private val detailLoading: State<Boolean>,
    private val interestBonusActivitySectionCollapsed: State<Boolean>,
    private val savingsGoals: State<SavingGoalsModel?>,
    private val isGoalsLoading: State<Boolean?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Only the first true flag adds a banner, so overdue wins over terminating, and
        // terminating wins over the payment-for-sign warning.
        when {
            showOverdueDialog ->
                scope.item { showOverdueAmountCell(onCloseOverdueDialogClicked) }

            showIsTerminatingDialog ->
                scope.item { showCancellationCell(onCloseIsTerminatingDialogClicked) }

            showPaymentForSignWarning ->
                scope.item { showPaymentOverview(payments, bankAccount, onPaymentForSignWarningClicked) }
        }

        // The account details cell is added on every tab, above the tab row.
        scope.item {
            showAccountDetails(
                bankAccount = bankAccount,
                viewModel = viewModel,
                onAccountNumberClick = onAccountNumberClick,
                isBusinessBanking = isBusinessBanking,
                navController = navController,
                onCurrencyClicked = onCurrencyClicked,
                numberOfOwnAccounts = numberOfOwnAccounts,
                showCurrentAccountAvailableLimit = showCurrentAccountAvailableLimit
            )
        }

        // Kept as a sticky header so the tab row stays pinned while the selected tab's content
        // scrolls beneath it.
        scope.stickyHeader {
            showTabRow(
                bankAccount = bankAccount,
                isBusinessBanking = isBusinessBanking,
                viewModel = viewModel,
                selectedTab = selectedTab,
                density = density,
                showSavingAccountWarning = showSavingAccountWarning,
                onTabSelected = onTabSelected,
                canAddSpotlight = canAddSpotlight
            )
        }

        // Only the selected tab's content follows the tab row. Tab types not listed here add
        // nothing.
        when (selectedTab) {
            AccountDetailTabType.Transactions -> {
                // isSavingAccount() must be non-null for an account that reaches the Transactions
                // tab, or the !! throws while the list is being built.
                showTransactionsList(
                    lazyListScope = scope,
                    navController = navController,
                    transactions = transactions,
                    getCategoryById = getCategoryById,
                    bankAccount = bankAccount,
                    isBusinessBanking = isBusinessBanking,
                    onFilterClick = onFilterClick,
                    onSearchClicked = onSearchClicked,
                    onCloseTransactionsSummary = onCloseTransactionsSummary,
                    viewModel = viewModel,
                    onChangeCategoryClick = onChangeCategoryClick,
                    areTransactionsFiltered = areTransactionsFiltered,
                    isSavingAccount = bankAccount.isSavingAccount()!!,
                    groupStates = groupStates
                )
            }

            AccountDetailTabType.Detail -> {
                // A null visibility value counts as collapsed; only an explicit true expands the
                // summary.
                scope.showTransactionsSummary(
                    bankAccount = bankAccount,
                    viewModel = viewModel,
                    navController = navController,
                    switcherData = TransactionsSummarySwitcherData(
                        expanded = isTransactionsSummaryVisible.value == true,
                        onCloseClicked = onCloseTransactionsSummary
                    ),
                    isDarkMode = isDarkMode,
                    onShowAccountPriceProgram = onShowAccountPriceProgram,
                    onCopiedToClipboard = onCopiedToClipboard
                )
            }

            AccountDetailTabType.Products -> {
                // The nullable saving-account flag is passed on unchanged here, unlike the
                // Transactions tab.
                scope.screenContent(
                    navController = navController,
                    activityViewModel = activityViewModel,
                    accountViewModel = viewModel,
                    isDarkMode = isDarkMode,
                    isSavingsAccount = bankAccount.isSavingAccount()
                )
            }

            AccountDetailTabType.Payments -> {
                // Loading is read once per build, so the section sees the value current at that
                // moment.
                paymentsSection(
                    lazyListScope = scope,
                    navController = navController,
                    isBusinessBanking = isBusinessBanking,
                    allPayments = allPayments,
                    bankAccount = bankAccount,
                    isPaymentsLoading = paymentsLoading.value,
                    selectedCurrency = bankAccount.getSelectedCurrency(),
                    viewModel = viewModel
                )
            }

            AccountDetailTabType.Interest -> {
                // Tapping "your interest" goes through the view model, which owns the collapsed
                // state read just above.
                scope.interestSection(
                    savingsInterestState = savingsInterestState,
                    detailLoading = detailLoading.value,
                    isDarkMode = isDarkMode,
                    showSavingAccountWarning = showSavingAccountWarning,
                    isInterestActivityCollapsed = interestBonusActivitySectionCollapsed.value,
                    onYourInterestCellTap = { viewModel.onInterestBonusActivitySectionCollapsed() },
                    onSavingAccountWarningClicked = onSavingAccountWarningClicked,
                    onShowAccountPriceProgram = onShowAccountPriceProgram,
                    onFaqSectionClick = onFaqSectionClick
                )
            }

            AccountDetailTabType.Goals -> {
                // isGoalsLoading must hold a non-null value whenever the Goals tab is selected, or
                // the !! throws.
                scope.showSavingGoals(
                    goals = savingsGoals.value,
                    isLoading = isGoalsLoading.value!!,
                    navController = navController,
                    bankAccount = bankAccount,
                    viewModel = viewModel,
                    modifier = Modifier.addToSpotlight(
                        spotlightData = AccountDetailSpotlightData.Goals,
                        hasVisitedTab = viewModel.hasVisitedTab(),
                        canAddSpotlight = canAddSpotlight == true,
                        onDisplaySpotlight = { anchor, text, index, x, y, width, height ->
                            SpotlightManager.showSpotlight(
                                item = anchor,
                                text = text,
                                x = x + with(density) { 56.dp.roundToPx() },
                                y = y - with(density) { 24.dp.roundToPx() },
                                width = width,
                                height = height
                            )
                        }
                    ),
                    isGoalsFeaturesInfoVisible = isGoalsFeaturesInfoVisible,
                    onGoalsFeaturesInfoDismissed = onGoalsFeaturesInfoDismiss
                )
            }

            else -> Unit
        }
    }
}

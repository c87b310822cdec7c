/*
 * Builds the lazy-list content of the account detail screen from a fixed set of flags, callbacks
 * and Compose State holders. Each invoke on a LazyListScope adds, in order, at most one warning
 * item, an account summary item, a sticky tab row, and then the content of the selected tab. Plain
 * Boolean and value parameters are fixed when the instance is created, while the State parameters
 * are read when invoke runs or when an item reads their value. Each cell (OverdueAmountCell,
 * TabRowCell and so on) is built inside its item, and its show function is called with the cell as
 * receiver.
 */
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
 * Implements Function1<LazyListScope, Unit>, so an instance can be passed wherever a
 * LazyListScope.() -> Unit content block is expected. The constructor only stores its arguments
 * and does no work, so a change to any plain flag needs a new instance.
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
    private val savingsInterestState: SavingsInterestState?,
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

    // The order of adds is the order on screen. The details item comes before the sticky header,
    // so it scrolls away while the tab row stays pinned above the tab body.
    override fun invoke(scope: LazyListScope) {
        // Branches are checked from the top and only the first match adds an item. For example,
        // with both showOverdueDialog and showIsTerminatingDialog true, only OverdueAmountCell
        // appears. If no branch matches, no warning item is added at all.
        when {
            showOverdueDialog ->
                scope.item { with(OverdueAmountCell(onCloseOverdueDialogClicked)) { showOverdueAmountCell() } }

            showIsTerminatingDialog ->
                scope.item { with(CancellationCell(onCloseIsTerminatingDialogClicked)) { showCancellationCell() } }

            // The null check on payments also lets PaymentOverviewCell receive a non-null value. A
            // pending sign warning with null payments adds nothing.
            showPaymentForSignWarning && payments != null ->
                scope.item {
                    with(PaymentOverviewCell(payments, bankAccount, onPaymentForSignWarningClicked)) { showPaymentOverview() }
                }
        }

        scope.item {
            with(
                AccountDetailsCell(
                    bankAccount = bankAccount,
                    navController = navController,
                    viewModel = viewModel,
                    onAccountNumberClick = onAccountNumberClick,
                    isBusinessBanking = isBusinessBanking,
                    onCurrencyClicked = { it?.let(onCurrencyClicked) },
                    numberOfOwnAccounts = numberOfOwnAccounts,
                    showCurrentAccountAvailableLimit = showCurrentAccountAvailableLimit,
                )
            ) { showAccountDetails() }
        }

        scope.stickyHeader {
            with(
                TabRowCell(
                    bankAccount = bankAccount,
                    isBusinessBanking = isBusinessBanking,
                    selectedTab = selectedTab,
                    onTabSelected = onTabSelected,
                    viewModel = viewModel,
                    canAddSpotlight = canAddSpotlight,
                    density = density,
                    showSavingAccountWarning = showSavingAccountWarning,
                )
            ) { showTabRow() }
        }

        // Only the selected tab adds items below the sticky header. Tab types not listed fall to
        // else and leave the list ending at the tab row.
        when (selectedTab) {
            AccountDetailTabType.Transactions -> {
                // The transaction list receives scope directly instead of being wrapped in one
                // scope.item, so it can add many items of its own, for example from the paged
                // transactions and groupStates.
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
                scope.item {
                    AccountDetailDetailScreen(
                        controller = navController,
                        bankAccount = bankAccount,
                        onShowAccountPriceProgram = onShowAccountPriceProgram,
                        transactionsSummarySwitcher = TransactionsSummarySwitcherData(
                            checked = isTransactionsSummaryVisible.value == true,
                            onCheck = onCloseTransactionsSummary
                        ),
                        viewModel = viewModel,
                        isDarkMode = isDarkMode,
                        onCopiedToClipboard = onCopiedToClipboard,
                    )
                }
            }

            AccountDetailTabType.Products -> {
                scope.item {
                    CurrentAccountDetailProductsScreen(
                        navController = navController,
                        activityViewModel = activityViewModel,
                        viewModel = viewModel,
                        isDarkMode = isDarkMode,
                    )
                }
            }

            AccountDetailTabType.Payments -> {
                scope.item {
                    AccountDetailPaymentsScreen(
                        navController = navController,
                        isBusinessBanking = isBusinessBanking,
                        payments = allPayments,
                        bankAccount = bankAccount,
                        isLoading = paymentsLoading.value,
                        currencyId = bankAccount.selectedCurrency.orEmpty(),
                        loadPayments = viewModel::loadAllPayments,
                    )
                }
            }

            AccountDetailTabType.Interest -> {
                scope.item {
                    AccountDetailInterestScreen(
                        savingsInterestState = savingsInterestState,
                        isLoading = detailLoading.value,
                        showSavingAccountWarning = showSavingAccountWarning,
                        isDarkMode = isDarkMode,
                        bonusActivitySectionCollapsed = interestBonusActivitySectionCollapsed.value,
                        onBonusActivitySectionCollapsedClick = { viewModel.onInterestBonusActivitySectionCollapsed() },
                        onFaqSectionClick = onFaqSectionClick,
                        onMoreInvestmentOptions = onShowAccountPriceProgram,
                        onSavingAccountWarningClick = onSavingAccountWarningClicked,
                    )
                }
            }

            AccountDetailTabType.Goals -> {
                // This read happens while items are chosen, not inside an item. A null loading
                // state counts as not loading, so the goals items are added with whatever
                // savingsGoals holds, possibly null.
                if (isGoalsLoading.value == true) {
                    scope.item { AccountDetailGoalsLoadingScreen(viewModel) }
                } else {
                    scope.getSavingsGoalsItems(
                        navController = navController,
                        bankAccount = bankAccount,
                        goalItemModifier = Modifier.addToSpotlight(
                            item = AccountDetailSpotlightData.Goals,
                            condition = canAddSpotlight == true && !viewModel.hasVisitedTab(),
                        ) { item, id, order, x, y, height, width ->
                            SpotlightManager.add(
                                item,
                                id,
                                order,
                                servicePositionX = x + with(density) { 56.dp.roundToPx() },
                                servicePositionY = y - with(density) { 24.dp.roundToPx() },
                                serviceWidth = width,
                                serviceHeight = height,
                            )
                        },
                        model = savingsGoals.value,
                        isGoalsFeaturesInfoVisible = isGoalsFeaturesInfoVisible,
                        onGoalsFeaturesInfoDismiss = onGoalsFeaturesInfoDismiss,
                    )
                }
            }

            else -> Unit
        }
    }
}

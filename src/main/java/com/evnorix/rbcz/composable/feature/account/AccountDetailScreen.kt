package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import android.widget.Toast
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import cz.rb.app.smartphonebanking.R
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmeren.mobrix.design.tables.swipe.SwipedListCellUDSState
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo

/**
 * The detail of the account chosen before navigating here (AccountScreenData): the account cell,
 * the tab row and the content of the selected tab, in one scrolling list.
 */
@Composable
fun AccountDetailScreen(
    navController: NavHostController,
    serviceEntryPoint: UdsActivityViewModel,
    isDarkModeState: State<Boolean>,
    viewModel: AccountDetailViewModel = hiltViewModel(),
) {
    val bankAccount by viewModel.bankAccount.observeAsState()
    val selectedTab by viewModel.selectedTab.observeAsState(AccountScreenData.defaultTab())
    val payments by viewModel.payments.observeAsState()
    val showPaymentForSignWarning by viewModel.showPaymentForSignWarning.observeAsState(false)
    val showSavingAccountWarning by viewModel.showSavingAccountWarning.observeAsState()
    val paymentsLoading = viewModel.paymentsLoading.observeAsState(false)
    val detailLoading = viewModel.detailLoading.observeAsState(false)
    val interestCollapsed = viewModel.interestBonusActivitySectionCollapsed.observeAsState(true)
    val savingsInterestState by viewModel.savingsInterestState.observeAsState()
    val savingsGoals = viewModel.savingsGoals.observeAsState()
    val isGoalsLoading = viewModel.isGoalsLoading.observeAsState()
    val numberOfOwnAccounts = viewModel.numberOfOwnAccounts.observeAsState(0L)
    val showAvailableLimit = viewModel.showCurrentAccountAvailableLimit.observeAsState(false)
    val isTransactionsSummaryVisible = viewModel.isTransactionsSummaryVisible.observeAsState()
    val transactions = viewModel.transactions.collectAsLazyPagingItems()
    val groupStates = remember { mutableStateListOf<SwipedListCellUDSState>() }
    val density = LocalDensity.current
    // The warnings are shown once per visit; closing one hides it until the screen is opened again.
    val overdueClosed = remember { mutableStateOf(false) }
    val terminatingClosed = remember { mutableStateOf(false) }
    val paymentWarningClosed = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val onCopiedToClipboard = {
        Toast.makeText(context, R.string.account_detail_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }
    val goalsInfoVisible = remember { mutableStateOf(true) }
    val faqSection = remember { mutableStateOf<InterestFaqSection?>(null) }

    LaunchedEffect(viewModel) { viewModel.refresh() }

    RbScaffold(
        navController = navController,
        title = bankAccount?.displayName.orEmpty(),
        loading = bankAccount == null,
        // The Goals tab offers a new goal below the list.
        footer = if (selectedTab == AccountDetailTabType.Goals) { { SavingsGoalsFooter(navController, viewModel) } } else null,
    ) {
        val account = bankAccount ?: return@RbScaffold
        // A tab this account does not have (the overview) shows the first of its tabs.
        val tabs = accountDetailTabs(
            isTerminatedCurrencyFolder = account.isTerminatedCurrencyFolder == true,
            isBusinessBanking = viewModel.isBusinessBanking,
            isSavingAccount = account.isSavingAccount == true,
            isCZKAccount = account.isCZKAccount == true,
            allowFullPayment = account.allowFullPayment == true,
        )
        val effectiveTab = selectedTab?.takeIf { it in tabs } ?: tabs.first()
        LazyColumn(
            content = AccountDetailContentLambda(
                // An account whose available balance is below zero is overdrawn.
                showOverdueDialog = !overdueClosed.value &&
                    (account.account.getAvailableCurrencyBalance(account.selectedCurrency)?.amount?.signum() ?: 0) < 0,
                showIsTerminatingDialog = account.account.isAccountTerminating && !terminatingClosed.value,
                showPaymentForSignWarning = showPaymentForSignWarning == true && !paymentWarningClosed.value,
                selectedTab = effectiveTab,
                bankAccount = account,
                navController = navController,
                transactions = transactions,
                getCategoryById = viewModel::getCategoryById,
                isBusinessBanking = viewModel.isBusinessBanking,
                onFilterClick = { navController.navigateTo(NavigationScreen.AccountFullText) },
                onSearchClicked = { navController.navigateTo(NavigationScreen.AccountFullText) },
                onCloseTransactionsSummary = viewModel::onCloseTransactionsSummary,
                viewModel = viewModel,
                onChangeCategoryClick = { },
                areTransactionsFiltered = viewModel.areTransactionsFiltered,
                groupStates = groupStates,
                onShowAccountPriceProgram = BankAccountPriceProgramAction(account, navController),
                isDarkMode = isDarkModeState.value,
                onCopiedToClipboard = onCopiedToClipboard,
                activityViewModel = serviceEntryPoint,
                allPayments = payments,
                savingsInterestState = savingsInterestState,
                showSavingAccountWarning = showSavingAccountWarning,
                onSavingAccountWarningClicked = viewModel::onSavingAccountWarningClick,
                onFaqSectionClick = { faqSection.value = it },
                canAddSpotlight = true,
                isGoalsFeaturesInfoVisible = goalsInfoVisible.value,
                onGoalsFeaturesInfoDismiss = { goalsInfoVisible.value = false },
                onCloseOverdueDialogClicked = { overdueClosed.value = true },
                onCloseIsTerminatingDialogClicked = { terminatingClosed.value = true },
                payments = payments,
                onPaymentForSignWarningClicked = {
                    paymentWarningClosed.value = true
                    // The warning names the single payments while any waits, else the batches: it opens that list.
                    val single = (payments?.getSingleForSigningCount(account.selectedCurrency) ?: 0) > 0
                    navigateToPaymentsForSign(if (single) PaymentsForSignBottomSheetType.Single else PaymentsForSignBottomSheetType.Bulk, account, navController)
                },
                onAccountNumberClick = {
                    clipboard.setText(AnnotatedString(account.account.formattedAccountNumber.orEmpty()))
                    onCopiedToClipboard()
                },
                onCurrencyClicked = viewModel::changeCurrency,
                numberOfOwnAccounts = numberOfOwnAccounts,
                showCurrentAccountAvailableLimit = showAvailableLimit,
                onTabSelected = viewModel::onTabSelected,
                density = density,
                isTransactionsSummaryVisible = isTransactionsSummaryVisible,
                paymentsLoading = paymentsLoading,
                detailLoading = detailLoading,
                interestBonusActivitySectionCollapsed = interestCollapsed,
                savingsGoals = savingsGoals,
                isGoalsLoading = isGoalsLoading,
            )
        )
    }
}

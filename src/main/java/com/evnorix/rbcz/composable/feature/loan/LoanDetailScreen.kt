/*
 * Renders the detail screen of one loan. It starts loading in the view model and observes its
 * LiveData for loading, loan, facility-error and navigation state, then passes these to a scaffold
 * whose content is a lazy list. The list holds an optional overdue alert, the loan cell, an
 * optional deferred-repayment title, a sticky tab header and the section for the selected tab.
 * Which tab opens first, and which categories get the alert or a deferred-repayment text, is
 * decided by comparing loan fields with strings built at run time from character tables.
 */
package com.evnorix.rbcz.composable.feature.loan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.RbAlertDialog
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.composable.feature.widget.LoanWidget
import com.evnorix.rbcz.composable.feature.widget.LoanWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageWidget
import com.evnorix.rbcz.composable.feature.widget.MortgageWidgetData
import com.evnorix.rbcz.composable.utils.replacePreviousRoute
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.isZero
import cz.rb.app.smartphonebanking.R

// Builds the loan type value for which the detail tab is opened first.
private fun detailTabLoanTypeChars(): CharArray {
    // Every entry except cs[14] is derived by XOR from an entry assigned earlier, so the order of
    // these assignments matters: moving a line above the one it reads would derive from an unset
    // NUL character and give a different string.
    val cs = CharArray(18)
    cs[14] = (0x580c xor 0x5860).toChar()
    cs[3] = (cs[14].code xor 0x1e).toChar()
    cs[0] = (cs[3].code xor 0x1d).toChar()
    cs[10] = (cs[3].code xor 0x14).toChar()
    cs[8] = (cs[10].code xor 0x12).toChar()
    cs[16] = (cs[3].code xor 6).toChar()
    cs[7] = (cs[8].code xor 0x12).toChar()
    cs[15] = (cs[16].code xor 0x1d).toChar()
    cs[5] = (cs[3].code xor 0).toChar()
    cs[12] = (cs[14].code xor 0xf).toChar()
    cs[6] = (cs[8].code xor 0x15).toChar()
    cs[4] = (cs[0].code xor 0xb).toChar()
    cs[11] = (cs[14].code xor 0xd).toChar()
    cs[2] = (cs[7].code xor 3).toChar()
    cs[13] = (cs[12].code xor 0xa).toChar()
    cs[17] = (cs[12].code xor 0x1a).toChar()
    cs[1] = (cs[10].code xor 0x10).toChar()
    cs[9] = (cs[13].code xor 0x36).toChar()
    return cs
}

/**
 * Entry composable. The tab, navigation and alert decisions below all depend on state that the
 * view model fills after initLoanDetail runs.
 */
@Composable
fun LoanDetailScreen(navController: NavHostController, isDarkMode: Boolean, viewModel: LoanDetailViewModel = hiltViewModel()) {
    // Keyed on the view model, so recomposition does not rerun the load; only a new view model
    // instance starts it again.
    LaunchedEffect(viewModel) {
        viewModel.initLoanDetail()
    }

    // Loading reads false until the LiveData emits, while loan and facility state stay null until
    // then.
    val loadingState by viewModel.loading.observeAsState(false)
    val loanState by viewModel.loanData.observeAsState()
    val showFacilityUtilizationErrorState by viewModel.facilityUnavailable.observeAsState()
    val navigationScreenState by viewModel.navigationScreen.observeAsState()
    // The first tab is chosen once, on first composition, by comparing viewModel.loanType with the
    // built string: equal opens Detail, anything else (including null) opens Repayment.
    // rememberSaveable keeps the user's later choice across recreation, and the destructured pair
    // gives the value and its setter.
    val (selectedTab, onTabSelected) = rememberSaveable { mutableStateOf(if (String(detailTabLoanTypeChars()) == viewModel.loanType) LoanDetailTabType.Detail else LoanDetailTabType.Repayment) }

    // A non-null navigation screen is navigated to and then cleared; clearing makes the state null
    // again, so this block leaves composition and the same navigation is not repeated.
    navigationScreenState?.let { screen ->
        LaunchedEffect(viewModel) {
            navController.navigate(screen.route)
            viewModel.clearNavigation()
        }
    }

    // loanChanged gets viewModel.isLoaded as read at the moment this function composes.
    loanDetailScaffold(
        navController = navController,
        viewModel = viewModel,
        loading = loadingState,
        isDarkMode = isDarkMode,
        loan = loanState,
        showFacilityUtilizationError = showFacilityUtilizationErrorState,
        selectedTab = selectedTab,
        onTabSelected = onTabSelected,
        loanChanged = viewModel.isLoaded,
    )

    logPageView(viewModel.pageId)
}

/**
 * Shows the title and content only once a loan exists: title is null and content empty before
 * then. The facility dialog appears only when the flag is exactly true, so null (not yet emitted)
 * and false both hide it.
 */
@Composable
private fun loanDetailScaffold(
    navController: NavHostController,
    viewModel: LoanDetailViewModel,
    loading: Boolean,
    isDarkMode: Boolean,
    loan: Loan?,
    showFacilityUtilizationError: Boolean?,
    selectedTab: LoanDetailTabType,
    onTabSelected: (LoanDetailTabType) -> Unit,
    loanChanged: Boolean,
) = RbScaffold(
    navController = navController,
    onNavigateUp = {
        if (loanChanged) {
            // When loanChanged is true, up navigation goes through replacePreviousRoute instead of
            // a plain back-stack pop.
            navController.replacePreviousRoute()
        } else {
            navController.popBackStack()
        }
    },
    title = loan?.getNicknameOrDefaultNickname(),
    loading = loading,
    content = { _ ->
        loan?.let { safeLoan ->
            loanDetailContent(
                navController = navController,
                viewModel = viewModel,
                isDarkMode = isDarkMode,
                loan = safeLoan,
                selectedTab = selectedTab,
                onTabSelected = onTabSelected,
            )
        }

        if (showFacilityUtilizationError == true) {
            // Pressing the dialog button pops the back stack, so the error leaves this screen
            // instead of only closing the dialog.
            RbAlertDialog(
                text = stringResource(id = R.string.widget_loans_warning_no_instalment_frames),
                button = stringResource(id = R.string.general_general_error_ok_button),
                onClick = { navController.popBackStack() },
            )
        }
    },
)

/**
 * defaultTabs holds only Detail and Products, while allTabs holds every LoanDetailTabType entry in
 * declaration order.
 */
internal val defaultTabs: Array<LoanDetailTabType> = arrayOf(LoanDetailTabType.Detail, LoanDetailTabType.Products)
internal val allTabs: Array<LoanDetailTabType> = LoanDetailTabType.entries.toTypedArray()

@Composable
internal fun stickyHeaderSection(
    selectedTab: LoanDetailTabType,
    tabs: Array<LoanDetailTabType>,
    onTabSelected: (LoanDetailTabType) -> Unit,
) = Box(
    contentAlignment = Alignment.TopStart,
    modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background),
) {
    // The selected index comes from Array.indexOf, which gives -1 when selectedTab is not in the
    // tabs passed, for example Repayment with defaultTabs. Each tab's click reports that tab
    // through onTabSelected, and its label is the string resource in tab.title.
    SegmentedTabUDS(
        tabs.map { tab ->
            TabUDS(
                { onTabSelected(tab) },
                stringResource(tab.title),
            )
        },
        false,
        Modifier
            .fillMaxWidth()
            .padding(bottom = UnifiedDesignSystemTheme.spaces.medium),
        tabs.indexOf(selectedTab),
    )
}

@Composable
internal fun mortgageLoanDetail(loan: Loan) {
    MortgageWidget(data = MortgageWidgetData(loan = loan))
}

@Composable
internal fun loanWidgetSection(loan: Loan) {
    LoanWidget(widgetData = LoanWidgetData(loan = loan))
}

// Builds the loan category value that never shows the overdue alert.
private fun overdueAlertExcludedCategoryChars(i: Int): CharArray {
    // The argument is XORed into the seed of cs[7], and each other entry chains from it, so the
    // result depends on the exact int passed at the call site.
    val cs = CharArray(18)
    // The constant is negative after toInt; toChar keeps only the low 16 bits of the XOR result.
    cs[7] = (0xfffffca7.toInt() xor i).toChar()
    cs[3] = (cs[7].code xor 0x14).toChar()
    cs[9] = (cs[7].code xor 0x39).toChar()
    cs[16] = (cs[3].code xor 6).toChar()
    cs[15] = (cs[9].code xor 0x36).toChar()
    cs[13] = (cs[16].code xor 0x1d).toChar()
    cs[4] = (cs[13].code xor 0xd).toChar()
    cs[2] = (cs[16].code xor 0x11).toChar()
    cs[11] = (cs[4].code xor 5).toChar()
    cs[5] = (cs[13].code xor 0x1b).toChar()
    cs[17] = (cs[5].code xor 0xb).toChar()
    cs[10] = (cs[17].code xor 0x1f).toChar()
    cs[12] = (cs[13].code xor 0xa).toChar()
    cs[0] = (cs[13].code xor 6).toChar()
    cs[14] = (cs[0].code xor 3).toChar()
    cs[6] = (cs[11].code xor 0).toChar()
    cs[1] = (cs[3].code xor 4).toChar()
    cs[8] = (cs[7].code xor 0x12).toChar()
    return cs
}

// Builds the loan category value of consumer loans.
private fun consumerCategoryChars(i: Int): CharArray {
    // Same scheme as above: the argument XORed with the constant seeds cs[3], and the remaining
    // seven characters chain from it.
    val cs = CharArray(8)
    cs[3] = (0x70fd xor i).toChar()
    cs[5] = (cs[3].code xor 0x1e).toChar()
    cs[4] = (cs[5].code xor 0x18).toChar()
    cs[0] = (cs[4].code xor 0x16).toChar()
    cs[1] = (cs[0].code xor 0xc).toChar()
    cs[6] = (cs[5].code xor 8).toChar()
    cs[2] = (cs[3].code xor 0x1d).toChar()
    cs[7] = (cs[5].code xor 0x1f).toChar()
    return cs
}

// Builds the loan category value of mortgages.
private fun mortgageCategoryChars(i: Int): CharArray {
    // The argument seeds cs[3] here too, so only the exact call-site argument yields the category
    // compared against.
    val cs = CharArray(8)
    cs[3] = (0x48ca xor i).toChar()
    cs[4] = (cs[3].code xor 0x13).toChar()
    cs[2] = (cs[3].code xor 6).toChar()
    cs[6] = (cs[4].code xor 0).toChar()
    cs[1] = (cs[2].code xor 0x1d).toChar()
    cs[7] = (cs[2].code xor 0x17).toChar()
    cs[0] = (cs[6].code xor 0xa).toChar()
    cs[5] = (cs[2].code xor 0x13).toChar()
    return cs
}

// Builds the loan category value of instalment loans.
private fun instalmentCategoryChars(i: Int): CharArray {
    // A ten-character result is built the same way, seeded at cs[2] from the argument.
    val cs = CharArray(10)
    cs[2] = (0xa3d xor i).toChar()
    cs[3] = (cs[2].code xor 7).toChar()
    cs[9] = (cs[3].code xor 0).toChar()
    cs[7] = (cs[3].code xor 0x11).toChar()
    cs[8] = (cs[2].code xor 0x1d).toChar()
    cs[0] = (cs[2].code xor 0x1a).toChar()
    cs[6] = (cs[0].code xor 4).toChar()
    cs[1] = (cs[8].code xor 0).toChar()
    cs[4] = (cs[3].code xor 0x15).toChar()
    cs[5] = (cs[1].code xor 2).toChar()
    return cs
}

@Composable
private fun loanDetailContent(
    navController: NavHostController,
    viewModel: LoanDetailViewModel,
    isDarkMode: Boolean,
    loan: Loan,
    selectedTab: LoanDetailTabType,
    onTabSelected: (LoanDetailTabType) -> Unit,
) {
    // Handed to OverdueAmountCell as a MutableState; once it is false the alert item is dropped
    // from the list. Because it uses remember, not rememberSaveable, it starts as true again after
    // recreation.
    val shouldShowAlert = remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.large),
        modifier = Modifier
            .background(UnifiedDesignSystemTheme.colors.background)
            .fillMaxSize(),
    ) {
        // The alert needs all three conditions: a nonzero overdue total, a category other than the
        // excluded one, and the flag still true. Reading shouldShowAlert.value inside the list
        // content means a change to it rebuilds the items.
        val shouldShowErrorCell = !loan.totalOverdueAmount.isZero() &&
            loan.loanCategory != String(overdueAlertExcludedCategoryChars(79297729)) &&
            shouldShowAlert.value
        if (shouldShowErrorCell) {
            item { OverdueAmountCell(shouldShowAlert).renderOverdueAmountCell(this) }
        }

        item { LoanItemCell(loan).renderLoanItem(this) }

        // Only loans with deferred repayment can get the title. A category matching one of the
        // three built strings picks its text, for example a mortgage yields (true, mortgage text
        // id), while any other category maps to 0 and so to (false, 0).
        val (shouldShowRepaymentHeader, covidTailTextId) = if (loan.hasDeferredRepayment()) {
            val categoryIdentifier = when (loan.loanCategory) {
                String(consumerCategoryChars(1273998)) -> R.string.widget_loans_consumer_text_covid_tail
                String(mortgageCategoryChars(2145011902)) -> R.string.widget_loans_mortgage_text_covid_tail
                String(instalmentCategoryChars(0x3ADB0A4E)) -> R.string.widget_loans_instalment_text_covid_tail
                else -> 0
            }
            (categoryIdentifier != 0) to categoryIdentifier
        } else {
            false to 0
        }

        if (shouldShowRepaymentHeader) {
            // covidTailTextId is never 0 here, because the header is shown only when a category
            // matched.
            item { with(TitleCellRenderer(covidTailTextId)) { renderTitleCell() } }
        }

        // The tab header stays pinned at the top while the selected section scrolls beneath it.
        stickyHeader { with(TabContentRenderer(selectedTab, loan, onTabSelected)) { renderTabContent() } }
        // Each tab adds exactly one item after the header; switching tabs replaces that item.
        when (selectedTab) {
            LoanDetailTabType.Repayment -> repaymentSection(this, loan, navController)
            LoanDetailTabType.Detail -> detailSection(this, navController, loan)
            LoanDetailTabType.Products -> productsSection(this, viewModel, navController, isDarkMode)
        }
    }
}

/**
 * Adds the detail screen as a single list item. The three section helpers take their arguments in
 * different orders, so check the order at each call.
 */
private fun detailSection(scope: LazyListScope, navController: NavHostController, loan: Loan) {
    scope.run {
        item {
            LoanDetailDetailScreen(loan, navController)
        }
    }
}

/**
 * Adds the products screen as one item; it is the only section that needs the view model and the
 * dark-mode flag.
 */
private fun productsSection(scope: LazyListScope, viewModel: LoanDetailViewModel, navController: NavHostController, isDarkMode: Boolean) {
    scope.run {
        item {
            LoanDetailProductsScreen(isDarkMode, viewModel, navController)
        }
    }
}

/**
 * Adds the repayment screen as one item, built from the loan and the nav controller.
 */
private fun repaymentSection(scope: LazyListScope, loan: Loan, navController: NavHostController) {
    scope.run {
        item {
            LoanDetailRepaymentScreen(loan, navController)
        }
    }
}

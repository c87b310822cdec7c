/*
 * Draws one row of the dashboard's lazy list by picking a widget from the runtime type of the
 * row's data, then wiring that widget's taps, drops and banners to navigation or to the dashboard
 * view model. The class takes the list, flags and controllers once, and each call renders the row
 * at one index. Product taps that open a detail screen first write the chosen product into a
 * shared holder (RstsScreenData, CardScreenData or LoanScreenData) and only then call navigateTo,
 * so the holder is filled before navigation starts. Portfolio taps instead carry the portfolio id
 * in the route passed to navigate.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.common.components.spotlight.addToSpotlight
import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.composable.feature.card.CardScreenData
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithAccountAndTemplate
import com.evnorix.rbcz.composable.feature.widget.ConsumerLoanMultiWidget
import com.evnorix.rbcz.composable.feature.widget.CreditCardMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CreditCardWidgetData
import com.evnorix.rbcz.composable.feature.dashboard.widget.DashboardMultiWidget
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidget
import com.evnorix.rbcz.composable.feature.widget.CurrentAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentMultiWidget
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentWidget
import com.evnorix.rbcz.composable.feature.widget.DeferredPaymentWidgetData
import com.evnorix.rbcz.composable.feature.widget.LoanMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.LoanWidget
import com.evnorix.rbcz.composable.feature.widget.LoanWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageMultiWidget
import com.evnorix.rbcz.composable.feature.widget.MortgageMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.MortgageWidget
import com.evnorix.rbcz.composable.feature.widget.MortgageWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioMultiWidget
import com.evnorix.rbcz.composable.feature.widget.PortfolioMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidget
import com.evnorix.rbcz.composable.feature.widget.PortfolioWidgetData
import com.evnorix.rbcz.composable.feature.rsts.RstsScreenData
import com.evnorix.rbcz.composable.feature.widget.RstsWidget
import com.evnorix.rbcz.composable.feature.widget.RstsWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountMultiWidgetData
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidget
import com.evnorix.rbcz.composable.feature.widget.SavingAccountWidgetData
import com.evnorix.rbcz.composable.feature.widget.TipsWidget
import com.evnorix.rbcz.composable.feature.widget.creditCardMultiWidget
import com.evnorix.rbcz.composable.feature.widget.creditCardWidget
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Client
import com.evnorix.rbcz.util.longOrZero
import cz.rb.app.smartphonebanking.R

/**
 * Holds everything the rows share, so rendering a row needs only its index. blurBalances reaches
 * each balance-showing widget, whether as blurBalance or blurBalances, while isDarkMode reaches
 * only the tips widget. The two flags that can change at runtime arrive as State rather than
 * Boolean. Their value is read inside invoke, during composition, so a change recomposes the rows
 * that read it without building a new instance. canMeasureSpotlightDelegate is read by every row,
 * and hasCurrentAccountDelegate only by the single credit card widget. The plain Boolean fields
 * stay fixed for the life of the instance.
 */
internal class DashboardItemContent(
    private val items: List<DashboardItem>,
    private val density: Density,
    private val showCurrencyDialogForAccount: (BankAccount) -> Unit,
    private val blurBalances: Boolean,
    private val navController: NavHostController,
    private val viewModel: DashboardViewModel,
    private val actualClient: Client,
    private val activityViewModel: UdsActivityViewModel,
    private val isDarkMode: Boolean,
    private val canMeasureSpotlightDelegate: State<Boolean>,
    private val hasCurrentAccountDelegate: State<Boolean>
) {
    /**
     * Composable entry that renders the row at the given index; since it is an operator, a caller
     * can write content(scope, index). The drop handlers of the two single-account widgets run
     * their navigation in a LaunchedEffect keyed on the dropped account, so it starts once per
     * distinct dropped account and does not rerun on recomposition with the same account. Banner
     * taps are passed only when the data carries a banner, because data.banner?.let yields null
     * otherwise. Credit card taps turn an absent card id into an empty string and pass the account
     * id through longOrZero before opening the card detail.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie in 0 until items.size: with three items, indices 0 to 2 work and
        // index 3 throws IndexOutOfBoundsException, so the caller's item count has to come from
        // this same list.
        val item = items[index]
        // Reading the State here recomposes the shown item when the spotlight may measure.
        val modifier = if (canMeasureSpotlightDelegate.value) Modifier.addToSpotlight(DashboardSpotlightData.Dashboard) else Modifier
        // Each kind of item draws its own widget; kinds without one draw nothing.
        when (val data = item.data) {
            // An account dragged onto an account's tile pays to it.
            is CurrentAccountWidgetData -> DragAndDropPaymentItem(
                sourceAccount = data.account,
                onDrop = { LaunchedEffect(it) { navigateToDomesticPaymentFromCurrentAccount(navController, it, item) } },
            ) {
                // Tapping the tile and tapping show history each get an AccountDetailNavigation
                // built from the same controller and widget data. onPaymentClick is a lambda only
                // when viewModel.hasPaymentButtons accepts item.type; otherwise null is passed,
                // and that is how a row of that type gets no payment action. Currency editing
                // hands the tile's account to the dialog callback given to the constructor.
                CurrentAccountWidget(
                    data = data,
                    modifier = modifier,
                    blurBalance = blurBalances,
                    onClick = AccountDetailNavigation(navController, data),
                    onCurrencyEdit = { showCurrencyDialogForAccount(it.account) },
                    onShowHistoryClicked = AccountDetailNavigation(navController, data),
                    onPaymentClick = if (viewModel.hasPaymentButtons(item.type)) { { navigateToDomesticPaymentWithAccountAndTemplate(navController, data.account) } } else null,
                )
            }

            is SavingAccountWidgetData -> DragAndDropPaymentItem(
                sourceAccount = data.account,
                onDrop = { LaunchedEffect(it, block = SavingAccountPaymentAction(navController, it, item)) },
            ) {
                // Unlike the current account tile, a tap here calls navigateToAccountDetail with
                // only the account rather than the whole widget data. onInfoClick exists only when
                // data.banner is set, and it then forwards that banner to viewModel.onBannerClick.
                // The payment action follows the same hasPaymentButtons check as the current
                // account tile. For a drop, the handler above passes the dropped account and the
                // row item to SavingAccountPaymentAction, which serves as the effect's block.
                SavingAccountWidget(
                    data = data,
                    modifier = modifier,
                    blurBalance = blurBalances,
                    onClick = { navigateToAccountDetail(navController, data.account) },
                    onInfoClick = data.banner?.let { banner -> { viewModel.onBannerClick(banner) } },
                    onPaymentClick = if (viewModel.hasPaymentButtons(item.type)) { { navigateToDomesticPaymentWithAccountAndTemplate(navController, data.account) } } else null,
                )
            }

            // Several accounts of a kind in one widget: a row opens its account, an account dragged onto a row pays to it.
            is CurrentAccountMultiWidgetData, is SavingAccountMultiWidgetData -> DashboardMultiWidget(
                modifier = modifier,
                navController = navController,
                widgetData = data,
                blurBalances = blurBalances,
                titleTextId = if (data is CurrentAccountMultiWidgetData) R.string.widget_multi_title_current_account else R.string.widget_multi_title_savings_account,
                pillTextId = R.string.widget_multi_label_accounts_count,
                buttonTextId = R.string.widget_multi_button_accounts_more,
                onItemClick = { navigateToAccountDetail(navController, it) },
                dragAndDropPayment = true,
            )

            is RstsWidgetData -> RstsWidget(
                item = data,
                modifier = modifier,
                onClick = {
                    RstsScreenData.buildingSavingItem = data.item
                    navController.navigateTo(NavigationScreen.RstsDetail)
                },
            )

            is PortfolioWidgetData -> PortfolioWidget(
                modifier = modifier,
                widgetData = data,
                blurBalance = blurBalances,
                onWidgetClick = {
                    navController.navigate(NavigationScreen.PortfolioDetail.prefixed(data.portfolio.portfolioId))
                },
            )

            is PortfolioMultiWidgetData -> PortfolioMultiWidget(
                modifier = modifier,
                navController = navController,
                widgetData = data,
                blurBalances = blurBalances,
                onItemClick = { navController.navigate(NavigationScreen.PortfolioDetail.prefixed(it.portfolioId)) },
            )

            is CreditCardWidgetData -> creditCardWidget(
                modifier = modifier,
                widgetData = data,
                hasCurrentAccount = hasCurrentAccountDelegate.value,
                blurBalance = blurBalances,
                languagePreferencesProvider = viewModel.languagePreferences,
                onWidgetClick = {
                    CardScreenData.creditCard = data.card
                    CardScreenData.setRequest(data.card.cardId ?: "", false, data.card.accountId.longOrZero())
                    navController.navigateTo(NavigationScreen.CardDetail)
                },
                onBannerClick = data.banner?.let { banner -> { viewModel.onBannerClick(banner) } },
                onBannerDisplay = viewModel::trackBannerItem,
            )

            is CreditCardMultiWidgetData -> creditCardMultiWidget(
                modifier = modifier,
                navController = navController,
                widgetData = data,
                blurBalances = blurBalances,
                onItemClick = {
                    CardScreenData.creditCard = it
                    CardScreenData.setRequest(it.cardId ?: "", false, it.accountId.longOrZero())
                    navController.navigateTo(NavigationScreen.CardDetail)
                },
            )

            is LoanWidgetData -> LoanWidget(
                modifier = modifier,
                widgetData = data,
                blurBalance = blurBalances,
                onWidgetClick = {
                    LoanScreenData.setAccountInfo(data.loan.loanId, data.loan.loanCategory)
                    navController.navigateTo(NavigationScreen.LoanDetail)
                },
                onBannerClick = data.banner?.let { banner -> { viewModel.onBannerClick(banner) } },
                onBannerDisplay = viewModel::trackBannerItem,
            )

            is LoanMultiWidgetData -> ConsumerLoanMultiWidget(
                modifier = modifier,
                navController = navController,
                widgetData = data,
                blurBalances = blurBalances,
                onItemClick = {
                    LoanScreenData.setAccountInfo(it.loanId, it.loanCategory)
                    navController.navigateTo(NavigationScreen.LoanDetail)
                },
            )

            is MortgageWidgetData -> MortgageWidget(
                modifier = modifier,
                data = data,
                blurBalance = blurBalances,
                onWidgetClick = {
                    LoanScreenData.setAccountInfo(data.loan.loanId, data.loan.loanCategory)
                    navController.navigateTo(NavigationScreen.LoanDetail)
                },
                onBannerClick = data.banner?.let { banner -> { viewModel.onBannerClick(banner) } },
                onBannerDisplay = viewModel::trackBannerItem,
            )

            is MortgageMultiWidgetData -> MortgageMultiWidget(
                modifier = modifier,
                controller = navController,
                data = data,
                blurBalances = blurBalances,
                onItemClick = {
                    LoanScreenData.setAccountInfo(it.loanId, it.loanCategory)
                    navController.navigateTo(NavigationScreen.LoanDetail)
                },
            )

            is DeferredPaymentWidgetData -> DeferredPaymentWidget(
                modifier = modifier,
                widgetData = data,
                blurBalance = blurBalances,
                onWidgetClick = {
                    LoanScreenData.updateDeferredPayment(data.payment)
                    navController.navigateTo(NavigationScreen.DeferredPaymentDetail)
                },
                onBannerClick = data.banner?.let { banner -> { viewModel.onBannerClick(banner) } },
                onBannerDisplay = viewModel::trackBannerItem,
            )

            is DeferredPaymentMultiWidgetData -> DeferredPaymentMultiWidget(
                modifier = modifier,
                navController = navController,
                widgetData = data,
                blurBalances = blurBalances,
                onItemClick = {
                    LoanScreenData.updateDeferredPayment(it)
                    navController.navigateTo(NavigationScreen.DeferredPaymentDetail)
                },
            )

            else -> if (item.type == DashboardItemType.Tips) {
                // A row reaches this check only when its data matches no branch above, and among
                // such rows only the Tips type renders, as the tips widget whose tap opens the
                // Tips screen.
                TipsWidget(
                    isDarkMode = isDarkMode,
                    modifier = modifier,
                    onWidgetClick = { navController.navigateTo(NavigationScreen.Tips) },
                )
            }
        }
    }
}

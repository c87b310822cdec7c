package com.evnorix.rbcz.composable.feature.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavHostController

import com.evnorix.rbcz.composable.activity.UdsActivityViewModel
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.Client

/**
 * Holds everything a dashboard list slot needs, so the list only passes its item scope and index.
 * The two State fields are read during composition, so a change to either recomposes the shown
 * item.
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
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The branches below depend on the declaration order of the type's values. Inserting or
        // reordering a type shifts every later value onto another widget, so new types belong at
        // the end.
        val type = item.type
        // Each item type has its own widget, picked by the type's position; any other type renders nothing.
        when (type.ordinal) {
            // This is the only branch that gets the currency dialog callback. Every branch builds
            // the same spotlight/density modifier from the current state value, so all widgets
            // measure alike.
            0 -> showDashboardItemWithAction(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                showCurrencyDialogForAccount = showCurrencyDialogForAccount,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            1 -> showDashboardItemOptions(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            // The business-banking flag is read from the client on every composition of this item,
            // not cached in the constructor.
            2 -> showDashboardItemWithDetails(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                isbussinesBanking = actualClient.isBussinesBanking(),
                navController = navController,
                viewModel = viewModel
            )

            3 -> showDashboardItemCompact(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            // This is the only branch that reads hasCurrentAccountDelegate, so a change to that
            // state recomposes only this widget type.
            4 -> showDashboardItemWithActivity(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                hasCurrentAccount = hasCurrentAccountDelegate.value,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel,
                activityViewModel = activityViewModel
            )

            5 -> showDashboardItemPanel(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            // This type gets no blurBalances, so its content never follows the balance-hiding
            // setting.
            6 -> showDashboardItem(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                navController = navController,
                viewModel = viewModel,
                activityViewModel = activityViewModel
            )

            7 -> DeferredPaymentWidgetScreen(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                navController = navController
            )

            8 -> bindDashboardItemToModel(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            9 -> renderDashboardItem(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            10 -> renderDashboardItemWithViewModel(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            11 -> showLoanMultiWidget(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            12 -> RstsBridgeLoanWidget(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            13 -> dashboardItem(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            15 -> showSavingAccountWidget(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            // Listed after 15 but still matched by value. Branch order does not matter here
            // because every value is distinct.
            14 -> showDashboardItemWithModel(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            16 -> showRstsSavingsWidget(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController,
                viewModel = viewModel
            )

            17 -> showDashboardItemWithBlur(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            18 -> showRstsMultiWidget(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            19 -> LoanWidgetSection(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                blurBalances = blurBalances,
                navController = navController
            )

            // This widget gets only the item and the view model, with no blur flag or navigation
            // controller.
            20 -> showDashboardItemForViewModel(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                item = item,
                viewModel = viewModel
            )

            // The tips widget is the only one not given the item. It depends only on navigation
            // and the dark-mode flag, so it looks the same for any item of this type.
            21 -> showTipsWidget(
                modifier = Modifier.modifierWithDensity(
                    canMeasureSpotlight = canMeasureSpotlightDelegate.value,
                    density = density
                ),
                navController = navController,
                isDarkMode = isDarkMode
            )

            else -> {
            }
        }
    }
}

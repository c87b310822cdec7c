/*
 * Builds the savings-goals part of an account detail screen with Compose.
 * AccountDetailGoalsLoadingScreen starts the goal load and shows a spinner while loading.
 * getSavingsGoalsItems adds lazy list rows: an info banner, an available-amount entry, a heading,
 * one drag-and-drop card per goal, and an empty state. SavingsGoalsFooter offers a new-goal button
 * while the goal count allows it. Taps and drops first write shared state into
 * SavingsGoalScreenData, SavingsGoalTransferScreenData or AccountScreenData and only then
 * navigate, so the destination route can read it.
 */
package com.evnorix.rbcz.composable.feature.account

import com.evnorix.rbcz.composable.common.components.EmptyState
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithTextLabels
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.api.getSavingGoalIconRes
import com.evnorix.rbcz.api.model.goals.ActiveEnvelopeRuleType
import com.evnorix.rbcz.api.model.goals.SavingGoalsModel
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalScreenData
import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferScreenData
import com.evnorix.rbcz.composable.feature.account.util.DragAndDropSavingGoalItem
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isLess
import com.evnorix.rbcz.util.isPositive
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

@Composable
fun AccountDetailGoalsLoadingScreen(model: AccountDetailViewModel) {
    // The initial value is true, so the spinner shows before the LiveData emits its first value.
    val accountDetailDataLoading = model.accountDetailDataLoading().observeAsState(true)
    // Keyed on the view model, so loadSavingGoals runs once per model instance and again only if a
    // different model is passed, not on every recomposition.
    LaunchedEffect(key1 = model) {
        model.loadSavingGoals()
    }
    // Nothing is rendered once loading is false; the goal rows come from getSavingsGoalsItems
    // instead.
    if (accountDetailDataLoading.value) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            loadingSpinnerItem()
        }
    }
}

/**
 * The card itself is not clickable; the inner Column handles taps and calls onClick only when it
 * is non-null. The card stacks a title row with icon and current amount, an optional progress bar
 * and an optional row of rule pills.
 */
@Composable
private fun GoalItem(modifier: Modifier = Modifier, title: String, icon: Int, targetAmount: Amount, currentAmount: Amount, activeEnvelopeTypes: List<ActiveEnvelopeRuleType>? = null, onClick: (() -> Unit)?) {
    WidgetUDSCard(modifier = modifier, widgetStyle = WidgetStyle.Card, isClickable = false) {
        // The target counts only when it is non-null and above zero, so null, zero or negative
        // targets hide the progress bar. The available-amount entry passes a zero target, so it
        // never shows one.
        val goalTargetPresent = targetAmount.amount?.isPositive() == true
        Column(
            modifier = Modifier
                .clickable { onClick?.invoke() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(title),
                leading = ListCellUDSLeading.Squircle(
                    resource = icon,
                    contentDescription = null,
                    palette = SquirclePalette.Subtle,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    size = SquircleSize.Small
                ),
                trailing = ListCellUDSTrailing.Value(
                    FormattingUtils.formatSigned(currentAmount.amount, currentAmount.currencyId, true)
                ),
                showDivider = false
            )
            if (goalTargetPresent) {
                Column(
                    modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.contentVertical),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    GoalProgress(
                        currentAmount = currentAmount,
                        targetAmount = targetAmount,
                    )
                }
            }
            // The pill row is drawn whenever the list is non-null, so an empty list still adds a
            // padded row with no pills.
            activeEnvelopeTypes?.let {
                FlowRow(
                    modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.contentHorizontal, vertical = UnifiedDesignSystemTheme.spaces.contentVertical),
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Each rule type adds one small pill with its localized title, icon and icon
                    // description.
                    activeEnvelopeTypes.forEach { envelopeType ->
                        PillIcon(
                            text = stringResource(id = envelopeType.titleRes),
                            icon = envelopeType.iconRes,
                            contentDescription = envelopeType.iconDescription,
                            style = PillUDSDefaults.pillStyle(),
                            size = PillSize.Small,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Progress is current divided by target as floats, with null amounts read as zero. For example,
 * 2500 of 10000 gives 0.25. GoalItem calls this only when the target is positive. The start label
 * is always zero in the current amount's currency, and the end label is the target.
 */
@Composable
fun GoalProgress(modifier: Modifier = Modifier, currentAmount: Amount, targetAmount: Amount) {
    progressBarWithTextLabels(
        modifier = modifier,
        progress = (currentAmount.amount ?: BigDecimal.ZERO).toFloat() / (targetAmount.amount ?: BigDecimal.ZERO).toFloat(),
        color = ProgressBarColor.SUCCESS,
        startLabel = FormattingUtils.formatSigned(BigDecimal.ZERO, currentAmount.currencyId, true),
        endLabel = FormattingUtils.formatSigned(targetAmount.amount, targetAmount.currencyId, true),
    )
}

@Composable
fun SavingsGoalsFooter(navController: NavHostController, viewModel: AccountDetailViewModel) {
    // Both values are read on every recomposition; the goal list comes from the observed LiveData.
    val model by viewModel.savingsGoals.observeAsState()
    val savingGoalMax = viewModel.savingGoalsMaxCount()
    // While the model or its goal list is null, showButton is false, so the button stays hidden
    // until goals load. After that, isLess compares the goal count against savingGoalsMaxCount.
    val showButton = model?.savingsGoals?.size?.isLess(savingGoalMax) ?: false
    if (showButton) {
        ScaffoldMainButton(
            text = stringResource(R.string.account_savings_goals_button_new_goal),
            icon = R.drawable.ui_ic_add
        ) {
            // Any selection left in SavingsGoalScreenData is cleared before the new-goal route
            // opens.
            SavingsGoalScreenData.clearSelection()
            navController.navigate(NavigationScreen.SavingsGoalNew.route)
        }
    }
}

fun LazyListScope.getSavingsGoalsItems(navController: NavHostController, bankAccount: BankAccountWithCurrency, goalItemModifier: Modifier, model: SavingGoalsModel?, isGoalsFeaturesInfoVisible: Boolean, onGoalsFeaturesInfoDismiss: () -> Unit) {
    val accountMainCurrencyCode = bankAccount.account.accountMainCurrencyCode
    // A null model or null available amount becomes zero, always in the account's main currency,
    // so the available-amount entry is shown even before goals load.
    val availableAmountValue = model?.availableAmount ?: BigDecimal.ZERO
    val availableAmount = Amount(
        amount = availableAmountValue,
        currencyId = accountMainCurrencyCode
    )
    // The item always exists; AnimatedVisibility only expands or collapses its content. A tap
    // anywhere on the banner calls the dismiss callback.
    item {
        AnimatedVisibility(
            visible = isGoalsFeaturesInfoVisible,
        ) {
            ContainedCellUDS(
                primaryText = stringResource(R.string.account_savings_goals_banner_rules),
                style = ContainedCellUDSDefaults.infoStyle(
                    suffixIcon = UdsIcon.Close.iconRes,
                    containerColor = UnifiedDesignSystemTheme.colors.bannerBackground,
                ),
                onClick = { onGoalsFeaturesInfoDismiss() },
            )
        }
    }
    // The available-amount entry is a drop zone with no goal of its own.
    item {
        DragAndDropSavingGoalItem(
            sourceSavingGoal = null,
            onDrop = { savingGoal ->
                if (savingGoal != null) {
                    // Dropping a goal here stores it with null as the other goal, plus the
                    // available amount and the full list. This happens before navigating, so the
                    // transfer screen finds the data.
                    SavingsGoalTransferScreenData.storeTransferData(
                        navController,
                        savingGoal,
                        null,
                        availableAmount,
                        model?.savingsGoals,
                    )
                    navController.navigate(NavigationScreen.SavingsGoalTransfer.route)
                }
            },

            content = {
                GoalItem(
                    modifier = goalItemModifier,
                    title = stringResource(R.string.account_savings_goals_label_available_amount),
                    icon = R.drawable.ui_ic_mail_outlined,
                    targetAmount = Amount(
                        amount = BigDecimal.ZERO,
                        currencyId = accountMainCurrencyCode
                    ),
                    currentAmount = availableAmount,
                    activeEnvelopeTypes = model?.envelopeRules
                ) {
                    // Passing null as the goal selects the available-amount entry rather than a
                    // real goal.
                    SavingsGoalScreenData.selectGoal(
                        null,
                        availableAmount,
                        model?.savingsGoals
                    )
                    // The account is stored before navigating so the detail screen can read it
                    // together with the goal selection.
                    AccountScreenData.selectedAccount = bankAccount
                    navController.navigate(NavigationScreen.SavingsGoalDetail.route)
                }
            }
        )
    }
    // With a null model, the list ends after the banner and the available-amount entry, with no
    // heading and no empty state.
    model?.let { model ->
        item {
            MyGoalsLabel()
        }
        // One item is added per goal in list order, with no keys, so rows are identified by
        // position.
        model.savingsGoals.forEach { savingGoal ->
            item {
                // Dropping onto a goal card stores the dropped goal first, then this card's goal,
                // the available amount and the full list, then opens the transfer route.
                DragAndDropSavingGoalItem(
                    sourceSavingGoal = savingGoal,
                    onDrop = { droppedSavingGoal ->
                        SavingsGoalTransferScreenData.storeTransferData(
                            navController,
                            droppedSavingGoal,
                            savingGoal,
                            availableAmount,
                            model.savingsGoals,
                        )
                        navController.navigate(NavigationScreen.SavingsGoalTransfer.route)
                    },
                    content = {
                        GoalItem(
                            title = savingGoal.name,
                            icon = savingGoal.icon.getSavingGoalIconRes(),
                            targetAmount = Amount(savingGoal.targetAmount, savingGoal.currencyCode),
                            currentAmount = Amount(savingGoal.currentAmount, savingGoal.currencyCode),
                            activeEnvelopeTypes = savingGoal.rules
                        ) {
                            // Selects this goal with the same available amount and list as the
                            // available-amount entry, then sets the account, before navigating to
                            // the detail route.
                            SavingsGoalScreenData.selectGoal(
                                savingGoal,
                                availableAmount,
                                model.savingsGoals
                            )
                            AccountScreenData.selectedAccount = bankAccount
                            navController.navigate(NavigationScreen.SavingsGoalDetail.route)
                        }
                    }
                )
            }
        }

        // The empty state is added below the heading only when the loaded list has no goals.
        if (model.savingsGoals.isEmpty()) {
            item {
                NoGoals()
            }
        }

    }
}

/** The heading of the account's own goals. */
@Composable
private fun MyGoalsLabel() {
    ListSubHeaderUDS(
        title = stringResource(R.string.account_savings_goals_label_my_goals),
        size = ListSubHeaderSize.Large
    )
}

/** Shown under the heading while the account has no goals. */
@Composable
private fun NoGoals() {
    EmptyState(text = stringResource(R.string.account_savings_goals_label_no_goals))
}

/*
 * Builds the screen where, while a savings goal is being deleted, the user picks where its money
 * should go: the account's available funds (id 0) or one of the remaining goals. The view model is
 * loaded once, and its goals and loading LiveData are observed. The chosen target id and the
 * dialog visibility are kept in saveable state, so they survive configuration changes. Tapping a
 * row stores its id and opens a confirmation dialog, which either continues to the certification
 * route or returns to the goal detail route.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceTrailingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.request.Amount
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Composable
fun SavingsGoalDeletePickerScreen(
    navController: NavHostController,
    viewModel: SavingsGoalDeletePickerViewModel = hiltViewModel()
) {
    // Keyed on the view model, so initGoals runs once for each view model instance that enters
    // composition, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.initGoals()
    }

    val goals = viewModel.goals.observeAsState().value
    // Starts as true until the LiveData emits, so the scaffold shows its loading state before the
    // first value arrives.
    val loading = viewModel.loading.observeAsState(true).value
    var showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    // Starts at 0, the available funds id, so the available funds radio row is already checked
    // before any tap; the dialog still stays hidden until a row is tapped.
    var selectedGoalId = rememberSaveable { mutableLongStateOf(0) }

    RbScaffold(
        title = stringResource(R.string.account_savings_goals_detail_title),
        scrollable = true,
        navigateUp = true,
        useCloseStyleAsBackAction = false,
        navController = navController,
        loading = loading
    ) {
        Column (
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListSubHeaderUDS(
                title =  stringResource(R.string.account_savings_goals_delete_label_select_target_goal),
                size = ListSubHeaderSize.Large
            )

            // Until goals emits a value, only the sub-header is drawn.
            goals?.let {
                val accountName = stringResource(R.string.account_savings_goals_delete_label_available_funds)
                val goalsSavingsName = stringResource(R.string.account_savings_goals_delete_label_saving_goals)
                // The available funds amount is always built with the currency code "CZK",
                // whatever currencies the goals use.
                val availableAmount = Amount(amount = it.availableAmount, currencyId = "CZK")

                // Drops the goal being deleted so it cannot be picked as its own target; when
                // selectedGoal is null, no goal is dropped.
                val otherGoals = it.savingsGoals.filter { goal ->
                    goal.id != SavingsGoalScreenData.selectedGoal?.id
                }

                val selectedId = selectedGoalId.longValue

                // filteredId is left at its null default here, so the available funds row is
                // always shown.
                SavingsGoalPickerContent(
                    availableGoalsTitle = accountName,
                    myGoalsTitle = goalsSavingsName,
                    availableAmount = availableAmount,
                    goals = otherGoals,
                    selectedId = selectedId,
                    onGoalSelected = {
                        showDeleteDialog.value = true
                        selectedGoalId.longValue = it
                    }
                )
            }
        }
    }

    if (showDeleteDialog.value) {
        // Id 0 resolves to the available funds label; any other id is looked up in the full goals
        // list, and a miss yields null, which becomes an empty string in the dialog text.
        val goalName = if (selectedGoalId.longValue == 0L) {
            stringResource(R.string.account_savings_goals_delete_label_available_funds)
        } else {
            goals?.savingsGoals?.find { it.id == selectedGoalId.longValue }?.name
        }

        // The left button hides the dialog and pops back to the goal detail route without removing
        // that route itself, since the second argument is false.
        DecisionDialog(
            text = stringResource(R.string.account_savings_goals_delete_warning_move_funds_android, goalName ?: ""),
            rightDefaultButton = stringResource(R.string.account_savings_goals_delete_warning_button_delete),
            leftOutlinedButton = stringResource(R.string.account_savings_goals_delete_warning_button_leave),
            onRightDefaultButton = {
                SavingsGoalScreenData.targetDateMillis =
                    if (selectedGoalId.longValue != 0L) selectedGoalId.longValue else null
                navController.navigate(NavigationScreen.SavingsGoalDeleteCertification.route)
            },
            onLeftOutlinedButton = {
                showDeleteDialog.value = false
                navController.popBackStack(NavigationScreen.SavingsGoalDetail.route, false)
            },
        )

    }
}

/**
 * filteredId hides one option: 0 hides the available funds section, and any other value removes
 * the goal with that id, so filteredId 5 shows available funds plus every goal except id 5.
 */
@Composable
fun SavingsGoalPickerContent(
    availableGoalsTitle: String,
    myGoalsTitle: String,
    availableAmount: Amount,
    goals: List<SavingGoalModel>,
    selectedId: Long?,
    filteredId: Long? = null,
    onGoalSelected: (Long) -> Unit
) {
    if (filteredId == null || filteredId != 0L) {
        ListSubHeaderUDS(title = availableGoalsTitle)
        // Id 0 stands for the account's available funds
        GoalListCellChoice(
            goalId = 0,
            selectedId = selectedId,
            title = availableGoalsTitle,
            amount = availableAmount,
            onGoalSelected = onGoalSelected
        )
    }

    ListSubHeaderUDS(title = myGoalsTitle)

    // Recomputed only when goals or filteredId change, so recompositions caused by selection
    // changes reuse the filtered list.
    val filteredGoals = remember(goals, filteredId) {
        mutableStateOf(if (filteredId != null) {
            goals.filter { it.id != filteredId }
        } else {
            goals
        })
    }

    filteredGoals.value.forEach {
        GoalListCellChoice(
            goalId = it.id,
            selectedId = selectedId,
            title = it.name,
            amount = Amount(amount = it.currentAmount, currencyId = it.currencyCode),
            onGoalSelected = onGoalSelected
        )
    }
}

/**
 * Draws one radio row; it is checked only when selectedId equals goalId, so a null selectedId
 * leaves every row unchecked. The click lambda is remembered per onGoalSelected and goalId, so the
 * same instance is passed across recompositions.
 */
@Composable
private fun GoalListCellChoice(
    goalId: Long,
    selectedId: Long?,
    title: String,
    amount: Amount,
    onGoalSelected: (Long) -> Unit
) {
    ListCellChoiceUDS(
        leading = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
        cellContent = ListCellChoiceText(label = RichText(title)),
        modifier = Modifier.padding(
            start = UnifiedDesignSystemTheme.spaces.defaultSpacing(),
            top = 0.dp,
            end = UnifiedDesignSystemTheme.spaces.defaultSpacing(),
            bottom = UnifiedDesignSystemTheme.spaces.defaultSpacing()
        ),
        trailing = ListCellChoiceTrailingUDS.Value(
            text = FormattingUtils.formatSigned(
                amount.amount,
                amount.currencyId,
                true
            )
        ),
        checked = selectedId != null && selectedId == goalId,
        onCheckedChange = remember(onGoalSelected, goalId) {
            { onGoalSelected(goalId) }
        },
    )
}

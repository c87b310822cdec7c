/*
 * Shows the chosen source goal through GoalContent under the source label, with the available
 * amount. Its change button asks the caller to open the goal bottom sheet tagged GoalType.Source,
 * which is the type selectGoal uses to decide that the picked goal fills the from slot.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.evnorix.rbcz.api.model.goals.GoalType

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.mch.model.request.Amount
import cz.rb.app.smartphonebanking.R

/** Renders the source goal section, displaying the selected source goal and its amount. */
@Composable
internal fun ColumnScope.SourceGoalSection(
    fromGoal: SavingGoalModel,
    availableAmount: Amount?,
    onShowBottomSheet: (GoalType) -> Unit
) {
    GoalContent(
        title = stringResource(R.string.account_savings_goals_transfer_label_source),
        goal = fromGoal,
        available = availableAmount,
        onClickChangeButton = { onShowBottomSheet(GoalType.Source) }
    )
}

/*
 * Composable content that renders a top-aligned column of two list cells, one to edit and one to
 * delete a saving goal. Each cell's click handler is a separate action object built from the
 * constructor values. The edit cell navigates through OpenSavingsGoalNewAction, and the delete
 * cell uses DeleteSavingGoalAction, which either navigates or sets the dialog flag. Because the
 * class itself implements a composable function type, an instance can be passed wherever a
 * composable lambda slot is expected.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import cz.rb.app.smartphonebanking.R

/**
 * showDeleteDialogState is never read here. It is only handed to DeleteSavingGoalAction, which may
 * set it to true.
 */
internal class SavingsGoalActionsContent(
    private val navController: NavHostController,
    private val savingGoal: SavingGoalModel,
    private val isLastSavingGoal: Boolean,
    private val showDeleteDialogState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only the edit cell draws a divider, separating it from the delete cell. Both action
        // objects are created anew on each recomposition.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = stringResource(R.string.account_savings_goals_detail_link_edit)
                    ),
                    leading = ListCellUDSLeading.Icon(
                        painter = painterResource(R.drawable.ui_ic_edit),
                        contentDescription = "saving_goal_edit"
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    showDivider = true,
                    onListCellClick = OpenSavingsGoalNewAction(navController)
                )
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        text = stringResource(R.string.account_savings_goals_detail_link_delete)
                    ),
                    leading = ListCellUDSLeading.Icon(
                        painter = painterResource(R.drawable.ui_ic_trash),
                        contentDescription = "saving_goal_delete"
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    onListCellClick = DeleteSavingGoalAction(savingGoal, isLastSavingGoal, navController, showDeleteDialogState)
                )
            }
        )
    }
}

/*
 * Click handler for deleting a saving goal that either navigates to a picker or raises the delete
 * dialog flag.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.utils.NavigationScreen
import java.math.BigDecimal

internal class DeleteSavingGoalAction(
    private val savingGoal: SavingGoalModel,
    private val isLastSavingGoal: Boolean,
    private val navController: NavHostController,
    private val showDeleteDialogState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The picker opens only when money remains and other goals exist. For example, 150 with
        // other goals navigates, while a zero balance or a sole goal sets the flag.
        if (savingGoal.currentAmount > BigDecimal.ZERO && !isLastSavingGoal) {
            navController.navigate(NavigationScreen.SavingsGoalDeletePicker.route)
        } else {
            showDeleteDialogState.value = true
        }
    }
}

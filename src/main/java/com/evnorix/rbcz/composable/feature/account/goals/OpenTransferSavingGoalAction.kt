/*
 * Click handler that stores transfer data and opens the SavingsGoalTransfer route, like
 * OpenTransferFirstSavingGoalAction but with the two goal arguments in swapped positions.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.request.Amount

internal class OpenTransferSavingGoalAction(
    private val navController: NavHostController,
    private val savingGoal: SavingGoalModel?,
    private val firstSavingGoal: SavingGoalModel?,
    private val availableAmount: Amount
) : () -> Unit {

    /**
     * firstSavingGoal fills the second slot only when savingGoal is null, and savingGoal fills the
     * third. For example, a null savingGoal passes firstSavingGoal followed by null. Navigation
     * happens inside run, after the data is stored.
     */
    override fun invoke() = SavingsGoalTransferScreenData.storeTransferData(
        navController,
        if (savingGoal != null) null else firstSavingGoal,
        savingGoal,
        availableAmount,
        SavingsGoalScreenData.savingGoals
    ).run {
        navController.navigate(NavigationScreen.SavingsGoalTransfer.route)
    }
}

/*
 * Click handler that stores transfer data in SavingsGoalTransferScreenData and then navigates to
 * the SavingsGoalTransfer route.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.request.Amount

internal class OpenTransferFirstSavingGoalAction(
    private val navController: NavHostController,
    private val savingGoal: SavingGoalModel?,
    private val firstSavingGoal: SavingGoalModel?,
    private val availableAmount: Amount
) : () -> Unit {

    /**
     * savingGoal is passed second, and firstSavingGoal is passed third only when savingGoal is
     * null, so at most one of them is non-null. SavingsGoalScreenData.savingGoals is read at click
     * time, and run navigates only after storing returns.
     */
    override fun invoke() = SavingsGoalTransferScreenData.storeTransferData(
        navController,
        savingGoal,
        if (savingGoal != null) null else firstSavingGoal,
        availableAmount,
        SavingsGoalScreenData.savingGoals
    ).run {
        navController.navigate(NavigationScreen.SavingsGoalTransfer.route)
    }
}

/*
 * Holds one transfer's state in a process-wide singleton. The private setters mean only the
 * functions here can change it. Nothing here clears the values, so they persist until overwritten.
 */
package com.evnorix.rbcz.composable.feature.account.goals.transfer

import androidx.navigation.NavHostController
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.mch.model.request.Amount
import java.math.BigDecimal

// Transfer data shared between the transfer screens and the certification.
internal object SavingsGoalTransferScreenData {
    var route: String? = null
        private set
    var sourceGoal: SavingGoalModel? = null
        private set
    var targetGoal: SavingGoalModel? = null
        private set
    var transferAmount: BigDecimal? = null
        private set
    var amount: Amount? = null
        private set
    var goals: List<SavingGoalModel>? = null
        private set

    fun storeTransferData(
        controller: NavHostController,
        sourceGoal: SavingGoalModel?,
        targetGoal: SavingGoalModel?,
        amount: Amount?,
        goals: List<SavingGoalModel>?
    ) {
        // The route is null when the controller has no current destination, which makes the
        // certification screen's requireNotNull throw.
        route = controller.currentDestination?.route
        this.sourceGoal = sourceGoal
        this.targetGoal = targetGoal
        this.amount = amount
        this.goals = goals
    }

    /**
     * storeTransferData does not set the transfer amount, so this must be called before
     * certification reads it.
     */
    fun updateTransferAmount(value: BigDecimal?) {
        transferAmount = value
    }

    fun updateSourceGoal(goal: SavingGoalModel?) {
        sourceGoal = goal
    }

    fun updateTargetGoal(goal: SavingGoalModel?) {
        targetGoal = goal
    }
}

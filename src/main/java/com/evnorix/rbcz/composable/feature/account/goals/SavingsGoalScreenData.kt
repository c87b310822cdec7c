/*
 * Holds the savings-goal flow's state in one process-wide object that several screens share; the
 * view model and both initializers read selectedGoal from here. From outside, selectGoal is the
 * only way to set selectedGoal, amount and savingGoals, and it resets the draft fields first.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.internal.StabilityInferred

import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.awsproxy.model.response.SpokRule
import com.evnorix.rbcz.data.mch.model.request.Amount

@StabilityInferred(parameters = 0)
object SavingsGoalScreenData {

    var selectedGoal: SavingGoalModel? = null
        private set

    var amount: Amount? = null
        private set

    var savingGoals: List<SavingGoalModel>? = null
        private set

    var spokRule: SpokRule? = null

    var targetDateMillis: Long? = null

    var newGoal: NewGoal? = null

    var goalName: String? = null

    var newSpokRule: NewSpokRule? = null

    var pending: Boolean = false

    fun selectGoal(
        selectedGoal: SavingGoalModel?,
        amount: Amount?,
        savingGoals: List<SavingGoalModel>?
    ) {
        // Clearing first drops newGoal and newSpokRule left from an earlier selection.
        // savingGoals, spokRule, targetDateMillis, goalName and pending keep their values.
        clearSelection()
        this.selectedGoal = selectedGoal
        this.amount = amount
        this.savingGoals = savingGoals
    }

    fun hasSpokRule() = spokRule != null

    fun clearSelection() {
        selectedGoal = null
        amount = null
        newGoal = null
        newSpokRule = null
    }

}

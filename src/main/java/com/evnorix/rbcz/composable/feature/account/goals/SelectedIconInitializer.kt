/*
 * Supplies a new Compose state seeded with the selected goal's icon, or ICON_MAIL when no goal is
 * selected, read at the moment of invocation.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.evnorix.rbcz.api.model.goals.SavingGoalIcon

object SelectedIconInitializer : () -> MutableState<SavingGoalIcon> {
    override fun invoke(): MutableState<SavingGoalIcon> =
        mutableStateOf(SavingsGoalScreenData.selectedGoal?.icon ?: SavingGoalIcon.ICON_MAIL)
}

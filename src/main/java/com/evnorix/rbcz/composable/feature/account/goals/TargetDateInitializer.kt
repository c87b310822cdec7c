/*
 * Supplies a new Compose state holding the selected goal's target date, or null when no goal is
 * selected.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import java.util.Date

object TargetDateInitializer : () -> MutableState<Date?> {
    override fun invoke() = mutableStateOf(SavingsGoalScreenData.selectedGoal?.targetDate)
}

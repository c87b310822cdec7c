package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import gnodelntl.ak

object InitialNameState : () -> MutableState<String> {
    // scope: gets the name of the selected goal, or a fallback value if there is no selected goal or it has no name
    override fun invoke(): MutableState<String> {
        // The name is captured once per call, so later changes to selectedGoal do not update this
        // state.
        return mutableStateOf(SavingsGoalScreenData.selectedGoal?.name ?: ak.a(2023))
    }
}

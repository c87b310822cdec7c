package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.math.BigDecimal

/**
 * It initializes the mutable state of an amount value based on the selected goal's target amount.
 */
object InitialAmountState: () -> MutableState<BigDecimal?> {

    /**
     * It initializes a mutable state object with the value of the `targetAmount` property if `SavingsGoalScreenData.selectedGoal` is not null, otherwise it initializes it with a default value of null.
     */
    override fun invoke(): MutableState<BigDecimal?> {
        // Each call builds a new state from selectedGoal as it is at that moment, so later changes
        // do not update it. The value is null if no goal is selected or it has no targetAmount.
        return mutableStateOf(SavingsGoalScreenData.selectedGoal?.targetAmount)
    }
}

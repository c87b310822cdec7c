package com.evnorix.rbcz.composable.feature.account.goals

import com.evnorix.rbcz.api.model.goals.SavingGoalIcon

/**
 * No-op callback for the selection of a goal icon.
 */
object IconSelectionNoOp : (SavingGoalIcon) -> Unit {
    /**
     * Forwards to onIconSelected, whose empty body ignores the chosen icon.
     */
    override fun invoke(selectedIcon: SavingGoalIcon) = onIconSelected(selectedIcon)

    fun onIconSelected(selectedIcon: SavingGoalIcon) {

    }
}

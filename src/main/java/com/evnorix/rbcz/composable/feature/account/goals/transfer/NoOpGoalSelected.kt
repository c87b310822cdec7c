package com.evnorix.rbcz.composable.feature.account.goals.transfer

/** No-op goal selection lambda. */
internal val NoOpGoalSelected: (GoalType, Long) -> Unit = { _, _ -> }

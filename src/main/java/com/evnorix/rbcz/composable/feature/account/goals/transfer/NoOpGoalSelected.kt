package com.evnorix.rbcz.composable.feature.account.goals.transfer

import com.evnorix.rbcz.api.model.goals.GoalType

/** No-op goal selection lambda. */
internal val NoOpGoalSelected: (GoalType, Long) -> Unit = { _, _ -> }

package com.evnorix.rbcz.composable.feature.account.goals

import java.math.BigDecimal
import java.util.Date

/**
 * DTO for the new savings goal.
 */
data class NewGoal (

  /** name of the goal */
  val name: String,

  /** goal's icon ID */
  val iconId: String,

  /** amount to reach */
  val targetAmount: BigDecimal?,

  /** goal's currency */
  val currencyId: String,

  /** date to reach the goal */
  val targetDate: Date?
)

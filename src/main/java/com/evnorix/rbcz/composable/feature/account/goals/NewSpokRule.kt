package com.evnorix.rbcz.composable.feature.account.goals

import com.evnorix.rbcz.data.awsproxy.model.response.SpokAccount
import java.math.BigDecimal

/**
 * DTO for the new spok rule.
 */
data class NewSpokRule (
  /** amount of the new fixing */
  val fixAmount: BigDecimal,
  /** SPOK account of new fixing */
  val resourceAccount: SpokAccount,
  /** target account of new fixing */
  val destinationAccount: SpokAccount,
)

/*
 * Holds three fixed composable lambdas that render the savings goal detail screen and its header
 * from hard-coded sample values rather than loaded data. Each one calls rememberNavController, so
 * it can only be invoked inside a composition.
 */
package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.api.model.goals.SavingGoalModel
import com.evnorix.rbcz.data.mch.model.request.Amount
import java.math.BigDecimal
import java.util.Date

object ComposableSingletonsSavingsGoalDetailScreenKt {
  /**
   * Renders the detail content with no goal, no spoks and edit mode on, showing the screen's
   * empty-goal path against a balance of 1234.5 CZK.
   */
  val lambda_1: @Composable (() -> Unit) = {
    showSavingsGoalDetailContent(
      controller = rememberNavController(),
      goal = null,
      spokBalance = Amount(BigDecimal(1234.5), "CZK"),
      isAdHoc = false,
      spoks = null,
      loadingSpoks = false,
      isInEditMode = true,
      editSpokRule = null,
      onEditingSpokRule = false,
    ){}
  }

  /**
   * Renders a filled goal with a target of 100000 and 58633 saved, marked ad hoc and not in edit
   * mode; the trailing empty lambda ignores the callback.
   */
  val lambda_2: @Composable (() -> Unit) = {
    showSavingsGoalDetailContent(
      controller = rememberNavController(),
      goal = SavingGoalModel(
        0L, "Dovolená", "0", "CZK", BigDecimal(100000),
        BigDecimal(58633), Date(), Date(), null
      ),
      spokBalance = Amount(BigDecimal(1234.5), "CZK"),
      isAdHoc = true,
      spoks = null,
      loadingSpoks = false,
      isInEditMode = false,
      editSpokRule = null,
      onEditingSpokRule = false
    ){}
  }

  /**
   * Renders only the header for the same sample goal, but with a balance of 1000 CZK instead of
   * 1234.5.
   */
  val lambda_3: @Composable (() -> Unit) = {
    savingsGoalHeader(
      goal =
      SavingGoalModel(
        0L, "Dovolena", "0", "CZK", BigDecimal(100000),
        BigDecimal(58633), Date(), Date(), null
      ),
      spokBalance = Amount(BigDecimal.valueOf(1000), "CZK")
    )
  }
}

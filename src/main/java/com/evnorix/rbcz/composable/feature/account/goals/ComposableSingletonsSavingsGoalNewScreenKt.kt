/*
 * Holds two fixed composable lambdas that render the new savings goal screen with the same name,
 * 70000 target and icon. They differ only in the bottom sheet state they pass. The file-wide
 * opt-in covers the Material3 sheet API that the second lambda uses.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.goals

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import java.math.BigDecimal

object ComposableSingletonsSavingsGoalNewScreenKt {
  /**
   * Uses the scaffold state's default sheet value, so the sheet starts wherever that default
   * places it.
   */
  val lambda_1: @Composable (() -> Unit) = {
    savingsGoalNewScreen(
      controller = rememberNavController(),
      scaffoldState = rememberBottomSheetScaffoldState(),
      goalName = "Dovolena",
      targetAmount = BigDecimal(70000),
      goalIcon = SavingGoalIcon.ICON_ALCOHOL_CHEERS,
    )
  }

  /**
   * Forces the bottom sheet to start Expanded, so the screen is shown with the sheet open.
   */
  val lambda_2: @Composable (() -> Unit) = {
    savingsGoalNewScreen(
      controller = rememberNavController(),
      scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = rememberBottomSheetStateUDS(initialValue = SheetValue.Expanded)),
      goalName = "Dovolena",
      targetAmount = BigDecimal(70000),
      goalIcon = SavingGoalIcon.ICON_ALCOHOL_CHEERS,
    )
  }
}

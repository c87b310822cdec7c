/*
 * Builds a composable preview of the same interest content without a bonus. It sets hasBonus
 * false, three required monthly payments, three maintain months, a two-month bonus period and the
 * same three CZK tiers, with the FAQ hidden and isRefreshing set to true.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import java.math.BigDecimal

internal object InterestPreview4Lambda {
  /**
   * BigDecimal(4.5) and the whole-number tiers are built from exact values, while 1.1 is passed as
   * a string. A decimal fraction passed as a double would keep that double's exact binary value
   * instead.
   */
  val instance: @Composable () -> Unit = {
    showPersonalAccountDetailInterestContent(
      state = PersonalSavingsInterestState(productName = "HIT PLUS", hasBonus = false, requiredMonthlyPayments = 3, requiredMaintainMonths = 3, bonusPeriodMonths = 2, currencyCode = "CZK", fromMoneyProductSavings = true, savingRateTiers = listOf<SavingRateTier>(SavingRateTier(BigDecimal("1.1"),BigDecimal(4.5),BigDecimal(0),BigDecimal(50000),BigDecimal(50000)), SavingRateTier(BigDecimal("1.1"),BigDecimal(3),BigDecimal(50001),BigDecimal(100000),BigDecimal(50000)), SavingRateTier(BigDecimal("1.1"),BigDecimal(2),BigDecimal(100001),null,BigDecimal(32)))),
      showFaq = false,
      isRefreshing = true,
      isPreviewMode = false,
      onSavingBehaviourClick = InterestPreview4NoOp1,
      onBackClick = InterestPreview4NoOp2,
      onFaqSectionClick = InterestPreview4SectionClick.instance,
      onRefresh = InterestPreview4NoOp4
    )
  }
}

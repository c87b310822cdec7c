/*
 * Builds a composable preview of the personal savings interest content for a product with a bonus.
 * It sets hasBonus true, three required monthly payments, zero maintain months, a three-month
 * bonus period and three CZK rate tiers, with the FAQ hidden and no refresh running.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import java.math.BigDecimal

internal object InterestPreview3Lambda {
  /**
   * Every callback is an empty object from this preview's own set, so taps and refresh do nothing.
   */
  val instance: @Composable () -> Unit = {
    showPersonalAccountDetailInterestContent(
      state = PersonalSavingsInterestState(productName = "HIT PLUS", hasBonus = true, requiredMonthlyPayments = 3, requiredMaintainMonths = 0, bonusPeriodMonths = 3, currencyCode = "CZK", fromMoneyProductSavings = true, savingRateTiers = listOf<SavingRateTier>(SavingRateTier(BigDecimal("1.1"),BigDecimal(4.5),BigDecimal(0),BigDecimal(50000),BigDecimal(50000)), SavingRateTier(BigDecimal("1.1"),BigDecimal(3),BigDecimal(50001),BigDecimal(100000),BigDecimal(50000)), SavingRateTier(BigDecimal("1.1"),BigDecimal(2),BigDecimal(100001),null,BigDecimal(32)))),
      showFaq = false,
      isRefreshing = false,
      isPreviewMode = false,
      onSavingBehaviourClick = InterestPreview3NoOp1,
      onBackClick = InterestPreview3NoOp2,
      onFaqSectionClick = InterestPreview3SectionClick.instance,
      onRefresh = InterestPreview3NoOp4
    )
  }
}

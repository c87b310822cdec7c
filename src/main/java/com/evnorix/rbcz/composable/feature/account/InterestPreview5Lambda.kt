/*
 * Builds a composable preview of the same interest content with the bonus flag unknown. It sets
 * hasBonus null, three required monthly payments, three maintain months, a zero-month bonus period
 * and the same three CZK tiers, with the FAQ hidden and no refresh running.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.Composable
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import java.math.BigDecimal

internal object InterestPreview5Lambda {
  /**
   * The third tier passes null where the first two pass 50000 and 100000. Every callback is an
   * empty object, so taps and refresh do nothing.
   */
  val instance: @Composable () -> Unit = {
    showPersonalAccountDetailInterestContent(
      state = PersonalSavingsInterestState(productName = "HIT PLUS", hasBonus = null, requiredMonthlyPayments = 3, requiredMaintainMonths = 3, bonusPeriodMonths = 0, currencyCode = "CZK", fromMoneyProductSavings = true, savingRateTiers = listOf<SavingRateTier>(SavingRateTier(BigDecimal("1.1"),BigDecimal(4.5),BigDecimal(0),BigDecimal(50000),BigDecimal(50000)), SavingRateTier(BigDecimal("1.1"),BigDecimal(3),BigDecimal(50001),BigDecimal(100000),BigDecimal(50000)), SavingRateTier(BigDecimal("1.1"),BigDecimal(2),BigDecimal(100001),null,BigDecimal(32)))),
      showFaq = false,
      isRefreshing = false,
      isPreviewMode = false,
      onSavingBehaviourClick = InterestPreview5NoOp1,
      onBackClick = InterestPreview5NoOp2,
      onFaqSectionClick = InterestPreview5SectionClick.instance,
      onRefresh = InterestPreview5NoOp4
    )
  }
}

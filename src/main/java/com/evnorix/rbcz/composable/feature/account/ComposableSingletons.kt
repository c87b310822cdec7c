/*
 * Holds Compose UI lambdas as properties of singleton objects, so each lambda is built once and
 * the same instance is handed to every caller instead of being recreated. The nested objects group
 * the lambdas by screen: two lazy-list item bodies for the goals list, one chart icon for the
 * interest screen, and four calls to AccountDetailInterestFaqContent with hard-coded
 * PersonalSavingsInterestState values. None of these objects holds mutable state. Each lambda
 * reads its strings, drawables and theme values only when it is composed.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal

/**
 * Being internal, these shared lambdas are visible only inside this module; callers reference the
 * properties rather than writing their own inline lambdas.
 */
internal object ComposableSingletons {

    /**
     * List items of the savings goals screen: the "my goals" header and the empty state.
     */
    object AccountDetailGoalsScreenKt {
        /**
         * The LazyItemScope receiver lets this be passed straight as the content of a lazy list
         * item. The label comes from string resources, so it is resolved for the current
         * configuration at composition time.
         */
        val myGoalsLambda: @Composable LazyItemScope.() -> Unit = {
            ListSubHeaderUDS(text = stringResource(R.string.account_savings_goals_label_my_goals))
        }
        /**
         * Only the title and typography are passed, so any other EmptyState parameters keep their
         * defaults; the title is likewise resolved from string resources when composed.
         */
        val noGoalsLambda: @Composable LazyItemScope.() -> Unit = {
            EmptyState(
                title = stringResource(R.string.account_savings_goals_label_no_goals),
                typography = UnifiedDesignSystemTheme.typography.emptyStateText
            )
        }
    }

    /**
     * Chart icon shown on the interest screen.
     */
    object AccountDetailInterestScreenKt1 {
        /**
         * The null content description marks the icon as decorative for accessibility services.
         * The tint is read from the theme on each composition, so it follows theme changes.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(painterResource(R.drawable.ui_ic_chart_bar_grow_2), null, tint = UnifiedDesignSystemTheme.colors.iconTint)
        }
    }

    /**
     * Composable lambdas for specific items in bank account interest FAQ.
     */
    object AccountDetailInterestFaqContentKt {
        /**
         * Builds three SavingRateTier entries whose third and fourth arguments chain without gaps:
         * 0 to 50,000, then 50,001 to 100,000, then 100,001 with null as the fourth, which leaves
         * the last tier open-ended. BigDecimal(4.50) takes a double, but 4.5 is exact in binary,
         * so the value is 4.5 with scale 1, while BigDecimal("1.10") keeps scale 2.
         * hasInterestBonusComplete is true here.
         */
        val faqFirstLambda: @Composable () -> Unit = {
            AccountDetailInterestFaqContent(
                selectedSection = InterestFaqSection.When,
                savingsInterestState = PersonalSavingsInterestState(
                    hasInterestBonusComplete = true,
                    savingAccountCurrency = "CZK",
                    canChangeCurrentAccountTariff = true,
                    rateTiers = listOf(
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(4.50),
                            BigDecimal.ZERO,
                            BigDecimal(50_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(3),
                            BigDecimal(50_001),
                            BigDecimal(100_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(2),
                            BigDecimal(100_001),
                            null,
                            BigDecimal(32)
                        )
                    )
                )
            )
        }

        /**
         * Uses the same section and tiers as faqFirstLambda; the only difference is
         * hasInterestBonusComplete = null. The two lambdas therefore render the When section once
         * with the flag true and once with it null.
         */
        val faqSecondLambda: @Composable () -> Unit = {
            AccountDetailInterestFaqContent(
                selectedSection = InterestFaqSection.When,
                savingsInterestState = PersonalSavingsInterestState(
                    hasInterestBonusComplete = null,
                    savingAccountCurrency = "CZK",
                    canChangeCurrentAccountTariff = true,
                    rateTiers = listOf(
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(4.50),
                            BigDecimal.ZERO,
                            BigDecimal(50_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(3),
                            BigDecimal(50_001),
                            BigDecimal(100_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(2),
                            BigDecimal(100_001),
                            null,
                            BigDecimal(32)
                        )
                    )
                )
            )
        }

        /**
         * Switches to the HowMuch section and is the only lambda here that passes a non-null
         * savingPlanName. Its bonus flag and tiers match faqFirstLambda.
         */
        val faqHowMuchLambda: @Composable () -> Unit = {
            AccountDetailInterestFaqContent(
                selectedSection = InterestFaqSection.HowMuch,
                savingsInterestState = PersonalSavingsInterestState(
                    savingPlanName = "Spořák",
                    hasInterestBonusComplete = true,
                    savingAccountCurrency = "CZK",
                    canChangeCurrentAccountTariff = true,
                    rateTiers = listOf(
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(4.50),
                            BigDecimal.ZERO,
                            BigDecimal(50_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(3),
                            BigDecimal(50_001),
                            BigDecimal(100_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(2),
                            BigDecimal(100_001),
                            null,
                            BigDecimal(32)
                        )
                    )
                )
            )
        }

        /**
         * Renders the WhichCard section with savingPlanName explicitly null and
         * hasInterestBonusComplete left at its declared default. The tier list repeats the one in
         * the other three lambdas.
         */
        val faqWhichCardLambda: @Composable () -> Unit = {
            AccountDetailInterestFaqContent(
                selectedSection = InterestFaqSection.WhichCard,
                savingsInterestState = PersonalSavingsInterestState(
                    savingPlanName = null,
                    savingAccountCurrency = "CZK",
                    canChangeCurrentAccountTariff = true,
                    rateTiers = listOf(
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(4.50),
                            BigDecimal.ZERO,
                            BigDecimal(50_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(3),
                            BigDecimal(50_001),
                            BigDecimal(100_000),
                            BigDecimal(50_000)
                        ),
                        SavingRateTier(
                            BigDecimal("1.10"),
                            BigDecimal(2),
                            BigDecimal(100_001),
                            null,
                            BigDecimal(32)
                        )
                    )
                )
            )
        }
    }
}

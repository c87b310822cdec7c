/*
 * Renders the interest section of a business savings account detail from a
 * BusinessSavingsInterestState. BusinessAccountDetailInterestContent picks the bonus or the basic
 * layout from hasBonusInterest(), then adds MoreInvestmentWidget below it for non-corporate
 * accounts. The basic layout lists the rate tiers through SavingsInterestItem. The bonus layout
 * shows a banner linking to bonusInterestDetailUrl, then InterestRateTable, then a text button
 * that opens a URL taken from string resources. Both layouts sit inside a large HeaderWidget
 * titled with savingPlanName, or with an empty title when that is null.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.banner.BannerBackground
import com.garmeren.mobrix.design.banner.BannerUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.util.isZero

import cz.rb.app.smartphonebanking.R

import eu.inmite.android.fw.utils.IntentUtils

import java.math.BigDecimal

@Composable
fun BasicAccountContent(state: BusinessSavingsInterestState) {
    HeaderWidget(
        title = state.savingPlanName ?: "",
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A tier without balance is shown only when its base rate exceeds 0.1
            val activeTiers = state.rateTiers.filter {
                // For example, a tier with zero balance and a base rate of 0.05 is dropped, one
                // with zero balance and 0.2 is kept, and any tier with a non-zero balance is kept
                // whatever its rate; BigDecimal.valueOf(0.1) yields exactly 0.1 because it goes
                // through Double.toString.
                !it.balance.isZero() || it.baseInterestRate.isGreaterThan(BigDecimal.valueOf(0.1))
            }
            if (activeTiers.isNotEmpty()) {
                activeTiers.forEach { tier ->
                    SavingsInterestItem(tier, false, currency = state.savingAccountCurrency)
                }
            } else {
                // If every tier is filtered out, the first tier is still shown so the widget is
                // not empty; only an empty rateTiers list renders no item.
                state.rateTiers.firstOrNull()?.also { lowerTier ->
                    SavingsInterestItem(lowerTier, false, currency = state.savingAccountCurrency)
                }
            }
        }
    }
}

@Composable
fun BonusAccountContent(state: BusinessSavingsInterestState) {
    HeaderWidget(
        title = state.savingPlanName ?: "",
        size = WidgetHeaderSize.Large
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The context is read here because LocalContext.current is only readable during
            // composition, while the click lambdas below run later, outside it.
            val context = LocalContext.current
            BannerUDS(
                background = BannerBackground.SuccessSurface,
                title = stringResource(R.string.account_savings_MICRO_interest_bonus_banner_heading),
                text = stringResource(R.string.account_savings_MICRO_interest_bonus_banner_text),
                rightImage = painterResource(R.drawable.savings_pig),
                rightImageContentDescription = "",
                bottomActionText = stringResource(R.string.account_savings_MICRO_interest_link_conditions),
                bottomAction = {
                    context.startActivity(
                        IntentUtils.createViewIntent(
                            state.bonusInterestDetailUrl
                        )
                    )
                },
            )
            InterestRateTable(state = state)
            // stringResource is composable, so the URL is resolved during composition and captured
            // by the onClick lambda rather than looked up at click time.
            val interestUrl = stringResource(R.string.account_savings_MICRO_interest_link_interests_url)
            ScaffoldTextButton(
                text = stringResource(R.string.account_savings_MICRO_interest_link_interests),
                onClick = {
                    context.startActivity(
                        IntentUtils.createViewIntent(
                            interestUrl
                        )
                    )
                },
                modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.bottomSpacing)
            )
        }
    }
}

@Composable
fun BusinessAccountDetailInterestContent(
    savingsInterestState: BusinessSavingsInterestState,
    isDarkMode: Boolean,
    onMoreInvestmentOptions: () -> Unit
) {
    // A when over a Boolean with both branches needs no else, so exactly one of the two layouts is
    // composed.
    when (savingsInterestState.hasBonusInterest()) {
        true -> BonusAccountContent(savingsInterestState)
        false -> BasicAccountContent(savingsInterestState)
    }
    // The investment widget comes after the chosen layout and appears only when isCorporate is
    // false.
    if (!savingsInterestState.isCorporate) {
        MoreInvestmentWidget(onMoreInvestmentOptions)
    }
}

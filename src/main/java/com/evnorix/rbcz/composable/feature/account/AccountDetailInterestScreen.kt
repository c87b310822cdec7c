/*
 * Renders the interest tab of a savings account detail in Jetpack Compose from a
 * SavingsInterestState, showing a loading spinner, a personal layout or a business layout. The
 * personal path stacks an optional bonus-activity card, the rate-tier list with an investment
 * prompt, and an FAQ widget. All three read the same PersonalSavingsInterestState, and whether
 * hasInterestBonusComplete is true, false or null decides which parts appear. Collapse state,
 * warning visibility and dark mode come in from the caller, and each user action goes back out
 * through a lambda, so these functions keep no state of their own across recompositions. The
 * previews cover the incomplete, completed and no-bonus cases.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithCenterText
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.tooltip.PointerPosition
import com.garmeren.mobrix.design.tables.tooltip.TipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipAppearance
import com.garmeren.mobrix.design.tables.tooltip.TooltipContent
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDS
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDSLeft
import com.garmeren.mobrix.design.tables.tooltip.TooltipUDSRight
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widget.WidgetRibbon
import com.garmeren.mobrix.design.tables.widget.WidgetStyle
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.HeadlineTextAndCaptionStyled
import com.evnorix.rbcz.composable.common.components.ScaffoldTextButton
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.data.mch.model.response.SavingRateTier
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.isGreaterThan
import com.evnorix.rbcz.util.isPositive
import com.evnorix.rbcz.util.isZero

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

/**
 * Entry point that routes one state to its layout. Only the personal layout uses the collapse, FAQ
 * and warning callbacks; the business layout gets only the dark-mode flag and the
 * investment-options callback.
 */
@Composable
fun AccountDetailInterestScreen(
    savingsInterestState: SavingsInterestState?,
    isLoading: Boolean,
    showSavingAccountWarning: Boolean?,
    isDarkMode: Boolean,
    bonusActivitySectionCollapsed: Boolean,
    onBonusActivitySectionCollapsedClick: () -> Unit,
    onFaqSectionClick: (InterestFaqSection) -> Unit,
    onMoreInvestmentOptions: () -> Unit,
    onSavingAccountWarningClick: () -> Unit
) {
    Column {
        // isLoading is checked first, so the spinner replaces any state that is already loaded. A
        // null state, or a subtype that is neither personal nor business, renders an empty Column.
        when {
            isLoading -> loadingSpinnerItem()
            savingsInterestState is PersonalSavingsInterestState -> PersonalAccountDetailInterestContent(
                savingsInterestState = savingsInterestState,
                isDarkMode = isDarkMode,
                showSavingAccountWarning = showSavingAccountWarning,
                bonusActivitySectionCollapsed = bonusActivitySectionCollapsed,
                onBonusActivitySectionCollapsedClick = onBonusActivitySectionCollapsedClick,
                onMoreInvestmentOptions = onMoreInvestmentOptions,
                onFaqSectionClick = onFaqSectionClick,
                onSavingAccountWarningClick = onSavingAccountWarningClick
            )
            savingsInterestState is BusinessSavingsInterestState -> BusinessAccountDetailInterestContent(
                savingsInterestState = savingsInterestState,
                isDarkMode = isDarkMode,
                onMoreInvestmentOptions = onMoreInvestmentOptions
            )
            else -> Unit
        }
    }
}

/**
 * Personal layout, in a fixed order: bonus card, tier list with the investment prompt, then the
 * FAQ header widget.
 */
@Composable
private fun PersonalAccountDetailInterestContent(
    savingsInterestState: PersonalSavingsInterestState,
    isDarkMode: Boolean,
    showSavingAccountWarning: Boolean?,
    bonusActivitySectionCollapsed: Boolean,
    onBonusActivitySectionCollapsedClick: () -> Unit,
    onMoreInvestmentOptions: () -> Unit,
    onFaqSectionClick: (InterestFaqSection) -> Unit,
    onSavingAccountWarningClick: () -> Unit
) {
    // The bonus card needs a known true or false flag; a null flag skips the whole card and shows
    // only the tier and FAQ parts.
    savingsInterestState.hasInterestBonusComplete?.let { hasInterestBonusComplete ->
        BonusActivitySection(
            isDarkMode,
            hasInterestBonusComplete,
            savingsInterestState,
            showSavingAccountWarning,
            bonusActivitySectionCollapsed,
            onBonusActivitySectionCollapsedClick,
            onSavingAccountWarningClick
        )
    }
    SavingsInterestInfoSection(
        state = savingsInterestState,
        onMoreInvestmentOptions = onMoreInvestmentOptions,
        onFaqSectionClick = onFaqSectionClick
    )
    // The FAQ widget is always placed last; how many entries it shows depends on the bonus flag,
    // as SavingsInterestFaqSection decides.
    HeaderWidget(
        title = stringResource(id = R.string.account_savings_interest_faq_title),
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            SavingsInterestFaqSection(
                state = savingsInterestState,
                onFaqSectionClick = onFaqSectionClick,
            )
        }
    )
}

/**
 * Collapsible card about the bonus conditions. The caller owns collapsed and
 * showSavingAccountWarning and only hears about clicks, so the card redraws only when those
 * parameters change.
 */
@Composable
private fun BonusActivitySection(
    isDarkMode: Boolean,
    bonusComplete: Boolean,
    state: PersonalSavingsInterestState,
    showSavingAccountWarning: Boolean?,
    collapsed: Boolean,
    onCollapseClick: () -> Unit,
    onSavingAccountWarningClick: () -> Unit,
) {
    // The ribbon shows the bonus result at a glance: success when the conditions are met, warning
    // otherwise. It stays visible even when the body is collapsed.
    WidgetUDSCard(
        widgetStyle = WidgetStyle.Card,
        ribbon = if (bonusComplete) {
            WidgetRibbon.Success(
                label = stringResource(R.string.account_savings_interest_activity_label_completed),
                icon = R.drawable.ui_ic_checkmark_ring_filled
            )
        } else {
            WidgetRibbon.Warning(
                label = stringResource(R.string.account_savings_interest_activity_label_incomplete),
                icon = R.drawable.ui_ic_warning_filled
            )
        }
    ) {
        Column {
            // Both the whole header and its trailing icon call onCollapseClick. The icon points
            // down to open when collapsed and shows the hide icon when expanded.
            WidgetHeaderUDS(
                title = stringResource(R.string.account_savings_interest_activity_heading),
                modifier = Modifier.clickable(onClick = onCollapseClick),
                rightSlot = ActionSlot.IconAction(
                    iconRes = if (collapsed) R.drawable.ui_ic_select_open_down else R.drawable.ui_ic_select_hide,
                    contentDescription = null,
                    onClick = onCollapseClick
                )
            )
            // Fades and resizes the body, so collapsing does not make the content below jump.
            AnimatedVisibility(
                visible = !collapsed,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // Switches with an animation on the three-valued warning flag. Only true shows the
                // card-transaction warning, while false and null fall through to the
                // missing-conditions view. When the bonus is complete and there is no warning, the
                // body is empty and only the header shows.
                AnimatedContent(
                    targetState = showSavingAccountWarning,
                    label = ""
                ) { targetState ->
                    if (targetState == true) {
                        savingsAccountWarningMessageStyled(
                            onSavingAccountWarningClick = onSavingAccountWarningClick
                        )
                    } else if (!bonusComplete) {
                        // Dark mode shows the conditions as one outlined warning cell; light mode
                        // shows the list cell with a progress bar. Both read the same payment
                        // counts.
                        if (isDarkMode) {
                            ActivityMissingConditionStyled(
                                paymentsToComplete = state.paymentsToComplete,
                                savingAccountCurrency = state.savingAccountCurrency,
                                completedPayments = state.completedPayments,
                                requiredPayments = state.requiredPayments
                            )
                        } else {
                            // In this branch the bonus is incomplete, so the progress bar below
                            // gets the warning colour.
                            SavingsInterestProgressSection(state = state)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The warning that the card transactions for the bonus are missing; a click goes to the caller.
 */
@Composable
private fun savingsAccountWarningMessageStyled(onSavingAccountWarningClick: () -> Unit) {
    ContainedCellUDS(
        primaryText = stringResource(R.string.account_savings_interest_alert_conditions_card_transactions),
        style = ContainedCellUDSDefaults.warningStyle(),
        onClick = onSavingAccountWarningClick
    )
}

/**
 * The missing bonus conditions as one warning cell: how many payments are still needed and, when
 * both counts are known, how many of the required payments are done.
 */
@Composable
private fun ActivityMissingConditionStyled(
    paymentsToComplete: Int?,
    savingAccountCurrency: String,
    completedPayments: Int?,
    requiredPayments: Int?
) {
    // A null paymentsToComplete renders nothing, even when the completed and required counts are
    // known.
    paymentsToComplete?.let {
        ContainedCellUDS(
            primaryText = if (it == 1) {
                stringResource(R.string.account_savings_interest_text_condition_android)
            } else {
                stringResource(R.string.account_savings_interest_text_conditions_android, it.toString())
            },
            secondaryFirstText = if (completedPayments != null && requiredPayments != null) {
                stringResource(
                    R.string.account_savings_interest_label_conditions_android,
                    completedPayments.toString(),
                    requiredPayments.toString()
                )
            } else null,
            style = ContainedCellUDSDefaults.warningOutlineStyle(suffixIcon = null)
        )
    }
}

/**
 * Lists the rate tiers under the saving plan name and places one investment prompt: a tooltip
 * under a qualifying tier, or otherwise a separate widget below the header. A null plan name gives
 * an empty title.
 */
@Composable
fun SavingsInterestInfoSection(
    state: PersonalSavingsInterestState,
    onMoreInvestmentOptions: () -> Unit,
    onFaqSectionClick: (InterestFaqSection) -> Unit,
) {
    // Plain local flag that starts false on every recomposition. It is set inside the content
    // lambda and read after HeaderWidget to choose between the tooltip and MoreInvestmentWidget.
    var isBannerShown = false
    HeaderWidget(
        title = state.savingPlanName ?: "",
        subtitle = null,
        size = WidgetHeaderSize.Large,
        showDivider = false,
        content = {
            state.rateTiers
                // Drop empty tiers whose bonus rate does not exceed 0.1
                .filterNot {
                    // Both parts must hold for a tier to be dropped. A tier with balance 0 and a
                    // combined rate of 0.1 is removed, while the preview tier with balance 0 and a
                    // combined rate of 4.30 stays because 4.30 is greater than 0.1.
                    it.balance.isZero() &&
                            !it.interestRateWithBonus.isGreaterThan(BigDecimal.valueOf(0.1))
                }
                .takeIf { it.isNotEmpty() }
                ?.let { tiers ->
                    tiers.forEach { tier ->
                        SavingsInterestItem(
                            rateTier = tier,
                            bonusCompleted = state.hasInterestBonusComplete,
                            currency = state.savingAccountCurrency
                        )
                        // The tooltip is shown at most once, below the first funded low-rate tier
                        if (!isBannerShown &&
                            state.hasInterestBonusComplete == true &&
                            tier.balance.isPositive() &&
                            !tier.interestRateWithBonus.isGreaterThan(BigDecimal.valueOf(0.1))
                        ) {
                            // Set before the tooltip is emitted, so later tiers in the same loop
                            // fail the first check and add no second tooltip.
                            isBannerShown = true
                            // Only possible when the bonus is complete, the tier holds a positive
                            // balance, and its combined rate is 0.1 or less. With the preview
                            // tiers, combined rates of 7.30 and 5.30 never qualify, so no tooltip
                            // appears.
                            BannerTooltip(
                                onMoreInvestmentOptions = onMoreInvestmentOptions
                            )
                        }
                    }
                } ?: state.rateTiers.firstOrNull()?.let {
                // Reached when the filter removed every tier or when rateTiers is empty. Then the
                // first tier of the unfiltered list is shown, so the header is not left without a
                // rate; an empty list still shows no tier.
                SavingsInterestItem(
                    rateTier = it,
                    bonusCompleted = state.hasInterestBonusComplete,
                    currency = state.savingAccountCurrency
                )
            }
            state.hasInterestBonusComplete?.let {
                ScaffoldTextButton(
                    text = stringResource(R.string.account_savings_interest_button_detail),
                    onClick = {
                        onFaqSectionClick(InterestFaqSection.HowMuch)
                    }
                )
            }
        }
    )
    // Shows the investment prompt as a standalone widget when no tier qualified for the tooltip.
    if (!isBannerShown) {
        MoreInvestmentWidget(onClick = onMoreInvestmentOptions)
    }
}

/**
 * Builds one tier row: the boundary range as overline, the rate as headline, an optional bonus
 * caption, and the tier balance as the trailing value.
 */
@Composable
fun SavingsInterestItem(rateTier: SavingRateTier, bonusCompleted: Boolean?, currency: String) {
    val range = when {
        // A bounded tier shows "lower - upper", with the currency passed only for the upper bound.
        // The first preview tier reads 50000 to 100000 CZK.
        rateTier.upperBoundary != null -> {
            FormattingUtils.formatSigned(rateTier.lowerBoundary, null, true) + " - " +
                    FormattingUtils.formatSigned(rateTier.upperBoundary, currency, true)
        }
        // An open-ended tier starting at zero is the basic rate without limit and gets a fixed
        // label with no amounts.
        rateTier.lowerBoundary.isZero() -> stringResource(R.string.account_savings_interest_label_basic_unlimited)
        // An open-ended tier starting above zero gets the last-tier label followed by its lower
        // bound, for example 20000 CZK in the previews. A negative lower bound with no upper bound
        // gives an empty overline.
        rateTier.lowerBoundary.isPositive() -> stringResource(
            R.string.account_savings_interest_label_last_tier
        ) + " " +
                FormattingUtils.formatSigned(rateTier.lowerBoundary, currency, true)

        else -> ""
    }
    // Any non-null bonus rate, even zero, selects the bonus branches when the flag is known.
    // SavingsInterestInfoSection passes a null flag through, so the else branch is taken there
    // when the bonus rate or the flag is null.
    val interest = when {
        // Traced with the first preview tier: when the flag is true, the headline is 7.30 plus the
        // per-annum label. When it is false, the headline is the base 2.30 with no per-annum
        // label, because the caption below carries the bonus rate with that label.
        rateTier.bonusInterestRate != null && bonusCompleted == true -> FormattingUtils.formatWithDigits(rateTier.interestRateWithBonus, 1, 2) + " " +
                stringResource(R.string.account_savings_interest_label_perannum)
        rateTier.bonusInterestRate != null && bonusCompleted == false -> FormattingUtils.formatWithDigits(rateTier.baseInterestRate, 1, 2)
        else -> FormattingUtils.formatWithDigits(rateTier.baseInterestRate, 1, 2) + " " +
                stringResource(R.string.account_savings_interest_label_perannum)
    }
    // The caption offers the higher rate only while the bonus can still be earned. For the first
    // preview tier it reads the bonus-possible label, 7.30, then per annum.
    val possibleInterest = if (rateTier.bonusInterestRate != null && bonusCompleted == false) {
        stringResource(R.string.account_savings_interest_label_bonus_possible) +
                " " + FormattingUtils.formatWithDigits(rateTier.interestRateWithBonus, 1, 2) + " " +
                stringResource(R.string.account_savings_interest_label_perannum)
    } else null
    // The balance is formatted with the currency suffix, separately from the range text.
    ListCellUDSLocalized(
        label = HeadlineTextAndCaptionStyled(
            headline = interest,
            caption = possibleInterest,
            overline = range,
            textStyle = UnifiedDesignSystemTheme.typography.valueStyle
        ),
        trailing = ListCellUDSTrailing.Value(
            FormattingUtils.formatWithSuffix(rateTier.balance, currency)
        )
    )
}

/**
 * Light-mode conditions view: a warning row for the remaining payments and a progress bar. A null
 * bonus flag renders nothing.
 */
@Composable
private fun SavingsInterestProgressSection(state: PersonalSavingsInterestState) {
    state.hasInterestBonusComplete?.let { complete ->
        Column {
            // The remaining-payments row shows only while the bonus is incomplete; it uses the
            // same singular and plural rule as ActivityMissingConditionStyled.
            if (!complete) {
                state.paymentsToComplete?.let {
                    ListCellUDSLocalized(
                        label = ListCellUDSLabel.Label(
                            if (it == 1) {
                                stringResource(R.string.account_savings_interest_text_condition_android)
                            } else {
                                stringResource(R.string.account_savings_interest_text_conditions_android, it.toString())
                            }
                        ),
                        leading = ListCellUDSLeading.Squircle(
                            resource = R.drawable.ui_ic_warning_tr_outlined,
                            contentDescription = null,
                            palette = SquirclePalette.Solid,
                            style = SquircleUDSDefaults.style(),
                            shapeType = SquircleShapeType.Rounded
                        ),
                        verticalPadding = UnifiedDesignSystemTheme.spaces.small
                    )
                }
            }
            // The progress bar needs both counts and is drawn even when the bonus is complete. Its
            // colour then switches to success.
            if (state.completedPayments != null && state.requiredPayments != null) {
                Column(
                    modifier = Modifier
                        .padding(
                            horizontal = UnifiedDesignSystemTheme.spaces.medium,
                            vertical = UnifiedDesignSystemTheme.spaces.small
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Float division keeps the fraction that Int division would cut to 0. In the
                    // incomplete preview, 15 of 20 gives 0.75.
                    val progress = (state.completedPayments.toFloat()) / state.requiredPayments
                    progressBarWithCenterText(
                        progressPercentage = progress,
                        label = stringResource(
                            R.string.account_savings_interest_label_conditions_android,
                            state.completedPayments.toString(),
                            state.requiredPayments.toString()
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        color = if (complete) ProgressBarColor.SUCCESS else ProgressBarColor.WARNING,
                    )
                }
            }
        }
    }
}

/**
 * FAQ entries: When is always listed, and WhichCard only when the bonus flag is known.
 */
@Composable
fun SavingsInterestFaqSection(state: PersonalSavingsInterestState, onFaqSectionClick: (InterestFaqSection) -> Unit) {
    return Column {
        // Its divider shows only when a WhichCard cell follows, so the last cell never draws a
        // trailing divider.
        FaqListCell(
            section = InterestFaqSection.When,
            onSectionClick = onFaqSectionClick,
            showDivider = state.hasInterestBonusComplete != null
        )
        state.hasInterestBonusComplete?.let {
            FaqListCell(
                section = InterestFaqSection.WhichCard,
                onSectionClick = onFaqSectionClick,
                showDivider = false
            )
        }
    }
}

/**
 * One clickable FAQ row that passes its own section back, so a single callback serves every entry.
 * The label comes from the section's titleRes.
 */
@Composable
private fun FaqListCell(
    section: InterestFaqSection,
    onSectionClick: (InterestFaqSection) -> Unit,
    showDivider: Boolean = true
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.Label(stringResource(section.titleRes)),
        leading = ListCellUDSLeading.Icon(
            painterResource(R.drawable.ui_ic_info_outlined),
            contentDescription = null
        ),
        trailing = ListCellUDSTrailing.Icon(
            painterResource(R.drawable.ui_ic_go_right),
            contentDescription = null,
            tint = UnifiedDesignSystemTheme.colors.iconSecondary
        ),
        showDivider = showDivider,
        onListCellClick = { onSectionClick(section) }
    )
}

/**
 * Standalone investment prompt. It uses the same heading, text and chart icon as BannerTooltip, so
 * the user sees the same message in either form.
 */
@Composable
fun MoreInvestmentWidget(
    onClick: () -> Unit
) {
    ContainedCellUDS(
        primaryText = stringResource(R.string.account_savings_interest_link_change_heading),
        secondaryFirstText = stringResource(R.string.account_savings_interest_link_change_text),
        style = ContainedCellUDSDefaults.infoStyle(),
        leading = {
            Image(painter = painterResource(R.drawable.ui_ic_chart_bar_grow_2), contentDescription = null)
        },
        trailing = {
            Image(painter = painterResource(R.drawable.ui_ic_go_right), contentDescription = null)
        },
        onClick = onClick
    )
}

/**
 * Tooltip form of the investment prompt. Its pointer sits at the top left, toward the tier row
 * above it, and the trailing picker calls onMoreInvestmentOptions.
 */
@Composable
fun BannerTooltip(onMoreInvestmentOptions: () -> Unit) {
    TooltipUDS(
        content = TooltipContent(
            tip = TipContent(
                title = RichText(stringResource(R.string.account_savings_interest_link_change_heading)),
                text = RichText(stringResource(R.string.account_savings_interest_link_change_text)),
            ),
            leading = TooltipUDSLeft.Icon(
                icon = painterResource(R.drawable.ui_ic_chart_bar_grow_2),
                tint = UnifiedDesignSystemTheme.colors.iconAccent
            ),
            appearance = TooltipAppearance.Info,
            pointerPosition = PointerPosition.TOP_LEFT,
        ),
        trail = TooltipUDSRight.Picker(
            onClick = onMoreInvestmentOptions
        )
    )
}

@Composable
@Preview(
    name = "Bonus interest conditions not completed",
    showBackground = true,
    backgroundColor = 0xFFF7F7F8,
)
/**
 * Bonus incomplete with the warning flag true and the card expanded, so the card body shows the
 * card-transaction warning instead of the progress view. With the flag false, the tiers show base
 * rates with bonus captions, no tooltip appears, and MoreInvestmentWidget follows.
 */
fun InterestPreview2() {
    designSystemTheme {
        AccountDetailInterestScreen(
            PersonalSavingsInterestState(
                savingAccountCurrency = "CZK",
                canChangeCurrentAccountTariff = false,
                savingPlanName = "Demo Savings",
                hasInterestBonusComplete = false,
                completedPayments = 15,
                requiredPayments = 20,
                paymentsToComplete = 5,
                rateTiers = listOf(
                    SavingRateTier(
                        lowerBoundary = BigDecimal(50000),
                        upperBoundary = BigDecimal(100000),
                        baseInterestRate = BigDecimal("2.30"),
                        bonusInterestRate = BigDecimal("5.30"),
                        balance = BigDecimal(75000),
                        interestRateWithBonus = BigDecimal("7.30")
                    ),
                    SavingRateTier(
                        lowerBoundary = BigDecimal(20000),
                        upperBoundary = null,
                        baseInterestRate = BigDecimal("1.30"),
                        bonusInterestRate = BigDecimal("4.30"),
                        balance = BigDecimal(10000),
                        interestRateWithBonus = BigDecimal("5.30")
                    ),
                    SavingRateTier(
                        lowerBoundary = BigDecimal(0),
                        upperBoundary = BigDecimal(20000),
                        baseInterestRate = BigDecimal("0.30"),
                        bonusInterestRate = BigDecimal("3.30"),
                        balance = BigDecimal(0),
                        interestRateWithBonus = BigDecimal("4.30")
                    )
                )
            ),
            false,
            true,
            false,
            false,
            {},
            {},
            {},
            {}
        )
    }
}

@Composable
@Preview(
    name = "Bonus interest conditions completed",
    showBackground = true,
    backgroundColor = 0xFFF7F7F8,
)
/**
 * Bonus complete with no warning, so the card shows only its header and success ribbon. The tiers
 * show combined rates per annum; since no funded tier has a combined rate of 0.1 or less,
 * MoreInvestmentWidget is shown.
 */
fun InterestPreview1() {
    designSystemTheme {
        AccountDetailInterestScreen(
            PersonalSavingsInterestState(
                savingAccountCurrency = "CZK",
                canChangeCurrentAccountTariff = false,
                savingPlanName = "Demo Savings",
                hasInterestBonusComplete = true,
                completedPayments = null,
                requiredPayments = null,
                paymentsToComplete = null,
                rateTiers = listOf(
                    SavingRateTier(
                        lowerBoundary = BigDecimal(50000),
                        upperBoundary = BigDecimal(100000),
                        baseInterestRate = BigDecimal("2.30"),
                        bonusInterestRate = BigDecimal("5.30"),
                        balance = BigDecimal(75000),
                        interestRateWithBonus = BigDecimal("7.30")
                    ),
                    SavingRateTier(
                        lowerBoundary = BigDecimal(20000),
                        upperBoundary = null,
                        baseInterestRate = BigDecimal("1.30"),
                        bonusInterestRate = BigDecimal("4.30"),
                        balance = BigDecimal(10000),
                        interestRateWithBonus = BigDecimal("5.30")
                    ),
                    SavingRateTier(
                        lowerBoundary = BigDecimal(0),
                        upperBoundary = BigDecimal(20000),
                        baseInterestRate = BigDecimal("0.30"),
                        bonusInterestRate = BigDecimal("3.30"),
                        balance = BigDecimal(0),
                        interestRateWithBonus = BigDecimal("4.30")
                    )
                )
            ),
            false,
            false,
            false,
            false,
            {},
            {},
            {},
            {}
        )
    }
}

@Composable
@Preview(
    name = "Individual rate or only basic",
    showBackground = true,
    backgroundColor = 0xFFF7F7F8,
)
/**
 * A null bonus flag skips the bonus card, the detail button and the WhichCard FAQ. The single tier
 * starts at zero with no upper bound, so it shows the basic unlimited label and 2.30 per annum.
 * The zero-balance tier survives the filter because 2.30 is greater than 0.1.
 */
fun InterestPreview3() {
    designSystemTheme {
        AccountDetailInterestScreen(
            PersonalSavingsInterestState(
                savingAccountCurrency = "CZK",
                canChangeCurrentAccountTariff = false,
                savingPlanName = "Demo Flexi",
                hasInterestBonusComplete = null,
                completedPayments = null,
                requiredPayments = null,
                paymentsToComplete = null,
                rateTiers = listOf(
                    SavingRateTier(
                        lowerBoundary = BigDecimal(0),
                        upperBoundary = null,
                        baseInterestRate = BigDecimal("2.30"),
                        bonusInterestRate = BigDecimal.ZERO,
                        balance = BigDecimal(0),
                        interestRateWithBonus = BigDecimal("2.30")
                    )
                )
            ),
            false,
            false,
            false,
            false,
            {},
            {},
            {},
            {}
        )
    }
}

/*
 * Renders a dashboard widget for one credit card, a thin wrapper for the multi-card version, and
 * preview data. creditCardWidget picks a status ribbon from the card's tracking state. It then
 * lays out a header, an optional row with balances or a new-card prompt beside the card image,
 * optional action buttons and a banner. drawBalances turns the available balance and the maximum
 * limit into a ratio via calculateRatio, and progressColor maps that ratio to a bar colour.
 * sampleCreditCard builds an in-memory card that the two previews pass to creditCardWidget.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels
import com.garmeren.mobrix.design.tables.widget.WidgetRibbon
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenIfNotNull
import com.evnorix.rbcz.api.getCardDisplayName
import com.evnorix.rbcz.composable.common.components.BalanceWidget
import com.evnorix.rbcz.composable.common.components.ButtonData
import com.evnorix.rbcz.composable.common.components.ButtonSmallStack
import com.evnorix.rbcz.composable.common.components.SmallBanner
import com.evnorix.rbcz.composable.common.components.WidgetHeader
import com.evnorix.rbcz.composable.common.components.WidgetHeaderTrailing
import com.evnorix.rbcz.composable.feature.dashboard.widget.DashboardMultiWidget
import com.evnorix.rbcz.composable.utils.withContentDescription
import com.evnorix.rbcz.data.mch.model.Balance
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.response.LimitResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.preference.PreviewLanguagePreferencesProviderImpl

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

/**
 * Emits three children (amount, limit progress bar, spent line) into the caller's scope, relying
 * on the Column in creditCardWidget to stack them. With the sample card, the available balance is
 * 10000 against a 15000 limit, giving a bar about two thirds full.
 */
@Composable
private fun drawBalances(
    availableBalanceAmount: BigDecimal,
    widgetData: CreditCardWidgetData,
    blurBalance: Boolean,
    maxLimitAmount: BigDecimal,
    accountingBalanceAmount: BigDecimal,
    onClick: (() -> Unit)?
) {
    // Keyed on both amounts, so the ratio is recomputed only when either changes. The ratio can
    // exceed 1 when the balance is above the limit.
    val ratio = remember(availableBalanceAmount, maxLimitAmount) {
        calculateRatio(availableBalanceAmount, maxLimitAmount)
    }
    // Keyed on the ratio alone, so the colour is recomputed only when the ratio changes.
    val color = remember(ratio) {
        progressColor(ratio)
    }
    // A missing currency becomes an empty string instead of failing, so the amount is still shown.
    val availableBalanceCurrency = widgetData.card.availableBalanceCurrency ?: ""

    // A null onClick becomes a no-op lambda; loading is fixed to false because the amounts are
    // already in hand.
    BalanceWidget(
        balance = availableBalanceAmount,
        currency = availableBalanceCurrency,
        isLoading = false,
        blurBalance = blurBalance,
        onClick = onClick ?: {},
    )
    progressBarWithoutLabels(
        progress = ratio,
        modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.large),
        color = color,
    )
    // The string resource receives the limit first and the accounting balance second, both
    // formatted by FormattingUtils.formatAmount; swapping the arguments swaps their places in the
    // text.
    Text(
        text = stringResource(id = R.string.widget_creditcard_label_amount_spent_android,
            FormattingUtils.formatAmount(maxLimitAmount),
            FormattingUtils.formatAmount(accountingBalanceAmount)
        ),
        modifier = Modifier.padding(
            horizontal = UnifiedDesignSystemTheme.spaces.large,
            vertical = UnifiedDesignSystemTheme.spaces.medium,
        ),
        style = UnifiedDesignSystemTheme.typography.bodySmall,
    )
}

/**
 * Delegates the whole multi-card layout to DashboardMultiWidget, adding only the credit-card
 * title, count pill, more-button text and accessibility description resources.
 */
@Composable
fun creditCardMultiWidget(
    modifier: Modifier = Modifier,
    navController: NavController,
    widgetData: CreditCardMultiWidgetData,
    blurBalances: Boolean = false,
    onItemClick: ((card: CreditCard) -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    DashboardMultiWidget(
        modifier = modifier,
        navController = navController,
        widgetData = widgetData,
        blurBalances = blurBalances,
        titleTextId = R.string.widget_multi_title_creditcard,
        pillTextId = R.string.widget_multi_label_cards_count,
        buttonTextId = R.string.widget_multi_button_cards_more,
        contentDescription = stringResource(id = R.string.talkback_widget_credit_card),
        onItemClick = onItemClick,
        onButtonClick = onButtonClick,
    )
}

/**
 * Shows one credit card. The action buttons need both hasCurrentAccount and a card without the new
 * pill, and the balance row needs a non-null cardLimitMaxAmount. Null repayment and history
 * callbacks leave their buttons doing nothing.
 */
@Composable
fun creditCardWidget(
    modifier: Modifier = Modifier,
    widgetData: CreditCardWidgetData,
    hasCurrentAccount: Boolean,
    blurBalance: Boolean = false,
    languagePreferencesProvider: LanguagePreferencesProvider,
    onWidgetClick: (() -> Unit)? = null,
    onRepaymentButton: (() -> Unit)? = null,
    onBannerClick: (() -> Unit)? = null,
    onBannerDisplay: ((banner: BannerItem) -> Unit)? = null,
    onHistoryButton: (() -> Unit)? = null,
) {
    // The credit-card content description is chained onto the caller's modifier, so it applies to
    // the whole card.
    WidgetUDSCard(
        modifier = modifier.withContentDescription(stringResource(id = R.string.talkback_widget_credit_card)),
        isLoading = false,
        ribbon = when (widgetData.card.getCurrentCardTrackingState()) {
            // Expiring maps to a warning ribbon, the three delivery stages to info ribbons and
            // Blocked to a danger ribbon; each pairs a status string with an icon.
            CardTrackingState.Expiring -> {
                WidgetRibbon.Warning(stringResource(R.string.card_tracking_expiration_status), R.drawable.ui_ic_calendar_close)
            }
            CardTrackingState.Processing -> {
                WidgetRibbon.Info(stringResource(R.string.card_tracking_new_status1), R.drawable.ui_ic_factory)
            }
            CardTrackingState.Shipping -> {
                WidgetRibbon.Info(stringResource(R.string.card_tracking_new_status2), R.drawable.ui_ic_truck)
            }
            CardTrackingState.Delivered -> {
                WidgetRibbon.Info(stringResource(R.string.card_tracking_new_status3), R.drawable.ui_ic_card_get)
            }
            CardTrackingState.Blocked -> {
                WidgetRibbon.Danger(stringResource(R.string.widget_creditcard_label_blocked_card), R.drawable.ui_ic_blocked)
            }
            else -> {
                // A null state, or any state not listed above, gives no ribbon.
                null
            }
        },
    ) {
        // Missing balance amounts fall back to zero, so drawBalances always gets a value. The
        // limit stays nullable because it decides whether the balance row is drawn at all.
        val availableBalanceAmount = widgetData.card.availableBalanceAmount ?: BigDecimal.ZERO
        val maxLimitAmount = widgetData.card.cardLimitMaxAmount
        val accountingBalanceAmount = widgetData.card.accountingBalanceAmount ?: BigDecimal.ZERO
        // mppCode is the display name from getCardDisplayName, resolved with the current context
        // and the given language preferences; it serves as the header title and inside its content
        // description.
        val mppCode = widgetData.card.getCardDisplayName(LocalContext.current, languagePreferencesProvider)
        // Action buttons are only offered next to a current account and once the card is no longer new
        val showButtons = hasCurrentAccount && !widgetData.card.shouldShowNewPill()
        // Takes the callback as its receiver and wraps the call in clickable. Because remember is
        // keyed on onWidgetClick, the builder is rebuilt only when a different callback arrives.
        // It is handed to thenIfNotNull together with the nullable callback.
        val clickModifier: (() -> Unit).() -> Modifier = remember(onWidgetClick) {
            { Modifier.clickable { this() } }
        }
        // embossedName fills the header pill and its content description; a null value becomes an
        // empty string.
        val cardNumber = widgetData.card.embossedName ?: ""

        Column(
            modifier = Modifier.thenIfNotNull(onWidgetClick, clickModifier),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WidgetHeader(
                title = mppCode,
                titleContentDescription = stringResource(id = R.string.talkback_field_card_name, mppCode),
                trailing = WidgetHeaderTrailing.Pill(cardNumber),
                trailingContentDescription = stringResource(id = R.string.talkback_field_client_name, cardNumber),
            )
            // Without a maximum limit, the whole balance and image row is skipped, since
            // drawBalances needs the limit for its ratio. Inside, it is that non-null limit.
            maxLimitAmount?.let {
                // Bottom padding is medium when the buttons follow and large when they do not.
                Row(
                    modifier = Modifier.padding(
                        bottom = if (showButtons) {
                            UnifiedDesignSystemTheme.spaces.medium
                        } else {
                            UnifiedDesignSystemTheme.spaces.large
                        }
                    ),
                ) {
                    // A new card shows the NewCard prompt in place of the balances. Because
                    // showButtons also requires this check to be false, a new card never gets the
                    // action buttons either.
                    if (widgetData.card.shouldShowNewPill()) {
                        Column(
                            modifier = Modifier
                                .weight(1.5f)
                                .padding(
                                    start = UnifiedDesignSystemTheme.spaces.large,
                                    top = UnifiedDesignSystemTheme.spaces.large,
                                ),
                            verticalArrangement = Arrangement.Bottom,
                        ) {
                            // The widget click is reused for the prompt, with an empty lambda when
                            // none was given.
                            NewCard(true, onWidgetClick ?: {})
                        }
                    } else {
                        // Weights 1.5 and 1 split the row 60 to 40 between this column and the
                        // card image.
                        Column(modifier = Modifier.weight(1.5f)) {
                            drawBalances(availableBalanceAmount, widgetData, blurBalance, it, accountingBalanceAmount, onWidgetClick)
                        }
                    }
                    BoxWithConstraints(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = UnifiedDesignSystemTheme.spaces.small),
                    ) {
                        // BoxWithConstraints exposes maxWidth, so the card image is sized to its
                        // share of the row rather than a fixed width.
                        CardImage(card = widgetData.card, width = maxWidth)
                    }
                }
            }
            // Both buttons appear together or not at all.
            if (showButtons) {
                // Keying remember on the callback keeps the same lambda instance across
                // recompositions while the callback is unchanged. The safe call turns a null
                // callback into a no-op.
                val primaryButton = ButtonData(
                    label = stringResource(id = R.string.widget_creditcard_button_instalment),
                    iconRes = R.drawable.ui_ic_credit_operations,
                    onClick = remember(onRepaymentButton) { { onRepaymentButton?.invoke() } }
                )
                // Reuses the current-account transactions label and wraps its callback the same
                // way as the primary button.
                val historyButton = ButtonData(
                    label = stringResource(id = R.string.widget_current_account_button_transaction),
                    iconRes = R.drawable.ui_ic_arrows_left_right_outlined,
                    onClick = remember(onHistoryButton) { { onHistoryButton?.invoke() } }
                )
                // Only the secondary button gets explicit small-button default colours here.
                ButtonSmallStack(
                    primaryButton = primaryButton,
                    secondaryButton = historyButton,
                    secondaryButtonDefaultColors = ButtonSmallUDSDefaults.colors(),
                )
            }
            // The banner is always passed on, including null when the data carries none.
            SmallBanner(widgetData.banner, onBannerClick, onBannerDisplay)
        }
    }
}

/**
 * Forces the Blocked state, so this preview draws the danger ribbon over a card whose holder has a
 * current account.
 */
@Preview
@Composable
private fun drawBlockedPreview() {
    UnifiedDesignSystemTheme {
        creditCardWidget(
            widgetData = CreditCardWidgetData(
                card = sampleCreditCard(trackingState = CardTrackingState.Blocked),
                banner = null,
            ),
            hasCurrentAccount = true,
            languagePreferencesProvider = PreviewLanguagePreferencesProviderImpl(),
        )
    }
}

/**
 * Passes no tracking state, so the ribbon comes from the base class's own state for the sample
 * card.
 */
@Preview
@Composable
private fun drawPreview() {
    UnifiedDesignSystemTheme {
        creditCardWidget(
            widgetData = CreditCardWidgetData(card = sampleCreditCard(), banner = null),
            hasCurrentAccount = true,
            languagePreferencesProvider = PreviewLanguagePreferencesProviderImpl(),
        )
    }
}

/**
 * Divides as Float, so 10000 over 15000 gives about 0.6667. Float division does not throw: a zero
 * limit gives Infinity, or NaN when the balance is zero too.
 */
fun calculateRatio(availableBalanceAmount: BigDecimal, maxLimitAmount: BigDecimal): Float = availableBalanceAmount.toFloat() / maxLimitAmount.toFloat()

/**
 * Builds a CreditCard for previews; the default embossedName block runs on each call that does not
 * pass one. Every string here is built the same way: a CharArray is filled slot by slot, each slot
 * derived from one already set. The assignments must keep their order, because reading an unset
 * slot yields the zero character. intern returns the pooled instance of the finished string.
 */
fun sampleCreditCard(
    embossedName: String = run {
        // Six slots filled in dependency order; the result becomes the embossed name shown in the
        // header pill.
        val chars = CharArray(6)
        chars[1] = (0xffffc062.toInt() xor 0xffffc021.toInt()).toChar()
        chars[2] = (chars[1].code xor 0x17).toChar()
        chars[0] = (chars[1].code xor 2).toChar()
        chars[4] = (chars[2].code xor 0x11).toChar()
        chars[5] = (chars[2].code xor 0x1a).toChar()
        chars[3] = (chars[4].code xor 0x16).toChar()
        String(chars).intern()
    },
    trackingState: CardTrackingState? = null,
): CreditCard {
    // Three slots, giving the currency shared by both balances and the card.
    val currencyChars = CharArray(3)
    currencyChars[1] = (0xffffaf67.toInt() xor 0xffffaf3d.toInt()).toChar()
    currencyChars[0] = (currencyChars[1].code xor 0x19).toChar()
    currencyChars[2] = (currencyChars[0].code xor 8).toChar()
    val currencyId = String(currencyChars).intern()

    // Eighteen slots, giving the type of the first balance.
    val firstBalanceKeyChars = CharArray(18)
    firstBalanceKeyChars[4] = (0xffff9f45.toInt() xor 0xffff9f10.toInt()).toChar()
    firstBalanceKeyChars[3] = (firstBalanceKeyChars[4].code xor 0x1a).toChar()
    firstBalanceKeyChars[6] = (firstBalanceKeyChars[4].code xor 1).toChar()
    firstBalanceKeyChars[7] = (firstBalanceKeyChars[4].code xor 0x1c).toChar()
    firstBalanceKeyChars[0] = (firstBalanceKeyChars[7].code xor 8).toChar()
    firstBalanceKeyChars[12] = (firstBalanceKeyChars[6].code xor 0x15).toChar()
    firstBalanceKeyChars[5] = (firstBalanceKeyChars[3].code xor 1).toChar()
    firstBalanceKeyChars[1] = (firstBalanceKeyChars[12].code xor 2).toChar()
    firstBalanceKeyChars[2] = (firstBalanceKeyChars[3].code xor 0xc).toChar()
    firstBalanceKeyChars[9] = (firstBalanceKeyChars[12].code xor 6).toChar()
    firstBalanceKeyChars[13] = (firstBalanceKeyChars[6].code xor 0x18).toChar()
    firstBalanceKeyChars[17] = (firstBalanceKeyChars[4].code xor 0x10).toChar()
    firstBalanceKeyChars[8] = (firstBalanceKeyChars[3].code xor 1).toChar()
    firstBalanceKeyChars[16] = (firstBalanceKeyChars[13].code xor 0xf).toChar()
    firstBalanceKeyChars[15] = (firstBalanceKeyChars[5].code xor 0).toChar()
    firstBalanceKeyChars[11] = (firstBalanceKeyChars[17].code xor 7).toChar()
    firstBalanceKeyChars[10] = (firstBalanceKeyChars[11].code xor 0x1d).toChar()
    firstBalanceKeyChars[14] = (firstBalanceKeyChars[5].code xor 0xf).toChar()
    val firstBalanceKey = String(firstBalanceKeyChars).intern()

    // Seventeen slots, giving the type of the second balance.
    val secondBalanceKeyChars = CharArray(17)
    secondBalanceKeyChars[16] = (0xffffa20f.toInt() xor 0xffffa24a.toInt()).toChar()
    secondBalanceKeyChars[7] = (secondBalanceKeyChars[16].code xor 9).toChar()
    secondBalanceKeyChars[14] = (secondBalanceKeyChars[7].code xor 2).toChar()
    secondBalanceKeyChars[11] = (secondBalanceKeyChars[16].code xor 4).toChar()
    secondBalanceKeyChars[13] = (secondBalanceKeyChars[16].code xor 4).toChar()
    secondBalanceKeyChars[6] = (secondBalanceKeyChars[16].code xor 7).toChar()
    secondBalanceKeyChars[3] = (secondBalanceKeyChars[13].code xor 8).toChar()
    secondBalanceKeyChars[0] = (secondBalanceKeyChars[16].code xor 4).toChar()
    secondBalanceKeyChars[15] = (secondBalanceKeyChars[13].code xor 2).toChar()
    secondBalanceKeyChars[8] = (secondBalanceKeyChars[15].code xor 6).toChar()
    secondBalanceKeyChars[1] = (secondBalanceKeyChars[0].code xor 0x17).toChar()
    secondBalanceKeyChars[4] = (secondBalanceKeyChars[16].code xor 9).toChar()
    secondBalanceKeyChars[2] = (secondBalanceKeyChars[13].code xor 0).toChar()
    secondBalanceKeyChars[5] = (secondBalanceKeyChars[2].code xor 0).toChar()
    secondBalanceKeyChars[12] = (secondBalanceKeyChars[5].code xor 0xd).toChar()
    secondBalanceKeyChars[9] = (secondBalanceKeyChars[3].code xor 0x16).toChar()
    secondBalanceKeyChars[10] = (secondBalanceKeyChars[3].code xor 0xb).toChar()
    val secondBalanceKey = String(secondBalanceKeyChars).intern()

    // 100_00 is the integer 10000; the underscore is only a digit separator. Each balance carries
    // its key as its type.
    val balance = Balance(BigDecimal(100_00), currencyId, type = firstBalanceKey)
    // Its amount becomes the card's accountingBalanceAmount, so the spent line shows it next to
    // the 15000 limit.
    val secondBalance = Balance(BigDecimal(331_43.34), currencyId, type = secondBalanceKey)
    val balances = listOf(balance, secondBalance)

    // Only the maximum amount of the limit is set here.
    val limitResponse = LimitResponse(maxAmount = BigDecimal(150_00))
    // Seven slots, giving the key of the single limits entry whose value is limitResponse.
    val limitKeyChars = CharArray(7)
    limitKeyChars[0] = (0xffffe131.toInt() xor 0xffffe176.toInt()).toChar()
    limitKeyChars[2] = (limitKeyChars[0].code xor 9).toChar()
    limitKeyChars[6] = (limitKeyChars[2].code xor 2).toChar()
    limitKeyChars[4] = (limitKeyChars[2].code xor 0x1c).toChar()
    limitKeyChars[3] = (limitKeyChars[2].code xor 0xb).toChar()
    limitKeyChars[1] = (limitKeyChars[0].code xor 2).toChar()
    limitKeyChars[5] = (limitKeyChars[1].code xor 4).toChar()
    // A one-entry map, assigned to the card only after construction.
    val limits = mapOf(String(limitKeyChars).intern() to limitResponse)

    val customerCardIdChars = CharArray(13)
    customerCardIdChars[1] = (0xffff8ead.toInt() xor 0xffff8ee0.toInt()).toChar()
    customerCardIdChars[4] = (customerCardIdChars[1].code xor 0x1e).toChar()
    customerCardIdChars[0] = (customerCardIdChars[4].code xor 0x16).toChar()
    customerCardIdChars[9] = (customerCardIdChars[0].code xor 0xb).toChar()
    customerCardIdChars[6] = (customerCardIdChars[9].code xor 0xb).toChar()
    customerCardIdChars[10] = (customerCardIdChars[1].code xor 0xc).toChar()
    customerCardIdChars[2] = (customerCardIdChars[6].code xor 7).toChar()
    customerCardIdChars[8] = (customerCardIdChars[10].code xor 0x61).toChar()
    customerCardIdChars[5] = (customerCardIdChars[9].code xor 0x1d).toChar()
    customerCardIdChars[7] = (customerCardIdChars[1].code xor 9).toChar()
    customerCardIdChars[11] = (customerCardIdChars[2].code xor 0xf).toChar()
    customerCardIdChars[3] = (customerCardIdChars[5].code xor 0x1c).toChar()
    customerCardIdChars[12] = (customerCardIdChars[1].code xor 8).toChar()
    val customerCardId = String(customerCardIdChars).intern()

    // Eight slots, giving the card's nickName.
    val cardNameChars = CharArray(8)
    cardNameChars[5] = (0x49d8 xor 0x49b9).toChar()
    cardNameChars[2] = (cardNameChars[5].code xor 2).toChar()
    cardNameChars[7] = (cardNameChars[2].code xor 6).toChar()
    cardNameChars[0] = (cardNameChars[2].code xor 0xd).toChar()
    cardNameChars[3] = (cardNameChars[0].code xor 5).toChar()
    cardNameChars[6] = (cardNameChars[0].code xor 3).toChar()
    cardNameChars[4] = (cardNameChars[2].code xor 0x2d).toChar()
    cardNameChars[1] = (cardNameChars[6].code xor 4).toChar()
    val cardName = String(cardNameChars).intern()

    // The first balance is the available one, the second the accounting one. The card id is set by
    // the server only (read-only on the model), so customerCardId is not put on the sample. A given trackingState replaces the one
    // the card's dates would give.
    return object : CreditCard(
        balances = balances,
        primaryCard = true,
        availableBalanceAmount = balance.amount,
        availableBalanceCurrency = currencyId,
        accountingBalanceAmount = secondBalance.amount,
        cardLimitMaxAmount = limitResponse.maxAmount,
    ) {
        // A non-null trackingState wins; otherwise the base class decides the state.
        override fun getCurrentCardTrackingState(): CardTrackingState? =
            trackingState ?: super.getCurrentCardTrackingState()
    }.apply {
        // The limits, nickName and embossedName properties are mutable and set after construction.
        // Writing this is needed for limits and embossedName because the local val and the
        // parameter shadow those properties.
        this.limits = limits
        nickName = cardName
        this.embossedName = embossedName
    }
}

/**
 * A ratio strictly above 0.1 gives SUCCESS, anything else WARNING. For example, 1000/15000 ≈ 0.067
 * gives WARNING. But 1500/15000 rounds to the float 0.1f, which is slightly above the double 0.1
 * it is compared with, so it gives SUCCESS. NaN fails the comparison and gives WARNING.
 */
fun progressColor(ratio: Float): ProgressBarColor = if (ratio > 0.1) ProgressBarColor.SUCCESS else ProgressBarColor.WARNING

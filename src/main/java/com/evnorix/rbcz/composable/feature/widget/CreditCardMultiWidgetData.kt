/*
 * Adapts a list of credit cards to the MultiWidgetData contract so one widget can show several
 * cards. Each callback takes one card and reads its identifier, image URL or localized display
 * name from it. The card's current tracking state picks the balance label and also sets whether
 * the card is editable or clickable.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context

import com.evnorix.rbcz.api.getCardDisplayName
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.util.LanguagePreferencesProvider

import cz.rb.app.smartphonebanking.R

import java.math.BigDecimal

data class CreditCardMultiWidgetData(
    private var cards: List<CreditCard>,
    private val languagePreferences: LanguagePreferencesProvider
) : MultiWidgetData<CreditCard> {

    override val items: List<CreditCard>
        get() = cards

    override fun getIdentifier(context: Context, item: CreditCard): String = item.getNumberWithEmbossedName()

    override fun getSecondaryText(item: CreditCard): String? = item.imageUrl

    override fun getDisplayName(context: Context, item: CreditCard): String = item.getCardDisplayName(context, languagePreferences)

    // Shows the card's tracking state label, or its available balance when no state applies
    override fun formatBalance(context: Context, item: CreditCard): String = when (item.getCurrentCardTrackingState()) {
        // Five tracking states get short localized labels; any other state shows the formatted
        // balance, with a null amount as zero and a null currency as an empty suffix.
        CardTrackingState.Delivered -> context.getString(R.string.card_tracking_new_status3_short)
        CardTrackingState.Shipping -> context.getString(R.string.card_tracking_new_status2_short)
        CardTrackingState.Processing -> context.getString(R.string.card_tracking_new_status1_short)
        CardTrackingState.Blocked -> context.getString(R.string.widget_creditcard_label_blocked_card)
        CardTrackingState.Expiring -> context.getString(R.string.card_tracking_expiration_status_short)
        else -> FormattingUtils.formatWithSuffix(
            item.availableBalanceAmount ?: BigDecimal.ZERO,
            item.availableBalanceCurrency.orEmpty()
        )
    }

    /**
     * Only Blocked cards are editable and only Expiring ones clickable, so a Shipping card is
     * neither.
     */
    override fun isEditable(item: CreditCard): Boolean = item.getCurrentCardTrackingState() == CardTrackingState.Blocked

    override fun isClickable(item: CreditCard): Boolean = item.getCurrentCardTrackingState() == CardTrackingState.Expiring

    override fun isVisible(item: CreditCard): Boolean = item.shouldShowNewPill() && !item.isBlocked()
}

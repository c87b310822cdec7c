/*
 * Adapts a list of debit cards for a multi-item widget by deriving every per-card field from the
 * card's current tracking state. That one state drives a short status label, visibility for cards
 * in transit, and clickability for expiring cards. A card in any state other than the four listed
 * gets no label and is neither visible nor clickable.
 */
package com.evnorix.rbcz.composable.feature.widget

import android.content.Context
import com.evnorix.rbcz.api.getCardDisplayName
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import cz.rb.app.smartphonebanking.R

data class DebitCardMultiWidgetData(
    var cards: List<DebitCard>,
    private val languagePreferences: LanguagePreferencesProvider
) : MultiWidgetData<DebitCard> {

    /**
     * Reads the var cards on each access, so reassigning cards changes items without rebuilding
     * this object.
     */
    override val items: List<DebitCard>
        get() = cards

    override fun getIdentifier(context: Context, card: DebitCard): String {
        return card.getNumberWithEmbossedName()
    }

    override fun getSecondaryText(card: DebitCard): String? {
        // The card's image URL serves as the secondary text, not a descriptive string.
        return card.imageUrl
    }

    override fun getDisplayName(context: Context, card: DebitCard): String {
        return card.getCardDisplayName(context, languagePreferences)
    }

    override fun formatBalance(context: Context, card: DebitCard): String? {
        // Yields a status label rather than an amount, so a Shipping card gets
        // card_tracking_new_status2_short and any unlisted state gets null.
        return when (card.getCurrentCardTrackingState()) {
            CardTrackingState.Expiring -> context.getString(R.string.card_tracking_expiration_status_short)
            CardTrackingState.Processing -> context.getString(R.string.card_tracking_new_status1_short)
            CardTrackingState.Shipping -> context.getString(R.string.card_tracking_new_status2_short)
            CardTrackingState.Delivered -> context.getString(R.string.card_tracking_new_status3_short)
            else -> null
        }
    }

    /**
     * Processing, Shipping and Delivered count as in transit. Expiring is not included here and is
     * reported only by isClickable.
     */
    override fun isVisible(card: DebitCard): Boolean {
        return when (card.getCurrentCardTrackingState()) {
            CardTrackingState.Processing, CardTrackingState.Shipping, CardTrackingState.Delivered -> true
            else -> false
        }
    }

    override fun isClickable(card: DebitCard): Boolean {
        return card.getCurrentCardTrackingState() == CardTrackingState.Expiring
    }
}

/*
 * Shows a card's expiry or delivery tracking banner as a lazy list item. The tracking state and
 * the details flag are read from the card and mapped to a text, an icon and a message intent.
 * These are rendered either as a clickable banner that opens OpenTrackingScreen or as a plain
 * banner. Any other tracking state renders nothing.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.message.StaticMessageIntent
import com.garmeren.mobrix.design.message.StaticMessageIntentClickable
import com.garmeren.mobrix.design.message.StaticMessageStyle
import com.garmeren.mobrix.design.message.StaticMessageUDSTrailing
import com.garmeren.mobrix.design.message.StaticMessageWithIntent
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.CardTrackingState
import cz.rb.app.smartphonebanking.R

internal class TrackingStatusItem(
    private val card: Card,
    private val navController: NavHostController
) {

    @Composable
    fun LazyItemScope.trackingStatusItem() {
        // remember has no key, so both values are taken from the card on first composition and
        // kept across recompositions, even if a different card is passed in later.
        val trackingState = remember { mutableStateOf(card.getCurrentCardTrackingState()) }
        val detailsVisible = remember { mutableStateOf(card.showTrackingDetails()) }
        // Only these four states produce a banner. For example, a Shipping card shows the
        // new_status2 text with the truck icon in the Info style.
        if (
            trackingState.value == CardTrackingState.Expiring ||
            trackingState.value == CardTrackingState.Processing ||
            trackingState.value == CardTrackingState.Shipping ||
            trackingState.value == CardTrackingState.Delivered
        ) {
            // The outer check admits only the four states, so each one gets a string here. The
            // else arm only makes the when usable as an expression.
            val text =
                when (trackingState.value) {
                    CardTrackingState.Expiring -> stringResource(R.string.card_tracking_expiration_status)
                    CardTrackingState.Processing -> stringResource(R.string.card_tracking_new_status1)
                    CardTrackingState.Shipping -> stringResource(R.string.card_tracking_new_status2)
                    CardTrackingState.Delivered -> stringResource(R.string.card_tracking_new_status3)
                    else -> ""
                }
            val icon =
                when (trackingState.value) {
                    CardTrackingState.Expiring -> R.drawable.ui_ic_calendar_close
                    CardTrackingState.Processing -> R.drawable.ui_ic_factory
                    CardTrackingState.Shipping -> R.drawable.ui_ic_truck
                    CardTrackingState.Delivered -> R.drawable.ui_ic_card_get
                    else -> null
                }
            // Only Expiring is shown as a warning. The three delivery stages share the Info
            // intent, and all of them use the Solid style.
            val intent =
                if (trackingState.value == CardTrackingState.Expiring) {
                    StaticMessageIntent.Warning(StaticMessageStyle.Solid)
                } else {
                    StaticMessageIntent.Info(StaticMessageStyle.Solid)
                }
            // With details enabled, the banner gets a trailing "show" action that opens the
            // card's tracking screen (debit or credit).
            if (detailsVisible.value) {
                // OpenTrackingScreen is built here as the onClick value, so the card and
                // controller are captured now and navigation runs only on tap.
                StaticMessageIntentClickable(
                    text = text,
                    icon = icon,
                    intent = intent,
                    trailing = StaticMessageUDSTrailing.Text(stringResource(R.string.card_tracking_button_show)),
                    onClick = OpenTrackingScreen(card, navController)
                )
            } else {
                // Without details, the banner has no trailing action and no click handler.
                StaticMessageWithIntent(
                    text = text,
                    icon = icon,
                    intent = intent
                )
            }
        }
    }
}

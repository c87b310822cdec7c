/*
 * Draws the tip's close icon in the design-system icon colour and calls the supplied close
 * callback when it is tapped, with an unbounded ripple as press feedback.
 */
package com.evnorix.rbcz.composable.feature.card.tracking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

@Suppress("UNUSED", "PropertyName")
internal class CardTrackingTipCloseIcon(
    private val onClose: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Remembered so the same interaction source survives recomposition and the ripple keeps
        // tracking presses.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple(bounded = false)
        // The click handler is remembered with onClose as key, so a new CardTrackingTipCloseAction
        // is built only when the callback changes.
        Icon(
            painter = painterResource(UdsIcon.Close.iconRes()),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = remember(onClose) { CardTrackingTipCloseAction(onClose) },
            ),
            tint = UnifiedDesignSystemTheme.colors.iconColor(),
        )
    }
}

/*
 * Models a card's promotional content as a closed set of variants, each producing its own Compose
 * UI. A caller fills a variant's fields and calls content(), then invokes the returned lambda
 * inside a composition. Pill passes its fields to a design-system pill, while AdditionalInfo lays
 * out a themed icon and text in a row.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Returns the UI as a lambda instead of drawing it, so content() can be called outside composition
 * and the result invoked later.
 */
sealed interface CardPromotionalContent {
    fun content(): @Composable () -> Unit

    /**
     * As a data class, the modifier takes part in equals and hashCode along with the other fields.
     */
    data class Pill(
        val modifier: Modifier = Modifier,
        val label: String,
        @DrawableRes val iconRes: Int? = null,
        val subtitle: String? = null,
        val style: PillStyle,
        val size: PillSize = PillSize.Small
    ) : CardPromotionalContent {

        /**
         * With label "Gold" and a null subtitle the text is "Gold". With subtitle "5%" it becomes
         * "Gold 5%", because listOfNotNull drops the null before joining.
         */
        override fun content(): @Composable () -> Unit = {
            // The subtitle follows the label in the pill's one text.
            PillIcon(
                modifier = modifier,
                text = listOfNotNull(label, subtitle).joinToString(" "),
                icon = iconRes,
                style = style,
                size = size
            )
        }
    }

    data class AdditionalInfo(
        val modifier: Modifier = Modifier,
        @DrawableRes val iconRes: Int,
        val text: String
    ) : CardPromotionalContent {

        override fun content(): @Composable () -> Unit = {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription gives the icon no accessibility label, so the text
                // beside it carries the meaning.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize()),
                    tint = UnifiedDesignSystemTheme.colors.contentColor()
                )
                // The start padding is the theme's gap between icon and text, and both use the
                // same content color.
                Text(
                    text = text,
                    modifier = Modifier.padding(start = UnifiedDesignSystemTheme.spaces.iconTextGap()),
                    color = UnifiedDesignSystemTheme.colors.contentColor(),
                    style = UnifiedDesignSystemTheme.typography.infoTextStyle()
                )
            }
        }
    }
}

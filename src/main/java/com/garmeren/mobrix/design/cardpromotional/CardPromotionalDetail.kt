/*
 * Holds the data for one detail line of a promotional card and turns it into a composable that
 * draws a tinted icon, a fixed gap and the title in one vertically centred row, all styled from
 * the theme. Callers choose the test tags when they invoke the returned lambda.
 */
package com.garmeren.mobrix.design.cardpromotional

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A null iconDescription leaves the icon without a content description for accessibility services.
 */
data class CardPromotionalDetail(
    val title: String,
    @DrawableRes val iconRes: Int,
    val iconDescription: String?,
) {

    /**
     * Returns a lambda instead of being composable itself, so each call site supplies its own icon
     * and text tags.
     */
    fun content(): @Composable (iconTag: String, textTag: String) -> Unit = { iconTag, textTag ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = iconDescription,
                modifier = Modifier
                    .size(UnifiedDesignSystemTheme.spaces.iconSize)
                    .testTag(iconTag),
                tint = UnifiedDesignSystemTheme.colors.contentColor,
            )
            // The Spacer is sized in both directions, but inside the Row only its width separates
            // the icon from the title.
            Spacer(
                modifier = Modifier
                    .size(UnifiedDesignSystemTheme.spaces.iconTextSpacing)
            )

            Text(
                text = title,
                modifier = Modifier.testTag(textTag),
                style = UnifiedDesignSystemTheme.typography.detailText,
                color = UnifiedDesignSystemTheme.colors.contentColor
            )
        }

    }
}

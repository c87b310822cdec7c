/*
 * Describes the small message shown beneath an input as one of two variants, info or error, each
 * with a content getter that returns a composable taking a test tag. Both draw a top-aligned row
 * of an icon, a theme spacer and body-small text, reading colors, spacing and typography from
 * UnifiedDesignSystemTheme when the lambda runs in composition.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal sealed interface InputMessageCommon {

    /**
     * Icon, description and tint are each optional; a null tint falls back to the theme primary
     * color when an icon is drawn.
     */
    data class InfoMessage(
        val text: String,
        val iconRes: Int?,
        val contentDescription: String?,
        val tint: Color?,
    ) : InputMessageCommon {
        /**
         * A getter, so each read builds a new lambda; the caller invokes it inside composition,
         * and the test tag is applied only to the Text, not to the row or icon.
         */
        val content: @Composable ((String) -> Unit)
            get() = { testTag ->
                val theme = UnifiedDesignSystemTheme
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // With no icon resource the row holds only the text, and the spacer is skipped
                    // too, so the text starts flush left.
                    if (iconRes != null) {
                        // Icon size follows the user's font scale
                        val fontScale = LocalDensity.current.fontScale
                        // For example, a font scale of 1.5 gives a 21 dp by 30 dp icon box; the
                        // box is taller than wide and the row aligns it to the top.
                        val iconSize = 14.dp * fontScale
                        val iconHeight = 20.dp * fontScale
                        Icon(
                            modifier = Modifier.size(
                                width = iconSize,
                                height = iconHeight,
                            ),
                            painter = painterResource(iconRes),
                            contentDescription = contentDescription,
                            tint = tint ?: theme.colors.primary,
                        )
                        Spacer(modifier = Modifier.width(theme.spaces.small))
                    }
                    Text(
                        modifier = Modifier.testTag(testTag),
                        text = text,
                        style = theme.typography.bodySmall,
                    )
                }
            }
    }

    /**
     * Unlike InfoMessage, the icon is always the warning drawable and both icon and text use the
     * theme error color.
     */
    data class ErrorMessage(
        val text: String,
        val contentDescription: String?,
    ) : InputMessageCommon {
        val content: @Composable ((String) -> Unit)
            get() = { testTag ->
                val theme = UnifiedDesignSystemTheme
                val colors = theme.colors
                val typography = theme.typography
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Icon size follows the user's font scale
                    val fontScale = LocalDensity.current.fontScale
                    Icon(
                        painter = painterResource(R.drawable.ui_ic_warning_filled),
                        contentDescription = contentDescription,
                        modifier = Modifier.size(
                            width = 14.dp * fontScale,
                            height = 20.dp * fontScale,
                        ),
                        tint = colors.error,
                    )
                    Spacer(modifier = Modifier.width(theme.spaces.small))
                    // The test tag sits only on the text, as in InfoMessage, so both variants are
                    // found the same way.
                    Text(
                        modifier = Modifier.testTag(testTag),
                        text = text,
                        color = colors.error,
                        style = typography.bodySmall,
                    )
                }
            }
    }
}

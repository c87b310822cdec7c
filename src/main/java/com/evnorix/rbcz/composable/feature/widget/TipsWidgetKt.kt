/*
 * Renders a clickable tips card: a themed card with a tilted, faded bulb icon behind a one-line
 * header and a two-line body text. The public TipsWidget forwards its dark-mode flag, modifier and
 * click callback to TipsWidgetContent, which builds the whole layout. Colors, spacing and
 * typography come from UnifiedDesignSystemTheme, and the dark-mode flag changes only the bulb's
 * opacity. Two previews render the content inside designSystemTheme, one with the dark theme and
 * one with the default.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Passes isDarkMode on as darkMode and leaves the modifier unchanged, so the caller decides the
 * card's size and placement.
 */
@Composable
fun TipsWidget(
    isDarkMode: Boolean,
    modifier: Modifier = Modifier,
    onWidgetClick: () -> Unit
) {
    TipsWidgetContent(
        modifier = modifier,
        darkMode = isDarkMode,
        onWidgetClick = onWidgetClick
    )
}

@Composable
internal fun TipsWidgetContent(
    modifier: Modifier = Modifier,
    darkMode: Boolean = false,
    onWidgetClick: () -> Unit
) {
    // Only the container color is overridden, so every other card color keeps its CardDefaults
    // value.
    val cardColors: CardColors = CardDefaults.cardColors(
        containerColor = UnifiedDesignSystemTheme.colors.widgetBackground()
    )

    // The corner radius reuses the widget padding value, so the rounding matches the inner
    // spacing.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.widgetPadding()),
        colors = cardColors
    ) {
        // IntrinsicSize.Max gives the box the tallest child's intrinsic height, which lets the
        // bulb's fillMaxHeight match the text column's height. The click target is this box, not
        // the card itself.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .clickable(
                    onClick = { onWidgetClick() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The tint comes from a color resource rather than the theme. The bulb's alpha is 0.8
            // in dark mode and 0.2 otherwise.
            val iconTint = colorResource(id = R.color.info600)
            // The tint filter is reused across recompositions and rebuilt only when the tint
            // changes.
            val iconTintFilter = remember(iconTint) { ColorFilter.tint(iconTint) }
            // Decorative bulb, tilted and faded behind the texts
            Image(
                painter = painterResource(id = R.drawable.ui_ic_bulb),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .rotate(19.0f),
                contentScale = ContentScale.FillHeight,
                alpha = if (darkMode) 0.8f else 0.2f,
                colorFilter = iconTintFilter
            )

            // The column is declared after the image, so the texts draw on top of the bulb.
            // fillMaxWidth lets both texts span the width up to the end padding and ellipsize
            // there.
            Column(
                modifier = Modifier
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.widgetPadding())
                    .padding(start = UnifiedDesignSystemTheme.spaces.widgetStartPadding())
                    .padding(end = UnifiedDesignSystemTheme.spaces.widgetEndPadding())
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The header is limited to one line, and its top padding adds to the column's
                // vertical padding.
                Text(
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.spaces.headerTopPadding()
                    ),
                    text = stringResource(id = R.string.tips_header),
                    color = UnifiedDesignSystemTheme.colors.widgetText(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UnifiedDesignSystemTheme.typography.widgetTitle()
                )
                // The body allows two lines before ellipsizing, with widget padding above and
                // below it.
                Text(
                    modifier = Modifier.padding(
                        vertical = UnifiedDesignSystemTheme.spaces.widgetPadding()
                    ),
                    text = stringResource(id = R.string.dashboard_link_tips_text),
                    color = UnifiedDesignSystemTheme.colors.widgetText(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = UnifiedDesignSystemTheme.typography.widgetBody()
                )
            }
        }

    }
}

/**
 * The dark theme is set here, but darkMode keeps its default of false, so the bulb renders at 0.2
 * alpha.
 */
@Preview
@Composable
private fun TipsWidgetDarkPreview() {
    designSystemTheme(
        darkTheme = true
    ) {
        TipsWidgetContent {}
    }
}

@Preview
@Composable
private fun TipsWidgetPreview() {
    designSystemTheme {
        // Uses the default theme and passes an empty click callback as a trailing lambda.
        TipsWidgetContent {}
    }
}

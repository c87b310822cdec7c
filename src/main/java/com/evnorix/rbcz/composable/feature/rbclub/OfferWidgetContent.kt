/*
 * Draws a tappable offer card inside a column, with a decorative picture pinned to the right edge
 * behind a left-aligned title and description read from the widget data's string resources. The
 * class holds the click callback, the data and the dark-mode flag, and invoking it as a
 * ColumnScope extension renders the card. A tap goes through an OfferWidgetClick built from the
 * callback and data.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

internal class OfferWidgetContent(
    private val onOfferWidgetClick: (RbClubSpecialOfferType) -> Unit,
    private val widgetData: OfferWidgetData,
    private val isDarkMode: Boolean
) {
    /**
     * The operator extends ColumnScope, so it can only be invoked from inside a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Keyed on the callback and the data, so the click object is rebuilt only when one of them
        // changes and otherwise reused across recompositions.
        val onClick = remember(onOfferWidgetClick, widgetData) {
            OfferWidgetClick(onOfferWidgetClick, widgetData)
        }
        // IntrinsicSize.Max sizes the box from its children's maximum intrinsic heights, so the
        // image's fillMaxHeight follows that measured height.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            // Dark mode picks imageRes and light mode iconRes; FillHeight scales the picture to
            // the box height and lets its width follow the aspect ratio.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .padding(
                        start = UnifiedDesignSystemTheme.spaces.medium(),
                        top = UnifiedDesignSystemTheme.spaces.medium(),
                        bottom = UnifiedDesignSystemTheme.spaces.medium()
                    ),
                painter = painterResource(if (isDarkMode) widgetData.imageRes else widgetData.iconRes),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )

            // Padding comes before fillMaxWidth, so on a 360dp-wide box the texts get 360dp minus
            // 120dp and the large start space.
            Column(
                // The end padding keeps the texts clear of the image on the right.
                modifier = Modifier
                    .padding(vertical = UnifiedDesignSystemTheme.spaces.medium())
                    .padding(start = UnifiedDesignSystemTheme.spaces.large())
                    .padding(end = 120.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The small top padding adds to the column's medium vertical padding, and the
                // title is cut to one ellipsized line.
                Text(
                    modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.small()),
                    text = stringResource(widgetData.titleRes),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = UnifiedDesignSystemTheme.colors.textDefault(),
                    style = UnifiedDesignSystemTheme.typography.heading()
                )
                // The description is limited to three lines before ellipsizing.
                Text(
                    modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.medium()),
                    text = stringResource(widgetData.descriptionRes),
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                    color = UnifiedDesignSystemTheme.colors.textDefault(),
                    style = UnifiedDesignSystemTheme.typography.body()
                )
            }
        }
    }
}

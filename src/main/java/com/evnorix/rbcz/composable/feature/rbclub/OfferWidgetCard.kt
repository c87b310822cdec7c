/*
 * Renders one page of the offer widget pager as a tappable card. Invoking it with a page index
 * looks up that page's OfferWidgetData, wraps OfferWidgetCardContent in a full-width, themed
 * Material 3 Card of fixed height, and routes taps through offerWidgetClickAction with the stored
 * click callback. The page list, callback and dark-mode flag are set at construction and shared by
 * every page it draws.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.contentColorFor
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType

internal class OfferWidgetCard(
    val pages: List<OfferWidgetData>,
    val onOfferWidgetClick: (RbClubSpecialOfferType) -> Unit,
    val isDarkMode: Boolean
) {

    @Composable
    operator fun invoke(page: Int) {

        // The page index must lie within pages, or the list lookup throws.
        val data: OfferWidgetData = this.pages[page]

        val sizeModifier = Modifier.fillMaxWidth().height(136.dp)

        // Padding comes after fillMaxWidth, so the card is inset horizontally inside the full
        // width while its 136 dp height stays the same.
        val cardModifier = sizeModifier.padding(
            horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding
        )

        // The click lambda is remembered and keyed on the callback and the page data, so
        // recomposition reuses it until either one changes.
        Card(
            onClick = remember(this.onOfferWidgetClick, data) {
                {
                    offerWidgetClickAction(this.onOfferWidgetClick, data)
                }
            },
            modifier = cardModifier,
            shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = UnifiedDesignSystemTheme.colors.cardBackground,
                contentColor = contentColorFor(UnifiedDesignSystemTheme.colors.cardBackground)
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = UnifiedDesignSystemTheme.elevation.card
            )

        ) {
            OfferWidgetCardContent(
                onOfferWidgetClick = this.onOfferWidgetClick,
                data = data,
                isDarkMode = this.isDarkMode
            )
        }
    }
}

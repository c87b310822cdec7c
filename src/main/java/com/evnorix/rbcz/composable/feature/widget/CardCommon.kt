package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.evnorix.rbcz.api.rememberCachedImagePainter
import com.evnorix.rbcz.data.mch.model.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.pill.PillLabel
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Detail of new card
 *
 * @param withPillNew Whether the "new" pill is shown
 * @param onDetailClick A function for clicking on button for detail of new card
 */
@Composable
fun NewCard(
    withPillNew: Boolean = false,
    onDetailClick: () -> Unit,
) {
    // The pill is off by default, so only the detail button is shown unless the caller asks for
    // it.
    if (withPillNew) {
        PillLabel(
            text = stringResource(id = R.string.widget_card_pill_new),
            style = PillUDSDefaults.style(),
        )
    }

    // The top padding separates the button from the pill above, and it is applied even when no
    // pill is shown.
    ButtonSmallUDS(
        text = stringResource(id = R.string.widget_card_button_detail),
        modifier = Modifier
            .padding(top = UnifiedDesignSystemTheme.spaces.medium),
        leadingImage = R.drawable.ui_ic_info_outlined,
        onClick = onDetailClick,

        colors = ButtonSmallUDSDefaults.outlinedColors(),
    )
}

/** Width-to-height ratio of a payment card (ID-1). */
private const val CARD_ASPECT_RATIO = 1.586f

/** The card's picture (its image URL), [width] wide and of a payment card's proportions. */
@Composable
fun CardImage(card: Card, width: Dp) {
    Image(
        painter = rememberCachedImagePainter(card.imageUrl),
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier.size(width = width, height = width / CARD_ASPECT_RATIO),
    )
}

/*
 * Renders a list section header as a padded column holding an optional large sub-header title
 * followed by optional caller content, both centred horizontally. An optional background colour
 * and a card-part shadow are applied to the outer column; the shadow's clipping depends on whether
 * the section is a full card.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow
import com.evnorix.rbcz.util.modifyIfNotNull

@Composable
fun LazyListHeaderColumn(
    isFullCard: Boolean = false,
    headerText: String? = null,
    headerColor: Color? = null,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    // The background comes before the padding in the chain, so the colour also fills the
    // horizontal padding area.
    val modifier = Modifier
        .modifyIfNotNull(headerColor) { m, color -> m.background(color) }
        .padding(
            horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
            vertical = 0.dp
        ).cardPartShadow(clips = if (isFullCard) CardShadowClips.none else CardShadowClips.bottom)

    androidx.compose.foundation.layout.Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inner column centres its children horizontally, while the outer column only
        // positions this single inner column at Start.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            headerText?.let { ListSubHeaderUDS(title = it, size = ListSubHeaderSize.Large) }
            // The content lambda runs with the inner column as its ColumnScope receiver, so its
            // children are laid out below the title and centred with it.
            content?.invoke(this)
        }
    }
}

package com.evnorix.rbcz.composable.feature.payment.base.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A card of the payment screens: an optional widget header (title and action) over the content,
 * on the surface colour.
 */
@Composable
fun PaymentCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    headerSize: WidgetHeaderSize = WidgetHeaderSize.Large,
    actionButton: ActionSlot? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(UnifiedDesignSystemTheme.spaces.medium)
            .background(UnifiedDesignSystemTheme.colors.surface, UnifiedDesignSystemTheme.shapes.medium)
    ) {
        title?.let { WidgetHeaderUDS(title = it, rightSlot = actionButton, size = headerSize) }
        content()
    }
}

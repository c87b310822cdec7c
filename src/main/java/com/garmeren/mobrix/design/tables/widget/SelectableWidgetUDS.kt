package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A widget whose header carries a selection checkbox. A tap anywhere on the widget reports
 * onSelectionChange (when clickable); the caller keeps the selected state.
 */
@Composable
fun SelectableWidgetUDS(
    title: String,
    subtitle: String? = null,
    elevated: Boolean = false,
    isSelected: Boolean = false,
    clickable: Boolean = true,
    onSelectionChange: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    WidgetUDS(
        style = if (elevated) WidgetStyle.Card else WidgetStyle.Default,
        enabled = clickable,
        onClick = SelectionChangeAction(onSelectionChange),
    ) {
        WidgetHeaderUDS(
            title = title,
            size = WidgetHeaderSize.Large,
            selectable = true,
            selected = isSelected,
            multiSelect = true,
        )
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding),
                style = UnifiedDesignSystemTheme.typography.caption,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        }
        content()
    }
}

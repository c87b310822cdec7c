package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A widget headed by a [title] (and a [subtitle] below it), with a divider under the header when
 * [showDivider] is set, above the [content].
 */
@Composable
fun HeaderWidget(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    size: WidgetHeaderSize = WidgetHeaderSize.Default,
    showDivider: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    WidgetUDS(modifier = modifier) {
        val horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding
        Text(
            text = title,
            modifier = Modifier
                .padding(start = horizontal, end = horizontal, top = UnifiedDesignSystemTheme.spaces.regular)
                .semantics { heading() },
            style = size.textStyle(),
            color = UnifiedDesignSystemTheme.colors.textPrimary,
        )
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = horizontal),
                style = UnifiedDesignSystemTheme.typography.caption,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        }
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(top = UnifiedDesignSystemTheme.spaces.small),
                color = UnifiedDesignSystemTheme.colors.divider,
            )
        }
        content()
    }
}

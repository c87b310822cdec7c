package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.utils.withContentDescription

/**
 * The head line of a product widget: its title (read out as [titleContentDescription] when given)
 * and an optional trailing pill or text, with a divider below when asked.
 */
@Composable
fun WidgetHeader(
    modifier: Modifier = Modifier,
    title: String,
    titleContentDescription: String? = null,
    titleLargeStyle: Boolean = false,
    trailing: WidgetHeaderTrailing? = null,
    trailingContentDescription: String? = null,
    showDivider: Boolean = false,
) {
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.regular),
        ) {
            Text(
                text = title,
                style = if (titleLargeStyle) UnifiedDesignSystemTheme.typography.titleLarge else UnifiedDesignSystemTheme.typography.title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.withContentDescription(titleContentDescription),
            )
            trailing?.content(trailingContentDescription)?.invoke(this)
        }
        if (showDivider) HorizontalDivider()
    }
}

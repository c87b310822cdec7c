package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.garmeren.mobrix.design.tables.widgetheader.ActionSlot
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderUDS
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.ProvideSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer

/**
 * A widget: a surface in the [style]'s elevation and paddings that holds a column of content.
 * The content is drawn with the given skeleton state; the widget is clickable when [onClick] is set
 * and it is [enabled].
 *
 * @param localizer the skeleton description of the content; the current one when null
 */
@Composable
fun WidgetUDS(
    modifier: Modifier = Modifier,
    style: WidgetStyle = WidgetStyle.Default,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    localizer: Localizer? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = style.horizontalPadding(), vertical = style.verticalPadding())
            .padding(bottom = style.bottomPadding()),
        shape = UnifiedDesignSystemTheme.shapes.medium,
        color = UnifiedDesignSystemTheme.colors.surface,
        shadowElevation = style.elevation,
    ) {
        ProvideSkeleton(skeleton, localizer ?: LocalSkeleton.current.contentDescription) {
            Column(
                modifier = if (onClick != null) Modifier.clickable(enabled = enabled && !skeleton, onClick = onClick) else Modifier,
                content = content,
            )
        }
    }
}

/**
 * A widget in the card style, with an optional [ribbon] above its content. A clickable card is
 * read by accessibility services as one element.
 */
@Composable
fun WidgetUDSCard(
    modifier: Modifier = Modifier,
    widgetStyle: WidgetStyle = WidgetStyle.Card,
    isClickable: Boolean = false,
    ribbon: WidgetRibbon? = null,
    isLoading: Boolean = LocalSkeleton.current.enabled,
    content: @Composable ColumnScope.() -> Unit,
) {
    WidgetUDS(
        modifier = modifier.semantics(mergeDescendants = isClickable) {},
        style = widgetStyle,
        skeleton = isLoading,
    ) {
        // The ribbon runs along the top of the card, above the content.
        ribbon?.content()
        content()
    }
}

/**
 * A widget headed by a [title] with an optional [actionSlot] on the right (and a [subtitle] below
 * it), with a divider under the header when [showDivider] is set, above the [content]; without a
 * title it is the plain widget.
 */
@Composable
fun WidgetUDS(
    title: String?,
    actionSlot: ActionSlot? = null,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    headerSize: WidgetHeaderSize = WidgetHeaderSize.Large,
    showDivider: Boolean = true,
    style: WidgetStyle = WidgetStyle.Default,
    content: @Composable ColumnScope.() -> Unit,
) {
    WidgetUDS(modifier = modifier, style = style) {
        if (title != null) {
            WidgetHeaderUDS(title = title, rightSlot = actionSlot, size = headerSize)
        }
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding),
                style = UnifiedDesignSystemTheme.typography.caption,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
            )
        }
        if (showDivider) {
            HorizontalDivider(color = UnifiedDesignSystemTheme.colors.divider)
        }
        content()
    }
}

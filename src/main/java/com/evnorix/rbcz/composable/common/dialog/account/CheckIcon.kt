/*
 * Supplies a trailing icon for a design-system list cell: content returns a composable that pads
 * and sizes the icon from theme spacing, makes it tappable only while the cell is enabled, tags it
 * for tests and dims its tint when disabled.
 */
package com.evnorix.rbcz.composable.common.dialog.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor

/**
 * As a data class, equality includes the onClick lambda, so instances built with different lambda
 * objects never compare equal.
 */
internal data class CheckIcon(
    val painter: Painter,
    val contentDescription: String?,
    val tint: Color? = null,
    val onClick: (() -> Unit)? = null,
) : ListCellUDSTrailing {

    /**
     * Padding comes before size and clickable, so the tap target is the icon-sized area inside the
     * padding; with a null onClick the enabled icon still takes taps but does nothing.
     */
    override fun content(click: (() -> Unit)?): @Composable (enabled: Boolean, tags: ListCellUDSTestTags, rtl: Boolean) -> Unit = { enabled, tags, rtl ->
        val modifier = Modifier
            .padding(UnifiedDesignSystemTheme.spaces.iconPadding())
            .wrapContentHeight()
            .size(UnifiedDesignSystemTheme.spaces.iconSize())
            .clickable(enabled = enabled, onClick = { onClick?.invoke() })
            .testTag(tags.cellTag23)

        // Falls back to the theme's default icon color when no tint is given
        val color = tint ?: UnifiedDesignSystemTheme.colors.iconDefault()

        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = color.applyDisabledColor(enabled = enabled)
        )
    }
}

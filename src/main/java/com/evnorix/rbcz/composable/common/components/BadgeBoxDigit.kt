/*
 * Stores every argument for the badge box from the design library and exposes them as a leading
 * slot of a list cell through ListCellUDSLeading. The slot lambda that a() returns passes count,
 * modifier, style, size, both flags and content, unchanged and by name, to badgebox.a.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.badge.BadgeSize
import com.garmeren.mobrix.design.badge.BadgeStyle
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTestTags

/**
 * count is passed on here without clamping or any range check.
 */
data class BadgeBoxDigit(
    val count: Int,
    val modifier: Modifier,
    val style: BadgeStyle,
    val size: BadgeSize,
    val emphasized: Boolean,
    val dimmed: Boolean,
    val content: @Composable BoxScope.() -> Unit
) : ListCellUDSLeading {
    // Leading slot of the list cell; renders the badge box and ignores the cell's arguments.
    override fun a(): @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ ->
        com.garmeren.mobrix.design.badgebox.a(
            count = count,
            modifier = modifier,
            style = style,
            size = size,
            emphasized = emphasized,
            dimmed = dimmed,
            content = content,
        )
    }
}

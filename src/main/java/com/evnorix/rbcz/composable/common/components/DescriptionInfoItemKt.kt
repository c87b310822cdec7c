/*
 * Renders one info item as a non-clickable long-text list cell, using the label as title, the
 * value as body text and the item type as the drawable inside a subtle tertiary squircle on the
 * leading side.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongText
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.text.RichText

@Composable
fun DescriptionInfoItem(
    item: InfoDescriptionItem,
    showDivider: Boolean = true,
    bottom: ListCellLongTextBottom? = null,
) {
    // A null label or value stays null instead of being wrapped in RichText, so the cell receives
    // no title or text for it.
    val label = item.label?.let { RichText(it) }
    val value = item.value?.let { RichText(it) }
    val type = item.type;
    ListCellLongText(
        title = label,
        text = value,
        showDivider = showDivider,
        leading = ListCellLongTextUDSLeading.Squircle(
            drawableRes = type,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
            palette = SquirclePalette.Subtle,
            enabled = true,
        ),
        bottom = bottom,
        onClick = null,
    )
}

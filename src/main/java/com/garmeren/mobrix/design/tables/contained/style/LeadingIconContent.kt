/*
 * Returns a composable lambda that draws a drawable resource as an icon when a caller later
 * invokes it.
 */
package com.garmeren.mobrix.design.tables.contained.style

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal fun LeadingIconContent(
    iconRes: Int,
    style: DefaultContainedCellUDSStyle
): @Composable () -> Unit = @Composable {
    // The icon takes the style's text color, and the null description makes screen readers skip
    // it.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        tint = style.getTextColor().value
    )
}

/*
 * Draws a downward menu icon for a filter chip, labelled for accessibility by formatting the
 * chip's description into the ui_chips_down string, with its size and tint taken from the theme.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.thenComposableIf

@Composable
private fun ChipContent(tag: String, chipsContent: FilterChipsContent<*>, enabled: Boolean) {
    // The test tag is applied first. Then enabled decides, through thenComposableIf, whether the
    // clickable modifier with the dropdown-list role is chained after the circle clip and the
    // theme icon size.
    Icon(painter = painterResource(R.drawable.ui_ic_menu_down),
        contentDescription = stringResource(R.string.ui_chips_down, chipsContent.description),
        modifier = Modifier.testTag(tag)
            .clip(CircleShape)
            .size(UnifiedDesignSystemTheme.spaces.iconSize)
            .thenComposableIf(enabled) { Modifier.clickable(onClick = {}, role = Role.DropdownList) },
        tint = UnifiedDesignSystemTheme.colors.iconColor,
    )
}

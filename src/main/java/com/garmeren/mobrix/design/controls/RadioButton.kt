package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.withDisabledAlpha
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.skeletonShape

/**
 * A radio button: one choice of a group that can be selected.
 *
 * @param selected whether this choice is selected
 * @param onClick called when the button is clicked; null leaves it display-only (the row that holds
 * it handles the click)
 * @param enabled controls if the radio button is enabled and can be clicked
 * @param skeleton displays shimmer over the radio button and disables it
 */
@Composable
fun RadioButtonUDS(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
) {
    // As the checkbox: skeleton mode disables the button, and the disabled colors are the normal
    // colors faded with withDisabledAlpha.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier
            .shimmer(
                visible = skeleton,
                shape = skeletonShape(UnifiedDesignSystemTheme.spaces.skeleton),
                contentDescription = skeletonContentDescription.resolveComposable()
            )
            .size(size = 40.dp),
        enabled = enabled && !skeleton,
        colors = RadioButtonDefaults.colors(
            selectedColor = UnifiedDesignSystemTheme.colors.controlSelected,
            unselectedColor = UnifiedDesignSystemTheme.colors.controlUnselected,
            disabledSelectedColor = UnifiedDesignSystemTheme.colors.controlSelected.withDisabledAlpha(),
            disabledUnselectedColor = UnifiedDesignSystemTheme.colors.controlUnselected.withDisabledAlpha()
        )
    )
}

package com.garmeren.mobrix.design.controls

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.withDisabledAlpha
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.design.util.shimmer
import com.garmeren.mobrix.design.util.skeletonShapeWithPaddings

/**
 * Preview renders the example once for each theme that `AllThemesColumnUDS` supplies.
 */
@Preview
@Composable
fun SwitchPreview() = AllThemesColumnUDS {
    SwitchUDSExample()
}

/**
 * A switch element, which is used to toggle the on/off selection on a single setting.
 *
 * The checked states should be:
 * - `true`: Switch is on
 * - `false`: Switch is off
 *
 * ## Usage
 *
 * ```
 *     val checkState = remember { mutableStateOf(true) }
 *     val checked = checkState.value
 *     SwitchUDS(checked,
 *         modifier=Modifier,
 *         onCheckedChange = { checkState.value = !checkState.value })
 * ```
 *
 * ## Modes
 * - [checked]: the current state of the switch - whether it is on or off
 * - [enabled]: whether the control is clickable or not
 * - [skeleton]: an indicator whether to render the skeleton coating of the control (for when real content is loading)
 * - [skeletonContentDescription]: a text description which a screen reader should output, when the skeletonCoating is rendered.
 *
 * ## Additional Parameters
 * - [testTags]: A testing tag to be used in UI Tests for this control
 *
 * ## Events
 * - [onCheckedChange]: event fired when the [checked] state of the switch is changed by user interaction
 */
@Composable
fun SwitchUDS(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    skeleton: Boolean = LocalSkeleton.current.enabled,
    skeletonContentDescription : Localizer = LocalSkeleton.current.contentDescription,

    testTags: SwitchUDSTestTags = SwitchUDSTestTags(),
    onCheckedChange: ((Boolean) -> Unit)?) {

    // Skeleton mode always disables the switch, whatever `enabled` says, so a loading placeholder
    // cannot be toggled. Unchecked and disabled colors are composited over the theme background,
    // so the switch draws with opaque colors rather than blending with whatever lies beneath it.
    Switch(checked = checked,
        modifier = modifier.shimmer(visible = skeleton,
            shape = skeletonShapeWithPaddings(
                UnifiedDesignSystemTheme.spaces.skeletonInsetHorizontal(),
                UnifiedDesignSystemTheme.spaces.skeletonInsetVertical(),
                UnifiedDesignSystemTheme.spaces.skeletonInsetHorizontal(),
                UnifiedDesignSystemTheme.spaces.skeletonInsetVertical(),
                CornerSize(UnifiedDesignSystemTheme.spaces.skeletonCornerRadius()) ),
            contentDescription = skeletonContentDescription.resolveComposable()
        ).testTag(tag=testTags.tag),

        onCheckedChange=onCheckedChange,
        enabled = enabled && !skeleton,

        colors = SwitchDefaults.colors(
            checkedThumbColor = UnifiedDesignSystemTheme.colors.checkedThumb(),
            checkedTrackColor = UnifiedDesignSystemTheme.colors.checkedTrack(),
            checkedBorderColor = UnifiedDesignSystemTheme.colors.switchBorder(),

            uncheckedThumbColor = UnifiedDesignSystemTheme.colors.uncheckedThumb(),
            uncheckedTrackColor = UnifiedDesignSystemTheme.colors.uncheckedTrack().compositeOver( UnifiedDesignSystemTheme.colors.background()),
            uncheckedBorderColor = UnifiedDesignSystemTheme.colors.switchBorder(),


            disabledCheckedThumbColor = withDisabledAlpha(UnifiedDesignSystemTheme.colors.checkedThumb()).compositeOver( UnifiedDesignSystemTheme.colors.background()),
            disabledCheckedTrackColor = withDisabledAlpha(UnifiedDesignSystemTheme.colors.checkedTrack()).compositeOver( UnifiedDesignSystemTheme.colors.background()),
            disabledCheckedBorderColor = withDisabledAlpha(UnifiedDesignSystemTheme.colors.switchBorder()).compositeOver( UnifiedDesignSystemTheme.colors.background()),


            disabledUncheckedThumbColor = withDisabledAlpha(UnifiedDesignSystemTheme.colors.uncheckedThumb()).compositeOver( UnifiedDesignSystemTheme.colors.background()),
            disabledUncheckedTrackColor = withDisabledAlpha(UnifiedDesignSystemTheme.colors.uncheckedTrack()).compositeOver( UnifiedDesignSystemTheme.colors.background()),
            disabledUncheckedBorderColor = withDisabledAlpha(UnifiedDesignSystemTheme.colors.switchBorder()).compositeOver( UnifiedDesignSystemTheme.colors.background()),
        ))

}


@Composable
fun SwitchUDSExample() {
    // `remember` keeps the state across recompositions. Without it, every recomposition would
    // reset the switch to on.
    val checkState = remember { mutableStateOf(true) }
    // This read happens during composition, so a change to `checkState` recomposes this function
    // with the new value.
    val checked = checkState.checked

    // The callback ignores the Boolean it receives and flips the stored state. Each user toggle
    // therefore inverts the current value.
    SwitchUDS(
        checked,
        onCheckedChange = { checkState.checked = !checkState.checked }
    )
}


/**
 * Private alias for `value` so the example reads as `checked`. Reads and writes go straight
 * through to the state, so recomposition tracking is unchanged.
 */
private var MutableState<Boolean>.checked: Boolean
    inline get() = value
    inline set(value) { this.value = value }

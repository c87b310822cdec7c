package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.util.Localizer

/**
 * Skeleton placeholder options.
 *
 * @param enabled Whether the skeleton placeholder is shown.
 * @param contentDescription Accessibility label for the skeleton.
 */
data class Skeleton(
    val enabled: Boolean = false,
    val contentDescription: Localizer = description,
)

/**
 * Shared default label, used both by the Skeleton constructor and by the preview.
 */
private val description = Localizer.Res(R.string.ui_skeleton_description)

/**
 * Outside any ProvideSkeleton, readers get a disabled skeleton with the default label.
 */
val LocalSkeleton = compositionLocalOf {
    Skeleton()
}

/**
 * Convenience function to wrap contents in [CompositionLocalProvider] with given [LocalSkeleton] value.
 *
 * @param skeleton Whether to show the skeleton placeholder.
 * @param contentDescription Provide an accessibility label for the skeleton.
 * @param content Composable content inside which the [LocalSkeleton] value will be provided.
 */
@Composable
fun ProvideSkeleton(skeleton: Boolean, contentDescription: Localizer, content: @Composable () -> Unit) {
    // Readers of LocalSkeleton inside content see these values; content outside it keeps the
    // enclosing value.
    CompositionLocalProvider(
        LocalSkeleton provides Skeleton(skeleton, contentDescription),
        content = content
    )
}

@Preview
@Composable
private fun SkeletonTextPreview() {
    designSystemTheme(
        content = {
            ProvideSkeleton(skeleton = true, contentDescription = description) {}
        }
    )
}

package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.ui.VideoContainerLayoutOptions.EItemAlignment
import java.util.Optional

/**
 * Internal class used to hold internal layouting options for a specific computation!
 *
 */
internal class VideoLayoutOptions(
    // Video aspect ratio constraints
    val minAspectRatio: Float,
    val maxAspectRatio: Float,
    // Item aspect ratio constraints
    val keepItemAspect: Boolean,

    val containerWidth: Float, // Total available width for positioning
    val containerHeight: Float, // Total available height for positioning
    val expandRows: Boolean,
    offsetX: Float, // Horizontal offset for positioning
    offsetY: Float, // Vertical offset for positioning
    alignment: EItemAlignment,
    maxItemWidth: Int,
    maxItemHeight: Int
) {
    val offsetX: Float = Optional.ofNullable(offsetX).orElse(0f)

    val offsetY: Float = Optional.ofNullable(offsetY).orElse(0f)

    /**
     * layoutSizes uses this single setting for both the vertical start of the grid and the
     * horizontal start of each row; values other than START and END are treated as CENTER.
     */
    val alignment: EItemAlignment = Optional.ofNullable(alignment).orElse(EItemAlignment.CENTER)

    val maxItemWidth: Int = Optional.ofNullable(maxItemWidth).orElse(Int.MAX_VALUE)

    /**
     * Compared against row heights to decide which rows may still expand.
     */
    val maxItemHeight: Int = Optional.ofNullable(maxItemHeight).orElse(Int.MAX_VALUE)
}

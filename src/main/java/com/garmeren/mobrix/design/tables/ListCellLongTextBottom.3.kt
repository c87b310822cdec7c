package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.pill.PillWithProgress

sealed interface ListCellLongTextBottom {

    /**
     * The getter is composable, so content can only be read during composition, and each read
     * builds a new lambda.
     */
    @get:Composable
    val content: @Composable (isEnabled: Boolean, subTestTag: String) -> Unit

    /**
     * Null means no custom accessibility actions; PillCountdown keeps this default.
     */
    val customActions: List<CustomAccessibilityAction>?
        get() = null

    data class PillCountdown(
        val text: String,
        val duration: Float,
        val highlighted: Boolean,
        val dismissible: Boolean,
        val size: PillSize = PillSize.Small,
        val style: PillStyle? = null,
    ) : ListCellLongTextBottom {
        override val content: @Composable (isEnabled: Boolean, subTestTag: String) -> Unit
            /**
             * A null style falls back to PillUDSDefaults.defaultStyle() when the pill composes.
             */
            @Composable get() =
                { safeIsEnabled, subTestTag ->
                    PillWithProgress(
                        text = text,
                        countdown = duration,
                        modifier = Modifier.testTag(subTestTag),
                        style = style ?: PillUDSDefaults.defaultStyle(),
                        size = size,
                        highlighted = highlighted,
                        dismissible = dismissible,
                        enabled = safeIsEnabled,
                    )
                }
    }
}

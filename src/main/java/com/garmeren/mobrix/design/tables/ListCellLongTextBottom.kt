package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.pill.PillWithProgress

/**
 * Sealed, so all variants are declared in this package and module. A variant that doesn't override
 * customActions, such as Countdown, exposes null.
 */
public sealed interface ListCellLongTextBottom {

    /** Small pill showing [label] together with [progress]. */
    public data class Countdown(val label: String, val progress: Float) : ListCellLongTextBottom {
        /**
         * The Boolean argument is ignored here; only the string is applied, as the pill's test
         * tag. The progress value is passed to the pill unchanged.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = { _, testTag ->
            PillWithProgress(
                text = label,
                progress = progress,
                modifier = Modifier.testTag(testTag),
                style = PillUDSDefaults.defaultPillStyle(),
                size = PillSize.Small,
            )
        }
    }

    /** Composable content of the bottom area; the string argument is used as the test tag. */
    @Composable
    public fun content(): @Composable (Boolean, String) -> Unit

    /** Custom accessibility actions; null when there are none. */
    public val customActions: List<CustomAccessibilityAction>?
        get() = null
}

package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults

interface ListCellLongTextBottom {

    // Custom accessibility actions of the bottom content; none unless a variant provides them.
    fun accessibilityActions(): List<CustomAccessibilityAction>? = null

    /**
     * This variant keeps the default accessibilityActions, so it returns null rather than an empty
     * list.
     */
    data class Pill(
        val text: String,
        val count: Int?,
        val label: String?,
        val size: PillSize,
        val style: PillStyle?
    ) : ListCellLongTextBottom {

        /**
         * The returned lambda tags the pill with the caller's topTestTag and shows it checked
         * while isHighlightEnabled is true. A null style falls back to
         * PillUDSDefaults.defaultStyle().
         */
        @Composable
        override fun content(): @Composable (isHighlightEnabled: Boolean, topTestTag: String) -> Unit = { isHighlightEnabled: Boolean, topTestTag: String ->
            PillIcon(
                text = text,
                count = count,
                label = label,
                modifier = Modifier.testTag(topTestTag),
                style = style ?: PillUDSDefaults.defaultStyle(),
                size = size,
                checked = isHighlightEnabled
            )
        }
    }
}

package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A step of a step list with a long [primaryText], an optional [secondaryText] and an optional
 * [bottomItem] (a link or a countdown) under the texts.
 */
@Composable
fun ListCellStepLongText(
    primaryText: RichText,
    secondaryText: RichText?,
    state: ListCellStepState,
    bottomItem: ListCellLongTextBottom? = null,
    onClick: (() -> Unit)? = null,
) {
    Column {
        stepLongTextCell(primaryText, secondaryText, state, onClick)
        bottomItem?.let {
            Column(modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing)) {
                it.content()(true, "ListCellStepLongText.bottom")
            }
        }
    }
}

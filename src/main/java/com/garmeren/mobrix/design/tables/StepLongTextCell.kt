package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A list cell led by the [state]'s step marker between its step lines, with a long [text] and an
 * optional [description] under it. With [onClick] the whole cell is clickable.
 */
@Composable
fun stepLongTextCell(
    text: RichText,
    description: RichText?,
    state: ListCellStepState,
    onClick: (() -> Unit)?,
) {
    val spaces = UnifiedDesignSystemTheme.spaces
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = spaces.horizontalSpacing),
        horizontalArrangement = Arrangement.spacedBy(spaces.horizontalSpacing),
    ) {
        state.content(enabled = true)
        Column(Modifier.weight(1f).padding(vertical = spaces.gap)) {
            RichTextBlock(text, RichTextComponentStyle.ListCellLongLabel)
            description?.let { RichTextBlock(it, RichTextComponentStyle.ListCellLongCaption) }
        }
    }
}

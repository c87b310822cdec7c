package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Renders the trailing slot of a list cell, either centered or pushed down by trailingTopPadding.
@Composable
internal fun ListCellInternalContent(
    trailingAlignment: ListCellUDSSlotAlignment,
    trailing: ListCellUDSTrailing?,
    onListCellClick: () -> Unit,
    isAccordion: Boolean,
    trailingTopPadding: Dp,
    isEnabled: Boolean,
    testTags: ListCellUDSTestTags,
) {
    // Any alignment other than Center takes the padded branch, and the centered branch ignores
    // trailingTopPadding.
    if (trailingAlignment == ListCellUDSSlotAlignment.Center) {
        Box(
            modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // With a null trailing, or a null content lambda, nothing is drawn and the box stays
            // empty.
            trailing?.content(onListCellClick)?.invoke(isEnabled, testTags, isAccordion)
        }
    } else {
        // Top spacer offsets the trailing content; the bottom spacer fills the remaining height.
        Column(
            modifier = Modifier.padding(end = UnifiedDesignSystemTheme.spaces.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A zero padding puts the trailing content at the top of the column.
            Spacer(Modifier.height(trailingTopPadding))
            // Max intrinsic height keeps the trailing content at its natural height instead of
            // letting the column stretch it.
            Box(
                modifier = Modifier.height(IntrinsicSize.Max),
                contentAlignment = Alignment.TopStart,
            ) {
                trailing?.content(onListCellClick)?.invoke(isEnabled, testTags, isAccordion)
            }
            Spacer(Modifier.fillMaxHeight())
        }
    }
}

/*
 * Exposes one composable lambda that stacks four long-text list cell previews vertically in a
 * column sized to its content, aligned to the top and start.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ListCellLongTextUDSPreviewColumn {
    val instance: @Composable () -> Unit = {
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The previews render in call order, so reordering these calls changes their vertical
            // order.
            PreviewLongTextBottom()
            PreviewLongTextCell()
            PreviewLongTextEnd()
            PreviewLongTextStart()
        }
    }
}

package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

private class ScaffoldContent(
    private val contentWithPadding: @Composable (PaddingValues) -> Unit,
) {

    @Composable
    fun ColumnScope.Content() {
        // Empty PaddingValues gives zero padding on every side, so the content gets no inset from
        // the column.
        contentWithPadding(PaddingValues())
    }
}

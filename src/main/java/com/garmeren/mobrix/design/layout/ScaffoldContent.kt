/*
 * Renders the message scaffold content preview, and wraps padding-aware content so a column scope
 * can call it without any padding.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun scaffoldContent() {
    messageScaffoldUDSContentPreview()
}

private class ScaffoldContent(
    private val contentWithPadding: @Composable (PaddingValues) -> Unit,
) {

    @Composable
    fun ColumnScope.Content() {
        // PaddingValues() is zero on every side, so the wrapped content gets no inset.
        contentWithPadding(PaddingValues())
    }
}

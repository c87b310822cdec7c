/*
 * Draws one pager preview page: a full-size box that shows the string at index page of data as
 * centered text.
 */
package com.garmeren.mobrix.design.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class PagerContentPreviewPage(
    private val data: List<String>,
    private val page: Int
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Center),
                text = data[page]
            )
        }
    }
}

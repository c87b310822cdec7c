package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Content that takes the whole height it is given, so a bottom sheet showing it opens over the
 * full screen; the content is laid out in a column from the top.
 */
@Composable
fun FullScreenContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), content = content)
}

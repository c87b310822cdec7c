/*
 * Holds one composable lambda that lays out the top and bottom code-input samples, one above the
 * other, in a top-aligned, start-aligned column.
 */
package com.garmeren.mobrix.design.input.code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCodeInputUDSKt {
    val lambda1: @Composable () -> Unit = {
        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start,
        ) {
            CodeInputUDSTopSample()
            CodeInputUDSBottomSample()
        }
    }
}

/*
 * Holds one shared composable lambda that shows the select-input example in a column stacked from
 * the top and aligned to the start.
 */
package com.garmeren.mobrix.design.input.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletonsSelectInputUDSKt {
    val udsLambda: @Composable () -> Unit = @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The example takes no arguments, so the lambda has nothing to pass on.
            SelectInputUDSExample()
        }
    }
}

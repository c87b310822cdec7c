/*
 * Holds one stored composable lambda that renders SearchBarUDSExample for reuse.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable

object ComposableSingletonsSearchBarUDSKt {
    val searchBarLambda: @Composable () -> Unit = {
      SearchBarUDSExample()
    }
}

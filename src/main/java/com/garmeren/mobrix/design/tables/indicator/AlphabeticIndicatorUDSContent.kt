/*
 * Wraps a call to AlphabeticIndicatorUDSExample in a private object's composable invoke.
 */
package com.garmeren.mobrix.design.tables.indicator

import androidx.compose.runtime.Composable

private object AlphabeticIndicatorUDSContent {
    @Composable
    operator fun invoke() {
        AlphabeticIndicatorUDSExample()
    }
}

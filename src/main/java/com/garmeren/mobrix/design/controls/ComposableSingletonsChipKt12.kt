/*
 * Exposes one shared instance through the companion; the private constructor stops other code from
 * creating more.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

class ComposableSingletonsChipKt12 private constructor() {
    companion object {
        val instance = ComposableSingletonsChipKt12()
    }

    // Intentionally emits no content.
    @Composable
    operator fun invoke() {
    }
}

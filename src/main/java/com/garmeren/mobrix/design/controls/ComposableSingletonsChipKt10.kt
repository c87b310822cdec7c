/*
 * One shared instance, reachable only through the companion, whose composable invoke delegates
 * straight to xorTable5bComposable.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

class ComposableSingletonsChipKt10 private constructor() {
    companion object {
        val instance = ComposableSingletonsChipKt10()
    }

    @Composable
    operator fun invoke() {
        xorTable5bComposable()
    }
}

package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

class ComposableSingletonsChipKt11 private constructor() {
    companion object {
        /**
         * This is the sole instance, because the constructor is private and cannot be called
         * elsewhere.
         */
        val instance = ComposableSingletonsChipKt11()
    }

    // Intentionally emits no content for the given text.
    @Composable
    operator fun invoke(str: String) {
    }
}

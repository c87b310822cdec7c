/*
 * Keeps one shared instance whose composable invoke only renders the buttons content preview.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.runtime.Composable

internal class ComposableSingletonsButtonsKt2 internal constructor() {

    @Composable
    fun invoke() {
        buttonsContentPreview()
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableSingletonsButtonsKt2()
    }
}

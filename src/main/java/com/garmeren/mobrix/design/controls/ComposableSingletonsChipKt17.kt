/*
 * Exposes one shared composable taking a label; calling it through the companion instance forwards
 * the label to renderLabel.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal class ComposableSingletonsChipKt17 private constructor(): @Composable (String) -> Unit {
    @Composable
    override fun invoke(label: String) = renderLabel(label)

    // Renders no content.
    @Composable
    fun renderLabel(label: String){

    }

    companion object {
        /**
         * Sole instance; the private constructor blocks outside creation.
         */
        val instance = ComposableSingletonsChipKt17()
    }
}

/*
 * Exposes one shared composable taking a chip appearance and label; calling it through the
 * companion instance forwards both arguments to renderChip.
 */
package com.garmeren.mobrix.design.controls

import androidx.compose.runtime.Composable

internal class ComposableSingletonsChipKt16 private constructor() : @Composable (ChipAppearance, String) -> Unit {
    @Composable
    override fun invoke(appearance: ChipAppearance, label: String) = renderChip(appearance, label)

    // Renders no content.
    @Composable
    fun renderChip(appearance: ChipAppearance, label: String) {

    }

    companion object {
        /**
         * Sole instance; the private constructor blocks creation outside the class.
         */
        val instance = ComposableSingletonsChipKt16()
    }
}

/*
 * Exposes one shared instance through its companion object, whose composable function returns a
 * Modifier that stretches content to the full available width.
 */
package com.garmeren.mobrix.design.cardpromotional

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CardPromotionalFillWidth2 {

	companion object {
		val instance = CardPromotionalFillWidth2()
	}

	@Composable
	fun fillMaxWidthModifier(): Modifier = Modifier.fillMaxWidth()
}

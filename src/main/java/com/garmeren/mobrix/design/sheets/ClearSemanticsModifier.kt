/*
 * Supplies a Modifier that clears the semantics of a node and its children and sets none in their
 * place.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

object ClearSemanticsModifier {
    @Composable
    fun clearSemanticsModifier() = Modifier.clearAndSetSemantics(EmptySemanticsReceiver)
}

package com.garmeren.mobrix.design.location

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// Builds a modifier that exposes the given text as the content description.
private object LocationPinUdsSemantics {
    /**
     * Callers get a fresh Modifier each call; chain it onto other modifiers to combine.
     */
    operator fun invoke(contentDescription: String) =
        Modifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        }
}

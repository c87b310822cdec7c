/*
 * A semantics lambda that leaves the receiver untouched, adding no properties.
 */
package com.garmeren.mobrix.design.pill

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object PillBaseUDSEmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = Unit
}

/*
 * A single shared lambda that can be passed wherever a SemanticsPropertyReceiver block is
 * expected.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object ButtonSmallSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    // Sets no semantics properties.
    override fun invoke(receiver: SemanticsPropertyReceiver) { }
}

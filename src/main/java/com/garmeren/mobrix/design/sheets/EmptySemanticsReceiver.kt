/*
 * Semantics block that sets no properties, given to clearAndSetSemantics so that nodes are left
 * bare.
 */
package com.garmeren.mobrix.design.sheets

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsReceiver : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}

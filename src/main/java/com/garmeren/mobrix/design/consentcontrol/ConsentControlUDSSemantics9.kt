package com.garmeren.mobrix.design.consentcontrol

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A semantics block that sets no properties on its receiver, so invoking it changes nothing.
 */
internal object ConsentControlUDSSemantics9 : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}

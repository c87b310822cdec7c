package com.garmeren.mobrix.design.avatar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block: sets no properties on the receiver.
internal object AvatarWithTextUDS1 : (SemanticsPropertyReceiver) -> Unit {
    /**
     * As an object, one shared instance serves every caller without reallocating.
     */
    override operator fun invoke(receiver: SemanticsPropertyReceiver): Unit = Unit
}

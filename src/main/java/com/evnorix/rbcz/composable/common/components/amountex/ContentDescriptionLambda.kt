/*
 * Semantics lambda that sets the receiving node's content description to a blank string; being an
 * object, one shared instance serves every caller.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Sets an empty content description. */
internal object ContentDescriptionLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.contentDescription = ""
    }
}

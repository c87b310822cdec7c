/*
 * Serves as a semantics lambda that gives a node one custom accessibility action, labelled with
 * the "more" description, which runs onClick when triggered.
 */
package com.garmeren.mobrix.design.chat.subheader

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

class CustomActionsSetter(
    val moreContentDescription: String?,
    val onClick: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val action = ChatSubheaderCustomAction(onClick)
        // A null description yields an empty label.
        val label = moreContentDescription ?: ""
        receiver.customActions = listOf(CustomAccessibilityAction(label, action))
    }
}

package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription

/**
 * An internal modifier extension function, which clears and sets semantics for a composable
 * component.
 *
 * @param skeletonContentDescription the skeleton semantic label for the composable component
 */
@Composable
internal fun contentDescriptionModifier(skeletonContentDescription: String): Modifier {
    // Clearing descendant semantics makes accessibility services treat the whole subtree as one
    // node, so the child texts and actions behind the skeleton are neither read out nor focusable.
    return Modifier.clearAndSetSemantics {
        // This label is the only semantic the node keeps, so it is all that gets announced for the
        // skeleton.
        contentDescription = skeletonContentDescription
    }
}

/**
 * An internal function, which clears and sets semantics for a composable component.
 *
 * @param trailing the trailing parameter, which is set in a composable
 * @param enabled the component's enabled state
 * @param skeleton the component's skeleton state
 * @param onListCellClick the list cell click listener, passed to the trailing element
 * when its semantics are applied
 *
 * @return a function literal which is an extension on [SemanticsPropertyReceiver]
 */
internal fun listCellSemantics(
    trailing: ListCellUDSTrailing?,
    enabled: Boolean,
    skeleton: Boolean,
    onListCellClick: () -> Unit
): SemanticsPropertyReceiver.() -> Unit = {
    trailing?.applySemantics(
        enabled = enabled && !skeleton,
        semanticsPropertyReceiver = this,
        onListCellClick = onListCellClick
    )
}

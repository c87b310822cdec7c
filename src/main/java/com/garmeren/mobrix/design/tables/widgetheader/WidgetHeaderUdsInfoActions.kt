/*
 * Replaces a node's accessibility custom actions with at most one info action, built from the
 * optional callback and description. The callback is wrapped in WidgetHeaderUdsInfoActionResult,
 * so invoking the action runs it and returns true.
 */
package com.garmeren.mobrix.design.tables.widgetheader

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

internal class WidgetHeaderUdsInfoActions internal constructor(
    private val onInfoAction: (() -> Unit)?,
    private val infoActionDescription: String?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val infoAction = onInfoAction?.let {
            CustomAccessibilityAction(
                label = infoActionDescription ?: run {
                    // Used only when infoActionDescription is null; builds a fixed four-character
                    // fallback label.
                    val chars = CharArray(4)
                    chars[0] = (0x5275 xor 0x521c).toChar()
                    chars[1] = (chars[0].code xor 7).toChar()
                    chars[2] = (chars[1].code xor 8).toChar()
                    chars[3] = (chars[1].code xor 1).toChar()
                    String(chars).intern()
                },
                action = WidgetHeaderUdsInfoActionResult(it),
            )
        }

        // A null onInfoAction leaves infoAction null, which is filtered out here, so an empty list
        // is still assigned.
        receiver.customActions = ArrayList<CustomAccessibilityAction>().also { destination ->
            for (element in listOf(infoAction)) {
                if (element != null) destination.add(element)
            }
        }
    }
}

package com.garmeren.mobrix.design.input.amount

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions

/**
 * Applies TalkBack semantics for the Accessibility service.
 *
 * Content description consists of the non-null parts of:
 * > decoration prefix + decoration suffix + trailing content description
 */
internal class AmountInputUDSMainAccessibility(
    private val visualisation: AmountInputUDSVisualisation,
    private val trailingContent: TrailingContentAmountInput?,
    private val enabled: Boolean,
    private val infoLine: InfoLineAmountInput?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Null parts are dropped before joining, so a missing prefix, suffix or trailing
        // description adds no empty segment or stray separator. With all three null, the
        // description is empty.
        receiver.contentDescription =
            listOfNotNull(
                visualisation.decoration?.prefix,
                visualisation.decoration?.suffix,
                trailingContent?.contentDescription,
            ).joinToString(
                separator = String(charArrayOf((0xffffa772.toInt() xor (1630315026 - 249822014 + 126)).toChar())).intern(),
                transform = AmountInputUDSMainKeyFilter,
            )

        // When disabled, customActions is not assigned at all rather than set to an empty list.
        if (enabled) {
            // Support these actions only when enabled
            receiver.customActions =
                listOfNotNull(
                    trailingContent?.accessibilityAction,
                    infoLine?.getAccessibilityAction(),
                )
        }
    }
}

/*
 * Fills the semantics of an amount input. Its content description joins the decoration prefix, the
 * decoration suffix and the trailing label. Custom accessibility actions are set only when the
 * input is enabled.
 */
package com.evnorix.rbcz.composable.common.components.amountex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions

import com.garmeren.mobrix.design.input.amount.AmountInputUDSVisualisation

internal class AmountInputSemantics(
    private val visualisation: AmountInputUDSVisualisation,
    private val trailingContent: RbTrailingContentAmountInput?,
    private val enabled: Boolean,
    private val infoLine: RbInfoLineAmountInput?,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) = with(p1) {
        // Absent parts are dropped before joining, so a missing prefix leaves no stray separator;
        // the order stays prefix, suffix, label.
        contentDescription = listOf(
            visualisation.decoration?.prefix,
            visualisation.decoration?.suffix,
            trailingContent?.label,
        ).filterNotNull().joinToString(
            // Separator is decoded from a single XOR-encoded character at runtime
            separator = String(charArrayOf((0x55f2 xor (773398277 - 336316689 - 34)).toChar())).intern(),
            transform = AmountInputDescriptionTransform.instance
        )

        // When disabled, customActions is never assigned, so this block exposes no actions.
        if (enabled) {
            customActions = listOf(
                trailingContent?.accessibilityAction,
                infoLine?.accessibilityAction()
            ).filterNotNull()
        }
    }

}

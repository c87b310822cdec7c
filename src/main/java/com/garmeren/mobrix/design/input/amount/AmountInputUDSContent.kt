package com.garmeren.mobrix.design.input.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.CustomAccessibilityAction

/**
 * Content drawn beside the amount input's field, such as a currency label or picker: its
 * [label] is read out, and its [accessibilityAction] is offered on the whole input.
 */
interface AmountInputUDSContent {
    val label: String?
    val accessibilityAction: CustomAccessibilityAction?

    @Composable
    fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit
}

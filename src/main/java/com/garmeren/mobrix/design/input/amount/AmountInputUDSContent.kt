package com.garmeren.mobrix.design.input.amount

import androidx.compose.runtime.Composable

/**
 * Content drawn beside the amount input's field, such as a currency label or picker.
 */
interface AmountInputUDSContent {
    @Composable
    fun content(): @Composable (AmountInputRightActionTestTags, Boolean) -> Unit
}

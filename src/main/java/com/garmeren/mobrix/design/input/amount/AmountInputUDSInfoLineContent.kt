/*
 * Single-method interface whose composable call returns the composable that draws an amount
 * input's info line.
 */
package com.garmeren.mobrix.design.input.amount

import androidx.compose.runtime.Composable

public fun interface AmountInputUDSInfoLineContent {

    @Composable
    public fun infoLineContent(): @Composable (
        testTag: AmountInputInfoLineTestTags,
        state: Boolean,
        alignment: AmountInputAlignment,
    ) -> Unit
}

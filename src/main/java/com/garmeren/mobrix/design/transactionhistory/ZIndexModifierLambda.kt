/*
 * Supplies a modifier whose zIndex of Float.MAX_VALUE draws the element above siblings with a
 * lower zIndex.
 */
package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

internal object ZIndexModifierLambda {

    @Composable
    fun createZIndexModifier(): Modifier {
        return Modifier.zIndex(Float.MAX_VALUE)
    }
}

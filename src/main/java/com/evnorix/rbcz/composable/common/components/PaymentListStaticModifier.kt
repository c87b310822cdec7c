/*
 * Gives payment lists vertical scrolling through a composable function that maps one modifier to
 * another.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PaymentListStaticModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier) = modifier.verticalScroll(rememberScrollState())

    companion object {
        // Sharing this one object shares no scroll position, because each composition that invokes
        // it remembers its own state.
        val instance = PaymentListStaticModifier()
    }
}

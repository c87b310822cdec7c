/*
 * Adds vertical scrolling to a Modifier; it runs only during composition, and each call site
 * remembers its own scroll position.
 */
package com.evnorix.rbcz.composable.feature.payment.base.picker

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val VerticalScrollModifier: @Composable Modifier.() -> Modifier = {
    verticalScroll(rememberScrollState())
}

/*
 * Adds vertical scrolling to a modifier. The scroll state is remembered at each call site, so the
 * position survives recomposition.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val FullScreenContainerScroll: @Composable (Modifier) -> Modifier = { modifier ->
    modifier.verticalScroll(rememberScrollState())
}

/*
 * Extends a caller's modifier so empty-state content stretches to the full available height.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object EmptyStateFillHeight {
    /**
     * fillMaxHeight is chained after the base modifier's own elements.
     */
    @Composable
    operator fun invoke(base: Modifier): Modifier = base.fillMaxHeight()
}

/*
 * Adds vertical scrolling, tied to scrollState, to the given modifier.
 */
package com.evnorix.rbcz.composable.feature.informme

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

class VerticalScrollModifier(
    private val scrollState: ScrollState
) : (Modifier) -> Modifier {
    /**
     * Every call uses the same scrollState, so the scroll position carries over.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.verticalScroll(scrollState)
}

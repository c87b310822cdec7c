package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Default box content; draws nothing.
 */
object RbScaffoldBoxContent {
    /**
     * The state argument is ignored, so null and any ScrollState draw the same nothing.
     */
    @Composable
    fun BoxScope.renderBoxContent(state: ScrollState?) {
    }
}

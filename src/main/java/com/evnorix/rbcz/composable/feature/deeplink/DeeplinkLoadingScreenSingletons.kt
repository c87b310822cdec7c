/*
 * Holds one shared no-op composable slot taking a BoxScope and nullable ScrollState, so callers
 * reuse a single lambda instance.
 */
package com.evnorix.rbcz.composable.feature.deeplink

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object DeeplinkLoadingScreenSingletons {
    // Content slot that intentionally renders nothing.
    val loadingScreenLambda: @Composable (BoxScope, ScrollState?) -> Unit =
        { _, _ -> }
}

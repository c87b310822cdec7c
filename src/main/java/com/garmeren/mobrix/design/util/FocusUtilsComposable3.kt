package com.garmeren.mobrix.design.util

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * The ScrollState argument is ignored; the content only requests focus through lambda-2.
 */
internal val FocusUtilsComposable3: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
    // The delay is left at its default value
    RequestFocusAfterDelay(content = ComposableSingletonsFocusUtils.`lambda-2`)
}

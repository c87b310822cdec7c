package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/*
 * Shared content slot of the reactivation info screen; the scroll state is not used.
 */
internal object ReactivationInfoScreenContentLambda {
    /**
     * Callers share this one lambda instance, and a null scroll state renders the same content.
     */
    val content: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
        ReactivationInfoContent()
    }
}

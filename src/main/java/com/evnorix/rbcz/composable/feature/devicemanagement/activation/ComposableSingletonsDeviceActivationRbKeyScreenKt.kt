/*
 * Holds shared composable lambdas used by the device activation RbKey screen, created once per
 * object so each use shares the same instance.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsDeviceActivationRbKeyScreenKt {

    /**
     * Empty slot that emits no UI.
     */
    val columnScopeLambda: @Composable (ColumnScope.() -> Unit) = { }

    /**
     * Takes the ScrollState and ignores it, emitting nothing.
     */
    val boxScopeLambda: @Composable (BoxScope.(ScrollState) -> Unit) = { _ -> }

    val composerLambda: @Composable () -> Unit = {
        deviceActivationRbKeyScreenContent()
    }

}

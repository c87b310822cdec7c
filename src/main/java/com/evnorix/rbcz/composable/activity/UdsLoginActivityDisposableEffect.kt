package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal fun UdsLoginActivity.registerNewIntentListener(scope: DisposableEffectScope): DisposableEffectResult {
    val listener = LoginActivityScreenData.newIntentListener
    this.addOnNewIntentListener(listener)
    // Removing the same listener instance on dispose keeps repeated effects from stacking
    // listeners.
    return scope.onDispose {
        this.removeOnNewIntentListener(listener)
    }
}

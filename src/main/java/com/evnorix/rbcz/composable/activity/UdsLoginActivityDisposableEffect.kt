/*
 * Forwards new intents to the login screen's shared listener for as long as the calling effect
 * stays composed.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Intent
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.util.Consumer

internal fun UdsLoginActivity.registerNewIntentListener(scope: DisposableEffectScope): DisposableEffectResult {
    // One wrapper instance is kept so the same object is later removed.
    val listener = Consumer<Intent>(LoginActivityScreenData.onNewIntentListener)
    this.addOnNewIntentListener(listener)
    return scope.onDispose {
        this.removeOnNewIntentListener(listener)
    }
}

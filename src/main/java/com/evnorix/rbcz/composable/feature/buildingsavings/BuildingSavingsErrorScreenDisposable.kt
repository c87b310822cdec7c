/*
 * Wraps a callback as a Compose effect result so it runs on disposal.
 */
package com.evnorix.rbcz.composable.feature.buildingsavings

import androidx.compose.runtime.DisposableEffectResult

class BuildingSavingsErrorScreenDisposable(
    private val onDispose: () -> Unit
) : DisposableEffectResult {

    override fun dispose() {
        onDispose.invoke()
    }
}

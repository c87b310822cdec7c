/*
 * Pairs an observer with a global layout listener and unregisters the listener once the effect is
 * disposed.
 */
package com.evnorix.rbcz.composable.common.components

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class RbAmountInputWithExpressionsDisposable(
    private val observer: ViewTreeObserver,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    /**
     * Runs on disposal, so the listener no longer fires after the effect ends.
     */
    override fun dispose() {
        observer.removeOnGlobalLayoutListener(listener)
    }
}

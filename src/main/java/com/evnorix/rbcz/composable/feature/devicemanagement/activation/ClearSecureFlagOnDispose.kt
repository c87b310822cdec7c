/*
 * Drops the window's secure flag, which blocks screenshots, once a Compose disposable effect is
 * disposed.
 */
package com.evnorix.rbcz.composable.feature.devicemanagement.activation

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import com.evnorix.rbcz.util.getFragmentActivity

private class ClearSecureFlagOnDispose(
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        // Does nothing if no fragment activity or window is found.
        context.getFragmentActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/*
 * Compose DisposableEffect result that, on disposal, puts the given activity back into portrait
 * orientation; with a null activity it does nothing.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentActivity

private class OrientationResetEffect(private val activity: FragmentActivity?) : DisposableEffectResult
{
    override fun dispose()
    {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

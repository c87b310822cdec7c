/*
 * Keeps the window's FLAG_SECURE bit in step with the preference.
 */
package com.evnorix.rbcz.composable.activity

import android.view.WindowManager

// FLAG_SECURE is set only while screen capture is not allowed.
internal suspend fun UdsLoginActivity.syncSecureFlag() {
    val screenCaptureAllowed = preferencesProvider.isBiometryRequired()
    val isCurrentlySecure = (window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) == WindowManager.LayoutParams.FLAG_SECURE
    // The flag is already right when it differs from the allowed value. For example, allowed false
    // with the window secure returns here without touching the window.
    if (isCurrentlySecure != screenCaptureAllowed) return

    if (screenCaptureAllowed) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

package com.ralderel.sdk.core.internal.utils

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher

/**
 * Keep track of any pending file upload requests.
 * Used to revert the request if we can't conduct it
 */
internal object ExternalActivityIntentController {

    @JvmStatic
    var intentLauncher: ActivityResultLauncher<Intent>? = null

    @JvmStatic
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @JvmStatic
    var awaitingResult = false

    /**
     * Whenever a pending file upload request is not satisfied (e.g. the user closes the media selection view), call this function to cancel the pending request by notifying the webview
     */
    @JvmStatic
    fun cancelFilePathCallback() {
        // Passing null tells the webview the chooser was cancelled. Clearing the field afterwards
        // stops the same callback from being answered twice. The call does nothing when no
        // callback is pending.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }
}

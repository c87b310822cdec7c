package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.observable.ApiObservable
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.internal.utils.RalderelWakeLockHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * RxJava consumer that handles session active state changes.
 * Handles:
 * - Reset call action when active
 * - Release wake lock when not active
 */
internal object SessionActiveConsumer : Consumer<Boolean> {

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    override fun accept(isActive: Boolean) {
        handleSessionActive(isActive)
    }

    private fun handleSessionActive(isActive: Boolean) {
        // Active resets the call action only; inactive releases the shared wake lock only.
        if (isActive) {
            ApiObservable.resetCallAction()
        } else {
            RalderelWakeLockHelper.getInstance().release(ApplicationProviderUtil.getApplicationStateProvider())
        }
    }
}

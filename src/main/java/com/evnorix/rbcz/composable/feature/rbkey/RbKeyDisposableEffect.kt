package com.evnorix.rbcz.composable.feature.rbkey

import android.app.Activity
import android.net.ConnectivityManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Disposable effect for [RbKeyScreen].
 *
 * @param connectivityManager [ConnectivityManager] to unregister the network callback from.
 * @param networkCallback [RbKeyNetworkCallback] to unregister.
 * @param activity The Android activity whose [LocalBroadcastManager] unregisters the receiver.
 * @param pushOperationsReceiver Operations receiver to unregister.
 */
class RbKeyDisposableEffect(
    private val connectivityManager: ConnectivityManager,
    private val networkCallback: RbKeyNetworkCallback,
    private val activity: Activity,
    private val pushOperationsReceiver: RbKeyPushOperationsReceiver,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition, so neither listener outlives the screen or keeps
     * the activity referenced.
     */
    override fun dispose() {
        // The callback must already be registered with this manager, because unregistering an
        // unregistered network callback throws.
        connectivityManager.unregisterNetworkCallback(networkCallback)
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(pushOperationsReceiver)
    }
}

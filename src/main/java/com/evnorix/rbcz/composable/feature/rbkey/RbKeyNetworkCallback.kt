package com.evnorix.rbcz.composable.feature.rbkey

import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.MutableState

/**
 * Network callback that clears the offline flag once a network is available.
 *
 * @param state Offline flag.
 */
class RbKeyNetworkCallback(
    private val state: MutableState<Boolean>,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Only clears the flag; nothing in this callback sets it back when connectivity drops.
     */
    override fun onAvailable(network: Network) {
        setOfflineFlag(state, false)
    }
}

package com.evnorix.rbcz.composable.feature.rbkey

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.braladex.android.mtokensdk.api.operation.model.UserOperation

/**
 * Push operations broadcast receiver.
 *
 * @param model View model that reloads the operations.
 * @param activity Activity whose notifications are cancelled.
 * @param state State holding the current operation.
 */
class RbKeyPushOperationsReceiver(
    private val model: RbKeyViewModel,
    private val activity: Activity,
    private val state: State<UserOperation?>,
) :
    BroadcastReceiver() {

    /**
     * The intent content is ignored, so any broadcast reaching this receiver triggers the same
     * reload.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Only reload when no operation is currently shown.
        if (state.getOperationValue() == null) {
            model.loadOperations()
            // Notifications are cancelled only together with a reload, so they stay while an
            // operation is shown.
            cancelNotifications(activity)
        }
    }
}

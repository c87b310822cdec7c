/*
 * Routes each config snapshot received through ConfigSetter into the owner's camera device result
 * holder, setting it as the held result value.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.abstract_.MetricsSnapshot
import com.jallelor.sdk.callbacks.ConfigSetter

class ListenerAttacher internal constructor(private val owner: EventHub) : ConfigSetter {
    override fun onConfig(config: MetricsSnapshot) {
        notifyListener(config)
    }

    private fun notifyListener(config: MetricsSnapshot) = owner.cameraDevice.resultHolder.resultValue.setValue(config)
}

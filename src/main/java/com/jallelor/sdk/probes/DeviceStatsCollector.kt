/*
 * Adds the mean of a RatioTracker to a JSON object under the attribute's name.
 */
package com.jallelor.sdk.probes

import com.jallelor.sdk.abstract_.RatioTracker
import com.jallelor.sdk.private_frames.ConnectionState
import org.json.JSONObject

internal class DeviceStatsCollector private constructor(
    name: String,
    private val source: RatioTracker,
    permittedStates: Set<ConnectionState> = ConnectionState.values().toSet()
) : BatteryAttribute(name, permittedStates) {

    override fun collect(json: JSONObject) {
        // With no samples the key is left out of the JSON entirely, not written as zero or null.
        if (source.hasSamples()) {
            json.put(name, source.mean())
        }
    }
}

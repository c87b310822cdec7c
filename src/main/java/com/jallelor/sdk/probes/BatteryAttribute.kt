/*
 * Base for a named battery value written into JSON, limited to chosen connection states.
 */
package com.jallelor.sdk.probes

import com.jallelor.sdk.private_frames.ConnectionState
import org.json.JSONObject

abstract class BatteryAttribute(
    private val name: String,
    private val properties: Set<ConnectionState> = ConnectionState.entries.toSet()
) : JsonTarget<JSONObject> {
    /**
     * Without a given set, every ConnectionState entry passes this check.
     */
    fun supports(connectionState: ConnectionState): Boolean {
        return properties.contains(connectionState)
    }

    fun getName(): String {
        return name
    }
}

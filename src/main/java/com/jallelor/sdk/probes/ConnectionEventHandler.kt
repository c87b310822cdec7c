/*
 * Times the span from a connected event to a streamed event with the shared timer, and adds the
 * elapsed value to JSON payloads under this attribute's key once that timer reports finished.
 */
package com.jallelor.sdk.probes

import com.jallelor.sdk.abstract_.ElapsedTimer
import com.jallelor.sdk.private_frames.ConnectionState
import org.json.JSONObject

class ConnectionEventHandler(
    name: String,
    private val sink: ElapsedTimer,
    private val connectedState: ConnectionState = ConnectionState.Connected,
    private val streamedState: ConnectionState = ConnectionState.Streamed,
    applicableStates: Set<ConnectionState> = ConnectionState.values().toSet()
) : BatteryAttribute<ConnectionState>(name, applicableStates) {
    override fun onPayload(json: JSONObject) = appendToJson(json)
    fun onEvent(event: ConnectionState) {
        // Once the timer has finished, further connection events are ignored
        if (sink.isFinished()) return
        // An event matching neither configured state leaves the timer alone; if both parameters
        // are the same state, only start runs, since the first matching branch wins.
        when (event) {
            connectedState -> start()
            streamedState -> stop()
        }
    }

    private fun appendToJson(json: JSONObject) {
        // While the timer is unfinished the key is left out of the payload entirely.
        if (sink.isFinished()) {
            json.put(jsonKey(), sink.elapsed())
        }
    }

    private fun start() {
        sink.start()
    }

    private fun stop() {
        sink.stop()
    }
}

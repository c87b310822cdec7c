/*
 * Writes the result of the wrapped ToggleState's markInitialized into a caller-supplied JSONObject
 * under name.
 */
package com.jallelor.sdk.probes

import com.jallelor.sdk.abstract_.ToggleState
import com.jallelor.sdk.private_frames.ConnectionState
import org.json.JSONObject

/** Reports the boolean state of a [ToggleState]. */
internal class FlagProbe private constructor(
	name: String,
	private val probe: ToggleState,
	states: Set<ConnectionState> = ConnectionState.values().toSet()
) : BatteryAttribute(name, states) {
	override fun setValue(value: Any?) {
		writeFlag(value as JSONObject)
	}

	private fun writeFlag(json: JSONObject) {
		// markInitialized runs once per write; a non-JSONObject argument fails at the cast in
		// setValue first.
		json.put(name, probe.markInitialized())
	}
}

package com.jallelor.sdk.probes

import com.jallelor.sdk.abstract_.TimestampedFlag
import com.jallelor.sdk.private_frames.ConnectionState
import org.json.JSONObject

/**
 * Writes the time of a [TimestampedFlag] into a request body once the flag is ready.
 */
public class RequestHandler private constructor(
    name: String,
    flag: TimestampedFlag,
    validConnectionStates: Set<ConnectionState> = ConnectionState.values().toSet()
) : BatteryAttribute(name, validConnectionStates) {
    @JvmField
    var flag: TimestampedFlag = flag

    /**
     * Adds the flag's time to the given request body.
     *
     * @param body JSON object of the request.
     */
    override fun onEvent(body: Any) {
        // Any body that is not a JSONObject throws ClassCastException here.
        writeBody(body as JSONObject)
    }

    /**
     * Adds the flag's time to a request if it is ready to be read, else leaves the body unchanged.
     *
     * @param body JSON object to add the flag's time to.
     */
    private fun writeBody(body: JSONObject) {
        if (flag.ready) {
            // put replaces any value already stored under this name, so repeated events keep only
            // the latest time.
            body.put(name, flag.time)
        }
    }
}

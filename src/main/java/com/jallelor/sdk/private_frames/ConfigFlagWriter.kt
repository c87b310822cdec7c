/*
 * Serves as a BatteryAttribute that writes the session's manual-flash flag into a JSON object,
 * under an attribute name that hint builds when the class is constructed.
 */
package com.jallelor.sdk.private_frames

import com.jallelor.sdk.SessionStore
import com.jallelor.sdk.probes.BatteryAttribute
import org.json.JSONObject

class ConfigFlagWriter internal constructor(
    attributes: Set<ConnectionState>
) : BatteryAttribute(
    name = hint(),
    attributes = attributes
) {

    override fun handleEvent(args: Any) {
        // Throws ClassCastException if args is not a JSONObject.
        putFlag(args as JSONObject)
    }

    private fun putFlag(obj: JSONObject) {
        // JSONObject.put replaces any value already stored under the same name.
        obj.put(name, SessionStore.isManualFlashSent)
    }
}

// Builds the attribute name at runtime from xor-ed characters.
private fun hint(): String {
    val s = CharArray(11)
    s[1] = (0x4e2c xor 0x4e5f).toChar()
    // Later characters are derived from s[1], s[0], s[4], s[5] and s[10], so these assignments
    // must keep their order; for example, s[7] needs s[10] to be set first.
    s[4] = (s[1].code xor 0x12).toChar()
    s[0] = (s[1].code xor 0x1a).toChar()
    s[3] = (s[1].code xor 0x10).toChar()
    s[5] = (s[0].code xor 5).toChar()
    s[8] = (s[4].code xor 0).toChar()
    s[10] = (s[5].code xor 7).toChar()
    s[2] = (s[1].code xor 0x2c).toChar()
    s[6] = (s[1].code xor 0x1f).toChar()
    s[9] = (s[5].code xor 0xf).toChar()
    s[7] = (s[10].code xor 9).toChar()
    val str = String(s)
    return str.intern()
}

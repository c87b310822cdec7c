/*
 * Reads the battery capacity and writes it into a JSON object under a key built at run time by
 * attributeName. The manager is looked up once, at construction, with the name from serviceName,
 * and each accept call reads the capacity again.
 */
package com.jallelor.sdk.probes

import android.content.Context
import android.os.BatteryManager
import org.json.JSONObject

class BatteryIntAttribute(context: Context) :
    BatteryAttribute(attributeName()) {
    /**
     * Set once in init; the cast throws if the lookup returns null or another type.
     */
    private val batteryManager: BatteryManager

    init {
        this.batteryManager =
            context.getSystemService(serviceName()) as BatteryManager
    }

    private fun readIntProperty(): Int {
        return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    /**
     * The getter queries the manager on every access, so no value is cached.
     */
    private val intValue: Int
        get() = readIntProperty()

    private fun putValue(json: JSONObject) {
        json.put(getName(), intValue)
    }

    /**
     * JSONObject.put replaces any existing entry under the same key.
     */
    override fun accept(json: JSONObject) {
        putValue(json)
    }
}

/**
 * Each character after the first is derived from one set earlier, so the steps must keep this
 * order.
 */
private fun attributeName(): String {
    val chars = CharArray(13)
    chars[5] = (0x50dc xor 0x50ae).toChar()
    chars[12] = (chars[5].code xor 0x1e).toChar()
    chars[9] = (chars[5].code xor 0x17).toChar()
    chars[7] = (chars[12].code xor 0x33).toChar()
    chars[10] = (chars[12].code xor 0x1a).toChar()
    chars[8] = (chars[9].code xor 9).toChar()
    chars[3] = (chars[12].code xor 0x18).toChar()
    chars[1] = (chars[7].code xor 0x3e).toChar()
    chars[2] = (chars[7].code xor 0x2b).toChar()
    chars[0] = (chars[1].code xor 3).toChar()
    chars[11] = (chars[8].code xor 9).toChar()
    chars[4] = (chars[0].code xor 7).toChar()
    chars[6] = (chars[1].code xor 0x18).toChar()
    return String(chars).intern()
}

/**
 * Built the same way; init's cast needs this to name the battery service.
 */
private fun serviceName(): String {
    val chars = CharArray(14)
    chars[5] = (0x2325 xor 0x2357).toChar()
    chars[2] = (chars[5].code xor 6).toChar()
    chars[6] = (chars[2].code xor 0xd).toChar()
    chars[13] = (chars[2].code xor 6).toChar()
    chars[12] = (chars[6].code xor 0x1c).toChar()
    chars[9] = (chars[2].code xor 0x1a).toChar()
    chars[0] = (chars[12].code xor 7).toChar()
    chars[3] = (chars[0].code xor 0x16).toChar()
    chars[4] = (chars[12].code xor 0).toChar()
    chars[7] = (chars[2].code xor 0x19).toChar()
    chars[11] = (chars[9].code xor 9).toChar()
    chars[10] = (chars[9].code xor 0xf).toChar()
    chars[1] = (chars[11].code xor 6).toChar()
    chars[8] = (chars[10].code xor 0).toChar()
    return String(chars).intern()
}

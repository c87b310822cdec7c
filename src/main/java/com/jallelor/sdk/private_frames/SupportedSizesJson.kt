/*
 * Probe that writes a list of android.util.Size values into a JSONObject as an array of
 * "WIDTHxHEIGHT" strings. The size list comes from the ValueHolder handed to the DelegatingProbe
 * superclass, and the JSON key comes from BatteryAttribute.dispatch. accept and writeSizes both
 * route through the static dispatch, which chooses putSupportedSizes or fallbackPut from its three
 * key arguments.
 */
package com.jallelor.sdk.private_frames

import android.util.Size
import com.jallelor.sdk.abstract_.ValueHolder
import com.jallelor.sdk.probes.BatteryAttribute
import com.jallelor.sdk.probes.DelegatingProbe
import org.json.JSONArray
import org.json.JSONObject

class SupportedSizesJson internal constructor(do1: ValueHolder<List<Size>>, set: Set<Step>) :
    DelegatingProbe<List<Size>>(nameOf(), do1, set) {

    /**
     * obj must be a JSONObject, because both putSupportedSizes and fallbackPut cast objArr[1] to
     * one.
     */
    public override fun accept(obj: Any?) {
        dispatch(arrayOf<Any?>(this, obj), -1181542540, 1181542540, System.identityHashCode(this))
    }

    private fun writeSizes(jSONObject: JSONObject) {
        dispatch(arrayOf<Any?>(this, jSONObject), -1301887587, 1301887588, System.identityHashCode(this))
    }

    companion object {
        /**
         * Builds the probe name passed to the superclass constructor by filling a 20-char array
         * through chained XOR steps. The result is interned so that equal names share one String
         * instance.
         */
        private fun nameOf(): String {
            val cArr = CharArray(20)
            cArr[4] = (0xfffff332.toInt() xor 0xfffff340.toInt()).toChar()
            cArr[2] = (cArr[4].code xor 31).toChar()
            cArr[11] = (cArr[2].code xor 2).toChar()
            cArr[16] = (cArr[11].code xor 48).toChar()
            cArr[13] = (cArr[2].code xor 25).toChar()
            cArr[14] = (cArr[2].code xor 8).toChar()
            cArr[6] = (cArr[4].code xor 45).toChar()
            cArr[15] = (cArr[16].code xor 59).toChar()
            cArr[1] = (cArr[4].code xor 19).toChar()
            cArr[8] = (cArr[14].code xor 16).toChar()
            cArr[18] = (cArr[4].code xor 23).toChar()
            cArr[7] = (cArr[16].code xor 44).toChar()
            cArr[12] = (cArr[11].code xor 29).toChar()
            cArr[3] = (cArr[8].code xor 16).toChar()
            cArr[9] = (cArr[7].code xor 3).toChar()
            cArr[17] = (cArr[6].code xor 45).toChar()
            cArr[19] = (cArr[8].code xor 6).toChar()
            cArr[5] = (cArr[13].code xor 21).toChar()
            cArr[0] = (cArr[15].code xor 7).toChar()
            cArr[10] = (cArr[18].code xor 21).toChar()
            return String(cArr).intern()
        }

        @JvmStatic
        public fun dispatch(
            objArr: Array<Any?>,
            i: Int,
            i2: Int,
            i3: Int
        ): Any? {
            // The key arguments select which handler runs.
            val t3 = i.inv() or i2
            val t4 = i3.inv()
            return when {
                // putSupportedSizes runs only when this weighted sum of the keys and their bitwise
                // combinations equals exactly 1, and any other result runs fallbackPut. Int
                // arithmetic wraps on overflow, so the sum is effectively taken modulo 2^32.
                i * 141 + i2 * -279 + (i2 or i3) * 140 + (t3.inv() or (t4 or i2).inv()) * -280 +
                    ((i or t4).inv() or (i2.inv() or i).inv() or (t3 or i3).inv()) * 140 != 1 -> fallbackPut(objArr)
                else -> putSupportedSizes(objArr)
            }
        }

        /**
         * Expects the probe in objArr[0] and the JSONObject in objArr[1], then re-enters dispatch
         * with the same key values that writeSizes uses.
         */
        private fun fallbackPut(objArr: Array<Any?>): Any? {
            val supportedSizesJson = objArr[0] as SupportedSizesJson
            val jSONObject = objArr[1] as JSONObject

            val objArr2 = arrayOf<Any?>(supportedSizesJson, jSONObject)
            dispatch(objArr2, -1301887587, 1301887588, System.identityHashCode(supportedSizesJson))
            return null
        }

        private fun putSupportedSizes(objArr: Array<Any?>): Any? {
            val objArr2 = arrayOfNulls<Any>(1)
            val objArr3 = arrayOfNulls<Any>(1)
            val supportedSizesJson = objArr[0] as SupportedSizesJson

            objArr3[0] = supportedSizesJson
            val jSONObject = objArr[1] as JSONObject

            // The probe's ValueHolder is fetched through DelegatingProbe.dispatch and then
            // unwrapped by ValueHolder.dispatch. A null list leaves the JSONObject unchanged.
            objArr2[0] = DelegatingProbe.dispatch(objArr3, -2031885993, 2031885993, System.identityHashCode(supportedSizesJson)) as ValueHolder<*>?
            val list = ValueHolder.dispatch(objArr2, 1006429510, -1006429509, System.identityHashCode(objArr2[0])) as List<Size>?
            list?.let {
                val str = BatteryAttribute.dispatch(arrayOf<Any?>(supportedSizesJson), 774537361, -774537360, System.identityHashCode(supportedSizesJson)) as String

                // The list is presized to the number of sizes. Each Size becomes width, 'x',
                // height, so a 1920 by 1080 size gives "1920x1080".
                val arrayList = ArrayList<String>(list.size)
                
                for (obj in list) {
                    arrayList.add("" + obj.width + 'x' + obj.height)
                }

                // put replaces any value already stored under this key, so a repeated call
                // overwrites the array rather than appending to it.
                jSONObject.put(str, JSONArray(arrayList))
            }
            return null
        }
    }
}

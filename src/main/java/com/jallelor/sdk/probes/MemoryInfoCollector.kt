/*
 * Records under the attribute's name whether ActivityManager reports a low-RAM device, and hands
 * the superclass a permitted-state set of only ConnectionState.Connected. The attribute name, the
 * system-service key and the failure message are each built from a fixed-size character array when
 * the object is constructed. The ActivityManager is looked up once in the constructor and reused
 * by every collect call.
 */
package com.jallelor.sdk.probes

import android.app.ActivityManager
import android.content.Context
import com.jallelor.sdk.private_frames.ConnectionState
import org.json.JSONObject

// String literals are assembled from XOR-chained characters.
internal class MemoryInfoCollector(context: Context) : BatteryAttribute(
    name = String(CharArray(size = 7).also { chars ->
        chars[1] = (1533 xor 1426).toChar()
        /**
         * Each slot after the seed is computed from a slot already written above it, so these
         * lines must run in this order; moving one before its source would read the array's
         * default zero character.
         */
        chars[5] = (chars[1].code xor 14).toChar()
        chars[3] = (chars[1].code xor 48).toChar()
        chars[4] = (chars[1].code xor 29).toChar()
        chars[0] = (chars[5].code xor 13).toChar()
        chars[2] = (chars[3].code xor 40).toChar()
        /**
         * All seven slots are filled by this point, so the resulting name contains no zero
         * characters.
         */
        chars[6] = (chars[5].code xor 12).toChar()
    }).intern(), permittedAppStates = setOf(ConnectionState.Connected)) {

    // The service lookup happens once, during construction; if getSystemService returns null, the
    // elvis branch throws NullPointerException with the assembled message, so construction fails
    // rather than leaving an object without a manager.
    private val activityManager: ActivityManager = (context.getSystemService(String(CharArray(size = 8).also { chars ->
        chars[6] = (-13600 xor -13676).toChar()
        // The key is seeded at index 6, and the other seven slots derive from it or from each
        // other, so all eight are set before the String is built.
        chars[7] = (chars[6].code xor 13).toChar()
        chars[1] = (chars[6].code xor 23).toChar()
        chars[4] = (chars[6].code xor 2).toChar()
        chars[0] = (chars[1].code xor 2).toChar()
        chars[5] = (chars[0].code xor 8).toChar()
        chars[3] = (chars[1].code xor 10).toChar()
        chars[2] = (chars[4].code xor 2).toChar()
    }).intern()) ?: throw NullPointerException(String(CharArray(size = 64).also { chars ->
        chars[33] = (-8351 xor -8424).toChar()
        chars[14] = (chars[33].code xor 89).toChar()
        chars[48] = (chars[33].code xor 87).toChar()
        chars[59] = (chars[14].code xor 78).toChar()
        chars[52] = (chars[14].code xor 73).toChar()
        chars[6] = (chars[48].code xor 79).toChar()
        chars[47] = (chars[52].code xor 25).toChar()
        // Adding 0 to a Char only copies it, so index 60 repeats index 6; index 0 is later filled
        // the same way from index 7.
        chars[60] = chars[6] + 0
        chars[38] = (chars[6].code xor 15).toChar()
        chars[29] = (chars[14].code xor 76).toChar()
        chars[31] = (chars[48].code xor 14).toChar()
        chars[36] = (chars[29].code xor 76).toChar()
        chars[63] = (chars[6].code xor 19).toChar()
        chars[9] = (chars[47].code xor 31).toChar()
        chars[42] = (chars[9].code xor 6).toChar()
        chars[30] = (chars[36].code xor 76).toChar()
        chars[15] = (chars[38].code xor 13).toChar()
        chars[26] = (chars[9].code xor 66).toChar()
        chars[28] = (chars[63].code xor 7).toChar()
        chars[32] = (chars[30].code xor 24).toChar()
        chars[61] = (chars[15].code xor 4).toChar()
        chars[39] = (chars[6].code xor 5).toChar()
        chars[12] = (chars[33].code xor 27).toChar()
        chars[53] = (chars[33].code xor 15).toChar()
        chars[35] = (chars[6].code xor 4).toChar()
        chars[51] = (chars[52].code xor 29).toChar()
        chars[57] = (chars[28].code xor 56).toChar()
        chars[21] = (chars[36].code xor 79).toChar()
        chars[7] = (chars[59].code xor 0).toChar()
        chars[1] = (chars[15].code xor 22).toChar()
        chars[16] = (chars[51].code xor 21).toChar()
        chars[0] = chars[7] + 0
        chars[10] = (chars[42].code xor 29).toChar()
        chars[17] = (chars[12].code xor 17).toChar()
        chars[44] = (chars[30].code xor 66).toChar()
        chars[18] = (chars[6].code xor 21).toChar()
        chars[43] = (chars[17].code xor 23).toChar()
        chars[54] = (chars[1].code xor 28).toChar()
        chars[19] = (chars[31].code xor 0).toChar()
        chars[24] = (chars[60].code xor 14).toChar()
        chars[58] = (chars[44].code xor 79).toChar()
        chars[27] = (chars[12].code xor 12).toChar()
        chars[62] = (chars[58].code xor 4).toChar()
        chars[41] = (chars[30].code xor 3).toChar()
        chars[11] = (chars[59].code xor 78).toChar()
        chars[2] = (chars[52].code xor 5).toChar()
        chars[55] = (chars[60].code xor 21).toChar()
        chars[25] = (chars[15].code xor 13).toChar()
        chars[49] = (chars[35].code xor 36).toChar()
        chars[46] = (chars[38].code xor 30).toChar()
        chars[37] = (chars[52].code xor 8).toChar()
        chars[20] = (chars[48].code xor 90).toChar()
        chars[8] = (chars[51].code xor 26).toChar()
        chars[22] = (chars[9].code xor 79).toChar()
        chars[45] = (chars[58].code xor 0).toChar()
        chars[3] = (chars[30].code xor 0).toChar()
        chars[4] = (chars[21].code xor 79).toChar()
        chars[23] = (chars[17].code xor 29).toChar()
        chars[40] = (chars[4].code xor 82).toChar()
        chars[50] = (chars[10].code xor 23).toChar()
        chars[56] = (chars[9].code xor 22).toChar()
        chars[13] = (chars[19].code xor 69).toChar()
        chars[5] = (chars[52].code xor 10).toChar()
        chars[34] = (chars[40].code xor 2).toChar()
    }).intern())) as ActivityManager

    // Reads isLowRamDevice fresh on each call and puts the Boolean under the attribute name,
    // replacing any value already stored under that key, as JSONObject.put does.
    override fun collect(json: JSONObject) {
        json.put(name, activityManager.isLowRamDevice)
    }
}

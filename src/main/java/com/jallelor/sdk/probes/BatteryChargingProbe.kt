/*
 * Reports whether the device is charging by writing a boolean into the JSONObject passed to
 * setValue, keyed by name. The BatteryManager is looked up once at construction, so a missing
 * service fails creation, while the charging flag is queried again on each write. The three
 * top-level string getters rebuild their text on each access and are read only in the constructor
 * and the super call.
 */
package com.jallelor.sdk.probes

import android.content.Context
import android.os.BatteryManager
import android.os.Build
import org.json.JSONObject

/**
 * Battery charging state indicator.
 */
internal class BatteryChargingProbe(context: Context) : BatteryAttribute(nameOfProbe) {
	/**
	 * Fails at construction instead of on first read: a null service throws NullPointerException
	 * carrying messageOfNull, and a result that is not a BatteryManager makes the cast throw.
	 */
	private val batteryManager =
		context.getSystemService(serviceName)
			?.let { it as BatteryManager }
			?: throw NullPointerException(messageOfNull)

	/**
	 * Read fresh on every access, never cached; when SDK_INT is below M the probe always reports
	 * false.
	 */
	private val value: Boolean
		get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) batteryManager.isCharging else false

	/**
	 * The argument must be a JSONObject; null or any other type throws from the cast before
	 * anything is written.
	 */
	override fun setValue(value: Any?) {
		writeChargingState(value as JSONObject)
	}

	private fun writeChargingState(json: JSONObject) {
		// JSONObject.put replaces any earlier entry under the same key, so repeated writes into
		// one object keep only the latest charging state.
		json.put(name, this.value)
	}
}

// The following strings are assembled at runtime from character codes.
private val nameOfProbe: String
	get() {
		val maskedName = CharArray(16)
		// Seed character: the upper 16 bits of both constants are equal, so XOR clears them and
		// leaves a value within char range.
		maskedName[8] = (0xffffc6cc.toInt() xor 0xffffc6af.toInt()).toChar()
		maskedName[11] = (maskedName[8].code xor 0x11).toChar()
		maskedName[13] = (maskedName[8].code xor 0xa).toChar()
		maskedName[7] = (maskedName[11].code xor 0x2d).toChar()
		maskedName[14] = (maskedName[7].code xor 0x31).toChar()
		maskedName[12] = (maskedName[14].code xor 9).toChar()
		maskedName[1] = (maskedName[11].code xor 0x13).toChar()
		maskedName[2] = (maskedName[14].code xor 0x1a).toChar()
		// XOR with 0 copies slot 2 unchanged, so slots 2 and 3 hold the same character.
		maskedName[3] = (maskedName[2].code xor 0).toChar()
		maskedName[0] = (maskedName[8].code xor 1).toChar()
		maskedName[4] = (maskedName[12].code xor 2).toChar()
		maskedName[9] = (maskedName[14].code xor 6).toChar()
		maskedName[6] = (maskedName[1].code xor 0x18).toChar()
		maskedName[10] = (maskedName[0].code xor 3).toChar()
		maskedName[5] = (maskedName[4].code xor 0x17).toChar()
		maskedName[15] = (maskedName[8].code xor 4).toChar()
		// intern returns the pooled instance, so every call yields the same String reference even
		// though the array is rebuilt each time.
		val testVal = String(maskedName).intern()
		return testVal
	}

/**
 * Service name passed to getSystemService, rebuilt on each access by the same seed-then-chain
 * steps as nameOfProbe over 14 slots.
 */
private val serviceName: String
	get() {
		val maskedName = CharArray(14)
		// Plain Int seed; the two literals share the upper byte 0x26, so their XOR is below 0x100.
		maskedName[9] = (0x26b1 xor 0x26df).toChar()
		maskedName[12] = (maskedName[9].code xor 0xb).toChar()
		maskedName[13] = (maskedName[9].code xor 0x1c).toChar()
		maskedName[0] = (maskedName[12].code xor 7).toChar()
		maskedName[8] = (maskedName[12].code xor 4).toChar()
		maskedName[6] = (maskedName[9].code xor 0x17).toChar()
		maskedName[10] = (maskedName[9].code xor 0xf).toChar()
		maskedName[3] = (maskedName[10].code xor 0x15).toChar()
		maskedName[2] = (maskedName[6].code xor 0xd).toChar()
		maskedName[4] = (maskedName[0].code xor 7).toChar()
		maskedName[1] = (maskedName[0].code xor 3).toChar()
		maskedName[5] = (maskedName[3].code xor 6).toChar()
		maskedName[11] = (maskedName[4].code xor 2).toChar()
		maskedName[7] = (maskedName[9].code xor 3).toChar()
		val testVal = String(maskedName).intern()
		return testVal
	}

/**
 * Exception message used only when the service lookup returns null; all 62 slots are assigned
 * below, each from a slot filled on an earlier line, starting from slot 37.
 */
private val messageOfNull: String
	get() {
		val maskedName = CharArray(62)
		// Seed slot; as in nameOfProbe, the equal upper bits of the two constants cancel.
		maskedName[37] = (0xffff8993.toInt() xor 0xffff89f2.toInt()).toChar()
		maskedName[34] = (maskedName[37].code xor 0x11).toChar()
		maskedName[23] = (maskedName[34].code xor 0x1e).toChar()
		maskedName[36] = (maskedName[37].code xor 0x41).toChar()
		maskedName[41] = (maskedName[34].code xor 0x1f).toChar()
		maskedName[61] = (maskedName[37].code xor 0x13).toChar()
		maskedName[1] = (maskedName[61].code xor 7).toChar()
		maskedName[46] = (maskedName[61].code xor 1).toChar()
		maskedName[14] = (maskedName[36].code xor 0).toChar()
		maskedName[45] = (maskedName[36].code xor 0x4f).toChar()
		maskedName[44] = (maskedName[37].code xor 0x4f).toChar()
		maskedName[21] = (maskedName[37].code xor 0xe).toChar()
		// XOR with 0 copies slot 14, which itself copies slot 36, so slots 36, 14 and 31 match.
		maskedName[31] = (maskedName[14].code xor 0).toChar()
		maskedName[48] = (maskedName[31].code xor 0x62).toChar()
		maskedName[32] = (maskedName[48].code xor 0x36).toChar()
		maskedName[25] = (maskedName[32].code xor 0x1a).toChar()
		maskedName[51] = (maskedName[34].code xor 4).toChar()
		maskedName[3] = (maskedName[1].code xor 0x19).toChar()
		maskedName[20] = (maskedName[32].code xor 0).toChar()
		maskedName[10] = (maskedName[61].code xor 6).toChar()
		maskedName[22] = (maskedName[32].code xor 0x54).toChar()
		maskedName[30] = (maskedName[14].code xor 0x4c).toChar()
		maskedName[9] = (maskedName[25].code xor 1).toChar()
		maskedName[26] = (maskedName[31].code xor 0xd).toChar()
		maskedName[38] = (maskedName[10].code xor 0x1a).toChar()
		maskedName[57] = (maskedName[45].code xor 1).toChar()
		maskedName[33] = (maskedName[1].code xor 0xc).toChar()
		maskedName[59] = (maskedName[45].code xor 8).toChar()
		maskedName[53] = (maskedName[26].code xor 0x5f).toChar()
		maskedName[50] = (maskedName[41].code xor 0x1b).toChar()
		maskedName[17] = (maskedName[3].code xor 0x1f).toChar()
		maskedName[54] = (maskedName[25].code xor 0x17).toChar()
		maskedName[42] = (maskedName[61].code xor 0x1b).toChar()
		maskedName[8] = (maskedName[21].code xor 1).toChar()
		maskedName[27] = (maskedName[51].code xor 0x1a).toChar()
		maskedName[40] = (maskedName[32].code xor 6).toChar()
		maskedName[19] = (maskedName[33].code xor 0x59).toChar()
		maskedName[49] = (maskedName[31].code xor 0x41).toChar()
		maskedName[11] = (maskedName[3].code xor 0x4c).toChar()
		maskedName[43] = (maskedName[34].code xor 0x14).toChar()
		maskedName[6] = (maskedName[25].code xor 0xf).toChar()
		maskedName[52] = (maskedName[41].code xor 0xa).toChar()
		maskedName[58] = (maskedName[20].code xor 0x15).toChar()
		maskedName[24] = (maskedName[44].code xor 0x41).toChar()
		// Slot 0 is filled late because it depends on slot 58, which needs slot 20; array position
		// and fill order are independent.
		maskedName[0] = (maskedName[58].code xor 0xf).toChar()
		maskedName[47] = (maskedName[10].code xor 0x5a).toChar()
		maskedName[7] = (maskedName[61].code xor 0x1c).toChar()
		maskedName[13] = (maskedName[7].code xor 0xb).toChar()
		maskedName[4] = (maskedName[26].code xor 0xd).toChar()
		maskedName[35] = (maskedName[17].code xor 0x16).toChar()
		maskedName[2] = (maskedName[40].code xor 0x1e).toChar()
		maskedName[39] = (maskedName[47].code xor 0x4a).toChar()
		maskedName[29] = (maskedName[59].code xor 0xb).toChar()
		maskedName[16] = (maskedName[19].code xor 0x41).toChar()
		maskedName[18] = (maskedName[38].code xor 0x1a).toChar()
		maskedName[12] = (maskedName[22].code xor 0x42).toChar()
		maskedName[15] = (maskedName[47].code xor 0x4d).toChar()
		maskedName[60] = (maskedName[38].code xor 0xb).toChar()
		maskedName[5] = (maskedName[2].code xor 0xf).toChar()
		maskedName[55] = (maskedName[14].code xor 0x6d).toChar()
		maskedName[28] = (maskedName[22].code xor 0x55).toChar()
		maskedName[56] = (maskedName[6].code xor 0).toChar()
		return String(maskedName).intern()
	}

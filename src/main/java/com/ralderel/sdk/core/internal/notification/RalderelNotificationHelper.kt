/*
 * Turns incoming message data into Notification objects. bundleToMap flattens a Bundle into
 * strings, buildNotification picks the title, text, channel and sound from the map, and both paths
 * take their icon from getNotificationIcon. That method reads the app's manifest meta-data under a
 * key that metaDataKeyChars rebuilds from a seed on every call.
 */
package com.ralderel.sdk.core.internal.notification

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import java.util.HashMap

internal object RalderelNotificationHelper {

    @JvmStatic
    fun bundleToMap(extras: Bundle): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        for (key in extras.keySet()) {
            extras[key]?.also {
                map[key] = it.toString()
            }
        }
        return map
    }

    /**
     * Returns the resource id of the default icon. For now this is obtained via the
     * application meta-data. If not set, the default application iconId is returned.
     */
    @JvmStatic
    fun getNotificationIcon(context: Context): Int {
        // Looking up the app's own package can still throw NameNotFoundException, and that case is
        // treated the same as having no meta-data.
        val metaDataBundle: Bundle? = try {
            val packageManager = context.packageManager
            val app = packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            app.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val defaultIcon = context.applicationInfo.icon
        metaDataBundle ?: return defaultIcon
        // The key is rebuilt and interned on each call, not cached, so no shared state is kept
        // between calls.
        val metaDataKey = String(metaDataKeyChars(1344924836 - 904010994 - 59)).intern()
        // Bundle.getInt returns defaultIcon both when the key is missing and when its value is not
        // an Int.
        return metaDataBundle.getInt(metaDataKey, defaultIcon)
    }

    @JvmStatic
    fun buildNotification(messageData: Map<String, String?>?, context: Context): Notification {
        // A null map still yields a Notification, with null fields, the resolved icon and an empty
        // HashMap.
        return if (messageData == null) {
            Notification(null, null, getNotificationIcon(context), null, null, HashMap())
        } else {
            Notification(
                messageData[Notification.TITLE_KEY],
                messageData[if (messageData[Notification.TEXT_KEY] != null) Notification.TEXT_KEY else Notification.BODY_KEY],
                getNotificationIcon(context),
                messageData[Notification.CHANNEL_ID_KEY],
                messageData[Notification.ANDROID_SOUND_KEY],
                messageData
            )
        }
    }

    // Builds the characters of the meta-data key from the given seed.
    private fun metaDataKeyChars(seed: Int): CharArray {
        val cs = CharArray(55)
        // Only this slot depends on the seed, and toChar keeps its low 16 bits. Every other slot
        // comes from XOR chains that start here, so a different seed changes the whole key. Each
        // of the 55 slots is assigned exactly once, and each source slot is set before it is read.
        cs[30] = (0xffffcf13.toInt() xor seed).toChar()
        cs[21] = (cs[30].code xor 1).toChar()
        cs[40] = (cs[30].code xor 0x10).toChar()
        cs[41] = (cs[30].code xor 0xd).toChar()
        cs[32] = (cs[40].code xor 0x12).toChar()
        cs[22] = (cs[21].code xor 0x16).toChar()
        cs[53] = (cs[40].code xor 0x1b).toChar()
        cs[13] = (cs[30].code xor 0x16).toChar()
        cs[17] = (cs[32].code xor 0x15).toChar()
        cs[4] = (cs[21].code xor 2).toChar()
        cs[15] = (cs[41].code xor 0xb).toChar()
        cs[7] = (cs[22].code xor 0x14).toChar()
        cs[19] = (cs[32].code xor 0x48).toChar()
        cs[51] = (cs[13].code xor 0x1b).toChar()
        cs[25] = (cs[41].code xor 0xe).toChar()
        cs[9] = (cs[41].code xor 0xc).toChar()
        cs[28] = (cs[9].code xor 2).toChar()
        cs[48] = (cs[53].code xor 0).toChar()
        cs[34] = (cs[7].code xor 0x12).toChar()
        cs[1] = (cs[51].code xor 6).toChar()
        cs[43] = (cs[19].code xor 0x47).toChar()
        cs[47] = (cs[9].code xor 0xc).toChar()
        cs[2] = (cs[51].code xor 4).toChar()
        cs[10] = (cs[1].code xor 0x41).toChar()
        cs[37] = (cs[15].code xor 0x3d).toChar()
        cs[54] = (cs[19].code xor 0x40).toChar()
        cs[20] = (cs[53].code xor 2).toChar()
        cs[16] = (cs[41].code xor 8).toChar()
        cs[46] = (cs[47].code xor 0x1d).toChar()
        cs[42] = (cs[28].code xor 1).toChar()
        cs[33] = (cs[25].code xor 6).toChar()
        cs[29] = (cs[53].code xor 0x41).toChar()
        cs[35] = (cs[32].code xor 0xa).toChar()
        cs[14] = (cs[1].code xor 0xa).toChar()
        cs[6] = (cs[19].code xor 0x41).toChar()
        cs[52] = (cs[37].code xor 0x3c).toChar()
        cs[31] = (cs[29].code xor 0x4b).toChar()
        cs[49] = (cs[46].code xor 0x1a).toChar()
        cs[11] = (cs[2].code xor 0xb).toChar()
        cs[39] = (cs[48].code xor 0).toChar()
        cs[26] = (cs[15].code xor 0xb).toChar()
        cs[0] = (cs[52].code xor 0).toChar()
        cs[27] = (cs[42].code xor 8).toChar()
        cs[3] = (cs[11].code xor 0x48).toChar()
        cs[36] = (cs[29].code xor 0x5a).toChar()
        cs[23] = (cs[42].code xor 0x15).toChar()
        cs[24] = (cs[28].code xor 6).toChar()
        cs[5] = (cs[4].code xor 8).toChar()
        cs[8] = (cs[37].code xor 0x33).toChar()
        cs[18] = (cs[34].code xor 0x10).toChar()
        cs[45] = (cs[13].code xor 0x13).toChar()
        cs[44] = (cs[26].code xor 0xa).toChar()
        cs[50] = (cs[28].code xor 0x38).toChar()
        cs[38] = (cs[43].code xor 7).toChar()
        cs[12] = (cs[44].code xor 0xa).toChar()
        return cs
    }
}

/*
 * Fetches a system service from the context by a name built at runtime, returning it as an
 * ISessionManager, or null when the lookup yields nothing or another type.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import android.content.Context
import com.evnorix.rbcz.iface.ISessionManager

class SessionManagerLookup(
    private val context: Context
) {

    fun get(): ISessionManager? {
        return context.getSystemService(sessionServiceName) as? ISessionManager
    }

}

// System service name, assembled at runtime from obfuscated character codes.
internal val sessionServiceName: String = run {
    val cs = CharArray(7)
    cs[4] = (0xe1 xor 0x88).toChar()
    // Each later character is derived from one already set, so these assignments must keep their
    // order.
    cs[1] = (cs[4].code xor 0xc).toChar()
    cs[5] = (cs[4].code xor 6).toChar()
    cs[6] = (cs[1].code xor 0xb).toChar()
    cs[0] = (cs[1].code xor 0x16).toChar()
    cs[2] = (cs[5].code xor 0x1c).toChar()
    cs[3] = (cs[6].code xor 0x1d).toChar()
    String(cs).intern()
}

/*
 * Holds notification settings as a single lazily initialised object: an id counter, a length, a
 * label string rebuilt by XOR on first access, and a priority.
 */
package com.ralderel.sdk.core.internal.notification

internal object NotificationConstants {

    /**
     * This is private and mutable, starting at 1777, and nothing in this file reads or changes it.
     */
    private var notificationId = 1777
    const val length = 8
    /**
     * Built once when the object initialises; each character after cs[2] is derived from one
     * assigned earlier, so reordering these lines would read a still-zero slot.
     */
    val label: String = run {
        val cs = CharArray(9)
        cs[2] = (0x6a39 xor 0x6a58).toChar()
        cs[8] = (cs[2].code xor 0x18).toChar()
        cs[1] = (cs[8].code xor 0x11).toChar()
        cs[7] = (cs[8].code xor 0x1c).toChar()
        cs[4] = (cs[1].code xor 0xd).toChar()
        cs[0] = (cs[4].code xor 0x16).toChar()
        cs[5] = (cs[8].code xor 0x1d).toChar()
        cs[6] = (cs[7].code xor 0x2e).toChar()
        cs[3] = (cs[0].code xor 1).toChar()
        String(cs).intern()
    }
    val priority = 2
}

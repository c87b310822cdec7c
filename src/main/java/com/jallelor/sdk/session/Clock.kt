package com.jallelor.sdk.session

import java.util.Calendar
import java.util.TimeZone

object Clock {
    val timeMillis: Long
        get() {
            val chars = CharArray(3)
            chars[0] = (0x3b78 xor 0x3b2d).toChar()
            chars[2] = (chars[0].code xor 0x16).toChar()
            chars[1] = (chars[0].code xor 1).toChar()
            // timeInMillis counts from the epoch, so the chosen zone never changes the returned
            // value.
            return Calendar.getInstance(TimeZone.getTimeZone(String(chars).intern())).timeInMillis
        }
}

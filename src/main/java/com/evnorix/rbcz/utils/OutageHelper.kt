/*
 * Decides whether a failed request signals a service outage, and formats the planned-outage alert
 * text. isOutageError answers true only for an MchRequestException with status 403 whose marker
 * header, looked up by a name assembled at runtime, equals a value assembled the same way.
 * buildOutageAlert splits an outage window string into a date and a time and fills a string
 * resource with them. The two methods share no state.
 */
package com.evnorix.rbcz.utils

import android.content.Context
import com.evnorix.rbcz.exc.MchRequestException
import com.evnorix.rbcz.util.DebugLog
import cz.rb.app.smartphonebanking.R

object OutageHelper {
    fun isOutageError(e: Throwable): Boolean {
        var isOutage = false
        // Any other throwable, and any other status code, skips the header check and the log line
        // and returns false.
        if (e is MchRequestException) {
            if (e.statusCode == 403) {
                val cs1 = CharArray(6)
                // The two Long literals share their upper bits, so the xor cancels them and
                // toInt().toChar() keeps only the low bits. Each later entry xors one that is
                // already set, so this order must hold.
                cs1[5] = (0xffffef8b xor 0xffffefee).toInt().toChar()
                cs1[1] = (cs1[5].code xor 16).toChar()
                cs1[4] = (cs1[5].code xor 2).toChar()
                cs1[0] = (cs1[5].code xor 42).toChar()
                cs1[3] = (cs1[1].code xor 20).toChar()
                cs1[2] = (cs1[1].code xor 1).toChar()
                val headerValue = e.getHeader(String(cs1))
                val cs2 = CharArray(3)
                cs2[1] = (0x4f77 xor 0x4f12).toChar()
                cs2[0] = (cs2[1].code xor 28).toChar()
                cs2[2] = (cs2[0].code xor 10).toChar()
                val expectedValue = String(cs2)
                // A missing header gives null, which never equals the expected text. Only on a
                // mismatch is the OkHttp header with the same name consulted.
                if (expectedValue == headerValue) {
                    isOutage = true
                } else if (expectedValue == e.getOkHttpHeader(String(cs1))) {
                    isOutage = true
                }
                val cs3 = CharArray(11)
                cs3[0] = (0xffffd5da xor 0xffffd5b3).toInt().toChar()
                cs3[1] = (cs3[0].code xor 26).toChar()
                cs3[2] = (cs3[0].code xor 73).toChar()
                cs3[10] = (cs3[1].code xor 83).toChar()
                cs3[7] = (cs3[0].code xor 14).toChar()
                cs3[8] = (cs3[1].code xor 22).toChar()
                cs3[9] = (cs3[8].code xor 95).toChar()
                cs3[5] = (cs3[0].code xor 29).toChar()
                cs3[3] = (cs3[0].code xor 6).toChar()
                cs3[6] = (cs3[10].code xor 65).toChar()
                cs3[4] = (cs3[0].code xor 28).toChar()
                val logPrefix = String(cs3)
                DebugLog.debug(logPrefix + isOutage)
            }
        }
        return isOutage
    }

    fun buildOutageAlert(context: Context, window: String): String {
        val ss = arrayOf(String(charArrayOf((0xffffb4f4 xor 0xffffb4d4).toInt().toChar())))
        // Splits on a one-character delimiter built above. A window with no delimiter, or with two
        // or more, does not give exactly two parts.
        val windowParts = window.split(*ss)
        val datePart: String
        val timePart: String
        if (windowParts.size == 2) {
            datePart = windowParts[0]
            val cs3 = charArrayOf((0xffffe9bf xor 0xffffe9b5).toInt().toChar())
            val outagePartTime1 = String(cs3)
            val cs4 = CharArray(0)
            // Every occurrence of a second one-character marker is deleted from the time part.
            timePart = windowParts[1].replace(outagePartTime1, String(cs4))
        } else {
            // Fallback: the whole window becomes the date and the time argument is empty.
            datePart = window
            val cs3 = CharArray(0)
            timePart = String(cs3)
        }
        return context.getString(R.string.spb_planned_outage_alert_android, datePart, timePart)
    }
}

/*
 * Decides whether the current moment falls inside a bank outage window given as two date strings.
 * isWithinOutage builds a date pattern, parses both ends with the device's default locale and
 * compares them with the current time.
 */
package com.evnorix.rbcz.utils

import com.evnorix.rbcz.data.mch.model.BankInfo

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppDateUtils {

    // True when the current time lies within the outage; unparsable dates count as an outage.
    fun isWithinOutage(outage: BankInfo.NextOutage?): Boolean {
        // An absent outage object gives false.
        if (outage == null) return false
        val fromStr = outage.from
        val toStr = outage.to

        val cs = CharArray(21); cs[7] = (cs[7].code xor 0xffffa4c3.toInt() xor 0xffffa4ee.toInt()).toChar(); cs[11] = (cs[7].code xor 0x79).toChar(); cs[8] = (cs[7].code xor 0x49).toChar(); cs[2] = (cs[11].code xor 0x2d).toChar(); cs[12] = (cs[11].code xor 0x73).toChar(); cs[14] = (cs[7].code xor 0x65).toChar(); cs[15] = (cs[14].code xor 0x72).toChar(); cs[16] = (cs[15].code xor 0x57).toChar(); cs[1] = (cs[16].code xor 0x14).toChar(); cs[3] = (cs[11].code xor 0x2d).toChar(); cs[5] = (cs[2].code xor 0x34).toChar(); cs[17] = (cs[1].code xor 0x14).toChar(); cs[13] = (cs[1].code xor 0x31).toChar(); cs[19] = (cs[3].code xor 0x0A).toChar(); cs[18] = (cs[19].code xor 0x49).toChar(); cs[6] = (cs[12].code xor 0x6a).toChar(); cs[4] = (cs[6].code xor 0x60).toChar(); cs[10] = (cs[6].code xor 0x6a).toChar(); cs[9] = (cs[16].code xor 0x09).toChar(); cs[0] = (cs[10].code xor 0x5e).toChar(); cs[20] = (cs[7].code xor 0x5e).toChar()
        // Despite its name, this string is the SimpleDateFormat pattern; the locale used is the
        // device default.
        val locale = java.lang.String(cs).intern()
        // A new formatter is created on each call, so no instance is shared between calls or
        // threads.
        val formatter = SimpleDateFormat(locale, Locale.getDefault())
        return try {
            val fromDate = formatter.parse(fromStr)!!
            val toDate = formatter.parse(toStr)!!
            val now = Date()
            // Both ends are inclusive, so a current time equal to from or to counts as inside. If
            // from is later than to, no time satisfies both conditions and the result is false.
            !now.before(fromDate) && !now.after(toDate)
        } catch (e: ParseException) {
            true
        }
    }
}

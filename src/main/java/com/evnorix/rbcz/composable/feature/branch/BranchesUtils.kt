/*
 * Maps a nullable weekday code to the Android string resource id for that day's name. A single
 * when expression compares the input against seven two-character keys, each built at runtime from
 * XOR constants. Null or unmatched input falls back to the Monday resource.
 */
package com.evnorix.rbcz.composable.feature.branch

import cz.rb.app.smartphonebanking.R
import kotlin.jvm.JvmStatic

object BranchesUtils {
    /**
     * Lets Java callers use it as a static method without going through the object instance.
     */
    @JvmStatic
    fun getWeekdayResId(weekday: String?): Int {
        // Conditions run top to bottom and compare with equals, so on each call the keys are built
        // only up to the first match.
        return when (weekday) {
            run {
                val chars = CharArray(2)
                // The two Long operands share their upper bits, which cancel. The other character
                // is XORed from this one, so editing this constant changes both characters.
                chars[0] = (0xffffc117 xor 0xffffc153).toInt().toChar()
                chars[1] = (chars[0].code xor 0x75).toChar()
                String(chars).intern()
            } -> R.string.monday
            run {
                val chars = CharArray(2)
                chars[0] = (0xffffeec8 xor 0xffffee8c).toInt().toChar()
                chars[1] = (chars[0].code xor 0x76).toChar()
                String(chars).intern()
            } -> R.string.tuesday
            run {
                val chars = CharArray(2)
                chars[1] = (0x4662 xor 0x4651).toChar()
                chars[0] = (chars[1].code xor 0x77).toChar()
                String(chars).intern()
            } -> R.string.wednesday
            run {
                val chars = CharArray(2)
                chars[1] = (0x3c53 xor 0x3c67).toChar()
                chars[0] = (chars[1].code xor 0x70).toChar()
                String(chars).intern()
            } -> R.string.thursday
            run {
                val chars = CharArray(2)
                chars[1] = (0xffff9c31 xor 0xffff9c04).toInt().toChar()
                chars[0] = (chars[1].code xor 0x71).toChar()
                String(chars).intern()
            } -> R.string.friday
            run {
                val chars = CharArray(2)
                chars[0] = (0xffff995c xor 0xffff9918).toInt().toChar()
                chars[1] = (chars[0].code xor 0x72).toChar()
                String(chars).intern()
            } -> R.string.saturday
            run {
                val chars = CharArray(2)
                chars[0] = (0xffff8fc3 xor 0xffff8f87).toInt().toChar()
                chars[1] = (chars[0].code xor 0x73).toChar()
                String(chars).intern()
            } -> R.string.sunday
            else -> R.string.monday
        }
    }

}

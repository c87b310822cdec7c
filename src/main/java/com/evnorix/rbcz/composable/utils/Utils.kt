/*
 * Top-level accessors over UdsActivityState, plus getPrefix. getPrefix builds two five-char
 * strings and returns the second one cut at the index where a separator occurs in the first.
 */
package com.evnorix.rbcz.composable.utils

import com.evnorix.rbcz.composable.activity.UdsActivityState
import java.util.Date

fun getStoredDate(): Date? = UdsActivityState.storedDate

fun getPrefix(): String {
    val source = String(decodeChunkA((106 - 1903459189) xor 0xc76812c5.toInt())).intern()
    // If the separator is absent, indexOf returns -1 and substring throws
    // StringIndexOutOfBoundsException. The index must stay within 0..5.
    val end = source.indexOf(String(charArrayOf((0x7306 xor 0x7328).toChar())).intern())
    // The cut position is taken from the first string and applied to the second one.
    return String(decodeChunkB((0x6468c2fa xor 0x1657ead2) + 87)).intern().substring(0, end)
}

/**
 * A null value and false both give false.
 */
fun isActive() = UdsActivityState.active.value == true

fun isReady() = UdsActivityState.ready

fun isEnabled() = UdsActivityState.enabled

fun isDefaultAccountTabForced() = UdsActivityState.defaultAccountTabForced

/**
 * Only chunk[2] depends on the key. The other slots are XORed from already-set slots, so the key
 * changes every character.
 */
private fun decodeChunkA(key: Int): CharArray {
    val chunk = CharArray(5)
    chunk[2] = (0xffff9603.toInt() xor key).toChar()
    chunk[3] = (chunk[2].code xor 0x1d).toChar()
    chunk[0] = (chunk[2].code xor 5).toChar()
    chunk[1] = (chunk[2].code xor 0x1d).toChar()
    chunk[4] = (chunk[1].code xor 0x1b).toChar()
    return chunk
}

/**
 * Only chunk[0] takes the key, and each remaining slot chains from one assigned before it.
 */
private fun decodeChunkB(key: Int): CharArray {
    val chunk = CharArray(5)
    chunk[0] = (0x2849 xor key).toChar()
    chunk[4] = (chunk[0].code xor 3).toChar()
    chunk[1] = (chunk[0].code xor 0x18).toChar()
    chunk[3] = (chunk[4].code xor 0x1b).toChar()
    chunk[2] = (chunk[1].code xor 0x1d).toChar()
    return chunk
}

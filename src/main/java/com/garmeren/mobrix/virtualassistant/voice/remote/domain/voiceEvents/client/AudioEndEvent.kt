/*
 * Defines the payload of a client voice event that marks the end of audio, made of a type tag, a
 * sequence number and an optional detail text. Kotlinx serialization encodes and decodes it, and
 * the JSON-style key for each field is a private constant built from character codes. The type
 * field's default comes from defaultType(), which rebuilds its text at run time with the private
 * Char xor helper. toString() builds its text fragments the same way and interleaves them with the
 * three field values.
 */
package com.garmeren.mobrix.virtualassistant.voice.remote.domain.voiceEvents.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Serial names are assembled at compile time from XOR-chained character codes.
private const val TYPE_CHAR_8 = 0xdc8 xor 0xdb8
private const val TYPE_CHAR_1 = TYPE_CHAR_8 xor 6
/**
 * Slots 9 and 0 use the same seed and key, so they always hold the same character; the same holds
 * for slots 4 and 6.
 */
private const val TYPE_CHAR_9 = TYPE_CHAR_8 xor 0x15
private const val TYPE_CHAR_7 = TYPE_CHAR_1 xor 0xf
private const val TYPE_CHAR_3 = TYPE_CHAR_8 xor 0x1e
private const val TYPE_CHAR_0 = TYPE_CHAR_8 xor 0x15
private const val TYPE_CHAR_5 = TYPE_CHAR_9 xor 0x3a
private const val TYPE_CHAR_2 = TYPE_CHAR_9 xor 0
private const val TYPE_CHAR_4 = TYPE_CHAR_3 xor 0x1a
private const val TYPE_CHAR_6 = TYPE_CHAR_3 xor 0x1a
/**
 * Joined strictly by index 0 to 9, not in declaration order; moving a term changes the key and
 * breaks decoding of existing payloads.
 */
private const val TYPE_SERIAL_NAME =
  "${TYPE_CHAR_0.toChar()}${TYPE_CHAR_1.toChar()}${TYPE_CHAR_2.toChar()}${TYPE_CHAR_3.toChar()}" +
    "${TYPE_CHAR_4.toChar()}${TYPE_CHAR_5.toChar()}${TYPE_CHAR_6.toChar()}${TYPE_CHAR_7.toChar()}" +
    "${TYPE_CHAR_8.toChar()}${TYPE_CHAR_9.toChar()}"

/**
 * Both hex literals exceed Int.MAX_VALUE, so they are Long; the xor is done on Long and toInt()
 * keeps the low 32 bits as the character code.
 */
private const val SEQUENCE_CHAR_9 = (0xffffde94 xor 0xffffdef0).toInt()
private const val SEQUENCE_CHAR_4 = SEQUENCE_CHAR_9 xor 0x11
private const val SEQUENCE_CHAR_7 = SEQUENCE_CHAR_4 xor 0x16
private const val SEQUENCE_CHAR_0 = SEQUENCE_CHAR_7 xor 0x10
private const val SEQUENCE_CHAR_10 = SEQUENCE_CHAR_4 xor 0x10
private const val SEQUENCE_CHAR_6 = SEQUENCE_CHAR_4 xor 0x2a
private const val SEQUENCE_CHAR_1 = SEQUENCE_CHAR_9 xor 0x10
private const val SEQUENCE_CHAR_8 = SEQUENCE_CHAR_7 xor 0xc
private const val SEQUENCE_CHAR_2 = SEQUENCE_CHAR_0 xor 0x12
private const val SEQUENCE_CHAR_3 = SEQUENCE_CHAR_9 xor 0x10
private const val SEQUENCE_CHAR_5 = SEQUENCE_CHAR_2 xor 0x12
private const val SEQUENCE_SERIAL_NAME =
  "${SEQUENCE_CHAR_0.toChar()}${SEQUENCE_CHAR_1.toChar()}${SEQUENCE_CHAR_2.toChar()}" +
    "${SEQUENCE_CHAR_3.toChar()}${SEQUENCE_CHAR_4.toChar()}${SEQUENCE_CHAR_5.toChar()}" +
    "${SEQUENCE_CHAR_6.toChar()}${SEQUENCE_CHAR_7.toChar()}${SEQUENCE_CHAR_8.toChar()}" +
    "${SEQUENCE_CHAR_9.toChar()}${SEQUENCE_CHAR_10.toChar()}"

/**
 * Seed for the 14-character detail key; several slots are copies of it or of DETAIL_CHAR_10, since
 * they use xor 0.
 */
private const val DETAIL_CHAR_2 = 0x5386 xor 0x53e7
private const val DETAIL_CHAR_10 = DETAIL_CHAR_2 xor 0x12
private const val DETAIL_CHAR_7 = DETAIL_CHAR_2 xor 0xc
private const val DETAIL_CHAR_0 = DETAIL_CHAR_2 xor 0x12
private const val DETAIL_CHAR_9 = DETAIL_CHAR_10 xor 0
private const val DETAIL_CHAR_4 = DETAIL_CHAR_10 xor 6
private const val DETAIL_CHAR_11 = DETAIL_CHAR_2 xor 0
private const val DETAIL_CHAR_5 = DETAIL_CHAR_10 xor 0
private const val DETAIL_CHAR_1 = DETAIL_CHAR_7 xor 0x19
private const val DETAIL_CHAR_8 = DETAIL_CHAR_2 xor 4
private const val DETAIL_CHAR_3 = DETAIL_CHAR_4 xor 1
private const val DETAIL_CHAR_13 = DETAIL_CHAR_11 xor 4
private const val DETAIL_CHAR_6 = DETAIL_CHAR_3 xor 0x2b
private const val DETAIL_CHAR_12 = DETAIL_CHAR_13 xor 2
private const val DETAIL_SERIAL_NAME =
  "${DETAIL_CHAR_0.toChar()}${DETAIL_CHAR_1.toChar()}${DETAIL_CHAR_2.toChar()}" +
    "${DETAIL_CHAR_3.toChar()}${DETAIL_CHAR_4.toChar()}${DETAIL_CHAR_5.toChar()}" +
    "${DETAIL_CHAR_6.toChar()}${DETAIL_CHAR_7.toChar()}${DETAIL_CHAR_8.toChar()}" +
    "${DETAIL_CHAR_9.toChar()}${DETAIL_CHAR_10.toChar()}${DETAIL_CHAR_11.toChar()}" +
    "${DETAIL_CHAR_12.toChar()}${DETAIL_CHAR_13.toChar()}"

/**
 * Not a const function, so only run-time code such as defaultType() and toString() can apply xor
 * to a Char; the const chains above use Int xor.
 */
private infix fun Char.xor(key: Int): Char = (code xor key).toChar()

/**
 * Built on each call rather than stored; intern() makes repeated calls return the same pooled
 * String instance.
 */
private fun defaultType(): String {
  val cs = CharArray(9)
  // Each step reads a slot filled by an earlier step, so these assignments must keep their order
  // even though the indices are not sequential; all nine slots are filled before the String is
  // made.
  cs[3] = (0x1a02 xor 0x1a6b).toChar()
  cs[8] = cs[3] xor 0xd
  cs[2] = cs[8] xor 0
  cs[0] = cs[8] xor 5
  cs[1] = cs[0] xor 0x14
  cs[5] = cs[3] xor 0x36
  cs[6] = cs[5] xor 0x3a
  cs[7] = cs[0] xor 0xf
  cs[4] = cs[0] xor 0xe
  return String(cs).intern()
}

/**
 * Every constructor parameter has a default, so a payload that lacks any of the three keys still
 * decodes.
 */
@Serializable
data class AudioEndEvent(
  @SerialName(TYPE_SERIAL_NAME)
  val type: String = defaultType(),
  @SerialName(SEQUENCE_SERIAL_NAME)
  val sequence: Int = 0,
  @SerialName(DETAIL_SERIAL_NAME)
  val detail: String? = null
) {
  /**
   * Three built fragments plus one single character surround the field values; each array's slots
   * are all assigned before conversion.
   */
  override fun toString(): String {
    val cs = CharArray(24)
    cs[5] = (0xfffff275 xor 0xfffff230).toInt().toChar()
    cs[3] = cs[5] xor 0x2c
    cs[6] = cs[5] xor 0x2b
    cs[1] = cs[5] xor 0x30
    cs[17] = cs[3] xor 7
    cs[9] = cs[6] xor 0x18
    cs[20] = cs[3] xor 0x10
    cs[16] = cs[1] xor 0x10
    cs[0] = cs[20] xor 0x38
    cs[18] = cs[17] xor 0x1a
    cs[15] = cs[6] xor 0x18
    cs[13] = cs[15] xor 0x5e
    cs[8] = cs[3] xor 0x2c
    cs[4] = cs[17] xor 1
    cs[7] = cs[9] xor 0x12
    cs[14] = cs[4] xor 0xa
    cs[12] = cs[8] xor 0x31
    cs[2] = cs[14] xor 1
    cs[22] = cs[14] xor 0
    cs[19] = cs[0] xor 0x15
    cs[11] = cs[5] xor 0x2b
    cs[10] = cs[17] xor 0xb
    cs[23] = cs[17] xor 0x53
    cs[21] = cs[20] xor 9
    val s = String(cs).intern()
    val cs1 = CharArray(13)
    cs1[9] = (0x6a96 xor 0x6af9).toChar()
    cs1[11] = cs1[9] xor 0xa
    cs1[0] = cs1[9] xor 0x43
    cs1[6] = cs1[0] xor 0x59
    cs1[10] = cs1[11] xor 1
    cs1[2] = cs1[10] xor 0x17
    cs1[4] = cs1[6] xor 0x14
    cs1[7] = cs1[2] xor 0
    cs1[12] = cs1[7] xor 0x4e
    cs1[1] = cs1[10] xor 0x44
    cs1[8] = cs1[11] xor 0x26
    cs1[5] = cs1[10] xor 0x10
    cs1[3] = cs1[2] xor 7
    val s1 = String(cs1).intern()
    val cs2 = CharArray(16)
    cs2[13] = (0xffff8b6b xor 0xffff8b0c).toInt().toChar()
    cs2[6] = cs2[13] xor 0x12
    cs2[11] = cs2[6] xor 6
    cs2[5] = cs2[6] xor 1
    cs2[0] = cs2[5] xor 0x58
    cs2[14] = cs2[0] xor 0x49
    cs2[8] = cs2[13] xor 0x2a
    cs2[7] = cs2[11] xor 0
    cs2[1] = cs2[11] xor 0x53
    cs2[9] = cs2[13] xor 2
    cs2[4] = cs2[5] xor 0x15
    cs2[3] = cs2[5] xor 0
    cs2[10] = cs2[14] xor 0x16
    cs2[2] = cs2[9] xor 0x16
    cs2[12] = cs2[10] xor 0x12
    cs2[15] = cs2[11] xor 0x4e
    val s2 = String(cs2).intern()
    val cs3 = charArrayOf((0x4767 xor 0x474e).toChar())
    // String concatenation renders a null detail as "null" and sequence in decimal, so the output
    // never fails on absent detail.
    return s + type + s1 + sequence + s2 + detail + String(cs3).intern()
  }
}

/*
 * Holds a list of phone number strings together with the LocalDateTime they were cached at.
 * Equality and hashing cover both fields, so two instances built from equal lists and equal
 * timestamps compare equal and hash alike. toString places the two fields between three text
 * pieces that are assembled at run time from character arrays.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import org.threeten.bp.LocalDateTime

/**
 * Both fields are read-only references. List equality compares elements in order, so the same
 * numbers in a different order give unequal instances.
 */
internal class SuggestedPhoneNumbersCache(
  val phoneNumbers: List<String>,
  val cachedAt: LocalDateTime
) {
  override
  fun hashCode(): Int {
    // Uses the usual 31-multiplier combination: for list hash h and timestamp hash t the result is
    // 31*h + t, and Int overflow wraps silently. It reads the same two fields as equals, which
    // keeps equal objects hashing the same.
    var result = phoneNumbers.hashCode()
    result = 31 * result + cachedAt.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    // The identity check returns early before any field is compared.
    if (this === other) return true
    // The is-check also rejects null, and it smart-casts other so that its fields can be read
    // below.
    if (other !is SuggestedPhoneNumbersCache) return false

    // On lists, != calls equals, which compares the size and then each element in order.
    if (phoneNumbers != other.phoneNumbers) return false
    if (cachedAt != other.cachedAt) return false

    return true
  }

  override
  fun toString(): String {
    val chars = CharArray(40)
    chars[13] = (0x565b xor 0x563e).toChar()
    chars[22] = (chars[13].code xor 4).toChar()
    chars[7] = (chars[13].code xor 0).toChar()
    chars[21] = (chars[22].code xor 0x22).toChar()
    chars[1] = (chars[21].code xor 0x36).toChar()
    chars[4] = (chars[21].code xor 0x26).toChar()
    chars[15] = (chars[22].code xor 0x14).toChar()
    chars[6] = (chars[22].code xor 0x15).toChar()
    chars[24] = (chars[1].code xor 0x1d).toChar()
    chars[0] = (chars[6].code xor 0x27).toChar()
    chars[28] = (chars[13].code xor 0xd).toChar()
    chars[25] = (chars[6].code xor 0x11).toChar()
    chars[14] = (chars[21].code xor 0xd).toChar()
    chars[33] = (chars[15].code xor 0).toChar()
    chars[2] = (chars[22].code xor 6).toChar()
    chars[26] = (chars[2].code xor 0x4f).toChar()
    chars[27] = (chars[22].code xor 0x11).toChar()
    chars[19] = (chars[33].code xor 7).toChar()
    chars[5] = (chars[1].code xor 6).toChar()
    chars[11] = (chars[4].code xor 0xa).toChar()
    chars[36] = (chars[11].code xor 0xa).toChar()
    chars[10] = (chars[19].code xor 0x1a).toChar()
    chars[37] = (chars[36].code xor 0x17).toChar()
    chars[34] = (chars[11].code xor 2).toChar()
    chars[20] = (chars[27].code xor 3).toChar()
    chars[17] = (chars[11].code xor 0xd).toChar()
    chars[29] = (chars[15].code xor 0x1a).toChar()
    chars[39] = (chars[26].code xor 0x15).toChar()
    chars[35] = (chars[15].code xor 0x17).toChar()
    chars[32] = (chars[10].code xor 0x26).toChar()
    chars[8] = (chars[19].code xor 0x16).toChar()
    chars[23] = (chars[25].code xor 6).toChar()
    chars[16] = (chars[37].code xor 0x1f).toChar()
    chars[30] = (chars[39].code xor 0x53).toChar()
    chars[31] = (chars[11].code xor 0xa).toChar()
    chars[12] = (chars[13].code xor 0xb).toChar()
    chars[3] = (chars[27].code xor 0x17).toChar()
    chars[18] = (chars[0].code xor 0x36).toChar()
    chars[9] = (chars[21].code xor 0x13).toChar()
    chars[38] = (chars[13].code xor 0x16).toChar()

    // The second piece is built the same way, in 17 slots, all derived from slot 3.
    val chars1 = CharArray(17)
    chars1[3] = (0xffff9458L xor 0xffff9420L).toInt().toChar()
    chars1[14] = (chars1[3].code xor 0x15).toChar()
    chars1[11] = (chars1[3].code xor 0x16).toChar()
    chars1[1] = (chars1[3].code xor 0x58).toChar()
    chars1[5] = (chars1[3].code xor 0x11).toChar()
    chars1[4] = (chars1[3].code xor 8).toChar()
    chars1[12] = (chars1[14].code xor 0x39).toChar()
    chars1[15] = (chars1[4].code xor 0x15).toChar()
    chars1[7] = (chars1[15].code xor 4).toChar()
    chars1[9] = (chars1[1].code xor 0x49).toChar()
    chars1[13] = (chars1[12].code xor 0x3d).toChar()
    chars1[2] = (chars1[7].code xor 4).toChar()
    chars1[10] = (chars1[15].code xor 0xa).toChar()
    chars1[6] = (chars1[13].code xor 0x1b).toChar()
    chars1[16] = (chars1[15].code xor 0x58).toChar()
    chars1[8] = (chars1[16].code xor 0x49).toChar()
    chars1[0] = (chars1[8].code xor 0x58).toChar()

    val chars2 = charArrayOf((0x6370 xor 0x6359).toChar())

    // Each piece is interned to its pooled instance. The fields are rendered through the List and
    // LocalDateTime toString methods.
    return String(chars).intern() + phoneNumbers + String(chars1).intern() + cachedAt + String(chars2).intern()
  }
}

/*
 * Holds a tip's title and optional description and compares instances by their content. equals and
 * hashCode both use the two fields, and two null descriptions count as equal, so equal tips give
 * equal hashes. toString builds its fixed text pieces at runtime from char codes instead of
 * literals.
 */
package com.evnorix.rbcz.composable.common.components.tooltip

class TipContent(
  val title: String,
  val description: String?
) {
  /**
   * Two tips are equal only when title and description both match; a null description matches only
   * another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TipContent) return false

    if (title != other.title) return false
    if (description != other.description) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    // The result is 31 times the title hash plus the description hash. A null description counts
    // as 0, which matches the null handling in equals.
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }

  /**
   * Builds a prefix, a separator and a one-character suffix, each computed by XOR of char codes.
   * It interns them and joins them around title and description.
   */
  override fun toString(): String {
    // Each slot is filled from an earlier-filled slot, so the assignment order follows those
    // dependencies rather than the index order and must not be rearranged.
    val prefixChars = CharArray(19)
    prefixChars[9] = (0xffffa25a.toInt() xor 0xffffa22e.toInt()).toChar()
    prefixChars[10] = (prefixChars[9].code xor 0x5c).toChar()
    prefixChars[0] = (prefixChars[9].code xor 0x20).toChar()
    prefixChars[3] = (prefixChars[10].code xor 0x6b).toChar()
    prefixChars[12] = (prefixChars[9].code xor 0x15).toChar()
    prefixChars[5] = (prefixChars[12].code xor 0xf).toChar()
    prefixChars[1] = (prefixChars[12].code xor 8).toChar()
    prefixChars[17] = (prefixChars[9].code xor 0x1a).toChar()
    prefixChars[18] = (prefixChars[0].code xor 0x69).toChar()
    prefixChars[14] = (prefixChars[0].code xor 0x20).toChar()
    prefixChars[4] = (prefixChars[12].code xor 0xe).toChar()
    prefixChars[6] = (prefixChars[4].code xor 0x1b).toChar()
    prefixChars[7] = (prefixChars[1].code xor 0xc).toChar()
    prefixChars[15] = (prefixChars[10].code xor 0x41).toChar()
    prefixChars[2] = (prefixChars[6].code xor 4).toChar()
    prefixChars[16] = (prefixChars[12].code xor 0xe).toChar()
    prefixChars[8] = (prefixChars[7].code xor 0xb).toChar()
    prefixChars[13] = (prefixChars[10].code xor 0x58).toChar()
    prefixChars[11] = (prefixChars[8].code xor 0xd).toChar()
    val prefix = String(prefixChars).intern()

    val separatorChars = CharArray(8)
    separatorChars[6] = (0xffffd03a.toInt() xor 0xffffd05f.toInt()).toChar()
    separatorChars[1] = (separatorChars[6].code xor 0x45).toChar()
    separatorChars[5] = (separatorChars[1].code xor 0x4c).toChar()
    separatorChars[0] = (separatorChars[1].code xor 0xc).toChar()
    separatorChars[7] = (separatorChars[6].code xor 0x58).toChar()
    separatorChars[3] = (separatorChars[1].code xor 0x49).toChar()
    separatorChars[4] = (separatorChars[7].code xor 0x49).toChar()
    separatorChars[2] = (separatorChars[0].code xor 0x58).toChar()
    val separator = String(separatorChars).intern()

    val suffixChars = charArrayOf((0x618f xor 0x61a6).toChar())

    // String concatenation writes a null description as the text "null".
    return prefix + title + separator + description + String(suffixChars).intern()
  }
}

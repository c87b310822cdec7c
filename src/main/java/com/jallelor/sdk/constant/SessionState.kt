/*
 * Holds one session's slot index, offset, size, a map of camera configurations keyed by Int, and a
 * private Int-to-Int lookup. Equality and hashing take all five fields by content, so two states
 * with identical public fields can still differ through lookup. toString writes five labels, each
 * followed by its field value, and ends with ')'. The labels are rebuilt on every call by the
 * companion helpers and are not stored, and the class keeps no other state.
 */
package com.jallelor.sdk.constant

class SessionState(val slotIndex: Int,
                   val offset: Long,
                   val size: Long,
                   val frames: Map<Int, CameraConfig>,
                   private val lookup: Map<Int, Int>) {

   override fun equals(other: Any?): Boolean {
      // Same reference short-circuits before any map comparison.
      if (this === other) return true
      // The class is final by Kotlin default, so this accepts only exact SessionState instances.
      if (other !is SessionState) return false
      if (slotIndex != other.slotIndex) return false
      if (offset != other.offset) return false
      if (size != other.size) return false
      // Map equality is by entries, so insertion order and map implementation do not matter.
      if (frames != other.frames) return false
      // lookup is private but still readable on other because both objects are the same class.
      return lookup == other.lookup
   }

   override fun hashCode(): Int {
      // Hashes the same five fields equals compares, in the same order, so equal states always
      // hash alike.
      var result = slotIndex.hashCode()
      result = 31 * result + offset.hashCode()
      result = 31 * result + size.hashCode()
      result = 31 * result + frames.hashCode()
      return 31 * result + lookup.hashCode()
   }

   override fun toString(): String {
      // Each label helper takes an Int seed built by Int arithmetic, which wraps on overflow. Hex
      // literals above Int.MAX_VALUE are Long, so .toInt() is needed before xor. The maps are
      // appended through their own toString.
      return StringBuilder(String(makeCharsE(36974777 + 1215107267 + 93)).intern()).append(slotIndex)
         .append(String(makeCharsD(1710595298 - 1244261468 + 68)).intern()).append(offset)
         .append(String(makeCharsA((63 - 1084071907) xor 0x89ba4ab6.toInt())).intern()).append(size)
         .append(String(makeCharsC(487911260 + 143800940 - 70)).intern()).append(frames)
         .append(String(makeCharsB((-34 - 732422958) xor 0x80b23ab2.toInt())).intern()).append(lookup)
         .append(')')
         .toString()
   }

   companion object {

      // Each makeChars function rebuilds the characters of one toString label from a seed value.
      private fun makeCharsE(i: Int): CharArray {
         val chars = CharArray(16)
         // toChar keeps only the low 16 bits, so higher seed bits never reach the result.
         chars[0x0a] = (0x41b5 xor i).toChar()
         chars[0x05] = (chars[10].code xor 0x1e).toChar()
         chars[0x08] = (chars[5].code xor 0x1f).toChar()
         chars[0x0c] = (chars[5].code xor 0x5a).toChar()
         chars[0x07] = (chars[12].code xor 0x49).toChar()
         chars[0x09] = (chars[8].code xor 0x1d).toChar()
         chars[0x0f] = (chars[9].code xor 0x4d).toChar()
         chars[0x06] = (chars[8].code xor 0x3e).toChar()
         chars[0x0e] = (chars[15].code xor 0x59).toChar()
         chars[0x0d] = (chars[15].code xor 0x54).toChar()
         chars[0x04] = (chars[9].code xor 0x1f).toChar()
         chars[0x0b] = (chars[6].code xor 0x36).toChar()
         chars[0x00] = (chars[13].code xor 0x3a).toChar()
         chars[0x03] = (chars[5].code xor 1).toChar()
         // Xor with 0 copies slot 11 unchanged.
         chars[0x01] = (chars[11].code xor 0).toChar()
         chars[0x02] = (chars[4].code xor 1).toChar()
         return chars
      }

      private fun makeCharsD(i: Int): CharArray {
         // Builds 19 slots starting from slot 2. The same rule applies: each later line reads only
         // slots that were already filled.
         val chars = CharArray(19)
         // The 0xffffb0ac mask sets high bits, but toChar drops them, so only its low 16 bits
         // matter.
         chars[0x02] = (0xffffb0ac.toInt() xor i).toChar()
         chars[0x01] = (chars[2].code xor 0x46).toChar()
         chars[0x06] = (chars[2].code xor 0x12).toChar()
         chars[0x0e] = (chars[6].code xor 0x19).toChar()
         chars[0x0b] = (chars[2].code xor 0x35).toChar()
         chars[0x07] = (chars[1].code xor 0x74).toChar()
         chars[0x10] = (chars[2].code xor 0x2b).toChar()
         chars[0x09] = (chars[14].code xor 0).toChar()
         chars[0x0a] = (chars[16].code xor 0x28).toChar()
         chars[0x04] = (chars[11].code xor 0x21).toChar()
         chars[0x00] = (chars[16].code xor 0x61).toChar()
         chars[0x05] = (chars[16].code xor 0x3e).toChar()
         chars[0x11] = (chars[14].code xor 0x1e).toChar()
         chars[0x0f] = (chars[7].code xor 0x24).toChar()
         chars[0x08] = (chars[2].code xor 0xf).toChar()
         chars[0x03] = (chars[8].code xor 0).toChar()
         chars[0x12] = (chars[4].code xor 0x4f).toChar()
         chars[0x0c] = (chars[3].code xor 0x1d).toChar()
         chars[0x0d] = (chars[9].code xor 0xc).toChar()
         return chars
      }

      private fun makeCharsC(i: Int): CharArray {
         // Builds 13 slots starting from slot 10. Slots 4 and 10 serve as sources for most of the
         // others.
         val chars = CharArray(13)
         chars[0x0a] = (0x29f6 xor i).toChar()
         chars[0x00] = (chars[10].code xor 0x58).toChar()
         chars[0x04] = (chars[10].code xor 0x1a).toChar()
         chars[0x09] = (chars[4].code xor 0xf).toChar()
         chars[0x07] = (chars[4].code xor 0x1c).toChar()
         chars[0x03] = (chars[4].code xor 0xb).toChar()
         chars[0x08] = (chars[10].code xor 0x30).toChar()
         chars[0x0c] = (chars[4].code xor 0x53).toChar()
         chars[0x05] = (chars[12].code xor 0x4e).toChar()
         chars[0x01] = (chars[3].code xor 0x45).toChar()
         chars[0x02] = (chars[0].code xor 0x5f).toChar()
         chars[0x0b] = (chars[4].code xor 0xf).toChar()
         chars[0x06] = (chars[10].code xor 0x1b).toChar()
         return chars
      }

      private fun makeCharsB(i: Int): CharArray {
         // Builds 19 slots starting from slot 0. Slots 0, 3, 10 and 12 act as the intermediate
         // sources.
         val chars = CharArray(19)
         chars[0x00] = (0x262e xor i).toChar()
         chars[0x03] = (chars[0].code xor 0x4d).toChar()
         chars[0x07] = (chars[0].code xor 0x49).toChar()
         chars[0x04] = (chars[3].code xor 0xc).toChar()
         chars[0x0c] = (chars[7].code xor 0x11).toChar()
         chars[0x11] = (chars[3].code xor 6).toChar()
         chars[0x0e] = (chars[0].code xor 0x49).toChar()
         chars[0x0a] = (chars[3].code xor 0x14).toChar()
         chars[0x0f] = (chars[0].code xor 0x4e).toChar()
         chars[0x05] = (chars[12].code xor 4).toChar()
         chars[0x06] = (chars[12].code xor 0x18).toChar()
         chars[0x02] = (chars[3].code xor 0x12).toChar()
         chars[0x0d] = (chars[6].code xor 0x28).toChar()
         chars[0x09] = (chars[10].code xor 0x1a).toChar()
         chars[0x08] = (chars[10].code xor 0x36).toChar()
         chars[0x12] = (chars[6].code xor 0x51).toChar()
         chars[0x10] = (chars[12].code xor 1).toChar()
         chars[0x01] = (chars[4].code xor 0x4d).toChar()
         chars[0x0b] = (chars[10].code xor 0x1b).toChar()
         return chars
      }

      private fun makeCharsA(i: Int): CharArray {
         // Builds 18 slots starting from slot 16. Slots 17 and 4 come last because they depend on
         // slots 7 and 10, which must be filled first.
         val chars = CharArray(18)
         chars[0x10] = (0x2a99 xor i).toChar()
         chars[0x08] = (chars[16].code xor 0x1e).toChar()
         chars[0x00] = (chars[8].code xor 0x41).toChar()
         chars[0x0e] = (chars[8].code xor 0x1d).toChar()
         chars[0x0d] = (chars[0].code xor 0x41).toChar()
         chars[0x03] = (chars[0].code xor 0x4d).toChar()
         chars[0x05] = (chars[0].code xor 0x58).toChar()
         chars[0x0f] = (chars[13].code xor 0x20).toChar()
         chars[0x0c] = (chars[13].code xor 0xc).toChar()
         chars[0x06] = (chars[13].code xor 0x39).toChar()
         chars[0x09] = (chars[16].code xor 0x16).toChar()
         chars[0x01] = (chars[6].code xor 0x74).toChar()
         chars[0x0a] = (chars[6].code xor 7).toChar()
         chars[0x07] = (chars[6].code xor 0x3d).toChar()
         chars[0x0b] = (chars[0].code xor 0x58).toChar()
         chars[0x02] = (chars[8].code xor 1).toChar()
         chars[0x04] = (chars[10].code xor 0x20).toChar()
         chars[0x11] = (chars[7].code xor 0x54).toChar()
         return chars
      }
   }
}

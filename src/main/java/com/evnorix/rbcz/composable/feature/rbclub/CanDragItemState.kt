/*
 * Adapts a view model's drag check into a plain single-argument predicate that a reorderable list
 * can call with an ItemPosition and get a Boolean back. Each instance holds one
 * RbClubSettingsViewModel and passes every call straight to its canDragItem. Alongside the call,
 * it carries three public metadata fields: the owning class, a name and a signature. The name and
 * signature strings are rebuilt from character arrays each time an instance is constructed.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import org.burnoutcrew.reorderable.ItemPosition

private class CanDragItemState(
  public val `receiver`: RbClubSettingsViewModel
) : Function1<ItemPosition, Boolean> {
  /**
   * The class object is exposed directly as a JVM field, with no getter, so callers can read which
   * type the wrapped function belongs to.
   */
  @JvmField
  public val owner: Class<RbClubSettingsViewModel> = RbClubSettingsViewModel::class.java

  /**
   * Built once per instance during construction. intern() returns the pooled copy, so every
   * instance shares one String object for equal text.
   */
  @JvmField
  public val name: String = String(nameChars()).intern()

  /**
   * Uses the same build-then-intern path as name, from its own array.
   */
  @JvmField
  public val signature: String = String(signatureChars()).intern()

  /**
   * The drag decision comes entirely from the view model, and this wrapper adds no check of its
   * own.
   */
  public override operator fun invoke(p0: ItemPosition): Boolean = receiver.canDragItem(p0)

  private companion object {
    // Characters of the referenced function's name.
    private fun nameChars(): CharArray {
      // The array has seventeen slots, and the lines below fill each of them exactly once.
      val v = CharArray(17)
      // Both literals share the same high byte, so XOR cancels it and leaves a value within one
      // byte for the seed character.
      v[15] = (0x60f4 xor 0x6091).toChar()
      // Every later slot is the XOR of a slot that is already set with a small constant. Moving a
      // line above its source would read the default zero character instead.
      v[3] = (v[15].code xor 0x4).toChar()
      v[10] = (v[15].code xor 0x20).toChar()
      v[9] = (v[15].code xor 0x1c).toChar()
      v[2] = (v[9].code xor 0x3a).toChar()
      v[7] = (v[9].code xor 0x16).toChar()
      v[14] = (v[15].code xor 0x9).toChar()
      v[11] = (v[2].code xor 0x2d).toChar()
      v[16] = (v[2].code xor 0x27).toChar()
      v[8] = (v[9].code xor 0xb).toChar()
      v[6] = (v[15].code xor 0x2).toChar()
      v[12] = (v[6].code xor 0x6).toChar()
      v[4] = (v[12].code xor 0x15).toChar()
      v[1] = (v[6].code xor 0x14).toChar()
      v[13] = (v[14].code xor 0xe).toChar()
      v[0] = (v[11].code xor 0x7).toChar()
      v[5] = (v[11].code xor 0xb).toChar()
      return v
    }

    // Characters of the referenced function's JVM signature.
    private fun signatureChars(): CharArray {
      val v = CharArray(62)
      // After toInt() both operands carry identical upper bits, which cancel, and toChar() keeps
      // only the low sixteen bits.
      v[28] = (0xffffde4b.toInt() xor 0xffffde3e.toInt()).toChar()
      v[23] = (v[28].code xor 0x17).toChar()
      v[12] = (v[28].code xor 0x14).toChar()
      v[37] = (v[12].code xor 0xe).toChar()
      v[16] = (v[28].code xor 0x11).toChar()
      v[2] = (v[37].code xor 0x2c).toChar()
      v[60] = (v[23].code xor 0x4b).toChar()
      v[32] = (v[2].code xor 0x26).toChar()
      v[51] = (v[2].code xor 0x13).toChar()
      v[25] = (v[12].code xor 0x13).toChar()
      v[15] = (v[25].code xor 0x17).toChar()
      v[49] = (v[51].code xor 0x35).toChar()
      v[59] = (v[16].code xor 0x5f).toChar()
      v[46] = (v[51].code xor 0x7f).toChar()
      v[45] = (v[46].code xor 0x4a).toChar()
      v[33] = (v[2].code xor 0x34).toChar()
      // XOR with zero copies v[32] unchanged, so the two slots hold the same character.
      v[36] = (v[32].code xor 0x0).toChar()
      v[30] = (v[25].code xor 0x11).toChar()
      v[61] = (v[16].code xor 0x3e).toChar()
      v[17] = (v[61].code xor 0x72).toChar()
      v[6] = (v[49].code xor 0x2).toChar()
      v[7] = (v[46].code xor 0x40).toChar()
      v[3] = (v[49].code xor 0x4).toChar()
      v[20] = (v[51].code xor 0x22).toChar()
      v[10] = (v[45].code xor 0x20).toChar()
      v[44] = (v[28].code xor 0x19).toChar()
      v[42] = (v[28].code xor 0x14).toChar()
      v[9] = (v[20].code xor 0xb).toChar()
      v[19] = (v[30].code xor 0xc).toChar()
      v[34] = (v[19].code xor 0x40).toChar()
      v[43] = (v[32].code xor 0x7).toChar()
      v[50] = (v[49].code xor 0x8).toChar()
      v[27] = (v[43].code xor 0xd).toChar()
      v[55] = (v[49].code xor 0x11).toChar()
      v[31] = (v[55].code xor 0x6).toChar()
      v[1] = (v[55].code xor 0x7).toChar()
      v[22] = (v[12].code xor 0x4e).toChar()
      v[24] = (v[50].code xor 0x18).toChar()
      v[48] = (v[50].code xor 0x19).toChar()
      v[11] = (v[15].code xor 0xb).toChar()
      v[26] = (v[32].code xor 0xb).toChar()
      v[47] = (v[27].code xor 0x26).toChar()
      v[54] = (v[34].code xor 0x46).toChar()
      v[18] = (v[55].code xor 0x38).toChar()
      v[41] = (v[51].code xor 0x22).toChar()
      v[0] = (v[34].code xor 0x46).toChar()
      v[39] = (v[49].code xor 0x1).toChar()
      v[13] = (v[30].code xor 0x1).toChar()
      v[56] = (v[44].code xor 0x5).toChar()
      v[38] = (v[41].code xor 0x0).toChar()
      v[53] = (v[45].code xor 0x16).toChar()
      v[40] = (v[31].code xor 0x17).toChar()
      v[8] = (v[17].code xor 0x5a).toChar()
      v[4] = (v[18].code xor 0x38).toChar()
      v[5] = (v[20].code xor 0x17).toChar()
      v[57] = (v[27].code xor 0x0).toChar()
      v[35] = (v[10].code xor 0x37).toChar()
      v[21] = (v[22].code xor 0x48).toChar()
      v[52] = (v[40].code xor 0xa).toChar()
      v[58] = (v[24].code xor 0x1b).toChar()
      v[14] = (v[37].code xor 0x3).toChar()
      v[29] = (v[10].code xor 0x31).toChar()
      // The array is returned uninterned. The field initializer turns it into a String and interns
      // it.
      return v
    }
  }
}

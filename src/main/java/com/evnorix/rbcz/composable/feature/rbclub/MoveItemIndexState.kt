/*
 * Adapts the view model's reorder handler into a two-Int callback. invoke goes through
 * moveItemIndex to onReordered on the held RbClubSettingsViewModel. The two arguments are passed
 * on in the same order, without any check. Like its sibling wrappers, it also exposes owner, name
 * and signature fields, whose strings are rebuilt from character arrays and interned on each
 * construction.
 */
package com.evnorix.rbcz.composable.feature.rbclub

private class MoveItemIndexState(
  public val `receiver`: RbClubSettingsViewModel
) : Function2<Int, Int, Unit> {
  @JvmField
  public val owner: Class<RbClubSettingsViewModel> = RbClubSettingsViewModel::class.java

  @JvmField
  public val name: String = String(nameChars()).intern()

  @JvmField
  public val signature: String = String(signatureChars()).intern()

  /**
   * Neither index is bounds-checked or compared here. A call where p0 equals p1 still reaches
   * onReordered.
   */
  public fun moveItemIndex(p0: Int, p1: Int): Unit = receiver.onReordered(p0, p1)

  /**
   * The operator simply delegates, so calling the object as a function and calling moveItemIndex
   * give the same result.
   */
  public override operator fun invoke(p0: Int, p1: Int) {
    return moveItemIndex(p0, p1)
  }

  private companion object {
    // Characters of the referenced function's name.
    private fun nameChars(): CharArray {
      // The fifteen slots are each assigned once, in dependency order.
      val v = CharArray(15)
      // The upper bits of the two toInt() values cancel, leaving a small seed character.
      v[5] = (0xffff89ca.toInt() xor 0xffff89af.toInt()).toChar()
      v[11] = (v[5].code xor 0xa).toChar()
      v[8] = (v[5].code xor 0x17).toChar()
      v[14] = (v[5].code xor 0x1).toChar()
      v[2] = (v[11].code xor 0x2c).toChar()
      v[3] = (v[2].code xor 0x22).toChar()
      v[4] = (v[5].code xor 0x11).toChar()
      v[12] = (v[5].code xor 0x13).toChar()
      v[13] = (v[4].code xor 0x11).toChar()
      v[10] = (v[12].code xor 0x3b).toChar()
      v[6] = (v[13].code xor 0x2).toChar()
      v[9] = (v[8].code xor 0xb).toChar()
      v[1] = (v[13].code xor 0xb).toChar()
      v[0] = (v[5].code xor 0xa).toChar()
      v[7] = (v[12].code xor 0x19).toChar()
      return v
    }

    // Characters of the referenced function's JVM signature.
    private fun signatureChars(): CharArray {
      val v = CharArray(20)
      // This is seeded the same way as nameChars, and every following line derives from slots that
      // are already filled.
      v[12] = (0xffffa0fb.toInt() xor 0xffffa08d.toInt()).toChar()
      v[11] = (v[12].code xor 0x19).toChar()
      // The same constant as for v[11] is applied to the same source, so v[7] and v[11] end up
      // equal.
      v[7] = (v[12].code xor 0x19).toChar()
      v[9] = (v[11].code xor 0x16).toChar()
      v[10] = (v[12].code xor 0x3b).toChar()
      v[13] = (v[9].code xor 0x1c).toChar()
      v[8] = (v[7].code xor 0x1d).toChar()
      v[4] = (v[12].code xor 0x2).toChar()
      v[14] = (v[12].code xor 0x12).toChar()
      v[3] = (v[8].code xor 0x13).toChar()
      v[1] = (v[7].code xor 0x1).toChar()
      v[17] = (v[10].code xor 0x4).toChar()
      v[2] = (v[7].code xor 0x2c).toChar()
      v[19] = (v[1].code xor 0x38).toChar()
      v[15] = (v[9].code xor 0x51).toChar()
      v[18] = (v[7].code xor 0x46).toChar()
      v[16] = (v[18].code xor 0x60).toChar()
      v[5] = (v[11].code xor 0xa).toChar()
      v[0] = (v[8].code xor 0x1d).toChar()
      v[6] = (v[3].code xor 0x6).toChar()
      // The result is returned as a raw array, and the signature field interns the String built
      // from it.
      return v
    }
  }
}

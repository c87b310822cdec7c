/*
 * Adapts the view model's item-move handler into a callback that takes two ItemPosition values,
 * one for where a dragged item is and one for where it lands. invoke goes through onItemMove to
 * moveItem on the held RbClubSettingsViewModel, unchanged and in the same order. Construction also
 * fills the owner, name and signature fields. The two strings come from character arrays built
 * slot by slot and then interned, so repeated instances share the same String objects. The class
 * keeps no state besides the receiver and these three fields.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import org.burnoutcrew.reorderable.ItemPosition

private class OnItemMoveState(public val `receiver`: RbClubSettingsViewModel) : Function2<ItemPosition, ItemPosition, Unit> {
  /**
   * This exposes the owning class directly to JVM readers. It is fixed and does not depend on the
   * receiver.
   */
  @JvmField
  public val owner: Class<RbClubSettingsViewModel> = RbClubSettingsViewModel::class.java

  @JvmField
  public val name: String = String(nameChars()).intern()

  @JvmField
  public val signature: String = String(signatureChars()).intern()

  /**
   * Nothing is validated here. Whatever positions the caller supplies are passed straight to
   * moveItem.
   */
  public fun onItemMove(p0: ItemPosition, p1: ItemPosition): Unit {
    return receiver.moveItem(p0, p1)
  }

  /**
   * The operator form and the named method share one path, so both behave identically.
   */
  public override operator fun invoke(p0: ItemPosition, p1: ItemPosition) {
    return onItemMove(p0, p1)
  }

  private companion object {
    // Characters of the referenced function's name.
    private fun nameChars(): CharArray {
      // The fourteen slots are each set exactly once by the lines below.
      val v = CharArray(14)
      // The literals share a high byte, so their XOR is a small value that seeds the chain.
      v[2] = (0x7cdb xor 0x7c96).toChar()
      // Each slot is derived from one that is already set. Keeping this order matters, because an
      // unset slot would contribute the zero character.
      v[5] = (v[2].code xor 0x28).toChar()
      v[10] = (v[5].code xor 0x2).toChar()
      v[6] = (v[2].code xor 0xe).toChar()
      v[1] = (v[2].code xor 0x23).toChar()
      v[4] = (v[5].code xor 0x13).toChar()
      v[9] = (v[1].code xor 0xb).toChar()
      v[12] = (v[4].code xor 0x4).toChar()
      v[13] = (v[10].code xor 0x1e).toChar()
      v[0] = (v[4].code xor 0x19).toChar()
      v[3] = (v[10].code xor 0x8).toChar()
      v[8] = (v[10].code xor 0x13).toChar()
      v[11] = (v[1].code xor 0x1).toChar()
      v[7] = (v[6].code xor 0x22).toChar()
      return v
    }

    // Characters of the referenced function's JVM signature.
    private fun signatureChars(): CharArray {
      // This array of 101 slots is the longest here, but it is built on the same principle: one
      // literal seed, then one XOR per line.
      val v = CharArray(101)
      // The seed is placed in slot 86, not slot 0. Fill order follows dependencies, not position.
      v[86] = (0x7921 xor 0x7968).toChar()
      // Several later slots are derived from v[68], so it must be set before them.
      v[68] = (v[86].code xor 0x3d).toChar()
      v[73] = (v[68].code xor 0x5b).toChar()
      v[93] = (v[68].code xor 0x1d).toChar()
      v[70] = (v[93].code xor 0x1b).toChar()
      v[5] = (v[93].code xor 0xc).toChar()
      v[22] = (v[86].code xor 0x3b).toChar()
      v[81] = (v[22].code xor 0x13).toChar()
      v[15] = (v[86].code xor 0x5).toChar()
      v[96] = (v[86].code xor 0x26).toChar()
      v[57] = (v[22].code xor 0x3e).toChar()
      v[65] = (v[86].code xor 0x27).toChar()
      v[0] = (v[5].code xor 0xa).toChar()
      v[2] = (v[15].code xor 0x1).toChar()
      v[80] = (v[5].code xor 0x17).toChar()
      v[61] = (v[70].code xor 0x5d).toChar()
      // XOR with zero copies v[65], so slots 1 and 65 hold the same character.
      v[1] = (v[65].code xor 0x0).toChar()
      v[26] = (v[2].code xor 0x39).toChar()
      v[18] = (v[22].code xor 0x15).toChar()
      v[95] = (v[70].code xor 0x1b).toChar()
      v[84] = (v[18].code xor 0x2).toChar()
      v[6] = (v[73].code xor 0x6c).toChar()
      v[31] = (v[65].code xor 0x41).toChar()
      v[75] = (v[96].code xor 0xa).toChar()
      v[88] = (v[22].code xor 0x17).toChar()
      v[13] = (v[5].code xor 0x1c).toChar()
      v[44] = (v[15].code xor 0x5).toChar()
      v[77] = (v[44].code xor 0x3b).toChar()
      v[34] = (v[5].code xor 0xa).toChar()
      v[50] = (v[26].code xor 0x7).toChar()
      v[46] = (v[26].code xor 0x11).toChar()
      v[37] = (v[57].code xor 0x29).toChar()
      v[87] = (v[13].code xor 0xd).toChar()
      v[71] = (v[65].code xor 0xb).toChar()
      v[20] = (v[86].code xor 0x2b).toChar()
      v[29] = (v[22].code xor 0x17).toChar()
      v[39] = (v[18].code xor 0x6).toChar()
      v[9] = (v[26].code xor 0x11).toChar()
      v[14] = (v[31].code xor 0x7).toChar()
      v[66] = (v[26].code xor 0x1b).toChar()
      v[67] = (v[73].code xor 0x5a).toChar()
      v[11] = (v[2].code xor 0x22).toChar()
      v[58] = (v[61].code xor 0x40).toChar()
      v[74] = (v[31].code xor 0x5d).toChar()
      v[10] = (v[44].code xor 0x2e).toChar()
      v[69] = (v[50].code xor 0x10).toChar()
      v[97] = (v[74].code xor 0x1c).toChar()
      v[42] = (v[58].code xor 0xa).toChar()
      v[54] = (v[61].code xor 0x40).toChar()
      v[49] = (v[86].code xor 0x26).toChar()
      v[52] = (v[13].code xor 0xd).toChar()
      v[40] = (v[31].code xor 0x4d).toChar()
      v[53] = (v[20].code xor 0xb).toChar()
      v[62] = (v[14].code xor 0x4a).toChar()
      v[47] = (v[10].code xor 0xa).toChar()
      v[21] = (v[1].code xor 0x1b).toChar()
      v[72] = (v[22].code xor 0x5).toChar()
      v[60] = (v[84].code xor 0x2).toChar()
      v[19] = (v[0].code xor 0x40).toChar()
      // This is another zero-XOR copy, mirroring v[97] into v[55].
      v[55] = (v[97].code xor 0x0).toChar()
      v[63] = (v[53].code xor 0x1c).toChar()
      v[76] = (v[14].code xor 0x47).toChar()
      v[92] = (v[53].code xor 0x1a).toChar()
      v[78] = (v[15].code xor 0x28).toChar()
      v[28] = (v[60].code xor 0x15).toChar()
      v[51] = (v[87].code xor 0x1d).toChar()
      v[35] = (v[97].code xor 0x1c).toChar()
      v[4] = (v[54].code xor 0x19).toChar()
      v[30] = (v[80].code xor 0x5).toChar()
      v[24] = (v[75].code xor 0xa).toChar()
      v[100] = (v[63].code xor 0x23).toChar()
      v[85] = (v[6].code xor 0x6c).toChar()
      v[89] = (v[30].code xor 0x1a).toChar()
      v[32] = (v[26].code xor 0x6).toChar()
      // v[16] becomes a copy of v[24], which must therefore already be filled.
      v[16] = (v[24].code xor 0x0).toChar()
      v[82] = (v[95].code xor 0xb).toChar()
      v[48] = (v[1].code xor 0x3e).toChar()
      v[98] = (v[84].code xor 0x5e).toChar()
      v[27] = (v[68].code xor 0x17).toChar()
      v[12] = (v[81].code xor 0x13).toChar()
      v[83] = (v[49].code xor 0x3).toChar()
      v[91] = (v[30].code xor 0x18).toChar()
      v[94] = (v[88].code xor 0x11).toChar()
      v[7] = (v[78].code xor 0x5).toChar()
      v[43] = (v[37].code xor 0x4a).toChar()
      v[56] = (v[73].code xor 0x14).toChar()
      v[90] = (v[10].code xor 0x37).toChar()
      v[45] = (v[89].code xor 0x19).toChar()
      // v[17] duplicates v[28] by XOR with zero.
      v[17] = (v[28].code xor 0x0).toChar()
      v[25] = (v[72].code xor 0x2).toChar()
      v[38] = (v[49].code xor 0x1d).toChar()
      v[33] = (v[70].code xor 0x17).toChar()
      v[8] = (v[10].code xor 0x13).toChar()
      v[99] = (v[70].code xor 0x5b).toChar()
      v[59] = (v[81].code xor 0x13).toChar()
      v[79] = (v[18].code xor 0x2).toChar()
      v[41] = (v[85].code xor 0x43).toChar()
      v[23] = (v[30].code xor 0x19).toChar()
      v[3] = (v[95].code xor 0x6).toChar()
      v[36] = (v[74].code xor 0x16).toChar()
      // This is the final assignment. Only after it is the array ready to be returned and turned
      // into the interned signature.
      v[64] = (v[65].code xor 0x1c).toChar()
      return v
    }
  }
}

/*
 * Two banner-item callables over a DashboardViewModel: a plain one that records the item through
 * trackBannerItem, and a function-reference object whose invoke sends the item to onBannerClick on
 * its receiver. The reference object builds its name and signature strings in its companion object
 * and passes them, with owner class and arity, to FunctionReferenceImpl. The two classes share no
 * state.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.data.mch.model.BannerItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BannerClickReference (
    private val viewModel: DashboardViewModel
) : Function1<BannerItem, Unit> {

    /**
     * Calls trackBannerItem only; onBannerClick is reached through BannerClickFunctionReference
     * instead.
     */
    override fun invoke(item: BannerItem) {
        viewModel.trackBannerItem(item)
    }
}

/**
 * FunctionReferenceImpl stores the receiver for invoke to read back; arity 1 matches the single
 * BannerItem parameter, and both strings are rebuilt on every construction.
 */
internal class BannerClickFunctionReference(receiver: Any?) : FunctionReferenceImpl(
  1,
  receiver,
  DashboardViewModel::class.java,
  decode_method(),
  decode_signature(),
  0
), (BannerItem) -> Any? {
  /**
   * The receiver must be a DashboardViewModel, and any other value, null included, makes the cast
   * throw; the Unit result satisfies the Any? return of the function type.
   */
  override fun invoke(p1: BannerItem) {
    (receiver as DashboardViewModel).onBannerClick(p1)
  }

  companion object {
    // Name of the referenced view model method
    private fun decode_method(): String {
      // The 13-char buffer is seeded at slot 2, and each later line XORs an already filled slot
      // with a small constant, so every slot is set once; reordering the lines would read a
      // still-zero char and yield a different name.
      val cs = CharArray(13)
      // Both literals exceed Int range and so are Long, which is why toInt comes before toChar.
      cs[2] = (0xffff92e7 xor 0xffff92a5).toInt().toChar()
      cs[12] = (cs[2].code xor 0x29).toChar()
      cs[10] = (cs[2].code xor 0x2b).toChar()
      cs[8] = (cs[2].code xor 1).toChar()
      cs[5] = (cs[12].code xor 5).toChar()
      cs[1] = (cs[10].code xor 7).toChar()
      cs[4] = (cs[1].code xor 0).toChar()
      cs[11] = (cs[2].code xor 0x21).toChar()
      cs[7] = (cs[4].code xor 0x1c).toChar()
      cs[6] = (cs[1].code xor 0xb).toChar()
      cs[0] = (cs[7].code xor 0x1d).toChar()
      cs[3] = (cs[2].code xor 0x23).toChar()
      cs[9] = (cs[5].code xor 2).toChar()
      // intern returns the pooled instance, so repeated constructions share one String for the
      // name.
      return String(cs).intern()
    }

    // JVM signature of the referenced view model method
    private fun decode_signature(): String {
      val cs = CharArray(60)
      // Same scheme over 60 slots, seeded at slot 4 from two Int literals; every later line reads
      // a slot set on an earlier line, so the assignment order must be kept, and the result is
      // interned like the name.
      cs[4] = (0x2a5a xor 0x2a34).toChar()
      cs[31] = (cs[4].code xor 0x41).toChar()
      cs[47] = (cs[4].code xor 0x2c).toChar()
      cs[18] = (cs[4].code xor 0x41).toChar()
      cs[58] = (cs[47].code xor 0x6b).toChar()
      cs[29] = (cs[47].code xor 0x21).toChar()
      cs[52] = (cs[58].code xor 0x5b).toChar()
      cs[2] = (cs[52].code xor 0x30).toChar()
      cs[24] = (cs[4].code xor 0x1a).toChar()
      cs[50] = (cs[52].code xor 0x1c).toChar()
      cs[44] = (cs[58].code xor 0x4c).toChar()
      cs[7] = (cs[18].code xor 0x5d).toChar()
      cs[30] = (cs[24].code xor 0xe).toChar()
      cs[9] = (cs[4].code xor 2).toChar()
      cs[15] = (cs[58].code xor 0x4a).toChar()
      cs[38] = (cs[58].code xor 0x4a).toChar()
      cs[43] = (cs[7].code xor 0x16).toChar()
      cs[57] = (cs[52].code xor 0x49).toChar()
      cs[11] = (cs[31].code xor 0x4c).toChar()
      cs[21] = (cs[9].code xor 2).toChar()
      cs[5] = (cs[30].code xor 0x14).toChar()
      cs[17] = (cs[31].code xor 0x42).toChar()
      cs[22] = (cs[11].code xor 0x17).toChar()
      cs[42] = (cs[2].code xor 0x2d).toChar()
      cs[48] = (cs[42].code xor 0xe).toChar()
      cs[8] = (cs[4].code xor 0x2d).toChar()
      cs[28] = (cs[38].code xor 1).toChar()
      cs[41] = (cs[43].code xor 9).toChar()
      cs[0] = (cs[22].code xor 0x1b).toChar()
      cs[19] = (cs[21].code xor 0x14).toChar()
      cs[10] = (cs[18].code xor 0x46).toChar()
      cs[26] = (cs[50].code xor 0x41).toChar()
      cs[20] = (cs[28].code xor 7).toChar()
      cs[23] = (cs[10].code xor 0).toChar()
      cs[37] = (cs[58].code xor 0x44).toChar()
      cs[45] = (cs[47].code xor 0x2e).toChar()
      cs[34] = (cs[47].code xor 0x36).toChar()
      cs[12] = (cs[5].code xor 5).toChar()
      cs[55] = (cs[41].code xor 8).toChar()
      cs[49] = (cs[55].code xor 0xb).toChar()
      cs[59] = (cs[45].code xor 0x3a).toChar()
      cs[14] = (cs[21].code xor 0x22).toChar()
      cs[32] = (cs[18].code xor 0x4b).toChar()
      cs[25] = (cs[31].code xor 0x56).toChar()
      cs[6] = (cs[22].code xor 0x11).toChar()
      cs[54] = (cs[48].code xor 0x15).toChar()
      cs[36] = (cs[5].code xor 0x41).toChar()
      cs[39] = (cs[21].code xor 6).toChar()
      cs[51] = (cs[50].code xor 0xb).toChar()
      cs[16] = (cs[26].code xor 0x40).toChar()
      cs[56] = (cs[12].code xor 6).toChar()
      cs[27] = (cs[0].code xor 0x1d).toChar()
      cs[35] = (cs[45].code xor 0xd).toChar()
      cs[1] = (cs[37].code xor 3).toChar()
      cs[13] = (cs[57].code xor 0x13).toChar()
      cs[40] = (cs[42].code xor 0x40).toChar()
      cs[46] = (cs[21].code xor 0x41).toChar()
      cs[53] = (cs[1].code xor 0x27).toChar()
      cs[33] = (cs[15].code xor 2).toChar()
      cs[3] = (cs[37].code xor 0xc).toChar()
      return String(cs).intern()
    }
  }
}

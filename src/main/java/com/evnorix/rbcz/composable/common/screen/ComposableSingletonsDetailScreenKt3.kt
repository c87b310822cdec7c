/*
 * Supplies a shared composable lambda that, when the Compose runtime invokes it with a Composer
 * and change flags, either skips its group or composes showAvatarHeaderSectionContentPreview. The
 * INSTANCE field holds one ready-made object, and invoke is its only method. When runtime tracing
 * is active, invoke builds a label string and opens a trace event with a fixed key before the
 * preview call. It closes that event afterwards, so the start and end calls bracket the composed
 * content.
 */
package com.evnorix.rbcz.composable.common.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * The Lambda arity of 2 matches Function2's two parameters: the nullable Composer and the Int
 * change bit mask. Invoking it yields Unit because it only emits composition.
 */
internal class ComposableSingletonsDetailScreenKt3 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  public override fun invoke(p0: Composer?, p1: Int) {
    // Masking p1 with 11 keeps bits 0, 1 and 3. The body runs unless that result is exactly 2 and
    // the composer reports it may skip. For example, p1 = 2 masks to 2 and defers to skipping,
    // while p1 = 3 masks to 3 and always composes. When the masked value is 2, p0!! throws
    // NullPointerException for a null composer, so p0 must be non-null in that case.
    if ((p1 and 11 != 2 || !p0!!.skipping)) {
      if (isTraceInProgress()) {
        // Builds the trace event label
        val arr = CharArray(120)
        // The seed character comes from XOR of two long constants, truncated to Int and then to
        // Char; every later character descends from it through the chain.
        arr[42] = (0xfffff729L xor 0xfffff76aL).toInt().toChar()
        arr[113] = (arr[42].code xor 40).toChar()
        arr[74] = (arr[42].code xor 45).toChar()
        arr[52] = (arr[74].code xor 61).toChar()
        arr[108] = (arr[42].code xor 49).toChar()
        arr[8] = (arr[74].code xor 7).toChar()
        arr[98] = (arr[8].code xor 73).toChar()
        arr[37] = (arr[108].code xor 0).toChar()
        arr[41] = (arr[113].code xor 69).toChar()
        arr[40] = (arr[41].code xor 64).toChar()
        arr[35] = (arr[113].code xor 24).toChar()
        arr[119] = (arr[74].code xor 71).toChar()
        arr[53] = (arr[42].code xor 42).toChar()
        arr[89] = (arr[119].code xor 71).toChar()
        arr[9] = (arr[74].code xor 26).toChar()
        arr[92] = (arr[52].code xor 42).toChar()
        arr[80] = (arr[41].code xor 67).toChar()
        arr[111] = (arr[9].code xor 26).toChar()
        arr[96] = (arr[98].code xor 83).toChar()
        arr[87] = (arr[96].code xor 79).toChar()
        arr[109] = (arr[108].code xor 23).toChar()
        arr[45] = (arr[108].code xor 2).toChar()
        arr[10] = (arr[98].code xor 89).toChar()
        arr[90] = (arr[96].code xor 28).toChar()
        arr[31] = (arr[108].code xor 31).toChar()
        arr[27] = (arr[90].code xor 65).toChar()
        arr[0] = (arr[35].code xor 16).toChar()
        arr[44] = (arr[8].code xor 4).toChar()
        arr[17] = (arr[52].code xor 48).toChar()
        arr[47] = (arr[52].code xor 32).toChar()
        arr[46] = (arr[108].code xor 29).toChar()
        arr[102] = (arr[108].code xor 6).toChar()
        arr[97] = (arr[44].code xor 83).toChar()
        arr[83] = (arr[17].code xor 2).toChar()
        arr[95] = (arr[46].code xor 26).toChar()
        arr[64] = (arr[89].code xor 11).toChar()
        arr[30] = (arr[44].code xor 0).toChar()
        arr[93] = (arr[31].code xor 0).toChar()
        arr[117] = (arr[17].code xor 91).toChar()
        arr[101] = (arr[108].code xor 23).toChar()
        arr[71] = (arr[53].code xor 27).toChar()
        arr[11] = (arr[111].code xor 64).toChar()
        arr[104] = (arr[92].code xor 16).toChar()
        arr[25] = (arr[98].code xor 76).toChar()
        arr[51] = (arr[42].code xor 38).toChar()
        arr[57] = (arr[102].code xor 17).toChar()
        arr[4] = (arr[102].code xor 14).toChar()
        arr[56] = (arr[10].code xor 21).toChar()
        arr[12] = (arr[97].code xor 76).toChar()
        arr[75] = (arr[98].code xor 107).toChar()
        arr[38] = (arr[45].code xor 21).toChar()
        arr[60] = (arr[97].code xor 80).toChar()
        arr[85] = (arr[17].code xor 80).toChar()
        arr[43] = (arr[42].code xor 44).toChar()
        arr[106] = (arr[52].code xor 0).toChar()
        arr[19] = (arr[11].code xor 67).toChar()
        arr[73] = (arr[95].code xor 16).toChar()
        arr[16] = (arr[108].code xor 92).toChar()
        arr[84] = (arr[52].code xor 126).toChar()
        arr[55] = (arr[87].code xor 91).toChar()
        arr[24] = (arr[16].code xor 76).toChar()
        arr[70] = (arr[53].code xor 10).toChar()
        arr[118] = (arr[108].code xor 75).toChar()
        arr[67] = (arr[40].code xor 7).toChar()
        arr[7] = (arr[52].code xor 39).toChar()
        arr[5] = (arr[38].code xor 0).toChar()
        arr[88] = (arr[38].code xor 4).toChar()
        arr[21] = (arr[119].code xor 70).toChar()
        arr[79] = (arr[16].code xor 79).toChar()
        arr[63] = (arr[57].code xor 33).toChar()
        arr[2] = (arr[111].code xor 3).toChar()
        arr[34] = (arr[75].code xor 101).toChar()
        arr[18] = (arr[95].code xor 26).toChar()
        arr[3] = (arr[63].code xor 106).toChar()
        arr[6] = (arr[56].code xor 2).toChar()
        arr[116] = (arr[30].code xor 95).toChar()
        arr[81] = (arr[84].code xor 79).toChar()
        arr[110] = (arr[104].code xor 12).toChar()
        arr[50] = (arr[17].code xor 15).toChar()
        arr[69] = (arr[50].code xor 63).toChar()
        arr[15] = (arr[95].code xor 15).toChar()
        arr[13] = (arr[85].code xor 81).toChar()
        arr[49] = (arr[13].code xor 0).toChar()
        arr[114] = (arr[13].code xor 22).toChar()
        arr[68] = (arr[114].code xor 24).toChar()
        arr[107] = (arr[55].code xor 4).toChar()
        arr[39] = (arr[80].code xor 8).toChar()
        arr[54] = (arr[71].code xor 28).toChar()
        arr[103] = (arr[38].code xor 4).toChar()
        arr[61] = (arr[2].code xor 30).toChar()
        arr[22] = (arr[106].code xor 32).toChar()
        arr[72] = (arr[42].code xor 38).toChar()
        arr[99] = (arr[54].code xor 70).toChar()
        arr[33] = (arr[81].code xor 12).toChar()
        arr[58] = (arr[87].code xor 72).toChar()
        arr[105] = (arr[98].code xor 76).toChar()
        arr[100] = (arr[39].code xor 33).toChar()
        arr[66] = (arr[49].code xor 3).toChar()
        arr[65] = (arr[43].code xor 27).toChar()
        arr[26] = (arr[40].code xor 11).toChar()
        arr[77] = (arr[43].code xor 65).toChar()
        arr[62] = (arr[80].code xor 73).toChar()
        arr[14] = (arr[73].code xor 6).toChar()
        arr[1] = (arr[0].code xor 12).toChar()
        arr[32] = (arr[19].code xor 2).toChar()
        arr[59] = (arr[103].code xor 14).toChar()
        arr[112] = (arr[39].code xor 75).toChar()
        arr[94] = (arr[12].code xor 29).toChar()
        arr[91] = (arr[32].code xor 1).toChar()
        arr[86] = (arr[9].code xor 90).toChar()
        arr[23] = (arr[7].code xor 21).toChar()
        arr[78] = (arr[14].code xor 15).toChar()
        arr[82] = (arr[22].code xor 23).toChar()
        arr[48] = (arr[38].code xor 4).toChar()
        arr[28] = (arr[74].code xor 13).toChar()
        arr[36] = (arr[33].code xor 13).toChar()
        arr[29] = (arr[86].code xor 65).toChar()
        arr[20] = (arr[103].code xor 17).toChar()
        arr[115] = (arr[114].code xor 78).toChar()
        arr[76] = (arr[18].code xor 27).toChar()
        // Interning returns the pooled canonical String, so repeated compositions share one label
        // instance. The key -380368735 identifies this group in the trace, p1 passes the incoming
        // change flags through, and -1 fills the second flags slot.
        traceEventStart(-380368735, p1, -1, String(arr).intern())
      }

      // Passes 0 as the change flags rather than forwarding p1, so the preview is told nothing
      // about which of its inputs changed.
      showAvatarHeaderSectionContentPreview(p0, 0)
      // Tracing state is checked again instead of reusing the first result, so an end event is
      // emitted only if tracing is active after the content composes.
      if (isTraceInProgress()) {
        traceEventEnd()
      }

    } else {
      // Taken only when the masked flags equal 2 and the composer allows skipping. The !! check
      // already ran on this path, so p0 is non-null here. No trace event is opened or closed in
      // this branch.
      p0.skipToGroupEnd()
    }
  }

  companion object {
    @JvmField
    val INSTANCE: ComposableSingletonsDetailScreenKt3 = ComposableSingletonsDetailScreenKt3()
  }
}

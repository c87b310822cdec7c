/*
 * Provides one shared composable lambda that draws RbScaffold with the default slot and body and a
 * label built at runtime. On each call it checks the change flags and either skips the group or
 * optionally opens a trace section, rebuilds the trace name and the label from XOR chains seeded
 * by runtime arithmetic, and passes both contents, taken from
 * ComposableSingletonsRbScaffoldKt.INSTANCE, to RbScaffold. Unlike the 0.7 variant, it leaves
 * fraction null and passes false as the sixth argument.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * A single stateless instance acts as a two-parameter function of composer and change flags; the
 * arity given to Lambda is 2 to match Function2.
 */
internal object ComposableSingletonsRbScaffoldKt2 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   override fun invoke(composer: Composer?, changed: Int) {
      // The body runs unless the bits masked with 0xb equal 2 and the composer is skipping. For
      // example, changed = 6 gives 6 and 0xb = 2, so a skipping composer skips; changed = 0 gives
      // 0, so the body runs.
      if ((changed and 0xb) != 2 || !composer!!.skipping) {
         if (isTraceInProgress()) {
            // The seed is computed at runtime from constants, and the name is built only while
            // tracing is active.
            traceEventStart(-1493255833, changed, -1, String(unmaskTraceName(486402841 - 23118082 - 58)).intern());
         }

         // Rebuilt and interned on every run, so equal labels share the pooled String instance.
         val label: String = String(unmaskLabel((0xca83f35 xor 0x5069f68f) - 80)).intern();
         val singletons = ComposableSingletonsRbScaffoldKt.INSTANCE;
         // The default slot and body both come from the same shared singletons object that the 0.7
         // variant uses.
         val slot = singletons.getDefaultScaffoldSlot();
         // The sixteenth argument (fraction) is null here, so the second integer is 12582918,
         // which is 0x30000 below the 0.7 variant, and the last is 268303327, which has bit 15
         // (0x8000) set where the other has it clear. The sixth argument, false here and true
         // there, leaves the first integer at 196608 in both calls. These integers must be kept in
         // step with any change to the argument list.
         RbScaffoldKt.RbScaffold(
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            false,
            null,
            null,
            label,
            null,
            false,
            null,
            null,
            null,
            null,
            slot,
            false,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            singletons.getDefaultScaffoldBody(),
            composer,
            196608,
            12582918,
            100663296,
            268303327
         );
         // Ends the trace section under the same check that started it.
         if (isTraceInProgress()) {
            traceEventEnd();
         }
      } else {
         // Runs only when the masked bits equal 2 and the composer is skipping, so the earlier
         // output of this group is kept. composer has already passed composer!! in the condition.
         composer.skipToGroupEnd();
      }
   }

   // Rebuilds the masked trace name from the given seed.
   private fun unmaskTraceName(id: Int): CharArray {
      // A 121-character name, filled position by position in a fixed order.
      val chars = CharArray(121);
      // This mask has no high bits set, and toChar keeps only the low 16 bits of the XOR anyway.
      chars[73] = (0x29bb xor id).toChar();
      chars[57] = (chars[73].code xor 0xf).toChar();
      chars[60] = (chars[73].code xor 0xa).toChar();
      chars[77] = (chars[73].code xor 0x2d).toChar();
      chars[32] = (chars[57].code xor 6).toChar();
      chars[23] = (chars[60].code xor 0xd).toChar();
      chars[85] = (chars[77].code xor 0x2a).toChar();
      // XOR with 0 makes position 21 a copy of position 32.
      chars[21] = (chars[32].code xor 0).toChar();
      chars[2] = (chars[57].code xor 4).toChar();
      chars[101] = (chars[2].code xor 0x4d).toChar();
      chars[27] = (chars[57].code xor 0x47).toChar();
      chars[72] = (chars[60].code xor 0xa).toChar();
      chars[92] = (chars[72].code xor 8).toChar();
      chars[96] = (chars[72].code xor 0xb).toChar();
      chars[40] = (chars[72].code xor 8).toChar();
      chars[18] = (chars[73].code xor 9).toChar();
      chars[89] = (chars[101].code xor 0xe).toChar();
      chars[48] = (chars[2].code xor 0).toChar();
      chars[84] = (chars[18].code xor 0xb).toChar();
      chars[71] = (chars[48].code xor 0xc).toChar();
      chars[49] = (chars[73].code xor 0x16).toChar();
      chars[19] = (chars[60].code xor 1).toChar();
      chars[9] = (chars[60].code xor 0x18).toChar();
      chars[66] = (chars[49].code xor 0x54).toChar();
      chars[67] = (chars[27].code xor 0x7c).toChar();
      chars[61] = (chars[96].code xor 8).toChar();
      chars[68] = (chars[57].code xor 0xb).toChar();
      chars[63] = (chars[27].code xor 0x41).toChar();
      chars[97] = (chars[92].code xor 1).toChar();
      chars[69] = (chars[85].code xor 0x32).toChar();
      chars[11] = (chars[2].code xor 0x43).toChar();
      chars[76] = (chars[2].code xor 9).toChar();
      chars[3] = (chars[77].code xor 0x65).toChar();
      chars[34] = (chars[76].code xor 0x4a).toChar();
      chars[17] = (chars[89].code xor 0x4d).toChar();
      chars[108] = (chars[63].code xor 9).toChar();
      chars[4] = (chars[32].code xor 0x15).toChar();
      chars[74] = (chars[61].code xor 0xa).toChar();
      chars[52] = (chars[77].code xor 0x2a).toChar();
      chars[51] = (chars[23].code xor 0x12).toChar();
      chars[37] = (chars[11].code xor 0x43).toChar();
      chars[35] = (chars[68].code xor 1).toChar();
      chars[50] = (chars[35].code xor 0xc).toChar();
      chars[10] = (chars[48].code xor 0x14).toChar();
      chars[112] = (chars[73].code xor 2).toChar();
      chars[6] = (chars[18].code xor 1).toChar();
      chars[31] = (chars[72].code xor 0xb).toChar();
      chars[107] = (chars[68].code xor 3).toChar();
      chars[54] = (chars[76].code xor 8).toChar();
      chars[79] = (chars[50].code xor 0x41).toChar();
      chars[117] = (chars[61].code xor 0x50).toChar();
      chars[22] = (chars[79].code xor 0x5d).toChar();
      chars[29] = (chars[31].code xor 2).toChar();
      chars[12] = (chars[52].code xor 0x13).toChar();
      chars[42] = (chars[84].code xor 0xa).toChar();
      chars[106] = (chars[49].code xor 0x13).toChar();
      chars[105] = (chars[18].code xor 0x3c).toChar();
      chars[87] = (chars[31].code xor 0x5c).toChar();
      chars[109] = (chars[54].code xor 0xa).toChar();
      chars[7] = (chars[73].code xor 0x12).toChar();
      chars[62] = (chars[97].code xor 0x1b).toChar();
      chars[113] = (chars[52].code xor 0x4f).toChar();
      chars[91] = (chars[69].code xor 0x32).toChar();
      chars[114] = (chars[23].code xor 0xa).toChar();
      chars[44] = (chars[66].code xor 0x57).toChar();
      chars[30] = (chars[37].code xor 0).toChar();
      chars[39] = (chars[97].code xor 0).toChar();
      chars[33] = (chars[68].code xor 0xc).toChar();
      chars[28] = (chars[61].code xor 6).toChar();
      chars[70] = (chars[62].code xor 0x17).toChar();
      chars[115] = (chars[108].code xor 0x12).toChar();
      chars[102] = (chars[97].code xor 0x47).toChar();
      chars[80] = (chars[35].code xor 0xf).toChar();
      chars[38] = (chars[57].code xor 0x19).toChar();
      chars[58] = (chars[102].code xor 0x46).toChar();
      chars[5] = (chars[69].code xor 0x36).toChar();
      chars[104] = (chars[34].code xor 0x4c).toChar();
      chars[100] = (chars[101].code xor 0x1e).toChar();
      chars[16] = (chars[22].code xor 0x5d).toChar();
      chars[20] = (chars[31].code xor 0x1d).toChar();
      chars[116] = (chars[16].code xor 0x14).toChar();
      chars[94] = (chars[28].code xor 0xd).toChar();
      chars[59] = (chars[92].code xor 9).toChar();
      chars[24] = (chars[6].code xor 0xc).toChar();
      chars[65] = (chars[71].code xor 0x12).toChar();
      chars[111] = (chars[114].code xor 7).toChar();
      chars[95] = (chars[51].code xor 0xa).toChar();
      chars[93] = (chars[44].code xor 0x1c).toChar();
      chars[88] = (chars[67].code xor 0x62).toChar();
      chars[15] = (chars[96].code xor 0x17).toChar();
      chars[99] = (chars[52].code xor 0x12).toChar();
      chars[103] = (chars[24].code xor 0x30).toChar();
      chars[46] = (chars[102].code xor 0x6b).toChar();
      chars[41] = (chars[5].code xor 0).toChar();
      chars[43] = (chars[44].code xor 7).toChar();
      chars[47] = (chars[44].code xor 0x1c).toChar();
      chars[45] = (chars[79].code xor 0).toChar();
      chars[98] = (chars[34].code xor 0x5b).toChar();
      chars[78] = (chars[54].code xor 0x18).toChar();
      chars[55] = (chars[87].code xor 0x54).toChar();
      chars[1] = (chars[117].code xor 0x5a).toChar();
      chars[119] = (chars[101].code xor 0x11).toChar();
      chars[110] = (chars[61].code xor 0xa).toChar();
      chars[25] = (chars[76].code xor 8).toChar();
      chars[13] = (chars[41].code xor 7).toChar();
      chars[90] = (chars[4].code xor 0x46).toChar();
      chars[64] = (chars[24].code xor 0xc).toChar();
      chars[53] = (chars[49].code xor 0x12).toChar();
      chars[8] = (chars[67].code xor 0x3b).toChar();
      chars[36] = (chars[51].code xor 0x1c).toChar();
      chars[26] = (chars[5].code xor 0).toChar();
      chars[82] = (chars[18].code xor 2).toChar();
      chars[120] = (chars[26].code xor 0x4c).toChar();
      chars[86] = (chars[33].code xor 0x43).toChar();
      chars[0] = (chars[41].code xor 6).toChar();
      chars[83] = (chars[34].code xor 0x4c).toChar();
      chars[14] = (chars[18].code xor 0xc).toChar();
      chars[75] = (chars[0].code xor 0xf).toChar();
      chars[56] = (chars[33].code xor 0x3d).toChar();
      chars[118] = (chars[85].code xor 0x53).toChar();
      chars[81] = (chars[35].code xor 2).toChar();
      // Returned as a raw array, which the caller wraps in a String and interns.
      return chars;
   }

   // Rebuilds the masked scaffold label from the given seed.
   private fun unmaskLabel(id: Int): CharArray {
      // A 13-character label, chained from its own seed.
      val chars = CharArray(13);
      // The XOR result is cut to its low 16 bits to give the first character.
      chars[6] = (0xffffc91d.toInt() xor id).toChar();
      chars[4] = (chars[6].code xor 0x1e).toChar();
      // XOR with 0 copies position 4 into position 9.
      chars[9] = (chars[4].code xor 0).toChar();
      chars[0] = (chars[9].code xor 0x39).toChar();
      chars[7] = (chars[9].code xor 0x49).toChar();
      chars[5] = (chars[7].code xor 0x45).toChar();
      chars[3] = (chars[4].code xor 0x1f).toChar();
      chars[11] = (chars[7].code xor 0x4c).toChar();
      chars[12] = (chars[9].code xor 0xc).toChar();
      chars[2] = (chars[0].code xor 0x35).toChar();
      chars[10] = (chars[12].code xor 0x11).toChar();
      chars[1] = (chars[3].code xor 4).toChar();
      chars[8] = (chars[5].code xor 0x11).toChar();
      // The array is returned whole, so its length sets the label's length.
      return chars;
   }
}

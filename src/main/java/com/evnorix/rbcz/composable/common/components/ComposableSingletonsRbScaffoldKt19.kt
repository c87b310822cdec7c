/*
 * Provides one shared composable lambda that draws RbScaffold with a label built at runtime and a
 * fraction of 0.7F. Compose calls invoke with a Composer and change flags. When the change bits
 * allow skipping and the composer is skipping, the whole group is skipped. Otherwise invoke may
 * open a trace section, rebuilds the trace name and the label from numeric seeds through chains of
 * XOR, takes the slot and body content from ComposableSingletonsRbScaffoldKt.INSTANCE and hands
 * them to RbScaffold. The trace start and end calls sit under the same check on either side of
 * that call.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * A single stateless instance serves as a function of composer and change flags; the arity 2 given
 * to Lambda matches the two parameters of Function2.
 */
internal object ComposableSingletonsRbScaffoldKt19 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   override fun invoke(composer: Composer?, changed: Int) {
      // The body runs unless the change bits masked with 0xb equal 2 and the composer reports
      // skipping. For example, changed = 2 gives 2 and 0xb = 2, so a skipping composer skips the
      // body; changed = 1 gives 1, so the body runs even while skipping. The composer!! check runs
      // only when the first test is false.
      if ((changed and 0xb) != 2 || !composer!!.skipping) {
         if (isTraceInProgress()) {
            // The name is built only while a trace is being recorded, so tracing adds no string
            // work otherwise; -1 is passed as the second set of flags.
            traceEventStart(-1789643370, changed, -1, String(unmaskTraceName((0xb827e57 xor 0xef99a4) - 95)).intern());
         }

         // The label is rebuilt every time the body runs and is not cached. intern() returns the
         // pooled instance, so equal labels from different recompositions share one String object.
         val label: String = String(unmaskLabel((0x7530aec5 xor 0x63c847c6) + 69)).intern();
         // Passed as the sixteenth argument of RbScaffold. This value and the true sixth argument
         // are the only places where this call differs from the one in
         // ComposableSingletonsRbScaffoldKt2.
         val fraction: Float = 0.7F;
         val singletons = ComposableSingletonsRbScaffoldKt.INSTANCE;
         val slot = singletons.getScaffoldSlot();
         // The four trailing integers go with the argument list. Compared with the call that
         // leaves fraction null, the second integer here is higher by 196608 (0x30000) and the
         // last is lower by 32768 (0x8000), the bit at position 15, which is the index of the
         // sixteenth argument. If an argument is added, moved or switched between null and a
         // value, these numbers have to be changed to match.
         RbScaffoldKt.RbScaffold(
            false,
            null,
            null,
            null,
            false,
            true,
            null,
            false,
            null,
            null,
            label,
            null,
            false,
            null,
            null,
            fraction,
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
            singletons.getScaffoldBody(),
            composer,
            196608,
            12779526,
            100663296,
            268270559
         );
         // Closes the section opened above under the same check, so that a traced start gets its
         // matching end.
         if (isTraceInProgress()) {
            traceEventEnd();
         }
      } else {
         // Reached only when the masked bits equal 2 and the composer is skipping, so the output
         // this group produced before is kept. composer needs no !! here because the condition has
         // already evaluated composer!!.
         composer.skipToGroupEnd();
      }
   }

   // Rebuilds the masked trace name from the given seed.
   private fun unmaskTraceName(id: Int): CharArray {
      // The array length sets the name's length at 120 characters. Positions are filled in a
      // fixed, scattered order.
      val chars = CharArray(120);
      chars[32] = (0xffffe7fb.toInt() xor id).toChar();
      chars[0] = (chars[32].code xor 0xc).toChar();
      chars[83] = (chars[32].code xor 0xd).toChar();
      chars[116] = (chars[83].code xor 0x56).toChar();
      chars[4] = (chars[116].code xor 0x4e).toChar();
      chars[36] = (chars[0].code xor 0xc).toChar();
      // XOR with 0 copies a character, so positions 92 and 36 end up holding the same character.
      chars[92] = (chars[36].code xor 0).toChar();
      chars[107] = (chars[83].code xor 4).toChar();
      chars[35] = (chars[0].code xor 0).toChar();
      chars[38] = (chars[4].code xor 0xa).toChar();
      chars[67] = (chars[32].code xor 0x3d).toChar();
      chars[71] = (chars[107].code xor 7).toChar();
      chars[88] = (chars[38].code xor 0x5e).toChar();
      chars[109] = (chars[36].code xor 0).toChar();
      chars[119] = (chars[83].code xor 0x4b).toChar();
      chars[63] = (chars[107].code xor 9).toChar();
      chars[12] = (chars[35].code xor 0x11).toChar();
      chars[52] = (chars[63].code xor 0xe).toChar();
      chars[51] = (chars[35].code xor 0x10).toChar();
      chars[61] = (chars[4].code xor 0x1f).toChar();
      chars[28] = (chars[61].code xor 6).toChar();
      chars[94] = (chars[116].code xor 0x4d).toChar();
      chars[34] = (chars[119].code xor 7).toChar();
      chars[89] = (chars[109].code xor 0x53).toChar();
      chars[19] = (chars[116].code xor 0x59).toChar();
      chars[64] = (chars[107].code xor 8).toChar();
      chars[90] = (chars[52].code xor 0).toChar();
      chars[80] = (chars[35].code xor 0xf).toChar();
      chars[115] = (chars[71].code xor 0x5b).toChar();
      chars[82] = (chars[36].code xor 2).toChar();
      chars[66] = (chars[34].code xor 0xa).toChar();
      chars[20] = (chars[66].code xor 0x54).toChar();
      chars[54] = (chars[89].code xor 0x50).toChar();
      chars[27] = (chars[64].code xor 0x40).toChar();
      chars[85] = (chars[92].code xor 0xe).toChar();
      chars[77] = (chars[85].code xor 0x2a).toChar();
      chars[39] = (chars[54].code xor 3).toChar();
      chars[74] = (chars[85].code xor 0xe).toChar();
      chars[7] = (chars[74].code xor 0x1b).toChar();
      chars[86] = (chars[116].code xor 0x19).toChar();
      chars[1] = (chars[54].code xor 3).toChar();
      chars[15] = (chars[51].code xor 9).toChar();
      chars[104] = (chars[115].code xor 0x69).toChar();
      chars[31] = (chars[85].code xor 0xc).toChar();
      chars[11] = (chars[52].code xor 0x4f).toChar();
      chars[91] = (chars[54].code xor 2).toChar();
      chars[9] = (chars[0].code xor 0x17).toChar();
      chars[95] = (chars[94].code xor 0x14).toChar();
      chars[55] = (chars[7].code xor 0x11).toChar();
      chars[108] = (chars[83].code xor 4).toChar();
      chars[16] = (chars[107].code xor 0x48).toChar();
      chars[110] = (chars[92].code xor 3).toChar();
      chars[53] = (chars[77].code xor 0x29).toChar();
      chars[37] = (chars[4].code xor 0x17).toChar();
      chars[79] = (chars[86].code xor 3).toChar();
      chars[60] = (chars[108].code xor 0xa).toChar();
      chars[5] = (chars[55].code xor 0).toChar();
      chars[24] = (chars[110].code xor 0xe).toChar();
      chars[57] = (chars[54].code xor 5).toChar();
      chars[118] = (chars[39].code xor 0x5d).toChar();
      chars[6] = (chars[39].code xor 1).toChar();
      chars[62] = (chars[92].code xor 0x1b).toChar();
      chars[49] = (chars[12].code xor 2).toChar();
      chars[40] = (chars[39].code xor 1).toChar();
      chars[45] = (chars[52].code xor 0x4f).toChar();
      chars[70] = (chars[63].code xor 0xc).toChar();
      chars[117] = (chars[16].code xor 0x16).toChar();
      chars[18] = (chars[1].code xor 0).toChar();
      chars[26] = (chars[109].code xor 0xa).toChar();
      chars[50] = (chars[31].code xor 2).toChar();
      chars[99] = (chars[36].code xor 0x51).toChar();
      chars[101] = (chars[16].code xor 6).toChar();
      chars[13] = (chars[109].code xor 0xd).toChar();
      chars[47] = (chars[16].code xor 0x41).toChar();
      chars[72] = (chars[49].code xor 0x16).toChar();
      chars[103] = (chars[70].code xor 1).toChar();
      chars[114] = (chars[118].code xor 0x46).toChar();
      chars[58] = (chars[5].code xor 0xb).toChar();
      chars[21] = (chars[49].code xor 0x1f).toChar();
      chars[41] = (chars[13].code xor 7).toChar();
      chars[75] = (chars[66].code xor 0x48).toChar();
      chars[42] = (chars[94].code xor 0x17).toChar();
      chars[69] = (chars[101].code xor 0x7b).toChar();
      chars[78] = (chars[26].code xor 0x11).toChar();
      chars[76] = (chars[63].code xor 0xb).toChar();
      chars[97] = (chars[24].code xor 0x17).toChar();
      chars[87] = (chars[80].code xor 0x5b).toChar();
      chars[73] = (chars[31].code xor 0xb).toChar();
      chars[25] = (chars[31].code xor 1).toChar();
      chars[48] = (chars[76].code xor 9).toChar();
      chars[65] = (chars[0].code xor 0x10).toChar();
      chars[10] = (chars[73].code xor 0x1f).toChar();
      chars[56] = (chars[115].code xor 0x69).toChar();
      chars[29] = (chars[114].code xor 0x1b).toChar();
      chars[46] = (chars[26].code xor 0x26).toChar();
      chars[43] = (chars[58].code xor 0x1a).toChar();
      chars[106] = (chars[7].code xor 0x15).toChar();
      chars[100] = (chars[20].code xor 0x50).toChar();
      chars[102] = (chars[77].code xor 0x19).toChar();
      chars[113] = (chars[60].code xor 7).toChar();
      chars[81] = (chars[115].code xor 0x5b).toChar();
      chars[111] = (chars[88].code xor 0x4a).toChar();
      chars[59] = (chars[72].code xor 1).toChar();
      chars[68] = (chars[97].code xor 0x17).toChar();
      chars[17] = (chars[60].code xor 0xf).toChar();
      chars[44] = (chars[89].code xor 0x4f).toChar();
      chars[23] = (chars[69].code xor 0x32).toChar();
      chars[84] = (chars[58].code xor 0xa).toChar();
      chars[8] = (chars[68].code xor 0xb).toChar();
      chars[112] = (chars[88].code xor 0).toChar();
      chars[105] = (chars[13].code xor 1).toChar();
      chars[30] = (chars[66].code xor 0x49).toChar();
      chars[96] = (chars[108].code xor 9).toChar();
      chars[3] = (chars[5].code xor 0x4b).toChar();
      chars[2] = (chars[62].code xor 0x19).toChar();
      chars[14] = (chars[79].code xor 0x4d).toChar();
      chars[93] = (chars[69].code xor 0x3d).toChar();
      chars[22] = (chars[83].code xor 0x11).toChar();
      chars[33] = (chars[36].code xor 1).toChar();
      chars[98] = (chars[47].code xor 0x1c).toChar();
      // The caller turns the array into a String and interns it.
      return chars;
   }

   // Rebuilds the masked scaffold label from the given seed.
   private fun unmaskLabel(id: Int): CharArray {
      // Builds a 24-character label in the same way as the trace name, with its own mask and its
      // own chain order.
      val chars = CharArray(24);
      // As in the trace name, only the low 16 bits of the XOR are kept as the first character.
      chars[3] = (0xffffe92b.toInt() xor id).toChar();
      chars[19] = (chars[3].code xor 4).toChar();
      chars[18] = (chars[3].code xor 0xc).toChar();
      chars[0] = (chars[3].code xor 0x31).toChar();
      chars[4] = (chars[19].code xor 6).toChar();
      chars[21] = (chars[19].code xor 2).toChar();
      chars[10] = (chars[3].code xor 0x43).toChar();
      chars[16] = (chars[18].code xor 0x1f).toChar();
      chars[15] = (chars[3].code xor 0x43).toChar();
      chars[2] = (chars[16].code xor 0x23).toChar();
      chars[5] = (chars[10].code xor 0x46).toChar();
      chars[7] = (chars[15].code xor 0x4f).toChar();
      chars[12] = (chars[10].code xor 0x49).toChar();
      chars[1] = (chars[19].code xor 5).toChar();
      chars[23] = (chars[3].code xor 0x10).toChar();
      chars[17] = (chars[7].code xor 0x1d).toChar();
      chars[11] = (chars[10].code xor 0x57).toChar();
      chars[22] = (chars[5].code xor 0x15).toChar();
      chars[14] = (chars[10].code xor 0x48).toChar();
      chars[20] = (chars[11].code xor 5).toChar();
      chars[13] = (chars[21].code xor 0x11).toChar();
      // XOR with 0 makes position 6 a copy of position 5.
      chars[6] = (chars[5].code xor 0).toChar();
      chars[9] = (chars[7].code xor 0xb).toChar();
      chars[8] = (chars[1].code xor 0xe).toChar();
      // The array is returned whole, so its length fixes the label's length.
      return chars;
   }
}

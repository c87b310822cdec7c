/*
 * Builds three composables that each render BranchPickerScreen with fixed text, a branch list and
 * empty callbacks. They differ only in whether two branches or none are passed and in the
 * DisabledPicker flag. Every text value is built at runtime: a character array is filled by XOR
 * steps and then interned. The lambdas share no state, and each gets its own controller from
 * rememberNavController, so they can be invoked independently and in any order.
 */
package com.evnorix.rbcz.composable.common.dialog.branches

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.Branch

/** Composable content that shows [BranchPickerScreen] with fixed sample data and no-op callbacks. */
object ComposableSingletonsBranchPickerScreenKt {

  /** Two sample branches, picker enabled. */
  val `lambda-1`: @Composable () -> Unit = {
    val controller = rememberNavController()
    val screenLabel = run {
      // The array length fixes the string length. Each slot is filled exactly once, and the order
      // matters because later slots are derived from slots written earlier.
      val chars = CharArray(7)
      // Both operands are Long literals with the same upper bits, so the XOR cancels them. toInt
      // keeps the low bits before conversion to Char, and this seed character anchors the rest of
      // the chain.
      chars[6] = (0xffffaaa1 xor 0xffffaac0).toInt().toChar()
      // Each later character is an earlier character's code XORed with a small constant, so a
      // change to the seed alters every slot that depends on it.
      chars[0] = (chars[6].code xor 0x31).toChar()
      chars[1] = (chars[0].code xor 0x3f).toChar()
      // XOR with 0 leaves the code unchanged, so this slot is a copy of slot 1.
      chars[3] = (chars[1].code xor 0).toChar()
      chars[2] = (chars[3].code xor 0xd).toChar()
      chars[4] = (chars[6].code xor 2).toChar()
      chars[5] = (chars[3].code xor 4).toChar()
      // intern returns the JVM's pooled String instance for these contents, so equal values built
      // here share one object.
      String(chars).intern()
    }
    val firstBranch = Branch(
        run {
          val chars = CharArray(4)
          chars[3] = (0xa67 xor 0xa56).toChar()
          // Slots 0 to 2 are copies of slot 3 through XOR with 0, so all four characters are the
          // same.
          chars[0] = (chars[3].code xor 0).toChar()
          chars[1] = (chars[0].code xor 0).toChar()
          chars[2] = (chars[3].code xor 0).toChar()
          String(chars).intern()
        },
        run {
          val chars = CharArray(22)
          // The seed goes into slot 7, and the other 21 slots form a dependency tree rooted there.
          // A slot must be written before any line reads its code; otherwise it would still hold
          // the array's default zero character.
          chars[7] = (0xffffd28e xor 0xffffd2ae).toInt().toChar()
          chars[19] = (chars[7].code xor 0x53).toChar()
          chars[17] = (chars[19].code xor 0x1e).toChar()
          chars[0] = (chars[19].code xor 0x31).toChar()
          chars[20] = (chars[17].code xor 0x19).toChar()
          chars[18] = (chars[7].code xor 0x45).toChar()
          chars[2] = (chars[7].code xor 0x52).toChar()
          chars[13] = (chars[17].code xor 2).toChar()
          chars[4] = (chars[0].code xor 0x37).toChar()
          chars[1] = (chars[19].code xor 0x16).toChar()
          chars[15] = (chars[19].code xor 0x1d).toChar()
          chars[3] = (chars[1].code xor 0xa).toChar()
          chars[21] = (chars[4].code xor 0x1c).toChar()
          chars[14] = (chars[20].code xor 0x54).toChar()
          chars[8] = (chars[19].code xor 0x3b).toChar()
          chars[10] = (chars[4].code xor 6).toChar()
          chars[6] = (chars[10].code xor 0x5f).toChar()
          chars[11] = (chars[1].code xor 0xa).toChar()
          chars[12] = (chars[17].code xor 0x1b).toChar()
          chars[16] = (chars[6].code xor 0x4d).toChar()
          chars[9] = (chars[4].code xor 0).toChar()
          chars[5] = (chars[16].code xor 0xf).toChar()
          String(chars).intern()
        },
        run {
          // charArrayOf with one computed element yields a one-character string, so no chain is
          // needed.
          val chars = charArrayOf((0x56ca xor 0x56fb).toChar())
          String(chars).intern()
        },
        run {
          val chars = CharArray(6)
          // The seed sits in slot 3, and slot 0 is filled last because it depends on slot 2, which
          // depends on slot 5.
          chars[3] = (0xffffd1c5 xor 0xffffd1aa).toInt().toChar()
          chars[4] = (chars[3].code xor 0x1a).toChar()
          chars[5] = (chars[4].code xor 0x1b).toChar()
          chars[1] = (chars[5].code xor 0xb).toChar()
          chars[2] = (chars[5].code xor 0x1c).toChar()
          chars[0] = (chars[2].code xor 0x30).toChar()
          String(chars).intern()
        },
        ""
    )
    val secondBranch = Branch(
        run {
          val chars = CharArray(4)
          // This uses the same Long seed pattern: the shared upper bits cancel, and the three
          // copies below repeat this one character.
          chars[3] = (0xffffb912 xor 0xffffb920).toInt().toChar()
          chars[0] = (chars[3].code xor 0).toChar()
          chars[2] = (chars[3].code xor 0).toChar()
          chars[1] = (chars[3].code xor 0).toChar()
          String(chars).intern()
        },
        run {
          val chars = CharArray(14)
          // Here both operands are Int literals, so no toInt step is needed before toChar.
          chars[3] = (0x37e xor 0x31b).toChar()
          chars[13] = (chars[3].code xor 4).toChar()
          chars[11] = (chars[3].code xor 0x15).toChar()
          chars[8] = (chars[3].code xor 9).toChar()
          chars[7] = (chars[13].code xor 0x2e).toChar()
          chars[6] = (chars[13].code xor 0x41).toChar()
          chars[4] = (chars[8].code xor 2).toChar()
          chars[0] = (chars[11].code xor 0x20).toChar()
          chars[9] = (chars[3].code xor 0x1c).toChar()
          chars[1] = (chars[6].code xor 0x4c).toChar()
          chars[2] = (chars[13].code xor 0x1b).toChar()
          chars[10] = (chars[11].code xor 0x1d).toChar()
          chars[5] = (chars[8].code xor 0x40).toChar()
          chars[12] = (chars[3].code xor 0xc).toChar()
          String(chars).intern()
        },
        run {
          // This single-character value is built like the one in the first branch, with the Long
          // result narrowed by toInt before toChar.
          val chars = charArrayOf((0xffff8d76 xor 0xffff8d47).toInt().toChar())
          String(chars).intern()
        },
        run {
          val chars = CharArray(5)
          // The five-slot chain starts at slot 1, and slot 0 is derived from slot 2, so slot 2
          // must be written first.
          chars[1] = (0xffffe50e xor 0xffffe562).toInt().toChar()
          chars[2] = (chars[1].code xor 0x16).toChar()
          chars[0] = (chars[2].code xor 0x2a).toChar()
          chars[3] = (chars[2].code xor 0x1f).toChar()
          chars[4] = (chars[3].code xor 0xb).toChar()
          String(chars).intern()
        },
        ""
    )
    val branches =  listOf(firstBranch, secondBranch)
    val pickerLabel = run {
      val chars = CharArray(4)
      chars[3] = (0x1184 xor 0x11b6).toChar()
      // Each slot copies the one written just before it, so the fill runs from slot 3 down to slot
      // 0.
      chars[2] = (chars[3].code xor 0).toChar()
      chars[1] = (chars[2].code xor 0).toChar()
      chars[0] = (chars[1].code xor 0).toChar()
      String(chars).intern()
    }
    val disabledPicker = false
    BranchPickerScreen(controller, screenLabel, branches, pickerLabel, DisabledPicker = disabledPicker, onDeliverHereClick = {
    }  ,onDoneClick = {
    })
  }

  /** No branches, picker enabled. */
  val `lambda-2`: @Composable () -> Unit = {
    val controller = rememberNavController()
    val screenLabel = run {
      // This seven-character label uses a different seed and a different assignment order than the
      // first lambda. Each slot is still read only after it has been written.
      val chars = CharArray(7)
      chars[6] = (0x1543 xor 0x1522).toChar()
      chars[2] = (chars[6].code xor 3).toChar()
      chars[1] = (chars[6].code xor 0xe).toChar()
      chars[4] = (chars[1].code xor 0xc).toChar()
      chars[3] = (chars[1].code xor 0).toChar()
      chars[0] = (chars[3].code xor 0x3f).toChar()
      chars[5] = (chars[0].code xor 0x3b).toChar()
      String(chars).intern()
    }
    val branches =  emptyList<Branch>()
    val pickerLabel = run {
      val chars = CharArray(4)
      // This lambda passes an empty branch list, and the label beside it is built by the same
      // copy-by-XOR-0 pattern.
      chars[0] = (0x7657 xor 0x7665).toChar()
      chars[3] = (chars[0].code xor 0).toChar()
      chars[2] = (chars[0].code xor 0).toChar()
      chars[1] = (chars[2].code xor 0).toChar()
      String(chars).intern()
    }
    val disabledPicker = false
    BranchPickerScreen(controller, screenLabel, branches, pickerLabel, DisabledPicker = disabledPicker, onDeliverHereClick = {
    }  ,onDoneClick = {
    })
  }

  /** No branches, picker disabled. */
  val `lambda-3`: @Composable () -> Unit = {
    val controller = rememberNavController()
    val screenLabel = run {
      val chars = CharArray(7)
      // This lambda differs from the previous one only in passing true for DisabledPicker. Its
      // labels are rebuilt with their own seeds rather than shared.
      chars[3] = (0x7eac xor 0x7ec3).toChar()
      chars[6] = (chars[3].code xor 0xe).toChar()
      chars[4] = (chars[6].code xor 2).toChar()
      chars[2] = (chars[3].code xor 0xd).toChar()
      chars[5] = (chars[2].code xor 9).toChar()
      chars[0] = (chars[3].code xor 0x3f).toChar()
      chars[1] = (chars[4].code xor 0xc).toChar()
      String(chars).intern()
    }
    val branches =  emptyList<Branch>()
    val pickerLabel = run {
      val chars = CharArray(4)
      // This Long seed is narrowed before conversion, and slots 2, 0 and 3 copy it in turn.
      chars[1] = (0xffff8349 xor 0xffff837b).toInt().toChar()
      chars[2] = (chars[1].code xor 0).toChar()
      chars[0] = (chars[2].code xor 0).toChar()
      chars[3] = (chars[0].code xor 0).toChar()
      String(chars).intern()
    }
    val disabledPicker = true
    BranchPickerScreen(controller, screenLabel, branches, pickerLabel, DisabledPicker = disabledPicker, onDeliverHereClick = {
    }  ,onDoneClick = {
    })
  }
}

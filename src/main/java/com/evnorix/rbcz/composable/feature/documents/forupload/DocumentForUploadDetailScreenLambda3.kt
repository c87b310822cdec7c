/*
 * Draws the document detail screen from a fixed state. The inputs are a remembered navigation
 * controller, the current upload state copied with three hard-coded remaining documents and marked
 * completed, both document navigation arrows hidden, and six callback objects taken from their
 * classes' instance fields. Each document title comes from one of three private helpers that fill
 * a fixed-size char array from one integer key and turn it into an interned string. The helpers
 * keep no state, so every recomposition yields the same titles. invoke calls remember-based
 * functions, so it must run inside a composition.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState

/**
 * Holds the screen content as a composable invoke operator, so the shared companion instance can
 * be called like a function.
 */
internal class DocumentForUploadDetailScreenLambda3 {
  @Composable
  operator fun invoke() {
    // Remembered, so the same controller survives recomposition instead of being recreated on each
    // pass.
    val navController: NavHostController = rememberNavController()
    // The incoming state is only read; copy below builds a new object that replaces
    // remainingDocuments and isCompleted and keeps every other field.
    val it: DocumentDetailForUploadState = uploadState
    documentDetailScreen(
      navController = navController,
      showNextDocumentNavigation = false,
      showPreviousDocumentNavigation = false,
      uploadState = it.copy(
        remainingDocuments = listOf<DocumentForUploadInfo>(
        {
          // Infix xor binds weaker than subtraction, so the key is (17 - 905315076) xor the hex
          // constant. The wrapping lambda runs at once, so cs stays local to this entry.
          val cs: CharArray = unscrambleSecond(17 - 905315076 xor 0x99dd9c5a.toInt())
          // Only this first entry sets pendingMethod; the other two leave it out, and ids 1 to 3
          // follow list order.
          DocumentForUploadInfo(
            id = 1,
            title = String(cs).intern(),
            pendingMethod = 5
          )
        }(),
        {
          // Same pattern with the 34-slot helper; the subtraction again happens before the xor.
          val cs: CharArray = unscrambleFirst(53 - 481662272 xor 0x999468da.toInt())
          DocumentForUploadInfo(
            id = 2,
            title = String(cs).intern()
          )
        }(),
        {
          // Here the parentheses make the xor happen first, and 76 is subtracted from its result.
          val cs: CharArray = unscrambleFourth((0x6f851c81 xor 0x77e0b6e2) - 76)
          DocumentForUploadInfo(
            id = 3,
            title = String(cs).intern()
          )
        }()
      ),
        isCompleted = true
      ),
      snackbarHostState = rememberBottomSheetScaffoldState(),
      onMethodSelected = DocumentForUploadDetailScreenLambda3_1.instance,
      onDocumentOrderChanged = DocumentForUploadDetailScreenLambda3_2.instance,
      onVoltageAccuracyChanged = DocumentForUploadDetailScreenLambda3_3.instance,
      onGasConstantChanged = DocumentForUploadDetailScreenLambda3_4.instance,
      onUploadAfterPrev = DocumentForUploadDetailScreenLambda3_5.instance,
      onUploadPlaceholders = DocumentForUploadDetailScreenLambda3_6.instance
    )
  }

  /**
   * Holds the shared instance and the three title helpers, which read nothing but their argument.
   */
  companion object {
    public val instance: DocumentForUploadDetailScreenLambda3 = DocumentForUploadDetailScreenLambda3()

    // Rebuilds an obfuscated string from the given key.
    private fun unscrambleFirst(keyBits: Int): CharArray {
      // All 34 slots are written exactly once below, and each line reads only a slot set on an
      // earlier line. Moving a line above its source would xor against the zero char that a fresh
      // CharArray holds.
      val enc = CharArray(34)
      // Only this slot uses keyBits, and every other slot is this one xor a fixed constant chain.
      // Changing keyBits by xor 1 therefore flips the low bit of every character. toChar keeps the
      // low 16 bits of the Int.
      enc[13] = (0x20f xor keyBits).toChar()
      enc[6] = (enc[13].code xor 0).toChar()
      enc[2] = (enc[6].code xor 0x50).toChar()
      enc[4] = (enc[2].code xor 3).toChar()
      enc[31] = (enc[4].code xor 0x9e).toChar()
      enc[8] = (enc[4].code xor 0x53).toChar()
      enc[0] = (enc[6].code xor 0x76).toChar()
      enc[1] = (enc[8].code xor 0xdd).toChar()
      enc[9] = (enc[4].code xor 0x89).toChar()
      enc[14] = (enc[6].code xor 0x5a).toChar()
      enc[17] = (enc[9].code xor 0x8a).toChar()
      enc[26] = (enc[4].code xor 0x40).toChar()
      enc[32] = (enc[26].code xor 0x50).toChar()
      enc[25] = (enc[2].code xor 0x50).toChar()
      enc[5] = (enc[1].code xor 0x84).toChar()
      enc[20] = (enc[1].code xor 0x91).toChar()
      enc[30] = (enc[4].code xor 0).toChar()
      enc[15] = (enc[17].code xor 0x11).toChar()
      enc[7] = (enc[4].code xor 9).toChar()
      enc[28] = (enc[0].code xor 0x3b).toChar()
      enc[19] = (enc[30].code xor 0).toChar()
      enc[18] = (enc[32].code xor 0xc).toChar()
      enc[22] = (enc[18].code xor 0xb).toChar()
      enc[24] = (enc[9].code xor 0x17).toChar()
      enc[21] = (enc[18].code xor 0xa).toChar()
      enc[16] = (enc[4].code xor 0x53).toChar()
      enc[23] = (enc[0].code xor 0x38).toChar()
      enc[33] = (enc[7].code xor 0x1f).toChar()
      enc[10] = (enc[31].code xor 0x1e0).toChar()
      enc[3] = (enc[1].code xor 0x94).toChar()
      enc[11] = (enc[28].code xor 0x19).toChar()
      enc[29] = (enc[19].code xor 0x168).toChar()
      enc[12] = (enc[29].code xor 0x16e).toChar()
      enc[27] = (enc[1].code xor 0xdd).toChar()
      return enc
    }

    // Rebuilds an obfuscated string from the given key.
    private fun unscrambleSecond(keyBits: Int): CharArray {
      // Same scheme for 27 slots, each written once, in an order where every source slot is
      // already set.
      val enc = CharArray(27)
      // The key enters only here, so a different keyBits changes all 27 characters by the same xor
      // difference.
      enc[23] = (0x6138 xor keyBits).toChar()
      enc[19] = (enc[23].code xor 0).toChar()
      enc[4] = (enc[19].code xor 0xb).toChar()
      enc[14] = (enc[23].code xor 0xa).toChar()
      enc[16] = (enc[14].code xor 0xb).toChar()
      enc[24] = (enc[16].code xor 0x1d).toChar()
      enc[9] = (enc[19].code xor 0xa).toChar()
      enc[13] = (enc[4].code xor 7).toChar()
      enc[0] = (enc[24].code xor 0x35).toChar()
      enc[12] = (enc[14].code xor 4).toChar()
      enc[1] = (enc[4].code xor 0xb).toChar()
      enc[10] = (enc[12].code xor 0xf).toChar()
      enc[7] = (enc[19].code xor 0x1a).toChar()
      enc[22] = (enc[23].code xor 0x1b).toChar()
      enc[2] = (enc[22].code xor 0).toChar()
      enc[25] = (enc[1].code xor 0x1b).toChar()
      enc[3] = (enc[24].code xor 0x1c).toChar()
      enc[15] = (enc[1].code xor 0x4f).toChar()
      enc[5] = (enc[23].code xor 0).toChar()
      enc[6] = (enc[25].code xor 0x1f).toChar()
      enc[20] = (enc[2].code xor 2).toChar()
      enc[26] = (enc[24].code xor 0x1a).toChar()
      enc[8] = (enc[4].code xor 9).toChar()
      enc[11] = (enc[14].code xor 0x11).toChar()
      enc[21] = (enc[11].code xor 0x1d).toChar()
      enc[17] = (enc[5].code xor 0xa).toChar()
      enc[18] = (enc[7].code xor 0x18).toChar()
      return enc
    }

    // Rebuilds an obfuscated string from the given key.
    private fun unscrambleFourth(keyBits: Int): CharArray {
      // Same scheme for 28 slots. toChar drops the high 16 bits of the xor, so only the low halves
      // of the constant and keyBits shape the result.
      val enc = CharArray(28)
      enc[14] = (0xffffaa65.toInt() xor keyBits).toChar()
      enc[19] = (enc[14].code xor 0x1f).toChar()
      enc[26] = (enc[19].code xor 0x19).toChar()
      enc[23] = (enc[26].code xor 0).toChar()
      enc[8] = (enc[14].code xor 0x19).toChar()
      enc[17] = (enc[23].code xor 0x1a).toChar()
      enc[5] = (enc[26].code xor 0x54).toChar()
      enc[2] = (enc[23].code xor 4).toChar()
      enc[22] = (enc[23].code xor 0x1d).toChar()
      enc[27] = (enc[14].code xor 0x1b).toChar()
      enc[21] = (enc[14].code xor 4).toChar()
      enc[25] = (enc[23].code xor 7).toChar()
      enc[6] = (enc[22].code xor 0x13).toChar()
      enc[4] = (enc[26].code xor 7).toChar()
      enc[0] = (enc[2].code xor 0x26).toChar()
      enc[3] = (enc[2].code xor 0x19).toChar()
      enc[10] = (enc[0].code xor 0x22).toChar()
      enc[15] = (enc[5].code xor 0x55).toChar()
      enc[16] = (enc[21].code xor 0x56).toChar()
      enc[20] = (enc[4].code xor 0x1c).toChar()
      enc[7] = (enc[23].code xor 0x54).toChar()
      enc[11] = (enc[16].code xor 0x41).toChar()
      enc[18] = (enc[20].code xor 0xa).toChar()
      enc[24] = (enc[26].code xor 0x1b).toChar()
      enc[12] = (enc[26].code xor 7).toChar()
      enc[9] = (enc[3].code xor 8).toChar()
      enc[1] = (enc[19].code xor 0x90).toChar()
      enc[13] = (enc[24].code xor 0x1b).toChar()
      return enc
    }
  }
}

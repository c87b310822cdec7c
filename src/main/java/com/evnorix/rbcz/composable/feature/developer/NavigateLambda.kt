/*
 * Navigation callback for one logged HTTP transaction: when invoked, it stores the log in shared
 * screen state and then navigates to a route built character by character.
 */
package com.evnorix.rbcz.composable.feature.developer

import androidx.navigation.NavController
import com.evnorix.rbcz.data.log.HttpTransactionLog

internal class NavigateLambda(
  private val log: HttpTransactionLog,
  private val navController: NavController,
) : () -> Unit {
  override fun invoke() {
    // The route carries no log argument, so the transaction reaches the destination only through
    // this shared field, which the next invocation overwrites.
    DeveloperScreenData.lastTransaction = log

    navController.navigate(
      String(CharArray(28).apply {
                this[4] = (0xffffac3c.toInt() xor 0xffffac50.toInt()).toChar()
                this[0] = (this[4].code xor 8).toChar()
                this[3] = (this[4].code xor 0x0009).toChar()
                this[11] = (this[3].code xor 0x0011).toChar()
                this[18] = (0x0013 xor this[11].code).toChar()
                this[8] = (this[11].code xor 6).toChar()
                this[5] = (this[11].code xor 27).toChar()
                this[7] = (this[4].code xor 9).toChar()
                // XOR with 0 makes slot 22 a copy of slot 0, and slot 15 below is likewise a copy
                // of slot 4.
                this[22] = (0 xor this[0].code).toChar()
                this[9] = (89 xor this[11].code).toChar()
                this[17] = (this[3].code xor 2).toChar()
                this[13] = (this[17].code xor 23).toChar()
                this[21] = (74 xor this[17].code).toChar()
                this[16] = (this[13].code xor 0x001f).toChar()
                this[15] = (this[4].code xor 0x0000).toChar()
                this[23] = (72 xor this[21].code).toChar()
                this[27] = (this[17].code xor 0x000b).toChar()
                this[24] = (this[9].code xor 0x0059).toChar()
                this[12] = (this[18].code xor 0x0013).toChar()
                this[19] = (this[11].code xor 0x0011).toChar()
                this[20] = (this[11].code xor 0x0006).toChar()
                this[25] = (this[16].code xor 0x000e).toChar()
                this[14] = (this[7].code xor 0x0048).toChar()
                this[10] = (this[5].code xor 7).toChar()
                this[26] = (68 xor this[21].code).toChar()
                this[6] = (24 xor this[10].code).toChar()
                this[1] = (9 xor this[15].code).toChar()
                this[2] = (this[7].code xor 0x0013).toChar()
              })
    )
  }
}

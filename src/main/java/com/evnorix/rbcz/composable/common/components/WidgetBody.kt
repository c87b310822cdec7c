/*
 * Renders a widget body as a top-aligned column: a header with a title and a text trailing
 * element, then a centered, full-width body text padded by the theme's medium spacing. Each of the
 * three visible strings is built during composition by calling a private property that returns a
 * function. That function fills a fixed-size CharArray from one integer argument, and the caller
 * wraps the result in a String. The argument is computed at each call site as an arithmetic sum.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object WidgetBody {

    /**
     * Nothing is cached with remember, so every recomposition rebuilds all three strings.
     */
    @Composable
    fun renderBody(scope : BoxScope) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Every character of a string derives from its first-filled slot, which depends on the
            // sum passed here, so changing any term changes the whole string.
            WidgetHeader(title = String(decodeStringD(965211413 + 384338860 + 37)), trailing = WidgetHeaderTrailing.Text(String(decodeStringB(156355047 + 507465452 + 14)), true))
            Text(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium).fillMaxWidth(), style = UnifiedDesignSystemTheme.typography.bodyLarge, text = String(decodeStringE(930714804 + 991705267 - 63)), textAlign = TextAlign.Center)
        }
    }

  /**
   * Each read of this getter creates a new function. That function fills slot 12 first from a
   * constant xor salt. Every later slot is an already-filled slot xor a small constant, so each
   * statement must stay after the one that fills its source slot. Example: if slot 12 holds code
   * c, slot 7 holds c xor 24 and slot 13 holds c xor 24 xor 13, which is c xor 21.
   */
  private val decodeStringB
    get() = fun(salt: Int): CharArray =
      CharArray(17).also {
        // Int.toChar keeps only the low 16 bits, so the salt's higher bits never reach the result.
        it[12] = (6337 xor salt).toChar()
        it[7] = (it[12].code xor 24).toChar()
        it[10] = (it[12].code xor 0).toChar()
        it[13] = (it[7].code xor 13).toChar()
        it[0] = (it[12].code xor 17).toChar()
        it[14] = (it[13].code xor 0).toChar()
        it[16] = (it[7].code xor 8).toChar()
        it[15] = (it[7].code xor 8).toChar()
        it[2] = (it[7].code xor 11).toChar()
        it[6] = (it[0].code xor 6).toChar()
        it[4] = (it[6].code xor 2).toChar()
        it[8] = (it[10].code xor 25).toChar()
        it[9] = (it[2].code xor 3).toChar()
        it[1] = (it[10].code xor 18).toChar()
        it[5] = (it[6].code xor 1).toChar()
        it[11] = (it[8].code xor 22).toChar()
        it[3] = (it[6].code xor 3).toChar()
      }
    /**
     * Same scheme over 45 slots, seeded at slot 31. Chains can run several steps deep: slot 0
     * comes from 27, which comes from 1, then 26, then 31. Reordering statements along such a
     * chain would read unset slots, which still hold the zero char.
     */
    private val decodeStringD
      get() = fun(salt: Int): CharArray =
        CharArray(45).also {
          it[31] = (32911 xor salt).toChar()
          it[32] = (it[31].code xor 73).toChar()
          it[34] = (it[32].code xor 76).toChar()
          it[26] = (it[31].code xor 73).toChar()
          it[1] = (it[26].code xor 69).toChar()
          it[41] = (it[1].code xor 12).toChar()
          it[28] = (it[41].code xor 12).toChar()
          it[30] = (it[26].code xor 77).toChar()
          it[27] = (it[1].code xor 19).toChar()
          it[0] = (it[27].code xor 32).toChar()
          it[15] = (it[1].code xor 4).toChar()
          it[38] = (it[26].code xor 89).toChar()
          it[40] = (it[32].code xor 84).toChar()
          it[36] = (it[41].code xor 28).toChar()
          it[20] = (it[26].code xor 80).toChar()
          it[19] = (it[0].code xor 57).toChar()
          it[24] = (it[19].code xor 11).toChar()
          it[43] = (it[30].code xor 1).toChar()
          it[29] = (it[24].code xor 8).toChar()
          it[17] = (it[20].code xor 4).toChar()
          it[9] = (it[30].code xor 8).toChar()
          it[14] = (it[9].code xor 3).toChar()
          it[7] = (it[43].code xor 76).toChar()
          it[12] = (it[14].code xor 15).toChar()
          it[6] = (it[20].code xor 25).toChar()
          it[35] = (it[34].code xor 3).toChar()
          it[44] = (it[24].code xor 1).toChar()
          it[3] = (it[28].code xor 0).toChar()
          it[10] = (it[9].code xor 9).toChar()
          it[18] = (it[36].code xor 85).toChar()
          it[22] = (it[10].code xor 13).toChar()
          it[8] = (it[40].code xor 2).toChar()
          it[4] = (it[28].code xor 9).toChar()
          it[33] = (it[9].code xor 1).toChar()
          it[2] = (it[29].code xor 9).toChar()
          it[23] = (it[3].code xor 19).toChar()
          it[21] = (it[9].code xor 23).toChar()
          it[5] = (it[6].code xor 4).toChar()
          it[37] = (it[4].code xor 4).toChar()
          it[39] = (it[9].code xor 69).toChar()
          it[25] = (it[3].code xor 16).toChar()
          it[13] = (it[12].code xor 73).toChar()
          it[42] = (it[22].code xor 21).toChar()
          it[11] = (it[37].code xor 5).toChar()
          it[16] = (it[25].code xor 30).toChar()
        }
      /**
       * Same scheme over 15 slots, seeded at slot 0 from a negative constant. Only the low 16 bits
       * of the xor survive toChar. Slot 1 is reached through 11 and 4 back to 0, and the rest hang
       * off slot 0 or slot 14.
       */
      private val decodeStringE
        get() = fun(salt: Int): CharArray =
          CharArray(15).also {
            it[0] = (-12929 xor salt).toChar()
            it[14] = (it[0].code xor 32).toChar()
            it[2] = (it[14].code xor 19).toChar()
            it[3] = (it[0].code xor 48).toChar()
            it[13] = (it[14].code xor 18).toChar()
            it[8] = (it[14].code xor 7).toChar()
            it[6] = (it[13].code xor 22).toChar()
            it[12] = (it[14].code xor 30).toChar()
            it[9] = (it[0].code xor 37).toChar()
            it[5] = (it[0].code xor 35).toChar()
            it[4] = (it[0].code xor 50).toChar()
            it[7] = (it[5].code xor 84).toChar()
            it[11] = (it[4].code xor 19).toChar()
            it[10] = (it[0].code xor 50).toChar()
            it[1] = (it[11].code xor 31).toChar()
          }
}

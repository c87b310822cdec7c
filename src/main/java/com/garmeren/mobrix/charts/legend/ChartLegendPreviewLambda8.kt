/*
 * Renders a preview of a one-entry chart legend inside a skeleton provider with shimmer enabled.
 * invoke builds the LegendData from two strings made by the companion's char builders, plus a tint
 * colour, then hands the list to legendPreviewContent.
 */
package com.garmeren.mobrix.charts.legend

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.ChartColors
import com.garmeren.mobrix.design.theme.ProvideSkeleton
import com.garmeren.mobrix.design.theme.getDescription

internal class ChartLegendPreviewLambda8 {
  @Composable
  operator fun invoke() {
    val legends = listOf(
        LegendData(String(decodeShortB(628367965 - -96953115 - 65)).intern(),
            ChartColors.GRAPH_1_TINT.color(), String(decodeShortA(1678045500 - 1070772086 + 61)).intern()))
    ProvideSkeleton(shimmerEnabled = true, skeleton = getDescription()) {
      legendPreviewContent(legends)
    }
  }

  companion object {
    val instance: ChartLegendPreviewLambda8 = ChartLegendPreviewLambda8()

    // Rebuilds an obfuscated string from the given seed.
    internal fun  decodeShortA( result: Int):CharArray {
   // Index 4 comes from the seed and indices 0, 2 and 3 are masks of it; index 1 reads index 0, so
   // it must be set after index 0.
   val decodeBuffer = CharArray(5)
   decodeBuffer[4] = (result xor 0x4266).toChar()
   decodeBuffer[0] = (decodeBuffer[4].code xor 0x33).toChar()
   decodeBuffer[2] = (decodeBuffer[4].code xor 9).toChar()
   decodeBuffer[3] = (decodeBuffer[4].code xor 0x10).toChar()
   decodeBuffer[1] = (decodeBuffer[0].code xor 0x37).toChar()
   return decodeBuffer;
}
    // Rebuilds an obfuscated string from the given seed.
    internal fun  decodeShortB( result: Int):CharArray {
   val decodeBuffer = CharArray(5)
   // toChar keeps only the low 16 bits, so this mask's upper bits do not change the result;
   // indices 1 and 2 read indices 4 and 3, which must be set first.
   decodeBuffer[0] = (result xor 0xffff857b.toInt()).toChar()
   decodeBuffer[4] = (decodeBuffer[0].code xor 0x20).toChar()
   decodeBuffer[3] = (decodeBuffer[0].code xor 0x29).toChar()
   decodeBuffer[2] = (decodeBuffer[3].code xor 7).toChar()
   decodeBuffer[1] = (decodeBuffer[4].code xor 0xd).toChar()
   return decodeBuffer;
}
  }
}

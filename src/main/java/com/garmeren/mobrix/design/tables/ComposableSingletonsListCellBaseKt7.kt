/*
 * Draws a fixed five-character label in the design system's cell text style, rebuilding the
 * characters at runtime from an integer seed through chained XOR steps.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Both parameters are ignored, so every call shows the same text.
 */
internal val listCellText: @Composable (Boolean, ListCellUDSTestTags) -> Unit = { _, _ ->
    Text(text = decryptShortString(1560663572 + 10427230 + 119).concatToString().intern(),
         style = UnifiedDesignSystemTheme.typography.cellTextStyle)
}

// Rebuilds the obfuscated text characters from the given seed.
private fun decryptShortString(i: Int): CharArray {
   val outputArr = CharArray(5);
   // Only this slot uses the seed, and toChar keeps its low 16 bits.
   outputArr[2] = (-0xe78).xor(i).toChar();
   // The remaining slots derive from slot 2 or 4, so slot 2, then slot 4, must be filled before
   // the others.
   outputArr[4] = (outputArr[2]).code.xor(0xd).toChar();
   outputArr[1] = (outputArr[4]).code.xor(0x1e).toChar();
   outputArr[0] = (outputArr[4]).code.xor(0x18).toChar();
   outputArr[3] = (outputArr[2]).code.xor(8).toChar();
   return outputArr
}

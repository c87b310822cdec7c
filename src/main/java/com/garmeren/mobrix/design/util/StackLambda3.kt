/*
 * Shows a five-character label as themed Compose text, building its characters at each call from
 * one integer seed and interning the result.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object StackLambda3
{
    @Composable operator fun invoke()
    {
        Text(text = String(decodeSecond( (0x2694c38a xor 0x59cacb8a) - 88 )).intern(),
            color = UnifiedDesignSystemTheme.instance.colors.textColor,
            style = UnifiedDesignSystemTheme.instance.typography.textStyle
        )
    }

    private fun decodeSecond(seed:Int) : CharArray
    {
        val y = CharArray(5);
        y[3] = (0x7dc xor seed).toChar();
        // y[2] must be set here, before y[0] and y[4], which derive from it.
        y[2] = (y[3].code xor 7).toChar();
        y[0] = (y[2].code xor 39).toChar();
        y[4] = (y[2].code xor 65).toChar();
        y[1] = (y[3].code xor 17).toChar();
        return y;
    }
}

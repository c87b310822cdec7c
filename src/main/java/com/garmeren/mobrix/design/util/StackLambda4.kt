/*
 * Shows a five-character label as themed Compose text; the characters come from XOR steps on one
 * computed seed, and the string is interned.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object StackLambda4
{
    @Composable operator fun invoke()
    {
        Text(text = String(decodeFirst( (-65 - 1858936199).xor(0xf5d96430.toInt()) )).intern(),
            color = UnifiedDesignSystemTheme.instance.colors.textColor,
            style = UnifiedDesignSystemTheme.instance.typography.textStyle
        )
    }

    private fun decodeFirst(seed:Int) : CharArray
    {
        val y = CharArray(5);
        // Only y[3] takes the seed; every other slot XORs y[3] or y[2], so y[0] must stay after
        // y[2].
        y[3] = (0xffff867c.toInt() xor seed).toChar();
        y[1] = (y[3].code xor 17).toChar();
        y[2] = (y[3].code xor 7).toChar();
        y[4] = (y[3].code xor 71).toChar();
        y[0] = (y[2].code xor 39).toChar();
        return y;
    }
}

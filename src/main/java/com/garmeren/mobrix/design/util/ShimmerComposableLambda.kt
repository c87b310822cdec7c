/*
 * Draws a sample of the shimmer modifier: a column of two full-width, light-gray-bordered rows,
 * each holding one box whose shimmer is off in the first row and on in the second. The box size
 * and corner radius come from UnifiedDesignSystemTheme spaces. The shimmer label is rebuilt at
 * runtime from an integer by the private helper, then interned, and callers reach the content
 * through the companion's shared instance.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

// Composable content that renders one bordered row per shimmer state (off, then on).
private class ShimmerComposableLambda {
    /**
     * One instance is created when the class loads and is reused by every caller of instance.
     */
    companion object {
        val instance: ShimmerComposableLambda = ShimmerComposableLambda()
    }

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Iterating false then true fixes the row order: non-shimmering first.
            for (isShimmering in listOf(false, true)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, Color.LightGray),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The red background starts the chain, so it comes before shimmer and size.
                    val shimmerModifier: Modifier = Modifier.background(Color.Red)
                    val unifiedDesignSystemTheme = UnifiedDesignSystemTheme
                    Box(
                        modifier = shimmerModifier
                            .shimmer(
                                isShimmering = isShimmering,
                                shape = shimmerShape(unifiedDesignSystemTheme.spaces.cornerSize),
                                label = String(unxorShortChars((0x6BF5F248 xor 0x4FF6B76D) - 0x27)).intern()
                            )
                            .size(unifiedDesignSystemTheme.spaces.elementSize)
                    )
                }
            }
        }
    }

    /**
     * Builds a fixed seven-char array from one int through chained xors.
     */
    private fun unxorShortChars(arg: Int): CharArray {
        val result = CharArray(7)
        // Index 4 must be set first because every other entry derives from it, directly or through
        // entries 0 and 5.
        result[4] = (arg xor 0x4497).toChar()
        result[0] = (result[4].code xor (0x621 xor 0x624)).toChar()
        result[5] = (result[4].code xor (0x291e xor 0x2919)).toChar()
        // Depends on index 0 and so must follow it.
        result[6] = (result[0].code xor (0x44ae xor 0x44a5)).toChar()
        result[3] = (result[4].code xor (0x309e xor 0x3093)).toChar()
        // Depends on index 5 and so must follow it.
        result[2] = (result[5].code xor (0x21f6 xor 0x21f9)).toChar()
        result[1] = (result[4].code xor (0xc61 xor 0xc67)).toChar()
        return result
    }
}

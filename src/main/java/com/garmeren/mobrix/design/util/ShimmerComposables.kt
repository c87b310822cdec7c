/*
 * Two composable lambdas preview text skeletons in the theme's heading, body and caption styles.
 * The first draws one short text per style with the skeleton flag set to true. The second draws a
 * short and a long text in each style, once with the flag false and once true, each in its own
 * full-width bordered row. Both texts are rebuilt at run time by the private helpers, which derive
 * every character from a single seed integer through a chain of xors.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ShimmerComposables {
    val shimmerLambda1 = @Composable {
        // The text is rebuilt on each composition, and intern lets equal strings share one
        // instance.
        val shortText = String(xorCharsShort((0x79255b02 xor 0x3920d2af) + 15)).intern()

        Column {
            listOf(
                UnifiedDesignSystemTheme.typography.heading,
                UnifiedDesignSystemTheme.typography.body,
                UnifiedDesignSystemTheme.typography.caption
            ).forEach { textStyle ->
                Text(
                    text = shortText,
                    modifier = Modifier.textSkeleton(textStyle, true),
                    style = textStyle
                )
            }
        }
    }

    val shimmerLambda2 = @Composable {
        Column {
            listOf(
                UnifiedDesignSystemTheme.typography.heading,
                UnifiedDesignSystemTheme.typography.body,
                UnifiedDesignSystemTheme.typography.caption
            ).forEach { textStyle ->
                val longText = String(xorCharsTiny((-14 - 1167484073) xor 0xb1c050c7.toInt())).intern().repeat(10)
                val shortText = String(xorCharsShort((0x79255b02 xor 0x3920d2af) + 15)).intern()

                // Two contents times two flag values give four rows per style, so twelve rows in
                // all.
                listOf(shortText, longText).forEach { content ->
                    listOf(false, true).forEach { useToColor ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, Color.LightGray)
                        ) {
                            Text(
                                text = content,
                                modifier = Modifier.textSkeleton(textStyle, useToColor),
                                style = textStyle
                            )
                        }
                    }
                }
            }
        }
    }

    // Rebuilds an obfuscated string from its seed.
    @Suppress("SameParameterValue")
    private fun xorCharsShort(XOR: Int): CharArray {
        // Each slot is derived from one set earlier, so the assignment order cannot change.
        val cs = CharArray(4)
        cs[3] = (XOR xor 0xFFFF89C8.toInt()).toChar()
        cs[2] = (cs[3].code xor 7).toChar()
        // Xor with 0 makes slot 0 an exact copy of slot 3.
        cs[0] = (cs[3].code xor 0).toChar()
        cs[1] = (cs[2].code xor 22).toChar()
        return cs
    }

    // Rebuilds an obfuscated string from its seed.
    @Suppress("SameParameterValue")
    private fun xorCharsTiny(XOR: Int): CharArray {
        val cs = CharArray(5)
        // Only slot 2 reads the seed, and the rest follow in the order 4, 1, 3, 0.
        cs[2] = (XOR xor 0xFFFFCBFD.toInt()).toChar()
        cs[4] = (cs[2].code xor 83).toChar()
        cs[1] = (cs[4].code xor 69).toChar()
        cs[3] = (cs[1].code xor 17).toChar()
        cs[0] = (cs[4].code xor 84).toChar()
        return cs
    }
}

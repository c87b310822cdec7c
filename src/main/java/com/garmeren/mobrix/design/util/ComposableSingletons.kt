/*
 * Holds composable lambdas as shared object-level values. One renders a short label whose
 * characters are rebuilt on each composition, and the other passes that label lambda to
 * decorateContent along with a red color and the theme's body typography.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ComposableSingletons {

    object ContentDecorationKt {

        val textLambda = @Composable {
            // The key expression is evaluated on every composition, and intern() returns the
            // pooled String instance for these characters.
            Text(String(textChars(1072963 - -59303796 - 16)).intern())
        }

        /**
         * Passes the existing textLambda instance as content instead of creating a new lambda
         * here.
         */
        val decoratedLambda: @Composable () -> Unit = @Composable {
            decorateContent(
                color = Color.Red,
                fontStyle = UnifiedDesignSystemTheme.typography.body,
                content = textLambda
            )
        }

        // Rebuilds the label characters through a chain of XOR steps.
        private fun textChars(key: Int): CharArray {
            val chars = CharArray(4)
            // Only chars[2] comes directly from key. chars[0] and chars[3] are derived from
            // chars[2], and chars[1] from chars[0], so these assignments must run in this order.
            chars[2] = (0x46d4 xor key).toChar()
            chars[0] = (chars[2].code xor 0x27).toChar()
            chars[1] = (chars[0].code xor 0x31).toChar()
            chars[3] = (chars[2].code xor 7).toChar()
            return chars
        }
    }

}

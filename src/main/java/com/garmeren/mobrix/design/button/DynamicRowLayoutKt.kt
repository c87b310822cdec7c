/*
 * Holds six fixed composable lambdas. Four draw a Text on a blue or green background in a theme
 * text style, and two draw the forward-arrow vector tinted magenta. Only the last Text shows
 * non-empty text, which decodeShortText builds from an integer key.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * As a Kotlin object, each lambda is created once and shared by every caller.
 */
object `ComposableSingletons$DynamicRowLayoutKt` {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            "",
            modifier = Modifier.background(Color.Blue),
            style = UnifiedDesignSystemTheme.typography.textStyle(),
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Text(
            "",
            modifier = Modifier.background(Color.Blue),
            style = UnifiedDesignSystemTheme.typography.screenTitle(),
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_arrow_forward_24),
            contentDescription = null,
            tint = Color.Magenta,
        )
    }

    /**
     * Same as lambda-3, but the icon size is fixed to the theme's iconSizeM.
     */
    val `lambda-4`: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(R.drawable.ic_arrow_forward_24),
            contentDescription = null,
            modifier = Modifier.size(UnifiedDesignSystemTheme.dimensions.iconSizeM),
            tint = Color.Magenta,
        )
    }

    /**
     * Same as lambda-2 except for the green background.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Text(
            "",
            modifier = Modifier.background(Color.Green),
            style = UnifiedDesignSystemTheme.typography.screenTitle(),
        )
    }

    /**
     * The key comes from constant arithmetic, so every composition shows the same text.
     */
    val `lambda-6`: @Composable () -> Unit = {
        Text(
            decodeShortText(1974801576 - 919210916 + 63),
            modifier = Modifier.background(Color.Blue),
            style = UnifiedDesignSystemTheme.typography.textStyle(),
        )
    }

    // Rebuilds an obfuscated 8-character string from the given key.
    private fun decodeShortText(text: Int): String {
        return String(CharArray(8).also { c ->
            c[4] = (0x92f xor text).toChar()
            // The assignments must stay in this order, because each right-hand side reads a slot
            // that an earlier line has already filled.
            c[1] = (c[4].code xor 0x1e).toChar()
            c[5] = (c[4].code xor 5).toChar()
            c[2] = (c[5].code xor 8).toChar()
            c[6] = (c[1].code xor 0x1c).toChar()
            c[3] = (c[1].code xor 0x1b).toChar()
            c[7] = (c[5].code xor 0xe).toChar()
            // This comes last because it needs c[6], which in turn needs c[1].
            c[0] = (c[6].code xor 0x1a).toChar()

        }).intern() // intern makes equal results share one String instance.
    }
}

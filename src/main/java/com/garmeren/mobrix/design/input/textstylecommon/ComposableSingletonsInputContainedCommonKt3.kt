/*
 * Draws an empty Box filled with Color.Blue and sized by the theme's spaces.getSize(). The labeled
 * input preview passes it as additional content.
 */
package com.garmeren.mobrix.design.input.textstylecommon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletonsInputContainedCommonKt3 {

    /**
     * No content lambda is given, so only the background is drawn.
     */
    @JvmField
    val `instance`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(UnifiedDesignSystemTheme.spaces.getSize())
                .background(color = Color.Blue),
        )
    }
}

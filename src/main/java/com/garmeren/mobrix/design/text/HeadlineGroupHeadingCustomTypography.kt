package com.garmeren.mobrix.design.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Supplies a custom [TextStyle] for the headline group typography.
 */
internal class HeadlineGroupHeadingCustomTypography {

    /**
     * The custom [TextStyle] that is returned by [style].
     */
    lateinit var customTypography: TextStyle

    /**
     * Returns the [TextStyle].
     */
    @Composable
    fun style(): TextStyle = customTypography
}

package com.garmeren.mobrix.design.cardpreview

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Upper bound only: shorter text keeps its natural width, longer text is limited to 156 dp.
 */
private object LongTextModifier {

    /**
     * Creates long text modifier that defines the maximum width for long texts that are shown in the card preview.
     *
     * @return Long text modifier.
     */
    @Composable
    fun createLongTextModifier(): Modifier = Modifier
        .widthIn(max = 156.dp)
}

package com.garmeren.mobrix.design.keyboard

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.text.AutoSizeText

// Key content for a number action: the digit as auto-sized text.
internal fun numberKeyContent(value: Int): @Composable BoxScope.() -> Unit = {
    AutoSizeText(
        text = value.toString(),
        verticalBias = 0.66f,
    )
}

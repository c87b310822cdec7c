package com.garmeren.mobrix.design.tables.indicator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberAlphabeticIndicatorStateUDS(firstSelectedChar: Char? = null): AlphabeticIndicatorStateUDS {
    val alphabet = ('A'..'Z').toList()
    // Without keys, init runs only when nothing was saved, so a later firstSelectedChar change
    // does not reset the selection.
    return rememberSaveable(
        saver = AlphabeticIndicatorStateUDS.saver(),
        init = {
            // Falls back to the first letter when no initial selection is given
            AlphabeticIndicatorStateUDS(
                index = firstSelectedChar ?: alphabet.first(),
                availableCharacters = alphabet
            )
        },
    )
}

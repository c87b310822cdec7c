/*
 * Supplies a composable slot that draws a search bar whose text is held in local remembered state
 * and which is shifted left by the theme's horizontal padding. The clear button's title and
 * content description are each built at runtime as a six-character string by a helper. Each helper
 * xors the seed into one character and derives every other character from one set earlier; the
 * result is interned.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.bars.SearchBarUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The first Boolean is ignored and the second sets enabled. The typed text survives recomposition
 * but starts empty each time the bar enters composition.
 */
internal val renderSearchBar: @Composable (Boolean, Boolean) -> Unit = { _, isEnabled ->
    var searchValue by remember { mutableStateOf("") }
    SearchBarUDS(
        text = searchValue,
        // Shift left by the theme's horizontal padding.
        modifier = Modifier.offset(x = -UnifiedDesignSystemTheme.spaces.horizontalPadding),
        onTextChanged = { searchValue = it },
        trailing = {},
        clearButtonTitle = String(clearButtonTitleChars(1483055516 - 808482223 - 25)).intern(),
        clearButtonContentDescription = String(clearButtonContentDescriptionChars(1488799221 - 799313795 - 65)).intern(),
        enabled = isEnabled
    )
}

// Builds the characters of an obfuscated string from the given seed.
private fun clearButtonTitleChars(seed: Int): CharArray {
    val chars = CharArray(6)
    // Only this slot reads the seed, and every other slot is xored from one already filled, so the
    // assignments must keep this order.
    chars[5] = (0x2bbc xor seed).toChar()
    chars[1] = (chars[5].code xor 0xd).toChar()
    chars[4] = (chars[5].code xor 0xb).toChar()
    chars[3] = (chars[4].code xor 0x11).toChar()
    chars[2] = (chars[4].code xor 2).toChar()
    chars[0] = (chars[2].code xor 0x12).toChar()
    return chars
}

// Builds the characters of an obfuscated string from the given seed.
private fun clearButtonContentDescriptionChars(seed: Int): CharArray {
    val chars = CharArray(6)
    // Slot 0 comes first because slots 1, 3 and 5 read it; slot 2 reads slot 4, which in turn
    // needs slot 1.
    chars[0] = (0xffffb662.toInt() xor seed).toChar()
    chars[1] = (chars[0].code xor 0x36).toChar()
    chars[4] = (chars[1].code xor 6).toChar()
    chars[5] = (chars[0].code xor 0x3b).toChar()
    chars[3] = (chars[0].code xor 0x21).toChar()
    chars[2] = (chars[4].code xor 2).toChar()
    return chars
}

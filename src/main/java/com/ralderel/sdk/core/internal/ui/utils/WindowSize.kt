/*
 * Sorts the current screen width and height into Compact, Medium or Expanded window types for
 * Compose UI. rememberWindowSize reads the screen size in dp from the current Configuration. It
 * passes the width and height to widthToWindowType and heightToWindowType, which use separate
 * thresholds, and builds a WindowSize from the results. WindowSize compares by value on both
 * types, so two sizes from different configurations that fall in the same buckets are equal.
 */
package com.ralderel.sdk.core.internal.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Only heightType is public, and widthType is used only in equals, hashCode and toString.
 */
internal class WindowSize(
    private val widthType: WindowType,
    val heightType: WindowType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WindowSize) {
            return false
        }
        if (widthType != other.widthType) {
            return false
        }
        return heightType == other.heightType
    }

    override fun hashCode(): Int {
        // Combines the hashes with a multiplier of 31 and uses the same two fields as equals, so
        // equal sizes hash alike.
        return widthType.hashCode() * 31 + heightType.hashCode()
    }

    /**
     * Builds fixed text segments from characters computed with XOR at runtime, then places
     * widthType and heightType between them.
     */
    override fun toString(): String {
        val headChars = CharArray(17)
        headChars[0] = (0x4daf xor 0x4df8).toChar()
        headChars[5] = (headChars[0].code xor 0x20).toChar()
        headChars[7] = (headChars[5].code xor 0x1e).toChar()
        headChars[15] = (headChars[0].code xor 0x3f).toChar()
        headChars[6] = (headChars[0].code xor 4).toChar()
        headChars[9] = (headChars[7].code xor 0xc).toChar()
        headChars[1] = (headChars[0].code xor 0x3e).toChar()
        headChars[12] = (headChars[9].code xor 0xc).toChar()
        headChars[4] = (headChars[5].code xor 0x18).toChar()
        headChars[16] = (headChars[4].code xor 0x52).toChar()
        headChars[2] = (headChars[5].code xor 0x19).toChar()
        headChars[3] = (headChars[2].code xor 0xa).toChar()
        headChars[8] = (headChars[12].code xor 0x13).toChar()
        headChars[14] = (headChars[4].code xor 0x1b).toChar()
        headChars[10] = (headChars[7].code xor 0x41).toChar()
        headChars[11] = (headChars[1].code xor 0x1e).toChar()
        headChars[13] = (headChars[4].code xor 0xb).toChar()
        val middleChars = CharArray(9)
        middleChars[4] = (0x31f7 xor 0x319e).toChar()
        middleChars[0] = (middleChars[4].code xor 0x45).toChar()
        middleChars[1] = (middleChars[0].code xor 0xc).toChar()
        middleChars[2] = (middleChars[1].code xor 0x48).toChar()
        middleChars[3] = (middleChars[2].code xor 0xd).toChar()
        middleChars[5] = (middleChars[1].code xor 0x47).toChar()
        middleChars[7] = (middleChars[2].code xor 0x1c).toChar()
        middleChars[6] = (middleChars[4].code xor 1).toChar()
        middleChars[8] = (middleChars[3].code xor 0x58).toChar()
        val tailChars = charArrayOf((0x4266 xor 0x424f).toChar())
        return String(headChars).intern() + widthType + String(middleChars).intern() + heightType + String(tailChars).intern()
    }
}

@Composable
internal fun rememberWindowSize(): WindowSize {
    val configuration = LocalConfiguration.current
    // The state is keyed on configuration, so each new Configuration object recreates it with the
    // new width, and nothing else writes it.
    val widthDp by remember(configuration) { mutableStateOf(configuration.screenWidthDp) }
    val heightDp by remember(configuration) { mutableStateOf(configuration.screenHeightDp) }

    return WindowSize(
        widthType = widthToWindowType(widthDp),
        heightType = heightToWindowType(heightDp)
    )
}

internal fun widthToWindowType(width: Int): WindowType {
    return when {
        // Thresholds in dp are below 600 for Compact, 600–839 for Medium, and 840 or more for
        // Expanded, so a width of 720 gives Medium.
        width < 600 -> WindowType.Compact
        width < 840 -> WindowType.Medium
        else -> WindowType.Expanded
    }
}

internal fun heightToWindowType(height: Int): WindowType {
    return when {
        // Height has its own thresholds: below 480 is Compact, 480–899 is Medium, and 900 or more
        // is Expanded, so a height of 900 gives Expanded.
        height < 480 -> WindowType.Compact
        height < 900 -> WindowType.Medium
        else -> WindowType.Expanded
    }
}

/*
 * Adds a layout modifier that shifts measured content so its first baseline lands a fixed distance
 * below its top edge, and defines an empty composable placeholder.
 */
package com.garmeren.mobrix.design.informational.alert.style

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable

internal fun Modifier.firstBaselineToTop(firstBaselineToTop: Dp): Modifier =
    layout { measurable, constraints ->
        // Measure the composable
        val placeable = measurable.measure(constraints)
        // Check the composable has a first baseline
        check(placeable[FirstBaseline] != AlignmentLine.Unspecified) {
            // This message block runs only when the check fails, and check then throws an
            // IllegalStateException carrying the text built here.
            val chars = CharArray(13)
            chars[8] = (0x6a90 xor 0x6af9).toChar()
            chars[0] = (chars[8].code xor 0x2a).toChar()
            chars[1] = (chars[0].code xor 0x2b).toChar()
            chars[7] = (chars[8].code xor 8).toChar()
            chars[11] = (chars[0].code xor 0x27).toChar()
            chars[5] = (chars[1].code xor 0x48).toChar()
            chars[3] = (chars[5].code xor 0x43).toChar()
            chars[12] = (chars[7].code xor 0x4f).toChar()
            chars[10] = (chars[8].code xor 0xc).toChar()
            chars[9] = (chars[0].code xor 0x2f).toChar()
            chars[6] = (chars[3].code xor 5).toChar()
            chars[2] = (chars[10].code xor 0).toChar()
            chars[4] = (chars[8].code xor 2).toChar()
            String(chars).intern()
        }
        // The check above guarantees this value is defined.
        val firstBaseline = placeable[FirstBaseline]

        // Height of the composable with padding - first baseline
        val placeableY = firstBaselineToTop.roundToPx() - firstBaseline
        // For example, 24.dp at density 2 gives 48 px. With a baseline of 30, placeableY is 18, so
        // a 40 px child reports 58. A baseline below the target makes placeableY negative, which
        // moves the content up and shrinks the height.
        val height = placeable.height + placeableY
        layout(placeable.width, height) {
            // Where the composable gets placed
            placeable.placeRelative(0, placeableY)
        }
    }

// Empty composable content, emits nothing
val alertStyleLambda: @Composable () -> Unit = {}

/*
 * Shows a design-time preview of an arrow panel: a full-size background box in the icon color from
 * default CallUiProperties, a white-tinted left or right arrow icon in a side box, and a top row
 * that draws RoundRelativeLayout's indicator. The arrow side is fixed in a local value, and each
 * alignment choice reads it. The icon's content description comes from buildChars, whose array is
 * built by chaining XORs from one seeded slot.
 */
package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralderel.sdk.core.internal.call.model.CallUiProperties
import com.ralderel.sdk.core.internal.call.ui.RoundRelativeLayout.ArrowPos

@Preview(backgroundColor = 0xFF212121, showBackground = true)
@Composable
fun previewRoundRelativeLayout() {
    // Fixed to Left, so only the Left branches render; switching to Right moves the arrow box and
    // icon to CenterEnd and the indicator row to Arrangement.End.
    val arrow: ArrowPos = ArrowPos.Left
    val properties = CallUiProperties()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(properties.iconColor)),
        contentAlignment = Alignment.TopStart,
    ) {
        // Takes 30% of the parent's width and 80% of its height, and centers vertically on the
        // arrow's side.
        Box(
            modifier = Modifier.fillMaxWidth(0.3F).fillMaxHeight(0.8F).align(if (arrow == ArrowPos.Left) Alignment.CenterStart else Alignment.CenterEnd),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image fills 70% of the 30%-by-80% box, about 21% by 56% of the whole preview.
            Image(
                if (arrow == ArrowPos.Left) {
                    Icons.Filled.KeyboardArrowLeft
                } else {
                    Icons.Filled.KeyboardArrowRight
                },
                String(buildChars((0x66afe81e xor 0x40fd1b5) - 47)).intern(),
                modifier = Modifier.align(if (arrow == ArrowPos.Left) Alignment.CenterStart else Alignment.CenterEnd).fillMaxSize(0.7F),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
        // Covers the top 30% of the height with a 6dp inset, so the indicator sits above the
        // vertically centered arrow.
        Row(modifier = Modifier.fillMaxHeight(0.3F).fillMaxWidth().padding(6.dp), horizontalArrangement = if (arrow == ArrowPos.Right) Arrangement.End else Arrangement.Start, verticalAlignment = Alignment.Top) {
            RoundRelativeLayout.indicator.draw(23, true, 1, properties.indicatorConfiguration, modifier = Modifier)
        }
    }
}

// Builds the characters of an encoded string from the given seed.
private fun buildChars(seed: Int): CharArray {
    val cs = CharArray(10)
    // Only this slot depends on the seed, so every other character follows from it.
    cs[5] = (0x391d xor seed).toChar()
    // The order of assignments matters, because each later slot reads one filled earlier: 9 before
    // 7, 7 before 3, 0 before 1 and 8, and 2 before 6 and 4.
    cs[9] = (cs[5].code xor 0x16).toChar()
    cs[0] = (cs[5].code xor 5).toChar()
    cs[2] = (cs[5].code xor 2).toChar()
    cs[7] = (cs[9].code xor 5).toChar()
    cs[1] = (cs[0].code xor 0xb).toChar()
    cs[6] = (cs[2].code xor 0x11).toChar()
    cs[3] = (cs[7].code xor 0x19).toChar()
    cs[4] = (cs[2].code xor 0x3c).toChar()
    cs[8] = (cs[0].code xor 0xb).toChar()
    return cs
}

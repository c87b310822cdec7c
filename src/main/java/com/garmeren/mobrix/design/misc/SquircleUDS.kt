/*
 * Provides two Compose modifiers plus private helpers that rebuild character arrays from integer
 * keys. badgeClipModifier places a badge centre using the drawn width and a position offset. It
 * builds a circle enlarged by a border width and draws the element's content everywhere except
 * inside that circle, leaving a transparent hole. squareAndCenter measures its child with the
 * incoming constraints, reports a fixed square pixel size and centres the child in it. Each table
 * builder seeds one slot by XORing the key with a constant and fills every later slot by XORing an
 * already-written slot with a small constant, so each builder's statements must run in their
 * written order.
 */
package com.garmeren.mobrix.design.misc

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

// Cuts the badge outline (plus its border) out of the drawn content.
@SuppressLint("ComposableModifierFactory", "ModifierFactoryExtensionFunction")
@Composable
internal fun badgeClipModifier(
    size: SquircleSize,
    isBottomBadge: Boolean,
    badgeBorderSize: Dp,
): Modifier {
    // badgeSize is read when the modifier is built, but it is turned into pixels only inside the
    // draw block, so the current draw scope's density applies there.
    val badgeSize = size.badgeSize
    // drawWithContent takes over the element's drawing, so the content shows only where this block
    // calls drawContent, which happens under the clip below.
    return Modifier.drawWithContent {
        // Both coordinates come from the drawn width alone, and the offset is converted to pixels
        // on every draw. For example, a width of 100 px and an offset of 10 px give a centre of
        // (90, 10) for a top badge and (90, 90) for a bottom badge.
        val (start, topY) = computeBadgeOffsets(this.size.width, size.positionOffset.toPx(), isBottomBadge)
        // The hole's radius is half the badge size plus the border. The border width therefore
        // becomes the gap of removed content around a badge of badgeSize drawn at the same centre.
        val badgePath = circlePath(start, badgeSize.toPx(), badgeBorderSize.toPx(), topY)
        // ClipOp.Difference keeps only the area outside the path, so everything drawn inside this
        // block is cut away within the circle, including the content.
        clipPath(badgePath, ClipOp.Difference) {
            drawPath(badgePath, Color.Transparent, style = Fill)
            // The labelled receiver reaches the outer content-drawing scope, so the element's own
            // content is drawn under the difference clip rather than without it.
            this@drawWithContent.drawContent()
        }
    }
}

/**
 * Returns the badge centre as (x, y). X is always size minus offset, which insets it from the far
 * horizontal edge. Y is that same value for a bottom badge and just the offset for a top badge, so
 * the centre sits equally inset on both axes from one corner. Example: size 48 and offset 6 give
 * (42, 42) for a bottom badge and (42, 6) for a top badge.
 */
private fun computeBadgeOffsets(size: Float, positionOffset: Float, isBottomBadge: Boolean): Pair<Float, Float> =
    (size - positionOffset) to if (isBottomBadge) {
        size - positionOffset
    } else {
        positionOffset
    }

/**
 * Builds a full circle around (centerX, centerY) whose radius is half the diameter plus borderPx.
 * Example: diameter 20, border 2 and centre (90, 10) give radius 12 and bounds from (78, -2) to
 * (102, 22). Any part outside the drawing area lies beyond the content, so clipping it changes
 * nothing there.
 */
private fun circlePath(centerX: Float, diameter: Float, borderPx: Float, centerY: Float): Path =
    Path().apply {
        val radius = diameter / 2 + borderPx
        // A 0 to 360 degree sweep over square bounds traces the whole circle. The bottom-right
        // corner repeats the radius arithmetic instead of using radius, which gives the same
        // value.
        addArc(
            Rect(
                topLeft = Offset(centerX - radius, centerY - radius),
                bottomRight = Offset(centerX + diameter / 2 + borderPx, centerY + diameter / 2 + borderPx),
            ),
            0f,
            360f,
        )
    }

/**
 * Forces the layout to sizePx by sizePx whatever size the child measures to, and centres the child
 * inside that square.
 */
internal fun Modifier.squareAndCenter(sizePx: Int): Modifier =
    this.then(
        object : LayoutModifier {
            // The child is measured with the incoming constraints unchanged, so it can come out
            // larger or smaller than sizePx. The size reported to the parent is still exactly
            // sizePx square.
            override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints) =
                measurable
                    .measure(constraints)
                    .let { placeable ->
                        layout(sizePx, sizePx) {
                            // Centring offsets use integer division, which truncates toward zero.
                            // Example: sizePx 48 and a 40 by 35 child give an offset of (4, 6). A
                            // child 60 wide gets x = -6, so it spills evenly past both sides of
                            // the square.
                            placeable.place((sizePx - placeable.width) / 2, (sizePx - placeable.height) / 2)
                        }
                    }
        },
    )
/**
 * Fills a 75-slot array from key m. Slot 58 is seeded from m, and each later statement XORs an
 * already-written slot with a small constant and masks the result to 16 bits before converting it
 * to Char. The filled array is returned by apply.
 */
private fun buildTagCharsA(m: Int) = CharArray(75).apply {
    // The 0xFFFF mask keeps only the low 16 bits, so a negative m, or the negative constant here,
    // still produces a valid Char code. Only this seed reads the key; every later slot reaches it
    // through the chain.
    this[58] = ((m xor (-0x510e)) and 0xFFFF).toChar()
    // Every statement reads a slot written earlier. Moving one above the write of its source would
    // make it read the default zero character and change every slot that depends on it.
    this[5] = ((this[58].code xor 23) and 0xFFFF).toChar()
    this[6] = ((this[58].code xor 28) and 0xFFFF).toChar()
    this[9] = ((this[5].code xor 7) and 0xFFFF).toChar()
    this[20] = ((this[5].code xor 15) and 0xFFFF).toChar()
    this[1] = ((this[6].code xor 6) and 0xFFFF).toChar()
    this[29] = ((this[20].code xor 30) and 0xFFFF).toChar()
    this[62] = ((this[5].code xor 14) and 0xFFFF).toChar()
    this[19] = ((this[29].code xor 93) and 0xFFFF).toChar()
    this[31] = ((this[1].code xor 8) and 0xFFFF).toChar()
    // Slots 35 and 59 are both slot 20 XOR 4, so they always hold the same character.
    this[35] = ((this[20].code xor 4) and 0xFFFF).toChar()
    this[59] = ((this[20].code xor 4) and 0xFFFF).toChar()
    this[4] = ((this[35].code xor 27) and 0xFFFF).toChar()
    this[57] = ((this[62].code xor 29) and 0xFFFF).toChar()
    this[3] = ((this[1].code xor 65) and 0xFFFF).toChar()
    // Slots 39 and 56 are both slot 31 XOR 52 and so always match.
    this[39] = ((this[31].code xor 52) and 0xFFFF).toChar()
    this[56] = ((this[31].code xor 52) and 0xFFFF).toChar()
    this[64] = ((this[29].code xor 38) and 0xFFFF).toChar()
    this[37] = ((this[19].code xor 77) and 0xFFFF).toChar()
    this[28] = ((this[64].code xor 48) and 0xFFFF).toChar()
    this[53] = ((this[19].code xor 125) and 0xFFFF).toChar()
    // Slot 14 is slot 58 XOR 28, the same formula as slot 6, so the two always hold the same
    // character.
    this[14] = ((this[58].code xor 28) and 0xFFFF).toChar()
    this[70] = ((this[53].code xor 105) and 0xFFFF).toChar()
    this[51] = ((this[62].code xor 57) and 0xFFFF).toChar()
    this[8] = ((this[5].code xor 22) and 0xFFFF).toChar()
    this[17] = ((this[4].code xor 19) and 0xFFFF).toChar()
    this[49] = ((this[62].code xor 31) and 0xFFFF).toChar()
    this[71] = ((this[37].code xor 81) and 0xFFFF).toChar()
    this[72] = ((this[71].code xor 5) and 0xFFFF).toChar()
    this[55] = ((this[17].code xor 73) and 0xFFFF).toChar()
    this[74] = ((this[58].code xor 92) and 0xFFFF).toChar()
    this[34] = ((this[28].code xor 8) and 0xFFFF).toChar()
    this[25] = ((this[34].code xor 21) and 0xFFFF).toChar()
    this[27] = ((this[57].code xor 21) and 0xFFFF).toChar()
    this[10] = ((this[14].code xor 27) and 0xFFFF).toChar()
    this[66] = ((this[59].code xor 58) and 0xFFFF).toChar()
    // Slot 63 here and slot 46 further down are both slot 29 XOR 22, so they are always equal.
    this[63] = ((this[29].code xor 22) and 0xFFFF).toChar()
    this[65] = ((this[10].code xor 54) and 0xFFFF).toChar()
    this[69] = ((this[51].code xor 33) and 0xFFFF).toChar()
    this[38] = ((this[14].code xor 71) and 0xFFFF).toChar()
    this[23] = ((this[1].code xor 29) and 0xFFFF).toChar()
    this[21] = ((this[65].code xor 43) and 0xFFFF).toChar()
    this[12] = ((this[65].code xor 37) and 0xFFFF).toChar()
    // XOR with 0 copies slot 14 into slot 42 unchanged, which makes it equal to slots 6 and 14 as
    // well.
    this[42] = ((this[14].code xor 0) and 0xFFFF).toChar()
    this[32] = ((this[59].code xor 7) and 0xFFFF).toChar()
    this[24] = ((this[74].code xor 64) and 0xFFFF).toChar()
    this[61] = ((this[38].code xor 77) and 0xFFFF).toChar()
    this[60] = ((this[49].code xor 1) and 0xFFFF).toChar()
    this[33] = ((this[62].code xor 66) and 0xFFFF).toChar()
    this[36] = ((this[49].code xor 0) and 0xFFFF).toChar()
    this[0] = ((this[21].code xor 12) and 0xFFFF).toChar()
    this[67] = ((this[39].code xor 125) and 0xFFFF).toChar()
    this[2] = ((this[10].code xor 31) and 0xFFFF).toChar()
    this[13] = ((this[62].code xor 24) and 0xFFFF).toChar()
    this[22] = ((this[25].code xor 26) and 0xFFFF).toChar()
    this[48] = ((this[22].code xor 3) and 0xFFFF).toChar()
    this[15] = ((this[55].code xor 71) and 0xFFFF).toChar()
    this[18] = ((this[35].code xor 5) and 0xFFFF).toChar()
    this[11] = ((this[13].code xor 26) and 0xFFFF).toChar()
    this[44] = ((this[24].code xor 10) and 0xFFFF).toChar()
    this[7] = ((this[69].code xor 26) and 0xFFFF).toChar()
    this[54] = ((this[53].code xor 115) and 0xFFFF).toChar()
    this[47] = ((this[14].code xor 43) and 0xFFFF).toChar()
    this[16] = ((this[35].code xor 7) and 0xFFFF).toChar()
    this[45] = ((this[70].code xor 86) and 0xFFFF).toChar()
    this[41] = ((this[23].code xor 7) and 0xFFFF).toChar()
    this[73] = ((this[19].code xor 31) and 0xFFFF).toChar()
    this[52] = ((this[19].code xor 106) and 0xFFFF).toChar()
    this[30] = ((this[24].code xor 0) and 0xFFFF).toChar()
    this[68] = ((this[49].code xor 24) and 0xFFFF).toChar()
    this[50] = ((this[47].code xor 39) and 0xFFFF).toChar()
    this[43] = ((this[27].code xor 22) and 0xFFFF).toChar()
    this[40] = ((this[66].code xor 34) and 0xFFFF).toChar()
    this[46] = ((this[29].code xor 22) and 0xFFFF).toChar()
    // Because every step is an XOR, flipping one bit of m flips that same bit in every slot this
    // chain fills. The relative differences between slots stay fixed whatever the key is.
    this[26] = ((this[36].code xor 93) and 0xFFFF).toChar()
}

/**
 * Builds a 71-slot array from key m with the same XOR chain as above, seeded at slot 51 with its
 * own constant. It follows the same rules on ordering and 16-bit masking.
 */
private fun buildTagCharsB(m: Int) = CharArray(71).apply {
    // Slot 51 is the only statement that reads m. All other slots are derived from it, directly or
    // through other slots.
    this[51] = ((m xor 0x2E10) and 0xFFFF).toChar()
    this[17] = ((this[51].code xor 73) and 0xFFFF).toChar()
    this[14] = ((this[51].code xor 65) and 0xFFFF).toChar()
    this[26] = ((this[51].code xor 6) and 0xFFFF).toChar()
    this[39] = ((this[26].code xor 125) and 0xFFFF).toChar()
    this[55] = ((this[17].code xor 8) and 0xFFFF).toChar()
    this[49] = ((this[17].code xor 50) and 0xFFFF).toChar()
    this[46] = ((this[39].code xor 54) and 0xFFFF).toChar()
    this[60] = ((this[39].code xor 6) and 0xFFFF).toChar()
    this[27] = ((this[60].code xor 49) and 0xFFFF).toChar()
    this[53] = ((this[46].code xor 20) and 0xFFFF).toChar()
    this[50] = ((this[60].code xor 117) and 0xFFFF).toChar()
    this[43] = ((this[55].code xor 27) and 0xFFFF).toChar()
    this[1] = ((this[14].code xor 6) and 0xFFFF).toChar()
    this[8] = ((this[17].code xor 21) and 0xFFFF).toChar()
    this[68] = ((this[46].code xor 83) and 0xFFFF).toChar()
    this[41] = ((this[53].code xor 4) and 0xFFFF).toChar()
    this[10] = ((this[39].code xor 33) and 0xFFFF).toChar()
    this[36] = ((this[46].code xor 22) and 0xFFFF).toChar()
    this[61] = ((this[26].code xor 106) and 0xFFFF).toChar()
    this[48] = ((this[51].code xor 108) and 0xFFFF).toChar()
    this[35] = ((this[10].code xor 27) and 0xFFFF).toChar()
    this[11] = ((this[14].code xor 7) and 0xFFFF).toChar()
    this[67] = ((this[39].code xor 98) and 0xFFFF).toChar()
    // XOR with 0 makes slot 59 a copy of slot 46, and the next line makes slot 4 a copy of slot
    // 10.
    this[59] = ((this[46].code xor 0) and 0xFFFF).toChar()
    this[4] = ((this[10].code xor 0) and 0xFFFF).toChar()
    this[31] = ((this[4].code xor 21) and 0xFFFF).toChar()
    this[19] = ((this[41].code xor 91) and 0xFFFF).toChar()
    this[40] = ((this[17].code xor 16) and 0xFFFF).toChar()
    this[12] = ((this[11].code xor 15) and 0xFFFF).toChar()
    this[65] = ((this[48].code xor 48) and 0xFFFF).toChar()
    this[25] = ((this[41].code xor 13) and 0xFFFF).toChar()
    this[18] = ((this[36].code xor 31) and 0xFFFF).toChar()
    this[32] = ((this[39].code xor 61) and 0xFFFF).toChar()
    this[62] = ((this[19].code xor 125) and 0xFFFF).toChar()
    this[7] = ((this[10].code xor 28) and 0xFFFF).toChar()
    this[15] = ((this[32].code xor 1) and 0xFFFF).toChar()
    this[28] = ((this[10].code xor 23) and 0xFFFF).toChar()
    this[3] = ((this[40].code xor 95) and 0xFFFF).toChar()
    this[13] = ((this[31].code xor 19) and 0xFFFF).toChar()
    this[47] = ((this[55].code xor 60) and 0xFFFF).toChar()
    this[57] = ((this[15].code xor 12) and 0xFFFF).toChar()
    // Slot 33 is slot 10 XOR 92, the same formula used later for slot 63, so the two always match.
    this[33] = ((this[10].code xor 92) and 0xFFFF).toChar()
    this[0] = ((this[59].code xor 6) and 0xFFFF).toChar()
    this[16] = ((this[18].code xor 2) and 0xFFFF).toChar()
    this[70] = ((this[3].code xor 7) and 0xFFFF).toChar()
    this[30] = ((this[28].code xor 12) and 0xFFFF).toChar()
    this[38] = ((this[17].code xor 79) and 0xFFFF).toChar()
    this[5] = ((this[43].code xor 16) and 0xFFFF).toChar()
    this[24] = ((this[49].code xor 58) and 0xFFFF).toChar()
    this[21] = ((this[26].code xor 65) and 0xFFFF).toChar()
    this[52] = ((this[33].code xor 125) and 0xFFFF).toChar()
    this[44] = ((this[12].code xor 2) and 0xFFFF).toChar()
    this[69] = ((this[26].code xor 31) and 0xFFFF).toChar()
    this[45] = ((this[51].code xor 68) and 0xFFFF).toChar()
    this[6] = ((this[62].code xor 58) and 0xFFFF).toChar()
    this[64] = ((this[69].code xor 90) and 0xFFFF).toChar()
    this[22] = ((this[14].code xor 11) and 0xFFFF).toChar()
    this[9] = ((this[53].code xor 20) and 0xFFFF).toChar()
    this[58] = ((this[61].code xor 40) and 0xFFFF).toChar()
    this[34] = ((this[21].code xor 2) and 0xFFFF).toChar()
    this[20] = ((this[8].code xor 25) and 0xFFFF).toChar()
    this[63] = ((this[10].code xor 92) and 0xFFFF).toChar()
    this[37] = ((this[43].code xor 17) and 0xFFFF).toChar()
    this[29] = ((this[24].code xor 26) and 0xFFFF).toChar()
    this[2] = ((this[6].code xor 4) and 0xFFFF).toChar()
    this[54] = ((this[64].code xor 30) and 0xFFFF).toChar()
    this[66] = ((this[2].code xor 87) and 0xFFFF).toChar()
    this[23] = ((this[21].code xor 29) and 0xFFFF).toChar()
    this[56] = ((this[45].code xor 30) and 0xFFFF).toChar()
    // The array returned by apply holds the chained values. Flipping a bit of m flips the same bit
    // in each slot that was filled.
    this[42] = ((this[41].code xor 28) and 0xFFFF).toChar()
}

/**
 * Builds a 21-slot array from key m with the same XOR chain, seeded at slot 17.
 */
private fun decodeClipLabel(m: Int) = CharArray(21).apply {
    this[17] = ((m xor 0xDF63) and 0xFFFF).toChar()
    this[0] = ((this[17].code xor 80) and 0xFFFF).toChar()
    this[7] = ((this[17].code xor 6) and 0xFFFF).toChar()
    this[18] = ((this[7].code xor 23) and 0xFFFF).toChar()
    this[20] = ((this[7].code xor 6) and 0xFFFF).toChar()
    this[16] = ((this[17].code xor 26) and 0xFFFF).toChar()
    this[15] = ((this[16].code xor 1) and 0xFFFF).toChar()
    this[9] = ((this[7].code xor 5) and 0xFFFF).toChar()
    this[6] = ((this[15].code xor 11) and 0xFFFF).toChar()
    // Slot 0 is slot 17 XOR 80, so XORing by 80 again cancels and makes slot 1 equal to slot 17.
    // Slot 12 below uses the same formula and is equal too.
    this[1] = ((this[0].code xor 80) and 0xFFFF).toChar()
    this[3] = ((this[17].code xor 29) and 0xFFFF).toChar()
    this[4] = ((this[0].code xor 87) and 0xFFFF).toChar()
    this[11] = ((this[6].code xor 13) and 0xFFFF).toChar()
    this[12] = ((this[0].code xor 80) and 0xFFFF).toChar()
    this[14] = ((this[18].code xor 38) and 0xFFFF).toChar()
    // Slot 2 depends on slot 20, which depends on slot 7. Both are written above, which is the
    // order this line needs.
    this[2] = ((this[20].code xor 28) and 0xFFFF).toChar()
    this[10] = ((this[2].code xor 63) and 0xFFFF).toChar()
    this[13] = ((this[15].code xor 7) and 0xFFFF).toChar()
    this[5] = ((this[16].code xor 74) and 0xFFFF).toChar()
    this[8] = ((this[1].code xor 21) and 0xFFFF).toChar()
    // The last write reads slot 14, which is filled a few lines earlier. The finished array is the
    // apply block's result.
    this[19] = ((this[14].code xor 45) and 0xFFFF).toChar()
}

// Each helper rebuilds a character table from a key by chaining XORs over its entries.
private fun decodeTableA(k: Int): CharArray {
    // The array has 79 slots, seeded at 6. This helper has no 0xFFFF mask, but Int.toChar keeps
    // only the low 16 bits, so each slot gets the same value a mask would give.
    val chars = CharArray(79)
    chars[6] = (k xor 0x660d).toChar()
    // XOR with 0 makes slot 14 a copy of the seed slot 6. Slot 42 below is also a copy of slot 6.
    chars[14] = (chars[6].code xor 0x00).toChar()
    chars[69] = (chars[14].code xor 0x2d).toChar()
    chars[20] = (chars[69].code xor 0x29).toChar()
    // Slot 69 is slot 14 XOR 0x2d, so XORing by 0x2d again cancels. Slot 30 therefore equals slots
    // 14 and 6, and slot 55, its XOR-0 copy, matches as well.
    chars[30] = (chars[69].code xor 0x2d).toChar()
    chars[53] = (chars[30].code xor 0x0c).toChar()
    chars[23] = (chars[14].code xor 0x1b).toChar()
    chars[16] = (chars[14].code xor 0x07).toChar()
    chars[37] = (chars[23].code xor 0x11).toChar()
    chars[32] = (chars[53].code xor 0x0b).toChar()
    chars[71] = (chars[6].code xor 0x47).toChar()
    chars[8] = (chars[6].code xor 0x1d).toChar()
    chars[41] = (chars[6].code xor 0x1c).toChar()
    chars[62] = (chars[23].code xor 0x07).toChar()
    chars[47] = (chars[53].code xor 0x36).toChar()
    chars[77] = (chars[37].code xor 0x55).toChar()
    chars[2] = (chars[6].code xor 0x04).toChar()
    chars[48] = (chars[41].code xor 0x1c).toChar()
    chars[33] = (chars[2].code xor 0x43).toChar()
    chars[52] = (chars[37].code xor 0x11).toChar()
    chars[36] = (chars[69].code xor 0x37).toChar()
    chars[22] = (chars[71].code xor 0x4c).toChar()
    chars[9] = (chars[20].code xor 0x08).toChar()
    chars[35] = (chars[41].code xor 0x1c).toChar()
    // Slot 4 is a plain copy of slot 52, and several later slots are built from it, so it must be
    // written before them.
    chars[4] = (chars[52].code xor 0x00).toChar()
    chars[18] = (chars[53].code xor 0x09).toChar()
    chars[57] = (chars[48].code xor 0x1e).toChar()
    chars[72] = (chars[37].code xor 0x08).toChar()
    chars[55] = (chars[30].code xor 0x00).toChar()
    chars[21] = (chars[69].code xor 0x2b).toChar()
    chars[64] = (chars[22].code xor 0x10).toChar()
    chars[39] = (chars[23].code xor 0x21).toChar()
    chars[26] = (chars[20].code xor 0x43).toChar()
    // Slot 28 copies slot 53 through XOR 0, and slot 45 further down likewise copies slot 18.
    chars[28] = (chars[53].code xor 0x00).toChar()
    chars[11] = (chars[18].code xor 0x02).toChar()
    chars[42] = (chars[6].code xor 0x00).toChar()
    chars[29] = (chars[11].code xor 0x1d).toChar()
    chars[0] = (chars[4].code xor 0x11).toChar()
    chars[56] = (chars[62].code xor 0x10).toChar()
    chars[24] = (chars[35].code xor 0x00).toChar()
    chars[15] = (chars[62].code xor 0x1a).toChar()
    chars[58] = (chars[39].code xor 0x73).toChar()
    chars[49] = (chars[41].code xor 0x0f).toChar()
    chars[65] = (chars[23].code xor 0x11).toChar()
    chars[74] = (chars[64].code xor 0x48).toChar()
    chars[73] = (chars[32].code xor 0x1a).toChar()
    chars[38] = (chars[9].code xor 0x4b).toChar()
    chars[7] = (chars[0].code xor 0x0d).toChar()
    chars[78] = (chars[26].code xor 0x07).toChar()
    chars[12] = (chars[39].code xor 0x32).toChar()
    chars[13] = (chars[62].code xor 0x01).toChar()
    chars[45] = (chars[18].code xor 0x00).toChar()
    chars[34] = (chars[55].code xor 0x04).toChar()
    chars[66] = (chars[55].code xor 0x05).toChar()
    chars[19] = (chars[22].code xor 0x4c).toChar()
    chars[46] = (chars[22].code xor 0x07).toChar()
    chars[31] = (chars[2].code xor 0x0a).toChar()
    chars[51] = (chars[22].code xor 0x32).toChar()
    chars[1] = (chars[7].code xor 0x01).toChar()
    chars[61] = (chars[4].code xor 0x03).toChar()
    chars[3] = (chars[74].code xor 0x14).toChar()
    chars[59] = (chars[41].code xor 0x5d).toChar()
    chars[54] = (chars[51].code xor 0x26).toChar()
    chars[25] = (chars[6].code xor 0x11).toChar()
    chars[68] = (chars[15].code xor 0x3a).toChar()
    chars[5] = (chars[66].code xor 0x0e).toChar()
    chars[60] = (chars[68].code xor 0x06).toChar()
    chars[27] = (chars[30].code xor 0x0d).toChar()
    chars[76] = (chars[6].code xor 0x59).toChar()
    chars[10] = (chars[22].code xor 0x10).toChar()
    chars[63] = (chars[7].code xor 0x07).toChar()
    chars[44] = (chars[12].code xor 0x02).toChar()
    chars[43] = (chars[44].code xor 0x11).toChar()
    chars[40] = (chars[28].code xor 0x14).toChar()
    chars[75] = (chars[21].code xor 0x5a).toChar()
    chars[67] = (chars[76].code xor 0x55).toChar()
    chars[17] = (chars[60].code xor 0x32).toChar()
    chars[50] = (chars[33].code xor 0x4b).toChar()
    chars[70] = (chars[42].code xor 0x3a).toChar()
    // The chained values are returned as they stand. A bit flipped in k flips the same bit in
    // every slot this chain wrote.
    return chars
}

private fun decodeTableB(k: Int): CharArray {
    // The array has 70 slots, seeded at 33 from k. The same XOR chain fills the rest without a
    // mask, relying on toChar to keep 16 bits.
    val chars = CharArray(70)
    chars[33] = (k xor 0x6dfc).toChar()
    chars[49] = (chars[33].code xor 0x7d).toChar()
    // Slot 56 is slot 33 XOR 0x5c, and slot 4 below uses the same formula, so the two always
    // match.
    chars[56] = (chars[33].code xor 0x5c).toChar()
    chars[44] = (chars[49].code xor 0x30).toChar()
    chars[29] = (chars[44].code xor 0x10).toChar()
    chars[65] = (chars[56].code xor 0x06).toChar()
    chars[22] = (chars[49].code xor 0x31).toChar()
    chars[4] = (chars[33].code xor 0x5c).toChar()
    chars[1] = (chars[33].code xor 0x41).toChar()
    chars[27] = (chars[4].code xor 0x16).toChar()
    chars[62] = (chars[4].code xor 0x21).toChar()
    chars[61] = (chars[29].code xor 0x37).toChar()
    chars[47] = (chars[4].code xor 0x27).toChar()
    chars[26] = (chars[44].code xor 0x4d).toChar()
    chars[5] = (chars[22].code xor 0x00).toChar()
    chars[8] = (chars[62].code xor 0x27).toChar()
    chars[53] = (chars[61].code xor 0x35).toChar()
    chars[36] = (chars[65].code xor 0x07).toChar()
    chars[15] = (chars[49].code xor 0x3c).toChar()
    chars[30] = (chars[29].code xor 0x1a).toChar()
    chars[38] = (chars[62].code xor 0x7d).toChar()
    chars[57] = (chars[1].code xor 0x0c).toChar()
    chars[45] = (chars[36].code xor 0x1f).toChar()
    chars[2] = (chars[47].code xor 0x38).toChar()
    chars[52] = (chars[49].code xor 0x00).toChar()
    chars[9] = (chars[15].code xor 0x0a).toChar()
    chars[16] = (chars[38].code xor 0x40).toChar()
    chars[23] = (chars[44].code xor 0x11).toChar()
    // XORing slot 56 by 0x5c again cancels, so slot 63 equals the seed slot 33.
    chars[63] = (chars[56].code xor 0x5c).toChar()
    chars[54] = (chars[9].code xor 0x10).toChar()
    chars[66] = (chars[57].code xor 0x59).toChar()
    chars[35] = (chars[27].code xor 0x0d).toChar()
    chars[51] = (chars[45].code xor 0x44).toChar()
    chars[55] = (chars[36].code xor 0x1a).toChar()
    chars[31] = (chars[2].code xor 0x0a).toChar()
    chars[24] = (chars[26].code xor 0x47).toChar()
    chars[37] = (chars[31].code xor 0x04).toChar()
    chars[14] = (chars[53].code xor 0x18).toChar()
    chars[60] = (chars[56].code xor 0x27).toChar()
    chars[28] = (chars[31].code xor 0x02).toChar()
    chars[17] = (chars[44].code xor 0x02).toChar()
    chars[7] = (chars[27].code xor 0x0a).toChar()
    chars[3] = (chars[2].code xor 0x43).toChar()
    chars[48] = (chars[49].code xor 0x17).toChar()
    chars[43] = (chars[57].code xor 0x11).toChar()
    chars[59] = (chars[31].code xor 0x02).toChar()
    chars[41] = (chars[30].code xor 0x1c).toChar()
    chars[13] = (chars[55].code xor 0x1d).toChar()
    chars[34] = (chars[51].code xor 0x45).toChar()
    chars[42] = (chars[29].code xor 0x1a).toChar()
    chars[69] = (chars[36].code xor 0x5a).toChar()
    chars[6] = (chars[60].code xor 0x3c).toChar()
    chars[21] = (chars[69].code xor 0x46).toChar()
    chars[18] = (chars[26].code xor 0x42).toChar()
    chars[64] = (chars[28].code xor 0x0e).toChar()
    chars[40] = (chars[6].code xor 0x18).toChar()
    chars[25] = (chars[27].code xor 0x1c).toChar()
    chars[11] = (chars[8].code xor 0x1a).toChar()
    chars[12] = (chars[9].code xor 0x04).toChar()
    chars[10] = (chars[53].code xor 0x03).toChar()
    chars[68] = (chars[12].code xor 0x56).toChar()
    chars[0] = (chars[54].code xor 0x16).toChar()
    // Slots 32 and 19 are XOR-0 copies of slots 16 and 3, which are both written earlier.
    chars[32] = (chars[16].code xor 0x00).toChar()
    chars[58] = (chars[2].code xor 0x01).toChar()
    chars[19] = (chars[3].code xor 0x00).toChar()
    chars[46] = (chars[33].code xor 0x4b).toChar()
    chars[50] = (chars[22].code xor 0x42).toChar()
    chars[20] = (chars[37].code xor 0x0e).toChar()
    chars[67] = (chars[0].code xor 0x5a).toChar()
    chars[39] = (chars[30].code xor 0x3a).toChar()
    // The chained values are returned as they stand. Only slot 33 depends on k directly.
    return chars
}

private fun decodeTableC(k: Int): CharArray {
    // The array has 83 slots, seeded at 9. Slot 28 copies the seed through XOR 0, and most of the
    // chain grows from slot 28.
    val chars = CharArray(83)
    chars[9] = (k xor 0x1676).toChar()
    chars[28] = (chars[9].code xor 0x00).toChar()
    // Slot 56 is slot 28 XOR 0x1d, and slot 25 below uses the same formula, so they always match.
    chars[56] = (chars[28].code xor 0x1d).toChar()
    chars[5] = (chars[28].code xor 0x07).toChar()
    chars[50] = (chars[56].code xor 0x31).toChar()
    chars[61] = (chars[50].code xor 0x2c).toChar()
    chars[48] = (chars[50].code xor 0x0d).toChar()
    chars[34] = (chars[28].code xor 0x08).toChar()
    chars[66] = (chars[34].code xor 0x18).toChar()
    chars[81] = (chars[9].code xor 0x50).toChar()
    chars[75] = (chars[50].code xor 0x67).toChar()
    // Slots 6, 14 and 42 are each slot 56 XOR 0x11, so all three hold the same character.
    chars[6] = (chars[56].code xor 0x11).toChar()
    chars[8] = (chars[75].code xor 0x5a).toChar()
    chars[49] = (chars[66].code xor 0x26).toChar()
    chars[70] = (chars[48].code xor 0x28).toChar()
    chars[14] = (chars[56].code xor 0x11).toChar()
    chars[72] = (chars[48].code xor 0x11).toChar()
    chars[20] = (chars[48].code xor 0x29).toChar()
    chars[31] = (chars[81].code xor 0x52).toChar()
    chars[42] = (chars[56].code xor 0x11).toChar()
    chars[25] = (chars[28].code xor 0x1d).toChar()
    chars[57] = (chars[6].code xor 0x08).toChar()
    chars[0] = (chars[34].code xor 0x0e).toChar()
    chars[40] = (chars[0].code xor 0x12).toChar()
    chars[29] = (chars[20].code xor 0x1e).toChar()
    chars[30] = (chars[29].code xor 0x1a).toChar()
    chars[60] = (chars[34].code xor 0x01).toChar()
    chars[19] = (chars[14].code xor 0x47).toChar()
    chars[33] = (chars[28].code xor 0x4b).toChar()
    chars[26] = (chars[25].code xor 0x56).toChar()
    chars[38] = (chars[34].code xor 0x43).toChar()
    chars[36] = (chars[8].code xor 0x07).toChar()
    chars[17] = (chars[50].code xor 0x28).toChar()
    chars[21] = (chars[5].code xor 0x0d).toChar()
    chars[45] = (chars[34].code xor 0x01).toChar()
    chars[74] = (chars[0].code xor 0x30).toChar()
    chars[27] = (chars[6].code xor 0x0d).toChar()
    chars[3] = (chars[72].code xor 0x7b).toChar()
    chars[41] = (chars[49].code xor 0x26).toChar()
    chars[59] = (chars[72].code xor 0x25).toChar()
    chars[7] = (chars[42].code xor 0x07).toChar()
    chars[55] = (chars[60].code xor 0x29).toChar()
    chars[80] = (chars[49].code xor 0x60).toChar()
    chars[51] = (chars[5].code xor 0x0f).toChar()
    chars[52] = (chars[33].code xor 0x4f).toChar()
    chars[67] = (chars[74].code xor 0x3a).toChar()
    chars[46] = (chars[34].code xor 0x08).toChar()
    chars[79] = (chars[5].code xor 0x56).toChar()
    chars[10] = (chars[74].code xor 0x21).toChar()
    // Slots 12 and 23 read the seed slot 9 directly rather than its copy in slot 28, and they get
    // the same result either way.
    chars[12] = (chars[9].code xor 0x04).toChar()
    chars[23] = (chars[9].code xor 0x17).toChar()
    chars[16] = (chars[23].code xor 0x1c).toChar()
    chars[68] = (chars[61].code xor 0x17).toChar()
    chars[77] = (chars[38].code xor 0x5a).toChar()
    chars[71] = (chars[20].code xor 0x08).toChar()
    chars[53] = (chars[16].code xor 0x09).toChar()
    chars[1] = (chars[79].code xor 0x5b).toChar()
    chars[43] = (chars[50].code xor 0x3b).toChar()
    chars[54] = (chars[53].code xor 0x02).toChar()
    chars[39] = (chars[29].code xor 0x20).toChar()
    chars[13] = (chars[43].code xor 0x06).toChar()
    chars[65] = (chars[79].code xor 0x45).toChar()
    chars[18] = (chars[29].code xor 0x1f).toChar()
    chars[37] = (chars[48].code xor 0x27).toChar()
    chars[62] = (chars[81].code xor 0x15).toChar()
    chars[44] = (chars[45].code xor 0x0f).toChar()
    chars[63] = (chars[20].code xor 0x45).toChar()
    chars[11] = (chars[74].code xor 0x3d).toChar()
    chars[4] = (chars[38].code xor 0x5c).toChar()
    chars[15] = (chars[49].code xor 0x3c).toChar()
    chars[47] = (chars[13].code xor 0x21).toChar()
    chars[82] = (chars[5].code xor 0x4b).toChar()
    chars[58] = (chars[66].code xor 0x18).toChar()
    chars[32] = (chars[17].code xor 0x0f).toChar()
    chars[22] = (chars[49].code xor 0x31).toChar()
    chars[76] = (chars[57].code xor 0x0a).toChar()
    chars[64] = (chars[72].code xor 0x06).toChar()
    chars[2] = (chars[26].code xor 0x43).toChar()
    chars[69] = (chars[5].code xor 0x01).toChar()
    chars[73] = (chars[25].code xor 0x3c).toChar()
    chars[24] = (chars[20].code xor 0x04).toChar()
    chars[78] = (chars[61].code xor 0x5f).toChar()
    chars[35] = (chars[17].code xor 0x08).toChar()
    // The chained values are returned as they stand. A key bit flipped in k flips the same bit in
    // every slot written here.
    return chars
}

private fun decodeTableD(k: Int): CharArray {
    // Seven statements fill each index from 0 to 6 exactly once, starting from slot 1, which is
    // seeded from k.
    val chars = CharArray(7)
    chars[1] = (k xor 0x5b76).toChar()
    chars[0] = (chars[1].code xor 0x11).toChar()
    chars[4] = (chars[1].code xor 0x15).toChar()
    chars[3] = (chars[1].code xor 0x0f).toChar()
    chars[6] = (chars[3].code xor 0x1c).toChar()
    // Slot 0 is slot 1 XOR 0x11, so slot 5 works out to slot 1 XOR 0x04, and slot 2 to slot 1 XOR
    // 0x08.
    chars[5] = (chars[0].code xor 0x15).toChar()
    chars[2] = (chars[5].code xor 0x0c).toChar()
    // Slot 6 is slot 3 XOR 0x1c, where slot 3 is slot 1 XOR 0x0f, so slot 6 works out to slot 1
    // XOR 0x13.
    return chars
}

private fun decodeTableE(k: Int): CharArray {
    // The array has 71 slots, seeded at 25 from k. The same XOR chain runs without a mask, and
    // toChar keeps the low 16 bits.
    val chars = CharArray(71)
    chars[25] = (k xor 0x5f24).toChar()
    chars[14] = (chars[25].code xor 0x11).toChar()
    chars[68] = (chars[25].code xor 0x4a).toChar()
    // XOR with 0 makes slot 24 a copy of slot 14, so later slots built from either source start
    // from the same value.
    chars[24] = (chars[14].code xor 0x00).toChar()
    chars[7] = (chars[14].code xor 0x07).toChar()
    chars[54] = (chars[25].code xor 0x0d).toChar()
    chars[64] = (chars[14].code xor 0x02).toChar()
    chars[58] = (chars[24].code xor 0x05).toChar()
    chars[8] = (chars[58].code xor 0x18).toChar()
    chars[29] = (chars[8].code xor 0x07).toChar()
    chars[66] = (chars[64].code xor 0x51).toChar()
    chars[22] = (chars[68].code xor 0x50).toChar()
    chars[17] = (chars[54].code xor 0x14).toChar()
    chars[57] = (chars[22].code xor 0x01).toChar()
    chars[5] = (chars[7].code xor 0x0c).toChar()
    // Slot 20 is slot 8 XOR 0x19, the same formula later used for slots 34 and 2, so all three
    // always match.
    chars[20] = (chars[8].code xor 0x19).toChar()
    chars[47] = (chars[57].code xor 0x36).toChar()
    chars[38] = (chars[20].code xor 0x43).toChar()
    chars[13] = (chars[14].code xor 0x1d).toChar()
    chars[16] = (chars[64].code xor 0x05).toChar()
    chars[3] = (chars[16].code xor 0x40).toChar()
    chars[34] = (chars[8].code xor 0x19).toChar()
    chars[26] = (chars[47].code xor 0x7b).toChar()
    chars[39] = (chars[34].code xor 0x3e).toChar()
    chars[70] = (chars[68].code xor 0x1b).toChar()
    chars[62] = (chars[25].code xor 0x2b).toChar()
    chars[28] = (chars[26].code xor 0x4b).toChar()
    chars[15] = (chars[8].code xor 0x1b).toChar()
    chars[53] = (chars[47].code xor 0x24).toChar()
    chars[43] = (chars[5].code xor 0x10).toChar()
    chars[35] = (chars[54].code xor 0x1c).toChar()
    chars[67] = (chars[35].code xor 0x5b).toChar()
    chars[65] = (chars[57].code xor 0x17).toChar()
    chars[36] = (chars[3].code xor 0x5d).toChar()
    chars[31] = (chars[43].code xor 0x15).toChar()
    chars[61] = (chars[16].code xor 0x2a).toChar()
    chars[56] = (chars[25].code xor 0x0a).toChar()
    chars[49] = (chars[57].code xor 0x30).toChar()
    chars[23] = (chars[53].code xor 0x03).toChar()
    chars[44] = (chars[53].code xor 0x12).toChar()
    chars[6] = (chars[66].code xor 0x53).toChar()
    chars[30] = (chars[16].code xor 0x07).toChar()
    chars[9] = (chars[43].code xor 0x17).toChar()
    chars[10] = (chars[49].code xor 0x21).toChar()
    chars[1] = (chars[39].code xor 0x3c).toChar()
    chars[52] = (chars[8].code xor 0x27).toChar()
    chars[18] = (chars[15].code xor 0x03).toChar()
    chars[40] = (chars[3].code xor 0x5f).toChar()
    chars[59] = (chars[34].code xor 0x08).toChar()
    chars[4] = (chars[44].code xor 0x11).toChar()
    chars[45] = (chars[24].code xor 0x05).toChar()
    chars[41] = (chars[70].code xor 0x5c).toChar()
    chars[63] = (chars[17].code xor 0x4f).toChar()
    chars[11] = (chars[44].code xor 0x0d).toChar()
    chars[48] = (chars[38].code xor 0x6a).toChar()
    chars[0] = (chars[63].code xor 0x4d).toChar()
    chars[2] = (chars[8].code xor 0x19).toChar()
    chars[19] = (chars[52].code xor 0x7d).toChar()
    chars[37] = (chars[59].code xor 0x06).toChar()
    chars[55] = (chars[63].code xor 0x47).toChar()
    chars[12] = (chars[7].code xor 0x0f).toChar()
    chars[27] = (chars[25].code xor 0x1c).toChar()
    chars[46] = (chars[8].code xor 0x11).toChar()
    chars[21] = (chars[12].code xor 0x0e).toChar()
    chars[32] = (chars[39].code xor 0x3d).toChar()
    chars[42] = (chars[48].code xor 0x2d).toChar()
    chars[60] = (chars[1].code xor 0x3a).toChar()
    chars[51] = (chars[43].code xor 0x5a).toChar()
    chars[33] = (chars[45].code xor 0x42).toChar()
    chars[69] = (chars[49].code xor 0x67).toChar()
    chars[50] = (chars[21].code xor 0x4f).toChar()
    // The chained values are returned as they stand. Flipping a bit of k flips that bit in every
    // slot this chain wrote.
    return chars
}

/*
 * Picks a grid for a given number of videos. For each possible column count it sizes one cell from
 * the container, clamps the cell to a height-to-width ratio range and to size caps, and keeps the
 * column count that gives the largest total video area. computeDimensions and aspectRatioOf are
 * the internal entry points and pass their work to private helpers. decodeChars only supplies the
 * message used when the video count is invalid. Every ratio here is height divided by width.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.Size
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min

/**
 * Passes its arguments unchanged, in the same order, to chooseDimensions.
 */
internal fun computeDimensions(
    minAspectRatio: Float,
    maxAspectRatio: Float,
    containerWidth: Float,
    containerHeight: Float,
    videoCount: Int,
    maxVideoWidth: Float,
    maxVideoHeight: Float
): VideoContentDimensions {
    return chooseDimensions(
        minAspectRatio,
        maxAspectRatio,
        containerWidth,
        containerHeight,
        videoCount,
        maxVideoWidth,
        maxVideoHeight
    )
}

/**
 * Height divided by width, as computed by computeAspectRatio.
 */
internal fun aspectRatioOf(size: Size): Float {
    return computeAspectRatio(size)
}

private fun chooseDimensions(
    minAspectRatio: Float,
    maxAspectRatio: Float,
    containerWidth: Float,
    containerHeight: Float,
    videoCount: Int,
    maxVideoWidth: Float,
    maxVideoHeight: Float
): VideoContentDimensions {
    // Throws IllegalArgumentException for a count below one, with a message built from decodeChars
    // followed by the count. This also guarantees the loop below runs at least once.
    require(!(videoCount < 1)) { String(decodeChars((0x33272f4e xor 0x57f4b852) - 95)).intern() + videoCount }
    var chosenHorizontalSlots = 0
    // The chosen area starts at zero, so the first pass of the loop is always taken as the initial
    // choice.
    var chosenGridVolume = 0f
    var chosenVideoHeight = 0f
    var chosenVideoWidth = 0f
    var chosenVerticalSlots = 0
    // Worked example: container 1000x600, 3 videos, both ratios 0.5625. One column gives cells 200
    // high, with width widened to about 355.6, for an area of about 213333. Two columns give cells
    // 500 wide, with height cut to 281.25, for an area of 421875. Three columns give cells 333
    // wide and about 187.3 high, for an area of about 187125. Two columns and two rows win.
    for (horizontalSlots in 1..videoCount) {
        // Rounds up so every video gets a slot: 3 videos in 2 columns need 2 rows, leaving one
        // slot empty.
        val verticalSlots = ceil((videoCount.toFloat() / horizontalSlots).toDouble()).toInt()
        // Both base sides are floored before the ratio check; the clamped side below is not
        // floored again.
        var baseVideoHeight = floor((containerHeight / verticalSlots).toDouble()).toFloat()
        var baseVideoWidth =
            floor((containerWidth / horizontalSlots).toDouble()).toFloat() // Round down to avoid weird pixel scaling!!

        // Make sure the videos keep their aspect ratio otherwise fall back to either take full height or full width
        // depending on what is available.
        val ratio = baseVideoHeight / baseVideoWidth
        // Too tall for the range: the width stays and the height shrinks to width times the
        // maximum ratio.
        if (ratio > maxAspectRatio) {
            // maxRatio => height/width
            val maxVideoHeight = baseVideoWidth * maxAspectRatio
            baseVideoHeight = maxVideoHeight
        } else if (ratio < minAspectRatio) {
            // Too wide for the range: the height stays and the width shrinks to height divided by
            // the minimum ratio.
            val maxVideoWidth = baseVideoHeight / minAspectRatio
            baseVideoWidth = maxVideoWidth
        }

        // Act depending on user constraints
        baseVideoWidth = min(maxVideoWidth, baseVideoWidth)
        // The caps apply to each side separately, so they can push the cell outside the ratio
        // range. The maxVideoHeight declared above only exists inside its if block, so this line
        // uses the parameter.
        baseVideoHeight = min(maxVideoHeight, baseVideoHeight)
        // Multiplies by the video count, not the slot count, so empty slots add no area.
        val gridVolume = baseVideoHeight * baseVideoWidth * videoCount
        // The positioning algorithm might have its own side-effects that could increase the chosen video height
        // or video width, this means for the same video count we can have multiple slot setups. The
        // algorithm now picks the one that leads to a larger total video size.
        if (gridVolume >= chosenGridVolume) {
            // Because the test is >=, a tie goes to the later choice with more columns.
            chosenHorizontalSlots = horizontalSlots
            chosenVideoWidth = baseVideoWidth
            chosenVerticalSlots = verticalSlots
            chosenVideoHeight = baseVideoHeight
            chosenGridVolume = gridVolume
        }
    }
    // The last value is the chosen cell's height divided by its width.
    return VideoContentDimensions(
        chosenGridVolume,
        chosenHorizontalSlots,
        chosenVerticalSlots,
        chosenVideoHeight,
        chosenVideoWidth,
        chosenVideoHeight / chosenVideoWidth
    )
}

/**
 * Float division: a zero width gives infinity or NaN rather than an exception.
 */
private fun computeAspectRatio(size: Size): Float {
    return size.height / size.width
}

/**
 * Fills an 81-character array in which each character is derived by XOR from the key or from a
 * character assigned earlier. The order of assignments therefore matters: every index is written
 * before it is read.
 */
private fun decodeChars(key: Int): CharArray {
    val cs = CharArray(81)
    cs[56] = (0xffff96de.toInt() xor key).toChar()
    cs[8] = (cs[56].code xor 0xa).toChar()
    cs[9] = (cs[8].code xor 4).toChar()
    cs[36] = (cs[8].code xor 0x49).toChar()
    cs[69] = (cs[56].code xor 0x43).toChar()
    cs[6] = (cs[69].code xor 0x54).toChar()
    cs[77] = (cs[6].code xor 0x1a).toChar()
    cs[55] = (cs[6].code xor 0x18).toChar()
    cs[79] = (cs[36].code xor 0x1a).toChar()
    cs[49] = (cs[77].code xor 7).toChar()
    cs[76] = (cs[49].code xor 0x1c).toChar()
    cs[26] = (cs[9].code xor 0x4d).toChar()
    cs[11] = (cs[76].code xor 0x1b).toChar()
    cs[25] = (cs[69].code xor 0x54).toChar()
    cs[53] = (cs[76].code xor 0x16).toChar()
    cs[12] = (cs[69].code xor 0x53).toChar()
    cs[22] = (cs[55].code xor 0x1f).toChar()
    cs[4] = (cs[53].code xor 6).toChar()
    cs[43] = (cs[22].code xor 7).toChar()
    cs[44] = (cs[76].code xor 0x55).toChar()
    cs[35] = (cs[44].code xor 0x45).toChar()
    cs[51] = (cs[9].code xor 0x1e).toChar()
    cs[59] = (cs[69].code xor 0x41).toChar()
    cs[63] = (cs[79].code xor 0x54).toChar()
    cs[32] = (cs[6].code xor 0x54).toChar()
    cs[66] = (cs[44].code xor 0x42).toChar()
    cs[73] = (cs[4].code xor 0x45).toChar()
    cs[46] = (cs[69].code xor 0x4f).toChar()
    cs[64] = (cs[79].code xor 0x49).toChar()
    cs[1] = (cs[8].code xor 0xc).toChar()
    cs[3] = (cs[55].code xor 0x2e).toChar()
    cs[80] = (cs[3].code xor 0x62).toChar()
    cs[45] = (cs[63].code xor 8).toChar()
    cs[50] = (cs[45].code xor 0x12).toChar()
    cs[54] = (cs[59].code xor 0).toChar()
    cs[2] = (cs[76].code xor 1).toChar()
    cs[58] = (cs[54].code xor 0xd).toChar()
    cs[78] = (cs[43].code xor 0).toChar()
    cs[18] = (cs[49].code xor 7).toChar()
    cs[67] = (cs[46].code xor 0x1a).toChar()
    cs[15] = (cs[54].code xor 0xf).toChar()
    cs[33] = (cs[8].code xor 6).toChar()
    cs[5] = (cs[8].code xor 0x1a).toChar()
    cs[52] = (cs[77].code xor 0x4e).toChar()
    cs[10] = (cs[55].code xor 9).toChar()
    cs[74] = (cs[49].code xor 0xa).toChar()
    cs[19] = (cs[76].code xor 0x10).toChar()
    cs[38] = (cs[5].code xor 0x1f).toChar()
    cs[20] = (cs[63].code xor 0xb).toChar()
    cs[34] = (cs[53].code xor 0xd).toChar()
    cs[24] = (cs[63].code xor 0xf).toChar()
    cs[60] = (cs[25].code xor 0).toChar()
    cs[75] = (cs[55].code xor 3).toChar()
    cs[57] = (cs[76].code xor 0).toChar()
    cs[31] = (cs[34].code xor 0x1a).toChar()
    cs[42] = (cs[26].code xor 0x4e).toChar()
    cs[62] = (cs[79].code xor 0x55).toChar()
    cs[39] = (cs[25].code xor 0x11).toChar()
    cs[71] = (cs[33].code xor 0).toChar()
    cs[16] = (cs[55].code xor 0x1f).toChar()
    cs[14] = (cs[11].code xor 1).toChar()
    cs[47] = (cs[2].code xor 6).toChar()
    cs[61] = (cs[15].code xor 7).toChar()
    cs[7] = (cs[67].code xor 0x31).toChar()
    cs[40] = (cs[42].code xor 3).toChar()
    cs[72] = (cs[35].code xor 0x11).toChar()
    cs[17] = (cs[58].code xor 0x4c).toChar()
    cs[37] = (cs[36].code xor 0x45).toChar()
    cs[65] = (cs[5].code xor 0x53).toChar()
    cs[0] = (cs[58].code xor 0xb).toChar()
    cs[48] = (cs[76].code xor 0x55).toChar()
    cs[13] = (cs[57].code xor 0x1c).toChar()
    cs[70] = (cs[54].code xor 6).toChar()
    cs[27] = (cs[56].code xor 0xf).toChar()
    cs[21] = (cs[34].code xor 0xa).toChar()
    cs[28] = (cs[33].code xor 0xa).toChar()
    cs[41] = (cs[42].code xor 0xb).toChar()
    cs[68] = (cs[54].code xor 0x15).toChar()
    cs[30] = (cs[11].code xor 0x1d).toChar()
    cs[23] = (cs[68].code xor 0x54).toChar()
    cs[29] = (cs[71].code xor 0xe).toChar()
    return cs
}

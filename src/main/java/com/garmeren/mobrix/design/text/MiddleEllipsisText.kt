/*
 * Draws a single line of text that, when too wide, keeps its start and end and puts a run of
 * repeated ellipsis characters in the middle. The composable first measures an unconstrained probe
 * copy of the text with one ellipsis character appended and captures its layout. truncateMiddle
 * then reads per-character bounding boxes from that layout to pick how many leading and trailing
 * characters fit the available width. The shortened string is composed in a second slot and
 * measured against the real constraints, and that slot alone sets the size and is placed.
 */
package com.garmeren.mobrix.design.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit

@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    ellipsisChar: Char = '.',
    ellipsisCharCount: Int = 3,
) {
    // Empty text skips the measuring path, where truncateMiddle would ask for the box at index
    // text.length - 1, that is -1.
    if (text.isEmpty()) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            style = style,
        )
    } else {
        // Captured by the probe's onTextLayout callback, so it is only set while the probe is
        // measured and is read right after within the same measure pass.
        var truncatedLayout: TextLayoutResult? = null
        // With the defaults '.' and 3 this gives "...", the string that is placed between the kept
        // start and end.
        val ellipsisText = ellipsisChar.toString().repeat(ellipsisCharCount)
        SubcomposeLayout(modifier = modifier) { constraints ->
            // Get the size of a long string with the ellipsis character
            // at the end to measure the size of truncated ellipsis
            subcompose(String(probeSlotIdChars(114179972 + 122936492 + 39)).intern()) {
                // The probe is measured with empty Constraints(), so its width is unbounded and
                // every character keeps its natural position; the appended ellipsisChar gives
                // truncateMiddle a box at index text.length to read a glyph width from.
                Text(
                    text = text + ellipsisChar,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    softWrap = softWrap,
                    onTextLayout = { layoutResult ->
                        truncatedLayout = layoutResult
                    },
                    style = style,
                )
            }[0].measure(Constraints())

            // If the probe produced no layout, the component takes zero size instead of composing
            // the displayed text.
            if (truncatedLayout == null) {
                return@SubcomposeLayout layout(0, 0) {}
            }

            // A slot id different from the probe's keeps the two subcompositions apart between
            // measure passes.
            val placeable = subcompose(String(contentSlotIdChars(132518410 - -344328865 - 52)).intern()) {
                // Recomputed only when the text, the ellipsis, the probe layout or the maximum
                // width changes, so remeasuring at the same width reuses the earlier result.
                val truncatedText = remember(text, ellipsisText, truncatedLayout, constraints.maxWidth) {
                    truncateMiddle(
                        text = text,
                        ellipsisText = ellipsisText,
                        layout = truncatedLayout!!,
                        maxWidth = constraints.maxWidth.toFloat(),
                        ellipsisCharCount = ellipsisCharCount,
                    )
                }
                // Measured with the incoming constraints and limited to one line, so the shortened
                // string is shown on a single row.
                Text(
                    text = truncatedText,
                    color = color,
                    fontSize = fontSize,
                    fontStyle = fontStyle,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    letterSpacing = letterSpacing,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    lineHeight = lineHeight,
                    softWrap = softWrap,
                    maxLines = 1,
                    onTextLayout = onTextLayout,
                    style = style,
                )
            }[0].measure(constraints)

            // The layout takes exactly the size of the displayed text; the probe is measured but
            // never placed.
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        }
    }
}

private fun truncateMiddle(
    text: String,
    ellipsisText: String,
    layout: TextLayoutResult,
    maxWidth: Float,
    ellipsisCharCount: Int,
): String {
    // Uses the right edge of the last real character in the unconstrained probe layout: if it is
    // within maxWidth, the whole text fits and nothing is cut.
    if (layout.getBoundingBox(text.length - 1).right <= maxWidth) {
        // If a short text fits in the area, return whole text
        return text
    }

    // Holds the running counts 1, 2, …, n, one per character, so each difference between
    // neighbours is 1 and each chunk added below is one character long.
    val textIndexes = buildList {
        var counter = 0
        for (index in text.indices) {
            text[index]
            counter++
            add(counter)
        }
    }
    // Index text.length is the extra ellipsisChar of the probe text, so its width stands for one
    // ellipsis glyph; for example a 6 px glyph times 3 gives 18 px, and maxWidth 200 leaves 182 px
    // for kept characters.
    val glyphWidth = layout.getBoundingBox(text.length).width
    val ellipsisWidth = ellipsisCharCount * glyphWidth
    val availableTextWidth = maxWidth - ellipsisWidth

    var indexFromStart = 0
    var indexFromEnd = text.length - 1

    // Position in textIndexes used to size chunks taken from the end; it only moves down as end
    // chunks are kept.
    var dynamicIndex = text.length / 2

    // Split and slowly move chunk by chunk from start and end taking
    // into account size of letters to fit in the given width constraint
    val startTextResult = mutableListOf<Char>()
    val endTextResult = mutableListOf<Char>()

    var startTextIndex = 0
    var startSum = 0f
    var endSum = 0f

    // Runs at most once per character and stops early when the two cursors meet or when neither
    // side can grow.
    for (i in textIndexes.indices) {
        if (indexFromStart >= indexFromEnd) break
        val charStartBox = layout.getBoundingBox(indexFromStart)
        val charEndBox = layout.getBoundingBox(indexFromEnd)

        // The side with the smaller total grows first, so start and end stay about equal in width;
        // with both sums at 0 the start is taken first, and ties after that also favour the start.
        if (startSum <= endSum && startSum + charStartBox.width + endSum <= availableTextWidth) {
            // For the first chunk the count itself is used (1); later chunks use the difference of
            // neighbours, also 1.
            val charsToAdd = if (startTextIndex == 0) {
                textIndexes[startTextIndex]
            } else {
                textIndexes[startTextIndex] - textIndexes[startTextIndex - 1]
            }

            val chunkFromStart = mutableListOf<Char>()

            repeat(charsToAdd) {
                // If reading a character or its box throws, the text built so far is returned at
                // once with the ellipsis between the kept parts.
                runCatching {
                    // Add in order to keep the order of characters from start
                    chunkFromStart.add(text[indexFromStart])
                    startSum += layout.getBoundingBox(indexFromStart).width
                    indexFromStart++
                }.onFailure {
                    return startTextResult.joinToString("") + ellipsisText + endTextResult.joinToString("")
                }
            }

            // Only a chunk that keeps the combined width within availableTextWidth is added to the
            // result and moves startTextIndex on.
            if (startSum + endSum <= availableTextWidth) {
                startTextResult.addAll(chunkFromStart)
                startTextIndex++
            }
        } else if (startSum >= endSum && startSum + endSum + charEndBox.width <= availableTextWidth) {
            // coerceAtLeast(1) keeps prevIndex at index 0 or higher once dynamicIndex has dropped
            // to 0.
            val index = textIndexes[dynamicIndex.coerceAtLeast(1)]
            val prevIndex = textIndexes[dynamicIndex.coerceAtLeast(1) - 1]

            val charsToAdd = index - prevIndex
            val chunkFromEnd = mutableListOf<Char>()

            repeat(charsToAdd) {
                runCatching {
                    // Add to keep proper order of chars from end
                    chunkFromEnd.add(0, text[indexFromEnd])
                    endSum += layout.getBoundingBox(indexFromEnd).width
                    indexFromEnd--
                }.onFailure {
                    return startTextResult.joinToString("") + ellipsisText + endTextResult.joinToString("")
                }
            }

            // Check if adding the end fits the width and not exceeding it
            if (startSum + endSum <= availableTextWidth) {
                // The chunk is put in front of the characters already kept, since it lies to the
                // left of them in the text.
                endTextResult.addAll(0, chunkFromEnd)
                dynamicIndex--
            }
        } else {
            // Neither side can add a character without going over the available width.
            break
        }
    }

    // Example: "abcdefghij" with room for four characters yields "ab...ij", built from the start
    // and end parts kept above.
    return startTextResult.joinToString("") + ellipsisText + endTextResult.joinToString("")
}

// Builds the slot id of the measuring subcomposition.
private fun probeSlotIdChars(seed: Int): CharArray {
    // Each element is derived by XOR from one already set, and the chain starts from cs[12], which
    // is computed from the seed, so the content depends only on the seed; the caller turns it into
    // an interned String used as the probe's subcompose key.
    val cs = CharArray(28)
    cs[12] = (0x1c3e xor seed).toChar()
    cs[6] = (cs[12].code xor 0x2c).toChar()
    cs[3] = (cs[6].code xor 0x21).toChar()
    cs[7] = (cs[3].code xor 8).toChar()
    cs[2] = (cs[12].code xor 0xd).toChar()
    cs[27] = (cs[2].code xor 1).toChar()
    cs[22] = (cs[6].code xor 0x26).toChar()
    cs[17] = (cs[12].code xor 0x1d).toChar()
    cs[23] = (cs[22].code xor 0x16).toChar()
    cs[4] = (cs[7].code xor 0).toChar()
    cs[18] = (cs[27].code xor 0x3a).toChar()
    cs[9] = (cs[18].code xor 0x36).toChar()
    cs[24] = (cs[18].code xor 0x33).toChar()
    cs[13] = (cs[18].code xor 0x2c).toChar()
    cs[26] = (cs[4].code xor 0x18).toChar()
    cs[15] = (cs[3].code xor 1).toChar()
    cs[0] = (cs[9].code xor 0x24).toChar()
    cs[1] = (cs[4].code xor 5).toChar()
    cs[25] = (cs[9].code xor 8).toChar()
    cs[14] = (cs[18].code xor 0xb).toChar()
    cs[10] = (cs[18].code xor 0x2f).toChar()
    cs[19] = (cs[3].code xor 7).toChar()
    cs[5] = (cs[18].code xor 0x3a).toChar()
    cs[11] = (cs[12].code xor 0x1a).toChar()
    cs[20] = (cs[9].code xor 8).toChar()
    cs[21] = (cs[6].code xor 0x29).toChar()
    cs[8] = (cs[26].code xor 0x18).toChar()
    cs[16] = (cs[17].code xor 0xc).toChar()
    return cs
}

// Builds the slot id of the displayed subcomposition.
private fun contentSlotIdChars(seed: Int): CharArray {
    // As in probeSlotIdChars, the chain starts from cs[16], which is computed from the seed, and
    // every other element is derived by XOR from one already set, giving a key different from the
    // probe's slot id.
    val cs = CharArray(24)
    cs[16] = (0x1c0f xor seed).toChar()
    cs[0] = (cs[16].code xor 0x35).toChar()
    cs[23] = (cs[16].code xor 1).toChar()
    cs[21] = (cs[16].code xor 8).toChar()
    cs[22] = (cs[21].code xor 0x1c).toChar()
    cs[19] = (cs[16].code xor 0x19).toChar()
    cs[1] = (cs[22].code xor 5).toChar()
    cs[20] = (cs[23].code xor 9).toChar()
    cs[9] = (cs[20].code xor 0x19).toChar()
    cs[11] = (cs[19].code xor 0x12).toChar()
    cs[14] = (cs[1].code xor 0x3d).toChar()
    cs[3] = (cs[11].code xor 0x17).toChar()
    cs[10] = (cs[14].code xor 0x24).toChar()
    cs[7] = (cs[22].code xor 0).toChar()
    cs[18] = (cs[22].code xor 0x33).toChar()
    cs[15] = (cs[20].code xor 0x15).toChar()
    cs[8] = (cs[7].code xor 0).toChar()
    cs[4] = (cs[3].code xor 8).toChar()
    cs[13] = (cs[23].code xor 0xa).toChar()
    cs[5] = (cs[4].code xor 9).toChar()
    cs[6] = (cs[19].code xor 0x24).toChar()
    cs[12] = (cs[4].code xor 5).toChar()
    cs[17] = (cs[20].code xor 4).toChar()
    cs[2] = (cs[22].code xor 8).toChar()
    return cs
}

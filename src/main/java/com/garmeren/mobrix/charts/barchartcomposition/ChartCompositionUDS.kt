/*
 * Draws one horizontal bar split into colored segments, each as wide as its share of the total
 * value, with optional labels above the bar, under single segments and centered below it. The main
 * composable stacks four parts: a label row, a row of weighted segment columns, an empty-state bar
 * and the bottom label. cornerShapeFor rounds a segment by its position, and chartColorAt gives a
 * fallback color from the ChartColors palette. A segment's own label shows only while no bottom
 * label is given. The preview composables build a four-segment sample whose label strings come
 * from the private char-array builders at the end.
 */
package com.garmeren.mobrix.charts.barchartcomposition

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.charts.barchartcomposition.models.SegmentItem
import com.garmeren.mobrix.charts.style.ChartLabelStyle
import com.garmeren.mobrix.design.theme.ChartColors
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Rounds only the left corners and is used for the first of several segments, so the bar's outer
 * ends look rounded while the inner joins stay square.
 */
private val startShape: RoundedCornerShape = RoundedCornerShape(
    topStart = 4.dp, bottomStart = 4.dp, topEnd = 0.dp, bottomEnd = 0.dp
)

private val endShape: RoundedCornerShape = RoundedCornerShape(
    topStart = 0.dp, bottomStart = 0.dp, topEnd = 4.dp, bottomEnd = 4.dp
)

/**
 * Used when one segment is both first and last, so that segment alone forms the whole rounded bar.
 */
private val fullShape: RoundedCornerShape = RoundedCornerShape(4.dp, 4.dp, 4.dp, 4.dp)

/**
 * ChartCompositionUDS Composable
 *
 * This composable renders segment weights as colored horizontal bars with optional labels.
 *
 * @param segments List of SegmentItem values
 * @param modifier Modifier for the container
 * @param leftLabel Optional top-left label
 * @param rightLabel Optional top-right label
 * @param bottomLabel Optional bottom center label
 * @param topLeftStyle Style for the top-left label
 * @param topRightStyle Style for the top-right label
 * @param testTags Container to provide UI tests' tags for internal components
 *
 */
@Composable
fun ChartCompositionUDS(
    segments: List<SegmentItem>,
    modifier: Modifier = Modifier,
    leftLabel: String? = null,
    rightLabel: String? = null,
    bottomLabel: String? = null,
    topLeftStyle: ChartLabelStyle = ChartLabelStyle.DEFAULT,
    topRightStyle: ChartLabelStyle = ChartLabelStyle.MEDIUM,
    testTags: ChartCompositionUDSTestTags = ChartCompositionUDSTestTags()
) {
    // The outer column gets testTags.firstTag through the plain testTag modifier, while the inner
    // texts set their tags inside semantics blocks.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(testTags.firstTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top row with labels
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            if (leftLabel != null) {
                Text(
                    text = leftLabel,
                    modifier = Modifier.testTag(testTags.secondTag),
                    color = topLeftStyle.color,
                    style = topLeftStyle.style
                )
            }

            if (rightLabel != null) {
                Text(
                    text = rightLabel,
                    modifier = Modifier.testTag(testTags.thirdTag),
                    color = topRightStyle.color,
                    style = topRightStyle.style
                )
            }
        }

        // The 10dp top padding stays even when segments is empty, so the placeholder bar sits at
        // the same offset as a filled bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // isLast is checked against lastIndex, so with a single segment index 0 is both first
            // and last and gets fullShape.
            segments.forEachIndexed { index, item ->
                val isFirst = index == 0
                val isLast = index == segments.lastIndex
                val shape = cornerShapeFor(isFirst, isLast)

                // Each column's width is its value divided by the sum of all values: 200, 100, 600
                // and 100 give 20%, 10%, 60% and 10% of the row. Compose's weight needs a value
                // greater than zero, so every segment value must be positive.
                Column(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .weight(item.value.toFloat()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Color bar
                    val segmentColor = item.color ?: chartColorAt(index)
                    // The end padding comes before background, so the gap is taken from the
                    // segment's own width and left unpainted. The last segment skips the gap so
                    // the color reaches the row's end.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(UnifiedDesignSystemTheme.spaces.barHeight())
                            .padding(
                                end = if (isLast) 0.dp else UnifiedDesignSystemTheme.spaces.segmentGap()
                            )
                            .background(segmentColor, shape)
                    )

                    // Label
                    item.label?.let { segmentLabel ->
                        // Only show segment-specific labels if no bottom label is provided
                        if (bottomLabel == null) {
                            // Every segment label shares testTags.fourthTag, so a test that
                            // matches that tag can find several nodes.
                            Text(
                                text = segmentLabel,
                                modifier = Modifier
                                    .padding(top = UnifiedDesignSystemTheme.spaces.labelSpacing())
                                    .semantics(mergeDescendants = false) {
                                        testTag = testTags.fourthTag
                                    },
                                color = UnifiedDesignSystemTheme.colors.chartLabelText(),
                                style = UnifiedDesignSystemTheme.typography.captionSmall
                            )
                        }
                    }
                }
            }
        }

        // Empty state placeholder
        if (segments.isEmpty()) {
            // Shown only for an empty list; it uses the empty-bar color and no rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(UnifiedDesignSystemTheme.spaces.barHeight())
                    .background(UnifiedDesignSystemTheme.colors.chartEmptyBar())
            )
        }

        // Bottom center label
        bottomLabel?.let { label ->
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UnifiedDesignSystemTheme.spaces.labelSpacing())
                    .semantics(mergeDescendants = false) {
                        // fifthTag marks the bottom label. The text spans the full width so center
                        // alignment puts it under the middle of the whole bar, and long text is
                        // cut to one line with an ellipsis.
                        testTag = testTags.fifthTag
                    },
                color = UnifiedDesignSystemTheme.colors.chartLabelText(),
                style = UnifiedDesignSystemTheme.typography.captionSmall,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Picks rounding by position: a segment that is both first and last gets all four corners, first
 * gets only the left corners, last gets only the right corners, and middle segments get square
 * corners.
 */
private fun cornerShapeFor(isFirst: Boolean, isLast: Boolean): RoundedCornerShape =
    when {
        isFirst && isLast -> fullShape
        isFirst -> startShape
        isLast -> endShape
        else -> RoundedCornerShape(0.dp)
    }

/**
 * Cycles through the ChartColors entries with the modulo, so an index equal to the entry count
 * wraps back to the first color.
 */
@Composable
private fun chartColorAt(index: Int): Color {
    val colors = ChartColors.entries
    return colors[index % colors.size].color()
}

/**
 * Preview entry that renders the sample chart inside designSystemTheme.
 */
@Preview(showBackground = true)
@Composable
fun SliderThemePreview() {
    designSystemTheme {
        ChartCompositionExample()
    }
}

@Composable
fun ChartCompositionExample() {
    // The first three sample segments set no color and so take palette colors 0, 1 and 2, while
    // the fourth sets its own accent color. Only the last two have labels, and since no
    // bottomLabel is passed, both show under their segments.
    val chartItems = listOf(
        SegmentItem(value = 200.0),
        SegmentItem(value = 100.0),
        SegmentItem(
            value = 600.0,
            label = String(
                decodeText8((0x69d4b196 xor 0x259781d1) + 11)
            )
        ),
        SegmentItem(
            value = 100.0,
            label = String(
                decodeText6(752366113 - 591696572 - 114)
            ),
            color = UnifiedDesignSystemTheme.colors.chartSegmentAccent()
        )
    )

    // The top labels come from decodeText4 and decodeText2, each fed a computed integer.
    ChartCompositionUDS(
        segments = chartItems,
        leftLabel = String(decodeText4(1447648634 - 1219647270 + 116)),
        rightLabel = String(decodeText2(1089250048 - 736841523 - 102)),
    )
}

/**
 * Builds ten characters from one integer. chars[8] takes the low 16 bits of encoded xor a
 * constant, and each later assignment derives a char from one already set, so the statements must
 * keep this order. An xor with 0x0 copies the source char unchanged.
 */
private fun decodeText2(encoded: Int): CharArray {
    val chars = CharArray(10);
chars[8] = (encoded xor 0x5347).toChar();
chars[0] = (chars[8].code xor 0x11).toChar();
chars[5] = (chars[0].code xor 0x1d).toChar();
chars[2] = (chars[5].code xor 0x1c).toChar();
chars[9] = (chars[5].code xor 0x2080).toChar();
chars[6] = (chars[2].code xor 0x0).toChar();
chars[4] = (chars[5].code xor 0x1c).toChar();
chars[3] = (chars[5].code xor 0x1c).toChar();
chars[1] = (chars[2].code xor 0x10).toChar();
chars[7] = (chars[6].code xor 0x0).toChar();
return chars
}

/**
 * Uses the same scheme for three characters. The mask is negative as an Int, but toChar keeps only
 * the low 16 bits, so its upper bits never reach the result.
 */
private fun decodeText6(encoded: Int): CharArray {
    val chars = CharArray(3);
chars[2] = (encoded xor 0xffff9ed6.toInt()).toChar();
chars[0] = (chars[2].code xor 0x14).toChar();
chars[1] = (chars[2].code xor 0x15).toChar();
return chars
}

/**
 * Builds three characters, with chars[1] and chars[2] both derived from chars[0].
 */
private fun decodeText8(encoded: Int): CharArray {
    val chars = CharArray(3);
chars[0] = (encoded xor 0x3064).toChar();
chars[1] = (chars[0].code xor 0x6).toChar();
chars[2] = (chars[0].code xor 0x13).toChar();
return chars
}

/**
 * Builds five characters from chars[4]. chars[0] must be set before chars[3] and chars[1], which
 * both read it.
 */
private fun decodeText4(encoded: Int): CharArray {
    val chars = CharArray(5);
chars[4] = (encoded xor 0x6ad).toChar();
chars[0] = (chars[4].code xor 0x33).toChar();
chars[3] = (chars[0].code xor 0x23).toChar();
chars[2] = (chars[4].code xor 0x9).toChar();
chars[1] = (chars[0].code xor 0x37).toChar();
return chars
}

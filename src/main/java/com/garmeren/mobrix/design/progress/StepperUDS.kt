/*
 * Lays out a horizontal stepper in Compose. StepperUDS measures the width available, derives one
 * divider width per side of each gap and emits a StepperStepView for every step. Each
 * StepperStepView draws a left divider, a squircle for the step content, a right divider and an
 * optional label. All step columns take their widths from the same divider and squircle widths, so
 * they fill the row exactly unless the divider cap applies. Test tags are built from a base tag in
 * StepperUDSTestTags, a one-character separator and the step index, and the private examples feed
 * fixed step lists to StepperUDS for the previews.
 */
package com.garmeren.mobrix.design.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleUDS
import com.garmeren.mobrix.design.misc.SquircleInitial
import com.garmeren.mobrix.design.misc.SquircleUDSTestTag
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS
import com.garmeren.mobrix.icons.base.UdsIcon

// Upper bound for the width of a divider on one side of a step
private val maxDividerWidth = 79.dp

/*
 * This private element emits a divider. It is used in this file only.
 */
@Composable
private fun StepDivider(dividerWidth: Dp, onLeftSide: Boolean) {
    // The width includes the padding, so the drawn line is dividerWidth minus stepInset long. The
    // gap sits on the side facing the squircle, at the end for a left divider and at the start for
    // a right one, and keeps the line off the squircle.
    HorizontalDivider(
        modifier = Modifier
            .width(dividerWidth)
            .padding(
                start = (if (onLeftSide) 0.dp else UnifiedDesignSystemTheme.spaces.stepInset),
                end = (if (onLeftSide) UnifiedDesignSystemTheme.spaces.stepInset else 0.dp)
            ),
        color = UnifiedDesignSystemTheme.colors.divider
    )
}

/*
 * This private element emits a step. It is used in this file only.
 */
@Composable
private fun StepperStepView(
    step: StepperStep,
    index: Int,
    isFirst: Boolean,
    isLast: Boolean,
    dividerWidth: Dp,
    squircleWidth: Dp,
    testTags: StepperUDSTestTags
) {
    // First and last steps carry one divider and middle steps carry two. With dividerWidth 60.dp
    // and squircleWidth 40.dp, the first and last columns are 100.dp and a middle one is 160.dp,
    // so the two dividers of each gap meet between neighbouring columns.
    val stepWidth = (if (isFirst || isLast) 1 else 2) * dividerWidth + squircleWidth
    // The separator is rebuilt on each composition from tagSeparator with a fixed key. It goes
    // between every base tag and the index, so each element's tag differs from step to step.
    val prefix = String(tagSeparator(1783080599 - 459446246 - 83)).intern()
    Column(
        modifier = Modifier
            .width(stepWidth)
            .testTag(testTags.secondTag + prefix + index),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Show a divider on the left side, if this is not the first step
            if (!isFirst) {
                StepDivider(dividerWidth, true)
            }

            // Icon content goes to SquircleUDS and digit content to SquircleInitial, each with the
            // state's own style and a per-step tag. Any other content emits nothing, which leaves
            // only the dividers in the row. digitToChar accepts only 0 to 9 and throws for any
            // other value.
            when (val content = step.state.content) {
                is StepperStepContent.Icon ->
                    SquircleUDS(
                        icon = content.icon,
                        palette = SquirclePalette.Subtle,
                        style = step.state.getSquircleStyle(),
                        testTags = SquircleUDSTestTag(tagSuffix = testTags.thirdTag + prefix + index),
                    )
                is StepperStepContent.Digit ->
                    SquircleInitial(
                        // Show the digit as a character
                        char = content.digit.digitToChar(),
                        palette = SquirclePalette.Subtle,
                        style = step.state.getSquircleStyle(),
                        testTags = SquircleUDSTestTag(tagInfix = testTags.fourthTag + prefix + index)
                    )
                else -> {}
            }

            // Show a divider on the right side, if this is not the last step
            if (!isLast) {
                StepDivider(dividerWidth, false)
            }
        }

        // A null label emits no Text, so columns can differ in height, and the outer Row's Top
        // alignment keeps the squircles level. The label sits under the squircle: at the start for
        // the first step, at the end for the last and centered otherwise. It gets stepInset
        // padding on the sides that face neighbours and is cut to one ellipsized line because the
        // column width is fixed.
        step.label?.let { label ->
            Text(
                text =  label,
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.labelTopSpace)
                    .then(
                        if (isFirst) Modifier.align(Alignment.Start)
                            .padding(end = UnifiedDesignSystemTheme.spaces.stepInset)
                        else if (isLast) Modifier.align(Alignment.End)
                            .padding(start = UnifiedDesignSystemTheme.spaces.stepInset)
                        else Modifier.align(Alignment.CenterHorizontally)
                            .padding(horizontal = UnifiedDesignSystemTheme.spaces.stepInset)
                    )
                    .testTag(testTags.fifthTag + prefix + index),
                color = UnifiedDesignSystemTheme.colors.labelText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = step.state.getTextStyle()
            )
        }
    }
}

@Composable
fun StepperUDS(
    steps: List<StepperStep>,
    modifier: Modifier = Modifier,
    testTags: StepperUDSTestTags = StepperUDSTestTags()
) {
    val squircleWidth = UnifiedDesignSystemTheme.spaces.squircleSize

    // The padding is applied before measurement, so maxWidth inside is the width left after
    // stepperEdgeSpace on both sides.
    BoxWithConstraints(
        modifier = modifier
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.stepperEdgeSpace)
            .padding(top = UnifiedDesignSystemTheme.spaces.stepperEdgeSpace)
            .padding(bottom = UnifiedDesignSystemTheme.spaces.stepperBottomSpace)
            .testTag(testTags.firstTag),
        contentAlignment = Alignment.Center
    ) {
        // Share the width left beside the squircles among both sides of every gap between steps
        val divWidth = ((maxWidth - (squircleWidth * steps.size)) / (2 * (steps.size - 1)))
        // For example, maxWidth 360.dp with three steps and a 40.dp squircle gives (360 - 120) / 4
        // = 60.dp per divider. That is below the 79.dp cap, and the columns sum to 100 + 160 + 100
        // = 360.dp. When the cap applies, the row is narrower than the box, and the centered
        // arrangement and content alignment keep it in the middle.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // isFirst and isLast come only from the position in steps, and every step gets the
            // same capped divider width.
            steps.forEachIndexed { index, step ->
                StepperStepView(
                    step = step,
                    index = index,
                    isFirst = index == 0,
                    isLast = index == steps.lastIndex,
                    dividerWidth = minOf(divWidth, maxDividerWidth),
                    squircleWidth = squircleWidth,
                    testTags = testTags
                )
            }
        }
    }
}

// Separator placed between a test tag and the step index
private fun tagSeparator(key: Int): CharArray = charArrayOf((0xe01 xor key).toChar())

// Label used for the steps of the two digit example
private fun twoDigitStepLabel(): String {
    // Each of the seven slots is derived by XOR from a slot filled earlier, starting from the pair
    // of constants, so the statements depend on their order. intern returns the pooled instance of
    // the result.
    val cs = CharArray(7)
    cs[4] = (0xffff81ce xor 0xffff81a7).toInt().toChar()
    cs[6] = (cs[4].code xor 7).toChar()
    cs[1] = (cs[6].code xor 0xf).toChar()
    cs[5] = (cs[6].code xor 1).toChar()
    cs[2] = (cs[6].code xor 0x1e).toChar()
    cs[0] = (cs[5].code xor 0x2c).toChar()
    cs[3] = (cs[6].code xor 0x1a).toChar()
    return String(cs).intern()
}

// Label used for the steps of the three digit example
private fun threeDigitStepLabel(): String {
    // This uses the same scheme with a different seed and chain. Moving a line ahead of the slot
    // it reads would pick up the zero char that CharArray starts with.
    val cs = CharArray(7)
    cs[6] = (0xffff947c xor 0xffff9412).toInt().toChar()
    cs[5] = (cs[6].code xor 1).toChar()
    cs[0] = (cs[5].code xor 0x2c).toChar()
    cs[3] = (cs[0].code xor 0x37).toChar()
    cs[4] = (cs[6].code xor 7).toChar()
    cs[1] = (cs[6].code xor 0xf).toChar()
    cs[2] = (cs[1].code xor 0x11).toChar()
    return String(cs).intern()
}

// Label used for the current step of the four icon example
private fun fourIconStepLabel(): String {
    // The chain here runs through slots 6, 3, 0 and 2 before filling the rest, so slot 1 needs 0
    // and slots 4 and 5 need 2 already set.
    val cs = CharArray(7)
    cs[6] = (0xfffffc51 xor 0xfffffc3f).toInt().toChar()
    cs[3] = (cs[6].code xor 0x1a).toChar()
    cs[0] = (cs[3].code xor 0x37).toChar()
    cs[2] = (cs[6].code xor 0x1e).toChar()
    cs[5] = (cs[2].code xor 0x1f).toChar()
    cs[1] = (cs[0].code xor 0x22).toChar()
    cs[4] = (cs[2].code xor 0x19).toChar()
    return String(cs).intern()
}

@Composable
private fun StepperUDSTwoDigitStepExample() {
    // Both steps share one label. The first step is Current and the second is Unfilled, both with
    // digit content.
    val label = twoDigitStepLabel()
    val steps = listOf(
        StepperStep(
            state = StepperStepState.Current(StepperStepContent.Digit(1)),
            label = label
        ),
        StepperStep(
            state = StepperStepState.Unfilled(StepperStepContent.Digit(2)),
            label = label
        ),
    )

    StepperUDS(
        steps = steps
    )
}

@Composable
private fun StepperUDSThreeDigitStepExample() {
    // This has three columns, so the middle one gets dividers on both sides and a centered label.
    val label = threeDigitStepLabel()
    val steps = listOf(
        StepperStep(
            state = StepperStepState.Current(StepperStepContent.Digit(1)),
            label = label
        ),
        StepperStep(
            state = StepperStepState.Unfilled(StepperStepContent.Digit(2)),
            label = label
        ),
        StepperStep(
            state = StepperStepState.Unfilled(StepperStepContent.Digit(3)),
            label = label
        ),
    )

    StepperUDS(
        steps = steps,
    )
}

@Composable
private fun StepperUDSFourIconStepExample() {
    // Success and Danger take no content argument. Only the Current step has a label, so the other
    // columns have no Text below their row.
    val steps = listOf(
        StepperStep(
            state = StepperStepState.Success
        ),
        StepperStep(
            state = StepperStepState.Danger
        ),
        StepperStep(
            state = StepperStepState.Current(StepperStepContent.Icon(UdsIcon.DocVerified.resId)),
            label = fourIconStepLabel()
        ),
        StepperStep(
            state = StepperStepState.Unfilled(StepperStepContent.Icon(UdsIcon.DocSignVisa.resId))
        ),
    )

    StepperUDS(
        steps = steps,
    )
}

@Composable
private fun StepperUDSFiveIconStepExample() {
    // No step has a label, so every column holds only its divider and squircle row.
    val steps = listOf(
        StepperStep(
            state = StepperStepState.Success
        ),
        StepperStep(
            state = StepperStepState.Danger
        ),
        StepperStep(
            state = StepperStepState.Current(StepperStepContent.Icon(UdsIcon.DocVerified.resId))
        ),
        StepperStep(
            state = StepperStepState.Unfilled(StepperStepContent.Icon(UdsIcon.CameraPhoto.resId))
        ),
        StepperStep(
            state = StepperStepState.Unfilled(StepperStepContent.Icon(UdsIcon.DocSignVisa.resId))
        ),
    )

    StepperUDS(
        steps = steps,
    )
}

@Composable
private fun StepperUDSExample() {
    // The four examples are stacked top to bottom so the previews show two to five steps at once.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StepperUDSTwoDigitStepExample()
        StepperUDSThreeDigitStepExample()
        StepperUDSFourIconStepExample()
        StepperUDSFiveIconStepExample()
    }
}

/**
 * There are two previews, one at the default size and one at font scale 2.0, where the single-line
 * labels are more likely to ellipsize.
 */
@Preview
@Preview(fontScale = 2.0f, name = "200%")
@Composable
fun StepperUDSPreview() {
    AllThemesColumnUDS {
        StepperUDSExample()
    }
}

package com.garmeren.mobrix.design.display

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * Composable for rendering the PIN display area of password/PIN entry screens.
 *
 * Reads explicit state objects ([PasswordInputStateUDS]) defined by the consumer
 * and colors or animates the dots accordingly.
 *
 * The composable can be reused for static or dynamic entry.
 *
 * - Static: [totalChars] defines number of dots shown
 * - Dynamic: [currentCharCount] defines number of dots shown, [totalChars] ignored
 *   Note: while no character is entered, an empty placeholder keeps the height
 *
 * Testing:
 * - Each dot has a stable, index-based tag: [dotTestTag].
 * - The container exposes [stateDescription] with [PasswordInputStateUDS.render].
 */

// 🎯 Common dot size
private val dotSize = 14.dp

// 🎯 <Loading>: Maximum upward offset of a bouncing dot, using the dot size and a margin
private val shakeOffset: Dp = dotSize + 6.dp

// 🎯 <Loading>: Dot animation progress value easing function
private val easing: CubicBezierEasing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)

@Composable
private fun BasePasswordInput(
    passwordInputState: PasswordInputStateUDS,
    modifier: Modifier = Modifier,
    currentCharCount: Int = 0,
    totalChars: Int = 6,
    isDynamic: Boolean = false
) {
    // Accessibility description of the current state (used as screen reader value)
    val contentDescription: String = passwordInputState.render()

    // Semantics sits on the container, so screen readers announce one state for the whole row
    // rather than one per dot.
    val baseModifier: Modifier = modifier
        .defaultMinSize(minHeight = dotSize)
        .padding(UnifiedDesignSystemTheme.spaces.spaceMedium)
        .semantics {
            // render() runs on every recomposition, so the description follows the current state.
            stateDescription = contentDescription
        }

    // 🎯 Container view

    Row(
        modifier = baseModifier,
        horizontalArrangement = if (isDynamic) Arrangement.Center else Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In dynamic mode with no characters, an empty dot-sized box keeps the row at dot height,
        // since the loop below then draws nothing.
        val dotCount: Int = if (isDynamic) {
            if (currentCharCount == 0) {
                Box(
                    modifier = Modifier.size(dotSize)
                )
            }
            currentCharCount
        } else totalChars

        // A dotCount of zero or less gives an empty range, so no dots or spacers are drawn.
        for (i in 0 until dotCount) {
            // 🎯 Gap between dots
            if (i > 0) {
                Spacer(
                    modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.spaceSmall)
                )
            }

            // 🎯 Container dot

            val sizeModifier: Modifier = Modifier.size(dotSize)
            // Enter fills only dots whose index is below count: a count of 0 leaves all dots
            // inactive, and a count at or above dotCount fills them all.
            val dotModifier = when (passwordInputState) {
                is PasswordInputStateUDS.Enter -> sizeModifier.background(
                    if (i < passwordInputState.count) UnifiedDesignSystemTheme.colors.dotActive else
                        UnifiedDesignSystemTheme.colors.dotInactive,
                    CircleShape
                )

                // Error and Success color every dot, whatever the entered count.
                PasswordInputStateUDS.Error -> {
                    sizeModifier.background(
                        UnifiedDesignSystemTheme.colors.dotError, CircleShape
                    )
                }

                PasswordInputStateUDS.Success -> {
                    sizeModifier.background(
                        UnifiedDesignSystemTheme.colors.dotSuccess, CircleShape
                    )
                }

                // Offset comes before background so the circle is drawn at the bounced position.
                // dotCount is passed so the cycle length scales with the number of dots.
                PasswordInputStateUDS.Loading -> {
                    animateOffsetWithDelay(
                        modifier = sizeModifier, currentItemCount = i, totalChars = dotCount
                    ).background(
                        UnifiedDesignSystemTheme.colors.dotActive, CircleShape
                    )
                }
            }

            // 🎯 Test hook
            Box(
                modifier = dotModifier
                    .clip(CircleShape)
                    .testTag(dotTestTag(i))
            )
        }
    }
}

/**
 * 🎯 Password input whose dots follow the number of characters entered.
 *
 * - Number of displayed dots equals [currentCharCount]
 * - Dots are centered horizontally
 * - Can be customized using its modifier and [passwordInputState]
 */
@Composable
fun PasswordInputDynamicUDS(
    currentCharCount: Int,
    modifier: Modifier = Modifier,
    passwordInputState: PasswordInputStateUDS = PasswordInputStateUDS.Enter(currentCharCount)
) {
    // totalChars is left at its default, which dynamic mode ignores.
    BasePasswordInput(
        passwordInputState = passwordInputState, modifier = modifier, isDynamic = true, currentCharCount = currentCharCount
    )
}

@Composable
fun PasswordInputDynamicUDSExample() {
    // remember keeps the same string across recompositions. Its length is always 3, so three dots
    // are shown.
    val dynamicText by remember {
        val chars = CharArray(3)
        chars[0] = (0x4d81 xor 0x4db0).toChar()
        chars[2] = (chars[0].code xor 2).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        mutableStateOf(chars.concatToString().intern())
    }
    PasswordInputDynamicUDS(
        currentCharCount = dynamicText.length
    )
}

/**
 * 🎯 Password input with a fixed number of dots.
 *
 * Each character is represented by a filled or empty dot, depending on whether it has been entered.
 *
 * - Number of displayed dots is [totalChars], independent of the number of characters entered
 * - Can be customized using its modifier and [passwordInputState]
 */
@Composable
fun PasswordInputUDS(
    passwordInputState: PasswordInputStateUDS,
    modifier: Modifier = Modifier,
    totalChars: Int = 6
) {
    // currentCharCount stays 0, which static mode ignores. The filled dots come only from the
    // state's count.
    BasePasswordInput(
        passwordInputState = passwordInputState, modifier = modifier, totalChars = totalChars
    )
}

@Composable
fun PasswordInputUDSExample() {
    // The string is always 3 characters, so Enter(count = 3) fills the first 3 of the default 6
    // dots.
    val textState by remember {
        val chars = CharArray(3)
        chars[2] = (0xffffff1b.toInt() xor 0xffffff28.toInt()).toChar()
        chars[1] = (chars[2].code xor 1).toChar()
        chars[0] = (chars[1].code xor 3).toChar()
        mutableStateOf(chars.concatToString().intern())
    }
    val passwordLength: Int = textState.length
    PasswordInputUDS(
        PasswordInputStateUDS.Enter(count = passwordLength)
    )
}

@Preview
@Composable
fun PasswordInputUDSPreview() {
    // Both examples are rendered once per theme.
    AllThemesColumnUDS {
        PasswordInputUDSExample()
        PasswordInputDynamicUDSExample()
    }
}

// 🎯 <Loading>: bouncing offset modifier with infinite transition logic; each dot starts 200 ms after
// the previous one ([currentItemCount] is the dot index)
private fun animateOffsetWithDelay(modifier: Modifier, currentItemCount: Int, totalChars: Int): Modifier {
    // The composed block gives each dot its own remembered transition, because
    // rememberInfiniteTransition must run in composition and this function is not @Composable.
    return modifier.composed {
        // 🎯 Infinite Animation Controller
        val infiniteTransition: InfiniteTransition = rememberInfiniteTransition()

        val progress: Float by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = keyframes {
                    // The cycle lasts 1750 ms per dot, so 6 dots give 10500 ms. The keyframes end
                    // at 848 ms, and the dot rests at 0 for the rest of the cycle.
                    durationMillis = totalChars * 1750

                    // 🎯 Rise
                    0f at 0                    with easing
                    // A progress of 1 lifts the dot the full shakeOffset, 20 dp. The 0.8 keyframe
                    // lifts it 16 dp.
                    1f at 175                  with easing

                    // 🎯 Fall and small bounce
                    0.8f at 386                with easing
                    1f at 617                  with easing
                    // The start offset shifts dot 5 by 1000 ms. Every dot shares the same
                    // duration, so the stagger holds across repeats.
                    0f at 848                  with easing
                },
                initialStartOffset = StartOffset(currentItemCount * 200)
            ),
            label = animationLabelChars((-9 - 1474366759) xor 0xfdd96840.toInt()).concatToString().intern()
        )

        // 🎯 The negative sign means "upward" in Compose
        this.offset(y = (-(shakeOffset) * (progress)))
    }
}

// Characters of the loading animation label
private fun animationLabelChars(seed: Int): CharArray {
    // The 22 label characters are chained from the seed, so changing the seed or any XOR constant
    // changes the whole label.
    val chars = CharArray(22)
    chars[20] = (0xffff9af1.toInt() xor seed).toChar()
    chars[0] = (chars[20].code xor 0).toChar()
    chars[4] = (chars[0].code xor 0).toChar()
    chars[9] = (chars[20].code xor 7).toChar()
    chars[15] = (chars[20].code xor 0x15).toChar()
    chars[16] = (chars[9].code xor 0xe).toChar()
    chars[11] = (chars[16].code xor 0xd).toChar()
    chars[13] = (chars[15].code xor 0x23).toChar()
    chars[3] = (chars[15].code xor 0x19).toChar()
    chars[8] = (chars[11].code xor 3).toChar()
    chars[18] = (chars[16].code xor 0xd).toChar()
    chars[17] = (chars[9].code xor 0x22).toChar()
    chars[6] = (chars[17].code xor 0x21).toChar()
    chars[1] = (chars[4].code xor 0xf).toChar()
    chars[19] = (chars[4].code xor 0xd).toChar()
    chars[12] = (chars[13].code xor 0x23).toChar()
    chars[14] = (chars[0].code xor 8).toChar()
    chars[2] = (chars[16].code xor 1).toChar()
    chars[5] = (chars[9].code xor 0x12).toChar()
    chars[7] = (chars[20].code xor 0x2e).toChar()
    chars[10] = (chars[9].code xor 0x15).toChar()
    chars[21] = (chars[10].code xor 0xa).toChar()
    return chars
}

/**
 * The tag is a fixed 16-character prefix followed by the decimal index, so index 2 ends in "2" and
 * stays stable across recompositions.
 */
fun dotTestTag(index: Int): String {
    val chars = CharArray(16)
    chars[2] = (0x43a5 xor 0x43d6).toChar()
    chars[8] = (chars[2].code xor 0x3a).toChar()
    chars[11] = (chars[8].code xor 0x3c).toChar()
    chars[6] = (chars[2].code xor 1).toChar()
    chars[3] = (chars[2].code xor 0).toChar()
    chars[1] = (chars[2].code xor 0x12).toChar()
    chars[0] = (chars[3].code xor 0x23).toChar()
    chars[4] = (chars[11].code xor 2).toChar()
    chars[12] = (chars[4].code xor 3).toChar()
    chars[13] = (chars[8].code xor 0xd).toChar()
    chars[7] = (chars[3].code xor 0x17).toChar()
    chars[5] = (chars[4].code xor 0x18).toChar()
    chars[14] = (chars[12].code xor 0x1b).toChar()
    chars[9] = (chars[2].code xor 0x1d).toChar()
    chars[15] = (chars[1].code xor 0x15).toChar()
    chars[10] = (chars[3].code xor 3).toChar()
    return chars.concatToString().intern() + index
}

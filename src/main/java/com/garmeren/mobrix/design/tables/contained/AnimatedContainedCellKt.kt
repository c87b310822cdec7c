/*
 * Shows a contained cell that animates in and out, and a preview that demonstrates it in seven
 * styles. AnimatedContainedCellUDS hands its visibility flag, enter and exit transitions, stay
 * time and finish callback to TransitionAnimation, and renders ContainedCellUDS as that
 * animation's content. The preview keeps one remembered Boolean per cell. Each of seven buttons
 * flips one flag, and each cell's finish callback sets its own flag back to false. Every preview
 * text is built at runtime: a private builder turns an integer argument into a CharArray, and the
 * result is made into an interned String.
 */
package com.garmeren.mobrix.design.tables.contained

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.animation.TransitionAnimation
import com.garmeren.mobrix.design.button.buttonUDSAnimated
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.contained.style.ContainedCellUDSStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Preview entry point. It wraps the content in designSystemTheme, and the content reads
 * UnifiedDesignSystemTheme.spaces from inside that wrapper.
 */
@Composable
@Preview
fun AnimatedContainedCellPreview() {
    designSystemTheme {
        AnimatedContainedCellContentPreview()
    }
}

/**
 * Pairs each demo cell with one toggle button through a shared Boolean flag. The flag is both the
 * cell's isVisible input and the value the button flips.
 */
@Composable
fun AnimatedContainedCellContentPreview() {

    // All seven flags start false, so no cell shows until its button is pressed. remember keeps
    // each flag across recompositions, so a toggle is not lost when the preview redraws.
    val defaultVisible = remember { mutableStateOf(false) }
    val outlinedVisible = remember { mutableStateOf(false) }
    val infoVisible = remember { mutableStateOf(false) }
    val successVisible = remember { mutableStateOf(false) }
    val warningVisible = remember { mutableStateOf(false) }
    val dangerVisible = remember { mutableStateOf(false) }
    val progressVisible = remember { mutableStateOf(false) }

    // Box children overlap, so the seven cells share the same top-center spot instead of stacking.
    // The button Column comes after the cells, so Compose draws it above them.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // One padding modifier is built once and reused by all seven cells. Changing it changes
        // the spacing of every demo cell together.
        val cellModifier = Modifier
            .padding(
                horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding,
                vertical = UnifiedDesignSystemTheme.spaces.verticalPadding,
            )
        // The first cell has a settings icon and the plain style. Its onDisappears becomes
        // TransitionAnimation's onFinished and resets the flag to false, so the next button press
        // makes the cell visible again instead of hiding it. Each text comes from a builder given
        // an Int worked out from a constant expression. Changing that expression changes every
        // character of the text.
        AnimatedContainedCellUDS(
            isVisible = defaultVisible.value,
            onDisappears = { defaultVisible.value = false },
            primaryText = String(defaultPrimaryTextChars((0x5d83837f xor 0x1f85be74) - 122)).intern(),
            modifier = cellModifier,
            leading = {
                AnimatedContainedCellSingletons.animatedSettingsIcon()
            },
            secondaryText = String(defaultSecondaryTextChars((58 - 141568585) xor 0xdac081ac.toInt())).intern(),
            onClickLabel = null,
            onClick = {},
            style = ContainedCellUDSDefaults.plainStyle(),
        )
        // Same wiring as the first cell, but with the alternate settings icon and the ghost style.
        AnimatedContainedCellUDS(
            isVisible = outlinedVisible.value,
            onDisappears = { outlinedVisible.value = false },
            primaryText = String(outlinedPrimaryTextChars((-72 - 12004911) xor 0x90713881.toInt())).intern(),
            modifier = cellModifier,
            leading = {
                AnimatedContainedCellSingletons.animatedSettingsIconAlt()
            },
            secondaryText = String(outlinedSecondaryTextChars(1939334337 - 1533363772 - 8)).intern(),
            onClickLabel = null,
            onClick = {},
            style = ContainedCellUDSDefaults.ghostStyle(),
        )
        // This cell has no leading content and uses the info style. Leading falls back to the null
        // default of AnimatedContainedCellUDS.
        AnimatedContainedCellUDS(
            isVisible = infoVisible.value,
            onDisappears = { infoVisible.value = false },
            primaryText = String(infoPrimaryTextChars(381560704 - -605267916 + 22)).intern(),
            modifier = cellModifier,
            secondaryText = String(infoSecondaryTextChars((-84 - 1994518327) xor 0xb9c050cf.toInt())).intern(),
            onClickLabel = null,
            onClick = {},
            style = ContainedCellUDSDefaults.infoStyle(),
        )
        // No leading content and the checkmark style. It still passes an empty onClick lambda,
        // like the three cells above.
        AnimatedContainedCellUDS(
            isVisible = successVisible.value,
            onDisappears = { successVisible.value = false },
            primaryText = String(successPrimaryTextChars((108 - 1631747660) xor 0x97583741.toInt())).intern(),
            modifier = cellModifier,
            secondaryText = String(successSecondaryTextChars((-92 - 1305645188) xor 0xc0d6a81a.toInt())).intern(),
            onClickLabel = null,
            onClick = {},
            style = ContainedCellUDSDefaults.checkmarkStyle(),
        )
        // From this cell on, onClick is null rather than an empty lambda. ContainedCellUDS
        // receives null for these three cells, as opposed to a handler that does nothing.
        AnimatedContainedCellUDS(
            isVisible = warningVisible.value,
            onDisappears = { warningVisible.value = false },
            primaryText = String(warningPrimaryTextChars((0xb4f7abb xor 0x129178db) - 85)).intern(),
            modifier = cellModifier,
            secondaryText = String(warningSecondaryTextChars((0x225b3953 xor 0x250a218e) + 16)).intern(),
            onClickLabel = null,
            onClick = null,
            style = ContainedCellUDSDefaults.warningOutlineStyle(),
        )
        // The danger demo cell passes warningStyle, while the warning cell above passes
        // warningOutlineStyle. Both take onClick as null.
        AnimatedContainedCellUDS(
            isVisible = dangerVisible.value,
            onDisappears = { dangerVisible.value = false },
            primaryText = String(dangerPrimaryTextChars((102 - 1241475593) xor 0xb0e336c0.toInt())).intern(),
            modifier = cellModifier,
            secondaryText = String(dangerSecondaryTextChars(460707469 + 1483904089 - 10)).intern(),
            onClickLabel = null,
            onClick = null,
            style = ContainedCellUDSDefaults.warningStyle(),
        )
        // The progress cell has an animated spinner as leading content and the no-icon style. It
        // is the last cell drawn, so it sits on top of the other six where they overlap.
        AnimatedContainedCellUDS(
            isVisible = progressVisible.value,
            onDisappears = { progressVisible.value = false },
            primaryText = String(progressPrimaryTextChars((-91 - 166077683) xor 0xe9644183.toInt())).intern(),
            modifier = cellModifier,
            leading = {
                AnimatedContainedCellSingletons.animatedSpinner()
            },
            secondaryText = String(progressSecondaryTextChars(1222611213 - 955154908 - 28)).intern(),
            onClickLabel = null,
            onClick = null,
            style = ContainedCellUDSDefaults.noIconStyle(),
        )
        // The buttons are pushed 80dp down from the top edge and aligned to the start. They are
        // spaced by fixed 8dp spacers, not by the arrangement.
        Column(
            modifier = Modifier
                .padding(top = 80.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each button negates its flag rather than setting it to true. A press while the cell
            // is showing sets the flag to false, which hides the cell before its stay time runs
            // out.
            buttonUDSAnimated(text = String(defaultButtonTextChars((0x51d7c56f xor 0x2537f5b6) + 14)).intern(),
                onClick = {
                    defaultVisible.value = !defaultVisible.value
                })
            // The same 8dp gap separates every pair of buttons.
            Spacer(modifier = Modifier.height(8.dp))
            buttonUDSAnimated(text = String(outlinedButtonTextChars(713795448 + 26649005 + 96)).intern(),
                onClick = {
                    outlinedVisible.value = !outlinedVisible.value
                })
            Spacer(modifier = Modifier.height(8.dp))
            buttonUDSAnimated(text = String(infoButtonTextChars((0x1543a1d0 xor 0x28027f4a) + 99)).intern(),
                onClick = {
                    infoVisible.value = !infoVisible.value
                })
            Spacer(modifier = Modifier.height(8.dp))
            buttonUDSAnimated(text = String(successButtonTextChars(1591879440 - 499690765 + 22)).intern(),
                onClick = {
                    successVisible.value = !successVisible.value
                })
            Spacer(modifier = Modifier.height(8.dp))
            buttonUDSAnimated(text = String(warningButtonTextChars(1767083009 - 35667397 + 101)).intern(),
                onClick = {
                    warningVisible.value = !warningVisible.value
                })
            Spacer(modifier = Modifier.height(8.dp))
            buttonUDSAnimated(text = String(dangerButtonTextChars(1692864232 - -331692506 + 118)).intern(),
                onClick = {
                    dangerVisible.value = !dangerVisible.value
                })
            Spacer(modifier = Modifier.height(8.dp))
            // The last button controls the spinner cell. Its label comes from the 15-character
            // builder at the end of the file.
            buttonUDSAnimated(text = String(progressButtonTextChars((-86 - 1699900468) xor 0xf25af51f.toInt())).intern(),
                onClick = {
                    progressVisible.value = !progressVisible.value
                })
        }
    }
}

/**
 * A contained cell whose appearance is animated. By default it slides vertically and fades in,
 * stays 5000 ms, then slides and fades out. isVisible defaults to false, so a caller must pass
 * true for anything to appear. Padding defaults to the start padding of ContainedCellUDSDefaults
 * on all sides, and elevation defaults to 0dp.
 */
@Composable
public fun AnimatedContainedCellUDS(
    primaryText: String,
    modifier: Modifier = Modifier,
    enterAnimation: EnterTransition = slideInVertically() + fadeIn(),
    exitAnimation: ExitTransition = slideOutVertically() + fadeOut(),
    visibleStayTime: Long = 5000L,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    secondaryText: String? = null,
    onClick: (() -> Unit)? = null,
    onClickLabel: String? = null,
    padding: PaddingValues = PaddingValues(ContainedCellUDSDefaults.paddingStart),
    elevation: Dp = 0.dp,
    isVisible: Boolean = false,
    onDisappears: (() -> Unit)? = null,
    style: ContainedCellUDSStyle = ContainedCellUDSDefaults.plainStyle(),
) {
    // primaryText is also the animation key, so the key changes whenever the displayed text
    // changes. Two cells with identical text would hand TransitionAnimation the same key.
    TransitionAnimation(animationKey = primaryText,
        modifier = modifier,
        enter = enterAnimation,
        exit = exitAnimation,
        isVisible = isVisible,
        onFinished = onDisappears,
        visibleStayTime = visibleStayTime) {
        // Every parameter passes through unchanged, except that secondaryText is renamed to
        // ContainedCellUDS's secondaryFirstText. No other secondary text is passed.
        ContainedCellUDS(
            primaryText = primaryText,
            leading = leading,
            trailing = trailing,
            secondaryFirstText = secondaryText,
            onClick = onClick,
            onClickLabel = onClickLabel,
            padding = padding,
            elevation = elevation,
            style = style,
        )
    }
}

// The preview texts below are rebuilt from encoded character tables.

private fun defaultPrimaryTextChars(i: Int): CharArray {
    // Every builder in this file works the same way. One slot gets a fixed constant XORed with the
    // argument, and each later line fills a slot from a slot already filled. The order of lines
    // therefore matters: reading a slot before it is set would read the char with code 0.
    val cs = CharArray(7)
    cs[5] = (0x3cfd xor i).toChar()
    // The chains are plain XOR arithmetic. If cs[5] has code c, cs[6] is c xor 0x18 and cs[4] is
    // cs[6] xor 1, which is c xor 0x19.
    cs[6] = (cs[5].code xor 0x18).toChar()
    cs[1] = (cs[5].code xor 9).toChar()
    cs[4] = (cs[6].code xor 1).toChar()
    cs[2] = (cs[5].code xor 0xa).toChar()
    cs[3] = (cs[2].code xor 7).toChar()
    cs[0] = (cs[5].code xor 0x28).toChar()
    return cs
}

/**
 * Eight characters, seeded at slot 6. Every other slot hangs off slot 6 through chains of one to
 * three XORs.
 */
private fun defaultSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    cs[6] = (0x5431 xor i).toChar()
    cs[3] = (cs[6].code xor 0x18).toChar()
    cs[7] = (cs[6].code xor 9).toChar()
    cs[2] = (cs[7].code xor 7).toChar()
    // XOR with 0 copies the code, so slots 5 and 3 always hold the same character.
    cs[5] = (cs[3].code xor 0).toChar()
    cs[1] = (cs[2].code xor 0x17).toChar()
    cs[0] = (cs[6].code xor 0x3f).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    return cs
}

private fun outlinedPrimaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // The negative constant only matters in its low 16 bits. Int.toChar keeps just those bits, so
    // the upper bits of the XOR result are dropped.
    cs[1] = (0xffffe97d.toInt() xor i).toChar()
    cs[4] = (cs[1].code xor 0x1c).toChar()
    cs[3] = (cs[4].code xor 5).toChar()
    cs[0] = (cs[4].code xor 0x26).toChar()
    cs[6] = (cs[0].code xor 0x2a).toChar()
    cs[2] = (cs[6].code xor 0x11).toChar()
    cs[7] = (cs[6].code xor 1).toChar()
    cs[5] = (cs[4].code xor 7).toChar()
    return cs
}

/**
 * Eight characters seeded at slot 6. Slots 1 and 3 differ by exactly one bit, because cs[3] is
 * cs[1] xor 1.
 */
private fun outlinedSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    cs[6] = (0xffff9e11.toInt() xor i).toChar()
    cs[5] = (cs[6].code xor 0x18).toChar()
    cs[1] = (cs[5].code xor 1).toChar()
    cs[0] = (cs[5].code xor 0x27).toChar()
    cs[3] = (cs[1].code xor 1).toChar()
    cs[2] = (cs[1].code xor 0x17).toChar()
    cs[7] = (cs[5].code xor 0x11).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    return cs
}

/**
 * The shortest builder, with four characters. Slot 1 is seeded and slots 3, 0 and 2 follow in a
 * single chain, so each depends on the one before.
 */
private fun infoPrimaryTextChars(i: Int): CharArray {
    val cs = CharArray(4)
    cs[1] = (0xffffcf0c.toInt() xor i).toChar()
    cs[3] = (cs[1].code xor 1).toChar()
    cs[0] = (cs[3].code xor 0x26).toChar()
    cs[2] = (cs[0].code xor 0x2f).toChar()
    return cs
}

private fun infoSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Six of the other slots derive directly from slot 5. Slots 6 and 3 take one more step,
    // through slot 1 and slot 7.
    cs[5] = (0x40ce xor i).toChar()
    cs[1] = (cs[5].code xor 1).toChar()
    cs[0] = (cs[5].code xor 0x27).toChar()
    cs[2] = (cs[5].code xor 0x16).toChar()
    cs[6] = (cs[1].code xor 0x19).toChar()
    cs[7] = (cs[5].code xor 0x11).toChar()
    cs[4] = (cs[5].code xor 0x1d).toChar()
    cs[3] = (cs[7].code xor 0x11).toChar()
    return cs
}

private fun successPrimaryTextChars(i: Int): CharArray {
    val cs = CharArray(7)
    // Slots 2 and 3 are both cs[6] xor 0x10, so they are equal. cs[5] is cs[2] xor 0x10, which
    // cancels back to the code of cs[6].
    cs[6] = (0xffffb512.toInt() xor i).toChar()
    cs[2] = (cs[6].code xor 0x10).toChar()
    cs[3] = (cs[6].code xor 0x10).toChar()
    cs[0] = (cs[3].code xor 0x30).toChar()
    cs[5] = (cs[2].code xor 0x10).toChar()
    cs[4] = (cs[3].code xor 6).toChar()
    cs[1] = (cs[3].code xor 0x16).toChar()
    return cs
}

private fun successSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Eight characters seeded at slot 5. Slot 0 is the deepest, reached through slot 4.
    cs[5] = (0xffffc74e.toInt() xor i).toChar()
    cs[4] = (cs[5].code xor 0x1d).toChar()
    cs[7] = (cs[4].code xor 0xc).toChar()
    cs[2] = (cs[5].code xor 0x16).toChar()
    cs[1] = (cs[7].code xor 0x10).toChar()
    cs[6] = (cs[7].code xor 9).toChar()
    cs[3] = (cs[6].code xor 0x18).toChar()
    cs[0] = (cs[4].code xor 0x3a).toChar()
    return cs
}

private fun warningPrimaryTextChars(i: Int): CharArray {
    val cs = CharArray(7)
    // Slots 5 and 3 are both cs[0] xor 0x39, so the two always match.
    cs[0] = (0x25c xor i).toChar()
    cs[6] = (cs[0].code xor 0x30).toChar()
    cs[5] = (cs[0].code xor 0x39).toChar()
    cs[4] = (cs[0].code xor 0x3e).toChar()
    cs[3] = (cs[0].code xor 0x39).toChar()
    cs[1] = (cs[6].code xor 6).toChar()
    cs[2] = (cs[4].code xor 0x1b).toChar()
    return cs
}

private fun warningSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Eight characters seeded at slot 2. Most slots branch from slot 5, which is cs[2] xor 0x16.
    cs[2] = (0x188f xor i).toChar()
    cs[5] = (cs[2].code xor 0x16).toChar()
    cs[0] = (cs[5].code xor 0x27).toChar()
    cs[7] = (cs[5].code xor 0x11).toChar()
    cs[6] = (cs[5].code xor 0x18).toChar()
    cs[3] = (cs[7].code xor 0x11).toChar()
    cs[1] = (cs[3].code xor 1).toChar()
    cs[4] = (cs[7].code xor 0xc).toChar()
    return cs
}

private fun dangerPrimaryTextChars(i: Int): CharArray {
    val cs = CharArray(6)
    // Six characters seeded at slot 3. Slots 4 and 5 derive from slot 2, not directly from the
    // seed.
    cs[3] = (0xffffa0fa.toInt() xor i).toChar()
    cs[0] = (cs[3].code xor 0x23).toChar()
    cs[2] = (cs[3].code xor 9).toChar()
    cs[1] = (cs[3].code xor 6).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    cs[5] = (cs[2].code xor 0x1c).toChar()
    return cs
}

private fun dangerSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Eight characters seeded at slot 7. Slot 5 is the deepest, at three XORs from the seed
    // through slots 2 and 4.
    cs[7] = (0x6ab9 xor i).toChar()
    cs[2] = (cs[7].code xor 7).toChar()
    cs[1] = (cs[7].code xor 0x10).toChar()
    cs[0] = (cs[1].code xor 0x26).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    cs[3] = (cs[7].code xor 0x11).toChar()
    cs[6] = (cs[2].code xor 0xe).toChar()
    cs[5] = (cs[4].code xor 0x1d).toChar()
    return cs
}

private fun progressPrimaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Eight characters seeded at slot 1. Slot 3 goes through slots 5 and 6, and slot 0 goes
    // through slot 2.
    cs[1] = (0xffff9b43.toInt() xor i).toChar()
    cs[5] = (cs[1].code xor 0x17).toChar()
    cs[4] = (cs[5].code xor 0x17).toChar()
    cs[6] = (cs[5].code xor 0x16).toChar()
    cs[7] = (cs[1].code xor 1).toChar()
    cs[3] = (cs[6].code xor 0x14).toChar()
    cs[2] = (cs[1].code xor 0x1d).toChar()
    cs[0] = (cs[2].code xor 0x3f).toChar()
    return cs
}

private fun progressSecondaryTextChars(i: Int): CharArray {
    val cs = CharArray(8)
    // Eight characters seeded at slot 3. Slot 1 is the deepest, at four XORs: slot 2, then 6, then
    // 5, then 1.
    cs[3] = (0xf61 xor i).toChar()
    cs[2] = (cs[3].code xor 0x16).toChar()
    cs[4] = (cs[3].code xor 0x1d).toChar()
    cs[6] = (cs[2].code xor 0xe).toChar()
    cs[5] = (cs[6].code xor 0x18).toChar()
    cs[1] = (cs[5].code xor 1).toChar()
    cs[7] = (cs[3].code xor 0x11).toChar()
    cs[0] = (cs[3].code xor 0x27).toChar()
    return cs
}

private fun defaultButtonTextChars(i: Int): CharArray {
    val cs = CharArray(14)
    // Fourteen characters seeded at slot 8. cs[5] copies cs[8] by XOR with 0. Slots 4 and 12 are
    // both cs[5] xor 9, so they are equal.
    cs[8] = (0x3082 xor i).toChar()
    cs[3] = (cs[8].code xor 2).toChar()
    cs[6] = (cs[8].code xor 0x45).toChar()
    cs[11] = (cs[3].code xor 0x12).toChar()
    cs[5] = (cs[8].code xor 0).toChar()
    cs[4] = (cs[5].code xor 9).toChar()
    cs[10] = (cs[4].code xor 0xd).toChar()
    cs[0] = (cs[11].code xor 0x21).toChar()
    cs[1] = (cs[0].code xor 0x3b).toChar()
    cs[2] = (cs[6].code xor 0x47).toChar()
    cs[7] = (cs[11].code xor 0x11).toChar()
    cs[12] = (cs[5].code xor 9).toChar()
    cs[13] = (cs[2].code xor 0x13).toChar()
    cs[9] = (cs[3].code xor 1).toChar()
    return cs
}

private fun outlinedButtonTextChars(i: Int): CharArray {
    val cs = CharArray(15)
    // Fifteen characters seeded at slot 11. Slot 10 is the deepest: 11, 14, 2, 8, 6, 10.
    cs[11] = (0x49ec xor i).toChar()
    cs[14] = (cs[11].code xor 0xd).toChar()
    cs[1] = (cs[11].code xor 6).toChar()
    cs[13] = (cs[1].code xor 0xa).toChar()
    cs[9] = (cs[11].code xor 0x1d).toChar()
    cs[2] = (cs[14].code xor 3).toChar()
    cs[12] = (cs[2].code xor 9).toChar()
    cs[0] = (cs[12].code xor 0x3a).toChar()
    cs[8] = (cs[2].code xor 0x12).toChar()
    cs[5] = (cs[0].code xor 0x31).toChar()
    cs[6] = (cs[8].code xor 0x55).toChar()
    cs[7] = (cs[2].code xor 8).toChar()
    cs[10] = (cs[6].code xor 0x4c).toChar()
    cs[3] = (cs[6].code xor 0x47).toChar()
    cs[4] = (cs[7].code xor 3).toChar()
    return cs
}

private fun infoButtonTextChars(i: Int): CharArray {
    val cs = CharArray(11)
    // Eleven characters seeded at slot 3. Slots 5, 4 and 8 come straight from the seed, and the
    // rest branch from them.
    cs[3] = (0xffffde9a.toInt() xor i).toChar()
    cs[5] = (cs[3].code xor 2).toChar()
    cs[6] = (cs[5].code xor 0x45).toChar()
    cs[4] = (cs[3].code xor 0xb).toChar()
    cs[2] = (cs[5].code xor 2).toChar()
    cs[9] = (cs[2].code xor 1).toChar()
    cs[8] = (cs[3].code xor 9).toChar()
    cs[10] = (cs[4].code xor 3).toChar()
    cs[7] = (cs[8].code xor 7).toChar()
    cs[0] = (cs[5].code xor 0x31).toChar()
    cs[1] = (cs[8].code xor 1).toChar()
    return cs
}

private fun successButtonTextChars(i: Int): CharArray {
    val cs = CharArray(14)
    // Slot 9 copies slot 10 and slot 13 copies slot 12, both by XOR with 0. That makes two pairs
    // of equal characters.
    cs[2] = (0x7a7e xor i).toChar()
    cs[1] = (cs[2].code xor 8).toChar()
    cs[10] = (cs[1].code xor 0xc).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    cs[7] = (cs[2].code xor 0x14).toChar()
    cs[9] = (cs[10].code xor 0).toChar()
    cs[8] = (cs[7].code xor 6).toChar()
    cs[12] = (cs[1].code xor 0x1c).toChar()
    cs[13] = (cs[12].code xor 0).toChar()
    cs[11] = (cs[12].code xor 0x16).toChar()
    cs[0] = (cs[2].code xor 0x33).toChar()
    cs[5] = (cs[2].code xor 2).toChar()
    cs[6] = (cs[9].code xor 0x43).toChar()
    cs[3] = (cs[13].code xor 0x14).toChar()
    return cs
}

private fun warningButtonTextChars(i: Int): CharArray {
    val cs = CharArray(14)
    // Fourteen characters seeded at slot 11. Slot 8, which is cs[11] xor 0xc xor 4, feeds six
    // further slots.
    cs[11] = (0x4ec8 xor i).toChar()
    cs[5] = (cs[11].code xor 0xc).toChar()
    cs[8] = (cs[5].code xor 4).toChar()
    cs[6] = (cs[8].code xor 0x41).toChar()
    cs[4] = (cs[5].code xor 9).toChar()
    cs[7] = (cs[8].code xor 0x16).toChar()
    cs[1] = (cs[8].code xor 0xe).toChar()
    cs[9] = (cs[8].code xor 0x13).toChar()
    cs[0] = (cs[7].code xor 0x23).toChar()
    cs[10] = (cs[8].code xor 0xf).toChar()
    cs[3] = (cs[7].code xor 0x10).toChar()
    cs[12] = (cs[3].code xor 9).toChar()
    cs[13] = (cs[9].code xor 0x15).toChar()
    cs[2] = (cs[6].code xor 0x47).toChar()
    return cs
}

private fun dangerButtonTextChars(i: Int): CharArray {
    val cs = CharArray(13)
    // Slots 2 and 3 are both cs[0] xor 0x33, so they are equal. The characters derived from each
    // of them follow separate chains afterwards.
    cs[0] = (0x496c xor i).toChar()
    cs[5] = (cs[0].code xor 0x31).toChar()
    cs[2] = (cs[0].code xor 0x33).toChar()
    cs[8] = (cs[5].code xor 4).toChar()
    cs[3] = (cs[0].code xor 0x33).toChar()
    cs[6] = (cs[0].code xor 0x74).toChar()
    cs[10] = (cs[5].code xor 2).toChar()
    cs[12] = (cs[3].code xor 0x15).toChar()
    cs[4] = (cs[2].code xor 0xb).toChar()
    cs[11] = (cs[2].code xor 2).toChar()
    cs[7] = (cs[10].code xor 3).toChar()
    cs[1] = (cs[8].code xor 0xe).toChar()
    cs[9] = (cs[7].code xor 0xa).toChar()
    return cs
}

private fun progressButtonTextChars(i: Int): CharArray {
    val cs = CharArray(15)
    // Fifteen characters seeded at slot 5. Slots 9 and 1 are both cs[5] xor 0xa, slot 11 copies
    // slot 8, and slot 10 copies slot 2. That gives three pairs of equal characters.
    cs[5] = (0x660c xor i).toChar()
    cs[9] = (cs[5].code xor 0xa).toChar()
    cs[4] = (cs[5].code xor 9).toChar()
    cs[8] = (cs[4].code xor 0x1e).toChar()
    cs[0] = (cs[8].code xor 0x26).toChar()
    cs[11] = (cs[8].code xor 0).toChar()
    cs[2] = (cs[4].code xor 0xb).toChar()
    cs[13] = (cs[11].code xor 1).toChar()
    cs[1] = (cs[5].code xor 0xa).toChar()
    cs[10] = (cs[2].code xor 0).toChar()
    cs[7] = (cs[10].code xor 0x17).toChar()
    cs[6] = (cs[7].code xor 0x50).toChar()
    cs[3] = (cs[0].code xor 0x33).toChar()
    cs[12] = (cs[4].code xor 9).toChar()
    cs[14] = (cs[0].code xor 0x27).toChar()
    return cs
}

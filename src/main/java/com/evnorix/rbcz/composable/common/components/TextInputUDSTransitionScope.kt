/*
 * Animates a text input's decorations as its InputPhase changes. One transition keyed on the phase
 * drives three child animations: indicator height in Dp, indicator width as a 0..1 fraction, and
 * label progress. Each child uses a default tween. On every recomposition their current values go
 * to the content lambda. The transition's and animations' debug labels are built at runtime by
 * private helpers that fill char arrays from a seed through chained XOR; each result is then
 * interned.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.animation.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable

/**
 * Stateless holder for one composable and its label helpers; all state lives in the remembered
 * transition.
 */
internal object TextInputUDSTransitionScope {
    @Composable
    fun Transition(
        phase: InputPhase,
        content: @Composable (Float, Float, Float) -> Unit
    ) {
        // updateTransition keeps one transition across recompositions, so a phase change restarts
        // all three child animations together toward the new targets.
        val transition = updateTransition(
            targetState = phase,
            label = run { String(transitionLabelChars(1302996953 - -50690702 - 72)).intern() }
        )
        val transitionIndicatorHeight = transition.animateDp(
            transitionSpec = { tween() },
            label = run { String(indicatorHeightLabelChars((-8 - 688743029) xor 0x98d67a3c.toInt())).intern() }
        ) { inputPhase ->
            when (inputPhase) {
                // Both unfocused phases without state map to the hairline size, so switching
                // between them leaves the height unchanged.
                InputPhase.UnfocusedEmpty -> getHairlineWidth()
                InputPhase.UnfocusedNotEmpty -> getHairlineWidth()
                // UnfocusedNotEmptyWithState shares the Focused target, so an input with state
                // keeps the full indicator while unfocused.
                InputPhase.UnfocusedNotEmptyWithState -> getIconSize()
                InputPhase.Focused -> getIconSize()
            }
        }
        val transitionIndicatorWidth = transition.animateFloat(
            transitionSpec = { tween() },
            label = run { String(indicatorWidthLabelChars((-79 - 1571323846) xor 0x8c854af2.toInt())).intern() }
        ) { inputPhase ->
            when (inputPhase) {
                // The width fraction is 0 or 1 at rest; midway through a tween from UnfocusedEmpty
                // to Focused it lies strictly between them.
                InputPhase.UnfocusedEmpty -> 0f
                InputPhase.UnfocusedNotEmpty -> 0f
                InputPhase.UnfocusedNotEmptyWithState -> 1f
                InputPhase.Focused -> 1f
            }
        }
        val transitionLabelProgress = transition.animateFloat(
            transitionSpec = { tween() },
            label = run { String(labelProgressLabelChars((0x763b57bb xor 0x5524e727) + 0)).intern() }
        ) { inputPhase ->
            when (inputPhase) {
                // Label progress is 0 only for UnfocusedEmpty, so going from UnfocusedNotEmpty to
                // Focused leaves it at 1 and nothing animates.
                InputPhase.UnfocusedEmpty -> 0f
                InputPhase.UnfocusedNotEmpty -> 1f
                InputPhase.UnfocusedNotEmptyWithState -> 1f
                InputPhase.Focused -> 1f
            }
        }

        // The arguments are raw height (Dp.value), width fraction and label progress, in that
        // order. Reading the values here makes this composable recompose on every animation frame.
        content(
            transitionIndicatorHeight.value.value,
            transitionIndicatorWidth.value,
            transitionLabelProgress.value
        )
    }

    // XOR on the character code, keeping the lower 16 bits like a char cast.
    private infix fun Char.xor(bits: Int): Char = (code xor bits).toChar()

    // Derives the label's characters from the seed by chained XOR.
    private fun indicatorHeightLabelChars(seed: Int): CharArray {
        // The array size sets the label length at 24. Each slot is written once from a slot set
        // earlier, and the seed feeds only the first.
        val cs = CharArray(24)
        // toChar keeps the low 16 bits of the XOR, so the sign-extended constant's upper bits drop
        // out.
        cs[21] = (0xffffe7d6.toInt() xor seed).toChar()
        cs[8] = cs[21] xor 0x1b
        cs[18] = cs[8] xor 1
        cs[3] = cs[21] xor 0
        cs[4] = cs[3] xor 0xa
        cs[1] = cs[21] xor 7
        cs[23] = cs[4] xor 0xd
        cs[13] = cs[23] xor 6
        cs[0] = cs[21] xor 0x20
        cs[22] = cs[4] xor 0xc
        cs[16] = cs[4] xor 2
        cs[5] = cs[1] xor 0xf
        cs[15] = cs[1] xor 0x1c
        cs[12] = cs[1] xor 0x1a
        cs[17] = cs[18] xor 0x1d
        cs[19] = cs[0] xor 0x20
        cs[10] = cs[19] xor 0
        cs[2] = cs[18] xor 0x17
        cs[20] = cs[18] xor 7
        cs[14] = cs[8] xor 0x26
        cs[6] = cs[21] xor 0x1d
        cs[7] = cs[16] xor 0xe
        cs[9] = cs[8] xor 0x25
        cs[11] = cs[12] xor 0x10
        return cs
    }

    // Derives the label's characters from the seed by chained XOR.
    private fun indicatorWidthLabelChars(seed: Int): CharArray {
        // The layout matches the height helper: 24 slots, one seeded, each other slot derived from
        // one already written.
        val cs = CharArray(24)
        // Only the seeded slot depends on the caller's argument; every later slot differs from it
        // by fixed XOR steps.
        cs[19] = (0x3570 xor seed).toChar()
        cs[20] = cs[19] xor 0x1d
        cs[22] = cs[20] xor 0x1b
        cs[10] = cs[19] xor 0
        cs[2] = cs[20] xor 0x10
        cs[12] = cs[20] xor 0
        cs[4] = cs[2] xor 7
        cs[5] = cs[12] xor 0x15
        cs[8] = cs[4] xor 0x11
        cs[15] = cs[5] xor 0x13
        cs[0] = cs[12] xor 0x3d
        cs[17] = cs[19] xor 7
        cs[3] = cs[4] xor 0xa
        cs[18] = cs[4] xor 0x10
        cs[14] = cs[12] xor 0x20
        cs[11] = cs[0] xor 0x2d
        cs[7] = cs[14] xor 0x3b
        cs[1] = cs[14] xor 0x3a
        cs[6] = cs[10] xor 0x1d
        cs[9] = cs[2] xor 0x33
        cs[13] = cs[6] xor 0x1c
        cs[23] = cs[3] xor 7
        cs[16] = cs[12] xor 0x15
        cs[21] = cs[9] xor 0x3e
        return cs
    }

    // Derives the label's characters from the seed by chained XOR.
    private fun labelProgressLabelChars(seed: Int): CharArray {
        // 23 slots, so this label is one shorter than the indicator labels; the seeded slot is
        // index 4.
        val cs = CharArray(23)
        // As in the other helpers, only the low 16 bits of the seeded XOR survive the char
        // conversion.
        cs[4] = (0xffffb0f0.toInt() xor seed).toChar()
        cs[7] = cs[4] xor 3
        cs[5] = cs[7] xor 0x3f
        cs[18] = cs[4] xor 5
        cs[12] = cs[18] xor 0x1a
        cs[14] = cs[7] xor 0x1d
        cs[15] = cs[4] xor 0xd
        cs[6] = cs[7] xor 0x1d
        cs[17] = cs[6] xor 1
        cs[11] = cs[7] xor 0x1c
        cs[2] = cs[5] xor 0x32
        cs[3] = cs[4] xor 9
        cs[8] = cs[3] xor 2
        cs[22] = cs[11] xor 0x1d
        cs[13] = cs[17] xor 0x27
        cs[20] = cs[3] xor 0xc
        cs[21] = cs[7] xor 0
        cs[10] = cs[8] xor 2
        cs[19] = cs[6] xor 6
        cs[1] = cs[12] xor 0x12
        cs[16] = cs[11] xor 0x1d
        cs[0] = cs[10] xor 0x29
        cs[9] = cs[6] xor 0
        return cs
    }

    // Derives the label's characters from the seed by chained XOR.
    private fun transitionLabelChars(seed: Int): CharArray {
        // 20 slots for the transition label, seeded at index 3; any change to the seed shifts
        // every derived character.
        val cs = CharArray(20)
        cs[3] = (0xffffa26a.toInt() xor seed).toChar()
        cs[18] = cs[3] xor 0x1a
        cs[10] = cs[18] xor 0x3b
        cs[6] = cs[18] xor 0x1b
        cs[16] = cs[18] xor 0x1b
        cs[13] = cs[6] xor 0x1a
        cs[1] = cs[13] xor 0
        cs[9] = cs[6] xor 0x11
        cs[0] = cs[6] xor 0x3d
        cs[5] = cs[10] xor 7
        cs[12] = cs[3] xor 0x14
        cs[8] = cs[3] xor 1
        cs[7] = cs[3] xor 0x14
        cs[4] = cs[16] xor 0
        cs[14] = cs[3] xor 6
        cs[11] = cs[18] xor 0x1d
        cs[15] = cs[16] xor 0x1d
        cs[17] = cs[11] xor 0x1b
        cs[2] = cs[3] xor 5
        // The last write, to slot 19, completes the array, and the caller wraps it in a String.
        cs[19] = cs[2] xor 0x1e
        return cs
    }
}

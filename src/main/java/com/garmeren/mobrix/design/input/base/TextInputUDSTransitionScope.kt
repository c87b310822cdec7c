/*
 * Turns an InputPhase into three animated values for a text input and passes them to a
 * caller-supplied content lambda. One updateTransition follows the phase, and three child
 * animations on it map that same phase to their targets, so a phase change moves all three
 * together with the default tween. Each child animation gets a label string built at runtime by
 * one of the private decode functions, which feed nothing but those labels. Callers put their
 * drawing inside Transition and read the values as lambda parameters.
 */
package com.garmeren.mobrix.design.input.base

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

object TextInputUDSTransitionScope {

    @Composable
    fun Transition(
        inputPhase: InputPhase,
        content: @Composable (indicatorHeight: Float, indicatorWidth: Float, labelProgress: Float) -> Unit,
    ) {
        // updateTransition keeps its state across recompositions; if the phase changes
        // mid-animation, each child animation starts toward its new target from its current value,
        // not from its old endpoint.
        val transition = updateTransition(
            inputPhase,
            label = String(decodeFirst((-13 - 2045135904) xor 0x8c262700.toInt())).intern(),
        )

        // Reading through a delegate makes this composable recompose on every animation frame, so
        // content is invoked again with fresh values while the transition runs.
        val indicatorHeight by transition.animateDp(
            transitionSpec = { tween() },
            label = String(decodeFifth(1733829770 - 1394242369 - 40)).intern(),
        ) { phase ->
            when (phase) {
                // Focused and UnfocusedNotEmptyWithState share the thick target, so switching
                // between those two phases leaves the height still.
                InputPhase.Focused -> BasicTextInputUDS.thickWidth
                InputPhase.UnfocusedEmpty -> BasicTextInputUDS.thinWidth
                InputPhase.UnfocusedNotEmpty -> BasicTextInputUDS.thinWidth
                InputPhase.UnfocusedNotEmptyWithState -> BasicTextInputUDS.thickWidth
            }
        }

        // A 0 to 1 fraction; going from Focused to UnfocusedEmpty runs it from 1f down to 0f over
        // one tween.
        val indicatorWidth by transition.animateFloat(
            transitionSpec = { tween() },
            label = String(decodeFourth(713125177 - -1282034165 - 39)).intern(),
        ) { phase ->
            when (phase) {
                InputPhase.Focused, InputPhase.UnfocusedNotEmptyWithState -> 1f
                InputPhase.UnfocusedEmpty, InputPhase.UnfocusedNotEmpty -> 0f
            }
        }

        // Only UnfocusedEmpty targets 0f, so Focused to UnfocusedNotEmpty keeps the label at 1f
        // with no motion, while UnfocusedEmpty to Focused animates it 0f to 1f.
        val labelProgress by transition.animateFloat(
            transitionSpec = { tween() },
            label = String(decodeEighth(607603467 - -1370137088 + 94)).intern(),
        ) { phase ->
            when (phase) {
                InputPhase.Focused,
                InputPhase.UnfocusedNotEmpty,
                InputPhase.UnfocusedNotEmptyWithState -> 1f
                InputPhase.UnfocusedEmpty -> 0f
            }
        }

        // Dp.value passes the height as a plain number of dp, not pixels, so content must convert
        // it if it draws in pixels.
        content(indicatorHeight.value, indicatorWidth, labelProgress)
    }

    // Builds an encoded label string from the given seed.
    private fun decodeFirst(rawHex: Int): CharArray {
        // Every index from 0 to 19 is assigned exactly once below, so no slot keeps the default
        // zero char.
        val length = 20
        val out = CharArray(length)

        // Only this slot depends on the seed: the Int xor result is cut to its low 16 bits by
        // toChar. Every later slot is an earlier slot xor a small constant, so the order of the
        // assignments matters, since reading a slot before it is set would yield the zero char.
        out[16] = (0xffff94a7.toInt() xor rawHex).toChar()
        out[2] = (out[16].code xor 4).toChar()
        out[13] = (out[2].code xor 30).toChar()
        out[18] = (out[2].code xor 31).toChar()
        out[7] = (out[18].code xor 14).toChar()
        out[0] = (out[7].code xor 40).toChar()
        out[15] = (out[7].code xor 8).toChar()
        out[8] = (out[18].code xor 27).toChar()
        out[3] = (out[18].code xor 26).toChar()
        out[9] = (out[16].code xor 17).toChar()
        out[10] = (out[7].code xor 53).toChar()
        out[5] = (out[15].code xor 58).toChar()
        out[6] = (out[9].code xor 17).toChar()
        out[4] = (out[15].code xor 29).toChar()
        out[12] = (out[0].code xor 40).toChar()
        out[19] = (out[10].code xor 58).toChar()
        out[14] = (out[7].code xor 18).toChar()
        out[17] = (out[7].code xor 8).toChar()
        out[1] = (out[2].code xor 30).toChar()
        out[11] = (out[1].code xor 28).toChar()

        return out
    }

    // Builds an encoded label string from the given seed.
    private fun decodeFourth(rawHex: Int): CharArray {
        // All 24 indices are filled exactly once. The first slot mixes the seed with a constant,
        // and each further slot is derived from one already set.
        val length = 24
        val out = CharArray(length)

        out[6] = (0xffffb773.toInt() xor rawHex).toChar()
        out[7] = (out[6].code xor 27).toChar()
        out[14] = (out[6].code xor 32).toChar()
        out[11] = (out[14].code xor 48).toChar()
        out[15] = (out[7].code xor 29).toChar()
        out[23] = (out[11].code xor 10).toChar()
        out[16] = (out[11].code xor 5).toChar()
        out[22] = (out[11].code xor 11).toChar()
        out[10] = (out[23].code xor 7).toChar()
        out[13] = (out[10].code xor 1).toChar()
        out[8] = (out[22].code xor 29).toChar()
        out[0] = (out[8].code xor 59).toChar()
        out[18] = (out[15].code xor 1).toChar()
        out[4] = (out[15].code xor 17).toChar()
        out[2] = (out[18].code xor 23).toChar()
        out[5] = (out[23].code xor 15).toChar()
        out[12] = (out[22].code xor 27).toChar()
        out[9] = (out[8].code xor 37).toChar()
        out[1] = (out[7].code xor 1).toChar()
        out[19] = (out[4].code xor 10).toChar()
        out[3] = (out[11].code xor 13).toChar()
        out[21] = (out[7].code xor 6).toChar()
        out[20] = (out[14].code xor 32).toChar()
        out[17] = (out[4].code xor 13).toChar()

        return out
    }

    // Builds an encoded label string from the given seed.
    private fun decodeFifth(rawHex: Int): CharArray {
        val length = 24
        val out = CharArray(length)

        // Seed-dependent root of the chain; the other 23 slots follow from it through xor with
        // small constants.
        out[6] = (0xffffb155.toInt() xor rawHex).toChar()
        out[5] = (out[6].code xor 21).toChar()
        out[8] = (out[5].code xor 19).toChar()
        out[3] = (out[6].code xor 29).toChar()
        out[18] = (out[6].code xor 7).toChar()
        out[13] = (out[18].code xor 27).toChar()
        out[7] = (out[6].code xor 27).toChar()
        out[0] = (out[7].code xor 38).toChar()
        out[12] = (out[18].code xor 7).toChar()
        out[22] = (out[18].code xor 28).toChar()
        out[11] = (out[7].code xor 11).toChar()
        out[9] = (out[8].code xor 37).toChar()
        out[19] = (out[22].code xor 6).toChar()
        // An xor with 0 copies the slot unchanged, so out[20] always equals out[12], as out[23]
        // later equals out[1].
        out[20] = (out[12].code xor 0).toChar()
        out[21] = (out[5].code xor 8).toChar()
        out[2] = (out[8].code xor 22).toChar()
        out[1] = (out[11].code xor 10).toChar()
        out[14] = (out[13].code xor 60).toChar()
        out[17] = (out[8].code xor 28).toChar()
        out[15] = (out[6].code xor 6).toChar()
        out[16] = (out[8].code xor 19).toChar()
        out[10] = (out[17].code xor 7).toChar()
        out[4] = (out[7].code xor 12).toChar()
        out[23] = (out[1].code xor 0).toChar()

        return out
    }

    // Builds an encoded label string from the given seed.
    private fun decodeEighth(rawHex: Int): CharArray {
        // The length is 23 here, and indices 0 to 22 are each assigned exactly once.
        val length = 23
        val out = CharArray(length)

        out[5] = (0xffffed39.toInt() xor rawHex).toChar()
        out[0] = (out[5].code xor 28).toChar()
        out[20] = (out[5].code xor 57).toChar()
        out[13] = (out[20].code xor 61).toChar()
        out[12] = (out[20].code xor 26).toChar()
        out[9] = (out[0].code xor 62).toChar()
        // An xor with 0 makes out[11] a copy of out[12].
        out[11] = (out[12].code xor 0).toChar()
        out[14] = (out[0].code xor 62).toChar()
        out[18] = (out[11].code xor 26).toChar()
        out[15] = (out[18].code xor 8).toChar()
        out[6] = (out[11].code xor 1).toChar()
        out[22] = (out[13].code xor 58).toChar()
        out[8] = (out[18].code xor 14).toChar()
        out[21] = (out[5].code xor 63).toChar()
        out[7] = (out[8].code xor 8).toChar()
        out[19] = (out[20].code xor 29).toChar()
        out[2] = (out[21].code xor 13).toChar()
        out[3] = (out[21].code xor 10).toChar()
        out[1] = (out[0].code xor 45).toChar()
        out[4] = (out[3].code xor 9).toChar()
        out[10] = (out[19].code xor 17).toChar()
        out[17] = (out[0].code xor 63).toChar()
        out[16] = (out[12].code xor 29).toChar()

        return out
    }
}

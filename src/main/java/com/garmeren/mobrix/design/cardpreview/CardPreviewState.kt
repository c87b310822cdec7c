/*
 * Holds the flip state of a two-sided card: the current face, each face's rotation angle and which
 * face should be drawn. flip asks confirmStateChange for approval and then runs animateTo, which
 * drives one 0-to-180 sweep and derives both angles and front visibility from it on every frame.
 * snapTo sets the same fields instantly, with no animation. All fields are Compose state, so
 * readers recompose as they change, and saver stores only currentState, rebuilding the angles
 * through snapTo on restore.
 */
package com.garmeren.mobrix.design.cardpreview

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue

@Stable
class CardPreviewState(
    initialState: CardPreviewPositionState,
    private val confirmStateChange: (CardPreviewPositionState) -> Boolean,
) {
    var currentState by mutableStateOf(initialState)
        private set
    private var targetState by mutableStateOf(initialState)

    val frontRotation: MutableFloatState = mutableFloatStateOf(0f)

    val backRotation: MutableFloatState = mutableFloatStateOf(0f)

    var isFrontVisible by mutableStateOf(true)

    /**
     * Placed after frontRotation, backRotation and isFrontVisible because property initializers
     * run in order and snapTo writes all three.
     */
    init {
        snapTo(initialState)
    }

    var isAnimating by mutableStateOf(false)
        private set

    suspend fun animateTo(
        targetState: CardPreviewPositionState,
    ) {
        try {
            this.targetState = targetState
            val prevValue = currentState
            isAnimating = true
            // A new Animatable is created on each call, so every flip sweeps from 0 to 180 over
            // 400 ms and reaches 90 at 200 ms.
            Animatable(0f).animateTo(
                targetValue = 180f,
                animationSpec = keyframes {
                    durationMillis = 400
                    0f at 0
                    90f at 200
                    180f at 400
                },
            ) {
                // The faces swap once the rotation passes the halfway point
                isFrontVisible =
                    !(prevValue == CardPreviewPositionState.Back && this.value < 90f) &&
                            !(prevValue == CardPreviewPositionState.Front && this.value > 90f)
                // For target Back at value 45, the front sits at 45 and the back at 225, so the
                // back always trails the front by 180 degrees.
                frontRotation.floatValue = when (targetState) {
                    CardPreviewPositionState.Front -> {
                        CardPreviewPositionState.Back.hiddenDegree - this.value
                    }

                    CardPreviewPositionState.Back -> this.value
                }
                backRotation.floatValue = frontRotation.floatValue + 180f
            }
        } finally {
            // Runs on completion or cancellation, so isAnimating is cleared either way and
            // currentState takes the requested target.
            isAnimating = false
            currentState = targetState
        }
    }

    suspend fun flip() {
        val nextState = currentState.opposite
        // When the callback refuses, no animation runs and currentState stays as it was.
        if (confirmStateChange(nextState)) {
            animateTo(nextState)
        }
    }

    fun snapTo(targetState: CardPreviewPositionState) {
        frontRotation.floatValue =
            if (targetState == CardPreviewPositionState.Front) 0f else CardPreviewPositionState.Front.hiddenDegree
        backRotation.floatValue =
            if (targetState == CardPreviewPositionState.Back) 0f else CardPreviewPositionState.Back.hiddenDegree
        isFrontVisible = targetState == CardPreviewPositionState.Front
    }

    companion object {
        /**
         * Only the face is saved, so restoring snaps straight to it and an unfinished flip is not
         * resumed.
         */
        fun saver(
            confirmStateChange: (CardPreviewPositionState) -> Boolean,
        ): Saver<CardPreviewState, CardPreviewPositionState> =
            Saver(
                save = { it.currentState },
                restore = {
                    CardPreviewState(initialState = it, confirmStateChange = confirmStateChange)
                }
            )

    }
}

/*
 * Bridges a stopped drag to handleDragStopped by reading the current cards and dragging-card
 * state, then wrapping the shared MutableState and pager position in action objects that
 * handleDragStopped can call to change them.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal suspend fun runDragStoppedAnimation(
    animatedOffsetYDragging: Animatable<Float, AnimationVector1D>,
    zIndexAnimatable: Animatable<Float, AnimationVector1D>,
    fakeScaling: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    index: Int,
    thresholdDragging: Boolean,
    cards: MutableState<List<Card>>,
    draggingCard: MutableState<TempCard?>,
    pagerPosition: MutableIntState,
    onCardMovedBack: (() -> Unit)?
) {
    // Both values are read once here, so handleDragStopped gets the state from when the drag
    // stopped, even after the actions below assign new values.
    val cardsCopy = cards.value
    val draggingCardCopy = draggingCard.value
    handleDragStopped(
        animatedOffsetYDragging,
        zIndexAnimatable,
        fakeScaling,
        velocity,
        index,
        cardsCopy,
        draggingCardCopy,
        CardMoveToEndAction(cards, pagerPosition),
        DraggingCardMoveBackAction(draggingCard, cards),
        thresholdDragging,
        CardMovedBackCallback(onCardMovedBack),
        ClearDraggingCardOnMoveAction(draggingCard)
    )
}

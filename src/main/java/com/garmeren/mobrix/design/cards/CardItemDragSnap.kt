/*
 * Moves the dragged card's animated vertical offset instantly, and only when the current card is
 * the one being dragged and it is not selected. While threshold dragging, the card jumps to a
 * fixed offset. Otherwise the drag offset is scaled by a factor that shrinks as the drag grows, so
 * the card lags further behind.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.util.lerp
import kotlin.math.abs

/**
 * Implementation of a suspend lambda used to snap dragged card. Dragged card either snaps to a fixed
 * offset while threshold dragging, or follows the drag offset with increasing resistance.
 */
internal suspend fun snapDraggedCard(
    draggingCard: TempCard?,
    currentCard: Card,
    cardHeightPixels: Float,
    resistanceThreshold: Float,
    animatedOffsetYDragging: Animatable<Float, AnimationVector1D>,
    dragOffsetY: MutableFloatState,
    isThresholdDragging: State<Boolean>
) {
    val cardBeingDraggedId = draggingCard?.card?.cardId
    if (draggingCard != null && cardBeingDraggedId == currentCard.cardId) {
        val selectedCard = draggingCard.isSelected
        if (!selectedCard) {
            // Downward drags use a fifth of the card height and upward drags a negated ninth, so a
            // 900px card gives 180 or -100.
            val offsetTo = if (dragOffsetY.getDragOffsetY() > 0) {
                cardHeightPixels / 5f
            } else {
                -(cardHeightPixels / 9f)
            }

            val maxElevationDistance = resistanceThreshold * 7

            val offsetFraction =
                abs(dragOffsetY.getDragOffsetY()) / maxElevationDistance

            // With resistanceThreshold 10, a 35px drag gives fraction 0.5 and alpha 0.75, so the
            // non-threshold branch snaps to 26.25.
            val currentDragAlpha = lerp(1f, 0.5f, offsetFraction)

            if (isThresholdDragging.isThresholdDragging()) {
                animatedOffsetYDragging.snapTo(offsetTo)
            } else {
                animatedOffsetYDragging.snapTo(dragOffsetY.getDragOffsetY() * currentDragAlpha)
            }
        }
    }
}

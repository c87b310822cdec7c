/*
 * Finishes a card-stack drag by bundling the callbacks, coroutine scope and shared state the
 * finishing step needs, so the gesture code only passes per-drag values. The constructor captures
 * the drag listener, the card's index, the card list, the dragged-card holder, the pager position
 * and the move-back callback. onDragEnd first notifies the drag listener and then launches
 * animateDragEnd with all of these in the held scope.
 */
package com.garmeren.mobrix.design.cards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The three MutableState fields are passed through to animateDragEnd rather than copied, so
 * whatever that function writes to them is seen by every reader of the same state objects.
 */
internal class CardStackUdsDragEnd(
	private val onDragStopped: (() -> Unit)?,
	private val scope: CoroutineScope,
	private val index: Int,
	private val cards: MutableState<List<Card>>,
	private val draggingCard: MutableState<TempCard?>,
	private val pagerPosition: MutableIntState,
	private val onCardMovedBack: () -> Unit,
) {
	/**
	 * Returns as soon as the coroutine is launched; the rotation work runs later in the scope, so
	 * callers must not assume it has finished.
	 */
	fun onDragEnd(
		velocity: Float,
		isRight: Boolean,
		xRotation: Animatable<Float, AnimationVector1D>,
		yRotation: Animatable<Float, AnimationVector1D>,
		cardRotation: Animatable<Float, AnimationVector1D>,
	) {
		// Runs synchronously, before the launch, so the listener always fires before any drag-end
		// work in the coroutine starts; a null listener is skipped.
		onDragStopped?.invoke()
		// Tying the work to the held scope means cancelling that scope also cancels a drag-end
		// still in progress.
		scope.launch {
			animateDragEnd(
				xRotation = xRotation,
				yRotation = yRotation,
				cardRotation = cardRotation,
				velocity = velocity,
				index = index,
				isRight = isRight,
				cards = cards,
				draggingCard = draggingCard,
				pagerPosition = pagerPosition,
				onCardMovedBack = onCardMovedBack,
			)
		}
	}
}

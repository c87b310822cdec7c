package com.garmeren.mobrix.design.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.DragScope
import kotlin.jvm.internal.Ref

private class AnimateToTargetLambda(
    private val scope: DragScope,
    private val latestValue: Ref.FloatRef
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    /**
     * drag by the change since the last animated value and remember the new one
     */
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        // E.g. last value 10, animation now at 14: drags by 4.
        val delta = animatable.value - latestValue.element
        scope.dragBy(delta)
        // Without this, each frame would re-apply the whole distance moved so far.
        latestValue.element = animatable.value
    }
}

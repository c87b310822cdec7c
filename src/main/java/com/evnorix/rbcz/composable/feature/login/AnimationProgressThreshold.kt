package com.evnorix.rbcz.composable.feature.login

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

import com.airbnb.lottie.compose.LottieAnimationState

// The animation counts as finished once its progress reaches 0.4.
internal val AnimationProgressThreshold: (LottieAnimationState) -> State<Boolean> = { progress ->
    derivedStateOf {
        // Readers are notified only when this boolean flips, not on every progress frame.
        progress.value >= 0.4f
    }
}

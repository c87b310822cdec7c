/*
 * Draws one story progress bar that fills over `duration` milliseconds while its segment is
 * current, running and not pressed, then calls `onFinished`. A coroutine keyed on play and press
 * state raises a remembered progress value, `animateFloatAsState` smooths it, and the shown value
 * is forced full for completed segments and empty for non-current ones. A press stops the loop
 * without resetting progress, so filling resumes where it stopped.
 */
package com.garmeren.mobrix.design.story

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import kotlinx.coroutines.delay

@Composable
fun ProgressPill(
    running: Boolean,
    isPressed: Boolean,
    isCurrentProgress: Boolean,
    completed: Boolean,
    modifier: Modifier,
    duration: Int,
    onFinished: () -> Unit
) {
    val isCurrentlyPlaying = running && isCurrentProgress
    var progress by remember { mutableFloatStateOf(0f) }
    // Resetting here, during composition, makes a segment that becomes current again start from
    // zero.
    if (!isCurrentProgress) progress = 0f
    
    val animatedProgress by animateFloatAsState(targetValue = progress)
    
    LaunchedEffect(isCurrentlyPlaying, isPressed) {
        // Fill the bar in 100 equal steps spread over the duration.
        val delayMs = (duration / 100).toLong()
        val increment = 1f / 100f
        if (!isCurrentlyPlaying) return@LaunchedEffect
        // `isPressed` is the value captured at launch; a change to it restarts the effect through
        // its key.
        while (progress < 1f && !isPressed) {
            progress += increment
            delay(delayMs)
        }
        // Runs only when the loop reached full, not when a press stopped it.
        if (progress >= 1f) onFinished()
    }
    
    // `completed` is checked first, so a finished segment shows full even when it is not current.
    val finalProgress = when {
        completed -> 1f
        !isCurrentProgress -> 0f
        else -> animatedProgress
    }
    
    LinearProgressIndicator(
        progress = { finalProgress },
        modifier = modifier
            .height(UnifiedDesignSystemTheme.spaces.progressBarHeight())
            .clip(RoundedCornerShape(2.dp)),
        color = UnifiedDesignSystemTheme.colors.progressIndicator(),
        trackColor = UnifiedDesignSystemTheme.colors.progressTrack()
    )
}

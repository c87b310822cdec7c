package com.garmeren.mobrix.design.button

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.applyDisabledColor
import kotlin.math.roundToInt

/**
 * Swipe to confirm: the knob is dragged from the start to the end of the track under [title];
 * reaching the end runs [onClick] once and puts the knob back. A [SwiperStatus.Disabled] swiper
 * cannot be moved; a [SwiperStatus.Loading] one shows progress instead of the knob.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwiperUDS(
    title: String,
    modifier: Modifier = Modifier,
    swiperObjectState: SwiperStatus = SwiperStatus.Default,
    swiperState: SwiperStateUDS = rememberSwiperStateUDS(),
    onClick: () -> Unit,
) {
    val enabled = swiperObjectState == SwiperStatus.Default
    val colors = UnifiedDesignSystemTheme.colors
    val density = LocalDensity.current
    LaunchedEffect(swiperState.currentState) {
        if (swiperState.currentState == SwiperState.Swiped) {
            onClick()
            swiperState.snapTo(SwiperState.Default)
        }
    }
    BoxWithConstraints(
        modifier = modifier
            .height(TRACK_HEIGHT)
            .clip(CircleShape)
            .background(colors.backgroundNeutral.applyDisabledColor(enabled)),
    ) {
        val end = with(density) { (maxWidth - TRACK_HEIGHT).coerceAtLeast(0.dp).toPx() }
        SideEffect {
            swiperState.anchoredState.updateAnchors(
                DraggableAnchors {
                    SwiperState.Default at 0f
                    SwiperState.Swiped at end
                },
            )
        }
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = TRACK_HEIGHT),
            style = UnifiedDesignSystemTheme.typography.button,
            color = colors.iconDefault.applyDisabledColor(enabled),
            maxLines = 1,
        )
        if (swiperObjectState == SwiperStatus.Loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(KNOB_SIZE))
        } else {
            Box(
                modifier = Modifier
                    .offset {
                        val x = swiperState.anchoredState.offset
                        IntOffset(if (x.isNaN()) 0 else x.roundToInt(), 0)
                    }
                    .padding(KNOB_PADDING)
                    .size(KNOB_SIZE)
                    .clip(CircleShape)
                    .background(colors.accent.applyDisabledColor(enabled))
                    .anchoredDraggable(
                        state = swiperState.anchoredState,
                        orientation = Orientation.Horizontal,
                        enabled = enabled,
                    ),
            )
        }
    }
}

private val KNOB_SIZE = 48.dp
private val KNOB_PADDING = 4.dp
private val TRACK_HEIGHT = KNOB_SIZE + KNOB_PADDING * 2

/*
 * Hosts an Android View inside a Compose modal bottom sheet that the user dismisses by dragging a
 * custom handle. createBottomSheetView wraps the receiver view in a ComposeView bound to the
 * activity, and that ComposeView's content is RalderelModalSheet. The sheet embeds the view
 * through AndroidView and draws DragHandle above it. DragHandle reports the accumulated vertical
 * drag, which becomes an animated pixel offset of the whole sheet. A long enough release pushes
 * that offset to the sheet's maximum height and hides the sheet, and hiding detaches the view and
 * invokes the end callback.
 */
package com.ralderel.sdk.core.internal.ui.composables

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.ralderel.sdk.core.internal.ui.utils.UiUtil
import com.ralderel.sdk.core.ui.RalderelBottomSheetModalViewHandler
import com.ralderel.sdk.core.ui.RalderelDefaultModalViewHandler
import kotlinx.coroutines.launch

val sheetContentLambda: @Composable () -> Unit = {
}

/**
 * Draws a 25 dp full-width transparent strip with a centred 40 by 4 dp bar. Vertical drags on the
 * strip become running offsets through onDrag and a dismiss decision through onDragEnded.
 */
@Composable
fun DragHandle(
    modifier: Modifier = Modifier,
    onDrag: (Float) -> Unit,
    onDragEnded: (Boolean) -> Unit
) {

    val coroutineScope = rememberCoroutineScope()

    // Pixels dragged since the current gesture began, with downward positive; reset to zero when
    // the gesture ends or is cancelled, so each gesture starts from 0.
    val dragOffset = remember { mutableFloatStateOf(0f) }

    // A release with more than 400 px of net downward drag counts as dismiss, while a cancelled
    // gesture never does. For example, moves of 150, 150 and 120 sum to 420 and pass; upward moves
    // lower the total.
    val dragThreshold = 400f

    Box(
        modifier = modifier
            .pointerInput(Unit) {
                detectVerticalDragGestures(
                    onDragEnd = {
                        onDragEnded(dragOffset.floatValue > dragThreshold)
                        dragOffset.floatValue = 0f
                    },
                    onDragCancel = {
                        onDragEnded(false)
                        dragOffset.floatValue = 0f
                    },
                    onVerticalDrag = { _, dragAmount ->
                        coroutineScope.launch {
                            // The total, not the delta, is passed to onDrag, so the caller
                            // receives the absolute offset of the handle from where the drag
                            // started.
                            dragOffset.floatValue = dragOffset.floatValue + dragAmount
                            onDrag(dragOffset.floatValue)
                        }
                    }
                )
            }
            .height(25.dp)
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(4.dp)
                .height(4.dp)
                .width(40.dp)
                .background(
                    color = Color(RalderelBottomSheetModalViewHandler.Properties.color),
                    shape = RoundedCornerShape(4.dp)
                )
                .focusable()
        )
    }
}

/**
 * Starts the sheet expanded with the given view inside it; callback runs after the view has been
 * detached when the sheet moves to Hidden.
 */
@Composable
fun RalderelModalSheet(
    view: View,
    callback: RalderelDefaultModalViewHandler.OnAnimationEndCallback,
) {
    // Target vertical offset of the sheet in pixels, where 0 is the resting position;
    // animatedOffset follows it smoothly.
    val targetOffsetY = remember { mutableFloatStateOf(0f) }

    val animatedOffset = animateFloatAsState(
        targetValue = targetOffsetY.floatValue,
        label = String(decodeAnimationLabel(13 - 948131997 xor 0xef99a152.toInt())).intern()
    )

    val coroutineScope = rememberCoroutineScope()

    // Only Expanded and Hidden are accepted. HalfExpanded is rejected, which matches
    // skipHalfExpanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        confirmValueChange = { newValue ->
            when (newValue) {
                ModalBottomSheetValue.Expanded -> true
                ModalBottomSheetValue.HalfExpanded -> false
                ModalBottomSheetValue.Hidden -> {
                    // The view is removed only if its parent is a ViewGroup, but callback runs
                    // either way. Returning true still lets the sheet reach Hidden.
                    coroutineScope.launch {
                        (view.parent as? ViewGroup)?.removeView(view)
                        callback.run()
                    }
                    true
                }
            }
        },
        skipHalfExpanded = true,
    )

    val context = LocalContext.current

    // Sheet gestures are disabled, so the sheet moves only through DragHandle, and the layout is
    // shifted by the animated offset. The dimming scrim shows only while that offset is exactly
    // zero.
    ModalBottomSheetLayout(
        sheetContent = {
            val configuration = LocalConfiguration.current

            val maxHeight = configuration.screenHeightDp.dp - ((configuration.screenHeightDp * 0.05f).dp)

            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                DragHandle(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .zIndex(1f),
                    onDrag = remember(targetOffsetY) {
                        { offset: Float -> targetOffsetY.floatValue = offset }
                    },
                    onDragEnded = { dismiss: Boolean ->
                        if (dismiss) {
                            view.clearFocus()
                            // Converts the dp height to pixels to match the drag units. For
                            // example, an 800 dp screen gives 760 dp, which at density 2 is a 1520
                            // px target.
                            targetOffsetY.floatValue = maxHeight.value * context.resources.displayMetrics.density
                            coroutineScope.launch { sheetState.hide() }
                        } else {
                            targetOffsetY.floatValue = 0f
                        }
                    }
                )

                // The factory returns the receiver view itself, so it must not already have a
                // parent when added. Its height is capped at maxHeight, 95% of the screen height.
                AndroidView(
                    factory = { view },
                    modifier = Modifier
                        .zIndex(0f)
                        .imePadding()
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .heightIn(max = maxHeight)
                        .focusable()
                )
            }
        },
        modifier = Modifier
            .offset(y = UiUtil.toDp(animatedOffset.value, context).dp),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        sheetShape = RoundedCornerShape(4.dp),
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = if(animatedOffset.value != 0f) Color.Transparent else  Color.Black.copy(alpha = 0.3f),
        content = { },
    )
}

/**
 * Creates and returns a ComposeView containing the receiver view for the RalderelModalSheet.
 *
 * @receiver The [View] to be included in the RalderelModalSheet.
 * @param onAnimationEnded Callback to be invoked after animation ends
 * @return A ComposeView containing the receiver view.
 */
fun View.createBottomSheetView(
    activity: ComponentActivity,
    onAnimationEnded: RalderelDefaultModalViewHandler.OnAnimationEndCallback
): ViewGroup {
    val context = this.context

    return ComposeView(context).apply {
        // Supplies the lifecycle and saved-state owners the composition looks up in the view tree.
        // They are set on the ComposeView directly from the activity.
        setViewTreeLifecycleOwner(activity)
        setViewTreeSavedStateRegistryOwner(activity)

        // These params are set on the receiver view, not on the ComposeView, so it fills the
        // AndroidView holder it is placed in.
        this@createBottomSheetView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        setContent {
            RalderelModalSheet(this@createBottomSheetView, onAnimationEnded)
        }
    }
}

// Builds the characters of the offset animation label from the given seed.
private fun decodeAnimationLabel(seed: Int): CharArray {
    // Each character is XORed from one assigned before it, and all trace back to cs[0], the only
    // one that uses seed. The assignment order below is therefore required, and all 12 slots get
    // filled.
    val cs = CharArray(12)
    cs[0] = (0x64d xor seed).toChar()
    cs[1] = (cs[0].code xor 9).toChar()
    cs[4] = (cs[0].code xor 0xa).toChar()
    cs[8] = (cs[4].code xor 4).toChar()
    cs[11] = (cs[1].code xor 0xb).toChar()
    cs[2] = (cs[11].code xor 0xb).toChar()
    cs[10] = (cs[2].code xor 0xf).toChar()
    cs[9] = (cs[10].code xor 7).toChar()
    cs[7] = (cs[11].code xor 0x4d).toChar()
    cs[6] = (cs[11].code xor 0x34).toChar()
    cs[5] = (cs[8].code xor 0x15).toChar()
    cs[3] = (cs[10].code xor 0x1a).toChar()
    return cs
}

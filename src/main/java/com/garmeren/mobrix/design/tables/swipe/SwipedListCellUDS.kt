/*
 * Builds a list cell that can be dragged sideways to reveal buttons underneath. The public cell
 * turns its start and end button lists into pixel anchor offsets and button rows, then hands them
 * to a private renderer. The renderer registers a rest anchor at 0 and up to two swiped anchors
 * with the shared state after each composition. It then draws the background for the current swipe
 * direction under a row shifted by the drag offset. An example with two start buttons and a
 * preview that wraps it complete the file.
 */
package com.garmeren.mobrix.design.tables.swipe

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * Swipe content component with the background builder.
 *
 * @param modifier - modifier
 * @param state UDS cell swipe state. To be defined per item
 * @param startBackground - background, which is under composable, revealed when swiped from start to end
 * @param startAnchor - start anchor offset for the given width, no start anchor when null
 * @param endBackground - background, which is under composable, revealed when swiped from end to start
 * @param endAnchor - end anchor offset for the given width, no end anchor when null
 * @param enableSwipe - when false, the swiping (gesture) does not work
 * @param content - the content itself
 */
@Composable
private fun drawSwipeContent(
    modifier: Modifier = Modifier,
    state: SwipedListCellUDSState = rememberSwipedListCellUDSState(),
    startBackground: @Composable BoxScope.() -> Unit = { },
    startAnchor: ((Float) -> Float)? = null,
    endBackground: @Composable BoxScope.() -> Unit = { },
    endAnchor: ((Float) -> Float)? = null,
    enableSwipe: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    BoxWithConstraints(modifier = modifier,
        propagateMinConstraints = false) {
        // The measured maximum width in pixels is passed to each anchor function; the functions
        // built by swipedListCell ignore it and use fixed button widths instead.
        val swipeAnchorSize = constraints.maxWidth.toFloat()
        // Modifier.offset mirrors x in right-to-left layouts, so the drag delta is reversed too;
        // this keeps the content following the finger and keeps SwipedToEnd on the positive side.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val newAnchors = DraggableAnchors {
            // The cell at rest: without this anchor its offset stays unknown and the first layout fails.
            SwipedListCellUDSValue.Default at 0f
            // A side gets an anchor only when its function is given; with no anchor on that side
            // the drag offset cannot pass 0 in that direction.
            if (startAnchor != null) {
                SwipedListCellUDSValue.SwipedToEnd at startAnchor(swipeAnchorSize)
            }
            if (endAnchor != null) {
                SwipedListCellUDSValue.SwipedToStart at endAnchor(swipeAnchorSize)
            }

        }
        // Anchors are rebuilt on every composition but applied only after the composition commits,
        // so a change in width or button count reaches the drag state before the next layout reads
        // its offset.
        SideEffect {
            state.anchoredState.updateAnchors(newAnchors)
        }

        Box(
            modifier = Modifier
                .anchoredDraggable(
                    state = state.anchoredState,
                    orientation = Orientation.Horizontal,
                    enabled = enableSwipe,
                    reverseDirection = isRtl
                )
        ) {
            // The background is composed before the row, so the content draws over it and hides it
            // at rest; any direction other than the two swipe directions draws no background.
            when (state.currentSwipeDirection()) {
                SwipeDirection.StartToEnd -> startBackground()
                SwipeDirection.EndToStart -> endBackground()
                else -> {
                }
            }
            Row(
                modifier = Modifier
                    .offset {
                        // The offset is read inside the lambda, so dragging only re-places the row
                        // instead of recomposing it.
                        IntOffset(
                            x = state.anchoredState.requireOffset().toInt(),
                            y = 0
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                content()
            }
        }
    }
}

/**
 * Swipable list cell.
 *
 * @param modifier - modifier
 * @param state UDS cell swipe state. To be defined per item
 * @param startSwipeButtons - swipe buttons, which are under composable, revealed when swiped from start to end
 * @param endSwipeButtons - swipe buttons, which are under composable, revealed when swiped from end to start
 * @param testTags - test tags of the cell and of its swipe buttons
 * @param listCell - content of the composable
 */
@Composable
fun swipedListCell(
    modifier: Modifier = Modifier,
    state: SwipedListCellUDSState = rememberSwipedListCellUDSState(),
    startSwipeButtons: List<SwipedListCellButtonUDS> = emptyList(),
    endSwipeButtons: List<SwipedListCellButtonUDS> = emptyList(),
    testTags: SwipedListCellUDSTestTag = SwipedListCellUDSTestTag(),
    listCell: @Composable () -> Unit
) {
    // Button widths are converted from dp to pixels because the drag anchors are plain pixel
    // floats.
    val swipeButtonNarrowWidthPx = with(LocalDensity.current) {
        SwipedListCellButtonUDS.narrowWidth.toPx()
    }
    val swipeButtonWideWidthPx = with(LocalDensity.current) {
        SwipedListCellButtonUDS.wideWidth.toPx()
    }

    // Two or more buttons use the narrow width each, and a single button uses the wide width. With
    // no buttons the wide value is computed but unused, since that side gets no anchor.
    val startSwipeButtonSize = if (startSwipeButtons.size > 1) {
        swipeButtonNarrowWidthPx
    } else {
        swipeButtonWideWidthPx
    }
    val endSwipeButtonSize = if (endSwipeButtons.size > 1) {
        swipeButtonNarrowWidthPx
    } else {
        swipeButtonWideWidthPx
    }

    drawSwipeContent(
        modifier = modifier.semantics {
            // The first tag marks the whole cell; each button is tagged with the second value
            // combined with its index in its list.
            this.testTag = testTags.firstValue
        },
        state = state,
        startBackground = {
            if (startSwipeButtons.isNotEmpty()) {
                // matchParentSize makes the buttons fill the box that the content row sizes,
                // without the buttons changing that size.
                Row(
                    modifier = Modifier
                        .matchParentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The second argument is true only for a single button, which matches the wide
                    // width chosen for that case.
                    startSwipeButtons.forEachIndexed { index, button ->
                        button.Content(
                            testTags.secondValue + index,
                            startSwipeButtons.size == 1
                        )
                    }
                }
            }
        },
        startAnchor = if (startSwipeButtons.isNotEmpty()) {
            { startSwipeButtons.size * startSwipeButtonSize }
        } else {
            // A null anchor means the cell cannot be swiped from start to end.
            null
        },
        endBackground = {
            if (endSwipeButtons.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .matchParentSize(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    endSwipeButtons.forEachIndexed { index, button ->
                        button.Content(
                            testTags.secondValue + index,
                            endSwipeButtons.size == 1
                        )
                    }
                }
            }
        },
        endAnchor = if (endSwipeButtons.isNotEmpty()) {
            { -endSwipeButtons.size * endSwipeButtonSize }
        } else {
            null
        },
        content = {
            Box(modifier = Modifier.background(UnifiedDesignSystemTheme.colors.background)) {
                // The themed background behind the cell keeps the buttons underneath hidden until
                // the row is dragged aside.
                listCell()
            }
        })
}

/**
 * Swipable list cell example.
 */
@Composable
fun swipedListCellExample() {
    // The context is captured at composition so the button click handlers can show toasts later.
    val context = LocalContext.current
    // Only start buttons are given, so the example swipes only from start to end; the cell content
    // is empty, and both buttons get the narrow width.
    swipedListCell(
        startSwipeButtons = listOf(
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_trash,
                label = unpackPreviewLabel(-35-310364066 xor 0xa4af8656.toInt()).concatToString(),
                onClick = {
                    Toast.makeText(context, unpackTrashToastText().concatToString(), Toast.LENGTH_SHORT).show()
                }
            ),
            SwipedListCellButtonUDS(
                iconRes = R.drawable.ui_ic_edit,
                label = unpackExampleLabel(83438367-(-2024987865)-67).concatToString(),
                style = SwipedListCellButtonUDSStyle.SecondarySolid,
                onClick = {
                    Toast.makeText(context, unpackEditToastText().concatToString(), Toast.LENGTH_SHORT).show()
                }
            )
        ),
        listCell = { }
    )
}

/**
 * Fills four characters: slot 2 comes from n xored with a constant, and each other slot is xored
 * from a slot already filled, so the assignments must stay in this order.
 */
private fun unpackExampleLabel(n: Int): CharArray {
    val buf = CharArray(4)
    buf[2] = (n xor 2012).toChar()
    buf[1] = (buf[2].code xor 13).toChar()
    buf[0] = (buf[2].code xor 12).toChar()
    buf[3] = (buf[0].code xor 17).toChar()
    return buf
}

/**
 * Fills six characters from one slot derived from n. Each later slot is computed from a slot set
 * before it, so the order of the assignments is fixed.
 */
private fun unpackPreviewLabel(n: Int): CharArray {
    val buf = CharArray(6)
    buf[2] = ((-16895) xor n).toChar()
    buf[1] = (buf[2].code xor 9).toChar()
    buf[5] = (buf[2].code xor 9).toChar()
    buf[3] = (buf[5].code xor 0).toChar()
    buf[4] = (buf[3].code xor 17).toChar()
    buf[0] = (buf[4].code xor 16).toChar()
    return buf
}

/**
 * Builds a fourteen-character array with no input. Slot 1 comes from two constants, and every
 * other slot is xored from one filled earlier, so reordering the lines changes the result.
 */
private fun unpackTrashToastText(): CharArray {
    val buf = CharArray(14)
    buf[1] = (0xffffb0fb.toInt() xor 0xffffb097.toInt()).toChar()
    buf[4] = (buf[1].code xor 7).toChar()
    buf[0] = (buf[4].code xor 8).toChar()
    buf[5] = (buf[0].code xor 6).toChar()
    buf[8] = (buf[4].code xor 15).toChar()
    buf[7] = (buf[8].code xor 68).toChar()
    buf[11] = (buf[0].code xor 6).toChar()
    buf[9] = (buf[8].code xor 1).toChar()
    buf[2] = (buf[5].code xor 12).toChar()
    buf[13] = (buf[1].code xor 9).toChar()
    buf[10] = (buf[0].code xor 15).toChar()
    buf[12] = (buf[2].code xor 29).toChar()
    buf[6] = (buf[5].code xor 1).toChar()
    buf[3] = (buf[2].code xor 10).toChar()
    return buf
}

/**
 * Builds a twelve-character array the same way. Slot 3 comes from two constants, and each
 * following slot is derived from an earlier one.
 */
private fun unpackEditToastText(): CharArray {
    val buf = CharArray(12)
    buf[3] = (0x214f xor 0x212c).toChar()
    buf[11] = (buf[3].code xor 23).toChar()
    buf[9] = (buf[3].code xor 7).toChar()
    buf[5] = (buf[9].code xor 1).toChar()
    buf[4] = (buf[9].code xor 15).toChar()
    buf[10] = (buf[4].code xor 2).toChar()
    buf[6] = (buf[10].code xor 13).toChar()
    buf[1] = (buf[4].code xor 7).toChar()
    buf[8] = (buf[5].code xor 0).toChar()
    buf[2] = (buf[3].code xor 10).toChar()
    buf[0] = (buf[10].code xor 10).toChar()
    buf[7] = (buf[10].code xor 73).toChar()
    return buf
}

@Preview
@Composable
fun swipedListCellPreview() {
    // The preview renders the example inside AllThemesColumnUDS so the IDE can show the swipe
    // buttons without running the app.
    AllThemesColumnUDS(content = { swipedListCellExample() })
}

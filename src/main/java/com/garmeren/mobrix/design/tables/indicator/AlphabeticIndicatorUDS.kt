/*
 * Draws a vertical letter bar over scrollable content: the content fills the box, and at its end
 * sit a touch strip, a track, a highlighted segment for the current letter and a bubble showing
 * that letter. The touch strip measures its own height and stores a per-letter height in shared
 * state, which sets the segment's size and position and a map from letter index to pixel offset.
 * Vertical drags on the strip pass the pointer's y to selectNearestIndex, which calls selectIndex
 * on the state, while drag start, end and cancel go to the state's onDragStart and onDragEnd.
 */
package com.garmeren.mobrix.design.tables.indicator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

//<editor-fold desc="Public">

/**
 * Creates an alphabetic indicator based on a [AlphabeticIndicatorStateUDS], positioned at the end of the given content.
 *
 * @param state The indicator state which determines the currently selected letter.
 * @param modifier The modifier to be applied to the indicator.
 * @param testTags The test tags applied to the parts of the indicator.
 * @param content The scrollable content over which the indicator will be positioned.
 */
@Composable
fun AlphabeticIndicatorUDS(
    state: AlphabeticIndicatorStateUDS,
    modifier: Modifier = Modifier,
    testTags: AlphabeticIndicatorStateUDSTestTags = AlphabeticIndicatorStateUDSTestTags(),
    content: @Composable () -> Unit
) {

    val heightPerLetterState = remember {
        mutableStateOf(0.dp)
    }

    // Captured here because the derivedStateOf block below converts Dp to pixels outside any
    // composable scope.
    val density = LocalDensity.current
    val heightPerLetter = heightPerLetterState.value

    //<editor-fold desc="offsets for each letter">
    val offsets = remember(heightPerLetter) {
        derivedStateOf {
            val heightInPx = with(density) {
                heightPerLetterState.value.toPx()
            }
            // Maps each letter index to that letter's top edge in pixels; with four letters, 20.dp
            // per letter and density 2, indices 0 to 3 map to 0, 40, 80 and 120.
            state.getLetters().indices.associateWith { it * heightInPx }
        }
    }

    //</editor-fold>

    val coroutineScope = rememberCoroutineScope()

    val indicatorWidth = UnifiedDesignSystemTheme.spaces.indicatorWidth
    val touchWidth = UnifiedDesignSystemTheme.spaces.touchWidth
    // Used as the width of both the track and the segment, and as their corner radius.
    val barWidth = 6.dp

    //<editor-fold desc="The position of the selected indicator in [Dp]">
    val offset = readHeightPerLetter(heightPerLetterState) * state.current.index

    //</editor-fold>

    //<editor-fold desc="Default layout">
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        /* scrollable content */
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Drawn first, so the indicator boxes declared after it are drawn on top.
            content()
        }

        /* Indicator */
        Box(
            modifier = modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .padding(vertical = indicatorWidth),
            contentAlignment = Alignment.TopEnd,
        ) {
            // make the whole component touchable
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(touchWidth)
                    .pointerInput(Unit) {
                        // pointerInput(Unit) never restarts, so these handlers keep the first
                        // offsets instance; it still gives current values because its calculation
                        // reads heightPerLetterState.
                        detectVerticalDragGestures(
                            onDragStart = onDragStartHandler(state),
                            onDragEnd = onDragEndHandler(coroutineScope, state),
                            onDragCancel = onDragEndHandler(coroutineScope, state),
                            onVerticalDrag = onVerticalDragHandler(state, offsets)
                        )
                    },
            ) {
                // Splits the strip's measured height, after the vertical padding, evenly across
                // the letters; 400.dp with 20 letters gives 20.dp per letter.
                writeHeightPerLetter(heightPerLetterState, this.maxHeight / state.getLetters().size)
            }

            /* track */
            Box(
                modifier = Modifier
                    .testTag(testTags.labelTag)
                    .width(barWidth)
                    .fillMaxHeight()
                    .background(
                        UnifiedDesignSystemTheme.colors.trackColor,
                        RoundedCornerShape(barWidth)
                    )
            ) {}

            /* indicator */
            Box(
                modifier = Modifier
                    .testTag(testTags.selectedTag)
                    .width(barWidth)
                    .height(heightPerLetter)
                    .offset { IntOffset(x = 0, y = offset.roundToPx()) }
                    .background(
                        UnifiedDesignSystemTheme.colors.indicatorColor,
                        RoundedCornerShape(barWidth)
                    )
            ) {}
            // The bubble appears at once, with no enter transition, and fades out when the state
            // reports it hidden.
            AnimatedVisibility(
                visible = state.isLetterIndicatorShown(),
                enter = EnterTransition.None,
                exit = fadeOut(),
            ) {
                // Shifts the bubble horizontally by touchWidth minus barWidth (40.dp and 6.dp
                // would give 34.dp) and puts its vertical centre on the top edge of the current
                // segment.
                Box(
                    modifier = Modifier
                        .testTag(testTags.indicatorTag)
                        .offset { IntOffset(x = -(barWidth - touchWidth).roundToPx(), y = (offset - indicatorWidth / 2).roundToPx()) }
                        .size(indicatorWidth)
                        .background(
                            UnifiedDesignSystemTheme.colors.indicatorColor,
                            RoundedCornerShape(
                                topStart = indicatorWidth / 2,
                                topEnd = indicatorWidth / 2,
                                bottomStart = indicatorWidth / 2
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the character of the currently selected entry.
                    Text(
                        text = state.current.letter.toString(),
                        color = UnifiedDesignSystemTheme.colors.labelColor,
                        style = UnifiedDesignSystemTheme.typography.labelStyle,
                    )
                }
            }
        }
    }

    //</editor-fold>
}

/**
 * Renders the example inside designSystemTheme for the IDE preview.
 */
@Composable
@Preview
fun AlphabeticIndicatorUDSPreview() {
    designSystemTheme {
        AlphabeticIndicatorUDSExample()
    }
}

@Composable
fun AlphabeticIndicatorUDSExample() {
    // Yields 20 items, five per letter in the order D, E, B, W, each named from its letter, an
    // index from 0 to 4 and a fixed suffix.
    val demoItems = listOf('D', 'E', 'B', 'W').flatMap { letter ->
        List(5) { index -> "$letter$index" + demoItemSuffix() }
    }

    val lazyListState = rememberLazyListState()
    // The apply block runs on every recomposition and passes the list state, the items and a
    // selector that keys each item by its first character.
    val indicatorStateUDS = rememberAlphabeticIndicatorStateUDS().apply {
        synchronizeListWithIndicator(lazyListState, demoItems) { it.first() }
    }

    AlphabeticIndicatorUDS(
        state = indicatorStateUDS
    ) {
        // Uses the same lazyListState given to the indicator state, so scrolling and letter
        // selection share one list position.
        LazyColumn(
            state = lazyListState
        ) {
            items(demoItems) { item ->
                Text(text = item)
            }
        }
    }
}
//</editor-fold>

//<editor-fold desc="Internal">
private fun demoItemSuffix(): String {
    // Fills a five-character array out of order: slot 3 comes from a constant XOR, and each other
    // slot is slot 3 or slot 4 XORed with a small constant.
    val cs = CharArray(5)
    cs[3] = Char((0xffffbea0 xor 0xffffbed8).toInt())
    cs[4] = Char(cs[3].code xor 0xc)
    cs[1] = Char(cs[4].code xor 0x20)
    cs[0] = Char(cs[3].code xor 0x58)
    cs[2] = Char(cs[3].code xor 0x1d)
    return String(cs)
}

/**
 * Ignores the drag delta and uses only the pointer's absolute y inside the strip, whose top lines
 * up with offset 0 for index 0.
 */
private fun onVerticalDragHandler(
    state: AlphabeticIndicatorStateUDS,
    maxOffsets: State<Map<Int, Float>>,
): (PointerInputChange, Float) -> Unit {
    return { change, _ ->
        state.selectNearestIndex(maxOffsets, change.position.y)
    }
}

/**
 * Shared by drag end and drag cancel; onDragEnd runs in a coroutine from the composition's scope,
 * which Compose cancels when the composable leaves the composition.
 */
private fun onDragEndHandler(
    coroutineScope: CoroutineScope,
    state: AlphabeticIndicatorStateUDS,
): () -> Unit {
    return {
        coroutineScope.launch {
            state.onDragEnd()
        }
    }
}

/**
 * Assigning the value notifies every reader of the state, so the composable recomposes with the
 * new height.
 */
private fun writeHeightPerLetter(state: MutableState<Dp>, heightPerLetter: Dp) {
    state.value = heightPerLetter
}

/**
 * Reading through the state during composition subscribes the caller to later writes.
 */
private fun readHeightPerLetter(state: MutableState<Dp>): Dp {
    return state.value
}

private fun onDragStartHandler(
    state: AlphabeticIndicatorStateUDS,
): (Offset) -> Unit {
    return {
        state.onDragStart()
    }
}

/**
 * Picks the index whose offset is closest to the pointer; with offsets 0, 40, 80, 120 and y = 95
 * the distances are 95, 55, 15 and 25, so index 2 wins. A y above or below the bar snaps to the
 * first or last index, on ties the earliest index wins, and an empty map selects nothing.
 */
private fun AlphabeticIndicatorStateUDS.selectNearestIndex(
    offsets: State<Map<Int, Float>>,
    offset: Float,
) {
    val offsetsMap = offsets.value
    val distanceMap: Map<Int, Float> = offsetsMap.mapValues { abs(it.value - offset) }
    val minimalDistanceEntry = distanceMap.minByOrNull { it.value }
    minimalDistanceEntry?.let {
        val minimalDistanceIndex = it.key
        // Calls selectIndex only when the nearest index differs, so drag events within the same
        // letter do not select it again.
        if (this.current.index != minimalDistanceIndex) {
            this.selectIndex(minimalDistanceIndex)
        }
    }
}

//</editor-fold>

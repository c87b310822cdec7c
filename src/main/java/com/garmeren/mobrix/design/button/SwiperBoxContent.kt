/*
 * Draws the swiper's two layers inside a BoxWithConstraints: first the text part through
 * swiperWithTags, then the overlay through swiperOverlay, which Box stacks on top. Both read the
 * same swiper status, drag state and last-third flag. The Default status alone enables the text
 * part and shows the overlay, while the Swiped drag state changes the overlay's test tag and pins
 * it to the end of the box. Content must be called from composition, with the given scope
 * belonging to the enclosing box.
 */
package com.garmeren.mobrix.design.button

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalFoundationApi::class)
private class SwiperBoxContent(
    private val swiperStatus: SwiperStatus,
    private val scope : BoxWithConstraintsScope,
    private val knobSize: Dp,
    private val squirclePaddingDp: Dp,
    private val swiperState: SwiperStateUDS,
    private val label: String,
    private val helperText: String,
    private val testTags: SwiperUDSTestTags,
    private val labelSuccess: String,
    private val helperTextSuccess: String,
    private val reachedLastThirdDelegate: State<Boolean>
) {

    @Composable
    fun Content() {
        // Any status other than Default disables the text part.
        val isEnabled = swiperStatus == SwiperStatus.Default

        with(scope) {
            // Each side is padded by the knob size plus two squircle paddings, so a 48dp knob with
            // 4dp padding gives 56dp and keeps the text clear of the knob.
            val textAndIndicatorPadding = Modifier
                .align(Alignment.Center)
                .padding(horizontal = knobSize + squirclePaddingDp * 2 )
            val reachedEnd = reachedLastThirdDelegate.isStateTrue()
            swiperWithTags(
                swiperState = swiperState,
                enabled = isEnabled,
                label = label,
                helperText = helperText,
                testTags = testTags,
                labelSuccess = labelSuccess,
                reachedLastThird = reachedEnd,
                modifier = textAndIndicatorPadding,
                helperTextSuccess = helperTextSuccess
            )
        }

        val overlayShouldDisplay = swiperStatus == SwiperStatus.Default
        // The tag follows the drag state: content once Swiped, header otherwise.
        val overlayContainerTestTag = when (swiperState.currentState) {
            SwiperState.Swiped -> testTags.content
            else -> testTags.header
        }
        // Once swiped, the container is aligned to the end of the box
        val overlayContainerModifier = if (swiperState.currentState == SwiperState.Swiped) {
            // align needs the BoxScope receiver, so it runs inside scope.
            scope.run { Modifier.align(Alignment.CenterEnd) }
        } else {
            Modifier
        }
        val reachedEnd = reachedLastThirdDelegate.isStateTrue()
        swiperOverlay(
            overlayShouldDisplay,
            swiperState,
            squirclePaddingDp,
            overlayContainerTestTag,
            knobSize,
            reachedEnd,
            overlayContainerModifier
        )
    }
}

/*
 * Positions a floating avatar window and animates it horizontally by writing x and y into shared
 * WindowManager.LayoutParams. setInitialPosition and slideIn set START|TOP gravity, then take x
 * and y either from the stored ACIPosition offsets or from a corner picked by
 * MobileIndicatorPosition with the given margins. snapToSide and slideIn animate only x with a
 * ValueAnimator and push each frame through updateViewLayout. The same params object is mutated in
 * place, so its x and y always hold the latest applied position.
 */
package com.ralderel.sdk.core.internal.ui.minimizable

import android.animation.ValueAnimator
import android.graphics.Point
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import com.ralderel.sdk.core.internal.model.MobileIndicatorPosition
import com.ralderel.sdk.core.internal.model.ParticipantInfo
import com.ralderel.sdk.core.internal.ui.ACIPosition

internal interface RalderelAvatarUI {
    fun setParticipant(participantInfo: ParticipantInfo?)

    fun destroy()

    companion object {
        @JvmStatic
        fun setInitialPosition(
            layoutParams: WindowManager.LayoutParams,
            avatarSize: Size,
            containerSize: Size,
            indicatorPosition: MobileIndicatorPosition,
            horizontalMargin: Int,
            verticalMargin: Int,
        ) {
            // START|TOP gravity makes x and y plain offsets from the container's top-left corner,
            // which the corner math and the snap logic assume.
            layoutParams.gravity = Gravity.START or Gravity.TOP

            // The start offset becomes x and the end offset becomes y. In the else branch the
            // stored check inside calculatePosition cannot pass, so the indicator corner is used.
            if (ACIPosition.isInitialized) {
                // Reuse the stored position
                layoutParams.x = ACIPosition.getStartOffset().get()
                layoutParams.y = ACIPosition.getEndOffset().get()
            } else {
                val position =
                    calculatePosition(
                        useStored = true,
                        avatarSize,
                        containerSize,
                        indicatorPosition,
                        horizontalMargin,
                        verticalMargin,
                    )
                layoutParams.x = position.x
                layoutParams.y = position.y
            }
        }

        // Uses the view's measured width, so the view should already be laid out. With width 0 the
        // choice rests on x alone. Example: screen 1080, view 200, x 300 gives a center of 400,
        // below 540, so it snaps to 0. With x 500 the center is 600, so it snaps to 880.
        fun snapToSide(
            layoutParams: WindowManager.LayoutParams,
            avatarContainerView: View,
            finalScreenWidth: Int,
            windowManager: WindowManager,
        ) {
            val currentX = layoutParams.x
            val viewWidth = avatarContainerView.width

            // Snap to the left edge if the view's center is in the left half, otherwise to the right edge
            val targetX =
                if (currentX + viewWidth / 2 < finalScreenWidth / 2) {
                    0
                } else {
                    finalScreenWidth - viewWidth
                }

            // Only x changes over the 200 ms run; y keeps whatever the params already hold.
            ValueAnimator.ofInt(currentX, targetX).apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener { animation ->
                    applyAnimatedX(layoutParams, windowManager, avatarContainerView, animation)
                }
                start()
            }
        }

        private fun applyAnimatedX(
            layoutParams: WindowManager.LayoutParams,
            windowManager: WindowManager,
            avatarContainerView: View,
            animation: ValueAnimator,
        ) {
            layoutParams.x = animation.animatedValue as Int
            // The animation can keep running after the view is removed, and updateViewLayout on a
            // view that is no longer attached throws, so frames for a detached view only update
            // the params.
            if (avatarContainerView.isAttachedToWindow) {
                windowManager.updateViewLayout(avatarContainerView, layoutParams)
            }
        }

        // Always targets the indicator corner and never the stored position. It starts just
        // outside the container on the indicator's side, using the view's width on the left and
        // the container's width on the right.
        fun slideIn(
            layoutParams: WindowManager.LayoutParams,
            windowManager: WindowManager,
            avatarContainerView: View,
            avatarSize: Size,
            containerSize: Size,
            indicatorPosition: MobileIndicatorPosition,
            horizontalMargin: Int,
            verticalMargin: Int,
        ) {
            // Setup initial off-screen position on the side of the indicator
            layoutParams.gravity = Gravity.START or Gravity.TOP
            val offscreenX =
                if (indicatorPosition.isOnLeftSide()) {
                    -avatarContainerView.width // places it fully offscreen to the left
                } else {
                    containerSize.width // places it fully offscreen to the right
                }

            // Desired position from MobileIndicatorPosition
            val desired =
                calculatePosition(
                    useStored = false,
                    avatarSize,
                    containerSize,
                    indicatorPosition,
                    horizontalMargin,
                    verticalMargin,
                )
            layoutParams.x = offscreenX
            // y is set to its final value at once, so the avatar moves in a straight horizontal
            // line.
            layoutParams.y = desired.y

            // Animate X from offscreen to desired X
            ValueAnimator
                .ofInt(
                    offscreenX,
                    desired.x,
                ).apply {
                    duration = 300
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener { animation ->
                        applyAnimatedPosition(
                            layoutParams,
                            avatarContainerView,
                            windowManager,
                            animation,
                        )
                    }
                    start()
                }
        }

        private fun applyAnimatedPosition(
            layoutParams: WindowManager.LayoutParams,
            avatarContainerView: View,
            windowManager: WindowManager,
            animation: ValueAnimator,
        ) {
            layoutParams.x = animation.animatedValue as Int
            // Same attachment guard as applyAnimatedX, for animations that outlive the view.
            if (avatarContainerView.isAttachedToWindow) {
                windowManager.updateViewLayout(avatarContainerView, layoutParams)
            }
        }

        // Stored offsets win only when useStored is true and ACIPosition is initialized. Otherwise
        // the margins are measured inward from the chosen corner, using avatarSize rather than the
        // view's measured width.
        private fun calculatePosition(
            useStored: Boolean,
            avatarSize: Size,
            containerSize: Size,
            indicatorPosition: MobileIndicatorPosition,
            horizontalMargin: Int,
            verticalMargin: Int,
        ) = if (ACIPosition.isInitialized && useStored) {
            // Reuse the stored position
            Point(ACIPosition.getStartOffset().get(), ACIPosition.getEndOffset().get())
        } else {
            when (indicatorPosition) {
                MobileIndicatorPosition.TOP_LEFT -> {
                    Point(horizontalMargin, verticalMargin)
                }
                MobileIndicatorPosition.TOP_RIGHT -> {
                    // Example: container 1080 wide, margin 16, avatar 120 wide gives x = 1080 − 16
                    // − 120 = 944.
                    Point(containerSize.width - horizontalMargin - avatarSize.width, verticalMargin)
                }
                MobileIndicatorPosition.BOTTOM_LEFT -> {
                    // Example: container 1920 high, vertical margin 32, avatar 120 high gives y =
                    // 1920 − 32 − 120 = 1768.
                    Point(
                        horizontalMargin,
                        containerSize.height - verticalMargin - avatarSize.height,
                    )
                }
                MobileIndicatorPosition.BOTTOM_RIGHT -> {
                    Point(
                        containerSize.width - horizontalMargin - avatarSize.width,
                        containerSize.height - verticalMargin - avatarSize.height,
                    )
                }
            }
        }
    }
}

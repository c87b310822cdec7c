/*
 * Invoking it starts a snap to Swiped on the given scope, calls onSwiped, and always returns true
 * to report the swipe as handled.
 */
package com.garmeren.mobrix.design.button

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda provider for swipe completion action.
 */
private class SwipeCompletionAction(
    private val coroutineScope: CoroutineScope,
    private val onSwiped: () -> Unit,
    private val swiperState: SwiperStateUDS
) : () -> Boolean {
    override fun invoke(): Boolean {
        coroutineScope.launch {
            swiperState.snapTo(SwiperState.Swiped)
        }
        // Runs at once, without waiting for the snap.
        onSwiped()
        return true
    }
}

package com.garmeren.mobrix.design.tabbar

import androidx.compose.runtime.MutableState

internal class TabBarClickAction(
    private val animated:Boolean,
    private val item: TabBarItem,
    private val startAnimation: MutableState<Boolean>
): () -> Unit {

    override fun invoke() {
        // Start the animation once, on the first click, when animation is enabled
        if(!TabBarInternalState.isStartAnimation(startAnimation) && animated) {
            TabBarInternalState.setStartAnimation(startAnimation,true)
        }
        // Runs on every click, whether or not the animation was started.
        item.onClick()
    }
}

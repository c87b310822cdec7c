/*
 * Calling this object like a function renders a scrollable BaseContentLayout, taking its content
 * and footer lambdas from the shared ComposableSingletonsContentScrollLayoutKt instance.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable

object ComposableSingletonsContentScrollLayoutKt6 {

    @Composable
    operator fun invoke() {
        BaseContentLayout(
            content = ComposableSingletonsContentScrollLayoutKt
                .instance
                .getScrollBoxLambda4(),
            isScrollable = true,
            footer = ComposableSingletonsContentScrollLayoutKt
                .instance
                .getScrollBoxLambda5()
        )
    }

}

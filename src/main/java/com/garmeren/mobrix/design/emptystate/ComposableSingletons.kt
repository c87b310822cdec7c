package com.garmeren.mobrix.design.emptystate

import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Being a val, one lambda instance serves every caller.
     */
    object EmptyStateUDS {
        /**
         * Composable lambda that shows the empty state example.
         */
        val emptyStateContent: @Composable () -> Unit = {
            emptyStateExample()
        }
    }
}

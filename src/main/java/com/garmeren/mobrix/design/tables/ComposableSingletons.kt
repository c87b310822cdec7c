package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

object ComposableSingletons {
    object AccordionUDSKt {
        val lambda1: @Composable (visible: Boolean) -> Unit = { }

        val lambda2: @Composable (visible: Boolean) -> Unit = { }

        val lambda3: @Composable (visible: Boolean) -> Unit = { }

        val lambda4: @Composable () -> Unit = { }

        /**
         * Only lambda5 draws anything; the other lambdas ignore their arguments and emit no UI.
         */
        val lambda5: @Composable () -> Unit = {
            accordionPreview()
        }
    }
}

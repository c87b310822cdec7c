/*
 * Holds shared composable lambdas as one-time object fields. contentLambda wraps the INSTANCE of
 * the `$1` object as a composable. scrollContentLambda lays a WidgetUDSCard in a full-size,
 * top-start column and passes it that lambda through firstComposable. The two getters return these
 * fields unchanged.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard

object `ComposableSingletons$RbClubHtmlTextScreenKt` {
    /**
     * The numeric key and the false flag are passed to composableLambdaInstance, and the cast
     * gives the result the declared composable function type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val contentLambda: @Composable () -> Unit = composableLambdaInstance(
        -1502040661,
        false,
        `ComposableSingletons$RbClubHtmlTextScreenKt$1`.INSTANCE
    ) as @Composable () -> Unit

    // Full-size column holding a single card with the shared content lambda
    @JvmField
    val scrollContentLambda: @Composable BoxScope.(ScrollState) -> Unit = { _ ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WidgetUDSCard(
                contentTopBottomPaddings = false,
                content = firstComposable
            )
        }
    }

    /**
     * The getter reads contentLambda on each access, so scrollContentLambda resolves it when it
     * composes, not while the object initialises.
     */
    val firstComposable: @Composable () -> Unit
        get() = contentLambda

    /**
     * Returns scrollContentLambda, which ignores the ScrollState argument it receives.
     */
    val boxComposable: @Composable BoxScope.(ScrollState) -> Unit
        get() = scrollContentLambda
}

/*
 * Composable body that draws WidgetsUDS with no arguments; lambda-8 wraps it.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object WidgetUDSLambda8 : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, i: Int) {
        // Neither parameter is read by this body.
        WidgetsUDS()
    }
}

/*
 * Holds one composable lambda, created once with a fixed key, that renders PortfolioWidget from
 * getSamplePortfolio's data with both boolean flags false; getLambda_1 returns that same stored
 * instance.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsPortfolioWidgetKt {

    @JvmField
    val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1017321633, false, @Composable {
            PortfolioWidget(
                widgetData = PortfolioWidgetData(
                    getSamplePortfolio(), false, false
                )
            )
        }
    ) as @Composable () -> Unit

    fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}

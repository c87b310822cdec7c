/*
 * Exposes one composable lambda as a static field. The lambda is the summary screen instance held
 * in ComposableSingletonsLopSummaryScreenKt1.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object ComposableSingletonsLopSummaryScreenKt {

    @JvmField
    val summaryScreenLambda: @Composable () -> Unit =
        ComposableSingletonsLopSummaryScreenKt1.instance
}

/*
 * Exposes one composable lambda as a static field. The lambda is the instance held by
 * ComposableSingletonsLopFormScreenKt1.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object ComposableSingletonsLopFormScreenKt {

    @JvmField
    val formScreenLambda: @Composable () -> Unit =
        ComposableSingletonsLopFormScreenKt1.instance

}

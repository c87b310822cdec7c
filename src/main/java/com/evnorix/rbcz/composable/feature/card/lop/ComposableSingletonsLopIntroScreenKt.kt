/*
 * Publishes two composable lambdas for the intro flow as static fields, and each one comes from
 * its own holder object. The first lambda renders the intro content, and the second renders the
 * insufficient-balance error screen.
 */
package com.evnorix.rbcz.composable.feature.card.lop

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ObjectPropertyNaming")
object ComposableSingletonsLopIntroScreenKt {

    @JvmField
    val introScreenFirstLambda: @Composable () -> Unit =
        ComposableSingletonsLopIntroScreenKt1.instance

    @JvmField
    val introScreenSecondLambda: @Composable () -> Unit =
        ComposableSingletonsLopIntroScreenKt2.instance
}
